// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.DHInterface;

import android.content.Context;
import android.os.Bundle;

/**
 * A native feature a page calls. The host calls onStart once, then calls the feature's public
 * methods by name with (IWebview, JSONArray of the page's arguments).
 */
public class StandardFeature {

    public void onStart(Context context, Bundle savedInstanceState, String[] runtimeArgs) {
    }
}
