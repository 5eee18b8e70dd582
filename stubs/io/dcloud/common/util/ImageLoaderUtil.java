// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.util;

import android.content.Context;

public class ImageLoaderUtil {

    /** The stand-in runtime loads no images of its own, so there is nothing to set up. */
    public static void initImageLoaderL(Context context) {
    }
}
