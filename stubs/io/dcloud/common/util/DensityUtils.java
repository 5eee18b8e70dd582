// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
