/*
 * Shows the details of one repair task, whose id comes from the "taskId" intent extra. onCreate
 * sets up the title bar and the list, then getSceneControlPop posts a request for that task. Its
 * success callback turns the first returned item into label/value rows, ending with a row that
 * calls attachment when tapped. attachment fetches the task's image records and opens
 * DisplayImageActivity with their addresses. Both requests show a progress dialog first and return
 * early when CheckUtil.checkStatus() is nonzero.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.RepairTaskDetailEntity;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.RepairTaskDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.entity.RepairTaskImageEntity;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class RepairTaskDetailActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	TitleBar toolbar;
	@BindView(R.id.rv_work_plan_detail)
	RecyclerView rvWorkPlanDetail;

	/**
	 * Created in onCreate before any request starts. mList holds the rows built in the success
	 * callback and is handed to this adapter in one setNewData call.
	 */
	private RepairTaskDetailAdapter mAdapter;
	private List<ItemWorkDetailBean> mList = new ArrayList<>();
	/**
	 * Read once in onCreate. It becomes the last path segment of the detail URL and is passed to
	 * attachment when the last row is tapped.
	 */
	private String taskId;

	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		taskId = getIntent().getStringExtra("taskId");
		toolbar.setTitleText("任务详情");
		toolbar.setNavigationOnClickListener(v -> finish());
		mAdapter = new RepairTaskDetailAdapter(R.layout.item_work_detail_item);
		rvWorkPlanDetail.setLayoutManager(new LinearLayoutManager(this));
		rvWorkPlanDetail.setAdapter(mAdapter);
		// Runs after the adapter is attached, because the success callback writes into mAdapter.
		getSceneControlPop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_repair_task_detail;
	}

	private void getSceneControlPop() {
		showProgress();
		// The id is joined by plain string concatenation, so a null taskId becomes the text "null"
		// in the path.
		String url = "http://service.example:80/rmcp-service-app/api/repairWork/repairWorkPlanInfo/" + taskId;
		EasyHttp.post(url);
		// A nonzero status stops before any request is built. It closes the dialog opened above
		// and shows a connection-error toast.
		if (CheckUtil.checkStatus() != 0) {
			toast("连接错误");
			dismissDialog();
			return;
		}
		// The URL is passed through IscpUtil.IscpQueryURL before posting. Read, write and connect
		// timeouts are each 10 * 1000 ms, which is 10 seconds.
		PostRequest postRequest = EasyHttp.post(IscpUtil.IscpQueryURL(url))
				.readTimeOut(10 * 1000)//局部定义读超时
				.writeTimeOut(10 * 1000)
				.connectTimeout(10 * 1000);
		postRequest.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				dismissDialog();
				showError("网络延迟，请重试！！！");
			}

			@Override
			public void onSuccess(String s) {
				// The three top-level fields are read as strings. resultValue is parsed into an
				// entity only when successful equals "true". TextUtils.equals also accepts null,
				// so a missing field goes to the else branch.
				String isSuccess = JsonUtil.getFieldValue(s, "successful");
				String resultHint = JsonUtil.getFieldValue(s, "resultHint");
				String resultValue = JsonUtil.getFieldValue(s, "resultValue");

				if (TextUtils.equals(isSuccess, "true")) {
					RepairTaskDetailEntity repairTaskDetailEntity = JsonUtil.parseJsonToBean(resultValue, RepairTaskDetailEntity.class);
					// Only items.get(0) is shown. A null or empty item list adds no rows, but the
					// dialog is still closed below.
					List<RepairTaskDetailEntity.ItemsBean> items = repairTaskDetailEntity.getItems();
					if (items != null && !items.isEmpty()) {
						RepairTaskDetailEntity.ItemsBean itemsBean = items.get(0);
						// null2Length0 turns a null field into "", so a missing value shows as an
						// empty row rather than the text "null".
						mList.add(new ItemWorkDetailBean("所属单位：", StringUtils.null2Length0(itemsBean.buildUnitName), false));
						mList.add(new ItemWorkDetailBean("上报单位：", StringUtils.null2Length0(itemsBean.reportUnitName), false));
						mList.add(new ItemWorkDetailBean("作业性质：", StringUtils.null2Length0(itemsBean.workType), false));
						mList.add(new ItemWorkDetailBean("是否带电作业：", StringUtils.null2Length0(itemsBean.liveWorkFlg), false));
						mList.add(new ItemWorkDetailBean("作业风险等级：", StringUtils.null2Length0(itemsBean.riskLevel), false));
						mList.add(new ItemWorkDetailBean("电网风险等级：", StringUtils.null2Length0(itemsBean.powerGridRisk), false));
						mList.add(new ItemWorkDetailBean("电压等级：", StringUtils.null2Length0(itemsBean.voltageLevel), false));
						mList.add(new ItemWorkDetailBean("停电类型：", StringUtils.null2Length0(itemsBean.powerCut), false));
						mList.add(new ItemWorkDetailBean("项目名称：", StringUtils.null2Length0(itemsBean.projectName), false));
						mList.add(new ItemWorkDetailBean("专业管理部门：", StringUtils.null2Length0(itemsBean.manageDepart), false));
						mList.add(new ItemWorkDetailBean("作业单位：", StringUtils.null2Length0(itemsBean.workUnitName), false));
						mList.add(new ItemWorkDetailBean("作业班组：", StringUtils.null2Length0(itemsBean.workingGroup), false));
						mList.add(new ItemWorkDetailBean("作业开始时间：", StringUtils.null2Length0(itemsBean.beginTime), false));
						mList.add(new ItemWorkDetailBean("作业结束时间：", StringUtils.null2Length0(itemsBean.endTime), false));
						mList.add(new ItemWorkDetailBean("布置人：", StringUtils.null2Length0(itemsBean.arrangerName), false));
						mList.add(new ItemWorkDetailBean("许可人：", StringUtils.null2Length0(itemsBean.licensorsName), false));
						mList.add(new ItemWorkDetailBean("变电站/线路：", StringUtils.null2Length0(itemsBean.substationName), false));
						mList.add(new ItemWorkDetailBean("工作负责人：", StringUtils.null2Length0(itemsBean.workManageName), false));
						mList.add(new ItemWorkDetailBean("工作负责人联系方式：", StringUtils.null2Length0(itemsBean.workManagePhone), false));
						mList.add(new ItemWorkDetailBean("作业人员：", StringUtils.null2Length0(itemsBean.workPeopleName), false));
						// The on-site staff value joins three name fields with no separator. For
						// example, "A", null and "B" give "AB".
						mList.add(new ItemWorkDetailBean("到岗到位人员：", StringUtils.null2Length0(itemsBean.enterPeopleName) +
								StringUtils.null2Length0(itemsBean.enterPeopleNameC) + StringUtils.null2Length0(itemsBean.enterPeopleNameX), false));
						// workPeopleNum is turned into text by concatenating it with "", not
						// through null2Length0.
						mList.add(new ItemWorkDetailBean("作业人数：", itemsBean.workPeopleNum + "", false));
						mList.add(new ItemWorkDetailBean("抢修地点：", StringUtils.null2Length0(itemsBean.workPlace), false));
						mList.add(new ItemWorkDetailBean("抢修内容：", StringUtils.null2Length0(itemsBean.workContent), false));
						mList.add(new ItemWorkDetailBean("危险点分析：", StringUtils.null2Length0(itemsBean.dangerousPoints), false));
						mList.add(new ItemWorkDetailBean("安全措施：", StringUtils.null2Length0(itemsBean.controlMeasures), false));
						// The last row has a fixed value instead of task data. The click listener
						// below treats the last position as this row.
						mList.add(new ItemWorkDetailBean("抢修单：", "查看抢修单", false));
						mAdapter.setNewData(mList);
						// Only the last position starts attachment. With the 27 rows added above,
						// that is position 26; tapping any other row does nothing.
						mAdapter.setOnItemClickListener((adapter, view, position) -> {
							if(position==mAdapter.getData().size()-1){
								attachment(taskId);
							}
						});
					}
					dismissDialog();
				} else {
					// On an unsuccessful result, the server's resultHint is shown and the screen
					// closes.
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

	@OnClick(R.id.tv_work_create_anti)
	public void onViewClicked() {


	}

	/**
	 * Posts connectId (the task id), the current userId and the fixed type "19". The image records
	 * returned are shown in DisplayImageActivity.
	 */
	public void attachment(String id) {
		showProgress();
		String url = "http://service.example:80/rmcp-service-app/api/repairWork/";
		EasyHttp.post(url);
		// The same status check as getSceneControlPop: a nonzero value returns before the request
		// is sent.
		if (CheckUtil.checkStatus() != 0) {
			toast("连接错误");
			dismissDialog();
			return;
		}

		PostRequest postRequest = EasyHttp.post(IscpUtil.IscpQueryURL(url))
				.readTimeOut(10 * 1000)//局部定义读超时
				.writeTimeOut(10 * 1000)
				.connectTimeout(10 * 1000)
				.params("connectId",id)
				.params("userId",userPrefs.getUserId())
				.params("type","19");

		postRequest.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {
				showError("网络延迟，请重试！！！");
			}

			@Override
			public void onSuccess(String s) {
				dismissDialog();
				// The whole body is parsed as MyHttpResult to read successful and resultHint.
				// resultValue is then re-read separately as a JSON list of RepairTaskImageEntity.
				MyHttpResult myHttpResult = JsonUtil.parseJsonToBean(s, MyHttpResult.class);
				if (myHttpResult.successful) {
					ArrayList<RepairTaskImageEntity> attachmentPathEntities =
							(ArrayList<RepairTaskImageEntity>) JsonUtil.parseJsonToList(JsonUtil.getFieldValue(s, "resultValue"),
									new TypeToken<List<RepairTaskImageEntity>>() {
									}.getType());
					// A null list opens nothing. An empty list still opens the viewer, with no
					// addresses.
					if (attachmentPathEntities != null) {
						ArrayList<String> strings = new ArrayList<>();
						for (int i = 0; i < attachmentPathEntities.size(); i++) {
							// Each entity's url is appended right after the local host and the
							// port from IscpUtil.IscpQueryLocalPort(), with no separator added.
							strings.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + attachmentPathEntities.get(i).url);
						}
						// The addresses are passed in list order under the extra key "url".
						startActivity(new Intent(RepairTaskDetailActivity.this,
								DisplayImageActivity.class)
								.putStringArrayListExtra("url", strings));
					}

				} else {
					showError(myHttpResult.resultHint);
				}
			}

			@Override
			public void onStart() {

			}
		});
	}

}
