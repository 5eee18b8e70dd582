/*
 * Shows the attachments stored on the server for one record and lets the user upload new photos or
 * videos to that record. The record id and attachment category come from the launching Intent.
 * They are used for the list query in checkFiled() and again as connectId/classify in the
 * multipart upload behind tv_reject. Tapping a listed photo opens DisplayImageActivity over every
 * photo in the list. Any other attachment is downloaded once into the app cache by
 * initSafeTrainingList() and handed to FileExploreActivity. Picks made in the gallery return
 * through onActivityResult(), which replaces mSelectList, the list that the upload sends.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.CheckIllegalFileEntity;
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
import com.elrotia.hlj.activity.traingdetail.FileExploreActivity;
import com.elrotia.hlj.adapter.CheckIllegalAnnexAdapter;
import com.elrotia.hlj.pictureutils.FullyGridLayoutManager;
import com.elrotia.hlj.pictureutils.GlideEngine;
import com.elrotia.hlj.pictureutils.GridImageAdapter;
import com.elrotia.hlj.pictureutils.PictureStyleUtil;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.DownloadRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CheckIllegalAnnexActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    /**
     * Holds the server's attachment list for this record. Its entries drive both the photo viewer
     * and the download path.
     */
    private CheckIllegalAnnexAdapter mFileAdapter;
    /**
     * Attachment category read from the "fileType" extra. It is sent as "classify" when querying
     * and when uploading.
     */
    private String fileType;
    /**
     * Record id read from the "id" extra. It is sent as "connectId" when querying and when
     * uploading.
     */
    private String id;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Grid of locally picked media with an add tile. It is separate from mFileAdapter, which shows
     * what is already on the server.
     */
    private GridImageAdapter mAdapter;
    /*
     * 图片选择
     * */
    private  List<LocalMedia> mSelectList = new ArrayList<>();

    private int maxSelectNum = 9; //图片最大选择数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_illegal_annex;
    }

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_delete_text)
    TextView tv_delete_text;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("附件详情");
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        fileType = intent.getStringExtra("fileType");
        id = intent.getStringExtra("id");
        // The server list is requested only when both extras are present. Otherwise the list stays
        // empty and no progress dialog is shown.
        if (fileType != null && id != null) {
            checkFiled();
        }
        mFileAdapter = new CheckIllegalAnnexAdapter(R.layout.item_file_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a photo opens the viewer over the photo entries in the list, starting
                // at the tapped one. Any other type goes through the
                // download-and-open path.
                CheckIllegalFileEntity item = mFileAdapter.getData().get(position);
                if (item.type != null && item.type.equals("photo")) {
                    List<String> lists=new ArrayList<>();
                    int index = 0;
                    for (CheckIllegalFileEntity file : mFileAdapter.getData()) {
                        if (file.type == null || !file.type.equals("photo")) {
                            continue;
                        }
                        // The viewer index counts photo entries only. For data [doc, photo,
                        // photo], tapping the third entry gives index 1, because the doc is
                        // skipped before lists grows.
                        if (file == item) {
                            index = lists.size();
                        }
                        // The URL is the local host, the port from IscpUtil.IscpQueryLocalPort() and
                        // fileUrls appended unchanged, so fileUrls has to begin with "/".
                        lists.add("http://127.0.0.1:"+ IscpUtil.IscpQueryLocalPort()+file.fileUrls);
                    }
                    // The cast holds because lists was created as an ArrayList.
                    startActivity(new Intent(CheckIllegalAnnexActivity.this,DisplayImageActivity.class)
                            .putStringArrayListExtra("url", (ArrayList<String>) lists).putExtra("index",index));
                } else
                    initSafeTrainingList(item.fileUrls,item.fileName);
            }
        });

        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        //设置item间距
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // Uses the same limit of 9 that the gallery is opened with, so the grid and the picker
        // agree.
        mAdapter.setSelectMax(maxSelectNum);//设置选择最大值
        mRecyclerView.setAdapter(mAdapter);
        PictureStyleUtil pictureStyleUtil = new PictureStyleUtil(getContext());
        pictureStyleUtil.getWeChatStyle();
        mItemTouchHelper = pictureStyleUtil.getHelper(mAdapter, tv_delete_text);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.setItemLongClickListener((holder, position, v) -> {
            pictureStyleUtil.needScaleBig = true;
            pictureStyleUtil.needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else {
                //如果先删除到只有一条数据，删除按钮还没隐藏，此时数据长度等于最大选择数了，最后一条数据将变成添加按钮，禁止拖动排序。
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
    }

    private void checkFiled() {
        // A status of 0 means the request may go out. Any other status skips the query silently,
        // with no progress dialog and no message.
        if (CheckUtil.checkStatus() == 0) {//有网时查询附件列表
            showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("connectId", id);
            map.put("classify", fileType);
            map.put("userId",userPrefs.getUserId());
            JSONObject jsonObject = new JSONObject(map);
            String json = jsonObject.toString();
            // The query body is a JSON object holding connectId, classify and the current userId.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            api.getDownLoadFile(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<List<CheckIllegalFileEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<List<CheckIllegalFileEntity>> listMyHttpResult) {
                            dismissDialog();
                            // An unsuccessful result leaves the current list unchanged. The dialog
                            // has already been dismissed above.
                            if (listMyHttpResult.successful) {
                                List<CheckIllegalFileEntity> resultBean = listMyHttpResult.resultValue;
                                mFileAdapter.setNewData(resultBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @OnClick(R.id.tv_reject)
    public void onViewClicked() {
        // Nothing is uploaded until onActivityResult() has filled mSelectList with at least one
        // pick.
        if (mSelectList.size() == 0) {
            toast("请先选择照片");
            return;
        }
        showProgress();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType imageType = MediaType.parse("multipart/form-data");
        builder.setType(MultipartBody.FORM);
        // The flag is true on releases before Q. On those releases the picker's original path is
        // used, and from Q on the path from getAndroidQToPath() is used.
        boolean androidQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        for (LocalMedia localMedia : mSelectList){
            String to_web_path = "";
            // A compressed copy is preferred whenever one exists, so images picked with
            // isCompress(true) upload the smaller file.
            if(localMedia.isCompressed()){
                to_web_path = localMedia.getCompressPath();
            }else{
                if(androidQ){
                    to_web_path = localMedia.getPath();
                }else{
                    to_web_path = localMedia.getAndroidQToPath();
                }
            }

            // Every picked file goes in a repeated "files" part, named after the file on disk.
            builder.addFormDataPart("files", new File(to_web_path).getName(),
                    RequestBody.create(imageType, new File(to_web_path)));
        }
        builder.addFormDataPart("userId",userPrefs.getUserId());
        builder.addFormDataPart("connectId",id);
        builder.addFormDataPart("classify",fileType);
        // The status is checked only after the body is built. Every branch dismisses the dialog
        // shown above: a timeout (1) and no network (others) do so right away.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            HttpClient.getApi(Api.class).getUpLoadFile(builder.build()) .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        public void onNext(HttpResultBean<String> stringHttpResultBean) {
                            // On success the screen closes. On a server-side failure only the hint
                            // is shown, and the dialog is closed by onComplete().
                            if (stringHttpResultBean.isSuccessful()){
                                toast("新增附件成功");
                                finish();
                            }else
                                toast(stringHttpResultBean.getResultHint());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete() is not called after an error, so the dialog has to be
                            // closed here.
                            toast("新增附件失败");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                            dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) {
            toast("网络连接超时");
            dismissDialog();
        } else {
            toast("无网络，请检查");
            dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {

                    // This matches forResult(PictureConfig.CHOOSE_REQUEST) below. The returned
                    // list replaces the selection instead of appending to it, which holds only
                    // because the current grid data is passed to the picker through selectionData.
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        mSelectList = selectList;
                        // The grid is given the new list and then fully redrawn.
                        mAdapter.setList(mSelectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }


    }

    /**
     * Field initializers run before onCreate(), so this listener is already set when the grid
     * adapter is built with it.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(CheckIllegalAnnexActivity.this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_WeChat_style)
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isWithVideoImage(true)// 视频和图片可以一起选择
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .videoMaxSecond(12)
                    .compressQuality(25)// 压缩质量
                    .selectionData( mAdapter.getData())// 传入已选图片 List<LocalMedia> list
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .isAndroidQTransform(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    /**
     * Opens a non-photo attachment, downloading it once into the app cache folder under its own
     * file name. A name that resolves outside that folder, such as "../x.pdf", is refused before
     * anything is read or written. When the file is already there it is opened without any network
     * use.
     */
    public void initSafeTrainingList(String Url,String fileName) {
        String traingCach = PathUtils.getInternalAppCachePath() + "/hlj/anjian/train/";
        // Drops the first and last character of the given URL. A two-character value leaves an
        // empty path, and a shorter one makes substring() throw.
        String url = Url.substring(1, Url.length() - 1);
        File file = new File(traingCach, fileName);
        if (!isInsideFolder(new File(traingCach), file)) {
            toastLong("下载失败,请稍后再试");
            return;
        }
        if (file.exists()) {
            openFile(fileName);
        } else {
            //如果该文件未下载过,获取链接下载
            showMsgProgress("正在下载中");
            EasyHttp.downLoad("http://download.example:80" + url);
            // The download starts only when the status is 0. Other statuses show a connection
            // error and close the download dialog.
            int checkStatus = CheckUtil.checkStatus();
            if (checkStatus == 0) {

                DownloadRequest downloadRequest = new DownloadRequest(IscpUtil.IscpQueryURL(url));
                // Saving to the same folder and name that the exists() check looks at is what lets
                // a later tap skip the download.
                downloadRequest.savePath(traingCach)
                        .saveName(fileName)
                        .execute(new DownloadProgressCallBack<String>() {
                            // Both update() with done set and onComplete() can report the finish.
                            // The flag lets openFile() run once per download.
                            private boolean opened;

                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                                // Integer division shows whole megabytes only. For example,
                                // 5,500,000 bytes read displays "5M".
                                svProgressHUD.setText("正在下载中: " + bytesRead / 1024 / 1024 + "M").show();
                                LogUtils.e(bytesRead + "==============" + contentLength);


                                if (done && !opened) {
                                    opened = true;
                                    openFile(fileName);
                                }
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(String path) {
                                dismissDialog();
                                toastLong("下载完成，正在打开文件");
                                if (!opened) {
                                    openFile(fileName);
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                dismissDialog();
                                toastLong("下载失败,请稍后再试");
                            }
                        });
            } else {
                toast("连接错误");
                dismissDialog();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The separator is appended so
     * that "/cache/train2/a" does not count as inside "/cache/train". If either path cannot be
     * resolved, the result is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Passes only the file name, not the full cache path.
     */
    public void openFile(String fileName) {
        Intent intent = new Intent(CheckIllegalAnnexActivity.this, FileExploreActivity.class);
        intent.putExtra("fileName", fileName);
        startActivity(intent);
    }
}
