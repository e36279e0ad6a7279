// Stand-in for the ad SDK's offerwall web client (not in the tree): hides the loading view when a
// page is done.
package com.appbrain.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OfferwallWebClient extends WebViewClient {
    final OfferwallView view;

    OfferwallWebClient(OfferwallView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        OfferwallView.hideLoadingView(this.view);
    }
}
