// Stand-in for PictureSelector v2 (com.luck.picture.lib): opens the picker and reads its result; only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode: PictureMimeType.ofAll() or ofImage(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** Plays the audio at path (a URL or file) in a dialog; closing the dialog stops it. */
    public void externalPictureAudio(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            player.release();
            Toast.makeText(activity, "无法播放: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("正在播放")
                .setMessage(Uri.parse(path).getLastPathSegment())
                .setNegativeButton("关闭", null)
                .create();
        dialog.setOnDismissListener(d -> player.release());
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
            return true;
        });
        player.prepareAsync();
        dialog.show();
    }

    /** The media the picker returned, or an empty list. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT_MEDIA);
        return result == null ? new ArrayList<>() : result;
    }
}
