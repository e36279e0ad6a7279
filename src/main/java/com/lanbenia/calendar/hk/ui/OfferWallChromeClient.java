/*
 * WebView chrome client that passes page load progress to the hosting activity's window progress
 * bar.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the offer wall's window progress bar.
 */
final class OfferWallChromeClient extends WebChromeClient {
    /**
     * Activity whose window progress bar is driven; a page progress of 45 sets it to 4500 out of
     * 10000.
     */
    final Activity activity;

    OfferWallChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // The window progress bar runs from 0 to 10000.
        activity.setProgress(progress * 100);
    }
}
