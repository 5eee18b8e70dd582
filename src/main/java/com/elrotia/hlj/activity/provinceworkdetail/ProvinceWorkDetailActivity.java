/*
 * Loads one work plan by the workPlanId extra with a form POST, and shows its fields as
 * label/value rows in a list. workPlanBean stays unset until a successful response carries at
 * least one item, and initData then builds the rows from it. Row clicks depend on the row order
 * built there: the work place row starts map navigation and the manager phone row opens the
 * dialer. The three buttons open the anti-violation, picture and upload screens, forwarding the
 * loaded item, the plan id or the user type.
 */
package com.elrotia.hlj.activity.provinceworkdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.WorkDetailBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.CreateAntiViolationActivity;
import com.elrotia.hlj.activity.PictureEchoActivity;
import com.elrotia.hlj.activity.WorkManageUploadPicActivity;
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

public class ProvinceWorkDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_work_plan_detail)
    RecyclerView rvWorkPlanDetail;
    /**
     * Set to the first returned item. The row click handler reads it, which is possible only after
     * initData has filled the list.
     */
    private WorkDetailBean.ItemsBean workPlanBean;
    /**
     * Rebuilt from scratch on each initData call and handed to the adapter.
     */
    private List<ItemWorkDetailBean> mList = new ArrayList<>();
    private WorkDetailAdapter mAdapter = new WorkDetailAdapter(R.layout.item_work_detail_item);
    private String workType;
    private String workPlanId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_work_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("作业计划详情");
        toolbar.setNavigationOnClickListener(view -> finish());
        // The "userType" extra is stored as workType and forwarded later as GPSType to the upload
        // screen.
        workType = getIntent().getStringExtra("userType");
        workPlanId = getIntent().getStringExtra("workPlanId");
        rvWorkPlanDetail.setLayoutManager(new LinearLayoutManager(this));
        rvWorkPlanDetail.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of rows added in initData: 2 is the work place row
                // and 14 is the manager phone row. Adding or reordering rows there shifts these
                // targets.
                switch (position) {
                    case 2://导航
                        navigation(workPlanBean);
                        break;

                    case 14:
                        final Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // is placed and no call permission is needed.
                        intent.setData(Uri.parse("tel:" + workPlanBean.getWorkPlan().getWorkManagePhone()));
                        startActivity(intent);
                        break;
                }
            }
        });
        initWorkDetails(workPlanId);
    }

    /**
     * 地图导航
     *
     * @param workDetailBean
     */
    private void navigation(WorkDetailBean.ItemsBean workDetailBean) {
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workDetailBean.getWorkPlan();
        // Only the latitude is checked for emptiness before both values are parsed as doubles.
        if (TextUtils.isEmpty(workPlan.getLatitude())) {
            toast("未上传GPS");
            return;
        }
        // The converted point is used only for the Baidu link. The Amap link gets the stored
        // coordinates unchanged.
        LatLng s = CommonUtil.GCJ2BD(new LatLng(Double.parseDouble(workPlan.getLatitude()), Double.parseDouble(workPlan.getLongitude())));//拿到转换后的值
        // Amap is tried first, then Baidu. If neither package is installed, only a toast is shown.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {//安装高德地图
            Uri mUri = Uri.parse("amapuri://route/plan/?dlat=" + workPlan.getLatitude() + "&dlon=" + workPlan.getLongitude() + "&dname=作业地点&dev=0&t=0");
            startActivity(new Intent(Intent.ACTION_VIEW, mUri));
        } else {
            if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {//安装百度地图
                Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + s.latitude + "," + s.longitude + "|name:作业地点&mode=driving");
                startActivity(new Intent(Intent.ACTION_VIEW, mUri));
            } else {//什么地图也没有安装
                toast("请安装百度地图或者高德地图！！");
            }
        }
    }

    @OnClick({R.id.commit_anti_violation, R.id.tv_check_pic, R.id.tv_work_detail_upload_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_anti_violation:
                // Passes the loaded work plan item as "bean" together with type "2".
                startActivity(new Intent(this, CreateAntiViolationActivity.class).putExtra("bean", workPlanBean).putExtra("type", "2"));
                break;
            case R.id.tv_check_pic:
                startActivity(new Intent(this, PictureEchoActivity.class).putExtra("workPlanId", workPlanId));
                break;
            case R.id.tv_work_detail_upload_img:
                // Opens the upload screen with a fixed title, GPS upload turned on, type "18" and
                // the plan id.
                startActivity(new Intent(this, WorkManageUploadPicActivity.class).putExtra("titleName", "四不两直").putExtra("uploadGPS", true).putExtra("GPSType", workType).putExtra("type", "18").putExtra("workPlanId", workPlanId));
                break;
        }
    }


    private void initWorkDetails(String workPlanId) {
        showProgress();
        // The endpoint is rewritten by IscpUtil.IscpQueryURL before the request is built.
        String value = "http://service.example:80/rmcp-service-app/api/appInterface/getinformation";
        EasyHttp.post(value);
        int status = CheckUtil.checkStatus();

        if (status == 0) {
            // Sends the plan id with type "day" as form parameters.
            PostRequest getinformation = new PostRequest(IscpUtil.IscpQueryURL(value)).params("workPlanId", workPlanId).params("type", "day");
            getinformation.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    dismissDialog();
                    showError("服务器无法响应，请稍后再试");
                }

                @Override
                public void onSuccess(String json) {
                    dismissDialog();
                    // The response is read field by field: the "successful" value must equal the
                    // string "true", resultHint is shown on failure, and resultValue is parsed
                    // into a WorkDetailBean.
                    String message = JsonUtil.getFieldValue(json, "resultHint");
                    String checkJson = JsonUtil.getFieldValue(json, "successful");
                    if (TextUtils.equals(checkJson, "true")) {//通过网络访问请求到数据
                        String data = JsonUtil.getFieldValue(json, "resultValue");
                        WorkDetailBean workDetailBean = JsonUtil.parseJsonToBean(data, WorkDetailBean.class);
                        List<WorkDetailBean.ItemsBean> items = workDetailBean.getItems();
                        // With no items the method returns quietly, leaving the list empty and
                        // workPlanBean unchanged.
                        if (items == null || items.isEmpty()) {
                            return;
                        }
                        workPlanBean = items.get(0);
                        initData();

                    } else {
                        showError(message);
                    }

                }

                @Override
                public void onStart() {

                }
            });
        } else {
            // Any non-zero status only closes the dialog and shows a toast, with no retry.
            dismissDialog();
            toast("连接错误");
        }
    }

    private void initData() {
        // Cleared first so a repeated load does not duplicate rows.
        mList.clear();
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workPlanBean.getWorkPlan();
        List<WorkDetailBean.ItemsBean.PUIDBean> cameraList = workPlanBean.getCameraList();

        // Each value is joined with "", so a null field is shown as the text "null". The third
        // argument is true only for the work place row.
        mList.add(new ItemWorkDetailBean("所属单位:        ", workPlan.getBuildUnitName() + "", false));
        mList.add(new ItemWorkDetailBean("作业单位:        ", workPlan.getWorkUnit() + "", false));
        mList.add(new ItemWorkDetailBean("作业地点:        ", workPlan.getWorkPlace() + "", true));
        mList.add(new ItemWorkDetailBean("周作业内容:      ", workPlan.getWorkContent() + "", false));
        mList.add(new ItemWorkDetailBean("日作业内容:      ", workPlan.getTodayWorkContent() + "", false));
        mList.add(new ItemWorkDetailBean("危险点分析:      ", workPlan.getDangerousPoints() + "", false));
        mList.add(new ItemWorkDetailBean("作业性质:        ", workPlan.getWorkType() + "", false));
        mList.add(new ItemWorkDetailBean("作业风险等级:    ", workPlan.getRiskLevel() + "", false));
        mList.add(new ItemWorkDetailBean("电网风险等级:    ", workPlan.getPowerGridRisk() + "", false));
        mList.add(new ItemWorkDetailBean("作业计划开始时间:", workPlan.getBeginTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业实际开始时间:", workPlan.getActualStartTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业计划结束时间:", workPlan.getEndTime() + "", false));
        mList.add(new ItemWorkDetailBean("作业实际结束时间:", workPlan.getActualEndTime() + "", false));
        mList.add(new ItemWorkDetailBean("现场负责人:      ", workPlan.getWorkManageName() + "", false));
        mList.add(new ItemWorkDetailBean("负责人联系方式:  ", workPlan.getWorkManagePhone() + "", false));
        mList.add(new ItemWorkDetailBean("到岗到位人员：   ", workPlan.getEnterPeopleName() + "", false));
        // The count gets the unit 人 appended, for example 5 becomes "5人".
        mList.add(new ItemWorkDetailBean("作业人数:        ", workPlan.getWorkPeopleNum() + "人", false));
        StringBuilder data = new StringBuilder();
        // Each camera name is followed by a newline, so cameras A and B give "A\nB\n".
        if (cameraList != null) {
            for (int i = 0; i < cameraList.size(); i++) {
                data.append(cameraList.get(i).camera_name).append("\n");
            }
        }
        // A null or empty camera list shows 未绑定 instead of the joined names.
        mList.add(new ItemWorkDetailBean("绑定布控球:", (workPlanBean.getCameraList() == null || workPlanBean.getCameraList().isEmpty()) ? "未绑定" : data.toString(), false));

        mAdapter.setNewData(mList);
    }
}
