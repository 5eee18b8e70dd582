/*
 * Shows one violation record as a vertical list of label/value rows and opens its attachments.
 * onCreate reads the record from the intent extra "illegalProgress" and attaches the adapter. It
 * then calls initData, which builds the rows and installs the click handler; initData reads
 * itemsBean and mAdapter, so it has to run after both are set. Appeal rows appear only when their
 * text is non-empty, so the row count varies, and the four attachment rows are recognised by their
 * distance from the end of the list. Tapping one launches CheckIllegalAnnexActivity with the
 * record id and a file-type code.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.IllegalListEntity;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.IllegalExposureDetailAdapter;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class IllegalListDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_illegal_detail)
    RecyclerView ivIllegalExposureDetail;
    private IllegalExposureDetailAdapter mAdapter;
    private List<ItemWorkDetailBean> mList;
    private IllegalListEntity.ItemsBean itemsBean;
    /**
     * File-type code picked by the latest attachment tap; each branch reassigns it before
     * launching, so an earlier value never carries over.
     */
    private String fileString = "";
    private boolean isAccess = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        toolbar.setTitleText("违章详情");
        toolbar.setNavigationOnClickListener(v -> finish());
        // The record must be passed under this key, because every row built in initData
        // dereferences it.
        itemsBean = (IllegalListEntity.ItemsBean) getIntent().getSerializableExtra("illegalProgress");
        //初始化列表
        mAdapter = new IllegalExposureDetailAdapter(R.layout.item_illegal_detail);
        ivIllegalExposureDetail.setLayoutManager(new LinearLayoutManager(this));
        ivIllegalExposureDetail.setAdapter(mAdapter);
        mList = new ArrayList<>();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_list_detail;
    }

    private void initData() {
        mList.add(new ItemWorkDetailBean("违章人姓名：", itemsBean.peccancyPerson));
        mList.add(new ItemWorkDetailBean("违章单位：", itemsBean.peccancyDepart));
        mList.add(new ItemWorkDetailBean("违章性质：", itemsBean.peccancyPro));
        mList.add(new ItemWorkDetailBean("违章分类：", itemsBean.peccancyCategory));
        mList.add(new ItemWorkDetailBean("违章专业：", itemsBean.peccancyZyglbm));
        mList.add(new ItemWorkDetailBean("违章相关方：", itemsBean.illegalParties));
        mList.add(new ItemWorkDetailBean("违章责任人类别：", itemsBean.peccancyPersonType));
        // A flag of "0" is shown as 否 and any other value as 是; the same flag also selects the
        // file-type codes for three of the four attachment rows.
        mList.add(new ItemWorkDetailBean("是否专项检查：", itemsBean.flag.equals("0") ? "否" : "是"));
        // The five appeal rows are optional: each is added only when its field is non-null and
        // non-empty, giving between 0 and 5 extra rows.
        if (!TextUtils.isEmpty(itemsBean.appealState)) { // 申诉记录
            mList.add(new ItemWorkDetailBean("申诉状态：", itemsBean.appealState));
        }
        if (!TextUtils.isEmpty(itemsBean.appealReasons)) {
            mList.add(new ItemWorkDetailBean("申诉理由：", itemsBean.appealReasons));
        }
        if (!TextUtils.isEmpty(itemsBean.reAppealReasons)) {
            mList.add(new ItemWorkDetailBean("再次申诉理由：", itemsBean.reAppealReasons));
        }
        if (!TextUtils.isEmpty(itemsBean.rejectionReason)) {
            mList.add(new ItemWorkDetailBean("驳回原因：", itemsBean.rejectionReason));
        }
        if (!TextUtils.isEmpty(itemsBean.reRejectionReason)) {
            mList.add(new ItemWorkDetailBean("再次驳回原因：", itemsBean.reRejectionReason));
        }
        mList.add(new ItemWorkDetailBean("作业日期：", itemsBean.workEndTime));
        mList.add(new ItemWorkDetailBean("作业内容：", itemsBean.workContent));
        mList.add(new ItemWorkDetailBean("违章现象：", itemsBean.peccancyDisp));
        mList.add(new ItemWorkDetailBean("违反条款：", itemsBean.peccancyItem));
        mList.add(new ItemWorkDetailBean("违章扣分：", itemsBean.penaltyScore));
        // The fine becomes text through string concatenation, unlike the other values, which are
        // passed as they are.
        mList.add(new ItemWorkDetailBean("违章罚款：", itemsBean.forfeit + ""));
        mList.add(new ItemWorkDetailBean("督查人员：", itemsBean.findPerson));
        mList.add(new ItemWorkDetailBean("督查队伍：", itemsBean.inspectors));
        mList.add(new ItemWorkDetailBean("督查时间：", itemsBean.peccancyDatetime));
        mList.add(new ItemWorkDetailBean("整改要求： ", itemsBean.rectifyContent));
        mList.add(new ItemWorkDetailBean("备注：", itemsBean.memo));
        // These four rows must stay last and in this order, because the click handler matches them
        // by their offset from the end of the list.
        mList.add(new ItemWorkDetailBean("违章附件：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("违章申诉附件：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("违章通知单：", "点击查看附件"));
        mList.add(new ItemWorkDetailBean("整改反馈单：", "点击查看附件"));
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions are counted from the end so the optional appeal rows do not shift them.
            // With no appeal rows the list holds 23 rows, and positions 22, 21, 20 and 19 are the
            // attachment rows; with all five it holds 28, and they are 27 down to 24. Taps on any
            // other row do nothing.
            if (position == mAdapter.getData().size() - 1) { //违章整改反馈附件
                if(itemsBean.flag.equals("0")){
                    fileString = "050942";
                } else{
                    fileString = "050941";
                }
                startActivity(new Intent(IllegalListDetailActivity.this, CheckIllegalAnnexActivity
                        .class).putExtra("id", itemsBean.id).putExtra("fileType", fileString));
            }else if(position == mAdapter.getData().size() - 2){ //违章通知单
                if(itemsBean.flag.equals("0")){
                    fileString = "050939";
                } else{
                    fileString = "050940";
                }
                startActivity(new Intent(IllegalListDetailActivity.this, CheckIllegalAnnexActivity
                        .class).putExtra("id", itemsBean.id).putExtra("fileType", fileString));
            }else if(position == mAdapter.getData().size() - 3){ //违章申诉附件
                // This is the only attachment whose code does not depend on the flag.
                fileString = "16";
                startActivity(new Intent(IllegalListDetailActivity.this, CheckIllegalAnnexActivity
                        .class).putExtra("id", itemsBean.id).putExtra("fileType", fileString));
            }else if(position == mAdapter.getData().size() - 4){ //违章附件
                if(itemsBean.flag.equals("0")){
                    fileString = "15";
                } else{
                    fileString = "14";
                }
                startActivity(new Intent(IllegalListDetailActivity.this, CheckIllegalAnnexActivity
                        .class).putExtra("id", itemsBean.id).putExtra("fileType", fileString));
            }
        });
    }
}
