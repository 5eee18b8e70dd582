/*
 * Lets the user postpone a work plan, identified by the "workPlanId" extra, by a number of days
 * and a reason. Tapping the reason label fetches the allowed reasons and shows them in a picker;
 * the picked reason's value is stored in workDelayReason. Tapping commit sends the user id, plan
 * id, day count and that value, then shows the server's hint and closes the screen. Both requests
 * are made only when CheckUtil.checkStatus() returns 0, and they show a progress dialog that is
 * dismissed on completion or error.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.WorkPlanDelayReasonBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作业计划顺延
 */
public class WorkPlanDelayActivity extends BaseActivity {
    /**
     * Found by id in onCreate rather than bound by annotation.
     */
    TextView tvDelayReason;
    EditTextWithDelete etDelayDays;

    private String workPlanIdStr = "";
    /**
     * Stays "" until a reason is picked, and is sent as "delayReason" in whatever state it is in
     * at commit time.
     */
    private String workDelayReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_delay);

        TitleBar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText("作业计划顺延");
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });


        etDelayDays = findViewById(R.id.et_delay_days);
        tvDelayReason = findViewById(R.id.tv_delay_reason);
        // The activity itself handles both taps, through its onClick override.
        tvDelayReason.setOnClickListener(this);

        findViewById(R.id.tv_delay_commit).setOnClickListener(this);

        workPlanIdStr = getIntent().getStringExtra("workPlanId");
    }


    @Override
    public void onClick(View v) {
        // Passing the click to the superclass first keeps whatever click handling BaseActivity
        // does.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_delay_reason:
                getWorkDelayReason();
                break;
            case R.id.tv_delay_commit:
                commitWorkPlanDelay();
                break;
        }
    }

    /**
     * The day count is sent as the trimmed text of the input, without being parsed as a number.
     */
    private void commitWorkPlanDelay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userPrefs.getUserId());
        params.put("workPlanId", workPlanIdStr);
        params.put("delayDateNum", etDelayDays.getText().toString().trim());
        params.put("delayReason", workDelayReason);
        // With any status other than 0 nothing is sent and no message is shown.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .workPlanDelay(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            // The server's hint is shown and the screen is closed on every
                            // response that reaches onNext, whatever it contains.
                            toast(result.resultHint);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("作业计划顺延提交失败");
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            // The dialog is closed here on success and in onError on failure,
                            // because onComplete does not run after an error.
                            dismissDialog();
                        }
                    });
        }
    }

    private void getWorkDelayReason() {
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .workPlanDelayReason(workPlanIdStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<WorkPlanDelayReasonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<WorkPlanDelayReasonBean> result) {

                            // Only the first dictionary in the response supplies the reasons.
                            List<WorkPlanDelayReasonBean.DictsBean.ValuesBean> valueList = result.resultValue.getDicts().get(0).getValues();
                            final List<String> textList = new ArrayList<>();
                            // The labels and values are kept in two parallel lists, so the
                            // picker's index also selects the value: with (A, "1") and (B, "2"),
                            // picking index 1 shows B and stores "2".
                            final List<String> valueList_ = new ArrayList<>();
                            for (WorkPlanDelayReasonBean.DictsBean.ValuesBean bean : valueList) {
                                textList.add(bean.getText());
                                valueList_.add(bean.getValue());
                            }
                            OptionPicker picker = DialogUtil.initPicker(WorkPlanDelayActivity.this);
                            picker.setItems(textList);
                            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int index, String item) {
                                    tvDelayReason.setText(item);
                                    // The label shows the text, while the stored code is what
                                    // commitWorkPlanDelay sends.
                                    workDelayReason = valueList_.get(index);
                                }
                            });
                            picker.show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("获取顺延原因失败");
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
