/*
 * Shows one negative-list person record as eight label/value rows in a vertical list, and lets the
 * last row open that record's attachments. The record arrives in the launching Intent as a
 * serializable item under "bean". onCreate sets up the title bar and the AccessUserInfoAdapter,
 * builds the rows in a fixed order and then installs the click listener. Tapping the final row
 * turns each annex path into a local-host URL and opens DisplayImageActivity on those URLs. When
 * the record has no annexes, a toast is shown instead.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.PersonalNegativeBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersonalNegativeDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_access_info)
    RecyclerView rvAccessInfo;
    /**
     * Holds the detail rows; its data size is used by the click listener to find the last row.
     */
    private AccessUserInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolbar and rvAccessInfo are used straight after this call, so they must already be
        // bound when it returns.
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员负面清单");
        toolbar.setNavigationOnClickListener(view -> finish());

        mAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAccessInfo.setAdapter(mAdapter);

        // getSerializableExtra returns null when no "bean" extra was passed.
        PersonalNegativeBean.ItemsBean serializableExtra = (PersonalNegativeBean.ItemsBean) getIntent().getSerializableExtra("bean");
        List<ItemWorkDetailBean> beanList = new ArrayList<>();
        // With no record the screen keeps an empty list and no click listener is set, so nothing
        // on it responds to taps.
        if (serializableExtra == null) return;
        // The order of these adds is the order shown on screen, and the click rule below depends
        // on it.
        beanList.add(new ItemWorkDetailBean("人员姓名:", serializableExtra.getName()));
        beanList.add(new ItemWorkDetailBean("身份证:", serializableExtra.getIdCard()));
        beanList.add(new ItemWorkDetailBean("手机号:", serializableExtra.getContact()));
        beanList.add(new ItemWorkDetailBean("违章积分:", serializableExtra.getViolationPionts()));
        beanList.add(new ItemWorkDetailBean("上报人:", serializableExtra.getReportPerson()));
        beanList.add(new ItemWorkDetailBean("纳入原因:", serializableExtra.getInclusionCondition()));
        beanList.add(new ItemWorkDetailBean("发布日期:", serializableExtra.getReleaseDate()));
        // This release-date row is the eighth and last row, at position 7, so it is the one that
        // opens the attachments.
        beanList.add(new ItemWorkDetailBean("解除日期:", serializableExtra.getNegativelistrelDate()));

        mAdapter.addData(beanList);
        // The listener is registered only after addData, and it captures the same record that
        // filled the rows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // only the last row opens the attachments
            if (position != mAdapter.getData().size() - 1)
                return;
            if (serializableExtra.getAnnexList().size() > 0) {
                ArrayList<String> disPlayList = new ArrayList<>();
                for (String s : serializableExtra.getAnnexList()) {
                    // Each annex path is appended to the local host and the port from
                    // IscpUtil.IscpQueryLocalPort(); the viewer opens at index 0.
                    disPlayList.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + s);
                }
                // The whole list of URLs is passed under "url", so the viewer can page through all
                // annexes from the first one.
                getContext().startActivity(new Intent(getContext(), DisplayImageActivity.class)
                        .putStringArrayListExtra("url", disPlayList).putExtra("index", 0));
            } else {
                toast("暂无相关附件");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_negative_detail;
    }
}
