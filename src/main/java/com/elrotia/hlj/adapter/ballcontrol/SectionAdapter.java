/*
 * Renders MySection entries with separate header and content layouts: header rows show the section
 * title, and content rows show the first string of the entry's list.
 */
package com.elrotia.hlj.adapter.ballcontrol;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {


    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.text, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MySection item) {
        // Reads index 0 of the entry's list, so every content entry needs a non-null list with at
        // least one element or binding throws.
        helper.setText(R.id.text1,item.t.get(0));

    }
}
