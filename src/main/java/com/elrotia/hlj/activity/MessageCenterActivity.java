/*
 * Shows a two-row menu of message lists and opens the activity that matches the tapped row.
 * rvMessageList is assigned by MessageCenterActivity_ViewBinding, and the rows reuse the adapter
 * and item layout of the personal-center menu.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ModifyUserInfoAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;

    private ModifyUserInfoAdapter mAdapter = new ModifyUserInfoAdapter(R.layout.item_modify_user_info);
    private List<HomeFunctionBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList.add(new HomeFunctionBean(R.drawable.function_introduce, "作业计划消息列表"));
        mList.add(new HomeFunctionBean(R.drawable.function_introduce, "督查计划消息列表"));
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        // Position 0 opens WorkMessageListActivity and position 1 opens AuditPlanActivity, so this
        // order must match the order in which rows are added to mList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    startActivity(WorkMessageListActivity.class);
                    break;
                case 1:
                    startActivity(AuditPlanActivity.class);
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }
}
