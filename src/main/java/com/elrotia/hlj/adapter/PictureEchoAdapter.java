/*
 * Shows pictures grouped in sections. Each header row shows a group name and icon, and each body
 * row holds a nested three-column grid of PictureBean entries. convertHead maps the header text to
 * a drawable. convert builds a new PicAdapter for the section's list, and a tap opens
 * PreviewActivity with that picture's prospect list. PicAdapter loads each image from a local HTTP
 * address built from IscpUtil.IscpQueryLocalPort() and the picture's path, with a placeholder
 * shown meanwhile.
 */
package com.elrotia.hlj.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.PreviewActivity;
import com.elrotia.hlj.entity.MyPictureSection;
import com.elrotia.hlj.entity.PictureBean;
import com.elrotia.hlj.util.IscpUtil;

import java.util.List;

public class PictureEchoAdapter extends BaseSectionQuickAdapter<MyPictureSection, BaseViewHolder> {
    public Activity mActivity;

    public PictureEchoAdapter(Activity activity, int layoutResId, int sectionHeadResId, List<MyPictureSection> data) {
        super(layoutResId, sectionHeadResId, data);
        mActivity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MyPictureSection item) {
        holder.setText(R.id.tv_pic_head_name, item.header);

        // icon stays 0 for any header other than the five listed names, and Glide is still called
        // with that value.
        int icon = 0;
        switch (item.header) {
            case "现场负责人":
                icon = R.drawable.icon_check_xianchan;
                break;
            case "到岗到位人员":
                icon = R.drawable.icon_check_daogang;
                break;
            case "督查人员":
                icon = R.drawable.icon_check_ducha;
                break;
            case "监理人员":
                icon = R.drawable.icon_check_jianli;
                break;
            case "四不两直":
                icon = R.drawable.icon_check_leader;
        }
        Glide.with(mContext).load(icon).into((ImageView) holder.getView(R.id.iv_head_icon));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPictureSection item) {
        List<PictureBean> pictureBeanList = item.t;

        RecyclerView rvBody = holder.getView(R.id.rv_pic_body);
        // A new layout manager and PicAdapter are created on every bind, so a recycled body row
        // shows the current section's pictures.
        rvBody.setLayoutManager(new GridLayoutManager(mContext, 3));
        PicAdapter picAdapter = new PicAdapter(R.layout.item_grid_pic, pictureBeanList);
        rvBody.setAdapter(picAdapter);
        // The lambda captures this bind's pictureBeanList, so position indexes the same list the
        // grid displays.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureBean pictureBean = pictureBeanList.get(position);
            // The picture's getProspectBeans list goes into the Intent as the parcelable array
            // extra "data".
            mContext.startActivity(new Intent(mContext, PreviewActivity.class).putParcelableArrayListExtra("data", pictureBean.getProspectBeans()));
        });

    }

    /**
     * Declared static, so it holds no reference to the outer adapter and can be built with only a
     * layout and a list.
     */
    public static class PicAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

        public PicAdapter(int layoutResId, @Nullable List<PictureBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PictureBean item) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.img_default);
            Glide.with(mContext).setDefaultRequestOptions(options)
                    .load("http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + item.getPicUrl())
                    .into((ImageView) holder.getView(R.id.iv_pic_default));

            // The count is wrapped in full-width parentheses, so 5 becomes "（5）".
            holder.setText(R.id.tv_pic_size, "（" + item.getTotalCount() + "）").setText(R.id.tv_pic_title, item.getPictureName());


        }
    }
}
