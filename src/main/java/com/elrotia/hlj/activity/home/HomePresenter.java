/*
 * Builds the home screen: a one-row grid of five function entries whose taps open other screens,
 * and a two-tab pager of HomeFragment pages kept in step with a CommonTabLayout. The view hands
 * its widgets to initFunction and initViewPage. A grid tap goes through initPosition, which either
 * starts an activity directly or, for the last entry, asks the server through getAuthority whether
 * the user may approve and opens the approval screen only on a yes. Tab titles, icon arrays, tab
 * entries and fragments are parallel lists indexed by tab position.
 */
package com.elrotia.hlj.activity.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.BottomSheetUtils;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.SecurityGroupActivity;
import com.elrotia.hlj.activity.IllegalProgressApprovalActivity;
import com.elrotia.hlj.activity.SceneControlActivity;
import com.elrotia.hlj.activity.TrainExamActivity;
import com.elrotia.hlj.activity.WorkPlanManageActivity;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.adapter.HomePageAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.fragment.HomeFragment;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.commontablayout.CommonTabLayout;
import com.elrotia.hlj.view.commontablayout.CustomTabEntity;
import com.elrotia.hlj.view.commontablayout.OnTabSelectListener;
import com.elrotia.hlj.view.commontablayout.TabEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses mActivity from BasePresenter for navigation, progress dialogs and toasts.
 */
public class HomePresenter extends BasePresenter<HomeContact.View> implements HomeContact.Presenter {

    /**
     * One fragment per tab, appended by initViewPage in tab order and handed to HomePageAdapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Its length sets the tab and page count (two), so both icon arrays need at least as many
     * entries or the loops in initViewPage throw ArrayIndexOutOfBoundsException.
     */
    private String[] indexName = {"作业风险", "电网风险"};

    /**
     * Built from indexName and the icon arrays; like mFragments it is only appended to, never
     * cleared.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Unselected and selected icons, indexed by tab position in parallel with indexName.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tab_home_unselect, R.drawable.tab_speech_unselect};
    private int[] mIconSelectIds = {
            R.drawable.tab_home_select, R.drawable.tab_speech_select};

    @Override
    public void initFunction(RecyclerView rvFunction) {
        List<HomeFunctionBean> list = new ArrayList<>();
        HomeFunctionAdapter functionAdapter = new HomeFunctionAdapter(R.layout.item_home_function);
        // The order of these five entries fixes positions 0 to 4 that initPosition switches on;
        // reordering them without changing the switch opens the wrong screen.
        list.add(new HomeFunctionBean(R.drawable.plan_control, "计划管控"));
        list.add(new HomeFunctionBean(R.drawable.sence_control, "现场管控"));
        list.add(new HomeFunctionBean(R.drawable.train_exam, "培训考试"));
        list.add(new HomeFunctionBean(R.drawable.safe_enter, "安全准入"));
        list.add(new HomeFunctionBean(R.drawable.liucheng, "流程审批"));
        // Five columns for five entries puts the whole menu in a single row.
        rvFunction.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rvFunction.setAdapter(functionAdapter);
        functionAdapter.setNewData(list);
        // Only the tapped position is forwarded; the adapter and view arguments are not used.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            initPosition(position);
        });
    }

    @Override
    public void initViewPage(CommonTabLayout tabLayout, ViewPager viewpagerNotice) {
        // Each call appends to the field lists, so a second call would double the tabs and
        // fragments; one call per presenter is expected.
        for (int i = 0; i < indexName.length; i++) {
            mTabEntities.add(new TabEntity(indexName[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // HomeFragment.getInstance receives the tab index, so fragment i belongs to tab i.
        for (int i = 0; i < indexName.length; i++) {
            mFragments.add(HomeFragment.getInstance(i));
        }
        // Prepares the pager for use inside the vpbs bottom-sheet behaviour via the library's
        // BottomSheetUtils.
        BottomSheetUtils.setupViewPager(viewpagerNotice);
        // The adapter gets the activity's fragment manager and the same titles used for the tabs.
        viewpagerNotice.setAdapter(new HomePageAdapter(mActivity.getSupportFragmentManager(), mFragments,
                indexName));
        // Tab taps move the pager here and swipes move the tab in the page listener below, keeping
        // both in step in either direction.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpagerNotice.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpagerNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 opens plan management, 1 scene control, 2 training exams, 3 the security group
     * screen, and 4 approval after a permission check; any other position does nothing.
     */
    private void initPosition(int position) {
        switch (position) {
            case 0:
                mActivity.startActivity(WorkPlanManageActivity.class);
                break;
            case 1:
                mActivity.startActivity(SceneControlActivity.class);
                break;
            case 2:
                mActivity.startActivity(TrainExamActivity.class);
                break;
            case 3:
                mActivity.startActivity(SecurityGroupActivity.class);
                break;
            case 4:
                // The approval screen is not started directly; getUserRole opens it only when the
                // server grants permission.
                getUserRole();
                break;
        }
    }

    private void getUserRole() {
        // When checkStatus returns anything but 0 the tap is silently ignored: no dialog, request
        // or toast.
        if (CheckUtil.checkStatus() == 0) {
            // This dialog is closed through dismissDialog in onNext or onError.
            mActivity.showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, String> map = new HashMap<>();
            // The user id comes from the activity's userPrefs.
            map.put("userId", mActivity.userPrefs.getUserId());
            // The request runs on the IO scheduler and its callbacks on the main thread, so the
            // toasts and activity starts below run on the UI thread.
            api.getAuthority(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<Boolean> booleanMyHttpResult) {
                            // Dismissed before branching so the dialog closes on every response.
                            mActivity.dismissDialog();
                            // Three outcomes: successful and true opens
                            // IllegalProgressApprovalActivity; successful and false shows the
                            // no-permission toast; unsuccessful shows the same failure toast as
                            // onError.
                            if (booleanMyHttpResult.successful) {
                                if (booleanMyHttpResult.resultValue) {
                                    mActivity.startActivity(IllegalProgressApprovalActivity.class);
                                } else {
                                    mActivity.toast("对不起，您没有审批权限！");
                                }
                            } else {
                                mActivity.toast("获取审批权限失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error closes the dialog and shows a failure toast.
                            mActivity.dismissDialog();
                            mActivity.toast("获取审批权限失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
