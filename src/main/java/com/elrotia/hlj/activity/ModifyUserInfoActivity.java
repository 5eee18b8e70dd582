/*
 * Personal center screen. It shows the full name, phone and unit from UserPrefs, a three-item menu
 * for editing info, changing the password and clearing the cache, and an avatar. The avatar starts
 * as a default picked by sex and is replaced by a circle-cropped image whose path comes from the
 * server and is loaded through the local tunnel port. The request's Disposable is kept so that
 * onDestroy can cancel it.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ModifyUserInfoAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MultipartBody;

public class ModifyUserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_modify_info)
    RecyclerView rvModifyInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_unit)
    TextView tvUserUnit;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * Drawable id of the default avatar for the user's sex, used as the placeholder while the
     * network image loads; it is 0 until onCreate sets it.
     */
    int commonicon = 0;

    private Disposable iconDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("个人中心");
        titleBar.setNavigationOnClickListener(view -> finish());
        ModifyUserInfoAdapter adapter = new ModifyUserInfoAdapter(R.layout.item_modify_user_info);
        tvUserName.setText(userPrefs.getFullName());
        tvUserPhone.setText(userPrefs.getPhone());
        tvUserUnit.setText(userPrefs.getUnit());
        List<HomeFunctionBean> modifyInfoList = new ArrayList<>();
        modifyInfoList.add(new HomeFunctionBean(R.drawable.gerenxinxi, "信息修改"));
        modifyInfoList.add(new HomeFunctionBean(R.drawable.mimaxiugai, "密码修改"));
        modifyInfoList.add(new HomeFunctionBean(R.drawable.clear_cache, "清除缓存"));

        //根据性别加载头像
        if (userPrefs.getSex() == 0){
            Glide.with(this).load(R.drawable.img_head_man).into(ivHead);
            commonicon = R.drawable.img_head_man;
        }else{
            Glide.with(this).load(R.drawable.img_head_woman).into(ivHead);
            commonicon = R.drawable.img_head_woman;
        }

        rvModifyInfo.setLayoutManager(new LinearLayoutManager(this));
        rvModifyInfo.setAdapter(adapter);
        adapter.setNewData(modifyInfoList);
        // Position 0 opens the basic-info editor, 1 opens the password change and 2 clears the
        // internal cache, showing a message only when CleanUtils reports success.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case 0:
                    startActivity(UserBasicInfoActivity.class);
                    break;
                case 1:
                    startActivity(ChangePwdActivity.class);
                    break;
                case 2:
                    if (CleanUtils.cleanInternalCache()) {
                        toast("清理成功");
                    }
                default:
                    break;
            }
        });

        initIcon();
    }

    /**
     * 从网络上获取用户头像, 并通过glide设置进去
     */
    private void initIcon() {
        // The avatar request is a multipart form with a single field, userId.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", userPrefs.getUserId());
        // When CheckUtil.checkStatus() is not 0, no request is sent and the default avatar stays.
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class).getHeadSculptureInfo(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            iconDisposable = d;
                        }

                        @Override
                        public void onNext(MyHttpResult<String> value) {
                            //拼成头像地址
                            MultiTransformation multi = new MultiTransformation<>(new CropCircleTransformation());
                            // The server returns a path, which is joined to the loopback host and
                            // the tunnel's local port. For example, port 8080 with the path
                            // "/a.png" gives a URL on port 8080 ending in /a.png.
                            String url = "http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + value.resultValue;
                            Glide.with(ModifyUserInfoActivity.this).load(url)
                                    .apply(RequestOptions.bitmapTransform(multi))
                                    .placeholder(commonicon)
                                    .into(ivHead);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the request keeps a late response from loading an image into this activity's
        // views after it is destroyed.
        if (iconDisposable != null) {
            iconDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Tapping the toolbar itself also closes the screen, just as its navigation button does.
     */
    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        finish();
    }
}
