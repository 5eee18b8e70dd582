/*
 * Binds each license-detail group as a titled card that holds its own nested list of name/value
 * rows, and turns taps on certain rows into navigation. convert builds a fresh inner adapter on
 * every bind, fills it with the group's detail list and attaches a click listener that picks rows
 * by position. A picked row opens the safe-event screen, an image viewer over local URLs or a file
 * list, depending on its flags and hint fields. If the row has no hint, it shows a toast instead.
 */
package com.elrotia.hlj.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.CompanySafeEventActivity;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.activity.FileExploreListActivity;
import com.elrotia.hlj.entity.CompanyEnterLicenseDetailResetBean;
import com.elrotia.hlj.entity.CompanyLicenseDetailAdapterBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyEnterLicenseDetailAdapter extends BaseQuickAdapter<CompanyEnterLicenseDetailResetBean, BaseViewHolder> {
    public CompanyEnterLicenseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyEnterLicenseDetailResetBean item) {
        helper.setText(R.id.tv_title, item.detailName);

        RecyclerView rvDetail = helper.getView(R.id.rv_company_detail);


        // A new inner adapter and layout manager are made on every bind, so a recycled card never
        // keeps the rows of the group it showed before.
        CompanyEnterInsideAdapter insideAdapter = new CompanyEnterInsideAdapter(R.layout.item_access_user_info);
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        rvDetail.setAdapter(insideAdapter);

        List<CompanyLicenseDetailAdapterBean> detailList = item.detailList;
        insideAdapter.addData(detailList);

        insideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only positions derived from the list size react to a tap; with 12 rows they are
                // 11, 5, 3, 7 and 11 again, so taps on rows 0, 1, 2, 4, 6, 8, 9 and 10 do nothing.
                if (position == detailList.size() - 1 || position == detailList.size() / 2 - 1 ||
                        position == detailList.size() / 3 - 1 || position == detailList.size() / 3 + 3 || position == detailList.size() / 3 + 7) {
                    if (detailList.size() > 0) {
                        CompanyLicenseDetailAdapterBean bean = detailList.get(position);
                        // A row flagged to show a location passes its item hint as the company id
                        // to the safe-event screen.
                        if (bean.isShowLocation()) {
                            mContext.startActivity(new Intent(mContext, CompanySafeEventActivity.class)
                                    .putExtra("companyId", bean.getItemHint()));
                        } else {
                            ArrayList<String> urls = new ArrayList<>();
                            if (!TextUtils.isEmpty(bean.getItemHint())) {
                                String[] split = bean.getItemHint().split(",");
                                if (TextUtils.isEmpty(bean.getItemHintName())) {
                                    for (int i = 0; i < split.length; i++) {
                                        urls.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + split[i]);
                                    }
                                    mContext.startActivity(new Intent(mContext, DisplayImageActivity.class)
                                            .putStringArrayListExtra("url", urls)
                                            .putExtra("index", 0)
                                            .putExtra("water", "1"));
                                } else {
                                    // A row that has a hint name opens the file list, passing its
                                    // annex list serialized as JSON.
                                    mContext.startActivity(new Intent(mContext, FileExploreListActivity.class)
                                            .putExtra("bean", JsonUtil.parseListToJson(bean.getAnnexList())));
                                }
                            } else {
                                // Shown when the hint is empty; the text means no related content
                                // yet.
                                ToastUtils.showShort("暂无相关内容");
                            }
                        }
                    }
                }

            }
        });

    }

    //明细条目列表的adapter
    private static class CompanyEnterInsideAdapter extends BaseQuickAdapter<CompanyLicenseDetailAdapterBean, BaseViewHolder> {

        public CompanyEnterInsideAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * A value containing the text for click to view is drawn in the main colour and any other
         * value in the divider colour; the colour is set on every bind, so a recycled row never
         * keeps the previous row's colour.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, CompanyLicenseDetailAdapterBean item) {
            TextView itemValue = helper.getView(R.id.tv_item_access_value);
            if (item.getItemValue().contains("点击查看")) {
                itemValue.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                itemValue.setTextColor(mContext.getResources().getColor(R.color.splite_line1));
            }
            helper.setText(R.id.tv_item_access_name, item.getItemName())
                    .setText(R.id.tv_item_access_value, item.getItemValue());
        }
    }
}
