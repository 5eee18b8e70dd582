/*
 * Binds ChooseUserUnitBean rows for a unit picker: the unit name, a checkbox shown only on
 * non-first rows, and an expand icon shown only when the unit has children.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ChooseUserUnitBean;
import com.elrotia.hlj.R;

public class UnitAdapter extends BaseQuickAdapter<ChooseUserUnitBean , BaseViewHolder> {


    public UnitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChooseUserUnitBean item) {
        //Set Text
        helper.setText(R.id.unit_name,item.getText());
        if (item.isFirst){
            // In this library setGone(id, false) sets GONE and setGone(id, true) sets VISIBLE, so
            // the first item has no checkbox.
            helper.setGone(R.id.cb_sle,false);
        }else{
            helper.setGone(R.id.cb_sle,true);
        }
        if (item.isHasChildren()){
            helper.setGone(R.id.imv_exl,true);
        }else {
            helper.setGone(R.id.imv_exl,false);
        }
        // Both views report clicks through the adapter's child-click listener. isSelect then
        // resets the tick so a reused row doesn't keep an old one.
        helper.addOnClickListener(R.id.imv_exl).addOnClickListener(R.id.cb_sle);
        helper.setChecked(R.id.cb_sle , item.isSelect);

    }
}
