/*
 * Loads an external user's profile, lets them edit phone, company, user type and major, and
 * submits the changes. onCreate fills the fixed three-entry type list and builds its picker, then
 * getPersonalInfo fetches the profile. On success that stores userId, userType and registerMajor
 * and chains into getMajor, which loads the major list, shows the current major's label and
 * creates the major picker. The two pickers update userType and registerMajor, which
 * modifyUserInfo sends along with the trimmed text fields before saving the type locally and
 * closing the page. Each network call shows a progress dialog and makes no request when
 * CheckUtil.checkStatus() is not zero.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamRegisterMajorBean;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.ModifyExternalInfo;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.SPUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 外部人员信息修改页面
 */
public class ExamModifyInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.et_user_phone)
    EditTextWithDelete etUserPhone;
    @BindView(R.id.et_user_company)
    EditTextWithDelete etUserCompany;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;

    @BindView(R.id.tv_user_major)
    TextView tvUserMajor;

    @BindView(R.id.btn_user_modify)
    Button btnUserModify;
    @BindView(R.id.txt_name)
    TextView name;


    /**
     * Picker over userTypeList, built once in initUserOption before any profile data arrives.
     */
    private OptionPicker userTypeOption;
    private List<String> userTypeList;
    /**
     * Created only after the major list loads, so it stays null until then.
     */
    private OptionPicker picker; //专业
    /**
     * Holds the major's code, not its display text; it starts from the profile and changes through
     * the major picker.
     */
    private String registerMajor = "";
    /**
     * One-based type code kept as a string: "1", "2" and "3" correspond to userTypeList indexes 0,
     * 1 and 2.
     */
    private String userType = ""; //用户类型
    /**
     * Maps each major code to its display text; rebuilt on every successful major load.
     */
    private HashMap<String, String> hashMap;
    /**
     * Record id taken from the profile and sent back as "id" on modify; null until the profile
     * loads.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_modify_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("外部人员信息修改");
        titleBar.setNavigationOnClickListener(v -> finish());

        // The order of this list defines the type codes, so it must line up with the codes in the
        // profile and in initUserOption.
        userTypeList = new ArrayList<>();
        userTypeList.add("省管产业单位人员");
        userTypeList.add("外来施工人员");
        userTypeList.add("其他人员");
        // Must run after userTypeList is filled, because the picker takes its items from it.
        initUserOption();
        getPersonalInfo();
    }

    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        showProgress();
        // A nonzero status skips the request, and the dialog shown just above is dismissed before
        // returning.
        if (CheckUtil.checkStatus() != 0) {
            dismissDialog();
            return;
        }
        Api api = HttpClient.getApi(Api.class);
        HashMap<String, String> map = new HashMap<>();
        // Both lookup keys are read from local storage; a missing entry is sent as an empty
        // string.
        map.put("userId", (String) SPUtil.get("id_card", ""));
        map.put("userName", (String) SPUtil.get("externalUserName", ""));
        api.getExternalPersonalInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultBean<ModifyExternalInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultBean<ModifyExternalInfo> modifyExternalInfoHttpResultBean) {
                        dismissDialog();

                        if (modifyExternalInfoHttpResultBean.isSuccessful()) {
                            List<ModifyExternalInfo.ItemsBean> items = modifyExternalInfoHttpResultBean.getResultValue().getItems();
                            // With no records the form stays blank and getMajor is never called,
                            // so the major picker is not created.
                            if (items == null || items.size() <= 0) {
                                return;
                            }
                            // Only the first returned record is used.
                            ModifyExternalInfo.ItemsBean itemsBean = items.get(0);

                            userId = itemsBean.id;
                            userType = itemsBean.usertype;
                            etUserPhone.setText(itemsBean.phone);
                            etUserCompany.setText(itemsBean.company);
                            name.setText(itemsBean.name);
                            // The stored code is one-based, so for example "2" selects index 1,
                            // "外来施工人员".
                            int type = Integer.parseInt(itemsBean.usertype);
                            tvUserType.setText(userTypeList.get(type - 1));
                            registerMajor = itemsBean.major;
                            // Majors are loaded only after registerMajor is set, so the loop in
                            // getMajor can find the matching label.
                            getMajor();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clicks on all three views arrive here through the binding class.
     */
    @OnClick({R.id.tv_user_type, R.id.tv_user_major, R.id.btn_user_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_type:
                userTypeOption.show();
                break;
            case R.id.tv_user_major:
                // 专业列表加载完成前选择器尚未创建
                if (picker != null) {
                    picker.show();
                }
                break;
            case R.id.btn_user_modify:
                modifyUserInfo();
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void modifyUserInfo() {
        showProgress();
        if (CheckUtil.checkStatus() != 0) {
            dismissDialog();
            return;
        }
        Api api = HttpClient.getApi(Api.class);
        HashMap<String, String> map = new HashMap<>();
        // userType and registerMajor carry codes, either as loaded or as changed by the pickers.
        map.put("id", userId);
        map.put("phone", etUserPhone.getText().toString().trim());
        map.put("company", etUserCompany.getText().toString().trim());
        map.put("userType", userType);
        map.put("major", registerMajor);
        api.modifyPersonalInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultBean<String> stringHttpResultBean) {
                        dismissDialog();
                        if (stringHttpResultBean.isSuccessful()) {
                            ToastUtils.showShort(stringHttpResultBean.getResultValue());
                            // The new type code is cached locally only after the server reports
                            // success.
                            SPUtils.getInstance().put("userType", userType);
                        } else {
                            ToastUtils.showShort(stringHttpResultBean.getResultHint());
                        }
                        // The page closes after either outcome, once the server's message has been
                        // toasted.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the page stays open with the entered values.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取注册专业列表并初始化专业选择器
     */
    private void getMajor() {
        showProgress();
        if (CheckUtil.checkStatus() != 0) {
            dismissDialog();
            return;
        }
        Api api = HttpClient.getApi(Api.class);
        api.outsideExamRegisterMajorReason().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyHttpResult<ExamRegisterMajorBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyHttpResult<ExamRegisterMajorBean> examRegisterMajorBeanMyHttpResult) {
                        // Only the first dictionary in the result is read.
                        if (examRegisterMajorBeanMyHttpResult.successful) {
                            List<ExamRegisterMajorBean.DictsBean.ValuesBean> values = examRegisterMajorBeanMyHttpResult.resultValue.getDicts().get(0).getValues();
                            List<String> list = new ArrayList<>();
                            // list holds display texts and valuesList holds codes at the same
                            // indexes, so a picked index maps straight to its code.
                            List<String> valuesList = new ArrayList<>();
                            hashMap = new HashMap<>();
                            for (ExamRegisterMajorBean.DictsBean.ValuesBean value : values) {
                                list.add(value.getText());
                                valuesList.add(value.getValue());
                                hashMap.put(value.getValue(), value.getText());

                            }
                            // Looks for the current registerMajor code; if nothing matches, the
                            // major label keeps its earlier text.
                            for (String key : hashMap.keySet()) {
                                String value = hashMap.get(key);
                                if (key.equals(registerMajor)) {
                                    tvUserMajor.setText(value);
                                }
                            }

                            // A new picker is built on every successful load and replaces any
                            // earlier one.
                            picker = DialogUtil.initPicker(ExamModifyInfoActivity.this);
                            picker.setItems(list);
                            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int index, String item) {
                                    tvUserMajor.setText(item);
                                    // Stores the code rather than the text, because modifyUserInfo
                                    // sends registerMajor as is.
                                    registerMajor = valuesList.get(index);
                                }
                            });
                        } else {
                            toast("访问错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取注册专业失败，请稍后再试");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // On success the dialog is dismissed here, since onNext does not dismiss
                        // it.
                        dismissDialog();
                    }
                });
    }


    /**
     * 初始化人员类型
     */
    private void initUserOption() {
        userTypeOption = DialogUtil.initPicker(this);
        userTypeOption.setItems(userTypeList);
        userTypeOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvUserType.setText(item);
                // Converts the zero-based index to the one-based code, so for example index 2
                // gives "3".
                userType = index + 1 + "";
            }
        });
    }
}
