/*
 * Shows a three-column grid of attachment items passed as a parcelable list under "data", with an
 * optional "title" for the bar. Tapping an item sorts it by file name through
 * StringsUtils.isVideoOrAudioOrImage. A result of 1 opens every item in DisplayImageActivity at
 * the tapped position. A result of 2 plays the URL through PictureSelector. Any other result
 * downloads the file into the app cache and plays it in SimplePlayer. Every URL is built from the
 * local host, the port from IscpUtil.IscpQueryLocalPort() and the item's path.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PreviewAdapter;
import com.elrotia.hlj.entity.PictureEchoBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.StringsUtils;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.TitleBar;

import java.io.File;
import java.util.ArrayList;

/**
 * @explain：管控资料文件预览
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Its data list is the source both for the tapped item and for the full URL list sent to the
     * image viewer.
     */
    public PreviewAdapter mPreviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPreviewAdapter = new PreviewAdapter(this, R.layout.adapter_preview);
        recycler.setAdapter(mPreviewAdapter);
        ArrayList<PictureEchoBean.ProspectBean> data = getIntent().getParcelableArrayListExtra("data");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            toolbar.setTitleText(title);
        } else {
            toolbar.setTitleText("管控详情");
        }
        toolbar.setNavigationOnClickListener(view -> finish());
        // finish() does not end onCreate, so when data is null the click listener below is still
        // registered, on an empty adapter.
        if (data != null)
            mPreviewAdapter.addData(data);
        else {
            toast("暂无可预览图片");
            finish();
        }
        mPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureEchoBean.ProspectBean data = (PictureEchoBean.ProspectBean)adapter.getData().get(position);
                // The type is decided from getPicName, while the URL to load comes from getUrl.
                int videoOrAudioOrImage = StringsUtils.isVideoOrAudioOrImage(data.getPicName());
                if (videoOrAudioOrImage == 1) {
                    ArrayList<String> disPlayList = new ArrayList<>();
                    // URLs are built for every item, not only images, so the tapped position
                    // passed as "index" points at the same entry in the viewer's list.
                    for (PictureEchoBean.ProspectBean prospectBean : mPreviewAdapter.getData()) {
                        disPlayList.add("http://127.0.0.1:"+ IscpUtil.IscpQueryLocalPort() + prospectBean.getUrl());
                    }
                    getContext().startActivity(new Intent(getContext(), DisplayImageActivity.class)
                            .putStringArrayListExtra("url", disPlayList).putExtra("index", position));
                } else if (videoOrAudioOrImage == 2) {
                    String url = "http://127.0.0.1:"+ IscpUtil.IscpQueryLocalPort() + data.getUrl();
                    PictureSelector.create(PreviewActivity.this)
                            .externalPictureAudio(url);
                } else {
                    String url = "http://127.0.0.1:"+ IscpUtil.IscpQueryLocalPort() + data.getUrl();
                    downFile(url);
                }
            }
        });
    }

    public void downFile(String totalUrl) {
        // The saved name is the current time plus ".mp4", whatever the file type. The folder is
        // the internal cache path followed by /hlj/anjian/train/.
        String mp4 = TimeUtil.currentTime() + ".mp4";
        String  fileUrl = PathUtils.getInternalAppCachePath()+ "/hlj"
                + "/anjian"
                + "/train"
                + "/";
        OkGo.<File>get(totalUrl)
                .tag(this)
                .execute(new FileCallback(fileUrl, mp4) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // SimplePlayer gets the local absolute path of the downloaded file, not
                        // the remote URL.
                        startActivity(new Intent(PreviewActivity.this, SimplePlayer.class).putExtra("url", response.body().getAbsolutePath()));
                        dismissDialog();

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissDialog();
                        ToastUtils.showLong("下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // The same HUD shows the running download as current size / total size,
                        // and it is closed through dismissDialog on success or error.
                        svProgressHUD.setText("正在下载中: " + progress.currentSize + "/" + progress.totalSize).show();

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }
}
