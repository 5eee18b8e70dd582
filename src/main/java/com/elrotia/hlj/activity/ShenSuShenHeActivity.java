/*
 * Lets a reviewer approve or reject the record named by the id extra, with a reason field shown
 * only when rejecting. The radio group keeps isAccess in step with the choice. Tapping the submit
 * text opens a confirmation dialog, and its button labelled confirm calls reject, which sends the
 * user id, record id, decision and reason to getProgressApprove. On a successful response the
 * server's message is shown and the activities above IllegalProgressApprovalActivity are closed.
 */
package com.elrotia.hlj.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShenSuShenHeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rb_access)
    RadioButton rbAccess;
    @BindView(R.id.rb_reject)
    RadioButton rbReject;
    @BindView(R.id.rg_access_reject)
    RadioGroup rgAccessReject;
    @BindView(R.id.et_reject_reason)
    EditTextWithDelete etRejectReason;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    /**
     * True until the reject radio is checked; it is sent in isAgreeFlag as the string "true" or
     * "false".
     */
    private boolean isAccess = true;
    private String mainId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shen_su_shen_he;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("申诉审核");
        toolbar.setNavigationOnClickListener(v -> finish());
        // Record under review, sent as peccancyManageId; getStringExtra gives null when the caller
        // passes no id extra.
        mainId = getIntent().getStringExtra("id");

        rgAccessReject.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_access:
                    isAccess = true;
                    // Approving hides the reason row, but any text already typed in it is still
                    // sent as rejectionReason.
                    llReason.setVisibility(View.GONE);
                    break;
                case R.id.rb_reject:
                    isAccess = false;
                    llReason.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @OnClick(R.id.tv_reject)
    public void onViewClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.submit_exam_dialog_title));
        builder.setMessage("是否确定审核意见");
        builder.setCancelable(false);
        // The positive slot carries the cancel label and only dismisses; the negative slot carries
        // the confirm label and submits through reject.
        builder.setPositiveButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dismissDialog());
        builder.setNegativeButton(getResources().getString(R.string.confirm), ((dialogInterface, i) -> reject()));
        builder.create().show();
    }

    private void reject() {
        // Submits only when CheckUtil reports status 0; for any other status nothing is sent and
        // no message appears.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userPrefs.getUserId());
            params.put("peccancyManageId", mainId);
            params.put("isAgreeFlag", isAccess + "");
            params.put("rejectionReason", etRejectReason.getText().toString().trim());
            api.getProgressApprove(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            dismissDialog();
                            // An unsuccessful result only closes the progress dialog;
                            // finishToActivity with false closes the activities above
                            // IllegalProgressApprovalActivity and leaves that one open.
                            if (result.successful) {
                                toast(result.resultValue);
                                ActivityUtils.finishToActivity(IllegalProgressApprovalActivity.class, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("提交失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
