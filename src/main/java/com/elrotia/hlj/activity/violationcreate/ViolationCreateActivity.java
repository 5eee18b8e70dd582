/*
 * Lets the user fill in and submit a violation record, then sends it to the server as one
 * multipart form. onCreate calls initData, which wires the inner edit-text click, starts the
 * dictionary request and builds the image grid. The dictionary lists that initOptionPicker fills
 * are shared state: their display texts feed the option pickers, and createViolation later maps
 * each chosen text back to its value. Results from the user search, the violation search and the
 * picture selector come back through onActivityResult. They fill the form rows and set
 * userInfoBean, originalBean and mSelectList, which createViolation reads only after isValidate
 * passes.
 */
package com.elrotia.hlj.activity.violationcreate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.PeccancyUserInfo;
import com.ixtefen.api.entity.SearchUserBean;
import com.ixtefen.api.entity.SearchViolationBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.SearchPeccancyActivity;
import com.elrotia.hlj.activity.SearchUserActivity;
import com.elrotia.hlj.pictureutils.FullyGridLayoutManager;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.pictureutils.GridImageAdapter;
import com.elrotia.hlj.pictureutils.PictureStyleUtil;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemEditView;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ViolationCreateActivity extends BaseActivity<ViolationCreatePresenter> {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.item_person_bjcdw)
    ItemView itemBjcdw;
    @BindView(R.id.et_violation_place)
    EditTextWithDelete etViolationPlace;
    @BindView(R.id.et_violation_content)
    EditTextWithDelete etViolationContent;
    /**
     * Picker-backed rows such as this one show and return their value through
     * setTvRight/getTvRight; isValidate treats the text "请选择" on these rows as nothing chosen yet.
     */
    @BindView(R.id.item_duty_time)
    ItemView itemDutyTime;
    @BindView(R.id.item_person_name)
    ItemView itemPersonName;
    @BindView(R.id.item_person_company)
    ItemView itemPersonCompany;
    @BindView(R.id.item_violation_pro)
    ItemView itemViolationPro;
    @BindView(R.id.item_person_status)
    ItemView itemPersonStatus;
    @BindView(R.id.item_violation_zhiwu)
    ItemEditView item_violation_zhiwu;
    @BindView(R.id.item_duty_person)
    ItemView itemDutyPerson;
    @BindView(R.id.item_violation_type)
    ItemView itemViolationType;
    @BindView(R.id.item_violation_regulation)
    ItemEditView itemViolationRegulation;
    @BindView(R.id.item_violation_breach)
    ItemEditView itemViolationBreach;
    @BindView(R.id.item_violation_illegal)
    ItemView itemViolationIllegal;
    @BindView(R.id.item_violation_nature)
    ItemView itemViolationNature;
    @BindView(R.id.item_violation_point)
    ItemEditView itemViolationPoint;
    @BindView(R.id.item_violation_money)
    ItemEditView itemViolationMoney;
    @BindView(R.id.et_violation_describe)
    EditTextWithDelete etViolationDescribe;
    @BindView(R.id.et_violation_backup)
    EditTextWithDelete etViolationBackup;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.cancel_anti_violation)
    Button cancelAntiViolation;
    @BindView(R.id.commit_anti_violation)
    Button commitAntiViolation;
    /**
     * Media to upload: onActivityResult replaces this list wholesale with the selector result,
     * isValidate requires at least one entry, and createViolation sends one file part per entry.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Cap passed to the picture selector and used by the long-press drag rule; initImageSelect
     * passes the literal 9 to setSelectMax, so both values must be changed together.
     */
    private int maxSelectNum = 9;
    /**
     * Built by PictureStyleUtil around the adapter and tvDeleteText; attached in initImageSelect
     * and started on long press.
     */
    private ItemTouchHelper mItemTouchHelper;
    private GridImageAdapter mAdapter;

    /**
     * These request codes must stay different from each other and from
     * PictureConfig.CHOOSE_REQUEST (188), which the picture selector uses.
     */
    private final int SEARCH_USER = 100;
    private final int SEARCH_VIOLATION = 101;

    /**
     * Each picker pairs with the list at the same position on the next line; for example
     * mWZFLOption shows the texts of pecancyWZFL.
     */
    private OptionPicker mIllOption, mPersonTypeOption, mStepOption, mZyglbmOption, mWZFLOption, mWZXZOption, mBJCDWOption;
    /**
     * Each list holds text/value pairs: pickers show the text, and createViolation sends the value
     * whose text matches the row. They start as empty lists in initRequest and are replaced when
     * the dictionary response arrives.
     */
    private List<PeccancyUserInfo.DictsBean.ValuesBean> illegalParties, peccancyPersonType, peccancyStep, pecancyZyglbm, pecancyWZFL, pecancyWZXZ, pecancyBJCDW;
    /**
     * Violator picked in the user search; its id is sent as peccancyPersonId, or an empty string
     * when no user has been picked.
     */
    private SearchUserBean.ItemsBean userInfoBean;
    /**
     * Record picked in the violation search; only its id is used, sent as violationID, while the
     * form rows are filled from the separate changeBean.
     */
    private SearchViolationBean.ItemsBean originalBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_create;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("专项检查");
        // The back arrow closes the screen without saving anything entered.
        toolbar.setNavigationOnClickListener(v -> finish());
        initData();
    }

    /**
     * All three steps run on the main thread during onCreate, so the pickers and the adapter exist
     * before any click or activity result is handled.
     */
    private void initData() {
        initOnClick();
        initRequest();
        initImageSelect();
    }

    private void initOnClick() {
        // Tapping the edit text inside the regulation row starts the same search as tapping the
        // row in onViewClicked. Both use SEARCH_VIOLATION, so onActivityResult handles them the
        // same way.
        itemViolationRegulation.setOnEditTextClickListener(new ItemEditView.EditItemClickListener() {
            @Override
            public void itemOnClick() {
                Intent intent = new Intent(ViolationCreateActivity.this, SearchPeccancyActivity.class);
                startActivityForResult(intent, SEARCH_VIOLATION);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches, or results without an Intent, are ignored, and every field keeps its
        // previous value.
        if (resultCode == RESULT_OK && data != null) {
            // PictureConfig.CHOOSE_REQUEST is the request code passed to forResult in
            // onAddPicClick. The selector is opened with selectionData set to the current items,
            // so the result is the full selection and replaces the list instead of adding to it.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                mAdapter.setList(mSelectList);
                mAdapter.notifyDataSetChanged();
            }
            // This check is separate from the picture check above. The three request codes differ,
            // so at most one branch acts on a given result.
            if (requestCode == SEARCH_USER) {
                // The field is overwritten even when the "bean" extra is missing. In that case it
                // becomes null and the name and company rows keep their old text, but a later
                // submit sends an empty peccancyPersonId.
                userInfoBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                if (userInfoBean != null) {
                    initUserInfo(userInfoBean);
                }
            } else if (requestCode == SEARCH_VIOLATION) {
                // originalBean is replaced even when changeBean turns out to be null, so the
                // violationID sent later always comes from the latest search result.
                originalBean = (SearchViolationBean.ItemsBean) data.getSerializableExtra("originalBean");
                SearchViolationBean.ItemsBean changeBean = (SearchViolationBean.ItemsBean) data.getSerializableExtra("changeBean");
                if (changeBean != null) {
                    initViolation(changeBean);
                }
            }
        }
    }

    private void initImageSelect() {
        // onAddPicClickListener is an instance field initialised when the activity is constructed,
        // so it is already non-null when it is handed to the adapter here.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Four columns, with an 8dp gap converted to pixels for the spacing decoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ViolationCreateActivity.this, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);

        PictureStyleUtil pictureStyleUtil = new PictureStyleUtil(getContext());
        pictureStyleUtil.getWeChatStyle();
        mItemTouchHelper = pictureStyleUtil.getHelper(mAdapter, tvDeleteText);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Long press is the only way a drag starts, because the touch helper is attached just
        // above and startDrag is called here by hand.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            pictureStyleUtil.needScaleBig = true;
            pictureStyleUtil.needScaleSmall = true;
            int size = mAdapter.getData().size();
            // Below the cap, any item can be dragged. When the data holds exactly maxSelectNum
            // items, the item at the last layout position is not dragged. For example, with 9
            // items at positions 0 to 8, a long press on position 8 does nothing, while a press on
            // position 3 still starts a drag.
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
    }

    private void initRequest() {
        // The progress shown here is dismissed on every status branch. On the error path the
        // screen is closed instead.
        showProgress();
        // The duty-person row always shows the logged-in user's full name; it is not a picker and
        // is not sent in the form.
        itemDutyPerson.setTvRight(userPrefs.getFullName());
        // Only status 0 sends the request. Status 1 and any other value just dismiss the progress
        // and show a toast, and the pickers below are still created but stay empty.
        int type = CheckUtil.checkStatus();
        if (type == 0) {
            // The call runs on the io scheduler and delivers its callbacks on the main thread, so
            // onNext can only run after initRequest has returned.
            HttpClient.getApi(Api.class)
                    .getPeccancyUserInfo(userPrefs.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<PeccancyUserInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResultBean<PeccancyUserInfo> result) {
                            // On success the dictionaries fill the pickers. On failure the server
                            // hint is shown and the screen closes, because without dictionaries
                            // none of the picker rows could be filled.
                            if (result.isSuccessful()) {
                                PeccancyUserInfo userInfo = result.getResultValue();
                                initOptionPicker(userInfo.getDicts());
                            } else {
                                toast(result.getResultHint());
                                finish();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error also closes the screen, so the form is never shown
                            // without dictionaries when the status check passed.
                            toast("接口访问失败，请稍后再试");
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (type == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
        //初始化picker
        illegalParties = new ArrayList<>();
        peccancyPersonType = new ArrayList<>();
        peccancyStep = new ArrayList<>();
        pecancyZyglbm = new ArrayList<>();
        pecancyWZFL = new ArrayList<>();
        pecancyWZXZ = new ArrayList<>();
        pecancyBJCDW = new ArrayList<>();
        mIllOption = DialogUtil.initPicker(this);
        mPersonTypeOption = DialogUtil.initPicker(this);
        mStepOption = DialogUtil.initPicker(this);
        mZyglbmOption = DialogUtil.initPicker(this);
        mWZFLOption = DialogUtil.initPicker(this);
        mWZXZOption = DialogUtil.initPicker(this);
        mBJCDWOption = DialogUtil.initPicker(this);
    }

    /**
     * Dictionaries are matched by name, and names not in the switch are ignored. A name that is
     * missing leaves the empty list set in initRequest, and a name that appears twice keeps the
     * last entry. The JSON keys differ from some field names: "peccancyCategory" fills
     * pecancyWZFL, "peccancyPro" fills pecancyWZXZ and "inspectedUnitId" fills pecancyBJCDW.
     */
    private void initOptionPicker(List<PeccancyUserInfo.DictsBean> dictsBeans) {
        for (PeccancyUserInfo.DictsBean bean : dictsBeans) {
            switch (bean.getName()) {
                case "illegalParties":
                    illegalParties = bean.getValues();
                    break;
                case "peccancyPersonType":
                    peccancyPersonType = bean.getValues();
                    break;
                case "peccancyStep":
                    peccancyStep = bean.getValues();
                    break;
                case "pecancyZyglbm":
                    pecancyZyglbm = bean.getValues();
                    break;
                case "peccancyCategory":
                    pecancyWZFL = bean.getValues();
                    break;
                case "peccancyPro":
                    pecancyWZXZ = bean.getValues();
                    break;
                case "inspectedUnitId":
                    pecancyBJCDW = bean.getValues();
                    break;
            }
        }
        // Each block below copies the display texts in dictionary order into a fresh list for one
        // picker. Its listener writes the chosen text into the matching row. createViolation later
        // looks values up by that text, not by the picked index.
        List<String> list;
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : illegalParties) {
            list.add(bean.getText());
        }
        mIllOption.setItems(list);
        mIllOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemViolationIllegal.setTvRight(s);
            }
        });

        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : peccancyPersonType) {
            list.add(bean.getText());
        }
        mPersonTypeOption.setItems(list);
        mPersonTypeOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemPersonStatus.setTvRight(s);
            }
        });
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : peccancyStep) {
            list.add(bean.getText());
        }
        mStepOption.setItems(list);
        mStepOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
            }
        });
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyZyglbm) {
            list.add(bean.getText());
        }
        mZyglbmOption.setItems(list);
        mZyglbmOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemViolationPro.setTvRight(s);
            }
        });
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyWZFL) {
            list.add(bean.getText());
        }
        mWZFLOption.setItems(list);
        mWZFLOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemViolationType.setTvRight(s);
            }
        });
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyWZXZ) {
            list.add(bean.getText());
        }
        mWZXZOption.setItems(list);
        mWZXZOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemViolationNature.setTvRight(s);
            }
        });
        list = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyBJCDW) {
            list.add(bean.getText());
        }
        mBJCDWOption.setItems(list);
        mBJCDWOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {
                itemBjcdw.setTvRight(s);
            }
        });
    }

    /**
     * One handler serves every row listed in the annotation. Each picker row opens the picker
     * built in initRequest, and the two search rows start activities whose results arrive in
     * onActivityResult.
     */
    @OnClick({R.id.item_person_name, R.id.cancel_anti_violation, R.id.commit_anti_violation, R.id.item_duty_time, R.id.item_person_status, R.id.item_violation_nature, R.id.item_violation_pro, R.id.item_violation_illegal, R.id.item_violation_type, R.id.item_violation_regulation, R.id.item_person_bjcdw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_person_name:
                Intent userIntent = new Intent(this, SearchUserActivity.class);
                startActivityForResult(userIntent, SEARCH_USER);
                break;
            case R.id.item_person_bjcdw:
                mBJCDWOption.show();
                break;
            case R.id.cancel_anti_violation:
                finish();
                break;
            // The form is sent only when every check in isValidate passes; otherwise isValidate
            // has already shown a toast for the first missing field.
            case R.id.commit_anti_violation:
                if (isValidate()) {
                    createViolation();
                }
                break;
            case R.id.item_violation_regulation:
                Intent intent = new Intent(this, SearchPeccancyActivity.class);
                startActivityForResult(intent, SEARCH_VIOLATION);
                break;
            // The chosen time is written back into the row passed in, and isValidate then no
            // longer sees the placeholder.
            case R.id.item_duty_time:
                openPickerTime(itemDutyTime);
                break;
            case R.id.item_person_status:
                mPersonTypeOption.show();
                break;
            case R.id.item_violation_illegal:
                mIllOption.show();
                break;
            case R.id.item_violation_type:
                mWZFLOption.show();
                break;
            case R.id.item_violation_nature:
                mWZXZOption.show();
                break;
            case R.id.item_violation_pro:
                mZyglbmOption.show();
                break;
            default:
                break;
        }
    }

    //添加图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionData hands the current grid items to the selector so they start checked,
            // which is why the result can replace mSelectList. The selection is capped at
            // maxSelectNum items in total, with at most one video of up to 12 seconds. Compression
            // at quality 25 and the Android Q transform provide the paths that createViolation
            // chooses between.
            PictureSelector.create(ViolationCreateActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_WeChat_style)
                    .isWeChatStyle(true)
                    .isWithVideoImage(true)
                    .isCompress(true)
                    .synOrAsy(true)
                    .videoMaxSecond(12)
                    .compressQuality(25)
                    .selectionData(mAdapter.getData())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .isAndroidQTransform(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Only the name and company rows are filled, and isValidate rejects the form if either is
     * empty. The violator's id stays in userInfoBean for the submit.
     */
    private void initUserInfo(SearchUserBean.ItemsBean userInfoBean) {
        itemPersonName.setTvRight(userInfoBean.getFullName());
        itemPersonCompany.setTvRight(userInfoBean.getWorkOrgUnit());

    }

    /**
     * Copies six fields from the chosen violation into the rows, turning the score and the money
     * into text by string concatenation. For example, a score of 3 becomes "3". The type and
     * nature texts set here are later matched against dictionary texts in createViolation.
     */
    private void initViolation(SearchViolationBean.ItemsBean violationBean) {
        itemViolationType.setTvRight(violationBean.getPeccancyType());
        itemViolationNature.setTvRight(violationBean.getPeccancyPro());
        itemViolationBreach.setTvRight(violationBean.getSafetyRegulationsItem());
        itemViolationRegulation.setTvRight(violationBean.getPeccancySituation());
        itemViolationPoint.setTvRight(violationBean.getPeccancyScore() + "");
        itemViolationMoney.setTvRight(violationBean.getPeccancyMoney() + "");
    }

    /**
     * Builds the whole multipart form from the rows, lists and beans, then sends it only when the
     * network status is 0.
     */
    public void createViolation() {
        showProgress();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        MultipartBody multipartBody;
        requestBody.setType(MultipartBody.FORM);
        // True only below API 29, and it picks the plain path in the loop below.
        boolean isAndroidQ = Build.VERSION.SDK_INT < 29;

        // Each file takes the compressed path first. Otherwise it uses the plain path below API
        // 29, or the transformed Android Q path from API 29 up. For example, an uncompressed video
        // on API 30 is read from getAndroidQToPath.
        for (LocalMedia media : mSelectList) {
            String imagePath = "";
            //是否压缩
            if (media.isCompressed()) {
                imagePath = media.getCompressPath();
            } else if (isAndroidQ) {
                //sdk版本小于29
                imagePath = media.getPath();
            } else {
                imagePath = media.getAndroidQToPath();
            }
            File file = new File(imagePath);
            RequestBody body = RequestBody.create(mediaType, file);
            // Every file goes under the repeated part name "files", each with its own file name,
            // so the server receives one field with several files.
            requestBody.addFormDataPart("files", file.getName(), body);
        }
        // A fresh 32-character hex id is made each time this method runs, so a second submit after
        // a failure sends a different id.
        requestBody.addFormDataPart("id", UUID.randomUUID().toString().replace("-", ""));
        requestBody.addFormDataPart("workPlanId", "");
        // Beans that were never picked give empty strings, so these parts are always present.
        requestBody.addFormDataPart("violationID", originalBean == null ? "" : originalBean.getId());
        requestBody.addFormDataPart("type", "14");
        requestBody.addFormDataPart("role", "2");
        requestBody.addFormDataPart("userId", userPrefs.getUserId());
        requestBody.addFormDataPart("peccancyPersonId", userInfoBean == null ? "" : userInfoBean.getId());
        // Sent exactly as shown in the row, which is the text formatted by openPickerTime.
        requestBody.addFormDataPart("peccancyDatetime", itemDutyTime.getTvRight());
        requestBody.addFormDataPart("peccancyItem", itemViolationBreach.getTvRight());
        requestBody.addFormDataPart("peccancyDisp", itemViolationRegulation.getTvRight());
        requestBody.addFormDataPart("forfeit", itemViolationMoney.getTvRight());
        requestBody.addFormDataPart("penaltyScore", itemViolationPoint.getTvRight());
        requestBody.addFormDataPart("peccancyPerson", itemPersonName.getTvRight());
        requestBody.addFormDataPart("peccancyDepart", itemPersonCompany.getTvRight());
        requestBody.addFormDataPart("peccancyPost", item_violation_zhiwu.getTvRight());
        //字典
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : illegalParties) {
            if (bean.getText().equals(itemViolationIllegal.getTvRight())) {
                requestBody.addFormDataPart("illegalParties", bean.getValue());
                break;
            }
        }
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : peccancyPersonType) {
            if (bean.getText().equals(itemPersonStatus.getTvRight())) {
                requestBody.addFormDataPart("peccancyPersonType", bean.getValue());
                break;
            }
        }
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyZyglbm) {
            if (bean.getText().equals(itemViolationPro.getTvRight())) {
                requestBody.addFormDataPart("pecancyZyglbm", bean.getValue());
                break;
            }
        }
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyWZFL) {
            if (bean.getText().equals(itemViolationType.getTvRight())) {
                requestBody.addFormDataPart("peccancyCategory", bean.getValue());
                break;
            }
        }
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyWZXZ) {
            if (bean.getText().equals(itemViolationNature.getTvRight())) {
                requestBody.addFormDataPart("peccancyPro", bean.getValue());
                break;
            }
        }
        for (PeccancyUserInfo.DictsBean.ValuesBean bean : pecancyBJCDW) {
            if (bean.getText().equals(itemBjcdw.getTvRight())) {
                requestBody.addFormDataPart("inspectedUnitId", bean.getValue());
                break;
            }
        }
        // Free-text fields are trimmed before sending. The backup text is not required by
        // isValidate, so it may be sent empty.
        requestBody.addFormDataPart("checkContent", etViolationContent.getText().toString().trim());
        requestBody.addFormDataPart("rectifyContent", etViolationDescribe.getText().toString().trim());
        requestBody.addFormDataPart("description", etViolationBackup.getText().toString().trim());
        requestBody.addFormDataPart("substationName", etViolationPlace.getText().toString().trim());
        // The network status is checked only after the form has been built. If it is not 0, the
        // built parts are dropped and nothing is sent.
        int type = CheckUtil.checkStatus();
        if (type == 0) {
            multipartBody = requestBody.build();
            HttpClient.getApi(Api.class)
                    .createViolation(multipartBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        public void onNext(HttpResultBean<String> result) {
                            // The progress is dismissed before the result is checked. Success
                            // closes the screen; failure shows the server hint and keeps the form
                            // so it can be edited and sent again.
                            dismissDialog();
                            String msg = result.getResultValue();
                            if (result.isSuccessful()) {
                                toast("创建专项检查成功");
                                finish();
                            } else {
                                toast(result.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure keeps the screen open with everything entered,
                            // so pressing commit again rebuilds and resends the form.
                            toast("创建专项检查失败");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (type == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. Picker rows fail while they still show "请选择", and text rows fail when they are empty.
     * For example, with every field filled but no images chosen, only the last check fails.
     */
    private boolean isValidate() {
        if (TextUtils.equals("请选择", itemBjcdw.getTvRight())) {
            toast("请选择被检查单位");
            return false;
        }
        if (TextUtils.isEmpty(etViolationPlace.getText().toString().trim())) {
            toast("请填写检查地点");
            return false;
        }
        if (TextUtils.isEmpty(etViolationContent.getText().toString().trim())) {
            toast("请填写检查内容");
            return false;
        }

        if (TextUtils.equals("请选择", itemDutyTime.getTvRight())) {
            toast("请选择查处时间");
            return false;
        }
        if (TextUtils.equals("请选择", itemViolationPro.getTvRight())) {
            toast("请选择违章专业");
            return false;
        }
        if (TextUtils.equals("请选择", itemViolationIllegal.getTvRight())) {
            toast("请选择违章责任方");
            return false;
        }
        if (TextUtils.isEmpty(itemPersonName.getTvRight())) {
            toast("请选择违章人姓名");
            return false;
        }
        if (TextUtils.isEmpty(itemPersonCompany.getTvRight())) {
            toast("请输入违章人单位");
            return false;
        }
        if (TextUtils.equals("请选择", itemPersonStatus.getTvRight())) {
            toast("请选择违章人类别");
            return false;
        }
        if (TextUtils.isEmpty(item_violation_zhiwu.getTvRight())) {
            toast("请输入违章人职务");
            return false;
        }
        if (TextUtils.isEmpty(itemViolationRegulation.getTvRight())) {
            toast("请选择违章现象");
            return false;
        }
        if (TextUtils.isEmpty(itemViolationBreach.getTvRight())) {
            toast("请输入违章条款");
            return false;
        }
        if (TextUtils.equals("请选择", itemViolationType.getTvRight())) {
            toast("请选择违章类型");
            return false;
        }
        if (TextUtils.equals("请选择", itemViolationNature.getTvRight())) {
            toast("请选择违章性质");
            return false;
        }
        if (TextUtils.isEmpty(itemViolationPoint.getTvRight())) {
            toast("请输入违章扣分");
            return false;
        }
        if (TextUtils.isEmpty(itemViolationMoney.getTvRight())) {
            toast("请输入违章罚款");
            return false;
        }
        if (TextUtils.isEmpty(etViolationDescribe.getText().toString().trim())) {
            toast("请填写整改要求");
            return false;
        }
        // At least one media item is required, because createViolation sends the attachments as
        // the record's files.
        if (mSelectList.size() == 0) {
            toast("请选择图片");
            return false;
        }
        return true;
    }

    /**
     * The selectable range runs from seven days before now to one month after, and the picker
     * opens on the current moment.
     */
    private void openPickerTime(final ItemView view) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_YEAR, -7);//前七天
        endDate.add(Calendar.MONTH, 1);//后一月
        // The callback writes the formatted date into whichever row was passed in, so the same
        // method could serve any ItemView time row.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            view.setTvRight(DateUtil.dateToStr(date, 12));
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, true,}).build();
        pvTime.setTitleText("查处时间");
        pvTime.show();
    }
}
