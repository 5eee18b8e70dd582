/*
 * Shows the details of one violation record, identified by the "id" extra of the starting intent.
 * onCreate sets up the title bar, reads the id, attaches an empty adapter to the list and then
 * calls initData. initData posts {"id": id} as JSON to getCommomPeccancyInfo and observes the
 * reply on the main thread. On success, the first returned item becomes eighteen label/value rows,
 * which are handed to the adapter in one go. mList and mAdapter must exist before initData runs,
 * because the response callback writes to both.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.IllegalExposurePlatformDetailBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.IllegalExposureDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class IllegalExposurePlatformDetailActivity extends BaseActivity{

    /**
     * Filled by the companion ViewBinding class; onCreate uses it right after super.onCreate, so
     * binding must have happened by then.
     */
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_illegal_detail)
    RecyclerView ivIllegalExposureDetail;


    /**
     * Holds the record id sent in the request; getStringExtra returns null when the intent carries
     * no "id" extra, so the initial empty string does not survive onCreate.
     */
    private String id="";
    /**
     * Rows shown by the adapter; they are added once per successful response and passed whole to
     * setNewData.
     */
    private List<ItemWorkDetailBean> mList;
    private IllegalExposureDetailAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_exposure_platform_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("违章详情");
        toolbar.setNavigationOnClickListener(v -> finish());
        id = getIntent().getStringExtra("id");
        // The adapter starts empty; rows arrive only after the request in initData returns.
        mAdapter = new IllegalExposureDetailAdapter(R.layout.item_illegal_detail);
        ivIllegalExposureDetail.setLayoutManager(new LinearLayoutManager(this));
        ivIllegalExposureDetail.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // Runs last so the list, adapter and id are all set before the response callback can use
        // them.
        this.initData();
    }

    private void initData() {
        // The progress dialog is closed in onNext, onError or onComplete.
        this.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // The request is sent only when CheckUtil.checkStatus() returns 0; any other value leaves
        // the list empty.
        if (CheckUtil.checkStatus() == 0) {
            // The call runs on an IO thread and its callbacks on the main thread, so the adapter
            // and toast are touched only from the UI thread.
            HttpClient.getApi(Api.class).getCommomPeccancyInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<IllegalExposurePlatformDetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<IllegalExposurePlatformDetailBean> httpResultBean) {
                            dismissDialog();
                            if (httpResultBean.isSuccessful()) {
                                List<IllegalExposurePlatformDetailBean.ItemsBean> itemList = httpResultBean.getResultValue().getItems();
                                // A successful response with no items leaves the list empty
                                // without any message.
                                if (itemList != null && !itemList.isEmpty()){
                                    // Only the first item is shown, even when the response holds
                                    // several.
                                    IllegalExposurePlatformDetailBean.ItemsBean itemsBean = itemList.get(0);
                                    mList.add(new ItemWorkDetailBean("违章人姓名：", itemsBean.getPeccancy_person()));
                                    mList.add(new ItemWorkDetailBean("违章单位：", itemsBean.getPeccancy_team()));
                                    mList.add(new ItemWorkDetailBean("违章性质：", itemsBean.getPeccancy_pro()));
                                    mList.add(new ItemWorkDetailBean("违章分类：", itemsBean.getPeccancy_category()));
                                    mList.add(new ItemWorkDetailBean("违章专业：", itemsBean.getPeccancy_zyglbm()));
                                    mList.add(new ItemWorkDetailBean("违章相关方：", itemsBean.getIllegal_parties()));
                                    mList.add(new ItemWorkDetailBean("违章责任人类别：", itemsBean.getPeccancy_person_type()));
                                    mList.add(new ItemWorkDetailBean("作业日期：", itemsBean.getBegin_time()));
                                    mList.add(new ItemWorkDetailBean("作业内容：", itemsBean.getWork_content()));
                                    mList.add(new ItemWorkDetailBean("违章现象：", itemsBean.getPeccancy_disp()));
                                    mList.add(new ItemWorkDetailBean("违反条款：", itemsBean.getPeccancy_item()));
                                    mList.add(new ItemWorkDetailBean("违章扣分：", itemsBean.getPenalty_score()));
                                    // Appending an empty string turns the fine value into its
                                    // string form for the row.
                                    mList.add(new ItemWorkDetailBean("违章罚款：", itemsBean.getForfeit()+""));
                                    mList.add(new ItemWorkDetailBean("督查人员：", itemsBean.getFind_person()));
                                    mList.add(new ItemWorkDetailBean("督查队伍：", itemsBean.getInspectors()));
                                    mList.add(new ItemWorkDetailBean("督查时间：", itemsBean.getPeccancy_datetime()));
                                    mList.add(new ItemWorkDetailBean("整改要求： ", itemsBean.getRectify_content()));
                                    mList.add(new ItemWorkDetailBean("备注：", itemsBean.getMemo()));
                                    // The rows reach the adapter only after all eighteen are
                                    // added, so the list refreshes once.
                                    mAdapter.setNewData(mList);
                                    }
                            } else {
                                // A failed result shows the server's hint text and leaves the list
                                // empty.
                                toast(httpResultBean.getResultHint());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only close the progress dialog; nothing is shown to the user.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }


}
