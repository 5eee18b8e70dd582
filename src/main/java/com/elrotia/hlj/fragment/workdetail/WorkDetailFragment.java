/*
 * Shows one work plan's details as a labelled list and runs the plan's on-site actions from the
 * same screen. Details are fetched by plan ID on the first resume, when the fragment becomes
 * visible again, after returning from sign-in, and after a successful start or camera binding.
 * Each successful fetch stores the first returned item in workPlanBean, then rebuilds the rows and
 * the button states from its step value. Button clicks and row clicks read workPlanBean, so they
 * act only after a fetch has succeeded. Row clicks dial the manager, open navigation, or start a
 * QR scan whose result is posted back to bind cameras to the plan.
 */
package com.elrotia.hlj.fragment.workdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.WorkDetailBean;
import com.ixtefen.api.http.HttpClient;
import com.king.zxing.CaptureActivity;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.ChangeWorkManagerActivity;
import com.elrotia.hlj.activity.CreateAntiViolationActivity;
import com.elrotia.hlj.activity.WorkManageSignInActivity;
import com.elrotia.hlj.adapter.WorkDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.fragment.BaseFragment;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkDetailFragment extends BaseFragment {

    /**
     * Set from the arguments in onCreate and sent with every request in this fragment.
     */
    private String workPlanId;  //作业计划ID
    /**
     * Copied from the loaded plan in initData and sent by modifyInformation; it stays null until a
     * fetch succeeds.
     */
    private String weekWorkPlanId;  //关联的周作业计划ID
    /**
     * Rebuilt in place by initData. Row positions follow insertion order, and the item click
     * handler in initView depends on them.
     */
    private List<ItemWorkDetailBean> mList = new ArrayList<>();
    private WorkDetailAdapter mAdapter = new WorkDetailAdapter(R.layout.item_work_detail_item);//作业计划明细
    private ImageView fr_work_detail_status;
    public UserPrefs mUserPrefs;
    /**
     * First item of the latest successful details fetch. It is null until then; processClick
     * checks for that, and the row handler and getImageStatus run only once it is set.
     */
    private WorkDetailBean.ItemsBean workPlanBean;
    private TextView tvSignIn;
    private TextView tvWorkStart;
    private TextView tvChangeWorkManager;
    /**
     * Set when the sign-in screen is opened so that onResume reloads on return. initWorkDetails
     * clears it once a request has been issued.
     */
    private boolean isBack = false;
    /**
     * Stays true until the first onResume loads, which keeps setUserVisibleHint from loading
     * before that.
     */
    private boolean isFirst = true;
    /**
     * onActivityResult matches this code to send the scan result to codeUpload.
     */
    public final static int REQUESTCODE = 110;

    /**
     * The arguments bundle is the only source of workPlanId, which onCreate reads back. Without
     * arguments, getArguments() returns null and onCreate fails, so the fragment has to be created
     * here.
     */
    public static WorkDetailFragment newInstance(String planId, String userType) {
        WorkDetailFragment fragment = new WorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workPlanId", planId);
        bundle.putString("userType", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workPlanId = getArguments().getString("workPlanId");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_detail, container, false);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见且非首次加载时刷新
        if (isVisibleToUser && !isFirst) {
            initWorkDetails(workPlanId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            initWorkDetails(workPlanId);
            isFirst = false;
        }
        // isBack starts false and is only set by a click after a load, so the first resume cannot
        // trigger two loads.
        if (isBack) {
            initWorkDetails(workPlanId);
        }
    }

    @Override
    protected void processClick(View v) {
        // Actions need the loaded plan. Before a fetch succeeds, any click disables the three
        // action buttons instead, and initData enables them again according to the plan step.
        if (workPlanBean != null) {
            switch (v.getId()) {
                case R.id.tv_sign_in:
                    // Makes onResume fetch fresh details when the sign-in screen returns.
                    isBack = true;
                    Intent intent = new Intent(getContext(), WorkManageSignInActivity.class).putExtra("workPlanID", workPlanBean.getWorkPlan().getWorkPlanId())
                            .putExtra("workStatus", "0");
                    startActivity(intent);
                    break;
                case R.id.tv_work_create_anti:
                    // Passes the whole loaded plan item as the "bean" extra, so its type has to be
                    // Serializable or Parcelable for this putExtra call to compile.
                    Intent intent2 = new Intent(getContext(), CreateAntiViolationActivity.class).putExtra("bean", workPlanBean)
                            .putExtra("type", "2");
                    startActivity(intent2);
                    break;
                case R.id.tv_work_start:
                    // Starting needs explicit confirmation. Back and outside taps can't dismiss
                    // the dialog, and only the positive button calls modifyInformation.
                    new AlertDialog.Builder(getContext())
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("是否开始作业计划")
                            .setNegativeButton("取消", (d, w) -> d.dismiss())
                            .setPositiveButton("确定", (d, w) -> {
                                d.dismiss();
                                modifyInformation();
                            }).show();
                    break;
                case R.id.tv_work_change_manager:
                    // isBack is not set here, so returning from this screen does not trigger the
                    // reload in onResume.
                    Intent intent3 = new Intent(getContext(), ChangeWorkManagerActivity.class).putExtra("workPlanId", workPlanId);
                    startActivity(intent3);
                default:
                    break;
            }
        }else{
            tvSignIn.setEnabled(false);
            tvChangeWorkManager.setEnabled(false);
            tvWorkStart.setEnabled(false);
        }
    }

    /**
     * 根据作业计划ID获取作业详情接口
     *
     * @param planId
     */
    private void initWorkDetails(String planId) {
        // Shows progress, then posts workPlanId with type "day". When CheckUtil.checkStatus() is
        // not 0, it dismisses the progress and returns early, which leaves isBack unchanged.
        showProgress("加载中");
        EasyHttp.post("http://rmcp.example:80/rmcp-service-app/api/appInterface/getinformation");
        if (CheckUtil.checkStatus() == 0) {
            PostRequest request = new PostRequest(IscpUtil.IscpQueryURL("http://rmcp.example:80/rmcp-service-app/api/appInterface/getinformation"));
            request.params("workPlanId", planId);
            request.params("type", "day");

            request.execute(new SimpleCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(ApiException e) {
                    dismissDialog();
                    toast("服务器无法响应，请稍后再试");
                }

                @Override
                public void onSuccess(String s) {
                    dismissDialog();
                    String resultHint = JsonUtil.getFieldValue(s,"resultHint");
                    String successful = JsonUtil.getFieldValue(s,"successful");
                    // The reply counts as successful only when its "successful" field is the
                    // string "true". Any other value, including a missing field, shows resultHint.
                    if(TextUtils.equals(successful,"true")){
                        String resultValue = JsonUtil.getFieldValue(s,"resultValue");
                        WorkDetailBean bean = JsonUtil.parseJsonToBean(resultValue, WorkDetailBean.class);
                        List<WorkDetailBean.ItemsBean> items = bean.getItems();
                        // Only the first item is used. An empty or missing list leaves
                        // workPlanBean and the rows from the previous load unchanged.
                        if(items != null && !items.isEmpty()){
                            workPlanBean = items.get(0);
                            initData();
                        }
                    }else{
                        ToastUtils.showLong(resultHint);
                    }
                }
            });
        } else {
            dismissDialog();
            toast("连接错误");
            return;
        }
        // Runs right after the request is queued, not when it answers, so isBack is cleared even
        // if the fetch later fails.
        isBack = false;
    }


    /**
     * 查询相片开工接口
     */
    private void getImageStatus() {
        // Sends the plan ID and the plan's risk-level value, so workPlanBean must already be set.
        // initData, its only caller, guarantees that.
        HashMap<String, String> params = new HashMap<>();
        params.put("workPlanId",workPlanId);
        params.put("riskLevel",workPlanBean.getWorkPlan().getRiskLevelValue());
        // When checkStatus is not 0, nothing is sent and no message is shown.
        if (CheckUtil.checkStatus() == 0) {
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the error toast can touch the UI.
            HttpClient.getApi(Api.class).getWorkStartStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<Boolean> login) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void initView(View view) {
        // Supplies the user ID that onActivityResult passes to codeUpload.
        mUserPrefs = new UserPrefs(mActivity);
        RecyclerView rv_work_plan_detail = view.findViewById(R.id.rv_work_plan_detail);
        rv_work_plan_detail.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_work_plan_detail.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Positions match the insertion order in initData: 3 is the work-place row, 15 the
            // manager phone row and 18 the camera binding row. Adding or removing a row before
            // index 18 in initData would make these clicks land on the wrong rows.
            switch (position) {
                case 15:
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + workPlanBean.getWorkPlan().getWorkManagePhone()));
                    startActivity(intent);
                    break;
                case 3:
                    navigation(workPlanBean);
                    break;
                case 18:
                    // The scan result comes back through onActivityResult under REQUESTCODE.
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUESTCODE);
                    break;
            }
        });
        tvSignIn = view.findViewById(R.id.tv_sign_in);
        tvWorkStart = view.findViewById(R.id.tv_work_start);
        tvChangeWorkManager = view.findViewById(R.id.tv_work_change_manager);
        fr_work_detail_status = view.findViewById(R.id.fr_work_detail_status);
        tvSignIn.setOnClickListener(this);
        tvWorkStart.setOnClickListener(this);
        tvChangeWorkManager.setOnClickListener(this);
        view.findViewById(R.id.tv_work_create_anti).setOnClickListener(this);
    }

    private void initData() {
        // Clears and refills the same list instance that is handed to the adapter below, so each
        // refresh replaces the rows instead of adding to them.
        mList.clear();
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = workPlanBean.getWorkPlan();
        List<WorkDetailBean.ItemsBean.PUIDBean> puidList = workPlanBean.getCameraList();
        weekWorkPlanId = workPlan.getWeekWorkPlanId();
        // Only a plan at step "1" also queries the start status.
        if(TextUtils.equals(workPlan.getStep(),"1")){
            getImageStatus();
        }
        mList.add(new ItemWorkDetailBean("所属单位：", workPlan.getBuildUnitName() + "", false));
        mList.add(new ItemWorkDetailBean("作业组织(建管)单位：", workPlan.getBuildManageUnitName() + "", false));
        mList.add(new ItemWorkDetailBean("作业实施(施工)单位：", workPlan.getWorkUnit() + "", false));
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
        mList.add(new ItemWorkDetailBean("作业人数：", workPlan.getWorkPeopleNum() + "人", false));
        StringBuilder stringBuilder = new StringBuilder();
        // Builds one line per camera name, each ending in a newline; for example, cameras A and B
        // give "A\nB\n".
        if (puidList != null) {
            for (int i = 0; i < puidList.size(); i++) {
                stringBuilder.append(puidList.get(i).camera_name).append("\n");
            }
        }
        // With no cameras, the row shows a prompt to bind instead. Clicking this row, position 18,
        // opens the scanner in either case.
        if (workPlanBean.getCameraList() != null && !workPlanBean.getCameraList().isEmpty()) {
            mList.add(new ItemWorkDetailBean("绑定布控球：", stringBuilder.toString() + "", false));
        } else {
            mList.add(new ItemWorkDetailBean("绑定布控球：", "去绑定", false));
        }
        // This optional row goes last, so it never shifts the fixed positions used by the click
        // handler.
        if (!TextUtils.isEmpty(workPlan.getTemporaryReason())) {
            mList.add(new ItemWorkDetailBean("临时计划原因：", workPlan.getTemporaryReason() + "", false));
        }
        mAdapter.setNewData(mList);
        String String = workPlan.getStep();
        // step must be a numeric string. Integer.parseInt throws NumberFormatException otherwise,
        // and by then the rows have already been set.
        int ExecuteStates = Integer.parseInt(String);
        // Only the change-manager button is reset first. Cases that don't set sign-in or start
        // (2 and unknown steps) keep the state from the previous refresh.
        tvChangeWorkManager.setEnabled(true);
        // The step decides which buttons are usable: 0 allows only sign-in, 1 only start, 3 and 4
        // neither, and 5 or 6 also lock the manager change. Steps 0 and 2 set no sign-in/start
        // combination or no image respectively, so earlier state can remain. For example, after a
        // successful start modifyInformation posts step "3"; if the reload returns "3", both
        // sign-in and start are disabled and image 3 is shown.
        switch (ExecuteStates) {
            case 0:
                tvSignIn.setEnabled(true);
                tvWorkStart.setEnabled(false);
                break;
            case 1:
                tvSignIn.setEnabled(false);
                tvWorkStart.setEnabled(true);
                fr_work_detail_status.setImageResource(R.drawable.bg_work_detail_1);
                break;
            case 2:
                fr_work_detail_status.setImageResource(R.drawable.bg_work_detail_2);
                break;
            case 3:
                tvSignIn.setEnabled(false);
                tvWorkStart.setEnabled(false);
                fr_work_detail_status.setImageResource(R.drawable.bg_work_detail_3);
                break;
            case 4:
                tvSignIn.setEnabled(false);
                tvWorkStart.setEnabled(false);
                fr_work_detail_status.setImageResource(R.drawable.bg_work_detail_4);
                break;
            case 5:
            case 6:
                tvSignIn.setEnabled(false);
                tvWorkStart.setEnabled(false);
                tvChangeWorkManager.setEnabled(false);
                fr_work_detail_status.setImageResource(R.drawable.bg_work_detail_5);
                break;
            default:
                break;
        }
    }

    /**
     * 导航
     *
     * @param dataBean
     */
    private void navigation(WorkDetailBean.ItemsBean dataBean) {
        WorkDetailBean.ItemsBean.WorkPlanBean workPlan = dataBean.getWorkPlan();
        // An empty latitude stops here with a toast, before any parsing.
        if (TextUtils.isEmpty(workPlan.getLatitude())) {
            toast("未上传GPS");
            return;
        }
        // The converted point from CommonUtil.GCJ2BD is used only for the second app. The first
        // app gets the stored latitude and longitude unchanged.
        LatLng latLng = CommonUtil.GCJ2BD(new LatLng(Double.parseDouble(workPlan.getLatitude()), Double.parseDouble(workPlan.getLongitude())));
        Uri uri;
        // Installed packages are checked in order, so the first one wins when both are present.
        // With neither installed, only a toast is shown.
        if (CommonUtil.isInstalled("com.autonavi.minimap")) {
            uri = Uri.parse("amapuri://route/plan/?dlat="
                    + workPlan.getLatitude()
                    + "&dlon="
                    + workPlan.getLongitude()
                    + "&dname=作业地点&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (CommonUtil.isInstalled("com.baidu.BaiduMap")) {
            uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    + latLng.latitude
                    + "," + latLng.longitude + "|name:作业地点&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            toast("请安装百度地图或者高德地图！！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //判断来源
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUESTCODE) {
                // The scanned text from the "SCAN_RESULT" extra is sent as the puids value, along
                // with the current user ID from preferences.
                String content = data.getStringExtra("SCAN_RESULT");
                codeUpload(mUserPrefs.getUserId(), content);
            }
        }
    }

    /**
     * 扫描布控球绑定工作计划
     */
    public void codeUpload(String userId, String puid) {
        // Binds the scanned camera to this plan. On success it reloads the details, so the camera
        // row shows the new binding.
        showProgress("布控球绑定中");
        EasyHttp.post("http://rmcp.example:80/rmcp-service-app/api/appInterface/saveCameraByQR");
        if (CheckUtil.checkStatus() == 0) {
            PostRequest request = new PostRequest(IscpUtil.IscpQueryURL("http://rmcp.example:80/rmcp-service-app/api/appInterface/saveCameraByQR"));
            // These ten-second timeouts apply to this request only.
            request.readTimeOut(10 * 1000)//读超时为10秒
                    .writeTimeOut(10 * 1000)//写超时为10秒
                    .connectTimeout(10 * 1000)//链接超时为10秒
                    .params("userId", userId)
                    .params("workPlanId", workPlanId)
                    .params("puids", puid)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            dismissDialog();
                            toast("布控球绑定失败");
                        }

                        @Override
                        public void onSuccess(String s) {
                            dismissDialog();
                            String success = JsonUtil.getFieldValue(s, "successful");
                            String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                            // Uses the same string "true" check as initWorkDetails; on any other
                            // value the server's resultHint is shown.
                            if (TextUtils.equals(success, "true")) {
                                toast("布控球绑定成功");
                                initWorkDetails(workPlanId);
                            } else {
                                toast(resultHint);
                            }
                        }
                    });
        } else {
            dismissDialog();
            toast("连接错误");
        }
    }

    /**
     * 修改作业信息(用于工作计划中点击开工并上传)
     */
    private void modifyInformation() {
        // Asks the server to move this plan to step "3", sending the weekWorkPlanId cached by the
        // last successful initData.
        showProgress("加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("workPlanId", workPlanId);
        params.put("weekWorkPlanId", weekWorkPlanId);
        params.put("step", "3");
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class).modifyWorkInformation(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<String> login) {
                            dismissDialog();
                            // A refusal from the server arrives here with successful false and
                            // shows resultHint. Only an accepted request reloads the details,
                            // which recomputes the button states.
                            if (!login.successful) {
                                toast(login.resultHint);
                                return;
                            }
                            toast("开工成功！");
                            initWorkDetails(workPlanId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // dismissDialog also appears in onNext because either path can end
                            // this request.
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            dismissDialog();
            toast("连接错误");
        }
    }
}
