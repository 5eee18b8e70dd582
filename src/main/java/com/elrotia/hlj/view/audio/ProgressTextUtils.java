package com.elrotia.hlj.view.audio;

import java.util.Locale;

/**
 * Formats a count of seconds as mm:ss text.
 */
public class ProgressTextUtils {

    /**
     * 秒数转为 mm:ss
     */
    public static String getProgressText(long second) {
        // 125 gives "02:05". Minutes never roll into hours, so 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }
}
