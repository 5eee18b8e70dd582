/*
 * Shows ProspectBean images, loading each one with Glide from a URL on the local loopback host and
 * showing a placeholder drawable until the image arrives.
 */
package com.elrotia.hlj.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.PictureEchoBean;
import com.elrotia.hlj.util.IscpUtil;

public class PreviewAdapter extends BaseQuickAdapter<PictureEchoBean.ProspectBean, BaseViewHolder> {

    public Activity mActivity;

    public PreviewAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PictureEchoBean.ProspectBean prospect) {

        ImageView ivImg = holder.getView(R.id.img);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.placeholderimg);
        String url = "http://" + "127.0.0.1" + ":" + IscpUtil.IscpQueryLocalPort() + prospect.getUrl();

        // Loads through mContext, the base adapter's context, rather than mActivity.
        Glide.with(mContext).setDefaultRequestOptions(options).load(url).into(ivImg);


    }
}
