// Stand-in for Google Mobile Ads' AdLoader (+Builder) for native ads: every load answers "no fill"
// (code 3) on the main looper, unless a test has set nativeAdForTest, which is then delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    /** Set only by tests: the native ad that loads deliver instead of no fill. */
    public static NativeAd nativeAdForTest;

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /**
     * No network request is made here, unlike the real AdLoader. The test ad is read when loadAd
     * is called, so setting nativeAdForTest afterwards does not change this load.
     */
    public void loadAd(AdRequest request) {
        final NativeAd ad = nativeAdForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(ad);
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void loadAd(AdManagerAdRequest request) {
        loadAd((AdRequest) request);
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub, while the real Builder uses them
         * for its requests.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
