/*
 * Shows one work plan as two tabs, plus a row of action buttons whose labels, visibility and
 * enabled state depend on the user's role type and on the plan's execution status. The id comes
 * from the intent, and each resume asks the presenter for the details; the details callback stores
 * the upload flag, then runs initButton and initButtonText in that order. Button clicks either
 * open SignInActivity with a "key" extra and a request code, or post a status change through the
 * presenter. changeStatus then reapplies the button states from a status derived locally.
 * Cancelling as role "1" needs a reason picked first, and that reason is kept in the text and hint
 * of tv_real_name6.
 */
package com.elrotia.hlj.activity.workdetails;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixtefen.api.entity.WorkDetailBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.CreateAntiViolationActivity;
import com.elrotia.hlj.activity.WorkPlanDelayActivity;
import com.elrotia.hlj.activity.signin.SignInActivity;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.fragment.BaseFragment;
import com.elrotia.hlj.fragment.WorkPrepareFragment;
import com.elrotia.hlj.fragment.workdetail.WorkDetailFragment;
import com.elrotia.hlj.presenter.WorkInfo;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.EventHelper;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;

import io.dcloud.common.util.DensityUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class WorkDetailActivity1 extends BaseActivity<WorkDetailsPresenter> implements WorkDetailsContract.View, Toolbar.OnMenuItemClickListener {

    private ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;


    /**
     * Paired by index with mTabTitles; the pager adapter serves its fragments and the tab
     * navigator reads the titles at the same index.
     */
    private ArrayList<BaseFragment> mFragmentArrays = new ArrayList<BaseFragment>();

    private ArrayList<String> mTabTitles = new ArrayList<String>();


    public TitleBar titleBar;
    @BindView(R.id.signBegin)
    TextView mSignBegin;
    @BindView(R.id.workEnd)
    TextView mWorkEnd;
    @BindView(R.id.workCancle)
    TextView mWorkCancle;
    @BindView(R.id.work_image_up)//作业图片上传
            TextView work_image_up;
    @BindView(R.id.work_delay)//作业延期
            TextView tvWorkDelay;
    @BindView(R.id.ll_detail_cancel)//作业取消
            LinearLayout ll_detail_cancel;
    private WorkPrepareFragment mWorkPrepareFragment;
    @BindView(R.id.tv_create_violation)//创建反违章
            TextView tvCreateViolation;
    @BindView(R.id.tv_pre_upload)//现场前
    TextView tvPreUpload;
    @BindView(R.id.tv_after_upload)//现场后
            TextView tvAfterUpload;

    /**
     * Taken from the "workPlanId" intent extra and passed on to the presenter, both fragments,
     * every SignInActivity intent and the delay screen.
     */
    private String workPlanId;

    /**
     * Stays null until details arrives; role "1" treats null or empty as nothing uploaded, "21" as
     * the pre-site photos done and "22" as the post-site photos done.
     */
    private String picUploadFlag = null;

    private TabLayout mTabLayout;

    /**
     * Last details received, null before the first callback; the anti-violation screen gets a
     * converted copy of it.
     */
    private WorkInfo mWorkInfo = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initTabPager, because both fragments are created with this id.
        workPlanId = getIntent().getStringExtra("workPlanId");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        initToolbar();
        initTabPager();
        // Each of these nine views has a matching id case in processClick.
        EventHelper.click(this,
                tvCreateViolation, mSignBegin, mWorkEnd, mWorkCancle, ll_detail_cancel, work_image_up, tvWorkDelay, tvPreUpload, tvAfterUpload);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the buttons refresh
        // after returning from SignInActivity or the delay screen.
        mPresenter.initWorkDetails(workPlanId);
    }

    public void initData() {
        mPresenter.initWorkDetails(workPlanId);
    }

    @Override
    public void details(WorkInfo mWorkInfo) {
        this.mWorkInfo = mWorkInfo;
        // Stored before initButton, because the role "1" branch reads the flag.
        picUploadFlag = mWorkInfo.workPlan.picUploadFlg;
        String workExecution = mWorkInfo.workPlan.workExecution;
        // initButtonText runs second and can override visibility; for role "2" it hides
        // ll_detail_cancel even when initButton has just shown it for "正在执行".
        initButton(workExecution, userPrefs.getRoleType());
        initButtonText(userPrefs.getRoleType());
    }

    /**
     * Sets labels and visibility from the role alone; a role matching none of the four cases
     * leaves every view as it is.
     */
    private void initButtonText(String roleType) {
        switch (roleType) {
            // Role "4" gets no actions: the status row, the preparation area, the cancel-reason
            // row and image upload are all hidden.
            case "4":
                mStatusLin.setVisibility(View.GONE);
                llPreForWork.setVisibility(View.GONE);
                ll_detail_cancel.setVisibility(View.GONE);
                work_image_up.setVisibility(View.GONE);
                break;
            case "2":
                // Role "2" relabels the three buttons as sign-in entry, in-progress photo upload
                // and sign-out exit.
                mSignBegin.setText("签到入场");
                mWorkEnd.setText("施工中照片上传");
                mWorkCancle.setText("签到离场");

                llPreForWork.setVisibility(View.GONE);
                ll_detail_cancel.setVisibility(View.GONE);
                work_image_up.setVisibility(View.GONE);
                break;
            // Same labels as role "2" except the middle button; ll_detail_cancel is left as
            // initButton set it.
            case "3"://安监
                llPreForWork.setVisibility(View.GONE);
                mSignBegin.setText("签到入场");
                mWorkEnd.setText("现场照片上传");
                mWorkCancle.setText("签到离场");
                work_image_up.setVisibility(View.GONE);
                break;
            case "1"://责任人
                // Role "1" labels the buttons start work, terminate work and cancel work, and
                // shows the preparation area, image upload and the delay button.
                mSignBegin.setText("签到开工");
                mWorkEnd.setText("作业终结");
                mWorkCancle.setText("作业取消");
                llPreForWork.setVisibility(View.VISIBLE);
                work_image_up.setVisibility(View.VISIBLE);
                tvWorkDelay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Views that a case does not mention keep whatever state they had before, since nothing is
     * reset first; an unknown role or status changes nothing.
     */
    private void initButton(String workExecution, String roleType) {
        switch (roleType) {
            case "4":
                break;
            case "2":
                // Roles "2" and "3" use identical tables keyed by execution status.
                switch (workExecution) {
                    // For "未开工" (not started) mSignBegin is not touched, so it keeps its layout
                    // default or its earlier state.
                    case "未开工":
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        break;
                    case "正在执行":
                        mSignBegin.setEnabled(true);
                        mWorkEnd.setEnabled(true);
                        mWorkCancle.setEnabled(true);
                        ll_detail_cancel.setVisibility(View.VISIBLE);
                        break;
                    case "已执行":
                        mSignBegin.setEnabled(false);
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        break;
                    // A cancelled plan ("计划取消") also hides the delay button.
                    case "计划取消":
                        mSignBegin.setEnabled(false);
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        tvWorkDelay.setVisibility(View.GONE);
                        break;
                }
                break;
            case "3"://安监
                switch (workExecution) {
                    case "未开工":
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        break;
                    case "正在执行":
                        mSignBegin.setEnabled(true);
                        mWorkEnd.setEnabled(true);
                        mWorkCancle.setEnabled(true);
                        ll_detail_cancel.setVisibility(View.VISIBLE);
                        break;
                    case "已执行":
                        mSignBegin.setEnabled(false);
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        break;
                    case "计划取消":
                        mSignBegin.setEnabled(false);
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        tvWorkDelay.setVisibility(View.GONE);
                        break;
                }
                break;
            case "1"://责任人
                // With no upload flag, only the pre-site upload is enabled and the method returns
                // before looking at the status at all; mWorkCancle is left untouched.
                if (TextUtils.isEmpty(picUploadFlag)) {
                    tvPreUpload.setEnabled(true);//上传现场前
                    tvAfterUpload.setEnabled(false);
                    mSignBegin.setEnabled(false);//开工
                    mWorkEnd.setEnabled(false);//作业终结
                    ll_detail_cancel.setVisibility(View.VISIBLE);
                    work_image_up.setVisibility(View.VISIBLE);
                    return;
                }
                // Example: flag "21" with "未开工" disables pre-upload and enables post-upload and
                // start; flag "22" with "正在执行" disables post-upload and enables work end. Any
                // other flag enables both uploads while not started.
                switch (workExecution) {
                    case "未开工":
                        tvPreUpload.setEnabled(!picUploadFlag.equals("21") ? true : false); //如果没上传过就可以点击
                        tvAfterUpload.setEnabled(!picUploadFlag.equals("22") ? true : false);//如果没上传过就可以点击
                        mSignBegin.setEnabled(true);//开工
                        mWorkEnd.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.VISIBLE);
                        work_image_up.setVisibility(View.VISIBLE);
                        break;
                    case "正在执行":
                        tvPreUpload.setEnabled(false);
                        tvAfterUpload.setEnabled(!picUploadFlag.equals("22") ? true : false);
                        mSignBegin.setEnabled(false);//开工不能点击
                        mWorkEnd.setEnabled(picUploadFlag.equals("22") ? true : false);//现场后上传过，作业终结才可以点击
                        mWorkCancle.setEnabled(true);
                        work_image_up.setVisibility(View.VISIBLE);
                        ll_detail_cancel.setVisibility(View.VISIBLE);
                        break;
                    case "已执行":
                        tvPreUpload.setEnabled(false);
                        tvAfterUpload.setEnabled(false);
                        mSignBegin.setEnabled(false);//开工不能点击
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        work_image_up.setVisibility(View.VISIBLE);
                        ll_detail_cancel.setVisibility(View.GONE);
                        break;
                    // Cancelled: every action is disabled; image upload stays visible but cannot
                    // be clicked.
                    case "计划取消":
                        tvPreUpload.setEnabled(false);
                        tvAfterUpload.setEnabled(false);
                        mSignBegin.setEnabled(false);//开工不能点击
                        mWorkEnd.setEnabled(false);
                        mWorkCancle.setEnabled(false);
                        work_image_up.setVisibility(View.VISIBLE);
                        work_image_up.setEnabled(false);
                        ll_detail_cancel.setVisibility(View.GONE);
                        tvWorkDelay.setVisibility(View.GONE);
                        break;
                }
                break;

        }
    }

    @Override
    protected void processClick(View v) {
        // One SignInActivity intent carrying workPlanId is built up front; each branch adds its
        // "key" and request code, or ignores the intent.
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("workPlanId", workPlanId);
        switch (v.getId()) {
            // Request codes 11, 12 and 13 by role; role "4" or an unknown role still starts
            // SignInActivity, with code 0 and no key.
            case R.id.signBegin:
                int code = 0;
                switch (userPrefs.getRoleType()) {
                    case "1"://责任人
                        code = 11;
                        intent.putExtra("key", "PERSON_LIABLE_UP");
                        break;
                    case "2":
                        code = 12;
                        intent.putExtra("key", "PERSON_DAOWEI_UP");
                        break;
                    case "3"://安监
                        code = 13;
                        intent.putExtra("key", "PERSON_ANJIAN_UP");
                        break;
                    case "4":
                        break;
                }
                startActivityForResult(intent, code);
                break;
            // Same pattern as sign-in, with codes 14, 15 and 16.
            case R.id.workEnd:
                int code1 = 0;
                switch (userPrefs.getRoleType()) {
                    case "1"://责任人
                        code1 = 14;
                        intent.putExtra("key", "PERSON_LIABLE_END");
                        break;
                    case "2":
                        code1 = 15;
                        intent.putExtra("key", "PERSON_DAOWEI_WORK");
                        break;
                    case "3"://安监
                        code1 = 16;
                        intent.putExtra("key", "PERSON_ANJIAN_WORK");
                        break;
                    case "4":
                        break;
                }
                startActivityForResult(intent, code1);
                break;
            // Role "1" does not open SignInActivity: it needs a reason picked through
            // ll_detail_cancel, then confirms and posts type "3" with the reason index read from
            // the hint. Roles "2" and "3" open sign-out with codes 18 and 19.
            case R.id.workCancle:
                int code2 = 0;
                switch (userPrefs.getRoleType()) {
                    case "1"://责任人
                        //弹出作业取消原因

                        if (TextUtils.isEmpty(tv_real_name6.getText().toString())) {
                            toast("请选择作业取消原因！！");
                            return;
                        }
                        showDialog("作业取消", "3", tv_real_name6.getHint().toString());
                        break;
                    case "2":
                        code2 = 18;
                        intent.putExtra("key", "PERSON_DAOWEI_END");
                        startActivityForResult(intent, code2);
                        break;
                    case "3"://安监
                        code2 = 19;
                        intent.putExtra("key", "PERSON_ANJIAN_END");
                        startActivityForResult(intent, code2);
                        break;
                    case "4":
                        //不做操作
                        break;
                }
                break;
            case R.id.tv_create_violation:
                // 反违章页读取的是 WorkDetailBean.ItemsBean，同一份作业详情按它的字段转一次
                startActivity(new Intent(this, CreateAntiViolationActivity.class).putExtra("bean", JsonUtil.parseJsonToBean(new Gson().toJson(mWorkInfo), WorkDetailBean.ItemsBean.class)));
                break;
            // Opens with key "PERSON_LIABLE_WORK" and code 10, whatever the role.
            case R.id.work_image_up:
                intent.putExtra("key", "PERSON_LIABLE_WORK");
                startActivityForResult(intent, 10);
                break;
            case R.id.work_delay:
                // Started without a result; the status refresh comes from onResume.
                startActivity(new Intent(this, WorkPlanDelayActivity.class).putExtra("workPlanId", workPlanId));
                break;
            case R.id.ll_detail_cancel:
                //点击作业取消弹出原因
                String[] items = {"天气原因", "物料未到货", "施工受阻", "其它"};
                String[] hints = {"0", "1", "2", "3"};
                OptionPicker picker = DialogUtil.initPicker(this);
                picker.setItems(items);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_real_name6.setText(item);
                        tv_real_name6.setHint(index + "");
                    }
                });
                picker.show();
                break;
            // Pre-site and post-site uploads share request code 0 and differ only by key.
            case R.id.tv_pre_upload://现场前
                intent.putExtra("key", "PRE_MEET");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_after_upload://现场后
                intent.putExtra("key", "AFTER_MEET");
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * type "2" means terminate and "3" means cancel; cancel is the reason index or "-1" when there
     * is none. The presenter is only called on the positive button.
     */
    private void showDialog(String s, final String type, final String cancel) {
        new AlertDialog.Builder(this).setTitle("您确定要" + s + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.postWorkStatus(workPlanId, type, cancel);
                    }
                }).setNegativeButton("", null).create().show();
    }

    @Override
    public void changeStatus(String type, Boolean success) {
        String workExecution = "";
        if (success) {
            switch (type) {//需要改变状态，但是不需要后台去拉数据
                case "1":
                    workExecution = "正在执行";
                    break;
                case "2":
                    workExecution = "已执行";
                    break;
                case "3":
                    workExecution = "计划取消";
                    break;
            }

        } else {
            // 提交失败时恢复为提交前的状态
            switch (type) {
                case "1":
                    workExecution = "未开工";
                    break;
                case "2":
                case "3":
                    workExecution = "正在执行";
                    break;
            }
        }
        // An unknown type leaves the status empty, which matches no case, so only role "1" with no
        // upload flag changes anything.
        initButton(workExecution, userPrefs.getRoleType());
    }

    @Override
    public void showDialogWorkEnd(ImgInfo mImgInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        //现场勘察
        //三措一案
        //现场交底
        //工作票
        //到岗到位
        //安全措施
        if (mImgInfo.prospect == null || mImgInfo.prospect.size() == 0) {
            stringBuffer.append("现场勘察、");
        }
        if (mImgInfo.meaauresCase == null || mImgInfo.meaauresCase.size() == 0) {
            stringBuffer.append("三措一案、");
        }
        if (mImgInfo.preshiftMeeting == null || mImgInfo.preshiftMeeting.size() == 0) {
            stringBuffer.append("现场安全交底、");
        }
        if (mImgInfo.workOrder == null || mImgInfo.workOrder.size() == 0) {
            stringBuffer.append("工作票、");
        }
        if (mImgInfo.workEntrInfo == null || mImgInfo.workEntrInfo.size() == 0) {
            stringBuffer.append("到岗到位、");
        }
        if (mImgInfo.safetyMeasure == null || mImgInfo.safetyMeasure.size() == 0) {
            stringBuffer.append("安全措施、");
        }
        // Nothing missing gives the plain confirm; otherwise, e.g. with only workOrder and
        // safetyMeasure empty, the prompt starts "工作票、安全措施、图片未上传…", keeping the trailing
        // separator.
        if (stringBuffer.length() == 0) {
            showDialog("作业终结", "2", "-1");
        } else {
            //弹出窗口提示如下信息确认是否终结：三措一案、现场交底
            final DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.promptDlg(stringBuffer + "图片未上传，您确定要作业终结吗？", "提示", "确定", "取消", false, new com.elrotia.hlj.util.DialogInterface() {
                @Override
                public void sure(Object data) {
                    // Posts the same terminate request as the plain confirm path; the cancel
                    // button only dismisses the prompt.
                    mPresenter.postWorkStatus(workPlanId, "2", "-1");
                }

                @Override
                public void cancel(Object data) {
                    dialogUtil.dismissPromptDlg();
                }
            });
        }
    }

    void initToolbar() {
        titleBar = (TitleBar) findViewById(R.id.toolbar);
        titleBar.setTitleText("作业计划");
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the finish override below, so a non-empty status is still returned
                // to the caller.
                WorkDetailActivity1.this.finish();
            }
        });
        titleBar.setOnMenuItemClickListener(this);
    }

    void initTabPager() {
        // Clearing both lists keeps a repeated call from adding the tabs twice; titles and
        // fragments must be added in matching order.
        if (mTabTitles != null && mTabTitles.size() > 0) {
            mTabTitles.clear();
            mFragmentArrays.clear();
        }
        mTabTitles.add("作业详情");
        mFragmentArrays.add(WorkDetailFragment.newInstance(workPlanId, userPrefs.getUserId()));
        mTabTitles.add("准备与实施");
        // Kept in a field as well as in the list, so it can be reached directly.
        mWorkPrepareFragment = WorkPrepareFragment.newInstance(workPlanId, userPrefs.getUserId());
        mFragmentArrays.add(mWorkPrepareFragment);

        mPagerAdapter = new AuthorPagerAdapter(getSupportFragmentManager());
        // With two pages, a limit of 1 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);


        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.tabs);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2 rather than mTabTitles.size(), so it has to change along with the
                // lists.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(WorkDetailActivity1.this);
                titleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) titleView.findViewById(R.id.title_text);
                titleText.setText(mTabTitles.get(index));
                // The selection callbacks restyle the title: bold in the selected color, normal in
                // the unselected color.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        String title = mTabTitles.get(index).trim();
                        SpannableString spannableString = new SpannableString(title);
                        // The span covers the whole trimmed title.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        titleText.setText(spannableString);
                        titleText.setTextColor(getResources().getColor(R.color.tab_title_s));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        String title = mTabTitles.get(index).trim();
                        SpannableString spannableString = new SpannableString(title);
                        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        titleText.setText(spannableString);
                        titleText.setTextColor(getResources().getColor(R.color.tab_title_n));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap pages the pager; ViewPagerHelper.bind sends page changes back to
                        // the indicator, which fires the callbacks above.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.tab_title_s));
                indicator.setLineWidth(DensityUtils.dp2px(context, 20.0F));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_detail1;
    }

    @Override
    protected WorkDetailsPresenter initPresent() {
        return new WorkDetailsPresenter();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        // No menu item is handled, so returning false leaves every click unconsumed.
        return false;
    }

    /**
     * Backed by mFragmentArrays; titles come back null because the navigator draws them from
     * mTabTitles.
     */
    public class AuthorPagerAdapter extends FragmentPagerAdapter {
        public AuthorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentArrays.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }


    }

    /**
     * Starts empty; finish sends it back only when it is non-empty.
     */
    String status = "";

    @Override
    public void finish() {
        // When status is empty no result is set, so the caller gets the default result.
        if (!status.equals("")) {
            setResult(RESULT_OK, new Intent().putExtra("status", status));
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only defers to the superclass; button state is refreshed by the request in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the chosen cancel reason as text and its picker index as the hint.
     */
    @BindView(R.id.tv_real_name6)//作业取消原因
            TextView tv_real_name6;
    @BindView(R.id.ll_pre_for_work)//准备工作
            LinearLayout llPreForWork;
    /**
     * Hidden only for role "4".
     */
    @BindView(R.id.statusLin)
    LinearLayout mStatusLin;
}
