/*
 * WebChromeClient for the offerwall WebView. It swallows console messages and JavaScript alerts.
 * Once page progress passes a threshold read from Settings, it posts an action to hide the loading
 * overlay.
 */
package com.appbrain.core;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.support.ThreadUtil;

final class OfferwallChromeClient extends WebChromeClient {
    final OfferwallView offerwall;
    private int progressThreshold;

    OfferwallChromeClient(OfferwallView offerwallView) {
        this.offerwall = offerwallView;
        int i = Defaults.DEFAULT_ID;
        this.progressThreshold = Settings.getInt(20, "ophs");
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks the console message as handled by this client.
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Confirming at once lets the page's alert() return without any dialog being shown.
        jsResult.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // This check runs on every progress update above the threshold, so the hide action can be
        // posted several times during one load.
        if (i > this.progressThreshold) {
            ThreadUtil.post(new HideLoadingAction(this));
        }
        super.onProgressChanged(webView, i);
    }
}
