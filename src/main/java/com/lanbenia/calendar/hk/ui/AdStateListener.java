/*
 * Tracks the banner ad's load result in General's shared state. A load sets bannerLoaded and makes
 * General.adContainer visible, while a failure clears the flag and hides the container. A no-fill
 * failure is recorded through updateAdNoFillTimestamp only while the network is available, so
 * offline failures are not counted as no-fill. The open, close and click callbacks do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

final class AdStateListener extends AdListener {
    final Activity activity;

    AdStateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adEvent) {
        // bannerLoaded is false after a failure and true after a load; the two branches must keep
        // these opposite values.
        General.bannerLoaded = false;
        // INVISIBLE hides the container but keeps its space in the layout.
        General.adContainer.setVisibility(View.INVISIBLE);
        if (adEvent.getCode() == AdRequest.ERROR_CODE_NO_FILL && General.isNetworkAvailable(this.activity)) {
            General.updateAdNoFillTimestamp(this.activity, false);
        }
    }

    @Override
    public final void onAdLoaded() {
        General.bannerLoaded = true;
        General.adContainer.setVisibility(View.VISIBLE);
        // true records a successful fill, the opposite of the false passed after an online
        // no-fill.
        General.updateAdNoFillTimestamp(this.activity, true);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
