package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

/**
 * Stores role "1", "2" or "3" in userPrefs, then opens WorkPlanActivity and closes this screen.
 */
public class ChooseRoleActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_choose_role);
        ((TitleBar) findViewById(R.id.toolbar)).setTitleText("角色");
        findViewById(R.id.li_choose_role_1).setOnClickListener(this);
        findViewById(R.id.li_choose_role_2).setOnClickListener(this);
        findViewById(R.id.li_choose_role_3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.li_choose_role_1:
                userPrefs.setRoleType("1");
                break;
            case R.id.li_choose_role_2:
                userPrefs.setRoleType("2");
                break;
            case R.id.li_choose_role_3:
                userPrefs.setRoleType("3");
                break;
        }
        // Only the three rows are registered to this listener, so a role is always set before the
        // work plan opens, and it goes along as the userType the work plan reads.
        startActivity(new Intent(this, WorkPlanActivity.class).putExtra("userType", userPrefs.getRoleType()));
        finish();
    }
}
