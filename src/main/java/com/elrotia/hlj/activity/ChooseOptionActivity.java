/*
 * Displays a list of options passed in by the caller and returns the chosen one as a result. The
 * "title" extra names the screen and the "data" extra carries the option list. A tap sends back
 * the option's INAME as "text" and its ICODE as "code" with RESULT_OK, then closes the screen.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.AddPlanOption;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ChooseOptionAdapter;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseOptionActivity extends BaseActivity implements ChooseOptionAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private ChooseOptionAdapter adapter;
    private List<AddPlanOption.OptionBean> list=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_choose_option);
    Intent intent=getIntent();
    ((TitleBar)findViewById(R.id.toolbar)).setTitleText(intent.getStringExtra("title"));
    ((TitleBar)findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    recyclerView=findViewById(R.id.rv_choose_option);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter=new ChooseOptionAdapter(recyclerView);
    adapter.setmItemClickListener(this);
    // The "data" extra has to be a serializable list of OptionBean. If it is absent, addAll()
    // receives null and throws.
    list.addAll((List<AddPlanOption.OptionBean>) intent.getSerializableExtra("data"));
    adapter.setData(list);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list that was given to the adapter, so it selects the
        // tapped option.
        AddPlanOption.OptionBean bean=list.get(position);
        Intent intent=new Intent();
        intent.putExtra("text",bean.getINAME());
        intent.putExtra("code",bean.getICODE());
        setResult(RESULT_OK,intent);
        finish();
    }
}
