// Stand-in for the ad SDK's wrapped interstitial listener (not in the tree).
package com.appbrain.a;

import app.interstitial.InterstitialListener;

final class y2_2 implements InterstitialListener {
    final a3_2 controller;

    y2_2(a3_2 controller) {
        this.controller = controller;
    }
}
