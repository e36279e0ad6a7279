// Stand-in for the ad SDK's interstitial show check (not in the tree): the ad service is not
// rebuilt, so no ad is shown.
package com.appbrain.a;

import app.events.Metrics;

final class b3_2 {
    static final b3_2 a = new b3_2();

    boolean c(Metrics metrics, long loadTime) {
        return false;
    }
}
