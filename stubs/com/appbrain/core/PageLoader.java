// Stand-in for the ad SDK's offerwall page load (not in the tree): posts the encoded request to the
// offerwall address.
package com.appbrain.core;

import android.webkit.WebView;

final class PageLoader implements Runnable {
    final OfferwallView view;

    PageLoader(OfferwallView view) {
        this.view = view;
    }

    @Override
    public void run() {
        WebView webView = this.view.webView;
        String data = OfferwallView.encodeRequest(this.view.dispatcher.build(app.events.Config.getDefaultInstance(), "ow"));
        webView.postUrl(Constants.baseUrl + "/offerwall/", data.getBytes());
    }
}
