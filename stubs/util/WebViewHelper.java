// Stand-in for the ad SDK's web view helper (not in the tree): pauses and resumes a web view.
package util;

import android.webkit.WebView;

public final class WebViewHelper {
    private static final WebViewHelper INSTANCE = new WebViewHelper();

    public static WebViewHelper get() {
        return INSTANCE;
    }

    public void pauseWebView(WebView view) {
        view.onPause();
    }

    public void resumeWebView(WebView view) {
        view.onResume();
    }
}
