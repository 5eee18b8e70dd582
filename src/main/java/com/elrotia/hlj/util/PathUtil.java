/*
 * Builds a URI string for a drawable id from the android.resource scheme, followed by the package,
 * type and entry names joined by slashes.
 */
package com.elrotia.hlj.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;

public class PathUtil {

    /**
     * 资源的 android.resource:// 地址，可直接交给Glide加载
     */
    public static String getResourcesUri(Context context, @DrawableRes int id) {
        // An id that doesn't exist makes the name lookups throw Resources.NotFoundException.
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/"
                + resources.getResourceEntryName(id);
    }
}
