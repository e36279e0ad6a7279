// Stand-in for the ad SDK's layout helpers (not in the tree): encode a value for a url, put a web
// view under its loading view.
package com.appbrain.core;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.webkit.WebView;

final class LayoutUtil {
    private LayoutUtil() {
    }

    static String encode(Object value) {
        return Encoder.encode(value);
    }

    static RelativeLayout wrapWebView(WebView webView, LinearLayout loading) {
        RelativeLayout layout = new RelativeLayout(webView.getContext());
        layout.addView(webView, new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(loading, params);
        return layout;
    }
}
