package app.requests;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives the loaded native ad.
 */
public interface AdRequestCallback extends NativeAd.OnNativeAdLoadedListener {
}
