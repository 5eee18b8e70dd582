// Stand-in for PictureSelector v2 (com.luck.picture.lib): the picker's settings, then forResult starts it; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class).putExtra(PictureSelectorActivity.EXTRA_MODE, chooseMode);
    }

    /** Loads the picker's thumbnails. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        PictureSelectorActivity.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        return this;
    }

    /** Only a look; this picker has one. */
    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    /** Whether images and videos may be picked together. */
    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        intent.putExtra(PictureSelectorActivity.EXTRA_WITH_VIDEO_IMAGE, isWithVideoImage);
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, isCompress);
        return this;
    }

    /** Compression always runs when the picker's done button is pressed, before the result returns. */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /** Videos longer than this are not listed. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    /** JPEG quality 0-100 of compressed images. */
    public PictureSelectionModel compressQuality(int compressQuality) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS_QUALITY, compressQuality);
        return this;
    }

    /** Media shown as already picked. */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        ArrayList<String> paths = new ArrayList<>();
        if (selectionData != null) {
            for (LocalMedia media : selectionData) {
                paths.add(media.getPath());
            }
        }
        intent.putStringArrayListExtra(PictureSelectorActivity.EXTRA_SELECTED, paths);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, minSelectNum);
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_VIDEO, maxVideoSelectNum);
        return this;
    }

    /** Fills LocalMedia.getAndroidQToPath on Android 10 and later. */
    public PictureSelectionModel isAndroidQTransform(boolean isAndroidQTransform) {
        intent.putExtra(PictureSelectorActivity.EXTRA_ANDROID_Q_TRANSFORM, isAndroidQTransform);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
