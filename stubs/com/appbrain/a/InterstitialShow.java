// Stand-in for the ad SDK's interstitial show (not in the tree): the ad service is not rebuilt, so
// the show ends at once as dismissed.
package com.appbrain.a;

import android.app.Activity;

import app.interstitial.InterstitialListener;
import app.mediation.Mediator;

import proto.Source;

final class InterstitialShow implements Runnable {
    final Activity activity;
    final InterstitialListener listener;

    InterstitialShow(Activity activity, boolean hasMetrics, InterstitialRequest request, InterstitialListener listener, Mediator mediator, double showTime, Source source) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener instanceof WrappedInterstitialListener) {
            ((WrappedInterstitialListener) this.listener).controller.onInterstitialDismissed(this.listener);
        }
    }
}
