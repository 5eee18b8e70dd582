// Stand-in for ImageSelector (com.donkingliang.imageselector): opens the picker (PictureSelector stand-in) for images; only the members this app calls.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.IOException;
import java.io.InputStream;

public class ImageSelectorUtils {

    public static boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;

    /** The picked paths come back under "select_result" (ArrayList of String). */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureMimeType.ofImage())
                .putExtra(PictureSelectorActivity.EXTRA_MAX, isSingle ? 1 : maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Decodes a file path or a content:// URI; null when it cannot be read. */
    public static Bitmap getBitmapFromPath(Context context, String path) {
        if (!path.startsWith("content://")) {
            return BitmapFactory.decodeFile(path);
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
