// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): the host that runs the core and a page's feature calls.
package io.dcloud;

import android.content.Context;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The host program. Its configuration maps each feature name to the class name of a StandardFeature;
 * a page's plus.bridge.exec(feature, action, args) runs the feature's public method named action
 * with (IWebview, JSONArray args). The core tells its status listener when it is ready and started.
 */
public class Host implements ICore {
    final Context context;
    final Map<String, String> featureClasses = new HashMap<>();
    final Map<String, StandardFeature> features = new HashMap<>();
    ICoreStatusListener statusListener;

    public Host(Context context) {
        this.context = context;
    }

    /** The configuration entry: the feature named name is the class className. */
    public void addFeature(String name, String className) {
        featureClasses.put(name, className);
    }

    /** Starts the core: the listener hears onCoreReady, then onCoreInitEnd. */
    public void startCore(ICoreStatusListener listener) {
        statusListener = listener;
        listener.onCoreReady(this);
        listener.onCoreInitEnd(this);
    }

    /** Stops the core; returns what the listener's onCoreStop returns. */
    public boolean stopCore() {
        return statusListener.onCoreStop();
    }

    /**
     * A page's call of feature.action with args. The feature is made and started (onStart) on its
     * first call. Returns what a synchronous method returns; an asynchronous one (void) gives null and
     * answers through JSUtil.execCallback (see JSUtil.callbacks).
     */
    public String exec(IWebview page, String feature, String action, JSONArray args) throws ReflectiveOperationException {
        StandardFeature target = features.get(feature);
        if (target == null) {
            String className = featureClasses.get(feature);
            if (className == null) {
                throw new ClassNotFoundException("no feature " + feature);
            }
            target = (StandardFeature) Class.forName(className).getDeclaredConstructor().newInstance();
            target.onStart(context, null, new String[0]);
            features.put(feature, target);
        }
        Object result = target.getClass().getMethod(action, IWebview.class, JSONArray.class).invoke(target, page, args);
        return result instanceof String ? (String) result : null;
    }
}
