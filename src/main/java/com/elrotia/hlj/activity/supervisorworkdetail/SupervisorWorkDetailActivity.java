/*
 * Shows one work plan's details and lets the user act on it. onCreate reads the plan id from the
 * starting intent and asks the presenter for the plan. The presenter calls back into details(),
 * which fills the text rows and keeps the plan in workPlanItem. Clicks are routed to
 * onViewClicked: the phone row opens the dialer, the place row starts map navigation once the plan
 * has loaded, and three buttons open SignInActivity. The three SignInActivity launches differ only
 * in the "key" extra they pass.
 */
package com.elrotia.hlj.activity.supervisorworkdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.signin.SignInActivity;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.WorkInfo;
import com.elrotia.hlj.presenter.WorkPlanBean;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.view.TitleBar;

public class SupervisorWorkDetailActivity extends BaseActivity<SupervisorWorkDetailPresenter>
        implements SupervisorWorkDetailContract.View {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.itemview_work_detail_1)
    TextView itemviewWorkDetail1;
    @BindView(R.id.itemview_work_detail_2)
    TextView itemviewWorkDetail2;
    @BindView(R.id.itemview_work_detail_3)
    TextView itemviewWorkDetail3;
    @BindView(R.id.itemview_work_detail_4)
    TextView itemviewWorkDetail4;
    @BindView(R.id.itemview_work_detail_5)
    TextView itemviewWorkDetail5;
    @BindView(R.id.itemview_work_detail_6)
    TextView itemviewWorkDetail6;
    @BindView(R.id.itemview_work_detail_7)
    TextView itemviewWorkDetail7;
    @BindView(R.id.itemview_work_detail_8)
    TextView itemviewWorkDetail8;
    @BindView(R.id.itemview_work_detail_9)
    TextView itemviewWorkDetail9;
    @BindView(R.id.itemview_work_detail_10)
    TextView itemviewWorkDetail10;
    @BindView(R.id.itemview_work_detail_11)
    TextView itemviewWorkDetail11;
    @BindView(R.id.itemview_work_detail_13)
    TextView itemviewWorkDetail13;
    @BindView(R.id.itemview_work_detail_14)
    TextView itemviewWorkDetail14;
    @BindView(R.id.signBegin)
    TextView mSignBegin;
    @BindView(R.id.workEnd)
    TextView mWorkEnd;
    @BindView(R.id.workCancle)
    TextView mWorkCancle;

    /**
     * Plan id read from the "workPlanID" extra. It is sent to the presenter as the request id and
     * passed to SignInActivity under the differently cased key "workPlanId".
     */
    private String workPlanID;

    /**
     * Stays null until details() runs, so a tap on the place row before the request succeeds does
     * nothing.
     */
    WorkPlanBean workPlanItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // A missing extra gives null, which skips the request and only shows a toast, so every row
        // keeps its layout text.
        workPlanID = getIntent().getStringExtra("workPlanID");
        if (workPlanID != null) {
            if (mPresenter != null) {
                // The role string from userPrefs goes to the request next to the plan id; the
                // request is skipped silently when no presenter is set.
                mPresenter.initWorkDetails(workPlanID, userPrefs.getRoleType());
            }
        } else {
            toast("获取作业计划详情信息失败，请重试");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supervisor_work_detail;
    }

    /**
     * Sets the title and makes the toolbar's navigation button close this screen.
     */
    void initToolbar() {
        titleBar = findViewById(R.id.toolbar);
        titleBar.setTitleText("作业计划详情");
        titleBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected SupervisorWorkDetailPresenter initPresent() {
        mPresenter = new SupervisorWorkDetailPresenter();
        return mPresenter;
    }

    /**
     * 导航入口
     *
     * @param workPlan 返回的内容信息，需要GPS
     */
    private void navigation(WorkPlanBean workPlan) {
        // Only an empty latitude string stops navigation here; the coordinates are then parsed as
        // doubles.
        if (TextUtils.isEmpty(workPlan.latitude)) {
            toast("未上传GPS");
            return;
        }
        LatLng endLatLng;
        endLatLng = new LatLng(Double.parseDouble(workPlan.latitude), Double.parseDouble(workPlan.longitude));
        //终点
        endLatLng = CommonUtil.GCJ2BD(endLatLng);
        // Amap is preferred: Baidu is tried only when the Amap package is absent, and a toast is
        // shown when neither is installed.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {
            // 启动高德导航
           Uri uri = Uri.parse(
                   "amapuri://route/plan/?dlat="
                           + workPlan.latitude + "&dlon="
                           + workPlan.longitude + "&dname=作业地点&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {
            // 启动百度导航
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    + endLatLng.latitude + "," + endLatLng.longitude + "|name:作业地点" + // 终点
                    "&mode=driving"); // 导航路线方式）
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            // 请安装百度地图或者高德地图！
            toast("请安装百度地图或者高德地图！！");
        }
    }

    @Override
    public void initImgReLook(ImgInfo imgInfo) {

    }

    /**
     * success, error and onComplete only give feedback: the first two show a toast, and onComplete
     * closes the progress dialog.
     */
    @Override
    public void success() {
        toast("图片上传成功");
    }

    @Override
    public void error() {
        toast("上传失败");
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * All five bound views share this handler; the view id picks the action.
     */
    @OnClick({R.id.itemview_work_detail_13, R.id.itemview_work_detail_3, R.id.signBegin, R.id.workCancle,
            R.id.workEnd})
    public void onViewClicked(View view) {
        // Built for every click, but only the three sign-in cases start it.
        Intent intent = new Intent(SupervisorWorkDetailActivity.this, SignInActivity.class);
        intent.putExtra("workPlanId", workPlanID);
        switch (view.getId()) {
            case R.id.itemview_work_detail_13:
                // This click opens the dialer with the number shown in this row.
                if (!TextUtils.isEmpty(itemviewWorkDetail13.getText())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + itemviewWorkDetail13.getText()));
                    startActivity(dialIntent);
                }
                break;
            case R.id.itemview_work_detail_3:
                if (workPlanItem != null) {
                    navigation(workPlanItem);
                }
                break;
            case R.id.signBegin:
                // All three cases use request code 0, so SignInActivity can tell them apart only
                // by the "key" extra.
                intent.putExtra("key", "PERSON_JIANLI_UP");
                startActivityForResult(intent, 0);
                break;
            case R.id.workEnd:
                intent.putExtra("key", "PERSON_JIANLI_WORK");
                startActivityForResult(intent, 0);
                break;
            case R.id.workCancle:
                intent.putExtra("key", "PERSON_JIANLI_END");
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Only the first plan's WorkInfo arrives here. Storing workPlan first is what enables
     * navigation, and row 13's text later feeds the dial action.
     */
    @Override
    public void details(WorkInfo workInfo) {
        workPlanItem = workInfo.workPlan;
        itemviewWorkDetail1.setText(workPlanItem.buildUnitName);
        itemviewWorkDetail2.setText(workPlanItem.workUnit);
        itemviewWorkDetail3.setText(workPlanItem.workPlace);
        itemviewWorkDetail4.setText(workPlanItem.workContent);
        itemviewWorkDetail5.setText(workPlanItem.dangerousPoints);
        itemviewWorkDetail6.setText(workPlanItem.workType);
        itemviewWorkDetail7.setText(workPlanItem.enterPeopleName);
        itemviewWorkDetail8.setText(workPlanItem.riskLevel);
        // Removes every ".0" in the string, so a time such as "12:00:00.0" is shown as "12:00:00";
        // strings without ".0" are shown unchanged.
        itemviewWorkDetail9.setText(workPlanItem.beginTime.contains(".0") ? workPlanItem.beginTime.replace(".0", "") : workPlanItem.beginTime);
        itemviewWorkDetail10.setText(workPlanItem.endTime.contains(".0") ? workPlanItem.endTime.replace(".0", "") : workPlanItem.endTime);
        itemviewWorkDetail11.setText(workPlanItem.workManageName);
        String workManagePhone = workPlanItem.workManagePhone;
        itemviewWorkDetail13.setText(workManagePhone);
        itemviewWorkDetail14.setText(workPlanItem.workPeopleNum);
    }
}
