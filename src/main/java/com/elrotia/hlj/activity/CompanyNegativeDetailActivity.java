/*
 * Shows one company entry, received in the "bean" intent extra, as six label/value rows. Tapping
 * the last row opens an image viewer over the entry's attachments. Rows and the click listener are
 * set up only when the extra is present; otherwise the list stays empty.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.CompanyNegativeBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CompanyNegativeDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_access_info)
    RecyclerView rvAccessInfo;
    private AccessUserInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("企业负面清单");
        toolbar.setNavigationOnClickListener(view -> finish());
        mAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAccessInfo.setAdapter(mAdapter);
        // getSerializableExtra yields null when the extra is absent, which the check below
        // handles.
        CompanyNegativeBean.ItemsBean bean = (CompanyNegativeBean.ItemsBean) getIntent().getSerializableExtra("bean");
        List<ItemWorkDetailBean> list = new ArrayList<>();
        if (bean != null) {
            list.add(new ItemWorkDetailBean("企业名称:", bean.getOrgName()));
            list.add(new ItemWorkDetailBean("信用代码:", bean.getBasicinfoCreditcode()));
            list.add(new ItemWorkDetailBean("违章积分:", bean.getViolationIntegral()));
            list.add(new ItemWorkDetailBean("纳入原因:", bean.getInclusionCondition()));
            list.add(new ItemWorkDetailBean("发布日期:", bean.getReleaseDate()));
            list.add(new ItemWorkDetailBean("解除日期:", bean.getNegativelistrelDate()));
            // Six rows are added, so the last row, the one compared against size() - 1 below, is
            // at position 5.
            mAdapter.addData(list);
            mAdapter.setOnItemClickListener((adapter, view, position) ->{
                // the last row opens the attachments
                if (position == mAdapter.getData().size() - 1) {
                    // An empty annex list shows a toast instead of opening the viewer.
                    if (bean.getAnnexList().size() > 0) {
                        ArrayList<String> urls = new ArrayList<>();
                        for (String s : bean.getAnnexList()) {
                            // Each attachment path is appended to the local loopback host on the
                            // port returned by IscpUtil.IscpQueryLocalPort().
                            urls.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + s);
                        }

                        // All URLs go to the viewer together, and index 0 starts it on the first
                        // attachment.
                        getContext().startActivity(new Intent(getContext(), DisplayImageActivity.class)
                                .putStringArrayListExtra("url", urls)
                                .putExtra("index", 0));
                    }else {
                        toast("暂无相关附件");
                    }
                }
            } );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_negative_detail;
    }
}
