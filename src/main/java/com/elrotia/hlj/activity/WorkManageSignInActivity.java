/*
 * Screen for one daily work plan that either records a sign-in on site or cancels the plan, chosen
 * by the workStatus extra read in onCreate. For status "0" the send button starts a location fix
 * in getGPS, posts the coordinates and address, and on a successful reply calls modifyReason with
 * step "1" and the typed work text. Any other status needs a picked cancel reason and a note, then
 * calls modifyReason with step "6". cancelReason and mLatLonPoint are fields shared by the click
 * handler, the picker callback and the location callback.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.services.core.LatLonPoint;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.GPSUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 签到入场 / 作业取消
 */
public class WorkManageSignInActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_today_work)
    EditTextWithDelete etTodayWork;
    @BindView(R.id.btn_send)
    Button btnSend;
    private String weekWorkPlanId;//周工作内容ID
    String workPlanId;//日工作内容ID
    @BindView(R.id.tv_today_work_name)
    TextView tvTodayWorkName;
    /**
     * Only "1" switches the layout to cancel mode in onCreate, and only "0" takes the sign-in path
     * in onViewClicked, so any other value shows the sign-in layout but runs the cancel path.
     */
    private String workStatus;//日计划状态 0 签到入场, 1 作业取消
    @BindView(R.id.item_cancel_reason)
    ItemView itemCancelReason;
    /**
     * Stays empty until the picker sets it, and the cancel path uses that emptiness to tell
     * whether a reason was chosen. It holds the picker index as text, so the first option gives
     * "0".
     */
    private String cancelReason = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_manage_sign_in;
    }

    /**
     * Reads the three plan extras and adapts the labels: in cancel mode the text field becomes a
     * remark box and the reason row is shown, otherwise the row is hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        weekWorkPlanId = intent.getStringExtra("weekWorkPlanId");
        workPlanId = intent.getStringExtra("workPlanID");
        workStatus = intent.getStringExtra("workStatus");
        if (workStatus.equals("1")) {
            tvTodayWorkName.setText("备注");
            etTodayWork.setHint("请填写详细备注");
            itemCancelReason.setVisibility(View.VISIBLE);
            toolbar.setTitleText("作业取消");
            btnSend.setText("取消作业计划");
        } else {
            itemCancelReason.setVisibility(View.GONE);
            toolbar.setTitleText("签到入场");
            btnSend.setText("确认入场");
        }

        // Each edit disables the button in beforeTextChanged and enables it again right after, so
        // any change to the text leaves the button enabled.
        etTodayWork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                btnSend.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSend.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSend.setEnabled(true);
            }
        });
    }

    /**
     * Set from the latest successful fix in getGPS and read there to fill the coordinate
     * parameters.
     */
    private LatLonPoint mLatLonPoint;

    /**
     * The send button and the reason row both route here.
     */
    @OnClick({R.id.btn_send, R.id.item_cancel_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Sign-in needs a location first, and the rest of the submission continues inside
                // the location callback.
                if (workStatus.equals("0")) {
                    getGPS();
                } else {
                    // Blocks submission until a picker choice has filled cancelReason.
                    if (TextUtils.isEmpty(cancelReason)) {
                        toast("请先选择取消原因");
                        return;
                    }
                    if (TextUtils.isEmpty(etTodayWork.getText().toString())) {
                        toast("请填写详细备注");
                        return;
                    }
                    // Step "6" with empty work content; because cancelReason is non-empty,
                    // modifyReason also sends the note as other.
                    modifyReason(workPlanId, "6", "", cancelReason);
                }
                break;
            case R.id.item_cancel_reason:
                // The stored reason is the position in this array, so picking the second entry
                // stores "1".
                String[] strings = {"天气原因", "物料未到货", "施工受阻", "其它"};
                OptionPicker picker = DialogUtil.initPicker(this);
                picker.setItems(strings);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        itemCancelReason.setTvRight(item);
                        cancelReason = (index) + "";
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * Requests the current location and, in the callback, checks GPS, builds an address string,
     * posts the coordinates, then hands off to modifyReason on success. A null location does
     * nothing, and a non-zero error code is only logged, so no progress dialog is shown in those
     * cases.
     */
    private void getGPS() {
        GPSUtil gpsUtil = new GPSUtil(this);
        gpsUtil.getCurrentLocationLatLng(amapLocation -> {
            // Checked inside the callback, so with GPS off the user gets only a centered toast and
            // no request is sent.
            if (!gpsUtil.isGpsEnabled(WorkManageSignInActivity.this)) {
                Toast toast;
                toast = Toast.makeText(WorkManageSignInActivity.this, "未开启GPS,请开启GPS", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                // Zero is the success code, and only then are the coordinates used.
                if (amapLocation.getErrorCode() == 0) {
                    int locationType = amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    mLatLonPoint = new LatLonPoint(latitude, longitude);
                    float accuracy = amapLocation.getAccuracy();
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();
                    amapLocation.getCity();

                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    amapLocation.getAdCode();
                    amapLocation.getAoiName();
                    amapLocation.getBuildingId();
                    amapLocation.getFloor();
                    amapLocation.getGpsAccuracyStatus();
                    // The address sent to the server is province, city, district, street and
                    // number joined with no separators.
                    String s = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();

                    if (mLatLonPoint == null) {
                        toast("请先获取GPS");
                        return;
                    }
                    showProgress();
                    EasyHttp.post("http://api.example:80/rmcp-service-app/api/appInterface/saveLongAndLat");
                    // A non-zero status from CheckUtil stops before the request and closes the
                    // progress dialog shown above.
                    if (CheckUtil.checkStatus() != 0) {
                        dismissDialog();
                        toast("连接错误");
                        return;
                    }
                    // The URL is passed through IscpUtil before use, and each timeout is 10000 ms.
                    // Coordinates go out as decimal strings built by concatenation.
                    new PostRequest(IscpUtil.IscpQueryURL("http://api.example:80/rmcp-service-app/api/appInterface/saveLongAndLat")).readTimeOut(10000L).writeTimeOut(10000L).connectTimeout(10000L).params("workPlanId", workPlanId)
                            .params("longtitude", mLatLonPoint.getLongitude() + "")
                            .params("latitude", mLatLonPoint.getLatitude() + "")
                            .params("type", "1")
                            .params("address", s)
                            .params("userId", userPrefs.getUserId())
                            .params("phoneNum", userPrefs.getPhone())
                            .params("realName", userPrefs.getFullName())
                            .params("flag", "0").execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // On failure the dialog closes and the screen stays open, so the user
                            // can press send again.
                            toast("网络延迟，请重试！！！");
                            dismissDialog();
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String s) {
                            dismissDialog();
                            String successful = JsonUtil.getFieldValue(s, "successful");
                            String resultValue = JsonUtil.getFieldValue(s, "resultValue");
                            String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                            // Only the exact text "true" counts as success; the second step then
                            // records the sign-in with the trimmed work text and no cancel reason.
                            if (successful.equals("true")) {
                                toast(resultValue);
                                modifyReason(workPlanId, "1", etTodayWork.getText().toString().trim(), "");
                            } else {
                                toast(resultHint);
                            }
                        }
                    });
                } else {
                    Log.e("返回", errorCode + "~~~~" + amapLocation.getErrorInfo());
                }

            }
        });
    }

    /**
     * 修改日计划信息
     */
    final void modifyReason(String workPlanId, String status, String todayWorkContent, String cancelReason) {
        showProgress();
        // Builds the request map and submits it; optional keys are added only when their argument
        // is non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId", workPlanId);
        map.put("step", status);
        // Empty on the cancel path, so todayWorkContent is left out there.
        if (!TextUtils.isEmpty(todayWorkContent)) {
            map.put("todayWorkContent", todayWorkContent);
        }
        // Empty on the sign-in path, so neither the reason nor the note is sent then. The note
        // comes from the text field, not from a parameter.
        if (!TextUtils.isEmpty(cancelReason)) {
            map.put("cancelReson", cancelReason);
            map.put("other", etTodayWork.getText().toString().trim());
        }
        if (CheckUtil.checkStatus() == 0) {
            // The request runs on the io scheduler and the results arrive on the main thread,
            // because the callbacks touch views and show toasts.
            HttpClient.getApi(Api.class).modifyWorkInformation(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            dismissDialog();
                            if (stringMyHttpResult.successful) {
                                toast(stringMyHttpResult.resultValue);
                            } else {
                                toast(stringMyHttpResult.resultHint);
                            }
                            // Any reply closes the screen, whether the server reported success or
                            // not.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // An error leaves the screen open for a retry.
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            // Dismisses again after onNext has already done so.
                            dismissDialog();
                        }
                    });
        } else {
            // Same connectivity check as in getGPS; when it fails, no request is sent.
            dismissDialog();
            toast("连接错误");
        }
    }
}
