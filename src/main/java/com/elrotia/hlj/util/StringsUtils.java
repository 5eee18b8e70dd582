package com.elrotia.hlj.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Classifies a file name by its extension.
 */
public class StringsUtils {
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg", "flac");

    /**
     * 按文件后缀判断类型：1 图片，2 音频，3 视频（其它）
     */
    public static int isVideoOrAudioOrImage(String fileName) {
        String suffix = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            // Takes the text after the last dot and lowercases it with Locale.ROOT: "A.JPG" gives
            // 1, "v.amr" gives 2 and "clip.mp4" gives 3. A null name or a name without a dot has
            // suffix "" and gives 3.
            suffix = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        if (IMAGE.contains(suffix)) {
            return 1;
        }
        if (AUDIO.contains(suffix)) {
            return 2;
        }
        return 3;
    }
}
