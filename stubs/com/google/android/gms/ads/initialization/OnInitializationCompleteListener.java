// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: called when MobileAds.initialize ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
