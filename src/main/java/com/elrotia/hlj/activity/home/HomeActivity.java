/*
 * Home screen with a welcome header, a scrolling ticker of recent violation reports, a function
 * grid and a tabbed pager inside a bottom sheet. onCreate fills the header, starts the ticker
 * request and lets HomePresenter build the grid and tabs. It then sizes the bottom sheet once the
 * grid has been laid out. The ticker flips only between onStart and onStop, and the back key must
 * be pressed twice within one second to close the screen.
 */
package com.elrotia.hlj.activity.home;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.IllegalExposurePlatformBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.IllegalExposurePlatformActivity;
import com.elrotia.hlj.activity.ModifyUserInfoActivity;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.commontablayout.CommonTabLayout;
import com.elrotia.hlj.view.marqueeview.MarqueeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContact.View {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_user_unit_name)
    TextView tvUserUnitName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rv_home_function)
    RecyclerView rvHomeFunction;
    @BindView(R.id.tb_home)
    CommonTabLayout tbHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.home_root)
    CoordinatorLayout home_root;
    @BindView(R.id.ll_marquee)
    LinearLayout layout;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long exitTime0 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In full-screen mode the root is pushed down by the status bar height, so content is not
        // drawn under the status bar.
        if (ScreenUtils.isFullScreen(this)) {
            BarUtils.addMarginTopEqualStatusBarHeight(home_root);
        }

        tvUserUnitName.setText("国网黑龙江省电力有限公司");
        getBreakShowList();
        tvUserName.setText("欢迎您：" + userPrefs.getFullName());

        // The presenter fills the grid and links the tabs to the pager before the first tab is
        // selected.
        mPresenter.initFunction(rvHomeFunction);
        mPresenter.initViewPage(tbHome, vpHome);

        tbHome.setCurrentTab(0);

        ViewPagerBottomSheetBehavior from = ViewPagerBottomSheetBehavior.from(home_root.findViewById(R.id.ll_bottom));

        // One-element array so the lambda can store the measured grid height; a stored 0 means the
        // peek height has not been set yet.
        int[] i = {0};
        // Global layout fires on every layout pass. The check below makes the sizing run once, or
        // again on a later pass if the first pass measured the grid as 0.
        rvHomeFunction.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (i[0] == 0) {
                i[0] = rvHomeFunction.getMeasuredHeight();

                int heightPixels = ScreenUtils.getAppScreenHeight();
                // measure(0, 0) passes an unspecified spec, so each bar reports its content height
                // even before it has been laid out.
                llTop.measure(0, 0);
                layout.measure(0, 0);

                // The sheet peeks at the screen height minus the top bar, grid, ticker bar and a
                // 65dp margin. Example: a 1920px screen, a 200px top bar, a 600px grid, a 150px
                // ticker bar and 65dp = 195px at density 3 give a peek of 775px.
                from.setPeekHeight(heightPixels - (llTop.getMeasuredHeight() + i[0] + layout.getMeasuredHeight() + SizeUtils.dp2px(65)));
            }
        });

        // Tapping any ticker item opens the full violation exposure list, whatever its position.
        marqueeView.setOnItemClickListener((position, textView) -> {
                startActivity(IllegalExposurePlatformActivity.class);
        });
    }

    @Override
    protected HomePresenter initPresent() {
        // Assigns and returns the presenter, so the base class and onCreate use the same instance.
        return mPresenter = new HomePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the screen is visible; onStop stops it.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IscpUtil.disconnect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @OnClick({R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_name:
                startActivity(ModifyUserInfoActivity.class);
                break;
        }
    }

    /**
     * 功能：获取轮播信息
     * 接口：getBreakShowList
     */
    private void getBreakShowList() {
        // The progress dialog is shown once the status check passes. onNext or onError closes it.
        int i = CheckUtil.checkStatus();
        if (i == 0) {
            showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            // Requests only the first page of 10 entries for the ticker.
            api.getBreakShowList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<IllegalExposurePlatformBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<IllegalExposurePlatformBean> bean) {
                            // The dialog is closed as soon as data arrives, because onComplete
                            // does nothing.
                            dismissDialog();
                            List<CharSequence> list = new ArrayList<>();
                            if (bean.successful) {

                                for (IllegalExposurePlatformBean.ItemsBean b : bean.resultValue.getItems()) {
                                    // Each ticker entry spans two lines of text: the person and
                                    // violation type, then the description.
                                    SpannableString s = new SpannableString("违章人:" + b.getPeccancyPerson() + "   违章性质：" + b.getPeccancyProText() + "\n违章现象：" + b.getPeccancyDisp());
                                    // Entries without a violation type are not added to the
                                    // ticker.
                                    if (b.getPeccancyProText() != null) {
                                        ForegroundColorSpan span = null;
                                        switch (b.getPeccancyProText()) {
                                            case "一般违章":
                                                span = new ForegroundColorSpan(getResources().getColor(R.color.weizhang_yiban));
                                                break;
                                            case "事故未遂":
                                                span = new ForegroundColorSpan(getResources().getColor(R.color.weizhang_guanli));
                                                break;
                                            case "严重违章":
                                                span = new ForegroundColorSpan(getResources().getColor(R.color.weizhang_yanzhong));
                                                break;
                                        }
                                        String s1 = "违章人:" + b.getPeccancyPerson() + "   " + "违章性质：";
                                        // The span starts just after the person-and-label prefix
                                        // and covers 4 characters, the length of each of the three
                                        // type names matched above, so only the type text is
                                        // coloured.
                                        s.setSpan(span, s1.length(), s1.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                        list.add(s);
                                    }
                                    // Called once per entry, so the ticker restarts with the list
                                    // built so far; after the last entry it holds every entry that
                                    // has a type.
                                    marqueeView.startWithList(list);
                                }
                            } else {
                                toast("获取违章曝光台信息失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("获取违章曝光台信息失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // If more than one second has passed since the last recorded press, the hint is shown
            // and this press becomes the new starting time.
            if ((System.currentTimeMillis() - exitTime0) > 1000) {
                ToastUtils.showShort("再点一次退出");
                exitTime0 = System.currentTimeMillis();
            } else {
                // A press within one second of the hint reaches this branch and closes the screen.
                if (System.currentTimeMillis() - 0 > 1000) {
                    finish();
                }
            }
            // super.onKeyDown is not called for the back key, so the default back action does not
            // run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
