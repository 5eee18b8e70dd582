/*
 * Drives the instant-exposure screen, where the user picks a violation phenomenon, fills in the
 * substation, unit and description, and attaches images. The phenomenon picker returns its choice
 * through onActivityResult, and onResume shows it in the label. The commit button validates the
 * input and hands everything to the presenter's createViolation, with mOwn as the record id.
 * createPostImage builds a separate image-only upload with type "15" for sendImage. success, error
 * and onComplete are the presenter's callbacks.
 */
package com.elrotia.hlj.activity.violationexposure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.violationphenomenon.ViolationPhenomenonActivity;
import com.elrotia.hlj.entity.Media;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ImageSelectView;
import com.elrotia.hlj.view.TitleBar;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ViolationExposureActivity extends BaseActivity<ViolationExposurePresenter> implements ViolationExposureContact.View {

    @BindView(R.id.tv_violation_xianxiang)
    TextView tvViolationXianxiang;
    @BindView(R.id.et_violation_bian_dian_suo)
    EditTextWithDelete etViolationBianDianSuo;
    @BindView(R.id.et_violation_zuo_ye_zhan)
    EditTextWithDelete etViolationZuoYeZhan;
    @BindView(R.id.et_violation_miao_shu)
    EditTextWithDelete etViolationMiaoShu;
    @BindView(R.id.isv_violation)
    ImageSelectView isvViolation;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Separates the phenomenon picker's result from the image selector's results, which arrive
     * through the same onActivityResult.
     */
    private final int REQUEST_CODE = 10;

    /**
     * Stays null until a phenomenon is picked, and validation blocks the commit while it is null.
     */
    private ViolationPhenomenonBean.ItemsBean mBean;

    /**
     * Taken from the "workPlanId" intent extra; it is null when the extra is absent.
     */
    public String mWorkPlanId;

    /**
     * Generated once in onCreate, so repeated commits from one screen instance carry the same id,
     * while a recreated activity gets a new one.
     */
    private String mOwn;

    private String substationName;
    private String unitName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("即时曝光");

        toolbar.setNavigationOnClickListener(v -> finish());
        // Lets the image selector hold up to 100 images.
        isvViolation.setMaxSelect(100);
        mWorkPlanId = getIntent().getStringExtra("workPlanId");
        // A UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character string
        // 123e4567e89b12d3a456426614174000.
        mOwn = UUID.randomUUID().toString().replace("-","");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_exposure;
    }

    @Override
    protected ViolationExposurePresenter initPresent() {
        mPresenter = new ViolationExposurePresenter();
        return mPresenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // When returning from the picker, onResume runs after onActivityResult, so the label shows
        // the newly chosen phenomenon.
        if (mBean != null) {
            tvViolationXianxiang.setText(mBean.getPeccancySituation() + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the previous choice in mBean.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mBean = (ViolationPhenomenonBean.ItemsBean) data.getSerializableExtra("originalBean");
        }

        // Every result is forwarded, whatever its request code, so the image selector can handle
        // its own requests.
        isvViolation.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_violation_xianxiang, R.id.btn_violation_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_violation_xianxiang:
                Intent intent = new Intent(ViolationExposureActivity.this, ViolationPhenomenonActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_violation_commit:
                // All three inputs are trimmed. Validation checks only the phenomenon and the
                // image count, so empty text is still sent.
                substationName = etViolationBianDianSuo.getText().toString().trim();
                unitName = etViolationZuoYeZhan.getText().toString().trim();
                String description = etViolationMiaoShu.getText().toString().trim();
                if (isValidate()) {
                    // The phenomenon's id goes in as the violation id and mOwn as the record id,
                    // matching the presenter's parameter order.
                    mPresenter.createViolation(mWorkPlanId, mBean.getId(), substationName, unitName, description, isvViolation.getAllMedia(), mOwn);
                }
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: no phenomenon, then no images.
     */
    private boolean isValidate() {
        if (mBean == null) {
            toast("请先选择违章现象");
            return false;
        } else if (isvViolation.getCount() <= 0) {
            toast("请选择图片");
            return false;
        }
        return true;
    }

    @Override
    public void createPostImage(String workPlanId) {
        // Each selected image's path is used as is, and the finished body is handed to the
        // presenter's sendImage.
        showProgress();

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Media photoPath : isvViolation.getAllMedia()) {
            builder.addFormDataPart("files", new File(photoPath.getPath()).getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, new File(photoPath.getPath())));
        }
        builder.addFormDataPart("loginName", userPrefs.getName());
        builder.addFormDataPart("role", userPrefs.getRoleType());
        builder.addFormDataPart("workPlanId", workPlanId);
        builder.addFormDataPart("userId", userPrefs.getUserId());
        builder.addFormDataPart("type", "15");
        mPresenter.sendImage(builder.build());
    }

    /**
     * Does not dismiss the dialog; dismissal comes from onComplete or from the presenter.
     */
    @Override
    public void success() {
        toast("即时曝光成功");
    }

    @Override
    public void error() {
        toast("即时曝光失败");
        dismissDialog();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }
}
