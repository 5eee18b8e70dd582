/*
 * Shows one tab of paged risk items in a RecyclerView, chosen by an int argument: 0 requests
 * riskType "work" and any other value requests "grid". initRequest builds the query from the
 * stored user id, the current pageIndex and Constants.PAGE_SIZE, runs it on the io scheduler and
 * handles results on the main thread. The adapter's load-more callback calls initRequest again for
 * the next page. Each result page is flagged with the tab's risk kind, shown in the adapter and
 * appended to mList, which the item click handler uses to find the workPlanId to open.
 * Subscriptions are collected in mDisposables and cleared when the view is destroyed.
 */
package com.elrotia.hlj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.PlanRiskBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.Constants;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.WorkPlanDetailForCheckActivity;
import com.elrotia.hlj.adapter.HomeFragmentAdapter;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Stays 0 without arguments, so such an instance lists work risks; arguments without the
     * "name" key give -1, which lists grid risks.
     */
    private int mTitle;

    public UserPrefs mUserPrefs;

    private HomeFragmentAdapter mAdapter = new HomeFragmentAdapter(R.layout.item_plan_risk);

    /**
     * Every loaded item is appended here in the same order as in the adapter, so adapter positions
     * index straight into it for item clicks. Its size is also the count compared with the total
     * to decide on further pages.
     */
    private List<PlanRiskBean.ItemsBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    private View emptyView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public HomeFragment() {
    }

    public static HomeFragment getInstance(int title) {
        HomeFragment sf = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("name", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            mTitle = getArguments().getInt("name", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Created before initRequest below, which reads the user id from it.
        mUserPrefs = new UserPrefs(mActivity);

        RecyclerView mRVWork = view.findViewById(R.id.rv_home_list);
        mRVWork.setLayoutManager(new LinearLayoutManager(getContext()));
        mRVWork.setAdapter(mAdapter);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        initRequest();

        // Load-more reuses initRequest, which asks for whatever pageIndex the previous successful
        // page left.
        mAdapter.setOnLoadMoreListener(this::initRequest, mRVWork);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startActivity(new Intent(getContext(), WorkPlanDetailForCheckActivity.class)
                    .putExtra("workPlanId", mList.get(position).getWorkPlan().getWorkPlanId())
                    .putExtra("weekType", "day"));
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending requests so their callbacks do not touch the adapter after the
        // view is gone, while leaving the container usable if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }


    private void initRequest(){

        // Because onCreateView here does not call the base version, the HUD exists only if an
        // earlier showProgress(String) or showError created it; otherwise this call shows nothing.
        showProgress();
        HashMap<String,String> map=new HashMap<>();
        map.put("userId",mUserPrefs.getUserId());
        map.put("pageIndex",""+pageIndex);
        map.put("pageSize",""+Constants.PAGE_SIZE);
        // tab 0 lists work risks, any other tab lists grid risks
        map.put("riskType",mTitle == 0 ? "work" : "grid");

        // The request runs only when CheckUtil.checkStatus() returns 0.
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class).getWorkPlanWorkRisk(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<PlanRiskBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<PlanRiskBean> value) {
                            dismissDialog();
                            PlanRiskBean planRiskBean = value.resultValue;
                            int dataSize = planRiskBean.getItemCount();
                            List<PlanRiskBean.ItemsBean> readers = planRiskBean.getItems();
                            if (readers != null && !readers.isEmpty()) {
                                if (mTitle == 0){
                                    for (PlanRiskBean.ItemsBean readerslistBean : readers) {
                                        readerslistBean.getWorkPlan().setWorkRisk(true);
                                    }
                                }else {
                                    for (PlanRiskBean.ItemsBean readerslistBean : readers) {
                                        readerslistBean.getWorkPlan().setWorkRisk(false);
                                    }
                                }


                                if (pageIndex == 1) {
                                    mAdapter.setNewData(readers);
                                } else {
                                    mAdapter.addData(readers);
                                }

                                mList.addAll(readers);
                                // Example with a page size of 10 and getItemCount() of 25: pages 1
                                // and 2 leave mList at 10 and then 20, both below 25, so pageIndex
                                // moves to 2 and then 3. Page 3 adds 5, mList reaches 25, and
                                // loadMoreEnd stops further loads.
                                if (mList.size() < dataSize) {
                                    pageIndex++;
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }else {
                                // An empty or null page shows the empty view and ends
                                // load-more.
                                mAdapter.setEmptyView(emptyView);
                                mAdapter.loadMoreEnd();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // pageIndex is not advanced on error, so the next load-more asks for
                            // the same page again.
                            mAdapter.loadMoreFail();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            // Marking load-more failed here ends the loading state even though nothing was
            // requested.
            mAdapter.loadMoreFail();
        }
    }
}
