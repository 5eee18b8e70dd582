/*
 * Lets a user replace the person in place on a work plan. The plan id and the current person's id
 * come from the launching intent, and a new person is picked in SearchUserActivity. onViewClicked
 * either opens that search for a result or, once isValidate passes, calls changeEnterPeople. That
 * method sends the plan id, the user's id, the before and after ids and the reason.
 * onActivityResult stores the picked user's id in enterWorkId and shows the user's name, and the
 * screen closes as soon as the server answers, whether or not the change succeeded.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SearchUserBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 变更到位人员
 */
public class ChangePersonInPlaceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_change_reason)
    EditTextWithDelete etChangeReason;
    @BindView(R.id.item_new_worker)
    ItemView itemNewWorker;
    private String workPlanId;
    /**
     * Read from the enterId extra and sent unchanged as enterPeopleIdBefore.
     */
    private String beforeEnterId;//变更前到位人员id
    /**
     * Stays empty until a user is picked; isValidate checks this id, so it is never sent empty.
     */
    private String enterWorkId = "";//变更后到位人员id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_person_in_place;
    }

    /**
     * Request code that routes the SearchUserActivity result back to onActivityResult.
     */
    private final int SEARCH_USER = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("变更作业人员");
        toolbar.setNavigationOnClickListener(v -> finish());
        // getStringExtra returns null for an absent extra, and both values are put into the
        // request as they are.
        workPlanId = getIntent().getStringExtra("workPlanId");
        beforeEnterId = getIntent().getStringExtra("enterId");
    }

    @OnClick({R.id.tv_work_create_anti, R.id.item_new_worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_new_worker://新进入作业人员
                Intent intent = new Intent(this, SearchUserActivity.class);
                startActivityForResult(intent, SEARCH_USER);
                break;
            case R.id.tv_work_create_anti://提交变更
                // Both the reason and a picked new worker are required.
                if (isValidate()) changeEnterPeople();
                break;
        }
    }

    /***校验数据*/
    private boolean isValidate() {
        // The reason is trimmed, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(etChangeReason.getText().toString().trim())) {
            toast("请填写变更原因");
            return false;
        }
        if (TextUtils.isEmpty(enterWorkId)) {
            toast("请选择新进入作业人员");
            return false;
        }
        return true;
    }

    /***变更到位人员*/
    private void changeEnterPeople() {
        // The HUD is shown before the network check, which is why the else branch below has to
        // dismiss it.
        showProgress();

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("workPlanId", workPlanId);
        paramsMap.put("userId", userPrefs.getUserId());
        paramsMap.put("enterPeopleIdBefore", beforeEnterId);
        paramsMap.put("enterPeopleIdAfter", enterWorkId);
        paramsMap.put("managerChangeReason", etChangeReason.getText().toString().trim());

        // Only status 0 sends the request; any other status closes the HUD without a message.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            HttpClient.getApi(Api.class)
                    .modifyEnterPeople(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<String> stringHttpResultBean) {
                            // On success the server's result value is shown, and on failure its
                            // hint; either way the screen finishes.
                            dismissDialog();
                            if (stringHttpResultBean.isSuccessful()) {
                                toast(stringHttpResultBean.getResultValue());
                            } else {
                                toast(stringHttpResultBean.getResultHint());
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // After an error the screen stays open, so the user can submit again.
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for the search request changes the selection, so cancelling
        // the search keeps the previous pick.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == SEARCH_USER) {
                // The picked user arrives as a Serializable bean under the bean extra.
                SearchUserBean.ItemsBean itemsBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                if (itemsBean != null) {
                    enterWorkId = itemsBean.getId();
                    itemNewWorker.setTvRight(itemsBean.getFullName());
                }
            }
        }
    }
}
