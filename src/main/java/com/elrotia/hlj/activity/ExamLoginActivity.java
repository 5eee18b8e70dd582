/*
 * Signs in an external exam taker. The user picks an admission unit and a person type from two
 * option pickers and enters a name and an 18-digit ID number. After local validation, the name and
 * ID are posted to the login endpoint. The unit list is fetched from the server on first use and
 * cached in two parallel lists, and the picked unit's id is stored in SharedPreferences under
 * "externalUnitId". On a successful login the name, the ID and the user type returned by the
 * server are saved, and ExamMainActivity is started.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamCompanyBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamLoginActivity extends BaseActivity {

    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_user_location)
    TextView tvLocation;
    @BindView(R.id.et_exam_user_name)
    EditText etExamUserName;
    @BindView(R.id.et_exam_user_pwd)
    EditText etExamUserPwd;
    @BindView(R.id.title_log)
    ImageView ivLogo;

    /**
     * Unit picker; its items and pick listener are set only after the unit list has loaded.
     */
    private OptionPicker optionPicker;
    private OptionPicker userTypeOption;

    /**
     * nameList and valueList are parallel: index i holds one unit's display name and its id, so a
     * picker index also selects the id.
     */
    private List<String> nameList;
    private List<String> valueList;
    /**
     * Holds the picked person type as a string counting from 1; it stays empty until a type is
     * chosen.
     */
    private String userType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        optionPicker = DialogUtil.initPicker(this);
        nameList = new ArrayList<>();
        valueList = new ArrayList<>();

        // Glide's RoundedCorners takes its radius in pixels, so the logo gets 40 px corners.
        RoundedCorners roundedCorners = new RoundedCorners(40);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(this)
                .load(R.drawable.login_logo)
                .apply(options)
                .into(ivLogo);
        // userTypeOption must be built here because a tap on tv_user_type calls show on it.
        initUserOption();
    }

    @OnClick({R.id.iv_back, R.id.tv_user_location, R.id.tv_user_type, R.id.btn_exam_login, R.id.tv_exam_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exam_register:
                startActivity(new Intent(ExamLoginActivity.this, ExamRegisterActivity.class));
                break;
            case R.id.tv_user_location:
                outUserLocation();
                break;
            case R.id.tv_user_type:
                userTypeOption.show();
                break;
            case R.id.btn_exam_login:
                if (validate()) {
                    outsideExamLogin();
                }
                break;
        }
    }

    /**
     * The checks stop at the first failure, each with its own toast, in this order: unit chosen,
     * name present, ID present, ID in the 18-digit ID card format. The person type is not checked.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(tvLocation.getText()
                .toString()
                .trim())) {
            toast("请先选择准入单位");
            return false;
        }
        if (TextUtils.isEmpty(etExamUserName.getText()
                .toString()
                .trim())) {
            toast("请输入考试人姓名");
            return false;
        }
        if (TextUtils.isEmpty(etExamUserPwd.getText()
                .toString()
                .trim())) {
            toast("请输入考试人身份证号");
            return false;
        }
        if (!RegexUtils.isIDCard18(etExamUserPwd.getText()
                .toString()
                .trim())) {
            toast("请输入考试人正确身份证号");
            return false;
        }
        return true;
    }

    // 获取准入单位信息
    private void outUserLocation() {
        // Both lists empty means nothing is cached yet, which includes a failed or empty fetch, so
        // the request runs again on the next tap.
        if (nameList.isEmpty() && valueList.isEmpty()) {

            showProgress();
            int status = CheckUtil.checkStatus();
            if (status == 0) {
                HttpClient.getApi(Api.class)
                        .getCompany()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyHttpResult<List<ExamCompanyBean>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(MyHttpResult<List<ExamCompanyBean>> result) {
                                // Each returned unit appends its name and id in the same loop,
                                // keeping both lists at matching indexes.
                                for (ExamCompanyBean bean : result.resultValue) {
                                    nameList.add(bean.getUnitName());
                                    valueList.add(bean.getUnitId());
                                }
                                optionPicker.setItems(nameList);
                                optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                    @Override
                                    public void onOptionPicked(int index, String item) {
                                        tvLocation.setText(item);
                                        // valueList.get(index) matches the picked name because
                                        // both lists were filled in the same loop.
                                        SPUtils.getInstance()
                                                .put("externalUnitId", valueList.get(index));
                                    }
                                });
                                optionPicker.show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("准入单位获取失败");
                                dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
            } else {
                // A non-zero status closes the progress dialog without showing a message.
                dismissDialog();
            }
        } else {
            optionPicker.show();
        }
    }

    // 外部人员登录
    private void outsideExamLogin() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", etExamUserName.getText()
                .toString()
                .trim());
        // The ID card number is sent as userId.
        map.put("userId", etExamUserPwd.getText()
                .toString()
                .trim());
        int status1 = CheckUtil.checkStatus();
        if (status1 == 0) {
            HttpClient.getApi(Api.class)
                    .externalPersonLogin(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            if (result.successful) {
                                toast("登录成功");
                                // The ID number is stored under both externalUserID and id_card.
                                // The saved userType comes from the server's resultValue, not from
                                // the person-type picker.
                                SPUtil.put("externalUserName", etExamUserName.getText().toString().trim());
                                SPUtil.put("externalUserID", etExamUserPwd.getText().toString().trim());
                                SPUtils.getInstance().put("userType", result.resultValue);
                                SPUtil.put("id_card", etExamUserPwd.getText().toString().trim());
                                // finish is not called, so the login screen stays in the back
                                // stack.
                                startActivity(new Intent(ExamLoginActivity.this, ExamMainActivity.class));
                            } else {
                                toast(result.resultHint);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("登录失败，请稍后再试");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
        }
    }

    // 初始化人员类型选择框
    private void initUserOption() {
        List<String> list = new ArrayList<>();
        list.add("省管产业单位人员");
        list.add("外来施工人员");
        list.add("其他人员");
        userTypeOption = DialogUtil.initPicker(this);
        userTypeOption.setItems(list);
        userTypeOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvUserType.setText(item);
                // Picker index 0 becomes "1", so picking the third entry gives "3".
                userType = (index + 1) + "";
            }
        });
    }

}
