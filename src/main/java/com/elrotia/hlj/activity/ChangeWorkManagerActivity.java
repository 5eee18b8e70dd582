/*
 * Replaces the person in charge of the work plan named by the "workPlanId" intent extra. Tapping
 * the new-worker item opens SearchUserActivity for a result, and onActivityResult stores the
 * chosen user's id and shows their full name. Tapping the commit view checks that a reason and a
 * user are present, then sends the plan id, the current user id, the new manager id and the reason
 * to modifyWorkManager on an IO thread, handling the reply on the main thread. The fields marked
 * @BindView are filled through ChangeWorkManagerActivity_ViewBinding.
 */
package com.elrotia.hlj.activity;

import android.app.Activity;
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

public class ChangeWorkManagerActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_change_reason)
    EditTextWithDelete etChangeReason;
    @BindView(R.id.item_new_worker)
    ItemView itemNewWorker;
    private String workPlanId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is used directly, so it must already be bound by the time super.onCreate
        // returns.
        toolbar.setTitleText("变更工作负责人");
        toolbar.setNavigationOnClickListener(view -> finish());
        // Null if the extra is missing, and then sent as null in the request map.
        workPlanId=getIntent().getStringExtra("workPlanId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_work_manager;
    }

    /**
     * Stays empty until a user is picked in SearchUserActivity. isValidate checks the reason
     * text and this id.
     */
    private String enterWorkId="";

    /**
     * Request code that onActivityResult matches to recognise the user search.
     */
    private final int SEARCH_USER = 100;
    @OnClick({R.id.item_new_worker, R.id.tv_work_create_anti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_new_worker:
                startActivityForResult(new Intent(this, SearchUserActivity.class), SEARCH_USER);
                break;
            case R.id.tv_work_create_anti:
                // The request goes out only when both the reason and the new user pass the checks.
                if (isValidate()) {
                    changeEnterPeople();
                }
                break;
        }
    }

    private boolean isValidate() {
        // The reason is checked first, so its message is shown when both the reason and the user
        // are missing.
        if (TextUtils.isEmpty(etChangeReason.getText().toString().trim())) {
            toast("请填写变更原因");
            return false;
        }
        if (TextUtils.isEmpty(enterWorkId)) {
            toast("请选择新工作负责人");
            return false;
        }

        return true;
    }
    private void changeEnterPeople(){
        final HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId",workPlanId);
        map.put("userId",userPrefs.getUserId());
        map.put("workManagerIdAfter",enterWorkId);
        map.put("managerChangeReason",etChangeReason.getText().toString().trim());
        // The request is sent only when checkStatus returns 0; otherwise the tap does nothing here
        // and no progress is shown.
        if (CheckUtil.checkStatus() == 0){
            showProgress();
            HttpClient.getApi(Api.class).modifyWorkManager(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<String> bean) {
                            // The screen closes after any reply, successful or not, showing the
                            // value on success and the hint otherwise.
                            dismissDialog();
                            if (bean.isSuccessful()) {
                                toast(bean.getResultValue());
                            }else
                                toast(bean.getResultHint());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network error the screen stays open, so the user can tap commit
                            // again.
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            // After onNext this dismisses the dialog a second time.
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches are ignored and keep any earlier choice.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SEARCH_USER:
                    if (data == null) {
                        return;
                    }
                    // The "bean" extra is cast to SearchUserBean.ItemsBean, so another
                    // Serializable type there would throw ClassCastException.
                    SearchUserBean.ItemsBean itemsBean = (SearchUserBean.ItemsBean) data.getSerializableExtra("bean");
                    if (itemsBean != null){
                        enterWorkId = itemsBean.getId();
                        itemNewWorker.setTvRight(itemsBean.getFullName());
                    }

                    break;
            }
        }
    }
}
