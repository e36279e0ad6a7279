// Stand-in for Google Mobile Ads' AdView: an empty banner view whose every load answers "no fill"
// (code 3) on the main looper, unless a test has set fillForTest, which makes the load succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    /** Set only by tests: loads then report onAdLoaded instead of no fill. */
    public static boolean fillForTest;

    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No network request is made and nothing is displayed here. fillForTest is read at call time,
     * so changing it later does not change this load.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = fillForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /**
     * pause and resume do nothing here. The real AdView pauses and resumes its ad.
     */
    public void pause() {
    }

    public void resume() {
    }
}
