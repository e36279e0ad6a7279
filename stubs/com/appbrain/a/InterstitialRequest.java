// Stand-in for the ad SDK's interstitial request (not in the tree): its spec and extra parameters.
package com.appbrain.a;

import app.interstitial.AdSpec;

public final class InterstitialRequest {
    private final AdSpec spec;
    private final String params;

    InterstitialRequest(InterstitialRequest request, String params) {
        this.spec = request.spec;
        this.params = params;
    }

    static AdSpec a(AdSpec spec) {
        return spec;
    }

    String e() {
        return this.params;
    }

    AdSpec g() {
        return this.spec;
    }
}
