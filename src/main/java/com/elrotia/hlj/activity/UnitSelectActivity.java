/*
 * Lets the user pick one organisation unit from a list that starts with three fixed entries and
 * can be opened level by level. Tapping a row's checkbox makes that row the single selection,
 * tracked by pos and chooseUserUnitBean. Tapping the row's other icon clears the selection and
 * replaces the list with that unit's children, fetched by getPaperInfo. The confirm button returns
 * the selected unit as the "unitBean" result, either at once or, when the "needCheck" extra is
 * true, only after checkit gets the server to accept it.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ChooseUserUnitBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.UnitAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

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

public class UnitSelectActivity extends BaseActivity {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.titlebar)
	TitleBar title;
	UnitAdapter adapter;
	/**
	 * Index of the selected row, or -1 when none; kept in step with chooseUserUnitBean, which
	 * holds the same item.
	 */
	private int pos = -1;
	private ChooseUserUnitBean chooseUserUnitBean;
	/**
	 * The adapter is given this list through setNewData, so clearing or adding here changes what
	 * it shows once the adapter is notified.
	 */
	private List<ChooseUserUnitBean> mList = new ArrayList<>();
	/**
	 * False unless the intent sets "needCheck"; it decides whether confirming goes through
	 * checkit.
	 */
	private Boolean needCheck = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new UnitAdapter(R.layout.item_unit_info);
		title.setTitleText("选择组织机构");
		title.setNavigationOnClickListener(v -> finish());
		needCheck = getIntent().getBooleanExtra("needCheck", false);
		LinearLayoutManager lm = new LinearLayoutManager(getContext());
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(lm);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(UnitSelectActivity.this, RecyclerView.VERTICAL);
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setAdapter(adapter);
		// The starting entries; the id of each one is what getPaperInfo appends to the request URL
		// when that entry is opened.
		mList.add(new ChooseUserUnitBean("ff8080814d339ab7014d79c329bf1972",
				"样例能源单位", true, true));
		mList.add(new ChooseUserUnitBean("e9b958ae215b11eaa7652681055fbc2f",
				"外包", true, true));
		mList.add(new ChooseUserUnitBean("285fd4b1215f11eaa7652681055fbc2f",
				"集体", true, true));
		adapter.setNewData(mList);
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			switch (view.getId()) {
				case R.id.cb_sle:
					if (pos == -1) { //第一次选择
						pos = position;
						chooseUserUnitBean = mList.get(position);
						chooseUserUnitBean.isSelect = true;
						adapter.notifyDataSetChanged();
					} else if (pos == position) { //重复选择
						pos = position;
						chooseUserUnitBean = mList.get(position);
						chooseUserUnitBean.isSelect = true;
						adapter.notifyDataSetChanged();
					} else {
						// Only this branch clears the previous item's isSelect, so at most one
						// item stays marked. For example, selecting row 0 and then row 2 unmarks
						// row 0, marks row 2 and sets pos to 2. Tapping the same row again leaves
						// it selected instead of toggling it off.
						chooseUserUnitBean.isSelect = false;
						pos = position;
						chooseUserUnitBean = mList.get(position);
						chooseUserUnitBean.isSelect = true;
						adapter.notifyDataSetChanged();
					}
					break;
				case R.id.imv_exl:
					ChooseUserUnitBean bean = mList.get(position);
					// The selection is dropped before getPaperInfo clears the list, because the
					// selected bean would no longer be in it.
					pos = -1;
					chooseUserUnitBean = null;
					getPaperInfo(bean.getId());
					break;
			}

		});
	}

	private void getPaperInfo(String id) {
		// The list is emptied and redrawn before the request, so it stays empty if the network
		// check or the request fails.
		mList.clear();
		adapter.notifyDataSetChanged();
		showProgress();

		String gwUrl = "http://app.service.example:80/rmcp-service-app/api/repairWork/search/";
		String localUrl = gwUrl + id;
		EasyHttp.get(localUrl);
		int status = CheckUtil.checkStatus();
		// Any non-zero status stops here with one message and closes the dialog; no request is
		// sent.
		if (status != 0) {
			toast("连接错误");
			dismissDialog();
			return;
		}
		GetRequest getRequest = new GetRequest(IscpUtil.IscpQueryURL(localUrl));
		// Read, write and connect timeouts are 10 000 ms each.
		getRequest.readTimeOut(10_000L)
				.writeTimeOut(10_000L)
				.connectTimeout(10_000L);
		getRequest.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				dismissDialog();
				showError("网络延迟，请重试！！！");
			}

			@Override
			public void onSuccess(String result) {
				dismissDialog();
				// The fields are read from the raw response string by name, and only the exact
				// text "true" in "successful" counts as success. On success the children are
				// appended to the now-empty list. Otherwise the hint is shown and the screen
				// closes without setting a result.
				String isSuccessful = JsonUtil.getFieldValue(result, "successful");
				String resultHint = JsonUtil.getFieldValue(result, "resultHint");
				String resultValue = JsonUtil.getFieldValue(result, "resultValue");
				if (TextUtils.equals(isSuccessful, "true")) {
					List<ChooseUserUnitBean> beans = JsonUtil.
							parseJsonToList(resultValue, new TypeToken<List<ChooseUserUnitBean>>() {
							}.getType());
					mList.addAll(beans);
					adapter.setNewData(mList);
				} else {
					dismissDialog();
					toast(resultHint);
					finish();
				}
			}

			@Override
			public void onStart() {

			}
		});

	}

	@OnClick(R.id.btn_sure)
	public void onViewClicked() {
		// With no selection nothing is returned and the user is prompted instead.
		if (chooseUserUnitBean != null) {
			if (needCheck) {
				checkit();
			} else {
				Intent intent = new Intent();
				intent.putExtra("unitBean", chooseUserUnitBean);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else {
			toast("请选择组织机构");
		}
	}

	/**
	 * Sends the user id and the selected unit's id as JSON. Only a successful reply returns the
	 * unit as the result; otherwise the server's hint is shown and the screen stays open with the
	 * selection kept.
	 */
	private void checkit() {
		showProgress();

		Map<String, String> params = new HashMap<>();
		params.put("userId", userPrefs.getUserId());
		params.put("unitId", chooseUserUnitBean.getId());
		String paramsToString = new JSONObject(params).toString();
		RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), paramsToString);
		// Status 0 sends the check; 1 and any other value close the dialog and show their own
		// message.
		int status = CheckUtil.checkStatus();
		if (status == 0) {
			HttpClient.getApi(Api.class)
					.checkUnit(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<MyHttpResult<String>>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(MyHttpResult<String> result) {
							if (result.successful) {
								Intent intent = new Intent();
								intent.putExtra("unitBean", chooseUserUnitBean);
								setResult(RESULT_OK, intent);
								finish();
							} else {
								toast(result.resultHint);
							}
						}

						@Override
						public void onError(Throwable e) {
							dismissDialog();
							showError("网络延迟，请重试！！！");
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

	@Override
	protected int getLayoutId() {
		return R.layout.activity_unit_select;
	}
}
