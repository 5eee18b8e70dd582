/*
 * Lets the user search violation phenomena page by page, pick one row and return it to the caller.
 * Each response's rows are first deep-copied through JSON. The displayed rows then have their type
 * and property codes replaced with dictionary text, so mOriginalList keeps codes and mChangeList
 * keeps display text at matching indexes. Item clicks select by position in both lists, and the
 * confirm button returns both versions of the selection as the activity result.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SearchViolationBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.SearchViolationAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;
import com.google.gson.reflect.TypeToken;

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

/**
 * @desscription: 违章现象搜索界面
 */
public class SearchPeccancyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.toolbar)
  TitleBar toolbar;
  @BindView(R.id.cet_violation_phenomenon_content)
  ClearEditText cetName;
  @BindView(R.id.tv_violation_phenomenon_search)
  TextView rvUserName;
  @BindView(R.id.rv_violation_list)
  RecyclerView rvList;

  /**
   * Page currently requested; a new search resets it to 1, load-more advances it, and it steps
   * back when a later page fails.
   */
  private int pageIndex = 1;
  private View emptyView;
  /**
   * Adapter position of the selected row, or -1 when nothing is selected.
   */
  private int pos = -1;
  private SearchViolationBean.ItemsBean itemsBean, itemsOriginalBean;
  private List<SearchViolationBean.DictsBean.ValuesBean> peccancyTypeList, peccancyProList;
  /**
   * Rows with their original codes, index-aligned with mChangeList and the adapter rows.
   */
  private List<SearchViolationBean.ItemsBean> mOriginalList = new ArrayList<>();
  private List<SearchViolationBean.ItemsBean> mChangeList = new ArrayList<>();
  private SearchViolationAdapter mAdapter = new SearchViolationAdapter(R.layout.item_violation_phenomenon);

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_peccancy;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbar.setTitleText("违章现象");
    toolbar.setNavigationOnClickListener(v -> {
      finish();
    });
    emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnLoadMoreListener(this, rvList);
    // Keeps load-more from firing when the first page does not fill the screen.
    mAdapter.disableLoadMoreIfNotFullPage(rvList);
    // Initial load: the first page with an empty search text.
    getViolationType(pageIndex, "");
  }

  /**
   * 违章现象检索
   */
  private void getViolationType(int pageIndex, String searchText) {
    showProgress();
    Map<String, String> map = new HashMap<>();
    map.put("pageIndex", pageIndex + "");
    map.put("pageSize", "10");
    map.put("peccancySituation", searchText);
    map.put("userId", userPrefs.getUserId());

    JSONObject jsonObject = new JSONObject(map);
    String jsonStr = jsonObject.toString();
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);

    // A value of 0 sends the request, 1 reports a timeout, and any other value reports no network.
    // Only the request path leaves dismissing the dialog to the observer.
    int netType = CheckUtil.checkStatus();

    if (netType == 0) {
      HttpClient.getApi(Api.class).searchPeccancy(requestBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<HttpResultBean<SearchViolationBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultBean<SearchViolationBean> searchViolationBeanHttpResultBean) {
                  if (searchViolationBeanHttpResultBean.isSuccessful()) {
                    SearchViolationBean resultBean = searchViolationBeanHttpResultBean.getResultValue();
                    // Total number of matching rows on the server, compared against the
                    // accumulated rows below.
                    int itemCount = resultBean.getItemCount();
                    // A copy, so the translation below leaves the original rows with their codes.
                    List<SearchViolationBean.ItemsBean> originalList = JsonUtil.parseJsonToList(JsonUtil.parseListToJson(resultBean.getItems()),
                            new TypeToken<List<SearchViolationBean.ItemsBean>>() {
                            }.getType());
                    List<SearchViolationBean.ItemsBean> items = resultBean.getItems();
                    List<SearchViolationBean.DictsBean> dicts = resultBean.getDicts();

                    // Picks the two code tables out of the dictionaries by name; other
                    // dictionaries are ignored.
                    for (SearchViolationBean.DictsBean bean : dicts) {
                      String name = bean.getName();
                      switch (name) {
                        case "peccancyType":
                          peccancyTypeList = bean.getValues();
                          break;
                        case "peccancyPro":
                          peccancyProList = bean.getValues();
                          break;
                      }
                    }

                    // Replaces each row's property and type code with the text of the first
                    // matching dictionary entry; codes without a match stay as they are.
                    for (int j = 0; j < items.size(); j++) {
                      for (SearchViolationBean.DictsBean.ValuesBean bean1 : peccancyProList) {
                        if (items.get(j).getPeccancyPro().equals(bean1.getValue())) {
                          items.get(j).setPeccancyPro(bean1.getText());
                          break;
                        }
                      }
                      for (SearchViolationBean.DictsBean.ValuesBean bean2 : peccancyTypeList) {
                        if (items.get(j).getPeccancyType().equals(bean2.getValue())) {
                          items.get(j).setPeccancyType(bean2.getText());
                          break;
                        }
                      }
                    }

                    // The captured pageIndex is the page this response belongs to; page 1 replaces
                    // everything, and later pages append.
                    if (pageIndex == 1) {
                      mOriginalList.clear();
                      mChangeList.clear();
                      mAdapter.setNewData(items);
                    } else {
                      mAdapter.addData(items);
                    }

                    mOriginalList.addAll(originalList);
                    mChangeList.addAll(items);

                    // The running row total decides: with itemCount 25, pages 1 and 2 reach 10 and
                    // 20 and leave load-more on, and page 3 reaches 25 and ends it.
                    if (mOriginalList.isEmpty()) {
                      mAdapter.setEmptyView(emptyView);
                    } else {
                      if (mOriginalList.size() < itemCount) {
                        mAdapter.loadMoreComplete();
                      } else {
                        mAdapter.loadMoreEnd();
                      }
                    }
                  } else {
                    toast(searchViolationBeanHttpResultBean.getResultHint());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  dismissDialog();
                  // Here pageIndex is the failed request's parameter, while the decrement changes
                  // the field. After page 3 fails, the field returns to 2 and the next load-more
                  // asks for page 3 again.
                  if (pageIndex > 1) {
                    SearchPeccancyActivity.this.pageIndex--;
                    mAdapter.loadMoreFail();
                  }
                }

                @Override
                public void onComplete() {
                  // The progress dialog is dismissed here or in onError, not in onNext.
                  dismissDialog();
                }
              });
    } else if (netType == 1) {
      dismissDialog();
      toast("网络连接超时");
    } else {
      dismissDialog();
      toast("无网络，请检查");
    }
  }

  @OnClick({R.id.btn_violation_phenomenon_sure, R.id.tv_violation_phenomenon_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_violation_phenomenon_sure:
        // Returns both copies of the selection; when nothing is selected, both extras are null.
        Intent intentDetail = new Intent();
        intentDetail.putExtra("originalBean", itemsOriginalBean);
        intentDetail.putExtra("changeBean", itemsBean);
        setResult(RESULT_OK, intentDetail);
        finish();
        break;
      case R.id.tv_violation_phenomenon_search:
        // A new search drops the current selection before reloading from page 1 with the trimmed
        // text.
        pageIndex = 1;
        if (itemsBean != null) {
          itemsBean.setSelect(false);
        }
        itemsBean = null;
        itemsOriginalBean = null;
        pos = -1;
        getViolationType(pageIndex, cetName.getText().toString().trim());
        break;
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Only one row stays selected: the previous row is cleared unless it is the one tapped again.
    if (pos != -1 && pos != position) {
      itemsBean.setSelect(false);
    }
    pos = position;
    // The same position indexes both lists because both are filled in adapter order.
    itemsOriginalBean = mOriginalList.get(position);
    itemsBean = mChangeList.get(position);
    itemsBean.setSelect(true);
    // A full refresh redraws both the old and the new selection state.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onLoadMoreRequested() {
    // Advances the field before requesting; a failure steps it back.
    pageIndex++;
    getViolationType(pageIndex, cetName.getText().toString().trim());
  }
}
