// Stand-in for the ad SDK's ad listeners by activity (not in the tree).
package com.appbrain.core;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class AdListenerRegistry {
    final Map listenersByActivity = new HashMap();

    static Set listenersFor(AdListenerRegistry registry, Activity activity) {
        Set set = (Set) registry.listenersByActivity.get(activity);
        return set != null ? set : Collections.emptySet();
    }
}
