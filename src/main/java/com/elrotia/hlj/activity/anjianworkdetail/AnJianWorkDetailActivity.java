/*
 * Shows the details of one work plan and offers actions on it. onCreate reads workPlanID from the
 * intent and asks the presenter to load details for it and the user's role. The presenter answers
 * through details, which fills the text views and keeps the plan for navigation. Clicks open a
 * sign-in screen with a key per action, a violation-exposure screen, a map app route, or the phone
 * dialer.
 */
package com.elrotia.hlj.activity.anjianworkdetail;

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
import com.elrotia.hlj.activity.violationexposure.ViolationExposureActivity;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.WorkInfo;
import com.elrotia.hlj.presenter.WorkPlanBean;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.view.TitleBar;

public class AnJianWorkDetailActivity extends BaseActivity<AnjianWorkDetailPresenter> implements AnJianWorkDetailContract.View {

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
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.signBegin)
    TextView mSignBegin;
    @BindView(R.id.workEnd)
    TextView mWorkEnd;
    @BindView(R.id.workCancle)
    TextView mWorkCancle;
    @BindView(R.id.tv_anjian_baoguang)
    TextView mTvAnjianBaoguang;
    @BindView(R.id.tv_work_daohang)
    TextView tv_work_daohang;
    /**
     * Read from the extra named "workPlanID" and passed on to other screens under "workPlanId".
     */
    private String workPlanID;

    /**
     * Null until details runs, which is why the navigation click checks it first.
     */
    WorkPlanBean workPlanItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initData();
        workPlanID = getIntent().getStringExtra("workPlanID");
        // Without the id nothing is loaded and the fields stay empty; a missing presenter also
        // skips the load, but without any message.
        if (null != workPlanID) {
            if (mPresenter != null) {
                mPresenter.initWorkDetails(workPlanID, userPrefs.getRoleType());
            }
        } else {
            toast("获取作业计划详情信息失败，请重试");
        }
    }

    void initToolbar() {
        titleBar = findViewById(R.id.toolbar);
        titleBar.setTitleText("作业计划详情");
        titleBar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    private void navigation(WorkPlanBean item) {
        // An empty latitude stops here with a toast; otherwise both coordinate strings are parsed
        // as doubles.
        if (TextUtils.isEmpty(item.latitude)) {
            toast("未上传GPS");
            return;
        }
        // The point converted by CommonUtil.GCJ2BD is used only in the second map app's URI; the
        // first app receives the raw latitude and longitude strings.
        LatLng bd = CommonUtil.GCJ2BD(new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude)));
        // Installed apps are tried in order, so the first package checked wins even when both are
        // present; if neither is installed the user is asked to install one.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {
            //用高德地图导航
            Uri uri = Uri.parse("amapuri://route/plan/?dlat="+item.latitude+"&dlon="+item.longitude+"&dname=作业地点&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri );
            startActivity(intent);
        } else if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {
            //用百度地图导航
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + bd.latitude + "," + bd.longitude + "|name:作业地点&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            toast("请安装百度地图或者高德地图！！");
        }
    }

    @OnClick({R.id.workEnd, R.id.workCancle, R.id.signBegin,R.id.tv_anjian_baoguang,R.id.tv_work_daohang,R.id.itemview_work_detail_13})
    public void onViewClicked(View view) {
        // The sign-in intent and its workPlanId are built on every click, but only the three
        // sign-in buttons launch it, each with its own key value and request code 0.
        Intent intent = new Intent(this,SignInActivity.class);
        intent.putExtra("workPlanId", workPlanID);
        switch (view.getId()) {
                case R.id.tv_work_daohang:
                    // Before details has arrived workPlanItem is null and the tap does nothing.
                    if (workPlanItem != null) {
                        navigation(workPlanItem);
                    }
                    break;
            case R.id.workEnd:
                intent.putExtra("key", "PERSON_ANJIAN_WORK");
                startActivityForResult(intent,0);
                break;
            case R.id.workCancle:
                intent.putExtra("key", "PERSON_ANJIAN_END");
                startActivityForResult(intent,0);
                break;
            case R.id.signBegin:
                intent.putExtra("key", "PERSON_ANJIAN_UP");
                startActivityForResult(intent,0);
                break;
            case R.id.tv_anjian_baoguang:
                Intent intent1 = new Intent(this, ViolationExposureActivity.class);
                intent1.putExtra("workPlanId", workPlanID);
                startActivity(intent1);
                break;
            case R.id.itemview_work_detail_13:
                // ACTION_DIAL only opens the dialer with the number filled in from the phone field
                // set by details; it does not place the call.
                Intent intent4 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + itemviewWorkDetail13.getText());
                intent4.setData(data);
                startActivity(intent4);
                break;
        }
    }


    @Override
    public void details(WorkInfo workPlanItem) {
        // The plan inside the WorkInfo replaces any earlier one in the field, and each view gets
        // one of its fields.
        this.workPlanItem = workPlanItem.workPlan;
        itemviewWorkDetail1.setText(this.workPlanItem.buildUnitName);
        itemviewWorkDetail2.setText(this.workPlanItem.workUnit);
        itemviewWorkDetail3.setText(this.workPlanItem.workPlace);
        itemviewWorkDetail4.setText(this.workPlanItem.workContent);
        itemviewWorkDetail5.setText(this.workPlanItem.dangerousPoints);
        itemviewWorkDetail6.setText(this.workPlanItem.workType);
        itemviewWorkDetail7.setText(this.workPlanItem.enterPeopleName);
        itemviewWorkDetail8.setText(this.workPlanItem.riskLevel);
        // Every ".0" in the time string is removed, so "12:30:00.0" shows as "12:30:00"; a string
        // without ".0" is shown as it is.
        itemviewWorkDetail9.setText(this.workPlanItem.beginTime.contains(".0")?this.workPlanItem.beginTime.replace(".0",""):this.workPlanItem.beginTime);
        itemviewWorkDetail10.setText(this.workPlanItem.endTime.contains(".0")?this.workPlanItem.endTime.replace(".0",""):this.workPlanItem.endTime);
        itemviewWorkDetail11.setText(this.workPlanItem.workManageName);
        String phone = this.workPlanItem.workManagePhone;
        itemviewWorkDetail13.setText(phone);
        itemviewWorkDetail14.setText(this.workPlanItem.workPeopleNum);
    }


    @Override
    public void success() {
        toast("图片上传成功");
    }

    @Override
    public void error() {
        toast("上传失败");
    }

    /**
     * Contract callback; it closes the progress dialog.
     */
    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * Assigns mPresenter as well as returning the new presenter.
     */
    @Override
    protected AnjianWorkDetailPresenter initPresent() {
        mPresenter = new AnjianWorkDetailPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anjian_work_detail;
    }

    /**
     * Contract callback for image info; this screen leaves it empty.
     */
    @Override
    public void initImgReLook(ImgInfo imgeUrl) {
    }

    private void initData() {
    }

}
