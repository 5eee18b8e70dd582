// Stand-in for PictureSelector v2 (com.luck.picture.lib): which media the picker lists; only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
