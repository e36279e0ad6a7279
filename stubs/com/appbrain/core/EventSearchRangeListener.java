// Stand-in for the ad SDK's interstitial shower (not in the tree; not the app class of that name):
// the ad service is not rebuilt, so it answers that no ad was shown.
package com.appbrain.core;

import android.app.Activity;

final class EventSearchRangeListener {
    void show(Activity activity, int source, AdShowCallback callback) {
        callback.onResult(false);
    }
}
