/*
 * Both load callbacks rewire the same RelativeLayout. A load puts adView in it and drops any
 * fallback, and a failure swaps in a new AppBrain banner and hides adView. The fallbackBanner
 * field is the only state carried from one callback to the next, and it lets each call remove the
 * banner left by the previous failure.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.support.ThreadUtil;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the AdView when it loads and falls back to an AppBrain banner when it fails.
 */
final class AdLoadListener extends AdListener {
    final Activity activity;
    final RelativeLayout bannerContainer;
    final AdView adView;
    final Context context;
    /**
     * Null until the first failure; each later failure replaces it.
     */
    AppBrainBanner fallbackBanner;

    AdLoadListener(Activity activity, RelativeLayout bannerContainer, AdView adView, Context context) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError event) {
        // Only code 3 with a network present touches the no-fill timestamp. The fallback banner is
        // shown for every failure code.
        if (event.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            Activity a = activity;
            if (General.isNetworkAvailable(a))
                General.updateAdNoFillTimestamp(a, false);
        }
        // The banner of an earlier failure is removed first, so repeated failures leave one
        // fallback in the container, not a stack of them.
        bannerContainer.removeView(fallbackBanner);
        // The new banner is stored in the field before it is added, so the next load or failure
        // can find and remove it.
        AppBrainBanner banner = fallbackBanner = new AppBrainBanner(context, null);
        // The call to d is handed to ThreadUtil.post rather than made here; the banner is added
        // and shown without it.
        ThreadUtil.post(() -> AppBrainBanner.d(banner, 1, 1));
        bannerContainer.addView(banner);
        banner.setVisibility(View.VISIBLE);
        // The AdView is hidden so that the fallback banner is the visible one.
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        // A successful load records true whether or not the network is up.
        General.updateAdNoFillTimestamp(activity, true);
        ViewGroup read = bannerContainer;
        AdView view = adView;
        // A refresh loads again while adView is already in the container; addView would throw
        // IllegalStateException then. The fallback banner of an earlier failure goes.
        read.removeView(fallbackBanner);
        if (view.getParent() == null)
            read.addView(view);
        view.setVisibility(View.VISIBLE);
        // bringToFront puts adView above any other child still in the container.
        view.bringToFront();
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }
}
