/*
 * Lets the user pick up to nine photos or videos for a work plan, reorder them by dragging in a
 * four-column grid, and upload them as one multipart form. The work plan id, title, upload type
 * and whether a location is needed arrive as Intent extras in onCreate. The send button either
 * uploads at once or, when the "uploadGPS" extra is true, first gets a location fix and posts it
 * together with the optional reason text, then uploads only after the server reports success.
 * mSelectList is filled from the picker result and is the list that sendImg uploads. Once the
 * progress dialog is shown, each failure path and each completion callback closes it.
 */
package com.elrotia.hlj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.elrotia.hlj.util.GPSUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */

public class WorkManageUploadPicActivity extends BaseActivity {
    private static final String TAG = "WorkManageUploadPicActivity";
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;
    @BindView(R.id.et_change_reason)
    EditTextWithDelete et_change_reason;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    private GridImageAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Comes from the "workPlanId" extra and is sent as "workPlanId" in both the location post and
     * the image form.
     */
    private String workPlanId = "";
    /**
     * Comes from the "type" extra; onViewClicked passes it to sendImg, which sends it as the
     * "type" form part.
     */
    String imageType = "";

    /**
     * Comes from the "uploadGPS" extra and defaults to false; when true, onViewClicked goes
     * through getGPS before any upload.
     */
    private boolean needGps = false;
    /**
     * Comes from the "GPSType" extra and is sent as the "type" parameter of the location post, not
     * of the image form.
     */
    private String gpsType;
    /**
     * Set from each successful location fix; its longitude and latitude are what the location post
     * sends.
     */
    private LatLonPoint mLatLonPoint;
    /**
     * Shown in the title bar, and also tested by text: onCreate hides the reason row for sign-in
     * titles, and getGPS derives its flag from it.
     */
    private String titleName = "";


    /**
     * 选择的图片
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Caps the picker selection and is compared in the long-click handler; onCreate passes the
     * same number to setSelectMax as a literal 9, so both must change together.
     */
    private int maxSelectNum = 9;//设置最多选择的媒体文件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_manage_upload_pic;
    }

    /**
     * In the GPS case the progress dialog is shown only after a location fix arrives, so a failed
     * fix leaves no dialog open; without GPS the dialog is shown here and sendImg closes it.
     */
    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        if (needGps) {
            getGPS(gpsType);
        } else {
            showProgress();
            sendImg(imageType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到带过来的数据
        Intent intent = getIntent();
        // The caller must supply "titleName", because contains is called on it below and again in
        // getGPS.
        titleName = intent.getStringExtra("titleName");
        workPlanId = intent.getStringExtra("workPlanId");
        needGps = intent.getBooleanExtra("uploadGPS", false);
        imageType = intent.getStringExtra("type");
        gpsType = intent.getStringExtra("GPSType");
        titleBar.setTitleText(titleName);
        titleBar.setNavigationOnClickListener(v -> finish());
        // The reason input row is hidden when the title contains 签到入场 or 签到离场 and shown otherwise;
        // getGPS still reads its text as checkMessage.
        if (titleName.contains("签到入场") || titleName.contains("签到离场")) {
            ll_text.setVisibility(View.GONE);
        } else {
            ll_text.setVisibility(View.VISIBLE);
        }
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Four columns, matching the span count of 4 given to the spacing decoration below, with 8
        // dp between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);
        final PictureStyleUtil styleUtil = new PictureStyleUtil(getContext());
        styleUtil.getWeChatStyle();
        // PictureStyleUtil builds the touch helper from the adapter and tv_delete_text; attaching
        // it is what lets the long press below move grid items.
        mItemTouchHelper = styleUtil.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // A long press sets both scale flags on styleUtil and starts a drag. When the grid holds
        // exactly maxSelectNum items, the item at the last layout position does not start a drag.
        // For example, with 9 items a press on position 8 does nothing and a press on position 3
        // drags; with fewer items every pressed holder drags.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            int dataSize = mAdapter.getData().size();
            styleUtil.needScaleBig = true;
            styleUtil.needScaleSmall = true;
            if (dataSize != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != dataSize - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
    }

    /**
     * 添加图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, so cancelling the picker leaves both the grid and
        // mSelectList unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was preloaded with the grid's current items, so its result is the
                    // whole new selection and replaces mSelectList rather than adding to it.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    int length = 0;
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
                        // Sizes are summed in bytes so the total can be checked against the 40 MB
                        // limit below.
                        length += media.getSize();
                    }

                    //文件过大，不能上传
                    if ((length / 1024 / 1024) > 40) {
                        ToastUtils.showLong("文件过大！！！");
                        mSelectList = mAdapter.getData();
                    } else {
                        mAdapter.setList(mSelectList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Opens the picker for all media types with compression at quality 25. It allows at most
     * maxSelectNum items, including at most one video of up to 12 seconds, and is preloaded with
     * the grid's items. The result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(WorkManageUploadPicActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_WeChat_style)
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .videoMaxSecond(12)
                    .compressQuality(25)// 图片压缩后输出质量 0~ 100
                    .selectionData(mAdapter.getData())// 是否传入已选图片
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .maxVideoSelectNum(1) // 视频最大选择数量，
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(); 或 .isEnableCrop();有效,默认处理
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    //地图
    private void getGPS(String s) {
        // The flag comes from the title, with "入场" tested first: "签到入场" gives "0", "签到离场" gives
        // "1", and any title containing neither gives "2".
        String flag;
        if (titleName.contains("入场")) {
             flag="0";
        } else if (titleName.contains("离场")) {
            flag="1";
        }else{
             flag="2";
        }
        final String gpsFlag = flag;
        GPSUtil gpsUtil = new GPSUtil(this);
        gpsUtil.getCurrentLocationLatLng(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // With GPS switched off, each fix is ignored with a centered toast, and nothing is
                // posted and no dialog is shown.
                if (!gpsUtil.isGpsEnabled(WorkManageUploadPicActivity.this)) {
                    Toast toast = Toast.makeText(WorkManageUploadPicActivity.this, "未开启GPS,请开启GPS", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                //可在其中解析amapLocation获取相应内容。
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息

                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    mLatLonPoint = new LatLonPoint(latitude, longitude);

                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间

                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    aMapLocation.getFloor();//室内定位的楼层
                    aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    // The address joins province, city, district, street and street number in that
                    // order, with no separators.
                    String address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();//详细地址

                    if (mLatLonPoint == null) {
                        toast("请先获取GPS");
                        return;
                    }
                    // The dialog stays open through the location post and, on success, through
                    // sendImg, which closes it.
                    showProgress();
                    String url = "http://app-server.example:80/rmcp-service-app/api/appInterface/saveLongAndLat";
                    EasyHttp.post(url);
                    // Status 0 is required to post. Any other status shows 连接错误 and closes the
                    // dialog, so the images are not uploaded either.
                    if (CheckUtil.checkStatus() == 0) {
                        // The URL is passed through IscpUtil.IscpQueryURL and posted with
                        // 10-second read, write and connect timeouts; checkMessage is the reason
                        // text, or an empty string when the field is blank.
                        EasyHttp.post(IscpUtil.IscpQueryURL(url))//固定路由或服务发现
                                .readTimeOut(10 * 1000)//局部定义读超时
                                .writeTimeOut(10 * 1000)
                                .connectTimeout(10 * 1000)
                                .params("workPlanId", workPlanId)
                                .params("longtitude", mLatLonPoint.getLongitude() + "")
                                .params("latitude", mLatLonPoint.getLatitude() + "")
                                .params("type", s)
                                .params("address", address)
                                .params("userId", userPrefs.getUserId())
                                .params("phoneNum", userPrefs.getPhone())
                                .params("realName", userPrefs.getFullName())
                                .params("flag", gpsFlag)
                                .params("checkMessage", !TextUtils.isEmpty(et_change_reason.getText().toString()) ? et_change_reason.getText().toString() : "")
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        WorkManageUploadPicActivity.this.toast("网络延迟，请重试！！！");
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        //默认返回的是json格式
                                        String status = JsonUtil.getFieldValue(s, "successful");
                                        String resultValue = JsonUtil.getFieldValue(s, "resultValue");
                                        String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                                        if (!TextUtils.isEmpty(status)) {
                                            if (status.equals("true")) {
                                                toast(resultValue);
                                                sendImg(imageType);
                                            } else {
                                                dismissDialog();
                                                toast(resultHint);
                                            }
                                        } else {
                                            ToastUtils.showLong("服务器未返回数据");
                                            dismissDialog();
                                        }
                                    }
                                });

                    } else {
                        toast("连接错误");
                        dismissDialog();
                        return;
                    }
                }
            }
        });
    }

    /**
     * 发送图片
     */
    final void sendImg(String picType) {
        // An empty selection shows 请选择图片 and closes the dialog without sending anything.
        if (mSelectList.size() > 0) {
            //以formData形式上传图片mediatype类型formdata
            MediaType mediaType = MediaType.parse("multipart/form-data");
            MultipartBody.Builder builder = new MultipartBody.Builder();//建造者模式构造mpbody
            builder.setType(MultipartBody.FORM);//设置type为formdata类型
            // For each item the compressed file is preferred. Otherwise the plain path is used
            // below API 29, and the sandbox copy from getAndroidQToPath on API 29 and above.
            boolean isBelowAndroidQ = Build.VERSION.SDK_INT < 29;
            String path = "";
            // Each item becomes its own "files" part named after its file. For example, three
            // images give three "files" parts, followed by the workPlanId, userId and type text
            // parts.
            for (LocalMedia media : mSelectList) {
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (isBelowAndroidQ) {
                    path = media.getPath();
                } else {
                    path = media.getAndroidQToPath();
                }
                File file = new File(path);
                final RequestBody fileBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files", file.getName(), fileBody);
            }
            builder.addFormDataPart("workPlanId", workPlanId);
            builder.addFormDataPart("userId", userPrefs.getUserId());
            builder.addFormDataPart("type", picType);

            // The request goes out only when status is 0; otherwise 连接错误 is shown and the dialog
            // closed.
            if (CheckUtil.checkStatus() == 0) {
                HttpClient.getApi(Api.class)
                        .sendMeasure(builder.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HttpResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HttpResultBean bean) {
                                // On success the screen closes. Otherwise it shows resultHint and
                                // stays open with the selection intact, so the user can send
                                // again.
                                if (bean.isSuccessful()) {
                                    toast("图片上传成功");
                                    finish();
                                } else {
                                    ToastUtils.showLong(bean.getResultHint());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is closed on both error and completion, and errors
                                // show a message.
                                toast("图片上传失败，请重试");
                                dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
            } else {
                toast("连接错误");
                dismissDialog();
            }
        } else {
            toast("请选择图片");
            dismissDialog();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
