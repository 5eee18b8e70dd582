/*
 * Shows a three-column grid of four plan-management entries and opens a different screen for each
 * tapped tile. The tile positions follow the order the entries are added to the list, and
 * initPosition relies on that order. The user's level is read from SPUtils when the screen is
 * created, and it chooses the daily-control screen.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.globa.GlobalConfig;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_work_plan_manage)
    RecyclerView rvWorkPlanManage;

    /**
     * Read from SPUtils "userLevel" with a default of 0; only levels 1, 2 and 3 map to a
     * daily-control screen.
     */
    private int userLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("计划管控");
        toolbar.setNavigationOnClickListener(v -> finish());
        List<HomeFunctionBean> list = new ArrayList<>();
        HomeFunctionAdapter adapter = new HomeFunctionAdapter(R.layout.item_home_function);
        list.add(new HomeFunctionBean(R.drawable.month_plan, "月计划"));
        list.add(new HomeFunctionBean(R.drawable.week_plan, "周安排"));
        list.add(new HomeFunctionBean(R.drawable.day_plan, "日管控"));
        list.add(new HomeFunctionBean(R.drawable.temp_plan, "抢修任务"));
        rvWorkPlanManage.setLayoutManager(new GridLayoutManager(this, 3));
        rvWorkPlanManage.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> initPosition(position));
        userLevel = SPUtils.getInstance().getInt("userLevel", 0);
    }

    /**
     * Position 0 opens the monthly list and position 1 opens WorkPlanListActivity with planType
     * "2". Position 3 opens the repair-task screen.
     */
    private void initPosition(int position){
        switch (position) {
            case 0:
                startActivity(new Intent(this, MonthlyPlanListActivity.class).putExtra("titleName", "月计划"));
                break;
            case 1:
                startActivity(new Intent(this, WorkPlanListActivity.class)
                        .putExtra("planType","2")
                        .putExtra("titleName", "周安排"));
                break;
            case 2:
                // GlobalConfig.TOTAL_COUNT_SBLZ is set to "2" before the level is checked, even
                // when the level matches no case and nothing opens.
                GlobalConfig.TOTAL_COUNT_SBLZ="2";
                switch (userLevel){
                   case 1:
                       startActivity(FourNotTwoStraightProvinceActivity.class);//省
                       break;
                   case 2:
                       startActivity(FourNotTwoStraightCityActivity.class);//市
                       break;
                   case 3:
                       startActivity(FourNotTwoStraightTownActivity.class);//区
                       break;
               }
                break;
            case 3:
                startActivity(RepairTaskPlanActivity.class);
                break;
        }
    }
}
