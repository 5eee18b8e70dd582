/*
 * Lets the user pick up to nine photos or videos for a work plan, upload them, then record the
 * work step as done. onCreate reads the plan ids, step and image type from the launching intent
 * and sets up a four-column grid whose add tile opens the picker. onActivityResult replaces
 * mSelectList with the picked media unless their total size is over the 40 MB limit. The send
 * button calls sendImg, which posts all files and fields as one multipart form. Only a successful
 * upload leads to modifyInformation, which posts the step and closes the screen when the server
 * accepts it.
 */
package com.elrotia.hlj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.MyHttpResult;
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
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkStatusActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;
    /**
     * These ids and labels start empty, but onCreate replaces them with the launching intent's
     * extras, so any extra the caller leaves out becomes null.
     */
    private String workPlanId = "";
    private String weekWorkPlanId = "";
    private String imageType = "";
    private String titleName = "";
    private String workStep = "";
    /**
     * Media that sendImg uploads; onActivityResult swaps it for the picker result, so it normally
     * matches what the grid shows.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Created by PictureStyleUtil and attached to the grid in onCreate; long presses start drags
     * through it, and tv_delete_text is handed to the same helper.
     */
    private ItemTouchHelper mItemTouchHelper;
    private final static String TAG = WorkStatusActivity.class.getSimpleName();

    /**
     * Caps the picker and is compared with the grid size on a long press; the adapter's own cap is
     * set separately to the literal 9 in onCreate.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter mAdapter;
    /**
     * 选择按钮监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passing the adapter's current data as selectionData makes the picker open with the
            // grid's items already ticked, so its result is the whole new list, not just
            // additions. Compression is on, which is why sendImg prefers the compressed path; at
            // most one video of up to 12 seconds may be chosen.
            PictureSelector.create(WorkStatusActivity.this)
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
    protected int getLayoutId() {
        return R.layout.activity_work_status;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        workPlanId = intent.getStringExtra("workPlanId");
        weekWorkPlanId = intent.getStringExtra("weekWorkPlanId");
        workStep = intent.getStringExtra("workStep");
        imageType = intent.getStringExtra("type");
        titleBar.setTitleText("上传" + titleName + "图片");

        titleBar.setNavigationOnClickListener(view -> finish());
        // The grid, the spacing decoration and the adapter all assume four columns, with 8 dp gaps
        // converted to pixels for this screen.
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);
        PictureStyleUtil pictureStyleUtil = new PictureStyleUtil(getContext());
        pictureStyleUtil.getWeChatStyle();
        mItemTouchHelper = pictureStyleUtil.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // When the list holds exactly maxSelectNum items (9), a long press on layout position 8
        // does not start a drag; any other long press does. The scale flags are set on every long
        // press either way.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            pictureStyleUtil.needScaleBig = true;
            pictureStyleUtil.needScaleSmall = true;
            int imageSelectSize = mAdapter.getData().size();
            if (imageSelectSize != maxSelectNum)
                mItemTouchHelper.startDrag(holder);
            else {
                if (holder.getLayoutPosition() != imageSelectSize - 1)
                    mItemTouchHelper.startDrag(holder);
            }
        });

    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // The progress dialog opened here is dismissed by sendImg on an empty list or a failed
        // status check, or when the upload completes or fails.
        showProgress();
        sendImg(imageType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a cancelled picker, leave both the list and the grid
        // untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            int fileSize = 0;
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
                fileSize += media.getSize();
            }
            // fileSize is an int of bytes, and integer division truncates, so the limit is crossed
            // only from 41 MiB: 42,000,000 bytes gives 40 and passes, while 43,000,000 gives 41
            // and is refused.
            if (fileSize / 1024 / 1024 > 40) {
                ToastUtils.showLong("文件过大！！！");
                // The new selection is dropped; the send list goes back to what the grid shows.
                mSelectList = mAdapter.getData();
                return;
            }
            mAdapter.setList(mSelectList);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void sendImg(String imageType) {
        // An empty list sends nothing and only prompts the user to pick images.
        if (mSelectList.size() > 0) {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            // isAndroidQ is true below API level 29; the choice below takes the compressed path
            // first, then the plain path on those older levels, and the path from
            // getAndroidQToPath from level 29 up.
            boolean isAndroidQ = android.os.Build.VERSION.SDK_INT < 29;
            for (LocalMedia media : mSelectList) {
                RequestBody body;
                String path = "";
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (isAndroidQ) {
                    path = media.getPath();
                } else {
                    path = media.getAndroidQToPath();
                }
                File file = new File(path);
                String name = file.getName();
                body = RequestBody.create(mediaType, file);
                // Every file shares the part name "files", so the server receives them as one
                // repeated field in selection order, each with the same multipart/form-data
                // content type.
                multipartBodyBuilder.addFormDataPart("files", name, body);
            }

            // The plain fields follow the file parts: the plan id, the logged-in user id from
            // userPrefs, and the image type passed in.
            multipartBodyBuilder.addFormDataPart("workPlanId", workPlanId);
            multipartBodyBuilder.addFormDataPart("userId", userPrefs.getUserId());
            multipartBodyBuilder.addFormDataPart("type", imageType);
            // The upload is sent only when CheckUtil.checkStatus() returns 0; any other value just
            // closes the progress dialog.
            if (CheckUtil.checkStatus() == 0) {
                // The request runs on the io scheduler and its callbacks on the main thread, so
                // they may touch views and show toasts.
                HttpClient.getApi(Api.class)
                        .sendMeasure(multipartBodyBuilder.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HttpResultBean>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HttpResultBean resultBean) {
                                // A successful upload starts the second request with workStep; a
                                // refused one only shows the server's hint, and onComplete then
                                // closes the dialog.
                                if (resultBean.isSuccessful()) {
                                    toast("图片上传成功");
                                    modifyInformation(workStep);
                                } else {
                                    ToastUtils.showLong(resultBean.getResultHint());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissDialog();
                                toast("网络连接异常，请稍后再试");
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
            } else {
                dismissDialog();
            }
        } else {
            toast("请选择图片");
            dismissDialog();
        }

    }

    /**
     * 提交作业步骤信息
     */
    private void modifyInformation(String step) {
        // Opens its own progress dialog, which onNext or onError closes.
        showProgress("加载中");
        // The map carries the two plan ids and the step handed over after the upload; a
        // checkStatus value other than 0 sends nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId", workPlanId);
        map.put("weekWorkPlanId", weekWorkPlanId);
        map.put("step", step);
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class).modifyWorkInformation(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            // Only a successful result closes the screen; a refusal shows its
                            // hint and keeps it open.
                            dismissDialog();
                            if (!stringMyHttpResult.successful) {
                                toast(stringMyHttpResult.resultHint);
                                return;
                            }
                            toast(titleName + "成功！");
                            finish();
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
        }
    }
}
