/*
 * Loads one person's access record for the userId passed in the intent and shows it in two lists
 * plus a head image. onCreate binds the two lists to adapters that share one item layout, then
 * calls initWorkDetails. When the network is up, that method sends two independent requests built
 * from the same form parts. The first returns the record; initData splits its first item into
 * basic rows and access rows, each list with its own click actions. The second returns an image
 * path, which is loaded through a local port. Only the image request's Disposable is kept, and
 * onDestroy disposes it.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MultipartBody;

/**
 * 人员准入信息详情
 */
public class PersonLicenseDetailsActivity extends BaseActivity {
    /**
     * These four fields are set by PersonLicenseDetailsActivity_ViewBinding by view id and cleared
     * again by its unbind.
     */
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_basic_info)
    RecyclerView rvBasicInfo;
    @BindView(R.id.rv_access_info)
    RecyclerView rvAccessInfo;
    @BindView(R.id.img_user)
    ImageView img_user;

    /**
     * Holds the six basic rows. The last row, the phone number, is the only one that reacts to a
     * click.
     */
    private AccessUserInfoAdapter userInfoAdapter;
    /**
     * Holds the twelve access rows. The last two rows open the score screen and the
     * training-record screen.
     */
    private AccessUserInfoAdapter accessAdapter;

    /**
     * Kept in a field so the access-row click handlers can pass the same id on to the next
     * screens.
     */
    private String mUserId;

    /**
     * Only the head-image request stores its subscription here. The record request's onSubscribe
     * discards its Disposable.
     */
    private Disposable headDisposable;

    /**
     * Names the layout that holds the toolbar, both lists and the image that the binding class
     * looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_license_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员准入详情");
        toolbar.setNavigationOnClickListener(view -> finish());

        mUserId = getIntent().getStringExtra("userId");

        userInfoAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        accessAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        rvBasicInfo.setAdapter(userInfoAdapter);
        rvAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAccessInfo.setAdapter(accessAdapter);
        // Must run after both adapters are attached, because initData fills them directly from the
        // response.
        initWorkDetails(mUserId);
    }

    @Override
    protected void onDestroy() {
        // Stops a late image response from reaching Glide and the image view after the activity is
        // gone.
        if (headDisposable != null) {
            headDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initWorkDetails(String userId) {
        // The progress dialog is shared by both requests, and whichever request ends first
        // dismisses it.
        showProgress();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Each call to builder.build() makes a new body from these same parts, so both requests
        // send the same userId.
        builder.addFormDataPart("userId", userId);

        // 0 means the network is up, 1 means it timed out, and any other value means there is no
        // network. Each non-zero case only hides the progress and shows a message.
        final int netType = CheckUtil.checkStatus();
        if (netType == 0) {
            // 网络正常
            Api api = HttpClient.getApi(Api.class);
            api.getUserInfoById(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<PersonLicenseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(HttpResult<PersonLicenseBean> result) {
                            if (result.isSuccessful()) {
                                // Only the first item is shown. An empty list leaves both lists
                                // blank without any message.
                                if (!result.getResultValue().items.isEmpty()) {
                                    initData(result.getResultValue().items.get(0));
                                }
                            } else {
                                // On a failed result the server's hint is shown, and the lists
                                // stay empty.
                                toast(result.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("网络请求失败");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
            api.getHeadSculptureInfo(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            headDisposable = d;
                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            MultiTransformation transformation = new MultiTransformation<Bitmap>(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL));
                            String iscpUrl = "http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + result.resultValue;
                            // The image is loaded with rounded corners of radius 50 on every
                            // corner, and the placeholder stays until the image arrives.
                            Glide.with(PersonLicenseDetailsActivity.this).load(iscpUrl).apply(RequestOptions.bitmapTransform(transformation)).placeholder(R.drawable.commonicon).into(img_user);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An image failure only hides the progress and shows no message, so
                            // the placeholder stays in place.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (netType == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }

    private void initData(PersonLicenseBean bean) {
        // Each value is joined with "", so a null field is shown as the text "null" and not as a
        // blank.
        List<ItemWorkDetailBean> baseList = new ArrayList<>();
        baseList.add(new ItemWorkDetailBean("姓名", bean.name + "", false));
        baseList.add(new ItemWorkDetailBean("性别", bean.sex + "", false));
        baseList.add(new ItemWorkDetailBean("出生年月", bean.birthDate + "", false));
        baseList.add(new ItemWorkDetailBean("身份证", bean.idCard + "", false));
        baseList.add(new ItemWorkDetailBean("民族", bean.nation + "", false));
        baseList.add(new ItemWorkDetailBean("手机号", bean.phone + "", false));
        userInfoAdapter.setNewData(baseList);
        // The phone row is found by comparing with size minus one, which is index 5 here. A row
        // appended after it would take over the dial action.
        userInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 手机号为最后一项
            if (position == baseList.size() - 1) {
                //启动拨号程序
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with this number filled in but does not place the
                // call.
                Uri data = Uri.parse("tel:" + bean.phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

        List<ItemWorkDetailBean> accessList = new ArrayList<>();
        // The third argument is true only for the first three access rows.
        accessList.add(new ItemWorkDetailBean("是否三种人", bean.threekindsIdentification + "", true));
        accessList.add(new ItemWorkDetailBean("注册单位", bean.companyName + "", true));
        accessList.add(new ItemWorkDetailBean("准入单位", bean.buildUnit + "", true));
        accessList.add(new ItemWorkDetailBean("专业", bean.major + "", false));
        accessList.add(new ItemWorkDetailBean("持卡状态", bean.cardState + "", false));
        accessList.add(new ItemWorkDetailBean("健康状态", bean.healthCondition + "", false));
        accessList.add(new ItemWorkDetailBean("关键岗位", bean.job + "", false));
        accessList.add(new ItemWorkDetailBean("一般作业人员", bean.profession + "", false));
        accessList.add(new ItemWorkDetailBean("入岗日期", bean.entryTime + "", false));
        accessList.add(new ItemWorkDetailBean("入职日期", bean.postDate + "", false));
        accessList.add(new ItemWorkDetailBean("考试成绩", "点击查看考试成绩", false));
        accessList.add(new ItemWorkDetailBean("培训记录", "点击查看培训记录", false));
        accessAdapter.setNewData(accessList);
        accessAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions 10 and 11 are the exam-score and training-record rows. Inserting a row
            // above them shifts them and breaks these cases.
            switch (position) {
                case 10://考试成绩
                    startActivity(new Intent(this, ExamAccessScoreListActivity.class).putExtra("userId", mUserId));
                    break;
                case 11://培训记录
                    startActivity(new Intent(this, TrainingRecordActivity.class).putExtra("userId", mUserId));
                    break;
            }
        });
    }
}
