// Stand-in for the ad SDK's interstitial load check (not in the tree): the ad service is not
// rebuilt, so nothing can be loaded.
package com.appbrain.a;

import app.events.Metrics;

final class InterstitialLoadCheck {
    private InterstitialLoadCheck() {
    }

    static boolean canLoad(Metrics metrics) {
        return false;
    }
}
