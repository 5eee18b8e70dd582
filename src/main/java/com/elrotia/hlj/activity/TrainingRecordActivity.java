/*
 * Shows the training records of one user, whose id comes from the "userId" extra, in a vertical
 * list. onCreate sets up the list and calls initRequest, which sends the id as a multipart form
 * field and fills the adapter from the response items. The result of the network check decides
 * whether the request goes out or a status message is shown instead.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.TrainingRecordAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * @类描述 培训记录查询 - 人员详情
 */
public class TrainingRecordActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	TitleBar titleBar;
	@BindView(R.id.rv_exam_user_list)
	RecyclerView rvSearchExam;

	/**
	 * Created with the field, so it already exists when onCreate attaches it to the list.
	 */
	private TrainingRecordAdapter mAdapter = new TrainingRecordAdapter(R.layout.item_search_person_license);
	private String mUserId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_training_record;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setTitleText("培训记录查询");
		titleBar.setNavigationOnClickListener(view -> finish());

		rvSearchExam.setLayoutManager(new LinearLayoutManager(this));
		rvSearchExam.setAdapter(mAdapter);
		mAdapter.disableLoadMoreIfNotFullPage(rvSearchExam);
		// Read before initRequest, which sends it as the "userId" form field; a missing extra
		// gives null.
		mUserId = getIntent().getStringExtra("userId");
		initRequest();
	}

	private void initRequest() {
		// This progress dialog is closed by the request's onError or onComplete, or at once when no request is sent.
		showProgress();
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		builder.addFormDataPart("userId",mUserId);
		// Status 0 sends the request; 1 and any other value each close the dialog and show their
		// own message without sending anything.
		int status = CheckUtil.checkStatus();
		if (status == 0) {
			HttpClient.getApi(Api.class)
					.getTrainingResult(builder.build())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<HttpResult<PersonLicenseBean>>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(HttpResult<PersonLicenseBean> result) {
							// On success even an empty items list replaces the adapter data, which
							// clears old rows, and a toast says there are no records. On failure
							// the server's hint is shown and the list is left as it was.
							if (result.isSuccessful()) {
								ArrayList<PersonLicenseBean> list = result.getResultValue().items;
								if (list.isEmpty()) {
									toast("暂无培训记录");
								}
								mAdapter.setNewData(list);
							} else {
								toast(result.getResultHint());
							}

						}

						@Override
						public void onError(Throwable e) {
							dismissDialog();
							toast("请求失败，请稍后重试");
						}

						@Override
						public void onComplete() {
							dismissDialog();
						}
					});
		} else if (status == 1) {
			dismissDialog();
			toast("网络连接超时");
		} else {
			dismissDialog();
			toast("无网络，请检查");
		}
	}

}
