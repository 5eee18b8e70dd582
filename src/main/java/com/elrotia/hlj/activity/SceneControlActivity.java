/*
 * Shows a three-column grid of eight on-site control tiles, each opening another screen, and adds
 * badge counts from the server to the first four tiles. onCreate fills mFunctionList in a fixed
 * order, hands it to the adapter and then requests the counts. The tile positions used by
 * initPosition and by the badge switch both depend on that order. A failed response status closes
 * the activity, while a network error only shows a message.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.entity.PopBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.violationcreate.ViolationCreateActivity;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.globa.GlobalConfig;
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

public class SceneControlActivity extends BaseActivity {


  @BindView(R.id.toolbar)
  TitleBar toolbar;

  @BindView(R.id.rv_scene_control)
  RecyclerView rvSceneControl;

  /**
   * Tile beans in display order; their positions are the indexes used for navigation and badge
   * updates.
   */
  private List<HomeFunctionBean> mFunctionList;
  private HomeFunctionAdapter mAdapter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    toolbar.setTitleText("现场管控");
    toolbar.setNavigationOnClickListener(v -> finish());

    mFunctionList = new ArrayList<>();
    mAdapter = new HomeFunctionAdapter(R.layout.item_home_function);

    //功能列表
    mFunctionList.add(new HomeFunctionBean(R.drawable.zuoyerenwu, "作业任务"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.daoweirenwu, "到位任务"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.jianlirenwu, "监理任务"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.ducharenwu, "督查任务"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.sibuliangzhi, "四不两直"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.qiangxiurenwu, "抢修任务"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.zhuanxiangjiancha, "专项检查"));
    mFunctionList.add(new HomeFunctionBean(R.drawable.weizhangshensu, "违章管理"));
    // Three columns, so the eight tiles fill two full rows and two cells of a third.
    rvSceneControl.setLayoutManager(new GridLayoutManager(this, 3));
    rvSceneControl.setAdapter(mAdapter);

    mAdapter.setNewData(mFunctionList);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      initPosition(position);
    });

    getSceneControlPop();
  }

  private void initPosition(int position) {
    switch (position) {
      //作业任务
      case 0:
        // The four task tiles open the same screen and differ only in the userType extra. Each
        // code matches the badge type written to that tile: position 1 sends "3", and badge type
        // "3" updates index 1.
        startActivity(new Intent(this, WorkPlanActivity.class)
                .putExtra("userType", "1"));
        break;
      //到位任务
      case 1:
        startActivity(new Intent(this, WorkPlanActivity.class)
                .putExtra("userType", "3"));
        break;
      //监理任务
      case 2:
        startActivity(new Intent(this, WorkPlanActivity.class)
                .putExtra("userType", "4"));
        break;
      //督查任务
      case 3:
        startActivity(new Intent(this, WorkPlanActivity.class)
                .putExtra("userType", "2"));
        break;
      //四不两直
      case 4:
        // The user level comes from shared preferences with 0 as the default. Levels 1, 2 and 3
        // pick the province, city or town screen. Any other value, including a missing one, opens
        // nothing, even though the global count flag has already been set.
        int userRank = SPUtils.getInstance().getInt("userLevel", 0);
        GlobalConfig.TOTAL_COUNT_SBLZ = "1";
        switch (userRank) {
          case 1:
            startActivity(FourNotTwoStraightProvinceActivity.class);
            break;
          case 2:
            startActivity(FourNotTwoStraightCityActivity.class);
            break;
          case 3:
            startActivity(FourNotTwoStraightTownActivity.class);
            break;
        }
        break;
      //抢修任务
      case 5:
        startActivity(RepairTaskActivity.class);
        break;
      //专项检查
      case 6:
        startActivity(ViolationCreateActivity.class);
        break;
      //违章管理
      case 7:
        startActivity(IllegalListActivity.class);
        break;

      default:
        break;
    }
  }


  /**
   * 现场管控气泡
   */
  private void getSceneControlPop() {
    showProgress();
    String sceneControlPopUrl = "http://api.example:80/rmcp-service-app/api/message/messageCountNum/" + userPrefs.getUserId();
    EasyHttp.post(sceneControlPopUrl);
    // The request is sent only when the status check returns 0; any other result shows a
    // connection error.
    if (CheckUtil.checkStatus() == 0) {
      PostRequest request = new PostRequest(IscpUtil.IscpQueryURL(sceneControlPopUrl));
      // Read, write and connect timeouts are each 10000 ms for this request.
      request.readTimeOut(10000)//局部定义读超时
              .writeTimeOut(10000)
              .connectTimeout(10000)
              .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                  dismissDialog();
                  showError("网络延迟，请重试！！！");
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                  dismissDialog();
                  String successful = JsonUtil.getFieldValue(response, "successful");
                  String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                  String resultValue = JsonUtil.getFieldValue(response, "resultValue");

                  // Only the exact string "true" counts as success; any other value shows the hint
                  // and closes the screen.
                  if (TextUtils.equals(successful, "true")) {
                    List<PopBean> extensionFieldList = JsonUtil.parseJsonToList(resultValue,
                            new TypeToken<List<PopBean>>() {
                            }.getType());
                    for (PopBean bean : extensionFieldList) {
                      String type = bean.getType();
                      //1：作业任务，2：监理任务，3：到位任务，4：督查任务
                      switch (type) {
                        case "1":
                          mFunctionList.get(0).setBadgeCount(bean.getNum());
                          break;
                        case "2":
                          mFunctionList.get(2).setBadgeCount(bean.getNum());
                          break;
                        case "3":
                          mFunctionList.get(1).setBadgeCount(bean.getNum());
                          break;
                        case "4":
                          mFunctionList.get(3).setBadgeCount(bean.getNum());
                          break;
                      }
                    }
                    // The counts were written onto the same bean objects the adapter displays, so
                    // a full refresh is enough to show them.
                    mAdapter.notifyDataSetChanged();


                  } else {
                    dismissDialog();
                    toast(resultHint);
                    finish();
                  }
                }
              });
    } else {
      toast("连接错误");
      dismissDialog();
    }
  }

  @Override
  protected int getLayoutId() {
    // Layout that supplies the toolbar and grid bound in the fields above.
    return R.layout.activity_scene_control;
  }


}
