// Stand-in for the ad SDK's ads entry (not in the tree).
package com.appbrain.core;

final class Ads {
    static final InterstitialShower instance = new InterstitialShower();

    private Ads() {
    }
}
