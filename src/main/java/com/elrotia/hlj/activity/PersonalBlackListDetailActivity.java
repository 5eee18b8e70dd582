/*
 * Shows one personal blacklist entry as a list of label/value rows. onCreate wires the title bar
 * and an AccessUserInfoAdapter on the RecyclerView. It then reads the Serializable "bean" extra,
 * which the search screen's item click puts there, and turns eight of its fields into
 * ItemWorkDetailBean rows. Tapping the last row, the release date, opens DisplayImageActivity on
 * the entry's attachment paths, rewritten as loopback URLs.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.PersonalBlackListBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 人员黑名单详情页面
 */

public class PersonalBlackListDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar       toolbar;
    @BindView(R.id.rv_access_info)
    RecyclerView   rvAccessInfo;
    private AccessUserInfoAdapter mAdapter;

    /**
     * The toolbar and rvAccessInfo fields are used right after super.onCreate, so both views must
     * exist in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_black_list_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员黑名单");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Each row uses item_access_user_info; the adapter starts empty and is filled only when
        // the extra is present.
        mAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvAccessInfo.setAdapter(mAdapter);

        // A missing extra gives null, which leaves the list empty and sets no click listener.
        PersonalBlackListBean.ItemsBean serializableExtra = (PersonalBlackListBean.ItemsBean)getIntent().getSerializableExtra("bean");

        List<ItemWorkDetailBean> datas = new ArrayList<>();
        if (null != serializableExtra) {
            datas.add(new ItemWorkDetailBean("人员姓名:", serializableExtra.getName()));
            datas.add(new ItemWorkDetailBean("身份证:", serializableExtra.getManagerIdcard()));
            datas.add(new ItemWorkDetailBean("人员职务:", serializableExtra.getPersonSiteinfoRoleText()));
            datas.add(new ItemWorkDetailBean("纳入条件:", serializableExtra.getInclusionCondition()));
            datas.add(new ItemWorkDetailBean("黑名单等级:", serializableExtra.getBlacklistLevelText()));
            datas.add(new ItemWorkDetailBean("状态:", serializableExtra.getReleaseStateText()));
            datas.add(new ItemWorkDetailBean("发布日期:", serializableExtra.getEffectiveDate()));
            datas.add(new ItemWorkDetailBean("解除日期:", serializableExtra.getBlacklistrelDate()));
            mAdapter.addData(datas);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only the eighth and last row reacts; with the rows added above that is the 解除日期
                // row, so reordering or adding rows moves the attachment trigger.
                if (position == mAdapter.getData().size() - 1) {
                    //查看相关附件
                    if (serializableExtra.getAnnexList().size() > 0) {
                        ArrayList<String> list = new ArrayList<>();

                        for (String s : serializableExtra.getAnnexList()) {
                            // The path is joined straight after the loopback host and port from
                            // IscpUtil.IscpQueryLocalPort(), with no separator added.
                            list.add("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + s);
                        }
                        // The URLs go to the viewer as the "url" string list with index 0, so it
                        // opens on the first attachment.
                        getContext().startActivity(new Intent(getContext(), DisplayImageActivity.class)
                                .putStringArrayListExtra("url", list)
                                .putExtra("index", 0));
                    } else {
                        // An empty attachment list only shows a toast.
                        toast("暂无相关附件");
                    }
                }
            });
        }
    }
}
