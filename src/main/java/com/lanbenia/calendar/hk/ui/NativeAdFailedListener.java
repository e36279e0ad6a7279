/*
 * Handles a failed native ad load. It sets NativeAdHelper.adLoaded to true, as the success path in
 * AdLoadedCallback also does, and for two error codes hides the ad view. The switch returns early
 * whenever nothing should be hidden.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Locale;

final class NativeAdFailedListener extends AdListener {
    final NativeAdView adView;
    final Activity activity;

    NativeAdFailedListener(Activity activity, NativeAdView nativeAdView) {
        this.adView = nativeAdView;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adEvent) {
        NativeAdHelper.adLoaded = true;
        String.format(Locale.getDefault(), "domain: %s, code: %d, message: %s", adEvent.getDomain(), adEvent.getCode(), adEvent.getMessage());
        // Only codes 0 and 3 hide the ad view; code 3 also records the failure while online.
        switch (adEvent.getCode()) {
            case 0:
                if (this.adView == null) {
                    return;
                }
                break;
            // With code 3, an offline device returns without recording or hiding anything; online,
            // updateAdNoFillTimestamp(false) runs even when adView is null.
            case 3:
                if (!General.isNetworkAvailable(this.activity)) {
                    return;
                }
                General.updateAdNoFillTimestamp(this.activity, false);
                if (this.adView == null) {
                    return;
                }
                break;
            // Every other code leaves the ad view as it is.
            default:
                return;
        }
        this.adView.setVisibility(View.INVISIBLE);
    }
}
