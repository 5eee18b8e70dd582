/*
 * Runs the preparation stage of one work plan. It shows a two-column grid of eight tiles that open
 * upload or picture screens, plus end, sign-out and cancel buttons. Whenever the fragment becomes
 * visible, or resumes after sign-out or cancel was tapped, initWorkDetails fetches the plan, keeps
 * the first item's weekly plan id and enables buttons by its step. Ending sends step 4 through
 * modifyInformation. Signing out first gets a location fix in getGPS, posts the coordinates and
 * address, then sends step 5. Both updates refetch details, so the buttons follow the step the
 * server returns.
 */
package com.elrotia.hlj.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.WorkDetailBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.PictureEchoActivity;
import com.elrotia.hlj.activity.WorkManageSignInActivity;
import com.elrotia.hlj.activity.WorkManageUploadPicActivity;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.GPSUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own grid click listener; initView registers it on the adapter.
 */
public class WorkPrepareFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Root view inflated in onCreateView and kept so onActivityCreated can pass it to initView.
     */
    private View view;
    private TextView tvWorkEnd;
    private View tvCancel;
    private TextView tvWorkSignOut;
    /**
     * Filled from the arguments only in initView, so requests made before that run send whatever
     * value it holds then; it goes into every request and screen extra.
     */
    private String workPlanId;
    private WorkDetailBean.ItemsBean.WorkPlanBean workPlan;
    /**
     * Starts empty and is overwritten by each successful detail fetch, so step updates or the
     * cancel screen used before the first fetch carry an empty weekly plan id.
     */
    private String weekWorkPlanId = "";
    /**
     * Set by the sign-out and cancel buttons so onResume refetches on return; nothing here resets
     * it, so every later resume also refetches.
     */
    private boolean isNeedRefresh = false;
    /**
     * Coordinates of the latest fix from getGPS, read when building the location post.
     */
    private LatLonPoint mLatLonPoint;
    private UserPrefs mUserPrefs;

    /**
     * Stores param1 under "workPlanId" and param2 under "userType" in the arguments bundle.
     */
    public static WorkPrepareFragment newInstance(String param1, String param2) {
        WorkPrepareFragment fragment = new WorkPrepareFragment();
        Bundle args = new Bundle();
        args.putString("workPlanId", param1);
        args.putString("userType", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment turns visible, details are reloaded so button states match the
        // current step.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initWorkDetails(workPlanId);
        }
    }

    /**
     * Returns "" when there are no arguments; with arguments but no "workPlanId" key,
     * Bundle.getString gives null.
     */
    public String getWorkPlanId() {
        if (getArguments() != null) {
            return getArguments().getString("workPlanId");
        }
        return "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment host adds the view itself.
        view = inflater.inflate(R.layout.fragment_work_prepare, container, false);
        mUserPrefs = new UserPrefs(getContext());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are wired and workPlanId is read before the superclass callback runs.
        initView(view);
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        HomeFunctionAdapter adapter = new HomeFunctionAdapter(R.layout.item_home_function);
        tvWorkEnd = view.findViewById(R.id.tv_work_end);
        // Asks for confirmation first; the dialog cannot be dismissed by back or outside taps, so
        // one of the two buttons must be chosen.
        tvWorkEnd.setOnClickListener(v -> {
            new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("是否终结作业计划")
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        // Step "4" is sent only from this positive button; the refetch that
                        // follows sets the button states again.
                        modifyInformation("4");
                    })
                    .show();
        });
        tvWorkSignOut = view.findViewById(R.id.tv_work_sign_out);
        // Sign-out does not post directly; it waits for a location fix in getGPS, which posts the
        // position and then advances the step.
        tvWorkSignOut.setOnClickListener(v -> {
            isNeedRefresh = true;
            getGPS();
        });
        tvCancel = view.findViewById(R.id.tv_work_cancel);
        tvCancel.setOnClickListener(v -> {
            isNeedRefresh = true;
            // Opens the sign-in screen with workStatus "1", the current weekly and plan ids; the
            // refresh flag makes the return reload details.
            startActivity(new Intent(getContext(), WorkManageSignInActivity.class)
                    .putExtra("weekWorkPlanId", weekWorkPlanId)
                    .putExtra("workPlanID", workPlanId)
                    .putExtra("workStatus", "1"));
                });
        RecyclerView recyclerView = view.findViewById(R.id.rv_prepare_function);
        // List order defines tile positions, and onItemClick maps positions 0 to 7 onto these
        // entries, so reordering here must be mirrored there.
        List<HomeFunctionBean> list = new ArrayList<>();
        list.add(new HomeFunctionBean(R.drawable.prepare_xckc, "现场勘查"));
        list.add(new HomeFunctionBean(R.drawable.prepare_scya, "三措一案"));
        list.add(new HomeFunctionBean(R.drawable.prepare_xkkg, "许可开工"));
        list.add(new HomeFunctionBean(R.drawable.prepare_gzp, "工作票"));
        list.add(new HomeFunctionBean(R.drawable.prepare_aqjd, "安全交底"));
        list.add(new HomeFunctionBean(R.drawable.prepare_xccsbz, "现场措施布置"));
        list.add(new HomeFunctionBean(R.drawable.prepare_gzzj, "工作终结"));
        list.add(new HomeFunctionBean(R.drawable.prepare_cktp, "管控详情"));
        // Two columns lay the eight tiles out as four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(this);
        // workPlanId is taken from the arguments here, after views exist.
        workPlanId = getWorkPlanId();
        mUserPrefs = new UserPrefs(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refetches once a button that leaves this screen has been used.
        if (isNeedRefresh) {
            initWorkDetails(workPlanId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 6 reuse this intent with a title and a type code; the codes are not
        // sequential, so position 2 sends "20" and position 6 sends "21" while the others send 1
        // to 5.
        Intent intent = new Intent(getContext(), WorkManageUploadPicActivity.class);
        intent.putExtra("workPlanId", workPlanId);
        switch (position) {
            case 0:
                intent.putExtra("titleName", "现场勘查")
                        .putExtra("type", "1");
                startActivity(intent);
                break;
            case 1:
                intent.putExtra("titleName", "三措一案")
                        .putExtra("type", "2");
                startActivity(intent);
                break;
            case 2:
                intent.putExtra("titleName", "许可开工")
                        .putExtra("type", "20");
                startActivity(intent);
                break;
            case 3:
                intent.putExtra("titleName", "工作票")
                        .putExtra("type", "3");
                startActivity(intent);
                break;
            case 4:
                intent.putExtra("titleName", "安全交底")
                        .putExtra("type", "4");
                startActivity(intent);
                break;
            case 5:
                intent.putExtra("titleName", "现场措施布置")
                        .putExtra("type", "5");
                startActivity(intent);
                break;
            case 6:
                intent.putExtra("titleName", "工作终结")
                        .putExtra("type", "21");
                startActivity(intent);
                break;
            case 7:
                // The last tile opens a different screen with only the plan id, leaving the
                // prepared upload intent unused.
                startActivity(new Intent(getContext(), PictureEchoActivity.class)
                        .putExtra("workPlanId", workPlanId));
                break;
            default:
                break;
        }
    }

    /**
     * Posts plan id, weekly plan id and the new step, then on success refetches details so buttons
     * reflect the new step; a failed result shows the server's hint and a transport error a
     * generic message.
     */
    final void modifyInformation(String step) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId", workPlanId);
        map.put("weekWorkPlanId", weekWorkPlanId);
        map.put("step", step);
        // The request is made only when CheckUtil.checkStatus() returns 0; any other value closes
        // the progress dialog and shows a connection error.
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class)
                    .modifyWorkInformation(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            // The progress dialog opened at the start is closed on both result and
                            // error paths, so neither leaves it showing.
                            dismissDialog();
                            if (stringMyHttpResult.successful) {
                                initWorkDetails(workPlanId);
                            } else {
                                toast(stringMyHttpResult.resultHint);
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
        } else {
            dismissDialog();
            toast("连接错误");
        }
    }

    private void getGPS() {
        GPSUtil gpsUtil = new GPSUtil(getContext());
        // The GPS-enabled check runs inside the location callback, so a fix is requested even when
        // GPS is off and the result is then dropped in favour of a centered toast.
        gpsUtil.getCurrentLocationLatLng(aMapLocation -> {
            if (gpsUtil.isGpsEnabled(getContext())) {
                // A null location or a nonzero error code falls through silently, with no toast
                // and no progress dialog.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        // Stored in the field so the request below reads the same fix.
                        mLatLonPoint = new LatLonPoint(latitude, longitude);
                        aMapLocation.getAccuracy();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);
                        aMapLocation.getAddress();
                        aMapLocation.getCountry();
                        aMapLocation.getProvince();
                        aMapLocation.getCity();
                        aMapLocation.getDistrict();
                        aMapLocation.getStreet();
                        aMapLocation.getStreetNum();
                        aMapLocation.getCityCode();
                        aMapLocation.getAdCode();
                        aMapLocation.getAoiName();
                        aMapLocation.getBuildingId();
                        aMapLocation.getFloor();
                        aMapLocation.getGpsAccuracyStatus();
                        // Parts are joined without separators, so a province "A", city "B",
                        // district "C", street "D" and number "5" yield "ABCD5"; a null part
                        // appears as the text "null".
                        String address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                        if (mLatLonPoint == null) {
                            toast("请先获取GPS");
                            return;
                        }
                        showProgress();
                        String url = "http://server.example:80/rmcp-service-app/api/appInterface/saveLongAndLat";
                        EasyHttp.post(url);
                        if (CheckUtil.checkStatus() == 0) {
                            // Ten-second read, write and connect timeouts apply; the post carries
                            // the fix, the address, and user id, phone and name from UserPrefs.
                            new PostRequest(IscpUtil.IscpQueryURL(url))
                                    .readTimeOut(10 * 1000)
                                    .writeTimeOut(10 * 1000)
                                    .connectTimeout(10 * 1000)
                                    .params("workPlanId", workPlanId)
                                    .params("longtitude", mLatLonPoint.getLongitude() + "")
                                    .params("latitude", mLatLonPoint.getLatitude() + "")
                                    .params("type", "1")
                                    .params("address", address)
                                    .params("userId", mUserPrefs.getUserId())
                                    .params("phoneNum", mUserPrefs.getPhone())
                                    .params("realName", mUserPrefs.getFullName())
                                    .params("flag", "1")
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            toast("网络延迟，请重试！！！");
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onSuccess(String s) {
                                            dismissDialog();
                                            // The response is parsed field by field rather than
                                            // into a bean.
                                            String successful = JsonUtil.getFieldValue(s, "successful");
                                            String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                                            // A missing "successful" field only closes the dialog;
                                            // "true" confirms sign-out and sends step "5", any
                                            // other value shows the server's hint.
                                            if (successful != null) {
                                                if (successful.equals("true")) {
                                                    toast("签到离场成功");
                                                    // This second request refetches details when it
                                                    // succeeds, which updates the sign-out button.
                                                    modifyInformation("5");
                                                } else {
                                                    toast(resultHint);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onStart() {
                                        }
                                    });
                        } else {
                            dismissDialog();
                            toast("连接错误");
                        }
                    }
                }
            } else {
                Toast toast = Toast.makeText(getContext(), "未开启GPS,请开启GPS", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    //初始化作业计划
    private void initWorkDetails(String workPlanId) {
        // Only the plan id and type "day" are posted; errors show a toast and leave button states
        // unchanged.
        String url = "http://server.example:80/rmcp-service-app/api/appInterface/getinformation";
        EasyHttp.post(url);
        // Same gate as the other requests: only a status of 0 lets the fetch go out.
        if (CheckUtil.checkStatus() == 0) {
            new PostRequest(IscpUtil.IscpQueryURL(url))
                    .params("workPlanId", workPlanId)
                    .params("type","day")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            toast("服务器无法响应，请稍后再试");
                        }

                        @Override
                        public void onSuccess(String s) {
                            String successful = JsonUtil.getFieldValue(s, "successful");
                            // TextUtils.equals handles a null field, so a missing "successful"
                            // value counts as failure and nothing changes.
                            if (TextUtils.equals(successful, "true")) {
                                WorkDetailBean workDetailBean = JsonUtil.parseJsonToBean(JsonUtil.getFieldValue(s, "resultValue"), WorkDetailBean.class);
                                List<WorkDetailBean.ItemsBean> items = workDetailBean.getItems();
                                // Only the first item is used; an empty or null list leaves the
                                // stored plan, weekly id and button states as they were.
                                if (items != null && !items.isEmpty()) {
                                    WorkDetailBean.ItemsBean itemsBean = items.get(0);
                                    workPlan = itemsBean.getWorkPlan();
                                    weekWorkPlanId = workPlan.getWeekWorkPlanId();
                                    // Step 3 enables only the end button, step 4 enables only
                                    // sign-out, and steps 0, 1, 2, 5 and 6 disable both; any other
                                    // value leaves both buttons as they were.
                                    switch (Integer.parseInt(workPlan.getStep())) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 5:
                                        case 6:
                                            tvWorkEnd.setEnabled(false);
                                            tvWorkSignOut.setEnabled(false);
                                            break;
                                        case 3:
                                            tvWorkEnd.setEnabled(true);
                                            tvWorkSignOut.setEnabled(false);
                                            break;
                                        case 4:
                                            tvWorkEnd.setEnabled(false);
                                            tvWorkSignOut.setEnabled(true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onStart() {

                        }
                    });
        } else {
            toast("连接错误");
        }
    }
}
