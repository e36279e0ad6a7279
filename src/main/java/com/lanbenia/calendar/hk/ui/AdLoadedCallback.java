/*
 * Records a loaded native ad in the shared NativeAdHelper and General state, then puts the new ad
 * into the activity's placeholder layout. An ad that arrives after the activity is destroyed,
 * finishing or changing configuration is destroyed at once, so it is never stored or shown.
 * Otherwise NativeAdHelper.nativeAd holds one live ad, and the next load releases it.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.requests.AdRequestCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

final class AdLoadedCallback implements AdRequestCallback {
    final Activity activity;
    final NativeAdView adView;

    AdLoadedCallback(Activity activity, NativeAdView nativeAdView) {
        this.activity = activity;
        this.adView = nativeAdView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // adLoaded and the no-fill timestamp are updated before the lifecycle check, so they
        // record the load even when the ad is then thrown away.
        NativeAdHelper.adLoaded = true;
        General.updateAdNoFillTimestamp(this.activity, true);
        if (this.activity.isDestroyed() || this.activity.isFinishing() || this.activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The previously shown ad is released before the new one replaces it.
        if (NativeAdHelper.nativeAd != null) {
            NativeAdHelper.nativeAd.destroy();
        }
        NativeAdHelper.nativeAd = nativeAd;
        // A null adView keeps the ad in NativeAdHelper but inflates and shows nothing.
        if (this.adView != null) {
            this.adView.setVisibility(View.VISIBLE);
            ViewGroup adPlaceholder = (LinearLayout) this.activity.findViewById(R.id.fl_adplaceholder);
            if (adPlaceholder != null) {
                // A new view is inflated and filled on each load; removeAllViews then clears the
                // placeholder, so afterwards it holds only the new ad view.
                NativeAdView nativeAdViewInflate = (NativeAdView) this.activity.getLayoutInflater().inflate(2131492894, null, false);
                NativeAdHelper.populateNativeAdView(nativeAd, nativeAdViewInflate);
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(nativeAdViewInflate);
            }
        }
    }
}
