// Stand-in for the ad SDK's interstitial show check (not in the tree): the ad service is not
// rebuilt, so no ad is shown.
package com.appbrain.a;

import app.events.Metrics;

final class InterstitialShowCheck {
    static final InterstitialShowCheck INSTANCE = new InterstitialShowCheck();

    boolean canShow(Metrics metrics, long loadTime) {
        return false;
    }
}
