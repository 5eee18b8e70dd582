/*
 * Shows one violation record, passed in the launching intent under "illegalProgress", as a list of
 * label and value rows, and lets a reviewer approve it, reject it or open its appeal review.
 * onCreate sets up the toolbar and list, then initData builds the rows and wires row clicks so the
 * last four rows open CheckIllegalAnnexActivity with the record id and a file type code.
 * onViewClicked is reached through the view binding's click listeners. It checks the record's
 * state or appealState, then either asks for confirmation in a dialog or starts
 * ShenSuShenHeActivity. Approval and rejection post the same JSON body through Api on an IO
 * thread, close the progress dialog on the main thread, and finish the screen when the server
 * reports success.
 */
package com.elrotia.hlj.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.IllegalProgressListEntity;
import com.ixtefen.api.entity.MyHttpResult;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class IllegalProgressApprovalDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_illegal_detail)
    RecyclerView ivIllegalExposureDetail;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_appeal_approval)
    TextView tvAppealApproval;
    private IllegalExposureDetailAdapter mAdapter;
    /**
     * Built once in initData; row order matters because the click handler finds the attachment
     * rows by counting back from the end of this list.
     */
    private List<ItemWorkDetailBean> mList;
    /**
     * Record read from the intent; every method reads it, and access changes its state after a
     * successful approval.
     */
    private IllegalProgressListEntity.ItemsBean itemsBean;
    /**
     * Overwritten just before each attachment screen launch, so it only holds the file type code
     * of the last tapped attachment row.
     */
    private String fileString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_process_approval_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("违章详情");
        toolbar.setNavigationOnClickListener(v -> finish());
        // Must come before initData, which reads this record for every row.
        itemsBean = (IllegalProgressListEntity.ItemsBean) getIntent().getSerializableExtra("illegalProgress");
        mAdapter = new IllegalExposureDetailAdapter(R.layout.item_illegal_detail);
        ivIllegalExposureDetail.setLayoutManager(new LinearLayoutManager(this));
        ivIllegalExposureDetail.setAdapter(mAdapter);
        // The empty list is filled by initData and only then handed to the adapter with
        // setNewData.
        mList = new ArrayList<>();
        initData();
    }

    private void initData() {
        mList.add(new ItemWorkDetailBean("违章人姓名：", itemsBean.peccancyPerson));
        mList.add(new ItemWorkDetailBean("违章单位：", itemsBean.peccancyDepart));
        mList.add(new ItemWorkDetailBean("违章性质：", itemsBean.peccancyPro));
        mList.add(new ItemWorkDetailBean("违章分类：", itemsBean.peccancyCategory));
        mList.add(new ItemWorkDetailBean("违章专业：", itemsBean.peccancyZyglbm));
        mList.add(new ItemWorkDetailBean("违章相关方：", itemsBean.illegalParties));
        mList.add(new ItemWorkDetailBean("违章责任人类别：", itemsBean.peccancyPersonType));
        // A flag of "0" is shown as no and any other value as yes; the same flag also picks
        // attachment codes and is sent with approve and reject requests.
        mList.add(new ItemWorkDetailBean("是否专项检查：", itemsBean.flag.equals("0") ? "否" : "是"));
        // The five appeal and rejection rows are added only when their text is non-empty, so the
        // list has between 23 and 28 rows while the four attachment rows stay last.
        if (!TextUtils.isEmpty(itemsBean.appealState))
            mList.add(new ItemWorkDetailBean("申诉状态：", itemsBean.appealState));
        if (!TextUtils.isEmpty(itemsBean.appealReasons))
            mList.add(new ItemWorkDetailBean("申诉理由：", itemsBean.appealReasons));
        if (!TextUtils.isEmpty(itemsBean.reAppealReasons))
            mList.add(new ItemWorkDetailBean("再次申诉理由：", itemsBean.reAppealReasons));
        if (!TextUtils.isEmpty(itemsBean.rejectionReason))
            mList.add(new ItemWorkDetailBean("驳回原因：", itemsBean.rejectionReason));
        if (!TextUtils.isEmpty(itemsBean.reRejectionReason))
            mList.add(new ItemWorkDetailBean("再次驳回原因：", itemsBean.reRejectionReason));
        mList.add(new ItemWorkDetailBean("作业日期：", itemsBean.workEndTime));
        mList.add(new ItemWorkDetailBean("作业内容：", itemsBean.workContent));
        mList.add(new ItemWorkDetailBean("违章现象：", itemsBean.peccancyDisp));
        mList.add(new ItemWorkDetailBean("违反条款：", itemsBean.peccancyItem));
        mList.add(new ItemWorkDetailBean("违章扣分：", itemsBean.penaltyScore));
        mList.add(new ItemWorkDetailBean("违章罚款：", itemsBean.forfeit + ""));
        mList.add(new ItemWorkDetailBean("督查人员：", itemsBean.findPerson));
        mList.add(new ItemWorkDetailBean("督查队伍：", itemsBean.inspectors));
        mList.add(new ItemWorkDetailBean("督查时间：", itemsBean.peccancyDatetime));
        mList.add(new ItemWorkDetailBean("整改要求： ", itemsBean.rectifyContent));
        mList.add(new ItemWorkDetailBean("备注：", itemsBean.memo));
        // These four placeholder rows must stay last and in this order, because onItemClick maps
        // positions size-4 to size-1 onto them.
        mList.add(new ItemWorkDetailBean("违章附件：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("违章申诉附件：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("违章通知单：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("整改反馈单：", "点击查看附件"));
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with no appeal rows the size is 23, so index 22 (feedback form) hits
                // this branch, 21 the notice, 20 the appeal attachment and 19 the violation
                // attachment; taps on any other row do nothing.
                if (position == mAdapter.getData().size() - 1) {
                    // The flag picks one of two codes for the same row, and the chosen code goes
                    // to the attachment screen as "fileType".
                    if (itemsBean.flag.equals("0")) {
                        fileString = "050942";
                    } else {
                        fileString = "050941";
                    }
                    startActivity(new Intent(IllegalProgressApprovalDetailActivity.this, CheckIllegalAnnexActivity.class)
                            .putExtra("id", itemsBean.id).putExtra("fileType", fileString));
                } else if (position == mAdapter.getData().size() - 2) {
                    if (itemsBean.flag.equals("0")) {
                        fileString = "050939";
                    } else {
                        fileString = "050940";
                    }
                    startActivity(new Intent(IllegalProgressApprovalDetailActivity.this, CheckIllegalAnnexActivity.class)
                            .putExtra("id", itemsBean.id).putExtra("fileType", fileString));
                } else if (position == mAdapter.getData().size() - 3) {
                    // The appeal attachment row uses one code whatever the flag is.
                    fileString = "16";
                    startActivity(new Intent(IllegalProgressApprovalDetailActivity.this, CheckIllegalAnnexActivity.class)
                            .putExtra("id", itemsBean.id).putExtra("fileType", fileString));
                } else if (position == mAdapter.getData().size() - 4) {
                    // Like the last two rows, the violation attachment row picks its code by flag.
                    if (itemsBean.flag.equals("0")) {
                        fileString = "15";
                    } else {
                        fileString = "14";
                    }
                    startActivity(new Intent(IllegalProgressApprovalDetailActivity.this, CheckIllegalAnnexActivity.class)
                            .putExtra("id", itemsBean.id).putExtra("fileType", fileString));
                }
            }
        });
    }


    @OnClick({R.id.tv_approval, R.id.tv_reject, R.id.tv_appeal_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approval:
                // Only a record whose state equals the pending-review text gets the dialog; any
                // other state only shows a toast.
                if (itemsBean.state.equals("待审核")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(getResources().getString(R.string.submit_exam_dialog_title));
                    alertDialog.setMessage("是否确定审核通过并发布");
                    alertDialog.setCancelable(false);
                    // The cancel-labelled button is set as the positive button and only calls
                    // dismissDialog; the confirm-labelled one is set as negative and runs access.
                    alertDialog.setPositiveButton(getResources().getString(R.string.cancel),
                            (dialog, which) -> dismissDialog());
                    alertDialog.setNegativeButton(getResources().getString(R.string.confirm),
                            (dialog, which) -> access());
                    alertDialog.create().show();
                }else {
                    ToastUtils.showShort("只有待审核违章才可审核");
                }
                break;
            case R.id.tv_reject:
                if(itemsBean.state.equals("待审核")){
                    AlertDialog.Builder alertDialogs = new AlertDialog.Builder(this);
                    alertDialogs.setTitle(getResources().getString(R.string.submit_exam_dialog_title));
                    alertDialogs.setMessage("是否确定驳回本条违章");
                    alertDialogs.setCancelable(false);
                    alertDialogs.setPositiveButton(getResources().getString(R.string.cancel),
                            (dialog, which) -> dismissDialog());
                    // The confirm-labelled button starts reject; the dialog cannot be cancelled by
                    // touching outside because setCancelable is false.
                    alertDialogs.setNegativeButton(getResources().getString(R.string.confirm),
                            (dialog, which) -> reject());
                    alertDialogs.create().show();
                }else {
                    ToastUtils.showShort("只有待审核违章才可驳回");
                }
                break;

            case R.id.tv_appeal_approval:
                // Only appealState "2" opens the appeal review screen; "1", "3" and "4" show
                // toasts, and any other non-null value does nothing.
                if (itemsBean.appealState != null) {
                    switch (itemsBean.appealState) {
                        case "1":
                            ToastUtils.showShort("用户未提交申诉，不可审核");
                            break;
                        case "2":
                            startActivity(new Intent(this, ShenSuShenHeActivity.class)
                                    .putExtra("id", itemsBean.id));
                            break;
                        case "3":
                            ToastUtils.showShort("申诉已通过，不可重复审核");
                            break;
                        case "4":
                            ToastUtils.showShort("申诉已驳回，不可重复审核");
                            break;
                    }
                } else {
                    ToastUtils.showShort("用户尚未申诉");
                }
                break;

        }
    }

    /**
     * 审核
     */
    private void access() {
        // The progress dialog is shown before the status check, so both branches below close it.
        showProgress();
        // The request is sent only when checkStatus returns 0; otherwise the dialog closes and
        // nothing else happens.
        if (CheckUtil.checkStatus() == 0) {
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userPrefs.getUserId());
            map.put("id", itemsBean.id);
            map.put("flag", itemsBean.flag);
            // JSONObject over the map gives a body holding userId, id and flag; the key order is
            // not fixed because the map is a HashMap.
            String jsonData = new JSONObject(map).toString();
            // The call is subscribed on the IO scheduler and observed on the main thread, so the
            // callbacks may update the UI and call finish.
            api.getProgressAccess(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> myHttpResult) {
                            dismissDialog();
                            // When successful is false the progress dialog closes but the screen
                            // stays open and shows no message.
                            if (myHttpResult.successful) {
                                ToastUtils.showShort(myHttpResult.resultValue);
                                // Marks the in-memory record as published just before the screen
                                // closes.
                                itemsBean.state = "已发布";
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only closes the progress dialog; no message is
                            // shown.
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            dismissDialog();
        }
    }

    /**
     * 进度审核列表驳回
     */
    private void reject() {
        // Same flow as access, except that a successful rejection does not change itemsBean.state
        // and a request error shows a message.
        showProgress();
        // As in access, a non-zero status closes the dialog without sending anything.
        if (CheckUtil.checkStatus() == 0) {
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userPrefs.getUserId());
            map.put("id", itemsBean.id);
            map.put("flag", itemsBean.flag);
            String jsonData = new JSONObject(map).toString();
            // Same body and threading as access, sent to the reject endpoint instead.
            api.getProgressReject(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> myHttpResult) {
                            dismissDialog();
                            if (myHttpResult.successful) {
                                // Shows the server's message through the toast helper on the base
                                // activity before closing.
                                toast(myHttpResult.resultValue);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            ToastUtils.showShort("驳回失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            dismissDialog();
        }
    }
}
