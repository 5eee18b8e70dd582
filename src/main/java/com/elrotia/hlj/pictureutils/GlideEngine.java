/*
 * Image engine for the picture picker that loads grid thumbnails with Glide and is handed out as
 * one shared instance.
 */
package com.elrotia.hlj.pictureutils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器使用Glide加载图片
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Built on the first call and returned unchanged afterwards; the private constructor keeps
     * other code from creating more.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // centerCrop fills the whole ImageView and crops whichever side overflows.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }
}
