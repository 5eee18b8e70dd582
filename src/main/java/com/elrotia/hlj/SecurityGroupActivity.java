/*
 * Shows a two-column grid of six security-access entries and opens the matching screen when one is
 * tapped. The entries cover company and personnel admission info, negative lists and blacklists.
 * onCreate builds the HomeFunctionBean list, binds it through HomeFunctionAdapter, and forwards
 * each tap by position to initPosition.
 */
package com.elrotia.hlj;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.CompanyBlackListSearchActivity;
import com.elrotia.hlj.activity.CompanyEnterLicenseActivity;
import com.elrotia.hlj.activity.CompanyNegativeActivity;
import com.elrotia.hlj.activity.PersonLicenseSearchActivity;
import com.elrotia.hlj.activity.PersonalBlackListSearchActivity;
import com.elrotia.hlj.activity.PersonalNegativeActivity;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SecurityGroupActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_security_group)
    RecyclerView rvSecurityGroup;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar and grid fields are read right after this call, so they must already be
        // bound by then.
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("安全准入");
        toolbar.setNavigationOnClickListener(v -> finish());
        // The order of these entries defines click positions 0 to 5 in initPosition, so inserting
        // or reordering an entry means updating that switch too.
        List<HomeFunctionBean> list = new ArrayList<>();
        HomeFunctionAdapter homeFunctionAdapter = new HomeFunctionAdapter(R.layout.item_home_function);
        list.add(new HomeFunctionBean(R.drawable.company_access_enter,"企业准入信息"));
        list.add(new HomeFunctionBean(R.drawable.user_access_enter,"人员准入信息"));
        list.add(new HomeFunctionBean(R.drawable.company_negative,"企业负面清单"));
        list.add(new HomeFunctionBean(R.drawable.user_negative,"人员负面清单"));
        list.add(new HomeFunctionBean(R.drawable.company_black_list,"企业黑名单"));
        list.add(new HomeFunctionBean(R.drawable.user_black_list,"人员黑名单"));
        // Two spans per row lay the six entries out as three rows.
        rvSecurityGroup.setLayoutManager(new GridLayoutManager(this,2));
        rvSecurityGroup.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.setNewData(list);
        homeFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            initPosition(position);
        });
    }

    /**
     * Maps a tapped position to its screen. For example, position 3, the fourth entry ("人员负面清单"),
     * opens PersonalNegativeActivity. A position outside 0 to 5 matches no case and does nothing.
     */
    private void initPosition(int position) {
        switch (position) {
            case 0:
               startActivity(new Intent(SecurityGroupActivity.this,CompanyEnterLicenseActivity.class));
                break;
            case 1:
               startActivity(new Intent(SecurityGroupActivity.this, PersonLicenseSearchActivity.class));
                break;
            case 2:
                startActivity(new Intent(SecurityGroupActivity.this, CompanyNegativeActivity.class));
                break;
            case 3:
                startActivity(new Intent(SecurityGroupActivity.this, PersonalNegativeActivity.class));
                break;
            case 4:
               startActivity(new Intent(SecurityGroupActivity.this, CompanyBlackListSearchActivity.class));
                break;
            case 5:
                startActivity(new Intent(SecurityGroupActivity.this, PersonalBlackListSearchActivity.class));
                break;
        }
    }
}
