/*
 * Collects an outside person's exam registration (name, ID number, phone, company, sex, person
 * category, a major fetched from the server and three pictures) and posts it all as one multipart
 * form. Each picture slot is chosen by setting imageType before an image is picked, and
 * onActivityResult reads that field to decide which ImageView to fill and which key of
 * mediaHashMap gets the path. On submit the map's values are copied into medias, validate stops at
 * the first bad field, and commitRegister uploads each file plus the text fields. Content-scheme
 * paths are copied into the cache directory by uriToFileApiQ before upload.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamRegisterMajorBean;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.Media;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**外部人员考试注册
 */
public class ExamRegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.iv_exam_register_user_img)
    ImageView ivExamRegisterUserImg;
    @BindView(R.id.et_exam_register_name)
    EditTextWithDelete etExamRegisterName;
    @BindView(R.id.iv_exam_register_id_front)
    ImageView ivExamRegisterIdFront;
    @BindView(R.id.iv_exam_register_id_back)
    ImageView ivExamRegisterIdBack;
    @BindView(R.id.et_exam_register_id)
    EditTextWithDelete etExamRegisterId;
    @BindView(R.id.et_exam_register_phone)
    EditTextWithDelete etExamRegisterPhone;
    @BindView(R.id.et_exam_register_company)
    EditTextWithDelete etExamRegisterCompany;
    @BindView(R.id.tv_exam_register_user_type)
    TextView tvExamRegisterUserType;
    @BindView(R.id.tv_exam_register_profess)
    TextView tvExamRegisterProfess;

    @BindView(R.id.rg_exam_register_sex)
    RadioGroup rgExamRegisterSex;
    /**
     * Selects which picture slot the next result fills: 1 is the ID front, 2 the ID back, 3 the
     * personal photo. Any other value still stores the result in the map under that key but fills
     * no ImageView.
     */
    private int imageType = 0;//当前在编辑的图片类型
    /**
     * Stays empty until a radio button is checked, and validate rejects empty, so a sex must be
     * picked before submitting; sent as the form field sex.
     */
    private String sexStr = "";//性别  0男1女
    /**
     * Keyed by imageType, so picking again for the same slot replaces the earlier entry instead of
     * adding a second one.
     */
    HashMap<Integer ,Media> mediaHashMap=new HashMap<>();

    /**
     * Snapshot of mediaHashMap's values taken on submit; validate counts it and commitRegister
     * uploads each entry as a files part, in the map's iteration order.
     */
    private List<Media> medias=new ArrayList<>();
    /**
     * Holds the server value of the chosen major, not its display text; set by getMajor's picker
     * and sent as the major field, or empty if nothing was picked.
     */
    private String registerMajor = "";//报名专业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("外部人员考试注册");
        titleBar.setNavigationOnClickListener(v -> finish());
        // Builds the picture-source popup once, wiring its three options to onClick.
        initPop();
        // Maps the checked button to the code sent to the server: male gives 0, female gives 1;
        // any other id leaves sexStr unchanged.
        rgExamRegisterSex.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                //男
                case R.id.rb_exam_register_male:
                    sexStr = "0";
                    break;
                //女
                case R.id.rb_exam_register_female:
                    sexStr = "1";
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_register;
    }

    @OnClick({R.id.tv_exam_register_user_img, R.id.tv_exam_register_id_front, R.id.tv_exam_register_id_back,
            R.id.tv_exam_register_user_type, R.id.tv_exam_register_profess, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人照片
            case R.id.tv_exam_register_user_img:
                // The three picture targets differ only in the slot number they record before
                // opening the selector, because the result callback learns the slot solely through
                // imageType.
                imageType=3;
                showPop();
                break;
            //身份证正面
            case R.id.tv_exam_register_id_front:
                imageType=1;
                showPop();
                break;
            //身份证反面
            case R.id.tv_exam_register_id_back:
                imageType=2;
                showPop();
                break;
            //人员类别
            case R.id.tv_exam_register_user_type:
                List<String> typeList = new ArrayList<>();
                typeList.add("省管产业单位人员");
                typeList.add("外来施工人员");
                typeList.add("其他人员");
                OptionPicker picker = DialogUtil.initPicker(this);
                picker.setItems(typeList);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tvExamRegisterUserType.setText(item);
                        // The hint doubles as the category code: the picked index plus one, so
                        // choosing the third item stores 3. commitRegister sends this hint as
                        // userType, while the text is only displayed and checked.
                        tvExamRegisterUserType.setHint((index+1)+"");
                    }
                });
                picker.show();
                break;
            //注册专业
            case R.id.tv_exam_register_profess:
                // The major list is fetched from the server on every tap, so the picker is built
                // inside getMajor's callback rather than here.
                getMajor();
                break;
            //注册
            case R.id.btn_register:
                // The list is rebuilt from the map right before validation so its count reflects
                // the latest picks, including replacements.
                Collection<Media> values = mediaHashMap.values();
                medias.clear();
                medias.addAll(values);
                if (validate()) {
                    commitRegister();
                }
                break;
        }
    }


    private PopupWindow popup;

    private void initPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_select_picture, null);

        // A -1 width and height is MATCH_PARENT, so the popup covers the whole window.
        popup = new PopupWindow(inflate, -1, -1);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.pop_anim_style);
        // All three options use the activity as their listener, so their clicks arrive in onClick
        // below.
        inflate.findViewById(R.id.tv_pop_select_picture_album).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_p).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pop_select_picture_cancel).setOnClickListener(this);

    }

    /**
     * Opens the PictureSelector gallery for one image with compression at quality 25; the result
     * returns under request code 188, which must match the case in onActivityResult.
     */
    private void showPop() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//只选图片
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(true)//视频和图片同时选择
                .isCompress(true)// 是否压缩
                .synOrAsy(true)
                .videoMaxSecond(12)//显示多少秒以内的视频
                .compressQuality(25)// 图片压缩后输出质量 0~ 100
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .forResult(188);//结果回调onActivityResult code
    }

    private void dismissPop() {
        // Guards against dismissing a popup that is null or already hidden.
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    /**
     * Routes the popup options: the album launches with request code 17 and the camera with 18,
     * and each closes the popup after launching.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //相册选择
            case R.id.tv_pop_select_picture_album:
                // Request code 17 is the album case in onActivityResult, which reads the chosen
                // paths from select_result.
                ImageSelectorUtils.openPhoto(this, 17, true, 1);
                dismissPop();
                break;
            //拍照
            case R.id.tv_pop_select_picture_p:
                photograph();
                dismissPop();
                break;
            case R.id.tv_pop_select_picture_cancel:
                dismissPop();
                break;
        }
    }

    /**
     * Set by photograph before the camera starts and read back by the camera case, because the
     * capture result carries no file path.
     */
    private String photoPath;

    //拍照
    private void photograph() {
        // The photo goes into the public Pictures directory, so storage must be mounted; otherwise
        // only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
            File file = new File(photoPath);
            if (!file.exists()) {
                try {
                    // Creates the empty target file ahead of time; an IOException is only logged
                    // and the camera is still launched.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file2 = new File(photoPath);
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE; checking
            // first shows a toast instead of the ActivityNotFoundException startActivityForResult
            // would throw.
            if (it.resolveActivity(getPackageManager()) != null) {
                // 拍照
                if (Build.VERSION.SDK_INT < 24) {
                    // Below API 24 a file URI can be handed to the camera directly; from 24 on,
                    // sharing one throws, so the other branch inserts a MediaStore row whose DATA
                    // column points at the same path and passes that content URI.
                    it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file2));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, file2.getAbsolutePath());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                // Request code 18 is the camera case in onActivityResult.
                startActivityForResult(it, 18);
            } else {
                toast("没有系统相机");
            }
        } else {
            toast("SD卡未插入");
        }
    }

    /**
     * Three request codes feed the same slot logic, 17 for the album, 18 for the camera and 188
     * for PictureSelector, and each ends by storing a Media under the current imageType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps whatever image it had.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                //相册选择
                case 17:
                    // Only the first chosen path is used.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images.size() > 0) {
                        // Compression runs on the io scheduler and the callback on the main
                        // thread, because the callback sets ImageViews.
                        new Compressor(this)
                                .compressToFileAsFlowable(new File(images.get(0)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    Bitmap bitmap;
                                    if (ImageSelectorUtils.isAndroidQ) {
                                        bitmap = ImageSelectorUtils.getBitmapFromPath(mContext, file.getAbsolutePath());
                                    } else {
                                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    }
                                    switch (imageType) {
                                        //身份证正面
                                        case 1:
                                            ivExamRegisterIdFront.setImageBitmap(bitmap);
                                            break;
                                        //身份证反面
                                        case 2:
                                            ivExamRegisterIdBack.setImageBitmap(bitmap);
                                            break;
                                        //个人照片
                                        case 3:
                                            ivExamRegisterUserImg.setImageBitmap(bitmap);
                                            break;
                                    }
                                    // imageType is read when compression finishes, not when the
                                    // pick returned, and the compressed file's path is stored for
                                    // both the cache and upload path.
                                    Media media=new Media();
                                    media.setImgCach(file.getPath());
                                    media.setPath(file.getPath());
                                    mediaHashMap.put(imageType,media);
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    showError(throwable.getMessage());
                                });

                    }
                    break;

                //拍照
                case 18:
                    // photoPath is null when this instance started no capture, so the check avoids
                    // building a File from null.
                    File file = photoPath == null ? null : new File(photoPath);
                    if (file != null && file.exists()) {
                        new Compressor(this)
                                .compressToFileAsFlowable(file)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file1 -> {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    switch (imageType) {
                                        //身份证正面
                                        case 1:
                                            ivExamRegisterIdFront.setImageBitmap(bitmap);
                                            break;
                                        //身份证反面
                                        case 2:
                                            ivExamRegisterIdBack.setImageBitmap(bitmap);
                                            break;
                                        //个人照片
                                        case 3:
                                            ivExamRegisterUserImg.setImageBitmap(bitmap);
                                            break;
                                    }
                                    // Same storage step as the album case: the compressed copy's
                                    // path replaces any earlier entry for this slot.
                                    Media media=new Media();
                                    media.setImgCach(file1.getPath());
                                    media.setPath(file1.getPath());
                                    mediaHashMap.put(imageType,media);
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    showError(throwable.getMessage());
                                });

                    } else {
                        toast("图片文件不存在");
                    }
                    break;

                //图片选择器
                case 188:
                    // maxSelectNum(1) in showPop limits the selection, so the first item is the
                    // one picked.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    String path = "";
                    // Path choice: a cropped but uncompressed item uses the crop output, any
                    // compressed item uses the compressed output, and otherwise the original path
                    // is used, which may be a content URI.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    switch (imageType) {
                        case 1:
                            // A content path that was neither cropped nor compressed is parsed to
                            // a Uri so Glide loads it through the content resolver; other paths
                            // load as plain strings.
                            Glide.with(this).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).into(ivExamRegisterIdFront);
                            break;
                        case 2:
                            Glide.with(this).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).into(ivExamRegisterIdBack);
                            break;
                        case 3:
                            Glide.with(this).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).into(ivExamRegisterUserImg);
                            break;
                    }

                    // The stored path may be a content URI; commitRegister copies such paths to a
                    // real file before upload.
                    Media media1=new Media();
                    media1.setImgCach(path);
                    media1.setPath(path);
                    mediaHashMap.put(imageType,media1);
                    break;
            }

        }
    }

    /**
     * Checks run in a fixed order and return false at the first failure with a toast, so the user
     * fixes one field at a time; the pictures are checked after the text fields and sex, and the
     * person category last.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(etExamRegisterName.getText().toString().trim())) {
            toast("请填写报考人姓名");
            return false;
        }
        if (TextUtils.isEmpty(etExamRegisterId.getText().toString().trim())) {
            toast("请填写报考人身份证号");
            return false;
        }

        // isIDCard18Exact accepts only the 18-character ID format, so a shorter ID fails here even
        // though it passed the empty check.
        if (!RegexUtils.isIDCard18Exact(etExamRegisterId.getText().toString().trim())) {
            toast("请填写报考人正确身份证号");
            return false;
        }

        if (TextUtils.isEmpty(etExamRegisterPhone.getText().toString().trim())) {
            toast("请填写报考人手机号");
            return false;
        }

        // Checks the trimmed number against the library's exact mobile-number pattern.
        if (!RegexUtils.isMobileExact(etExamRegisterPhone.getText().toString().trim())) {
            toast("请填写报考人正确手机号");
            return false;
        }

        if (TextUtils.isEmpty(etExamRegisterCompany.getText().toString().trim())) {
            toast("请填写报考人所属单位");
            return false;
        }

        if (TextUtils.isEmpty(sexStr)) {
            toast("请选择报考人性别");
            return false;
        }

        if (TextUtils.isEmpty(etExamRegisterName.getText().toString().trim())) {
            toast("请填写报考人姓名");
            return false;
        }

        // Counts medias, filled from the map just before, and needs three entries, one per slot
        // when only keys 1 to 3 have been used.
        if(medias.size()<3){
            toast("图片尚未添加，请先添加图片");
            return false;
        }

        // The category is checked through its text; picking it sets the text and the hint
        // together, so a set text means the hint carries a code.
        if (TextUtils.isEmpty(tvExamRegisterUserType.getText())) {
            toast("请选择人员类别");
            return false;
        }
        return true;
    }

    private void commitRegister() {
        // The progress dialog is shown first, so each exit below calls dismissDialog, including
        // the early return when a picture cannot be read.
        showProgress();

        // Every file part uses the generic multipart/form-data type rather than a specific image
        // type.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);


        for (Media media : medias) {
            // Content URIs cannot be opened as File paths, so they are copied into the cache
            // directory first; a null copy aborts the whole submission.
            if (PictureMimeType.isContent(media.getPath())) {
                File contentFile = uriToFileApiQ(Uri.parse(media.getPath()), mContext);
                if (contentFile == null) {
                    toast("图片读取失败");
                    dismissDialog();
                    return;
                }
                // All pictures share the part name files, so the server receives them as one
                // repeated field in medias order.
                multipartBodyBuilder.addFormDataPart("files", contentFile.getName(), RequestBody.create(mediaType, contentFile));
            } else {
                File file = new File(media.getPath());
                multipartBodyBuilder.addFormDataPart("files", file.getName(), RequestBody.create(mediaType, file));
            }

        }
        multipartBodyBuilder.addFormDataPart("name", etExamRegisterName.getText().toString().trim());
        multipartBodyBuilder.addFormDataPart("idCard", etExamRegisterId.getText().toString().trim());
        multipartBodyBuilder.addFormDataPart("company", etExamRegisterCompany.getText().toString().trim());
        multipartBodyBuilder.addFormDataPart("sex", sexStr);
        multipartBodyBuilder.addFormDataPart("major", registerMajor);
        // userType comes from the hint, which holds the picked category index plus one.
        multipartBodyBuilder.addFormDataPart("userType", tvExamRegisterUserType.getHint().toString());
        multipartBodyBuilder.addFormDataPart("phone", etExamRegisterPhone.getText().toString().trim());

        // Only status 0 sends the request; 1 is reported as a timeout and any other value as no
        // network.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            Api api = HttpClient.getApi(Api.class);
            api.outsideExamRegister(multipartBodyBuilder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        public void onNext(HttpResultBean<String> myHttpResult) {
                            // On success the activity finishes; otherwise the server's hint text
                            // is shown and the form stays open for another try.
                            if (myHttpResult.isSuccessful()) {
                                toast("注册成功");
                                finish();
                            } else {
                                toastLong(myHttpResult.getResultHint());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("注册失败，请稍后再试");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) {
            toast("网络连接超时");
            dismissDialog();
        } else {
            toast("无网络，请检查");
            dismissDialog();
        }
    }

    //获取考试注册专业
    private void getMajor() {
        // The dialog shown here is dismissed in onError, onComplete or the no-network branch.
        showProgress();
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            Api api = HttpClient.getApi(Api.class);
            api.outsideExamRegisterMajorReason()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<ExamRegisterMajorBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<ExamRegisterMajorBean> myHttpResult) {
                            if (myHttpResult.successful) {
                                // Only the first dictionary's values are used; display texts and
                                // server values go into parallel lists so a picked index maps
                                // straight to its value.
                                List<ExamRegisterMajorBean.DictsBean.ValuesBean> values = myHttpResult.resultValue.getDicts().get(0).getValues();
                                List<String> mList = new ArrayList<>();
                                List<String> mList1 = new ArrayList<>();
                                for (ExamRegisterMajorBean.DictsBean.ValuesBean valuesBean : values) {
                                    mList.add(valuesBean.getText());
                                    mList1.add(valuesBean.getValue());
                                }

                                OptionPicker picker = DialogUtil.initPicker(ExamRegisterActivity.this);
                                picker.setItems(mList);
                                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                    @Override
                                    public void onOptionPicked(int index, String item) {
                                        tvExamRegisterProfess.setText(item);
                                        // Index into the parallel list: picking the second text
                                        // stores the second value.
                                        registerMajor = mList1.get(index);
                                    }
                                });
                                picker.show();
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
                            dismissDialog();
                        }
                    });
        } else {
            // Any non-zero status only dismisses the dialog; no picker opens and no request is
            // made.
            dismissDialog();
        }
    }


    //把 uri 转为文件，content 类型复制到缓存目录
    @SuppressLint("NewApi")
    public static File uriToFileApiQ(Uri uri, Context context) {
        // Returns null for a null uri, for schemes other than file and content, or when copying
        // fails; a file URI maps straight to its path without copying.
        File file = null;
        if (null == uri) return file;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            // Both terms are longs, so they add numerically before the text is joined: the random
            // term is 1000 to 2000, and millis of 5000 plus 1500 would give 6500. The extension
            // comes from the resolver's MIME type, and an unknown type makes the name end in
            // ".null".
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
            // try-with-resources closes both streams even when the copy throws; on failure file
            // stays null. android.os.FileUtils.copy is an API 29 call, which the NewApi
            // suppression on this method covers.
            try (InputStream is = contentResolver.openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(cache)) {
                FileUtils.copy(is, fos);
                file = cache;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
