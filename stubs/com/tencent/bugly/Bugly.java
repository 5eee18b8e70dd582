// Stand-in for the Bugly crash-report SDK (com.tencent.bugly): reports nothing; only the members this app calls.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
