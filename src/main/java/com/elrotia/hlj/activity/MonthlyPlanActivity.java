/*
 * Shows the details of one work plan as rows of label and value. onCreate reads the
 * MonthlyPlanListBean that the list screen put under "monthlyPlanBean" and passes its workplanid
 * to monthPlanByWorkPlanId. That method requests the plan on an IO thread and handles the reply on
 * the main thread. On success, the first returned item is turned into fixed-order rows and handed
 * to WorkDetailAdapter in one call; on failure, the server's hint is shown as a toast. Nothing is
 * requested unless CheckUtil.checkStatus() returns 0.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.MonthlyPlanBean;
import com.ixtefen.api.entity.MonthlyPlanListBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.WorkDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class MonthlyPlanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Starts empty and receives every row at once through setNewData when a reply arrives.
     */
    private WorkDetailAdapter mAdapter=new WorkDetailAdapter(R.layout.item_work_detail_item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitleText("作业计划详情");
        mToolbar.setNavigationOnClickListener(view -> finish());

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);

        // Precondition: the caller must put the plan under this key, as MonthlyPlanListActivity's
        // item click does. The next line reads a field from the result.
        MonthlyPlanListBean monthlyPlanListBean = getIntent().getParcelableExtra("monthlyPlanBean");
        monthPlanByWorkPlanId(monthlyPlanListBean.workplanid);
    }

    /**
     * Looks up a single plan by id and fills the adapter with its fields. Prefixing with "" turns
     * the id into a string, so a null id is sent as the text "null" rather than failing here.
     */
    private void monthPlanByWorkPlanId(String workPlanId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId", "" + workPlanId);

        // For any other status, no request is sent and no progress dialog appears, so the list
        // stays empty.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            // subscribeOn runs the network call on an IO thread, and observeOn delivers the
            // callbacks on the main thread, where the adapter and dialog are touched.
            HttpClient.getApi(Api.class)
                .monthPlanByWorkPlanId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<MonthlyPlanBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<MonthlyPlanBean> result) {
                        // Dismissed before branching, so the dialog closes for success, failure
                        // and empty replies alike.
                        dismissDialog();
                        if (result.isSuccessful()) {
                            // An empty item list leaves the rows as they are and shows no message.
                            if (result.getResultValue().items.isEmpty()) {
                                return;
                            }
                            // Only the first item is displayed, even if the server returns
                            // several.
                            MonthlyPlanBean monthlyPlanBean = result.getResultValue().items.get(0);
                            // Each row pairs a fixed label with one plan field; the order of the
                            // adds below is the order shown from top to bottom.
                            ArrayList<ItemWorkDetailBean> detailBeans=new ArrayList<>();
                            detailBeans.add(new ItemWorkDetailBean("计划名称：",monthlyPlanBean.workPlanName));
                            detailBeans.add(new ItemWorkDetailBean("管理单位：",monthlyPlanBean.dsUnitName));
                            detailBeans.add(new ItemWorkDetailBean("申请单位：",monthlyPlanBean.xjUnitName));
                            detailBeans.add(new ItemWorkDetailBean("管理专业：",monthlyPlanBean.zyglbmType));
                            detailBeans.add(new ItemWorkDetailBean("是否停电：",monthlyPlanBean.powerCut));
                            detailBeans.add(new ItemWorkDetailBean("计划开工时间：",monthlyPlanBean.beginTime));
                            detailBeans.add(new ItemWorkDetailBean("计划结束时间：",monthlyPlanBean.endTime));
                            detailBeans.add(new ItemWorkDetailBean("工作内容：",monthlyPlanBean.workContent));
                            detailBeans.add(new ItemWorkDetailBean("工作地点：",monthlyPlanBean.workPlace));
                            detailBeans.add(new ItemWorkDetailBean("调度管辖归属：",monthlyPlanBean.scheduAttr));
                            detailBeans.add(new ItemWorkDetailBean("电压等级：",monthlyPlanBean.voltCode));
                            detailBeans.add(new ItemWorkDetailBean("电网风险等级：",monthlyPlanBean.dwyxRisk));
                            detailBeans.add(new ItemWorkDetailBean("作业风险等级：",monthlyPlanBean.zyaqRisk));
                            detailBeans.add(new ItemWorkDetailBean("施工作业风险：",monthlyPlanBean.sgRisk));
                            detailBeans.add(new ItemWorkDetailBean("信息通信风险：",monthlyPlanBean.xxtxRisk));
                            detailBeans.add(new ItemWorkDetailBean("项目名称：",monthlyPlanBean.projectName));
                            detailBeans.add(new ItemWorkDetailBean("设备名称：",monthlyPlanBean.deviceName));
                            detailBeans.add(new ItemWorkDetailBean("上次检修开始时间：",monthlyPlanBean.lastPowerCutStartTime));
                            detailBeans.add(new ItemWorkDetailBean("上次检修结束时间：",monthlyPlanBean.lastPowerCutEndTime));
                            detailBeans.add(new ItemWorkDetailBean("变电/线路/机房：",monthlyPlanBean.lineSubstationName));
                            detailBeans.add(new ItemWorkDetailBean("停电范围及要求：",monthlyPlanBean.powerOffAreas));
                            detailBeans.add(new ItemWorkDetailBean("备注：",monthlyPlanBean.remarks));
                            detailBeans.add(new ItemWorkDetailBean("计划来源：",monthlyPlanBean.planSource));
                            detailBeans.add(new ItemWorkDetailBean("上报人：",monthlyPlanBean.insertUserName));
                            // setNewData replaces whatever the adapter held, so a repeated request
                            // does not duplicate rows.
                            mAdapter.setNewData(detailBeans);
                        } else {
                            toast(result.getResultHint());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the dialog and shows a generic error toast
                        // instead of a server hint.
                        dismissDialog();
                        ToastUtils.showLong("接口错误");
                    }

                    @Override
                    public void onComplete() {
                        // Also reached after onNext on a normal reply, so dismissDialog is called
                        // a second time there.
                        dismissDialog();
                    }
                });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_plan;
    }
}
