/*
 * Collects a new safety-violation record on one screen and uploads it as a multipart form with
 * photos. onCreate sets up the photo grid and fills the work-plan rows from the launching intent.
 * initRequest then fetches the user's dictionaries, and initOptionPicker turns them into seven
 * option pickers that write the chosen text into the form rows. Person and violation details come
 * back from search screens through onActivityResult, and photos come back from the picture
 * selector under request code 188. On submit, isValidate checks the rows in a fixed order, and
 * createViolation maps each picked text back to its dictionary value and posts everything.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixtefen.api.entity.WorkDetailBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elrotia.hlj.R;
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

/**
 * 新增违章
 */
public class CreateAntiViolationActivity extends BaseActivity {

    /**
     * Filled with the chosen user's full name by initUserInfo; isValidate treats the placeholder
     * 请选择 as not chosen, and createViolation submits the shown text as peccancyPerson.
     */
    @BindView(R.id.item_person_name)
    ItemView  itemPersonName;
    /**
     * Holds the time written by openPickerTime; the same text is posted unchanged as
     * peccancyDatetime.
     */
    @BindView(R.id.item_duty_time)
    ItemView  itemDutyTime;
    @BindView(R.id.item_person_company)
    ItemView  itemPersonCompany;
    @BindView(R.id.item_person_status)
    ItemView  itemPersonStatus;
    /**
     * Shows the logged-in user's full name, set in initRequest; createViolation does not read this
     * row.
     */
    @BindView(R.id.item_duty_person)
    ItemView  itemDutyPerson;
    /**
     * Visible only when the launching intent carries a type extra; its text comes from the first
     * item of the user-info response.
     */
    @BindView(R.id.item_duty_team)
    ItemView  itemDutyTeam;
    @BindView(R.id.item_violation_illegal)
    ItemView  itemViolationIllegal;
    /**
     * Rectification requirement; isValidate requires it after trimming, and it is sent as
     * rectifyContent.
     */
    @BindView(R.id.et_violation_describe)
    EditTextWithDelete etViolationDescribe;
    @BindView(R.id.item_violation_type)
    ItemView itemViolationType;
    @BindView(R.id.item_violation_nature)
    ItemView itemViolationNature;
    /**
     * The four editable rows here are filled by initViolation from a searched violation but stay
     * editable; isValidate only requires them to be non-empty, not to show a placeholder.
     */
    @BindView(R.id.item_violation_breach)
    ItemEditView itemViolationBreach;
    @BindView(R.id.item_violation_regulation)
    ItemEditView itemViolationRegulation;
    @BindView(R.id.item_violation_point)
    ItemEditView itemViolationPoint;
    @BindView(R.id.item_violation_money)
    ItemEditView itemViolationMoney;
    /**
     * Optional remarks, trimmed and sent as description; isValidate does not check this field.
     */
    @BindView(R.id.et_violation_backup)
    EditTextWithDelete etViolationBackup;
    /**
     * Inspected unit, chosen from the inspectedUnitId dictionary through mBJCDWOption.
     */
    @BindView(R.id.item_person_bjcdw)
    ItemView itemBjcdw;
    /**
     * The three work-plan rows are display only, filled in onCreate from the parcelable bean
     * extra.
     */
    @BindView(R.id.item_work_plan_num)
    ItemView itemWorkPlanNum;
    @BindView(R.id.item_work_plan_time)
    ItemView itemWorkPlanTime;
    @BindView(R.id.item_work_plan_content)
    ItemView itemWorkPlanContent;
    @BindView(R.id.item_violation_step)
    ItemView itemViolationStep;

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.item_violation_pro)
    ItemView itemViolationPro;

    /**
     * Post of the violating person, typed by hand; it must be non-empty and is sent as
     * peccancyPost.
     */
    @BindView(R.id.item_violation_zhiwu)
    ItemEditView item_violation_zhiwu;

    /**
     * Photo grid of four columns backed by mAdapter.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;


    /**
     * Adapter for the selected media; its data is passed to the selector as the preselection when
     * the add tile is tapped.
     */
    private GridImageAdapter mAdapter;
    /**
     * Current selection; replaced as a whole each time the selector returns under 188, and each
     * entry becomes one files part on submit. An empty list blocks submission in isValidate.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * 最大图片选择数量
     */
    private int maxSelectNum = 9;

    /**
     * Request codes routed in onActivityResult; the picture selector uses the separate literal
     * 188.
     */
    private final int SEARCH_USER    = 100;
    private final int SEARCH_VIOLATION    = 101;

    /**
     * Last user picked in SearchUserActivity; null until then, in which case an empty
     * peccancyPersonId is sent.
     */
    private SearchUserBean.ItemsBean userInfoBean;
    /**
     * Unedited violation from the search screen; only its id is used, as violationID, while the
     * edited copy fills the rows.
     */
    private SearchViolationBean.ItemsBean originalBean;
    /**
     * Work plan passed in as the bean extra; createViolation reads its work plan id.
     */
    private WorkDetailBean.ItemsBean workInfo;

    /**
     * Only whether it is null is used, to show or hide itemDutyTeam.
     */
    private String type;

    /**
     * 拖动改变图片顺序
     */
    private ItemTouchHelper mItemTouchHelper;


    /**
     * Dictionary entries from the server, one list per picker: the text is what the picker and row
     * show, the value is what createViolation submits. They start as empty lists in initRequest
     * and are replaced in initOptionPicker.
     */
    private List<PeccancyUserInfo.DictsBean.ValuesBean> illegalParties;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> peccancyPersonType;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> peccancyStep;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> pecancyZyglbm;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> pecancyWZFL;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> pecancyWZXZ;
    private List<PeccancyUserInfo.DictsBean.ValuesBean> pecancyBJCDW;
    /**
     * One picker per dictionary, each built by DialogUtil.initPicker in initRequest and given
     * items in initOptionPicker.
     */
    private OptionPicker mIllOption;
    private OptionPicker mPersonTypeOption;
    private OptionPicker mStepOption;
    private OptionPicker mZyglbmOption;
    private OptionPicker mWZFLOption;
    private OptionPicker mWZXZOption;
    private OptionPicker mBJCDWOption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_anti_violation;
    }

    /**
     * One handler for the bound clicks: picker rows show their picker, search rows start a search
     * activity for a result, and commit validates before sending.
     */
    @OnClick({R.id.cancel_anti_violation, R.id.commit_anti_violation, R.id.item_duty_time,
            R.id.item_person_name, R.id.item_violation_regulation,R.id.item_violation_illegal,
            R.id.item_violation_pro, R.id.item_person_status, R.id.item_violation_step,
            R.id.item_violation_type, R.id.item_violation_nature, R.id.item_person_bjcdw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_anti_violation:
                finish();
                break;
            case R.id.commit_anti_violation:
                // Validation stops at the first missing field with a toast; only a fully valid
                // form reaches createViolation, which relies on the row texts being real choices.
                if (isValidate()){
                    createViolation();
                }
                break;
            case R.id.item_person_name:
                // The picked user comes back as the bean extra under SEARCH_USER.
                startActivityForResult(new Intent(this, SearchUserActivity.class), SEARCH_USER);
                break;
            case R.id.item_duty_time:
                //选择时间
                openPickerTime(itemDutyTime.getRightTextView());
                break;
            case R.id.item_violation_regulation:
                // Same search as the edit-text tap wired in initOnClick.
                startActivityForResult(new Intent(this, SearchPeccancyActivity.class), SEARCH_VIOLATION);
                break;

            case R.id.item_violation_illegal:
                // Pickers are created in initRequest during onCreate, so they exist before any
                // click; their items only arrive after the dictionary request succeeds.
                mIllOption.show();
                break;

            case R.id.item_person_status:
                mPersonTypeOption.show();
                break;

            case R.id.item_violation_step:
                mStepOption.show();
                break;

            case R.id.item_violation_pro:
                mZyglbmOption.show();
                break;

            case R.id.item_violation_type:
                mWZFLOption.show();
                break;

            case R.id.item_violation_nature:
                mWZXZOption.show();
                break;

            case R.id.item_person_bjcdw:
                mBJCDWOption.show();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //title
        toolbar.setTitleText("违章新增");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Only whether type is present matters here; its value is not read anywhere else in this
        // class.
        type = getIntent().getStringExtra("type");
        if (type==null){
            itemDutyTeam.setVisibility(View.GONE);
        } else {
            itemDutyTeam.setVisibility(View.VISIBLE);
        }
        // onAddPicClickListener is a field initialised at construction, before onCreate; its
        // lambda reads mAdapter only when the add tile is tapped, by which time the adapter
        // exists.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);

        // Four columns with 8 dp spacing; the decoration is given the same count of four so its
        // gaps line up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // Same limit of 9 that the selector enforces through maxSelectNum.
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        PictureStyleUtil pictureStyleUtil = new PictureStyleUtil(getContext());
        pictureStyleUtil.getWeChatStyle();
        // The drag helper comes from the style helper and is attached here; the long-click
        // listener below starts drags through it.
        mItemTouchHelper = pictureStyleUtil.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Both scale flags on the style helper are set to true again before each drag starts.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            pictureStyleUtil.needScaleBig = true;
            pictureStyleUtil.needScaleSmall = true;
            //未选满时任意一项都可拖拽
            int size = mAdapter.getData().size();
            // Example with maxSelectNum 9: with 5 items any of positions 0 to 4 may be dragged;
            // with 9 items only positions 0 to 7 may, since position 8 is size - 1.
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }

            //已选满时最后一项不能拖拽
            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });


        //获取检查计划数据
        workInfo = getIntent().getParcelableExtra("bean");
        //设置数据
        if (workInfo!=null){
            // The plan rows are filled only when the bean extra is present; otherwise they keep
            // their layout text.
            WorkDetailBean.ItemsBean.WorkPlanBean plan = workInfo.getWorkPlan();
            itemWorkPlanNum.setTvRight(plan.getWorkPlanCode());
            itemWorkPlanTime.setTvRight(plan.getBeginTime());
            itemWorkPlanContent.setTvRight(plan.getWorkContent());
        }


        //处理事件
        initOnClick();
        //发起请求
        initRequest();

    }

    /**
     * Makes a tap on the text field inside the regulation row open SearchPeccancyActivity under
     * SEARCH_VIOLATION too, matching the row-level click.
     */
    private void initOnClick() {
        itemViolationRegulation.setOnEditTextClickListener(new ItemEditView.EditItemClickListener() {
            @Override
            public void itemOnClick() {
                startActivityForResult(new Intent(CreateAntiViolationActivity.this, SearchPeccancyActivity.class), SEARCH_VIOLATION);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search results need both RESULT_OK and data; a cancelled search leaves the earlier
        // choice and rows untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case SEARCH_USER:
                    // Kept as a field because createViolation sends its id; the rows only show
                    // name and unit.
                    userInfoBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (userInfoBean != null) {
                        initUserInfo(userInfoBean);
                    }
                    break;
                case SEARCH_VIOLATION:
                    // Both extras come from the same result; if originalBean is absent while
                    // changeBean is set, the rows are filled but violationID is sent empty.
                    originalBean = (SearchViolationBean.ItemsBean) data.getSerializableExtra("originalBean");
                    SearchViolationBean.ItemsBean changedPeccancyDto = (SearchViolationBean.ItemsBean) data.getSerializableExtra("changeBean");
                    if (changedPeccancyDto!=null){
                        initViolation(changedPeccancyDto);
                    }
                    break;
                default:
                    break;
            }
        }
        // Checked apart from the switch because 188 is not one of the search codes; the returned
        // list replaces mSelectList and the adapter contents wholesale.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only name and unit are shown; the user's id stays in userInfoBean for submission.
     */
    private void initUserInfo(SearchUserBean.ItemsBean bean) {
          itemPersonName.setTvRight(bean.getFullName());
          itemPersonCompany.setTvRight(bean.getWorkOrgUnit());
    }

    /**
     * Shows the progress dialog, then either fetches the dictionaries or reports the network
     * state: status 0 requests, 1 shows a timeout toast, anything else shows a no-network toast.
     */
    private void initRequest() {
        showProgress();
        // Set before the network check, so the duty person is shown even when the request is
        // skipped.
        itemDutyPerson.setTvRight(userPrefs.getFullName());
        int status = CheckUtil.checkStatus();
        if (status==0){
            HttpClient.getApi(Api.class).getPeccancyUserInfo(userPrefs.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<PeccancyUserInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<PeccancyUserInfo> peccancyUserInfoHttpResultBean) {
                            // On a failed result the server hint is shown and the screen closes.
                            if (peccancyUserInfoHttpResultBean.isSuccessful()){
                                //成功则获取数据
                                PeccancyUserInfo userInfo = peccancyUserInfoHttpResultBean.getResultValue();
                                List<PeccancyUserInfo.ItemsBean> items = userInfo.getItems();
                                //初始化数据
                            if (items!=null&&!items.isEmpty()){
                                // Only the first item is read; an empty audit team name shows 无
                                // instead.
                                itemDutyTeam.setTvRight(TextUtils.isEmpty(items.get(0).getAuditTeamName())?"无":items.get(0).getAuditTeamName());
                            }
                                // Without dicts every list stays empty and no picker receives
                                // items.
                                if (userInfo.getDicts()!=null){
                                initOptionPicker(userInfo.getDicts());
                            }
                            } else {
                                toast(peccancyUserInfoHttpResultBean.getResultHint());
                                finish();
                            }
                            // dismissDialog runs here and again in onComplete, so both the success
                            // and failure results end with the dialog dismissed.
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport error closes the screen after the toast.
                            toast("接口访问失败，请稍后再试");
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (status==1){
            // No request is made, so the lists stay empty and the pickers never receive items; the
            // screen stays open.
            toast("网络连接超时");
            dismissDialog();
        } else {
            toast("无网络，请检查");
            dismissDialog();
        }

        //初始化数据
        illegalParties = new ArrayList<>();
        // These lists and the pickers below are created after subscribe returns but before any
        // response: observeOn(mainThread) delivers onNext in a later main-thread turn, so they are
        // set by the time initOptionPicker runs.
        peccancyPersonType = new ArrayList<>();
        peccancyStep = new ArrayList<>();
        pecancyZyglbm = new ArrayList<>();
        pecancyWZFL = new ArrayList<>();
        pecancyWZXZ = new ArrayList<>();
        pecancyBJCDW = new ArrayList<>();
        //初始化
        mIllOption = DialogUtil.initPicker(this);
        // Seven pickers, one per dictionary list above.
        mPersonTypeOption = DialogUtil.initPicker(this);
        mStepOption = DialogUtil.initPicker(this);
        mZyglbmOption = DialogUtil.initPicker(this);
        mWZFLOption = DialogUtil.initPicker(this);
        mWZXZOption = DialogUtil.initPicker(this);
        mBJCDWOption = DialogUtil.initPicker(this);
    }

    /**
     * Routes each server dictionary to its list by name, then fills each picker with the texts in
     * list order. Unknown names are ignored, and if a name repeats the later values win.
     * peccancyCategory feeds the type picker and peccancyPro the nature picker.
     */
    private void initOptionPicker(List<PeccancyUserInfo.DictsBean> dicts) {
        for (PeccancyUserInfo.DictsBean bean : dicts) {
            switch (bean.getName()){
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
                default:
                    break;
            }
        }
        // Picker index i matches list entry i, but the listeners keep only the text;
        // createViolation later finds the value by text, so two entries with the same text would
        // both submit the first one's value.
        List<String> illegalPartiesText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : illegalParties) {
            illegalPartiesText.add(items.getText());
        }
        mIllOption.setItems(illegalPartiesText);
        // Choosing an option only writes its text into the row, replacing the placeholder that
        // isValidate checks for.
        mIllOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemViolationIllegal.setTvRight(item);
            }
        });

        List<String> peccancyPersonTypeText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : peccancyPersonType) {
            peccancyPersonTypeText.add(items.getText());
        }
        mPersonTypeOption.setItems(peccancyPersonTypeText);
        mPersonTypeOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemPersonStatus.setTvRight(item);
            }
        });

        List<String> peccancyStepText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : peccancyStep) {
            peccancyStepText.add(items.getText());
        }
        mStepOption.setItems(peccancyStepText);
        mStepOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemViolationStep.setTvRight(item);
            }
        });

        List<String> pecancyZyglbmText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : pecancyZyglbm) {
            pecancyZyglbmText.add(items.getText());
        }
        mZyglbmOption.setItems(pecancyZyglbmText);
        mZyglbmOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemViolationPro.setTvRight(item);
            }
        });

        List<String> pecancyWZFLText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : pecancyWZFL) {
            pecancyWZFLText.add(items.getText());
        }
        mWZFLOption.setItems(pecancyWZFLText);
        mWZFLOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemViolationType.setTvRight(item);
            }
        });

        List<String> pecancyWZXZText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : pecancyWZXZ) {
            pecancyWZXZText.add(items.getText());
        }
        mWZXZOption.setItems(pecancyWZXZText);
        mWZXZOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemViolationNature.setTvRight(item);
            }
        });

        List<String> pecancyBJCDWText = new ArrayList<>();
        for (PeccancyUserInfo.DictsBean.ValuesBean items : pecancyBJCDW) {
            pecancyBJCDWText.add(items.getText());
        }
        mBJCDWOption.setItems(pecancyBJCDWText);
        mBJCDWOption.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                itemBjcdw.setTvRight(item);
            }
        });
    }

    /**
     * Fills type, nature, clause, phenomenon, score and fine from the edited search result. Type
     * and nature are written as text, so they must equal a dictionary text for createViolation to
     * send their values.
     */
    private void initViolation(SearchViolationBean.ItemsBean changedPeccancyDto) {
        itemViolationType.setTvRight(changedPeccancyDto.getPeccancyType());
        itemViolationNature.setTvRight(changedPeccancyDto.getPeccancyPro());
        itemViolationBreach.setTvRight(changedPeccancyDto.getSafetyRegulationsItem());
        itemViolationRegulation.setTvRight(changedPeccancyDto.getPeccancySituation());
        // Score and fine are concatenated with an empty string to turn them into text for the
        // editable rows.
        itemViolationPoint.setTvRight(changedPeccancyDto.getPeccancyScore()+"");
        itemViolationMoney.setTvRight(changedPeccancyDto.getPeccancyMoney()+"");
    }

    /**
     * Builds a fresh picker on each call, preset to now and limited to a window around now; the
     * chosen date is formatted by DateUtil and written into the given view, here the duty-time
     * row's right text.
     */
    private void openPickerTime(TextView tvTime) {
        //时间选择器，可选范围为7天前到12个月后
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Example: if today is day 100 of the year, the earliest pickable day is day 93, and
            // the latest is the same calendar day twelve months on.
            startDate.add(Calendar.DAY_OF_YEAR,-7);
            endDate.add(Calendar.MONTH,12);
            // The picker writes straight into tvTime; nothing else records the time, so the row
            // text is the only source for validation and upload.
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> tvTime.setText(DateUtil.dateToStr(date,12))).setDate(Calendar.getInstance())/*传入Calendar对象表示选中的时间*/
                    .setRangDate(startDate, endDate)/*起始终止年月日设定*/
                    .setType(new boolean[]{true, true, true, true, true, true})/*显示年、月、日、时、分、秒*/
                    .build();
            pvTime.setTitleText("时间选择");
            pvTime.show();
    }


    /**
     * 图片回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () ->
            PictureSelector.create(CreateAntiViolationActivity.this)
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
                    .forResult(188);


    /**
     * Checks seventeen fields in a fixed order and stops at the first failure with its own toast.
     * Picker rows fail while they still show the placeholder 请选择, typed rows fail when empty, and
     * the media list fails when it has no entries.
     */
    private boolean isValidate() {
        //1. 作业环节
        if (TextUtils.equals("请选择",itemViolationStep.getTvRight())){
            toast("请选择作业环节");
            return false;
        }
        //2.查处时间
        if (TextUtils.equals("请选择",itemDutyTime.getTvRight())){
            toast("请选择查处时间");
            return false;
        }
        //3. 违章专业
        if (TextUtils.equals("请选择",itemViolationPro.getTvRight())){
            toast("请选择违章专业");
            return false;
        }
        //4. 违章责任方
        if (TextUtils.equals("请选择",itemViolationIllegal.getTvRight())){
            toast("请选择违章责任方");
            return false;
        }
        //5. 违章人
        if (TextUtils.equals("请选择",itemPersonName.getTvRight())){
            toast("请选择违章人姓名");
            return false;
        }
        //6. 单位

        if (TextUtils.equals("请选择",itemPersonCompany.getTvRight())){
            toast("请输入违章人单位");
            return false;
        }
        //7. 人员类别
        if (TextUtils.equals("请选择",itemPersonStatus.getTvRight())){
            toast("请选择违章人类别");
            return false;
        }
        //8. 职位
            if (TextUtils.isEmpty(item_violation_zhiwu.getTvRight())){
                // This row is typed text, so the check is for emptiness rather than the
                // placeholder.
                toast("请输入违章人职务");
                return false;
            }

        //9. 违章现象
        if (TextUtils.isEmpty(itemViolationRegulation.getTvRight())){
            toast("请选择违章现象");
            return false;
        }
        //10. 安规规定项目（违章条款）
        if (TextUtils.isEmpty(itemViolationBreach.getTvRight())){
            toast("请输入违章条款");
            return false;
        }
        //11. 违章类型
        if (TextUtils.equals("请选择",itemViolationType.getTvRight())){
            toast("请选择违章类型");
            return false;
        }
        //12. 违章性质
        if (TextUtils.equals("请选择",itemViolationNature.getTvRight())){
            toast("请选择违章性质");
            return false;
        }
        //13. 分值
        if (TextUtils.isEmpty(itemViolationPoint.getTvRight())){
            toast("请输入违章扣分");
            return false;
        }
        //14. 罚款
        if (TextUtils.isEmpty(itemViolationMoney.getTvRight())){
            toast("请输入违章罚款");
            return false;
        }
        //15. 整改要求
        if (TextUtils.isEmpty(etViolationDescribe.getText().toString().trim())){
            // Whitespace-only input counts as empty because the text is trimmed first.
            toast("请填写整改要求");
            return false;
        }
        //16. 检查单位
        if (TextUtils.equals("请选择",itemBjcdw.getTvRight())){
            toast("请选择被检查单位");
            return false;
        }

        //17. 图片选择
        if (mSelectList.size() == 0) {
            // At least one photo or video is required; mSelectList only changes through the
            // selector result.
            toast("请选择图片");
            return false;
        }

        return true;
    }

    /**
     * Builds one multipart form: a files part per selected item, a new record id, the linked plan
     * and violation ids, dictionary values for the seven pickers, and the row texts. It then posts
     * the form if the network status allows.
     */
    private void createViolation() {
        showProgress();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        builder.setType(MultipartBody.FORM);
        // 区分版本
        boolean isOverQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        // File choice: a compressed item uploads its compressed copy; otherwise below Android Q
        // the original path is used, and on Q and later the path from getAndroidQToPath.
        for (LocalMedia localMedia : mSelectList) {
            String filePath;
            if (localMedia.isCompressed()) {
                filePath = localMedia.getCompressPath();
            } else {
                if (isOverQ) {
                    filePath = localMedia.getPath();
                } else {
                    filePath = localMedia.getAndroidQToPath();
                }
            }
            // Every file goes under the same part name files with its own file name, so nine
            // selected items give nine parts.
            builder.addFormDataPart("files",
                    new File(filePath).getName(), RequestBody.create(mediaType, new File(filePath)));
        }

        // A random UUID with its dashes removed gives a 32-character hex id for the new record.
        builder.addFormDataPart("id",UUID.randomUUID().toString().replace("-",""));
        builder.addFormDataPart("workPlanId",workInfo.getWorkPlan().getWorkPlanId());
        // Empty when no violation was picked from the search screen.
        builder.addFormDataPart("violationID",originalBean==null?"":originalBean.getId());

        //根据选择的text 找value
        for (PeccancyUserInfo.DictsBean.ValuesBean item : illegalParties) {
            // Maps the row text back to a value: the first entry with equal text is sent, and if
            // none matches, as with an empty list, no illegalParties part is added. The six loops
            // below work the same way.
            if (item.getText().equals(itemViolationIllegal.getTvRight())){
                builder.addFormDataPart("illegalParties",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : pecancyZyglbm) {
            if (item.getText().equals(itemViolationPro.getTvRight())){
                builder.addFormDataPart("pecancyZyglbm",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : peccancyPersonType) {
            if (item.getText().equals(itemPersonStatus.getTvRight())){
                builder.addFormDataPart("peccancyPersonType",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : peccancyStep) {
            if (item.getText().equals(itemViolationStep.getTvRight())){
                builder.addFormDataPart("peccancyStep",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : pecancyWZFL) {
            if (item.getText().equals(itemViolationType.getTvRight())){
                builder.addFormDataPart("peccancyCategory",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : pecancyWZXZ) {
            if (item.getText().equals(itemViolationNature.getTvRight())){
                builder.addFormDataPart("peccancyPro",item.getValue());
                break;
            }
        }

        for (PeccancyUserInfo.DictsBean.ValuesBean item : pecancyBJCDW) {
            if (item.getText().equals(itemBjcdw.getTvRight())){
                builder.addFormDataPart("inspectedUnitId",item.getValue());
                break;
            }
        }

        // Sent exactly as openPickerTime formatted it.
        builder.addFormDataPart("peccancyDatetime",itemDutyTime.getTvRight());
        // Empty when no user was picked; isValidate checks only the name row, not this id.
        builder.addFormDataPart("peccancyPersonId",userInfoBean==null?"":userInfoBean.getId());

        // Remarks are optional and may be sent empty.
        builder.addFormDataPart("description",etViolationBackup.getText().toString().trim());
        // role and type are fixed literals, the same on every submission.
        builder.addFormDataPart("role","2");
        builder.addFormDataPart("rectifyContent",etViolationDescribe.getText().toString().trim());

        builder.addFormDataPart("peccancyItem",itemViolationBreach.getTvRight());
        builder.addFormDataPart("peccancyDisp",itemViolationRegulation.getTvRight());
        builder.addFormDataPart("forfeit",itemViolationMoney.getTvRight());

        builder.addFormDataPart("penaltyScore",itemViolationPoint.getTvRight());
        builder.addFormDataPart("peccancyPerson",itemPersonName.getTvRight());
        builder.addFormDataPart("peccancyDepart",itemPersonCompany.getTvRight());

        builder.addFormDataPart("peccancyPost",item_violation_zhiwu.getTvRight());

        builder.addFormDataPart("userId",userPrefs.getUserId());
        builder.addFormDataPart("type","15");

        // Same network status codes as in initRequest; only 0 sends the form.
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .userCreatePeccancy(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {

                        @Override
                        public void onNext(HttpResultBean<String> workParkHttpResultBean) {
                            // Success closes the screen; a failed result shows the server hint and
                            // keeps the form and photos for another submit.
                            if (workParkHttpResultBean.isSuccessful()) {
                                toast("创建违章成功");
                                finish();
                            } else {
                                toast(workParkHttpResultBean.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The form stays intact, so a new submit rebuilds the whole request,
                            // including a fresh record id.
                            toast("创建违章失败");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            // Also reached after a successful onNext, so the dialog is dismissed
                            // while the screen is finishing.
                            dismissDialog();
                        }
                    });

        } else if (status == 1) {
            //判断无网络或网络连接超时
            toast("网络连接超时");
            dismissDialog();
        } else {
            toast("无网络，请检查");
            dismissDialog();
        }
    }
}
