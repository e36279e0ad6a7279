// Stand-in for the ad SDK's interstitial load timings (not in the tree): counts failures per spec
// and asks to wait 30 s per failure in a row.
package com.appbrain.a;

import app.interstitial.AdSpec;

import java.util.HashMap;
import java.util.Map;

final class InterstitialLoadTimings {
    private final Map failures = new HashMap();

    synchronized void a(AdSpec spec) {
        Integer count = (Integer) this.failures.get(spec);
        this.failures.put(spec, count == null ? 1 : count + 1);
    }

    synchronized void b(AdSpec spec) {
        this.failures.remove(spec);
    }

    synchronized long c(AdSpec spec) {
        Integer count = (Integer) this.failures.get(spec);
        return count == null ? 0L : count * 30000L;
    }
}
