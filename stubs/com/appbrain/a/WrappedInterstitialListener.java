// Stand-in for the ad SDK's wrapped interstitial listener (not in the tree).
package com.appbrain.a;

import app.interstitial.InterstitialListener;

final class WrappedInterstitialListener implements InterstitialListener {
    final InterstitialController controller;

    WrappedInterstitialListener(InterstitialController controller) {
        this.controller = controller;
    }
}
