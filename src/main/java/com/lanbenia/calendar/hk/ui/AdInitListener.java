/*
 * Ad listener that keeps the shared banner state in General in step with each load result: a load
 * sets General.bannerLoaded and shows General.adContainer, and a failure clears the flag and hides
 * the container. Closed, opened and clicked callbacks do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

final class AdInitListener extends AdListener {
    /**
     * Used only for General's network check and for the no-fill timestamp update.
     */
    final Activity activity;

    AdInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {}

    /**
     * Every failure hides the container. Only error code 3 with a network present updates the
     * no-fill timestamp, passing false.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError event) {
        // The flag is cleared before any error check, so a failure of any code counts as not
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
        // The flag and visibility change before the timestamp call, matching the failure path.
        General.bannerLoaded = true;
        General.adContainer.setVisibility(View.VISIBLE);
        // Records a successful load with true.
        General.updateAdNoFillTimestamp(activity, true);
    }

    @Override
    public final void onAdOpened() {}

    @Override
    public final void onAdClicked() {}
}
