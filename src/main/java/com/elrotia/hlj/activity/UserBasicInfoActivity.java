/*
 * Lets the signed-in worker view and edit their basic profile. getUserInfo loads the dictionary
 * lists and the stored record, builds the option pickers from those lists and fills the form. The
 * submit button then runs validate, checkUserInfo and saveUserInfo as a chain of server calls.
 * Picker-backed fields keep the chosen entry's display text as their text and its dictionary code
 * as their hint, and the requests read those codes back from the hints. Three image slots (ID
 * front, ID back, user photo) are filled through PictureSelector, tracked by imageType and
 * mediaHashMap, and uploaded as multipart file parts.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.UserInfoBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.Media;
import com.elrotia.hlj.entity.PictureEchoBean;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Uses userPrefs, mContext, toast, showProgress and dismissDialog, which are not declared in this
 * class and so come from BaseActivity. It also acts as the click listener for the picture popup
 * entries through its onClick override.
 */
public class UserBasicInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.et_user_info_name)
    EditTextWithDelete etUserInfoName;
    @BindView(R.id.et_user_info_id)
    EditTextWithDelete etUserInfoId;
    @BindView(R.id.et_user_info_phone)
    EditTextWithDelete etUserInfoPhone;
    @BindView(R.id.et_user_info_email)
    EditTextWithDelete etUserInfoEmail;
    @BindView(R.id.rb_user_info_male)
    RadioButton rbUserInfoMale;
    @BindView(R.id.rb_user_info_female)
    RadioButton rbUserInfoFemale;
    @BindView(R.id.et_user_info_team)
    EditTextWithDelete mEtUserInfoTeam;
    @BindView(R.id.et_user_info_age)
    EditTextWithDelete mEtUserInfoAge;
    /**
     * Shows the chosen profession's text. Its hint is overwritten with the matching dictionary
     * code, and saveUserInfo sends that code as "profession".
     */
    @BindView(R.id.et_user_info_profession)
    TextView mEtUserInfoProfession;
    /**
     * Same text-and-hint pairing as the profession field; the hint code is sent as "education".
     */
    @BindView(R.id.et_user_info_education)
    TextView mEtUserInfoEducation;
    @BindView(R.id.et_user_info_zhicheng)
    EditTextWithDelete mEtUserInfoZhicheng;
    @BindView(R.id.et_user_info_zhuanyejineng)
    EditTextWithDelete mEtUserInfoZhuanyejineng;
    @BindView(R.id.et_user_info_zhuanyejinengdengji)
    EditTextWithDelete mEtUserInfoZhuanyejinengdengji;
    @BindView(R.id.et_user_info_gangwei)
    EditTextWithDelete mEtUserInfoGangwei;
    /**
     * Entry date and post date fields are filled only by openPickerTime or by the loaded record,
     * never typed.
     */
    @BindView(R.id.et_user_info_ruzhiriqi)
    TextView mEtUserInfoRuzhiriqi;
    @BindView(R.id.et_user_info_rugangriqi)
    TextView mEtUserInfoRugangriqi;
    @BindView(R.id.et_user_info_jinglilianxiren)
    EditTextWithDelete mEtUserInfoJinglilianxiren;
    @BindView(R.id.et_user_info_jinglilianxirenfangshi)
    EditTextWithDelete mEtUserInfoJinglilianxirenfangshi;
    /**
     * Holds the chosen three-kinds entry's text, with its code in the hint, sent as
     * "threekindsIdentification".
     */
    @BindView(R.id.et_user_info_sanzhongren)
    TextView mEtUserInfoSanzhongren;
    /**
     * Holds the worker nature text, with its code in the hint; both checkUserInfo and saveUserInfo
     * send this hint as "workerNature".
     */
    @BindView(R.id.et_user_info_renyuanxingzhi)
    TextView mEtUserInfoRenyuanxingzhi;
    @BindView(R.id.iv_exam_register_id_front)
    ImageView mIvExamRegisterIdFront;
    @BindView(R.id.tv_exam_register_id_front)
    TextView mTvExamRegisterIdFront;
    @BindView(R.id.iv_exam_register_id_back)
    ImageView mIvExamRegisterIdBack;
    @BindView(R.id.tv_exam_register_id_back)
    TextView mTvExamRegisterIdBack;
    @BindView(R.id.iv_exam_register_user_img)
    ImageView mIvExamRegisterUserImg;
    @BindView(R.id.tv_exam_register_user_img)
    TextView mTvExamRegisterUserImg;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * The change listener set in onCreate maps the checked button to sexStr.
     */
    @BindView(R.id.rg_user_info_sex)
    RadioGroup rgUserInfoSex;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Sex code sent as the "sex" form field: "0" for male, "1" for female. It stays empty until a
     * button is checked or the server record is loaded, and validate rejects it while it is empty
     * or null.
     */
    private String sexStr = "";
    /**
     * Assigned only in initOptionPicker, so they stay null until getUserInfo has succeeded.
     */
    private OptionPicker mProfessionPicker, mEducationPicker, mThreekindsIdentificationPicker, mWorkerNaturePicker;

    /**
     * Dictionary entries taken from the response's dicts by name, each with a display text and a
     * value code. A list stays null if its name does not appear in the response.
     */
    private List<UserInfoBean.DictsBean.ValuesBean> mSexList, mProfessionList, mEducationList, mThreekindsIdentificationList, mWorkerNatureList;
    private PopupWindow popup;
    /**
     * Slot that the next picker result fills: 1 is the ID front, 2 the ID back, 3 the user photo.
     * It is set by the click that opens the picker.
     */
    private int imageType = 0;
    /**
     * Latest picked Media per slot, keyed by imageType. A new pick for a slot replaces the earlier
     * one.
     */
    HashMap<Integer, Media> mediaHashMap = new HashMap<>();
    /**
     * First item of the loaded record. It stays null until getUserInfo succeeds with a non-empty
     * list, and the preview button reads its fileUrls.
     */
    private UserInfoBean.ItemsBean mBean;
    /**
     * Rebuilt from mediaHashMap on each submit in slot order 1, 2, 3, so the files are uploaded as
     * front, back, then photo.
     */
    private List<Media> medias = new ArrayList<>();
    /**
     * True when the stored record already lists three non-empty file URLs. validate then accepts a
     * submit with no newly picked images.
     */
    private boolean hasPic = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_basic_info;
    }

    /**
     * Sets up the title bar, the sex listener and the picture popup, then starts the load. The
     * pickers are created only after that request succeeds, so the picker fields have no picker
     * behind them until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("修改用户基本信息");
        titleBar.setNavigationOnClickListener(v -> finish());
        rgUserInfoSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_user_info_male:
                    sexStr = "0";
                    break;
                case R.id.rb_user_info_female:
                    sexStr = "1";
                    break;
                default:
                    break;
            }
        });
        initPop();
        // Shows the progress dialog at once and, on any failure, closes this screen.
        getUserInfo();
    }

    /**
     * Builds one OptionPicker per dictionary, listing each entry's text in server order. The
     * picked position therefore indexes the same list to recover the code. When mProfessionList is
     * null, a toast is shown and no picker is created.
     */
    private void initOptionPicker() {
        if (mProfessionList == null) {
            ToastUtils.showLong("数据初始化失败");
            return;
        }
        mProfessionPicker = DialogUtil.initPicker(UserBasicInfoActivity.this);
        List<String> list = new ArrayList<>();
        for (UserInfoBean.DictsBean.ValuesBean valuesBean : mProfessionList) {
            list.add(valuesBean.text);
        }
        mProfessionPicker.setItems(list);
        mProfessionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // For example, picking position 2 shows entry 2's text and stores entry 2's value
                // as the hint, which is the code later sent to the server.
                mEtUserInfoProfession.setText(item);
                mEtUserInfoProfession.setHint(mProfessionList.get(position).value);
            }
        });

        mEducationPicker = DialogUtil.initPicker(UserBasicInfoActivity.this);
        List<String> educationPickerList = new ArrayList<>();
        for (UserInfoBean.DictsBean.ValuesBean valuesBean : mEducationList) {
            educationPickerList.add(valuesBean.text);
        }
        mEducationPicker.setItems(educationPickerList);
        mEducationPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mEtUserInfoEducation.setText(item);
                mEtUserInfoEducation.setHint(mEducationList.get(position).value);
            }
        });

        mThreekindsIdentificationPicker = DialogUtil.initPicker(UserBasicInfoActivity.this);
        List<String> threekindsIdentificationList = new ArrayList<>();
        for (UserInfoBean.DictsBean.ValuesBean valuesBean : mThreekindsIdentificationList) {
            threekindsIdentificationList.add(valuesBean.text);
        }
        mThreekindsIdentificationPicker.setItems(threekindsIdentificationList);
        mThreekindsIdentificationPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mEtUserInfoSanzhongren.setText(item);
                mEtUserInfoSanzhongren.setHint(mThreekindsIdentificationList.get(position).value);
            }
        });
        mWorkerNaturePicker = DialogUtil.initPicker(UserBasicInfoActivity.this);
        List<String> workerNatureList = new ArrayList<>();
        for (UserInfoBean.DictsBean.ValuesBean valuesBean : mWorkerNatureList) {
            workerNatureList.add(valuesBean.text);
        }
        mWorkerNaturePicker.setItems(workerNatureList);
        mWorkerNaturePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mEtUserInfoRenyuanxingzhi.setText(item);
                mEtUserInfoRenyuanxingzhi.setHint(mWorkerNatureList.get(position).value);
            }
        });
    }

    @OnClick({R.id.btn_register, R.id.et_user_info_education, R.id.et_user_info_profession, R.id.et_user_info_sanzhongren, R.id.et_user_info_renyuanxingzhi, R.id.tv_exam_register_user_img, R.id.tv_exam_register_id_back, R.id.tv_exam_register_id_front, R.id.et_user_info_ruzhiriqi, R.id.et_user_info_rugangriqi,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collects the picked images in slot order and skips empty slots, so medias holds 0 to
            // 3 items for validate to judge.
            case R.id.btn_register:
                medias.clear();
                if (mediaHashMap.get(1) != null) {
                    medias.add(mediaHashMap.get(1));
                }
                if (mediaHashMap.get(2) != null) {
                    medias.add(mediaHashMap.get(2));
                }
                if (mediaHashMap.get(3) != null) {
                    medias.add(mediaHashMap.get(3));
                }
                // Only a fully valid form reaches the server; checkUserInfo then chains into
                // saveUserInfo.
                if (validate()){
                    checkUserInfo();
                }
                break;
            case R.id.et_user_info_education:
                mEducationPicker.show();
                break;
            case R.id.et_user_info_profession:
                mProfessionPicker.show();
                break;
            case R.id.et_user_info_sanzhongren:
                mThreekindsIdentificationPicker.show();
                break;
            case R.id.et_user_info_renyuanxingzhi:
                mWorkerNaturePicker.show();
                break;
            // Each image button records its slot before opening the picker, so onActivityResult
            // knows which ImageView and map key to fill.
            case R.id.tv_exam_register_user_img:
                imageType = 3;
                showPop();
                break;
            case R.id.tv_exam_register_id_back:
                imageType = 2;
                showPop();
                break;
            case R.id.tv_exam_register_id_front:
                imageType = 1;
                showPop();
                break;
            // Both date fields reuse one picker method, which writes straight into the field
            // passed in.
            case R.id.et_user_info_ruzhiriqi:
                openPickerTime(mEtUserInfoRuzhiriqi);
                break;
            case R.id.et_user_info_rugangriqi:
                openPickerTime(mEtUserInfoRugangriqi);
                break;
            // Previews the images already on the server. A missing record or empty fileUrls only
            // shows a toast.
            case R.id.tv_search:
                if (mBean == null){
                    ToastUtils.showLong("没有图片");
                    return;
                }

                if (TextUtils.isEmpty(mBean.fileUrls)){
                    ToastUtils.showLong("没有图片");
                    return;
                }
                ArrayList<PictureEchoBean.ProspectBean> players = new ArrayList<>();
                // Splits on commas, one URL per ProspectBean tagged ".png". For example "u1,u2"
                // gives two beans, which PreviewActivity receives under "data".
                String[] split = mBean.fileUrls.split(",");
                for (String date : split) {
                    players.add(new PictureEchoBean.ProspectBean(".png", date));
                }
                startActivity(new Intent(this, PreviewActivity.class).putParcelableArrayListExtra("data", players).putExtra("title", "已上传照片"));
                break;
            default:
        }
    }

    /**
     * Checks the fields in form order, stops at the first failure and shows a toast naming it.
     * Name, ID number and phone must be non-blank after trimming and must match the exact 18-digit
     * ID and mobile patterns. Email is optional but must be well formed when present. The
     * emergency contact number must be a mobile number. Picker and date fields only need non-empty
     * text.
     */
    private boolean validate(){
        if (TextUtils.isEmpty(etUserInfoName.getText().toString().trim())){
            toast("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(etUserInfoId.getText().toString().trim())){
            toast("请填写身份证号");
            return false;
        }
        if (!RegexUtils.isIDCard18Exact(etUserInfoId.getText().toString().trim())){
            toast("请填写正确身份证号");
            return false;
        }
        if (TextUtils.isEmpty(etUserInfoPhone.getText().toString().trim())){
            toast("请填写手机号");
            return false;
        }
        if (!RegexUtils.isMobileExact(etUserInfoPhone.getText().toString().trim())){
            toast("请填写正确手机号");
            return false;
        }
        // The emptiness test uses the untrimmed text, so an entry of only spaces goes on to the
        // pattern check, which sees it after trimming.
        if (!TextUtils.isEmpty(etUserInfoEmail.getText().toString())){
            if (!RegexUtils.isEmail(etUserInfoEmail.getText().toString().trim())){
                toast("请填写正确邮箱格式");
                return false;
            }
        }
        if (TextUtils.isEmpty(sexStr)){
            toast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoAge.getText())){
            toast("请填写年龄");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoProfession.getText())){
            toast("请选择专业");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoEducation.getText())){
            toast("请选择学历");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoJinglilianxiren.getText())){
            toast("请填写紧急联系人");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoJinglilianxirenfangshi.getText())){
            toast("请填写紧急联系人联系方式");
            return false;
        }
        if (!RegexUtils.isMobileExact(mEtUserInfoJinglilianxirenfangshi.getText().toString().trim())){
            toast("请填写正确紧急联系人联系方式");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoRugangriqi.getText())){
            toast("请选择入岗日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoRuzhiriqi.getText())){
            toast("请选择入职日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoSanzhongren.getText())){
            toast("请选择三种人标识");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserInfoRenyuanxingzhi.getText())){
            toast("请选择人员性质");
            return false;
        }
        // 已有图片时可不重新上传，否则须三张齐全
        if ((hasPic && (medias != null && medias.size() != 3 && medias.size() != 0)) || !hasPic && medias == null){
            toast("请添加图片");
            return false;
        }
        if (hasPic){
            return true;
        }
        // This point is reached only without stored images, so exactly three picks are needed. For
        // example, hasPic false with 2 picks passes the test above but fails here with the same
        // toast.
        if (medias == null || medias.size() == 3){
            return true;
        }
        toast("请添加图片");
        return false;
    }

    /**
     * First server step of a submit. It posts a JSON object to checkExist with the ID number, the
     * phone, the user id as both account and siteworkerinfoId, and the worker nature code from the
     * hint. A successful result hands over to saveUserInfo with the progress dialog still showing.
     * An unsuccessful result, an error or a bad network status dismisses the dialog and shows a
     * toast.
     */
    private void checkUserInfo() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("idCard", etUserInfoId.getText().toString().trim());
        map.put("contact", etUserInfoPhone.getText().toString().trim());
        map.put("account", userPrefs.getUserId());
        map.put("siteworkerinfoId", userPrefs.getUserId());
        map.put("workerNature", mEtUserInfoRenyuanxingzhi.getHint().toString().trim());

        String s = new JSONObject(map).toString();
        // All map values are strings, so the JSON object has only string members.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);

        // checkStatus returns 0 to go ahead, 1 for a timeout and anything else for no network;
        // only 0 sends the request.
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // views and toasts can be touched inside them.
            HttpClient.getApi(Api.class).checkExist(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            if (stringMyHttpResult.successful) {
                                saveUserInfo();
                            } else {
                                dismissDialog();
                                toast(stringMyHttpResult.resultHint);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (status == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }

    /**
     * Second server step. It builds a multipart form with one "files" part per picked image,
     * followed by the text fields, and posts it. Picker fields contribute their hint codes and the
     * other fields their trimmed text. On success it shows a toast and finishes; on an
     * unsuccessful result it only shows a toast. onComplete dismisses the dialog in both cases.
     */
    private void saveUserInfo() {
        showProgress();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Content URIs are first copied into the cache directory by uriToFileApiQ, while plain
        // paths are used as files directly. When hasPic let an empty medias through, the form
        // carries no file parts, only the text fields.
        for (Media media : medias) {
            if (PictureMimeType.isContent(media.getPath())) {
                File file = uriToFileApiQ(Uri.parse(media.getPath()), mContext);
                RequestBody requestBody = RequestBody.create(mediaType, uriToFileApiQ(Uri.parse(media.getPath()), mContext));
                builder.addFormDataPart("files", file.getName(), requestBody);
            } else {
                File file = new File(media.getPath());
                RequestBody requestBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files", file.getName(), requestBody);
            }
        }
        // siteworkerinfoId carries the same user id that checkUserInfo sent.
        builder.addFormDataPart("siteworkerinfoId", userPrefs.getUserId());
        builder.addFormDataPart("name", etUserInfoName.getText().toString().trim());
        builder.addFormDataPart("idCard", etUserInfoId.getText().toString().trim());
        builder.addFormDataPart("workGroup", mEtUserInfoTeam.getText().toString().trim());
        builder.addFormDataPart("age", mEtUserInfoAge.getText().toString().trim());
        builder.addFormDataPart("sex", sexStr);
        builder.addFormDataPart("email", etUserInfoEmail.getText().toString().trim());
        // These four dictionary fields (profession, education, threekindsIdentification,
        // workerNature) send the codes held in the hints, not the visible text.
        builder.addFormDataPart("profession", mEtUserInfoProfession.getHint().toString().trim());
        builder.addFormDataPart("education", mEtUserInfoEducation.getHint().toString().trim());
        builder.addFormDataPart("title", mEtUserInfoZhicheng.getText().toString().trim());
        builder.addFormDataPart("professionalskillName", mEtUserInfoZhuanyejineng.getText().toString().trim());
        builder.addFormDataPart("professionalskillLevel", mEtUserInfoZhuanyejinengdengji.getText().toString().trim());
        builder.addFormDataPart("post", mEtUserInfoGangwei.getText().toString().trim());
        builder.addFormDataPart("postDate", mEtUserInfoRugangriqi.getText().toString().trim());
        builder.addFormDataPart("emergencyContactpeople", mEtUserInfoJinglilianxiren.getText().toString().trim());
        builder.addFormDataPart("emergencyContactnumber", mEtUserInfoJinglilianxirenfangshi.getText().toString().trim());
        builder.addFormDataPart("contact", etUserInfoPhone.getText().toString().trim());
        builder.addFormDataPart("entryDate", mEtUserInfoRuzhiriqi.getText().toString().trim());
        builder.addFormDataPart("threekindsIdentification", mEtUserInfoSanzhongren.getHint().toString().trim());
        builder.addFormDataPart("workerNature", mEtUserInfoRenyuanxingzhi.getHint().toString().trim());

        int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class).saveUserInfo(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            if (stringMyHttpResult.successful) {
                                toast("保存成功");
                                finish();
                            } else {
                                toast(stringMyHttpResult.resultHint);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (status == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }

    /**
     * Loads the dictionaries and the user record in one request keyed by userId. An unsuccessful
     * result, an error or any network status other than 0 shows a toast and finishes the activity.
     * Unlike the submit calls, a timeout status is not told apart from no network here.
     */
    private void getUserInfo() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userPrefs.getUserId());

        int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class).getUserInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<UserInfoBean> result) {
                            if (result.successful) {
                                // Dictionaries are matched by name; names not listed in the switch
                                // fall through and are ignored.
                                for (UserInfoBean.DictsBean dict : result.resultValue.dicts) {
                                    switch (dict.name) {
                                        case "sex":
                                            mSexList = dict.values;
                                            break;
                                        case "profession":
                                            mProfessionList = dict.values;
                                            break;
                                        case "education":
                                            mEducationList = dict.values;
                                            break;
                                        case "threekindsIdentification":
                                            mThreekindsIdentificationList = dict.values;
                                            break;
                                        case "workerNature":
                                            mWorkerNatureList = dict.values;
                                            break;
                                    }
                                }
                                // The pickers are built before the empty-list return below, so
                                // they exist even when the user has no stored record.
                                initOptionPicker();

                                // An empty list leaves the form blank.
                                if (result.resultValue.items.isEmpty()) {
                                    return;
                                }
                                // Only the first item fills the form.
                                mBean = result.resultValue.items.get(0);
                                etUserInfoName.setText(mBean.name);
                                etUserInfoId.setText(mBean.idCard);
                                etUserInfoPhone.setText(mBean.contact);

                                etUserInfoPhone.setText(mBean.contact);
                                etUserInfoEmail.setText(mBean.email);
                                // Any non-empty sex value other than "0" checks the female button.
                                // setChecked fires the group listener, and the next assignment
                                // then overwrites sexStr with the server value.
                                if (TextUtils.equals(mBean.sex, "0")) {
                                    rbUserInfoMale.setChecked(true);
                                } else if (!TextUtils.isEmpty(mBean.sex)) {
                                    rbUserInfoFemale.setChecked(true);
                                }
                                sexStr = mBean.sex;

                                mEtUserInfoTeam.setText(mBean.workGroup);
                                mEtUserInfoAge.setText(mBean.age);

                                // Finds the entry whose value equals the stored code and restores
                                // both its text and its hint, so an unchanged field resubmits the
                                // same code. When no entry matches, the field keeps what it showed
                                // before.
                                for (UserInfoBean.DictsBean.ValuesBean bean : mProfessionList) {
                                    if (TextUtils.equals(bean.value, mBean.profession)) {
                                        mEtUserInfoProfession.setText(bean.text);
                                        mEtUserInfoProfession.setHint(bean.value);
                                    }
                                }

                                for (UserInfoBean.DictsBean.ValuesBean bean : mEducationList) {
                                    if (TextUtils.equals(bean.value, mBean.education)) {
                                        mEtUserInfoEducation.setText(bean.text);
                                        mEtUserInfoEducation.setHint(bean.value);
                                    }
                                }
                                mEtUserInfoZhicheng.setText(mBean.title);
                                mEtUserInfoZhuanyejineng.setText(mBean.professionalskillName);
                                mEtUserInfoZhuanyejinengdengji.setText(mBean.professionalskillLevel);
                                mEtUserInfoGangwei.setText(mBean.post);
                                mEtUserInfoJinglilianxiren.setText(mBean.emergencyContactpeople);
                                mEtUserInfoJinglilianxirenfangshi.setText(mBean.emergencyContactnumber);
                                // Dates overwrite the fields only when the server has one, so an
                                // empty stored date leaves the field for validate to reject.
                                if(!TextUtils.isEmpty(mBean.postDate)){
                                    mEtUserInfoRugangriqi.setText(mBean.postDate);
                                }
                                if(!TextUtils.isEmpty(mBean.entryDate)){
                                    mEtUserInfoRuzhiriqi.setText(mBean.entryDate);
                                }

                                for (UserInfoBean.DictsBean.ValuesBean bean : mThreekindsIdentificationList) {
                                    if (TextUtils.equals(bean.value, mBean.threekindsIdentification)) {
                                        mEtUserInfoSanzhongren.setText(bean.text);
                                        mEtUserInfoSanzhongren.setHint(bean.value);
                                    }
                                }
                                for (UserInfoBean.DictsBean.ValuesBean bean : mWorkerNatureList) {
                                    if (TextUtils.equals(bean.value, mBean.workerNature)) {
                                        mEtUserInfoRenyuanxingzhi.setText(bean.text);
                                        mEtUserInfoRenyuanxingzhi.setHint(bean.value);
                                    }
                                }
                                // For example "a,b,c" splits into three non-empty parts and sets
                                // hasPic. "a,,c" has an empty middle part, and "a,b," splits into
                                // only two parts because String.split drops trailing empty
                                // strings, so neither of these sets it.
                                if (mBean.fileUrls != null){
                                    String[] split = mBean.fileUrls.split(",");
                                    if (split.length == 3){
                                        if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[2])){
                                            hasPic = true;
                                        }
                                    }
                                }
                            } else {
                                // Finishing here keeps the form from being used without its
                                // dictionaries and record.
                                ToastUtils.showLong("数据查询失败，请重新打开页面");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("网络连接异常，请重新打开页面");
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
            toast("网络连接异常，请重新打开页面");
            finish();
        }
    }

    private String photoPath;

    /**
     * Handles only a successful CHOOSE_REQUEST result from PictureSelector. It takes the first
     * selected item, chooses which path to use, shows it in the ImageView for the current slot and
     * records it in mediaHashMap under imageType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String realPath;
                // showPop limits the selection to one image, so the first entry is the pick.
                LocalMedia localMedia = selectList.get(0);
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    realPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    realPath = localMedia.getCompressPath();
                } else {
                    realPath = localMedia.getPath();
                }
                // Only an untouched original that is a content URI is passed to Glide as a parsed
                // Uri. Cut or compressed outputs, and plain paths, are loaded as path strings.
                switch (imageType) {
                    case 1:
                        Glide.with(this).load(PictureMimeType.isContent(realPath) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(realPath) : realPath).into(mIvExamRegisterIdFront);
                        break;
                    case 2:
                        Glide.with(this).load(PictureMimeType.isContent(realPath) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(realPath) : realPath).into(mIvExamRegisterIdBack);
                        break;
                    case 3:
                        Glide.with(this).load(PictureMimeType.isContent(realPath) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(realPath) : realPath).into(mIvExamRegisterUserImg);
                        break;
                    default:
                }
                // The same path is stored for the cache and for the upload. saveUserInfo later
                // checks whether it is a content URI to decide whether to copy it.
                Media media = new Media();
                media.setImgCach(realPath);
                media.setPath(realPath);
                mediaHashMap.put(imageType, media);
            }
        }
    }

    //图片选择
    private static final int FILTER = 17;
    /**
     * CAMERA is the request code for photograph's capture intent, and CHOOSE_REQUEST is the one
     * onActivityResult checks. FILTER, declared above, is passed to ImageSelectorUtils in onClick.
     */
    private static final int CAMERA = 18;
    private static final int CHOOSE_REQUEST = 188;

    /**
     * 拍照
     */
    private void photograph() {
        //判断SD卡是否插入
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Names the output file after the current millisecond time in the public Pictures
            // directory and keeps the path in photoPath. An empty file is created first; if
            // creating it fails, the error is only printed and the capture still goes ahead.
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
            File file = new File(photoPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动照相应用程序
            File file1 = new File(photoPath);
            //判断是否有相机
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                // Below API 24 the intent gets a file Uri. From 24 on, file Uris handed to other
                // apps are rejected, so a MediaStore row whose DATA column points at the same path
                // supplies a content Uri instead.
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file1));
                } else {
                    //7.0及以上通过MediaStore生成输出Uri
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, file1.getAbsolutePath());
                    Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                // The capture result comes back with the CAMERA request code.
                startActivityForResult(intent, CAMERA);
            } else {
                toast("没有系统相机");
            }

        } else {
            toast("SD卡未插入");
        }
    }

    /**
     * Builds a full-screen popup from pop_select_picture whose album, camera and cancel entries
     * all go to this activity's onClick. Touching outside closes it.
     */
    private void initPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_select_picture, null);
        popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.pop_anim_style);
        inflate.findViewById(R.id.tv_pop_select_picture_album).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_p).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_cancel).setOnClickListener(this);
    }

    /**
     * Opens the PictureSelector gallery for a single image, compressed at quality 25, with Android
     * Q copies made into the app sandbox. The result returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void showPop(){
        PictureSelector.create(UserBasicInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)//主题样式
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isWithVideoImage(true)//图片和视频是否可以同选
                .isCompress(true)
                .synOrAsy(true)
                .videoMaxSecond(12)//显示多少秒以内的视频
                .compressQuality(25)//图片压缩后输出质量 0~ 100
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .isAndroidQTransform(true)// 处理Android Q 拷贝至应用沙盒的操作
                .forResult(CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Does nothing when the popup is missing or already hidden.
     */
    private void dismissPop(){
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Handles the three popup entries. The album entry opens ImageSelectorUtils with FILTER for
     * one image, the camera entry calls photograph, and every entry closes the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_select_picture_album:
                ImageSelectorUtils.openPhoto(this, FILTER, true, 1);
                dismissPop();
                break;
            case R.id.tv_pop_select_picture_p:
                photograph();
                dismissPop();
                break;
            case R.id.tv_pop_select_picture_cancel:
                dismissPop();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a year-month-day picker that starts at today and is limited to 70 years back and 5
     * years ahead. The chosen date is written into the given field through DateUtil.dateToStr with
     * format 11, and validate only checks that the field is non-empty.
     */
    private void openPickerTime(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -70);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 5);
        //时间选择器，只选年月日
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {

            textView.setText(DateUtil.dateToStr(date, 11));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvCustomTime.setTitleText("时间选择");
        pvCustomTime.show();
    }

    /**
     * Turns a URI into a File. A null URI gives null, a file scheme maps straight to its path, and
     * a content scheme is copied into the cache directory. Any other scheme, or a copy that throws
     * IOException, returns null. The copy uses android.os.FileUtils.copy, which exists from API
     * 29, hence the NewApi suppression.
     */
    @SuppressLint("NewApi")
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) {
            return file;
        }
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();

            // The millisecond time and a random 1000 to 2000 are added as numbers before the dot
            // is appended. For example, a time of 5000 plus 1500 gives "6500", followed by the
            // extension that MimeTypeMap maps from the content's MIME type, such as "jpg" for
            // image/jpeg.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));

            try {
                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                FileUtils.copy(is, fos);
                // The cache copy is returned only after the copy succeeds; on an exception, file
                // stays null.
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
