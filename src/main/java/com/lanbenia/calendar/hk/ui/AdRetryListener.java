/*
 * Ad listener with the same handling as AdInitListener. General.bannerLoaded and
 * General.adContainer's visibility follow each load or failure, and the activity is passed to
 * General for the network check and the no-fill timestamp. Closed, opened and clicked do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

final class AdRetryListener extends AdListener {
    final Activity activity;

    AdRetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * Any failure hides the ad container. The no-fill timestamp is recorded only for error code 3
     * while the network is available, so offline failures leave it untouched.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError event) {
        // Cleared before the error code is looked at, so every failure marks the banner as not
        // loaded.
        General.bannerLoaded = false;
        General.adContainer.setVisibility(View.INVISIBLE);
        if (event.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            Activity a = activity;
            if (General.isNetworkAvailable(a))
                General.updateAdNoFillTimestamp(a, false);
        }
    }

    @Override
    public final void onAdLoaded() {
        // The flag and container are set first; the timestamp call comes after them.
        General.bannerLoaded = true;
        General.adContainer.setVisibility(View.VISIBLE);
        // A successful load records the timestamp with true.
        General.updateAdNoFillTimestamp(activity, true);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
