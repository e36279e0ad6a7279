// Stand-in for the ad SDK's interstitial shower (not in the tree): the ad service is not rebuilt,
// so it answers that no ad was shown.
package com.appbrain.core;

import android.app.Activity;

final class InterstitialShower {
    void show(Activity activity, int source, AdShowCallback callback) {
        callback.onResult(false);
    }
}
