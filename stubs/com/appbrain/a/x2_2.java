// Stand-in for the ad SDK's interstitial show (not in the tree): the ad service is not rebuilt, so
// the show ends at once as dismissed.
package com.appbrain.a;

import android.app.Activity;

import app.interstitial.InterstitialListener;
import app.mediation.Mediator;

import proto.Source;

final class x2_2 implements Runnable {
    final Activity activity;
    final InterstitialListener listener;

    x2_2(Activity activity, boolean hasMetrics, t2_2 request, InterstitialListener listener, Mediator mediator, double showTime, Source source) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener instanceof y2_2) {
            ((y2_2) this.listener).controller.o(this.listener);
        }
    }
}
