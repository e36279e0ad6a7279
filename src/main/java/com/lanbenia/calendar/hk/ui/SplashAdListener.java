/*
 * Updates General's shared banner state from ad load results. A successful load sets bannerLoaded,
 * shows the ad container and updates the no-fill timestamp with true. A failure clears
 * bannerLoaded, hides the container, and updates the timestamp with false only in some cases. Mode
 * 0 accepts any Activity, while other modes cast it to Splash. The closed, opened and clicked
 * callbacks do nothing.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {
    public final int mode;
    final Activity activity;

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError event) {
        int m = mode;
        Activity a = activity;
        switch(m) {
            case 0:
                General.bannerLoaded = false;
                // INVISIBLE keeps the static ad container's layout space, so the surrounding
                // layout does not shift when a banner fails.
                General.adContainer.setVisibility(View.INVISIBLE);
                // Only a no-fill error while the network is available updates the timestamp; other
                // error codes, or a no-fill while offline, leave it unchanged.
                if(event.getCode() == AdRequest.ERROR_CODE_NO_FILL && General.isNetworkAvailable(a))
                    General.updateAdNoFillTimestamp(a, false);
                return;
            default:
                General.bannerLoaded = false;
                General.adContainer.setVisibility(View.INVISIBLE);
                if(event.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    // In any non-zero mode the activity must be a Splash, or this cast throws
                    // ClassCastException.
                    Splash s = (Splash)a;
                    if(General.isNetworkAvailable(s))
                        General.updateAdNoFillTimestamp(s, false);
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int m = mode;
        Activity a = activity;
        switch(m) {
            case 0:
                General.bannerLoaded = true;
                General.adContainer.setVisibility(View.VISIBLE);
                // A successful load always updates the timestamp with true, with no network check,
                // unlike the failure path.
                General.updateAdNoFillTimestamp(a, true);
                return;
            default:
                General.bannerLoaded = true;
                General.adContainer.setVisibility(View.VISIBLE);
                General.updateAdNoFillTimestamp((Splash)a, true);
                return;
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }

    public SplashAdListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
