/*
 * Shows the attachments passed in the "bean" extra as a JSON list, and opens the one that is
 * tapped. Tapping a type 1 attachment opens DisplayImageActivity with the loopback URLs of every
 * type 1 attachment. Any other type is looked up by its annex name in an app cache folder and
 * downloaded there if absent. The file is then handed to FileExploreActivity by name.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.entity.CompanyLicenseDetailBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.traingdetail.FileExploreActivity;
import com.elrotia.hlj.adapter.FileExploreListAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileExploreListActivity extends BaseActivity {

    private FileExploreListAdapter mAdapter;

    @BindView(R.id.toolbar)
    TitleBar toolbar;

    @BindView(R.id.rv_explore_list)
    RecyclerView rvExploreList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_explore_list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        toolbar.setTitleText("附件列表");
        toolbar.setNavigationOnClickListener((view -> finish()));

        String strBean = getIntent().getStringExtra("bean");
        List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> list = JsonUtil.parseJsonToList(strBean,
                new TypeToken<List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean>>() {
                }.getType());

        mAdapter = new FileExploreListAdapter(R.layout.item_file_explore_list);
        rvExploreList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setNewData(list);
        rvExploreList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> data = mAdapter.getData();
            CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean bean = data.get(position);
            if (bean.getType() != 1) {
                initSafeTrainingList(bean.getUrl(),bean.getAnnexName());
            } else {
                ArrayList<String> strings = new ArrayList<>();
                for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexListBean : data) {
                    if (annexListBean.getType() == 1) {
                        // Each image URL is built from the local port returned by IscpUtil plus
                        // the attachment's url. Index 0 starts the viewer at the first image,
                        // whatever row was tapped.
                        strings.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + annexListBean.getUrl());
                    }
                }
                startActivity(new Intent(this, DisplayImageActivity.class)
                        .putStringArrayListExtra("url", strings)
                        .putExtra("index", 0));
            }
        });
    }

    public void initSafeTrainingList(String url, String name) {
        String savePath = PathUtils.getInternalAppCachePath() + "/hlj/anjian/train/";
        // Drops the first and last characters of url; a url shorter than two characters makes
        // substring throw.
        url = url.substring(1, url.length() - 1);
        File file = new File(savePath, name);
        // The annex name is joined to the cache folder, so a name that resolves outside it, such
        // as one containing "..", is refused with the failure toast before anything is written.
        if (!isInsideFolder(new File(savePath), file)) {
            toastLong("下载失败,请稍后再试");
            return;
        }
        // A file already cached under this name is opened without downloading again.
        if (file.exists()) {
            openFile(name);
        } else {
            showMsgProgress("正在下载中");
            EasyHttp.downLoad("http://" + "downloads.example:80" + url);
            // The download runs only when checkStatus returns 0; otherwise the progress dialog is
            // dismissed and a connection error is shown.
            if (CheckUtil.checkStatus() == 0) {
                String urlED = IscpUtil.IscpQueryURL(url);
                new DownloadRequest(urlED)
                        .savePath(savePath)
                        .saveName(name)
                        .execute(new DownloadProgressCallBack<String>() {
                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                                // Integer division shows whole megabytes, so 3,500,000 bytes read
                                // displays as 3M.
                                svProgressHUD.setText("正在下载中: " + bytesRead / 1024 / 1024 + "M").show();
                                LogUtils.e(bytesRead + "==============" + contentLength);
                                if (done)
                                    openFile(name);
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(String path) {
                                dismissDialog();
                                toastLong("下载完成，正在打开文件");
                                openFile(name);
                            }

                            @Override
                            public void onError(ApiException e) {
                                dismissDialog();
                                toastLong("下载失败,请稍后再试");
                            }
                        });
            } else {
                dismissDialog();
                toast("连接错误");
            }
        }

    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * keeps a sibling such as ".../train2" from matching ".../train". An IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public void openFile(String fullPath) {
        // Callers pass the bare file name, which is sent as "fileName" along with "water" set to
        // "1".
        startActivity(new Intent(this, FileExploreActivity.class)
                .putExtra("water", "1")
                .putExtra("fileName", fullPath));
    }
}
