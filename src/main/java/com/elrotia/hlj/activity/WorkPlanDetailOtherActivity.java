/*
 * Shows one work plan's details to the on-site role named by the "userType" extra, and opens that
 * role's sign-in, in-progress photo and sign-out screens plus related screens. onCreate labels the
 * three action buttons for the role and wires the detail list. onResume fetches the plan by
 * "workPlanId" each time the screen comes back to the foreground, so changes made in the launched
 * screens show up. A successful fetch stores the first returned item in workPlanBean, and initData
 * turns it into label/value rows whose fixed positions the item click handler relies on for
 * navigation and dialing.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.WorkDetailBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.WorkDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanDetailOtherActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_work_plan_detail)
    RecyclerView rvWorkPlanDetail;
    /**
     * Role code from the "userType" extra; only "3", "4" and "2" get button labels here and upload
     * type codes in onViewClicked.
     */
    private String workType;
    /**
     * Plan id from the intent, sent with every detail request and forwarded to each launched
     * screen.
     */
    private String workPlanId;
    @BindView(R.id.tv_work_left)
    TextView tvWorkLeft;
    @BindView(R.id.tv_work_middle)
    TextView tvWorkMiddle;
    @BindView(R.id.tv_work_right)
    TextView tvWorkRight;
    @BindView(R.id.tv_work_create_anti)
    TextView tvWorkCreateAnti;
    @BindView(R.id.tv_change_people)
    TextView tvChangePeople;

    /**
     * Row list rebuilt by initData; it is cleared first so repeated fetches from onResume do not
     * append duplicate rows.
     */
    private List<ItemWorkDetailBean> mList = new ArrayList<>();
    private WorkDetailAdapter mAdapter = new WorkDetailAdapter(R.layout.item_work_detail_item);
    /**
     * First item of the latest successful response; null until one arrives, so the change-people
     * click checks it before use.
     */
    private WorkDetailBean.ItemsBean workPlanBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan_detail_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("作业计划详情");
        toolbar.setNavigationOnClickListener(view -> finish());

        workType = getIntent().getStringExtra("userType");
        workPlanId = getIntent().getStringExtra("workPlanId");
        //绑定页面控件文字显示
        switch (workType) {

            case "3":
                //到位人员
                tvWorkLeft.setText("签到入场");
                tvWorkMiddle.setText("作业中照片");
                tvWorkRight.setText("签到离场");
                // Only role "3" makes the change-people button visible here.
                tvChangePeople.setVisibility(View.VISIBLE);
                break;
            case "4":
                //监理
                tvWorkLeft.setText("监理签到入场");
                tvWorkMiddle.setText("作业中照片");
                tvWorkRight.setText("监理签到离场");
                break;
            case "2":
                //督查
                tvWorkLeft.setText("督查签到入场");
                tvWorkMiddle.setText("作业中照片");
                tvWorkRight.setText("督查签到离场");
                break;
        }


        rvWorkPlanDetail.setLayoutManager(new LinearLayoutManager(this));
        rvWorkPlanDetail.setAdapter(mAdapter);

        // Positions follow the fixed row order built in initData, counting from the owning-unit
        // row at 0: index 2 is the work place row (the only one added with true) and index 14 is
        // the manager phone row. Adding a row before either one shifts these indexes and breaks
        // both actions.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 2:
                        //跳转导航
                        navigation(workPlanBean);
                        break;
                    case 14:
                        //拨打电话
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        // The number comes from the fetched plan rather than the row text;
                        // ACTION_DIAL only pre-fills the dialer and does not place the call.
                        dialIntent.setData(Uri.parse("tel:" + workPlanBean.getWorkPlan().getWorkManagePhone()));
                        startActivity(dialIntent);
                        break;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the details after returning from the
        // upload or change-person screens.
        initWorkDetails(workPlanId);
    }

    @OnClick({R.id.tv_work_left, R.id.tv_work_middle, R.id.tv_work_right, R.id.tv_work_create_anti, R.id.tv_change_people, R.id.tv_check_pic})
    public void onViewClicked(View view) {
        // These stay empty for any other role, so the upload screens would then get a bare title
        // suffix and an empty type.
        String title = "";
        String beforeType = "";
        String midType = "";
        String endType = "";
        // Each role maps to three upload type codes for before, during and after the work; for
        // example role "4" sends "12", "13" and "17".
        switch (workType) {
            case "3":
                //到位人员
                title = "到位人员";
                beforeType = "9";
                midType = "10";
                endType = "11";
                break;
            case "4":
                //监理
                title = "监理人员";
                beforeType = "12";
                midType = "13";
                endType = "17";
                break;
            case "2":
                //督查
                title = "督查人员";
                beforeType = "6";
                midType = "7";
                endType = "8";
                break;
        }
        switch (view.getId()) {
            // The three upload buttons open the same upload screen with uploadGPS true and GPSType
            // set to the role; they differ only in title and type code.
            case R.id.tv_work_left:
                //开始签到入场
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, WorkManageUploadPicActivity.class)
                        .putExtra("titleName", title + "签到入场")
                        .putExtra("uploadGPS", true)
                        .putExtra("GPSType", workType)
                        .putExtra("type", beforeType)
                        .putExtra("workPlanId", workPlanId));
                break;
            case R.id.tv_work_middle:
                //作业中照片上传界面
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, WorkManageUploadPicActivity.class)
                        .putExtra("titleName", "作业中照片")
                        .putExtra("uploadGPS", true)
                        .putExtra("type", midType)
                        .putExtra("GPSType", workType)
                        .putExtra("workPlanId", workPlanId));
                break;
            case R.id.tv_work_right:
                //签到离场
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, WorkManageUploadPicActivity.class)
                        .putExtra("titleName", title + "签到离场")
                        .putExtra("uploadGPS", true)
                        .putExtra("GPSType", workType)
                        .putExtra("type", endType)
                        .putExtra("workPlanId", workPlanId));
                break;

            case R.id.tv_work_create_anti:
                //创建反违章记录
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, CreateAntiViolationActivity.class)
                        .putExtra("bean", workPlanBean)
                        .putExtra("type", "2"));
                break;
            case R.id.tv_change_people:
                // getWorkPlan is called on workPlanBean below, so before the first successful
                // fetch this click does nothing.
                if (workPlanBean == null) {
                    break;
                }
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, ChangePersonInPlaceActivity.class)
                        .putExtra("workPlanId", workPlanId)
                        .putExtra("enterId", workPlanBean.getWorkPlan().getEnterPeopleId()));
                break;
            case R.id.tv_check_pic:
                startActivity(new Intent(WorkPlanDetailOtherActivity.this, PictureEchoActivity.class)
                        .putExtra("workPlanId", workPlanId));
                break;
        }
    }

    /**
     * 获取作业计划详情
     *
     * @param workPlanId
     */
    private void initWorkDetails(String workPlanId) {
        // The progress dialog is dismissed on each exit path: the failed connection check, the
        // error callback and the success callback.
        showProgress();
        String url = "http://hlj-service.example:80/rmcp-service-app/api/appInterface/getinformation";
        EasyHttp.post(url);
        // A non-zero status from CheckUtil ends the method before any request is built.
        int errorStatus = CheckUtil.checkStatus();
        if (errorStatus != 0) {
            dismissDialog();
            toast("连接错误");
            return;
        }


        // The URL goes through IscpUtil.IscpQueryURL before posting, and the query type is always
        // "day".
        PostRequest getWorkRequest = new PostRequest(IscpUtil.IscpQueryURL(url))
                .params("workPlanId", workPlanId)
                .params("type", "day");
        getWorkRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {
                dismissDialog();
                toast("服务器无法响应，请稍后再试");

            }

            @Override
            public void onSuccess(String response) {
                dismissDialog();
                // Read before the success check so it can be passed to showError when the call
                // fails.
                String resultHint = JsonUtil.getFieldValue(response, "resultHint");

                // Only the exact text "true" counts as success; any other value goes to showError.
                boolean isOK = TextUtils.equals(JsonUtil.getFieldValue(response, "successful"),
                        "true");
                if (isOK) {
                    WorkDetailBean workDetail = JsonUtil.parseJsonToBean(JsonUtil.getFieldValue(response, "resultValue"), WorkDetailBean.class);
                    List<WorkDetailBean.ItemsBean> workDetailItems = workDetail.getItems();
                    // A null or empty item list leaves workPlanBean and the rows as they were, so
                    // the last loaded plan stays on screen.
                    if (workDetailItems != null && !workDetailItems.isEmpty()) {
                        WorkDetailBean.ItemsBean bean = workDetailItems.get(0);
                        workPlanBean = bean;
                        initData();
                    }
                } else {
                    showError(resultHint);
                }

            }

        });
    }

    private void initData() {
        mList.clear();
        // Runs only after workPlanBean has been set from a non-empty response.
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workPlanBean.getWorkPlan();
        List<WorkDetailBean.ItemsBean.PUIDBean> cameraList = workPlanBean.getCameraList();
        // Appending "" turns a null getter result into the text "null"; the actual end time,
        // present people and temporary reason rows pass their values through unchanged.
        mList.add(new ItemWorkDetailBean("所属单位：", workPlan.getBuildUnitName() + "", false));
        mList.add(new ItemWorkDetailBean("作业单位：", workPlan.getWorkUnit() + "", false));
        mList.add(new ItemWorkDetailBean("作业地点：", workPlan.getWorkPlace() + "", true));
        mList.add(new ItemWorkDetailBean("周作业内容：", workPlan.getWorkContent() + "", false));
        mList.add(new ItemWorkDetailBean("日作业内容：", workPlan.getTodayWorkContent() + "", false));
        mList.add(new ItemWorkDetailBean("危险点分析：", workPlan.getDangerousPoints() + "", false));
        mList.add(new ItemWorkDetailBean("作业性质：", workPlan.getWorkType() + "", false));
        mList.add(new ItemWorkDetailBean("作业风险等级：", workPlan.getRiskLevel() + "", false));
        mList.add(new ItemWorkDetailBean("电网风险等级：", workPlan.getPowerGridRisk() + "", false));
        mList.add(new ItemWorkDetailBean("作业计划开始时间：", workPlan.getBeginTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业实际开始时间：", workPlan.getActualStartTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业计划结束时间：", workPlan.getEndTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业实际结束时间：", workPlan.getActualEndTime(), false));

        mList.add(new ItemWorkDetailBean("现场负责人：", workPlan.getWorkManageName() + "", false));
        mList.add(new ItemWorkDetailBean("负责人联系方式：", workPlan.getWorkManagePhone() + "", false));
        mList.add(new ItemWorkDetailBean("到岗到位人员：", workPlan.getEnterPeopleName(), false));
        // For example a count of 5 becomes "5人".
        mList.add(new ItemWorkDetailBean("作业人数：", workPlan.getWorkPeopleNum() + "人", false));

        // This optional row comes after the phone row, so it never shifts positions 2 and 14 used
        // by the click handler.
        if (!TextUtils.isEmpty(workPlan.getTemporaryReason())) {
            mList.add(new ItemWorkDetailBean("临时计划原因：", workPlan.getTemporaryReason(), false));
        }

        // Each camera name is followed by a newline, so two cameras A and B give "A\nB\n", ending
        // with a trailing newline.
        StringBuilder sb = new StringBuilder();
        if (cameraList != null) {

            for (int i = 0; i < cameraList.size(); i++) {
                sb.append(cameraList.get(i).camera_name);
                sb.append("\n");
            }
        }
        // A null or empty camera list shows 未绑定 instead of the builder text.
        mList.add(new ItemWorkDetailBean("绑定布控球：", workPlanBean.getCameraList() == null || workPlanBean.getCameraList().isEmpty() ? "未绑定" : sb.toString(), false));

        // Once execution reads 已执行 the change-people button is disabled; nothing here enables it
        // again, so it stays disabled across later reloads.
        if (workPlan.getWorkExecution().equals("已执行")) {
            tvChangePeople.setEnabled(false);
        }
        mAdapter.setNewData(mList);
    }


    /**
     * 唤醒高德地图或百度地图导航
     *
     * @param itemsBean
     */
    private void navigation(WorkDetailBean.ItemsBean itemsBean) {
        // This local shadows the workPlanBean field and holds the inner plan of the passed item.
        WorkDetailBean.ItemsBean.WorkPlanBean workPlanBean = itemsBean.getWorkPlan();
        // Only latitude is checked; an empty value means no site GPS was uploaded.
        if (TextUtils.isEmpty(workPlanBean.getLatitude())) {
            toast("未上传GPS");
            return;
        }
        LatLng bdPoint;
        // Coordinates are stored as strings and parsed here; bdPoint, converted by
        // CommonUtil.GCJ2BD, feeds only the second app's URI, while the first app gets the raw
        // strings.
        LatLng latLng = new LatLng(Double.parseDouble(workPlanBean.getLatitude()), Double.parseDouble(workPlanBean.getLongitude()));
        bdPoint = CommonUtil.GCJ2BD(latLng);

        // The first installed app in this order is used; if neither is installed, a toast asks the
        // user to install one.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + workPlanBean.getLatitude() + "&dlon=" + workPlanBean.getLongitude() + "&dname=作业地点&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + bdPoint.latitude + "," + bdPoint.longitude + "|name:作业地点&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            toast("请安装百度地图或者高德地图！！");
        }
    }
}
