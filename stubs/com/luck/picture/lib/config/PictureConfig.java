// Stand-in for PictureSelector v2 (com.luck.picture.lib): request code constant; only the members this app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
}
