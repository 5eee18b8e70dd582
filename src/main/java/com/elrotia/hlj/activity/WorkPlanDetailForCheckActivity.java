/*
 * Shows the details of one work plan fetched from the server. onCreate reads the plan id and week
 * type from the intent, sets up the list, and calls initWorkDetails. That method's POST callback
 * stores the first returned item in workPlanBean and calls initData, which turns the item into
 * label/value rows and links row taps to navigation or the dialer. workPlanBean stays null until a
 * successful response, while the check-picture button needs only the plan id.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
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

public class WorkPlanDetailForCheckActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_work_plan_detail_for_check)
    RecyclerView rvWorkPlanDetail;

    /**
     * Holds the first item of the last successful response. It is null until initWorkDetails
     * succeeds with a non-empty item list, and the row click handlers and navigation read it.
     */
    private WorkDetailBean.ItemsBean workPlanBean;
    private List<ItemWorkDetailBean> mList = new ArrayList<>();
    private WorkDetailAdapter mAdapter = new WorkDetailAdapter(R.layout.item_work_detail_item);
    /**
     * Only weekType starts as ""; onCreate overwrites both from intent extras, and getStringExtra
     * gives null when an extra is absent.
     */
    private String workPlanId,weekType="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("作业计划详情");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // These extras become the workPlanId and type request parameters, and workPlanId is also
        // passed on to PictureEchoActivity.
        workPlanId = getIntent().getStringExtra("workPlanId");
        weekType = getIntent().getStringExtra("weekType");

        rvWorkPlanDetail.setLayoutManager(new LinearLayoutManager(this));
        rvWorkPlanDetail.setAdapter(mAdapter);
        initWorkDetails(workPlanId);
    }


    private void initWorkDetails(String workPlanId) {
        // The progress dialog opened here is dismissed on every exit path: the status-check
        // failure, onError and onSuccess.
        showProgress();

        EasyHttp.post("http://service.example:80/rmcp-service-app/api/appInterface/getinformation");

        // A non-zero CheckUtil.checkStatus() ends the load before any request is built, with a
        // connection error toast.
        if (CheckUtil.checkStatus() != 0) {
            dismissDialog();
            toast("连接错误");
            return;
        }

        // The request goes to the URL that IscpUtil.IscpQueryURL returns for the service address.
        String url = IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/getinformation");
        PostRequest postRequest = new PostRequest(url);

        postRequest.params("type", weekType);
        postRequest.params("workPlanId", workPlanId);

        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(ApiException e) {
                dismissDialog();
                showError("服务器无法响应，请稍后再试");
            }

            @Override
            public void onSuccess(String response) {

                dismissDialog();
                String resultHint = JsonUtil.getFieldValue(response, "resultHint");

                String successful = JsonUtil.getFieldValue(response, "successful");
                // The body is read as JSON with successful, resultHint and resultValue fields.
                // Only the exact string "true" counts as success; anything else, including a
                // missing field, shows resultHint as a toast.
                if (TextUtils.equals(successful, "true")) {
                    String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                    // resultValue is itself parsed into WorkDetailBean. An empty or missing item
                    // list returns here, leaving the screen unchanged with no message.
                    WorkDetailBean bean = JsonUtil.parseJsonToBean(resultValue, WorkDetailBean.class);
                    List<WorkDetailBean.ItemsBean> items = bean.getItems();
                    if (items == null || items.isEmpty()) {
                        return;
                    }

                    workPlanBean = items.get(0);

                    initData();

                } else {
                    toast(resultHint);
                }
            }
        });
    }


    private void initData() {
        // Clearing first keeps rows from being duplicated if initData runs again.
        mList.clear();

        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workPlanBean.getWorkPlan();
        List<WorkDetailBean.ItemsBean.PUIDBean> cameraList = workPlanBean.getCameraList();

        // Concatenating with "" makes each value a String, so a null field appears as the text
        // null. The third argument is true only for the location row.
        mList.add(new ItemWorkDetailBean("所属单位：", "" + workPlan.getBuildUnitName(), false));
        mList.add(new ItemWorkDetailBean("作业组织(建管)单位：", "" + workPlan.getBuildManageUnitName(), false));
        mList.add(new ItemWorkDetailBean("作业实施(施工)单位：", "" + workPlan.getWorkUnit(), false));
        mList.add(new ItemWorkDetailBean("作业单位：", "" + workPlan.getWorkUnit(), false));
        mList.add(new ItemWorkDetailBean("作业地点：", "" + workPlan.getWorkPlace(), true));
        mList.add(new ItemWorkDetailBean("周作业内容：", "" + workPlan.getWorkContent(), false));
        mList.add(new ItemWorkDetailBean("日作业内容：", "" + workPlan.getTodayWorkContent(), false));
        mList.add(new ItemWorkDetailBean("危险点分析：", "" + workPlan.getDangerousPoints(), false));
        mList.add(new ItemWorkDetailBean("作业性质：", "" + workPlan.getWorkType(), false));
        mList.add(new ItemWorkDetailBean("作业风险等级：", "" + workPlan.getRiskLevel(), false));
        mList.add(new ItemWorkDetailBean("电网风险等级：", "" + workPlan.getPowerGridRisk(), false));
        mList.add(new ItemWorkDetailBean("作业计划开始时间：", "" + workPlan.getBeginTime(), false));
        mList.add(new ItemWorkDetailBean("作业实际开始时间：", "" + workPlan.getActualStartTime(), false));
        mList.add(new ItemWorkDetailBean("作业计划结束时间：", "" + workPlan.getEndTime(), false));
        mList.add(new ItemWorkDetailBean("作业实际结束时间：", workPlan.getActualEndTime(), false));
        mList.add(new ItemWorkDetailBean("现场负责人：", "" + workPlan.getWorkManageName(), false));
        mList.add(new ItemWorkDetailBean("负责人联系方式：", "" + workPlan.getWorkManagePhone(), false));
        mList.add(new ItemWorkDetailBean("到岗到位人员：", workPlan.getEnterPeopleName(), false));
        mList.add(new ItemWorkDetailBean("作业人数：", workPlan.getWorkPeopleNum() + "人", false));
        // This row is added only when a reason is present. It comes after both clickable
        // positions, so it never shifts them.
        if (!TextUtils.isEmpty(workPlan.getTemporaryReason())) {
            mList.add(new ItemWorkDetailBean("临时计划原因：", workPlan.getTemporaryReason(), false));
        }
        StringBuilder sb = new StringBuilder();
        if (cameraList != null) {
            for (int i = 0; i < cameraList.size(); i++) {
                sb.append(cameraList.get(i).camera_name).append("\n");
            }
        }

        // A null or empty camera list shows the unbound text instead of the newline-joined camera
        // names.
        mList.add(new ItemWorkDetailBean("绑定布控球：", workPlanBean.getCameraList() == null || workPlanBean.getCameraList().isEmpty() ? "未绑定" : sb.toString(), false));
        mAdapter.setNewData(mList);
        // Row 4 (作业地点) opens navigation, row 16 (负责人联系方式) dials the site manager
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions are raw indices into mList, in the order rows are added above, so
            // inserting or removing a row before index 16 sends taps to the wrong action.
            switch (position) {
                case 4:
                    navigation(workPlanBean);
                    break;
                case 16:
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the dialer with this number and does not place the
                    // call.
                    intent.setData(Uri.parse("tel:" + workPlanBean.getWorkPlan().getWorkManagePhone()));
                    startActivity(intent);
                    break;
            }
        });
    }


    private void navigation(WorkDetailBean.ItemsBean workPlanBean) {
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workPlanBean.getWorkPlan();
        // A plan without a latitude shows a no-GPS toast and opens nothing.
        if (TextUtils.isEmpty(workPlan.getLatitude())) {
            toast("未上传GPS");
            return;
        }

        LatLng destLatLng = new LatLng(Double.parseDouble(workPlan.getLatitude()), Double.parseDouble(workPlan.getLongitude()));
        // The point converted by CommonUtil.GCJ2BD is used only in the second route URI; the
        // amapuri request sends the stored latitude and longitude strings unchanged.
        LatLng latLngGD = CommonUtil.GCJ2BD(destLatLng);

        // The app with package com.autonavi.minimap is tried first and com.baidu.BaiduMap second.
        // If neither is installed, a toast asks the user to install one.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {
            Uri uri = Uri.parse("amapuri://route/plan/?dlat="
                    + workPlan.getLatitude() + "&dlon=" + workPlan.getLongitude()
                    + "&dname=作业地点&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {
            Uri uri = Uri.parse("baidumap://map/direction?" +
                    "destination=latlng:" + latLngGD.latitude + "," + latLngGD.longitude +
                    "|name:作业地点&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            toast("请安装百度地图或者高德地图！！");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan_detail_for_check;
    }

    /**
     * Uses only the workPlanId from the intent, so it works even before the detail request
     * finishes.
     */
    @OnClick(R.id.tv_check_pic)
    public void onViewClicked() {
        startActivity(new Intent(this, PictureEchoActivity.class)
                .putExtra("workPlanId", workPlanId));
    }
}
