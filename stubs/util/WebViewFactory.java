// Stand-in for the ad SDK's web view factory (not in the tree): a WebView with JavaScript on.
package util;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewFactory {
    private WebViewFactory() {
    }

    public static WebView create(Context context) {
        try {
            return new WebView(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void prepare(WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
    }
}
