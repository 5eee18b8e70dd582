/*
 * Collects the fields of an emergency repair task on one form screen and submits them with
 * attached photos or video. On creation it loads dictionary lists and unit names from the server.
 * The dictionary lists feed the option pickers, while the user, unit and project choices come back
 * from other activities through onActivityResult. Each choice is kept as display text plus an id
 * stored in the hint of the item's right TextView. Province, city and county load one level at a
 * time, and the province and city picks store the id the next level's request needs. Submitting
 * runs isValidate, then a JSON check request, and only if that succeeds a multipart create request
 * carrying the media files and the same fields.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ChooseUserUnitBean;
import com.ixtefen.api.entity.CreateRepairTaskBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.ProgramNameBean;
import com.ixtefen.api.entity.SearchUserBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.CreateRepairBean;
import com.elrotia.hlj.entity.LocationTextBean;
import com.elrotia.hlj.pictureutils.FullyGridLayoutManager;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.pictureutils.GridImageAdapter;
import com.elrotia.hlj.pictureutils.PictureStyleUtil;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Form state lives in the views and a few fields shared by the callbacks. Each chosen id sits in a
 * right-TextView hint, the multi-person lists build up in StringBuffers, and the dictionary lists
 * arrive asynchronously in createRepairBeanDicts.
 */
public class RepairTaskActivity extends BaseActivity {
    private static final String TAG = "RepairTaskActivity";
    /**
     * tv_delete_text is handed to the drag helper built in initData. The other bound views are the
     * form inputs whose text or hint createRepairTask and saveRepairTask read back.
     */
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.item_program_name)
    ItemView itemProgramName;
    @BindView(R.id.item_work_unit)
    ItemView itemWorkUnit;
    @BindView(R.id.item_work_part)
    ItemView itemWorkPart;
    @BindView(R.id.item_work_setting_man)
    ItemView itemWorkSettingMan;
    @BindView(R.id.et_work_count)
    EditTextWithDelete etWorkCount;
    @BindView(R.id.item_work_manage_man)
    ItemView itemWorkManageMan;
    @BindView(R.id.et_work_location)
    EditTextWithDelete etWorkLocation;
    @BindView(R.id.et_work_content)
    EditTextWithDelete etWorkContent;
    @BindView(R.id.et_work_dangerous_content)
    EditTextWithDelete etWorkDangerousContent;
    @BindView(R.id.et_safe_part)
    EditTextWithDelete etSafePart;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Its trimmed text is sent as substationName.
     */
    @BindView(R.id.et_item_location)
    EditTextWithDelete etLocation;
    @BindView(R.id.item_nature_operation)
    ItemView itemNatureOperation;
    @BindView(R.id.item_work_begin_time)
    ItemView itemWorkBeginTime;
    @BindView(R.id.item_work_end_time)
    ItemView itemWorkEndTime;
    @BindView(R.id.item_work_accept_man)
    ItemView itemWorkAcceptMan;
    @BindView(R.id.item_province)
    ItemView itemProvince;
    @BindView(R.id.item_city)
    ItemView itemCity;
    @BindView(R.id.item_town)
    ItemView itemTown;
    @BindView(R.id.et_item_ex_location)
    EditTextWithDelete etItemExLocation;
    @BindView(R.id.item_risk_level)
    ItemView itemRiskLevel;
    @BindView(R.id.item_voltage_level)
    ItemView itemVoltageLevel;
    @BindView(R.id.item_stop_electronic_type)
    ItemView itemStopElectronicType;
    @BindView(R.id.item_work_man)
    ItemView itemWorkMan;
    @BindView(R.id.item_professional_department)
    ItemView itemProfessionalDepartment;
    @BindView(R.id.item_live_work)
    ItemView itemLiveWork;
    @BindView(R.id.item_grid_risk_level)
    ItemView itemGridRiskLevel;
    @BindView(R.id.item_all_set_work)
    ItemView itemAllSetWork;
    @BindView(R.id.item_affiliated_unit)
    ItemView itemAffiliatedUnit;
    @BindView(R.id.item_report_unit)
    ItemView itemReportUnit;

    /**
     * Shows the selected media in the grid. mSelectList is what validation and upload actually
     * use.
     */
    private GridImageAdapter mAdapter;
    private static final int REQUEST_SELECT = 188;
    /**
     * Starts empty, so isValidate rejects submission until media has been picked. Each accepted
     * picker result replaces the whole list.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * The same cap goes to the adapter, to PictureSelector and to the long-press drag rule in
     * initData.
     */
    private int maxSelectNum = 9;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Each pick in onActivityResult appends to these buffers: name plus a space for display, id
     * plus a comma for submission. Nothing here resets them, so picks add up, and picking the same
     * person twice adds them twice. For example, picking A and then B gives "A B " and "idA,idB,".
     */
    private StringBuffer userNameBuffer;
    private StringBuffer userIdBuffer;
    private StringBuffer userAllSetNameBuffer;
    private StringBuffer userAllSetIdBuffer;
    /**
     * Every request code must be distinct, and different from REQUEST_SELECT, because
     * onActivityResult routes results by this value alone.
     */
    private final int PROGRAM_NAME_REQUEST_CODE = 1;
    private final int PROFESSIONAL_MANAGE_REQUEST_CODE = 2;
    private final int WORK_UNIT_REQUEST_CODE = 3;
    private final int WORK_UNIT_UNIT_REQUEST_CODE = 4;
    private final int BU_ZHI_REQUEST_CODE = 10;
    private final int WORK_ACCEPT_REQUEST_CODE = 11;
    private final int WORK_MANAGE_REQUEST_CODE = 12;
    private final int WORK_REQUEST_CODE = 13;
    private final int WORK_ALL_SET_REQUEST_CODE = 14;

    /**
     * Set only by the time picker. isValidate requires the begin-time item to show a picked value,
     * so the field has been set before any submission.
     */
    private String beginTimeStr;
    private String endTimeStr = "";
    /**
     * locationCityId holds the chosen province's id and is used to query cities. locationTownId
     * holds the chosen city's id and is used to query counties. An empty value means that level
     * has not been picked, and onViewClicked then blocks the next level.
     */
    private String locationCityId = "";
    private String locationTownId = "";
    /**
     * Stays null until getBasicInfo succeeds. Until then getValueList returns null, and openPicker
     * does nothing.
     */
    private List<CreateRepairBean.DictsBean> createRepairBeanDicts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("创建抢修任务");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The buffers are created before any picker can return a result. initData prepares the
        // media grid, and getBasicInfo starts loading the dictionaries that the option pickers
        // depend on.
        userNameBuffer = new StringBuffer();
        userIdBuffer = new StringBuffer();
        userAllSetNameBuffer = new StringBuffer();
        userAllSetIdBuffer = new StringBuffer();
        initData();
        getBasicInfo();
    }

    /**
     * Sets up a 4-column media grid with 8dp spacing, capped at maxSelectNum items. It attaches
     * the drag helper that PictureStyleUtil builds around the adapter and tv_delete_text, and a
     * long-press listener that starts drags.
     */
    private void initData() {
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        PictureStyleUtil style = new PictureStyleUtil(getContext());
        style.getWeChatStyle();
        mItemTouchHelper = style.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setItemLongClickListener((viewHolder, position, v) -> {
            // Both flags are set on every long press, before startDrag, so the helper built from
            // this style sees them for the drag that follows.
            style.needScaleBig = true;
            style.needScaleSmall = true;
            //已选满时，最后一项不拖拽
            int viewHolderPosition = mAdapter.getData().size();
            if (viewHolderPosition != maxSelectNum) {
                mItemTouchHelper.startDrag(viewHolder);
            } else {
                if (viewHolder.getLayoutPosition() != viewHolderPosition - 1) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            }
        });
    }

    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * initData hands it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Opens the gallery for images and video together with compression on. The current
            // adapter data is passed as the preselection, so the returned list is the whole new
            // selection. It allows up to 9 items, at most 1 video, and videos up to 12 seconds.
            // The result arrives in onActivityResult under REQUEST_SELECT.
            PictureSelector.create(RepairTaskActivity.this)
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
                    .forResult(REQUEST_SELECT);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data is ignored, so every field keeps its
        // previous choice.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT:
                    // The returned list replaces mSelectList entirely, not merged with it, because
                    // the picker was opened with the current selection preloaded.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    int videoSize = 0;
                    for (LocalMedia media : mSelectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        // Sizes are added up in bytes across all media, images and video alike.
                        videoSize += media.getSize();
                    }
                    // Integer division truncates to whole megabytes. 42,991,615 bytes gives 40 and
                    // is accepted, while 42,991,616 bytes gives 41 and is rejected.
                    int totalSize = videoSize / 1024 / 1024;
                    if(totalSize > 40){
                        ToastUtils.showLong("文件过大！！！");
                        // On rejection mSelectList goes back to what the grid still shows, so
                        // validation and upload keep using the previous selection.
                        mSelectList = mAdapter.getData();
                        return;
                    }
                    mAdapter.setList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                case PROGRAM_NAME_REQUEST_CODE:
                    // The display name becomes the item text, and the id is stored as the right
                    // TextView's hint. A TextView only shows its hint while its text is empty, so
                    // the id stays hidden. createRepairTask reads it back as the value it sends.
                    ProgramNameBean.ItemsBean bean = (ProgramNameBean.ItemsBean) data.getSerializableExtra("projectBean");
                    if (bean != null) {
                        itemProgramName.setTvRight(bean.getProjectName());
                        itemProgramName.getRightTextView().setHint(bean.getId());
                    }
                    break;
                case PROFESSIONAL_MANAGE_REQUEST_CODE:
                    // The three unit pickers all return the same "unitBean" extra. Only the
                    // request code tells which item receives it.
                    ChooseUserUnitBean professinalManageBean = (ChooseUserUnitBean) data.getSerializableExtra("unitBean");
                    if (professinalManageBean != null) {
                        itemProfessionalDepartment.setTvRight(professinalManageBean.getText());
                        itemProfessionalDepartment.getRightTextView().setHint(professinalManageBean.getId());
                    }
                    break;
                case WORK_UNIT_REQUEST_CODE:
                    ChooseUserUnitBean unitBean = (ChooseUserUnitBean) data.getSerializableExtra("unitBean");
                    if (unitBean != null) {
                        itemWorkUnit.setTvRight(unitBean.getText());
                        itemWorkUnit.getRightTextView().setHint(unitBean.getId());
                    }
                    break;
                case WORK_UNIT_UNIT_REQUEST_CODE:
                    // This code fills the work-part item, whose hint is sent as workingGroupId.
                    ChooseUserUnitBean unitBean1 = (ChooseUserUnitBean) data.getSerializableExtra("unitBean");
                    if (unitBean1 != null) {
                        itemWorkPart.setTvRight(unitBean1.getText());
                        itemWorkPart.getRightTextView().setHint(unitBean1.getId());
                    }
                    break;
                case BU_ZHI_REQUEST_CODE:
                    // The user pickers return a "bean" extra, and each request code picks which
                    // single-person item it fills.
                    SearchUserBean.ItemsBean zhipaiBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (zhipaiBean != null) {
                        itemWorkSettingMan.setTvRight(zhipaiBean.getFullName());
                        itemWorkSettingMan.getRightTextView().setHint(zhipaiBean.getId());
                    }
                    break;
                case WORK_ACCEPT_REQUEST_CODE:
                    SearchUserBean.ItemsBean workAcceptBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (workAcceptBean != null) {
                        itemWorkAcceptMan.setTvRight(workAcceptBean.getFullName());
                        itemWorkAcceptMan.getRightTextView().setHint(workAcceptBean.getId());
                    }
                    break;
                case WORK_MANAGE_REQUEST_CODE:
                    SearchUserBean.ItemsBean workManageBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (workManageBean != null) {
                        // The display joins the name and phone with no separator. Only the id goes
                        // into the hint.
                        itemWorkManageMan.setTvRight(workManageBean.getFullName() + workManageBean.getPhone());
                        itemWorkManageMan.getRightTextView().setHint(workManageBean.getId());
                    }
                    break;
                case WORK_REQUEST_CODE:
                    SearchUserBean.ItemsBean workBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (workBean != null) {
                        // The work-people item shows the whole accumulated buffer, and its hint
                        // holds the comma-joined ids. The hint is not what is sent, though: the
                        // submit code reads userIdBuffer directly.
                        userNameBuffer.append(workBean.getFullName()).append(" ");
                        userIdBuffer.append(workBean.getId()).append(",");
                        itemWorkMan.setTvRight(userNameBuffer.toString());
                        itemWorkMan.getRightTextView().setHint(userIdBuffer.toString());
                    }
                    break;
                case WORK_ALL_SET_REQUEST_CODE:
                    // Same accumulation as the work-people case, for the on-site people sent as
                    // enterPeopleId.
                    SearchUserBean.ItemsBean workAllSetBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (workAllSetBean != null) {
                        userAllSetNameBuffer.append(workAllSetBean.getFullName()).append(" ");
                        userAllSetIdBuffer.append(workAllSetBean.getId()).append(",");
                        itemAllSetWork.setTvRight(userAllSetNameBuffer.toString());
                        itemAllSetWork.getRightTextView().setHint(userAllSetIdBuffer.toString());
                    }
                    break;
            }
        }
    }

    /**
     * ButterKnife routes clicks on every listed id here. Unit and user choices open another
     * activity for a result. Dictionary fields open an option picker, time fields open a time
     * picker, and location fields load their list from the server first.
     */
    @OnClick({R.id.item_program_name, R.id.item_work_unit, R.id.item_work_part,
            R.id.item_work_setting_man, R.id.item_work_begin_time,R.id.item_all_set_work,
            R.id.item_work_end_time, R.id.item_work_accept_man, R.id.item_work_man,
            R.id.item_work_manage_man, R.id.item_province, R.id.item_city,
            R.id.item_town, R.id.item_risk_level, R.id.item_voltage_level,
            R.id.item_stop_electronic_type, R.id.item_professional_department,
            R.id.item_live_work,R.id.item_nature_operation,R.id.item_grid_risk_level,
            R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_program_name:
                // The project choice is not checked by isValidate, so its hint is sent in whatever
                // state it is in.
                startActivityForResult(new Intent(this, ProgramNameActivity.class), PROGRAM_NAME_REQUEST_CODE);
                break;
            case R.id.item_work_unit:
                // Most unit and user pickers get "needCheck" set to true. The work-part picker is
                // opened without it, and the manager picker gets "checkType" instead.
                startActivityForResult(new Intent(this, UnitSelectActivity.class).putExtra("needCheck", true), WORK_UNIT_REQUEST_CODE);
                break;
            case R.id.item_work_part:
                startActivityForResult(new Intent(this, UnitSelectActivity.class), WORK_UNIT_UNIT_REQUEST_CODE);
                break;
            case R.id.item_work_setting_man:
                startActivityForResult(new Intent(this, SearchUserActivity.class).putExtra("needCheck", true), BU_ZHI_REQUEST_CODE);
                break;
            case R.id.item_work_begin_time:
                // The title is what tells openPickerTime which time field to store: a title
                // containing "开始" writes beginTimeStr, and anything else writes endTimeStr.
                openPickerTime("开始时间", itemWorkBeginTime);
                break;
            case R.id.item_work_end_time:
                openPickerTime("结束时间", itemWorkEndTime);
                break;
            case R.id.item_work_accept_man:
                startActivityForResult(new Intent(this, SearchUserActivity.class).putExtra("needCheck", true), WORK_ACCEPT_REQUEST_CODE);
                break;
            case R.id.item_work_man:
                startActivityForResult(new Intent(this, SearchUserActivity.class).putExtra("needCheck", true), WORK_REQUEST_CODE);
                break;
            case R.id.item_work_manage_man:
                startActivityForResult(new Intent(this, SearchUserActivity.class).putExtra("checkType","1"), WORK_MANAGE_REQUEST_CODE);
                break;
            case R.id.item_province:
                getLocationInfo(0);
                break;
            case R.id.item_city:
                // locationCityId is only set once a province has been picked in openLocationPicker, so
                // cities cannot be loaded before that.
                if(TextUtils.isEmpty(locationCityId)){
                    ToastUtils.showLong("请先选择省");
                    return;
                }
                getLocationInfo(1);
                break;
            case R.id.item_town:
                // locationTownId is set only by a city pick and cleared by a new province pick, so
                // counties can load only after a city has been chosen under the current province.
                if(TextUtils.isEmpty(locationTownId)){
                    ToastUtils.showLong("请先选择市");
                    return;
                }
                getLocationInfo(2);
                break;
            case R.id.item_nature_operation:
                // The key must match a dictionary name sent by the server. If the dictionaries
                // have not loaded or the name is absent, getValueList returns null and no picker
                // opens.
                openPicker(getValueList("workType"), "作业性质", itemNatureOperation);
                break;
            case R.id.item_risk_level:
                openPicker(getValueList("riskLevel"), "作业风险等级", itemRiskLevel);
                break;
            case R.id.item_grid_risk_level:
                openPicker(getValueList("powerGridRisk"), "电网风险等级", itemGridRiskLevel);
                break;
            case R.id.item_voltage_level:
                openPicker(getValueList("voltageLevel"), "停电作业", itemVoltageLevel);
                break;
            case R.id.item_stop_electronic_type:
                openPicker(getValueList("powerCut"), "是否停电作业", itemStopElectronicType);
                break;
            case R.id.item_professional_department:
                startActivityForResult(new Intent(this, UnitSelectActivity.class)
                        .putExtra("needCheck", true), PROFESSIONAL_MANAGE_REQUEST_CODE);
                break;
            case R.id.item_live_work:
                openPicker(getValueList("liveWorkFlg"), "是否带电作业", itemLiveWork);
                break;
            case R.id.item_all_set_work:
                startActivityForResult(new Intent(this, SearchUserActivity.class)
                        .putExtra("needCheck", true), WORK_ALL_SET_REQUEST_CODE);
                break;
            case R.id.btn_commit:
                // Nothing is sent unless every required field passes. createRepairTask then shows
                // the progress dialog, which stays up across both requests.
                if (isValidate()) {
                    createRepairTask();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Scans the dictionaries in order and returns the values of the first one whose name matches
     * exactly.
     */
    private List<CreateRepairBean.DictsBean.ValuesBean> getValueList(String name) {
        // Null here means getBasicInfo has not succeeded yet.
        if (createRepairBeanDicts == null) {
            return null;
        }
        for (int i = 0; i < createRepairBeanDicts.size(); i++) {
            if (createRepairBeanDicts.get(i).getName().equals(name)) {
                return createRepairBeanDicts.get(i).getValues();
            }
        }
        return null;
    }

    /**
     * Loads the dictionaries and the unit names for the form. The progress dialog shown first is
     * dismissed on every path: the status failure, a network error and any server response.
     */
    private void getBasicInfo() {
        showProgress();
        EasyHttp.post("http://service.example:80/rmcp-service-app/api/repairWork/dictsInfo/" + userPrefs.getUserId());
        // Any nonzero status from CheckUtil aborts before a request is made.
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }

        // The URL goes through IscpUtil.IscpQueryURL before the request is built. Read, write and
        // connect timeouts are all 10 seconds.
        PostRequest request = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/repairWork/dictsInfo/" + userPrefs.getUserId()))
                .readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .connectTimeout(10 * 1000);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissDialog();
                showError("网络延迟，请重试！！！");
            }

            @Override
            public void onSuccess(String response) {
                dismissDialog();
                // The response is read field by field as strings. Only the literal "true" in
                // successful counts as success.
                String successful = JsonUtil.getFieldValue(response, "successful");
                String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                if (TextUtils.equals(successful, "true")) {
                    CreateRepairBean createRepairBean = JsonUtil.parseJsonToBean(resultValue, CreateRepairBean.class);
                    if (createRepairBean != null) {
                        List<CreateRepairBean.ItemsBean> items = createRepairBean.getItems();
                        if (items != null && !items.isEmpty()) {
                            // Only the first item is used, to fill the affiliated-unit and
                            // report-unit items. An empty or missing list leaves them unchanged,
                            // but the dictionaries are still stored.
                            CreateRepairBean.ItemsBean itemsBean = items.get(0);
                            itemAffiliatedUnit.setTvRight(itemsBean.getBuildUnitName());
                            itemReportUnit.setTvRight(itemsBean.getReportUnit());
                        }
                        // Once this is set, the option pickers in onViewClicked can open.
                        createRepairBeanDicts = createRepairBean.getDicts();
                    }
                } else {
                    // A server-side failure shows the hint and closes the screen. A network error
                    // only shows an error and keeps the screen open with no dictionaries.
                    dismissDialog();
                    toast(resultHint);
                    finish();
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Each open recomputes the range from the current moment to one month ahead. All six fields
     * are enabled: year, month, day, hour, minute and second.
     */
    private void openPickerTime(String title, ItemView item) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        // The same formatted string is stored and displayed. Which variable it goes to depends
        // only on the title text passed in.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (title.contains("开始")) {
                beginTimeStr = DateUtil.dateToStr(date, 12);
            } else {
                endTimeStr = DateUtil.dateToStr(date, 12);
            }
            item.setTvRight(DateUtil.dateToStr(date, 12));
        }).setRangDate(start, end)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.setTitleText(title);
        pvTime.show();
    }

    private void openPicker(List<CreateRepairBean.DictsBean.ValuesBean> list, String title, ItemView item) {
        // A null list, whether the dictionaries are not loaded or the key is unknown, returns
        // without showing anything.
        if (list == null) {
            return;
        }
        // options1 is the index of the chosen entry in list. Its text is displayed and its value
        // is stored as the hint, which the submit code sends.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            item.setTvRight(list.get(options1).getText());
            item.getRightTextView().setHint(list.get(options1).getValue());
        }).build();

        pvOptions.setTitleText(title);
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Checks run in a fixed order. The first failure shows its message and returns false, so the
     * user sees one problem at a time. A choice item still showing exactly "请选择" counts as unset,
     * so openLocationPicker resets items to that same text to force a new choice.
     */
    private boolean isValidate() {
        if (TextUtils.equals("请选择", itemNatureOperation.getTvRight())) {
            toast("请选择作业性质");
            return false;
        }
        if (TextUtils.equals("请选择", itemLiveWork.getTvRight())) {
            toast("请选择是否带电作业");
            return false;
        }
        if (TextUtils.equals("请选择", itemRiskLevel.getTvRight())) {
            toast("请选择作业风险等级");
            return false;
        }
        if (TextUtils.equals("请选择", itemGridRiskLevel.getTvRight())) {
            toast("请选择电网风险等级");
            return false;
        }
        if (TextUtils.equals("请选择", itemVoltageLevel.getTvRight())) {
            toast("请选择电压等级");
            return false;
        }
        if (TextUtils.equals("请选择", itemStopElectronicType.getTvRight())) {
            toast("请选择停电类型");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkUnit.getTvRight())) {
            toast("请选择作业单位");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkPart.getTvRight())) {
            toast("请选择作业班组");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkBeginTime.getTvRight())) {
            toast("请选择作业开始时间");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkEndTime.getTvRight())) {
            toast("请选择作业结束时间");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkAcceptMan.getTvRight())) {
            toast("请选择许可人");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkManageMan.getTvRight())) {
            toast("请选择工作负责人姓名及电话号码");
            return false;
        }
        if (TextUtils.equals("请选择", itemWorkMan.getTvRight())) {
            toast("请选择作业人员");
            return false;
        }
        if (TextUtils.equals("请选择", itemProvince.getTvRight())) {
            toast("请先选择省份");
            return false;
        }
        if (TextUtils.equals("请选择", itemCity.getTvRight())) {
            toast("请先选择市");
            return false;
        }
        if (TextUtils.equals("请选择", itemTown.getTvRight())) {
            toast("请先选择县");
            return false;
        }
        // From here the free-text fields are checked after trimming, so input made only of spaces
        // counts as empty.
        if (TextUtils.isEmpty(etItemExLocation.getText().toString().trim())) {
            toast("请填写参照地点");
            return false;
        }
        if (TextUtils.equals("", etLocation.getText().toString().trim())) {
            toast("请填写变电站/线路");
            return false;
        }
        if (TextUtils.equals("", etWorkCount.getText().toString().trim())) {
            toast("请填写作业人数");
            return false;
        }
        if (TextUtils.equals("", etWorkLocation.getText().toString().trim())) {
            toast("请填写抢修地点");
            return false;
        }
        if (TextUtils.equals("", etWorkContent.getText().toString().trim())) {
            toast("请填写抢修内容");
            return false;
        }
        if (TextUtils.equals("", etWorkDangerousContent.getText().toString().trim())) {
            toast("请填写危险点分析");
            return false;
        }
        // The test looks for the displayed label inside a fixed string. For example, a risk level
        // of "二级" is found in the first string, and a grid risk of "五级" is found in the second;
        // either one makes safety measures required. Labels found in neither string skip this
        // check.
        if (("三级二级一级".contains(itemRiskLevel.getTvRight()) ||
                "五级四级三级二级一级".contains(itemGridRiskLevel.getTvRight()))) {
            if (TextUtils.equals("", etSafePart.getText().toString().trim())) {
                toast("请填写安全措施");
                return false;
            }
        }

        // Under the same label test, at least one on-site person must also have been picked.
        if (("三级二级一级".contains(itemRiskLevel.getTvRight()) ||
                "五级四级三级二级一级".contains(itemGridRiskLevel.getTvRight()))) {
            if (TextUtils.equals("请选择", itemAllSetWork.getTvRight())) {
                toast("请填写到岗到位人员");
                return false;
            }
        }
        // At least one image or video must be attached.
        if (mSelectList.size() == 0) {
            toast("请选择图片");
            return false;
        }

        return true;
    }

    /**
     * Sends every form field as JSON to checkRepairWork. Only a successful answer leads to
     * saveRepairTask, which submits the real create request with the media. The progress dialog
     * stays visible between the two requests.
     */
    private void createRepairTask() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        // A random UUID with its dashes removed, 32 hex characters. saveRepairTask generates a
        // separate one, so the two requests do not carry the same workPlanId.
        params.put("workPlanId", (UUID.randomUUID()).toString().replace("-", ""));
        params.put("userId", userPrefs.getUserId());
        params.put("beginTime", beginTimeStr);
        params.put("endTime", endTimeStr);
        // The ids come from the hints set by the pickers. Appending "" turns the CharSequence hint
        // into a String.
        params.put("workType", itemNatureOperation.getRightTextView().getHint() + "");
        params.put("liveWorkFlg", itemLiveWork.getRightTextView().getHint() + "");
        params.put("riskLevel", itemRiskLevel.getRightTextView().getHint() + "");
        params.put("powerGridRisk", itemGridRiskLevel.getRightTextView().getHint() + "");
        params.put("voltageLevel", itemVoltageLevel.getRightTextView().getHint() + "");
        params.put("powerCut", itemStopElectronicType.getRightTextView().getHint() + "");
        params.put("substationName", etLocation.getText().toString().trim());
        params.put("projectId", itemProgramName.getRightTextView().getHint() + "");
        params.put("manageDepart", itemProfessionalDepartment.getRightTextView().getHint() + "");
        params.put("workUnit", itemWorkUnit.getRightTextView().getHint() + "");
        params.put("workingGroupId", itemWorkPart.getRightTextView().getHint() + "");
        params.put("arrangerId", itemWorkSettingMan.getRightTextView().getHint() + "");
        params.put("licensorsId", itemWorkAcceptMan.getRightTextView().getHint() + "");
        params.put("workPeopleNum", etWorkCount.getText().toString().trim());
        params.put("workManagerId", itemWorkManageMan.getRightTextView().getHint() + "");
        params.put("type", "19");
        // Strips the trailing comma the buffer always ends with after a pick: "idA,idB," becomes
        // "idA,idB". An empty buffer is sent as an empty string.
        String workPeoId = userIdBuffer.toString();
        if (workPeoId.endsWith(",")) {
            params.put("workPeopleId", workPeoId.substring(0, workPeoId.length() - 1));
        } else {
            params.put("workPeopleId", workPeoId);
        }
        String intoPeoId = userAllSetIdBuffer.toString();
        if (intoPeoId.endsWith(",")) {
            params.put("enterPeopleId", intoPeoId.substring(0, intoPeoId.length() - 1));
        } else {
            params.put("enterPeopleId", intoPeoId);
        }
        params.put("workPlace", etWorkLocation.getText().toString().trim());
        params.put("workContent", etWorkContent.getText().toString().trim());
        params.put("dangerousPoints", etWorkDangerousContent.getText().toString().trim());
        params.put("controlMeasures", etSafePart.getText().toString().trim());

        JSONObject jsonObject = new JSONObject(params);
        String jsonStr = jsonObject.toString();

        // Builds the JSON body with the UTF-8 content type before the connection status is
        // checked.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // The request runs on the IO scheduler, and its callbacks are delivered on the main thread
        // so they can update the dialog and show toasts.
        HttpClient.getApi(Api.class)
                .checkRepairWork(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyHttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyHttpResult<String> result) {
                        // On success the dialog is left open, because saveRepairTask continues the
                        // submission and dismisses it in its own callbacks.
                        if(result.successful){
                            saveRepairTask();
                        }else{
                            dismissDialog();
                            toast(result.resultHint);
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
    }

    /**
     * Builds a multipart form with one "files" part per selected media item plus the same text
     * fields as the check request, then posts it to createRepairTask.
     */
    private void saveRepairTask() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType imageType = MediaType.parse("multipart/form-data");
        builder.setType(MultipartBody.FORM);
        boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // The upload path is chosen per item. A compressed item uses its compressed file.
        // Otherwise, below Android Q the original path is used, and on Q or later the copy
        // requested by isAndroidQTransform(true) is used.
        for (LocalMedia media : mSelectList) {
            String path;
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (!isAndroidQ) {
                path = media.getPath();
            } else {
                path = media.getAndroidQToPath();
            }
            File file = new File(path);
            // Each part refers to the file on disk, so the file must still exist when the request
            // is sent.
            RequestBody body = RequestBody.create(imageType, file);
            builder.addFormDataPart("files", file.getName(), body);
        }
        // A fresh id, independent of the one sent by createRepairTask.
        builder.addFormDataPart("workPlanId", (UUID.randomUUID()).toString().replace("-", ""));
        builder.addFormDataPart("userId", userPrefs.getUserId());
        builder.addFormDataPart("beginTime", beginTimeStr);
        builder.addFormDataPart("endTime", endTimeStr);
        builder.addFormDataPart("workType", itemNatureOperation.getRightTextView().getHint() + "");
        builder.addFormDataPart("liveWorkFlg", itemLiveWork.getRightTextView().getHint() + "");
        builder.addFormDataPart("riskLevel", itemRiskLevel.getRightTextView().getHint() + "");
        builder.addFormDataPart("powerGridRisk", itemGridRiskLevel.getRightTextView().getHint() + "");
        builder.addFormDataPart("voltageLevel", itemVoltageLevel.getRightTextView().getHint() + "");
        builder.addFormDataPart("powerCut", itemStopElectronicType.getRightTextView().getHint() + "");
        builder.addFormDataPart("substationName", etLocation.getText().toString().trim());
        builder.addFormDataPart("projectId", itemProgramName.getRightTextView().getHint() + "");
        builder.addFormDataPart("manageDepart", itemProfessionalDepartment.getRightTextView().getHint() + "");
        builder.addFormDataPart("workUnit", itemWorkUnit.getRightTextView().getHint() + "");
        builder.addFormDataPart("workingGroupId", itemWorkPart.getRightTextView().getHint() + "");
        builder.addFormDataPart("arrangerId", itemWorkSettingMan.getRightTextView().getHint() + "");
        builder.addFormDataPart("licensorsId", itemWorkAcceptMan.getRightTextView().getHint() + "");
        builder.addFormDataPart("workPeopleNum", etWorkCount.getText().toString().trim());
        builder.addFormDataPart("workManagerId", itemWorkManageMan.getRightTextView().getHint() + "");
        builder.addFormDataPart("type", "19");
        String workPeoId = userIdBuffer.toString();
        if (workPeoId.endsWith(",")) {
            builder.addFormDataPart("workPeopleId", workPeoId.substring(0, workPeoId.length() - 1));
        } else {
            builder.addFormDataPart("workPeopleId", workPeoId);
        }
        String intoPeoId = userAllSetIdBuffer.toString();
        if (intoPeoId.endsWith(",")) {
            builder.addFormDataPart("enterPeopleId", intoPeoId.substring(0, intoPeoId.length() - 1));
        } else {
            builder.addFormDataPart("enterPeopleId", intoPeoId);
        }
        builder.addFormDataPart("workPlace", etWorkLocation.getText().toString().trim());
        builder.addFormDataPart("workContent", etWorkContent.getText().toString().trim());
        builder.addFormDataPart("dangerousPoints", etWorkDangerousContent.getText().toString().trim());
        builder.addFormDataPart("controlMeasures", etSafePart.getText().toString().trim());
        // The status is checked only after the whole form has been built. A failure dismisses the
        // dialog left open by createRepairTask.
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }

        HttpClient.getApi(Api.class)
                .createRepairTask(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyHttpResult<CreateRepairTaskBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyHttpResult<CreateRepairTaskBean> createRepairTaskBeanMyHttpResult) {
                        // On success the screen closes. On failure the server hint is shown and
                        // the form stays filled, so the user can submit again.
                        dismissDialog();
                        if(createRepairTaskBeanMyHttpResult.successful){
                            toast("创建成功");
                            finish();
                        }else{
                            toast(createRepairTaskBeanMyHttpResult.resultHint);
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
    }

    /**
     * Loads one level of the location hierarchy and opens a picker for it. The same level decides
     * which item view the result fills.
     */
    private void getLocationInfo(int level) {
        showProgress();
        GetRequest getRequest = null;
        switch (level) {
            case 0:
                getRequest = EasyHttp.get("http://service.example:80/rmcp-service-app/api/repairWork/getProvinceInfo");
                break;
            case 1:
                getRequest = EasyHttp.get("http://service.example:80/rmcp-service-app/api/repairWork/getCityInfo/" + locationCityId);
                break;
            case 2:
                getRequest = EasyHttp.get("http://service.example:80/rmcp-service-app/api/repairWork/getDistrictAndCountyInfo/" + locationTownId);
                break;
            default:
                break;
        }
        // Any nonzero status aborts before a request is sent and dismisses the dialog just shown.
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // level picks what is loaded: 0 loads provinces, 1 loads the cities under locationCityId, 2
        // loads the districts and counties under locationTownId. Any other level leaves getRequest
        // null.
        switch (level) {
            case 0:
                getRequest = EasyHttp.get(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/repairWork/getProvinceInfo"));
                break;
            case 1:
                getRequest = EasyHttp.get(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/repairWork/getCityInfo/" + locationCityId));
                break;
            case 2:
                getRequest = EasyHttp.get(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/repairWork/getDistrictAndCountyInfo/" + locationTownId));
                break;
            default:
                break;
        }

        // All three timeouts are 10 seconds, the same as in getBasicInfo.
        getRequest.readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .connectTimeout(10 * 1000)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissDialog();
                        showError("服务器异常，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissDialog();
                        String successful = JsonUtil.getFieldValue(response, "successful");
                        String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                        String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                        if (TextUtils.equals(successful, "true")) {
                            // The list is inside the "items" field of resultValue. The TypeToken
                            // carries the generic element type that Gson needs to parse a List.
                            List<LocationTextBean.ItemsBean> items = JsonUtil.parseJsonToList(JsonUtil.getFieldValue(resultValue, "items"),
                                    new TypeToken<List<LocationTextBean.ItemsBean>>() {
                                    }.getType());
                            switch (level) {
                                case 0:
                                    openLocationPicker(items, "选择", itemProvince, 0);
                                    break;
                                case 1:
                                    openLocationPicker(items, "选择", itemCity, 1);
                                    break;
                                case 2:
                                    openLocationPicker(items, "选择", itemTown, 2);
                                    break;
                                default:
                                    break;

                            }
                        } else {
                            toast(resultHint);
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Writes the chosen text and id into the item. A province pick stores its id for the city
     * query, clears the county query id and resets the city and county items. A city pick stores
     * its id for the county query.
     */
    private void openLocationPicker(List<LocationTextBean.ItemsBean> list, String title, ItemView item, int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            item.setTvRight(list.get(options1).text);
            item.getRightTextView().setHint(list.get(options1).value);
            // 选中省后记录用于查询市的id，选中市后记录用于查询县的id
            switch (type) {
                case 0:
                    locationCityId = list.get(options1).value;
                    locationTownId = "";
                    // The reset puts back the exact placeholder that isValidate compares against,
                    // so city and county must be chosen again under the new province.
                    itemCity.setTvRight("请选择");
                    itemCity.getRightTextView().setHint("");
                    itemTown.setTvRight("请选择");
                    itemTown.getRightTextView().setHint("");

                    break;
                case 1:
                    // Only the county query id changes here. The county item keeps whatever it
                    // showed before.
                    locationTownId = list.get(options1).value;

                    break;
                default:
                    break;
            }
        }).build();

        pvOptions.setTitleText(title);
        pvOptions.setPicker(list);
        pvOptions.show();
    }
}
