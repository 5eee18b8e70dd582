/*
 * Shows one company blacklist entry, received as a serializable "bean" extra, as nine label/value
 * rows. Tapping the last row opens the entry's attachment images in DisplayImageActivity, or shows
 * a notice when it has none.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.CompanyBlackListBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CompanyBlackListDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_access_info)
    RecyclerView rvAccessInfo;
    private AccessUserInfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_black_list_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("企业黑名单");
        toolbar.setNavigationOnClickListener(v -> finish());
        mAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAccessInfo.setAdapter(mAdapter);
        Intent intent = getIntent();
        CompanyBlackListBean.ItemsBean bean = (CompanyBlackListBean.ItemsBean) intent
                .getSerializableExtra("bean");
        // Without a bean the list stays empty and no click listener is set, so the screen shows
        // nothing to tap.
        List<ItemWorkDetailBean> list = new ArrayList<>();
        if (bean != null) {
            list.add(new ItemWorkDetailBean("作业单位:", bean.getSiteinfoName()));
            list.add(new ItemWorkDetailBean("信用代码:", bean.getCreditcode()));
            list.add(new ItemWorkDetailBean("法人:", bean.getLegalRepresentative()));
            list.add(new ItemWorkDetailBean("法人身份证:", bean.getManagerIdcard()));
            list.add(new ItemWorkDetailBean("等级:", bean.getBlacklistLevelText()));
            list.add(new ItemWorkDetailBean("状态:", bean.getReleaseStateText()));
            list.add(new ItemWorkDetailBean("纳入条件:", bean.getInclusionCondition()));
            list.add(new ItemWorkDetailBean("发布日期:", bean.getEffectiveDate()));
            list.add(new ItemWorkDetailBean("解除时间:", bean.getBlacklistrelDate()));

            mAdapter.addData(list);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only the last row responds. With nine rows added that is index 8, the
                // release-date row, and it works as the attachment entry.
                if (position == mAdapter.getData().size() - 1) {
                    if (bean.getAnnexList().size() > 0) {
                        ArrayList<String> list1 = new ArrayList<>();
                        for (String annexUrl : bean.getAnnexList()) {
                            // Built the same way as the attachment viewer URLs: local host, port
                            // from IscpUtil.IscpQueryLocalPort(), then the path unchanged.
                            list1.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + annexUrl);
                        }
                        // The viewer always starts at the first attachment.
                        getContext().startActivity(new Intent(getContext(),DisplayImageActivity.class)
                                .putStringArrayListExtra("url",list1).putExtra("index",0));
                    } else toast("暂无相关附件");
                }
            });
        }
    }
}
