// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout that records which child shows which
// asset and the native ad registered with it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View advertiserView, bodyView, callToActionView, headlineView, iconView, priceView, starRatingView, storeView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getAdvertiserView() { return advertiserView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }
    public View getHeadlineView() { return headlineView; }
    public View getIconView() { return iconView; }
    public MediaView getMediaView() { return mediaView; }
    public View getPriceView() { return priceView; }
    public View getStarRatingView() { return starRatingView; }
    public View getStoreView() { return storeView; }

    public void setAdvertiserView(View view) { advertiserView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public void setPriceView(View view) { priceView = view; }
    public void setStarRatingView(View view) { starRatingView = view; }
    public void setStoreView(View view) { storeView = view; }
    /**
     * Only the ad and its views are recorded here. The real NativeAdView registers the asset views
     * for click and impression tracking, which nothing does in this stub.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
