/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and returning
 * true, which marks the navigation as handled.
 */
package com.lanbenia.calendar.hk.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
