/*
 * Records a worker's location for a work-plan step and, for most steps, then uploads photos or
 * videos. onCreate turns the launch key into an upload type, a flag and a title. The send button
 * checks the work-content text only when type is "1" with flag "0"; then getGPS reads a location
 * and uploadGPS passes the coordinates and address to the presenter. After the presenter saves the
 * position, it either ends the screen or calls back sendImg. sendImg builds a multipart form from
 * mSelectList, which the picture selector result fills in onActivityResult and which is shared
 * with the grid adapter.
 */
package com.elrotia.hlj.activity.signin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.pictureutils.FullyGridLayoutManager;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.pictureutils.GridImageAdapter;
import com.elrotia.hlj.pictureutils.PictureStyleUtil;
import com.elrotia.hlj.util.GPSUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInContract.View {

    private static final String TAG = "SignInActivity";
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;
    /**
     * The send button is found by id in onCreate instead of through a binding annotation.
     */
    Button send;
    /**
     * type and mFlag stay empty when the key matches no case, which sends the else branches below
     * and sends an empty type to the server.
     */
    private String mFlag = "";
    private String type = "";
    /**
     * workPlanId is passed as it is to both the position save and the multipart form; it is null
     * if the intent has no such extra.
     */
    private String workPlanId;
    private String workContent = "";
    /**
     * Holds the chosen media; sendImg uploads exactly these entries, and a rejected oversize pick
     * puts back the adapter's list.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * maxSelectNum also caps the grid in initData, decides which items can be dragged, and limits
     * the picture selector.
     */
    private int maxSelectNum = 9;//签到、退场最大宫格数
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set only by a location fix with error code 0; uploadGPS reads its longitude and latitude.
     */
    private LatLonPoint mLatLonPoint;

    @Override
    protected SignInPresenter initPresent() {
        return new SignInPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = "";
        TitleBar toolbar = findViewById(R.id.toolbar);
        if (intent != null) {
            // Callers pass "workPlanId" and a "key" naming the action; the key gives the type
            // (upload type of the photos), the flag (0 入场, 1 离场, 2 作业中) and the title.
            workPlanId = intent.getStringExtra("workPlanId");
            // String.valueOf turns a missing key into the text "null", which matches no case,
            // where switching on a null String would throw.
            switch (String.valueOf(intent.getStringExtra("key"))) {
                case "PERSON_LIABLE_UP": type = "1"; mFlag = "0"; title = "签到开工"; break;
                case "PERSON_LIABLE_END": type = "1"; mFlag = "1"; title = "作业终结"; break;
                case "PERSON_LIABLE_WORK": type = "1"; mFlag = "2"; title = "作业图片上传"; break;
                case "PRE_MEET": type = "21"; mFlag = "2"; title = "现场前照片上传"; break;
                case "AFTER_MEET": type = "22"; mFlag = "2"; title = "现场后照片上传"; break;
                case "PERSON_DAOWEI_UP": type = "9"; mFlag = "0"; title = "签到入场"; break;
                case "PERSON_DAOWEI_WORK": type = "10"; mFlag = "2"; title = "施工中照片上传"; break;
                case "PERSON_DAOWEI_END": type = "11"; mFlag = "1"; title = "签到离场"; break;
                case "PERSON_ANJIAN_UP": type = "6"; mFlag = "0"; title = "签到入场"; break;
                case "PERSON_ANJIAN_WORK": type = "7"; mFlag = "2"; title = "现场照片上传"; break;
                case "PERSON_ANJIAN_END": type = "8"; mFlag = "1"; title = "签到离场"; break;
                case "PERSON_JIANLI_UP": type = "12"; mFlag = "0"; title = "监理签到入场"; break;
                case "PERSON_JIANLI_WORK": type = "13"; mFlag = "2"; title = "作业中照片"; break;
                case "PERSON_JIANLI_END": type = "17"; mFlag = "1"; title = "监理签到离场"; break;
            }
        }
        // The title is empty when the key matched no case.
        toolbar.setTitleText(title);
        toolbar.setNavigationOnClickListener(v -> finish());
        LinearLayout ll_daily_content = findViewById(R.id.ll_daily_content);
        EditTextWithDelete editTextWithDelete = findViewById(R.id.et_exam_register_name);
        initData();
        // Type "1" with flag "0" (key PERSON_LIABLE_UP) shows the work-content input and hides the
        // photo grid; every other combination shows the grid.
        if (type.equals("1") && mFlag.equals("0")) {
            ll_daily_content.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            ll_daily_content.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        send = findViewById(R.id.btn_send);
        // The text is trimmed, so input of only spaces counts as empty and stops the request
        // before any location lookup.
        send.setOnClickListener(v -> {
            if (type.equals("1") && mFlag.equals("0")) {
                // Kept in a field because uploadGPS reads it later, from inside the asynchronous
                // location callback.
                workContent = editTextWithDelete.getText().toString().trim();
                if (TextUtils.isEmpty(workContent)) {
                    toast("请先填写本日作业内容");
                } else {
                    getGPS(type);
                }
            } else {
                getGPS(type);
            }
        });

    }

    /**
     * Builds a four-column photo grid with 8 dp spacing, capped at maxSelectNum cells, and
     * attaches a drag helper tied to the delete hint text view.
     */
    private void initData() {

        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SignInActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        PictureStyleUtil pictureStyleUtil = new PictureStyleUtil(getContext());
        // 微信主题样式
        pictureStyleUtil.getWeChatStyle();
        // 设置可长按拖拽item
        mItemTouchHelper = pictureStyleUtil.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            // 如果item不是最后一个，则执行拖拽
            pictureStyleUtil.needScaleBig = true;
            pictureStyleUtil.needScaleSmall = true;
            // A grid with fewer than maxSelectNum items lets any position drag; with 9 of 9,
            // positions 0 to 7 drag and holding position 8 does nothing.
            int size = mAdapter.getData().size();
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }

            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });
    }

    /**
     * Asks GPSUtil for the current location. The callback shows a centered toast when GPS is off.
     * With error code 0 it stores the point, joins the address parts and calls uploadGPS. A null
     * location or a nonzero error code ends the callback without a message.
     */
    private void getGPS(String type) {
        GPSUtil gpsUtil = new GPSUtil(SignInActivity.this);
        gpsUtil.getCurrentLocationLatLng(aMapLocation -> {
            // The GPS check runs inside the callback, so a location that arrives while GPS is off
            // is still thrown away.
            if (!gpsUtil.isGpsEnabled(SignInActivity.this)) {
                Toast gpsToast = Toast.makeText(SignInActivity.this, "未开启GPS,请开启GPS", Toast.LENGTH_SHORT);
                gpsToast.setGravity(Gravity.CENTER, 0, 0);//方法可以让toast显示位置具体到正中间
                gpsToast.show();
            } else if (null != aMapLocation) {
                //如果errorCode等于0则定位成功，如果定位失败，可以根据errorCode或者errorInfo的值来确定失败的原因
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方文档
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    mLatLonPoint = new LatLonPoint(latitude, longitude);
                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getCountry();//国家信息
                    String province = aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    aMapLocation.getFloor();//获取当前室内定位的楼层
                    aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    // Example: province "A", city "B", district "C", street "D" and number "5"
                    // give "ABCD5". A null part is joined as the text "null".
                    uploadGPS(type, province + city + district + aMapLocation.getStreet() + aMapLocation.getStreetNum());//上传GPS位置
                }
            }
        });
    }

    @Override
    public void sendImg(String type) {
        if (mSelectList.size() > 0) {
            // The progress dialog opened here is closed by success, error or onComplete when the
            // presenter reports back.
            showProgress();//开启进度条
            MediaType MEDIA_TYPE_IMAGE = MediaType.parse("multipart/form-data");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;
            for (LocalMedia media : mSelectList) {
                String path = "";
                // A compressed item always uses its compressed file. An uncompressed one uses
                // getAndroidQToPath on API 29 and above, which the selector fills because
                // isAndroidQTransform is on, and getPath below that.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    if (isAndroidQ) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                }
                File file = new File(path);
                String fileName = file.getName();

                // Every file goes under the same part name "files", so the server receives them as
                // one repeated field.
                RequestBody imageBody = RequestBody.create(MEDIA_TYPE_IMAGE, file);
                builder.addFormDataPart("files", fileName, imageBody);
            }
            // The user fields come from the inherited userPrefs and are sent as plain form fields
            // next to the files.
            builder.addFormDataPart("loginName", userPrefs.getName());
            builder.addFormDataPart("role", userPrefs.getRoleType());
            builder.addFormDataPart("workPlanId", workPlanId);
            builder.addFormDataPart("userId", userPrefs.getUserId());
            builder.addFormDataPart("type", type);
            RequestBody multipartBody = builder.build();
            mPresenter.sendData(multipartBody);
        } else {
            // With no media the position has already been saved, but nothing is uploaded and the
            // screen stays open.
            toast("请选择图片");
        }
    }

    /**
     * Opens the selector for images and videos. It starts from the adapter's current items and
     * allows up to maxSelectNum items, at most one video of up to 12 seconds. Items are compressed
     * at quality 25, and the result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SignInActivity.this)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request leaves the list and the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                int size = 0;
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
                    // Sizes add up in bytes, and the check below divides by 1024 twice with
                    // integer division. 41,943,040 bytes gives exactly 40 and passes. 43,000,000
                    // bytes gives 41 and is refused.
                    size += media.getSize();
                }
                if ((size / 1024 / 1024) > 40) {
                    //文件大于40M,不进行上传
                    ToastUtils.showLong("文件过大！！！");
                    // mSelectList goes back to the list the adapter still shows, so the grid and
                    // the upload stay in step.
                    mSelectList = mAdapter.getData();
                    return;
                }
                // Only an accepted list reaches the adapter, and notifyDataSetChanged redraws the
                // whole grid.
                mAdapter.setList(mSelectList);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void success() {
        dismissDialog();
        toast("上传成功");
        finish();
    }

    @Override
    public void error() {
        toast("上传失败");
        dismissDialog();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }


    //4. 上传GPS位置
    private void uploadGPS(String type, String address) {
        if (mLatLonPoint == null) {
            toast("请先获取GPS");
        } else {
            // Longitude and latitude are turned into decimal strings by joining them with "",
            // longitude first; workContent is empty except on the work-content path.
            mPresenter.GPSUpload(workPlanId,
                    mLatLonPoint.getLongitude() + "",
                    mLatLonPoint.getLatitude() + "",
                    type,
                    address,
                    userPrefs.getUserId(),
                    userPrefs.getPhone(),
                    userPrefs.getFullName(),
                    mFlag,
                    workContent
            );
        }
    }

}
