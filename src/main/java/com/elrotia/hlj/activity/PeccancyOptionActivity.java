/*
 * Shows a list of options handed in by the caller and returns the tapped one as an activity
 * result. The caller supplies a title and a serializable option list under "data". onCreate copies
 * that list into a field and gives it to the adapter. onItemClick reads the tapped entry from the
 * same list and returns its value and id. The back arrow finishes without setting a result, so the
 * caller gets Android's default canceled result.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.PeccancyOption;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PeccancyOptionAdapter;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择违章的选项内容页面
 */
public class PeccancyOptionActivity extends BaseActivity implements PeccancyOptionAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private PeccancyOptionAdapter adapter;
    /**
     * The adapter and onItemClick both use this list, so a tapped position always indexes the same
     * entry that was drawn.
     */
    private List<PeccancyOption.OptionBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_option);
        Intent intent = getIntent();
        TitleBar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(intent.getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_choose_option);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PeccancyOptionAdapter(recyclerView);
        adapter.setmItemClickListener(this);

        // The caller must put a list under "data": a missing extra gives null, and addAll throws
        // NullPointerException on null.
        list.addAll((List<PeccancyOption.OptionBean>)intent.getSerializableExtra("data"));
        adapter.setData(list);
    }

    @Override
    public void onItemClick(int position) {
        PeccancyOption.OptionBean bean = list.get(position);
        Intent data = new Intent();
        // The caller reads the option's display value as "text" and its id as "code".
        data.putExtra("text",bean.getVALUE());
        data.putExtra("code", bean.getID());
        setResult(RESULT_OK, data);
        finish();
    }
}
