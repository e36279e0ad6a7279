/*
 * Shows the offerwall: a WebView page under a loading overlay, bridged to native code through an
 * OfferwallController that page script sees as adApi. createView reads the options and source from
 * the arguments, then configures the WebView and its chrome and page clients. It builds the
 * overlay and loads the page through loadOfferwallPage once the ReadinessGate allows it. Progress
 * reported to OfferwallChromeClient leads to the overlay being hidden. encodeRequest packs a
 * request into a single data= parameter, and the lifecycle hooks pause, resume and shut down the
 * WebView and the controller.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.a.ErrorReports;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import net.Encoder;
import net.Serializer;
import proto.Source;
import transport.Body;
import transport.Request;
import util.AppSettings;
import app.support.BackgroundExecutor;
import app.support.Bootstrap;
import app.support.DisplayUtil;
import util.WebViewHelper;
import util.Preferences;
import util.ReadinessGate;
import util.WebViewFactory;

public final class OfferwallView extends BaseView {
    private static final Serializer serializer = new Serializer(new Encoder());
    /**
     * Sources in this set make shouldSkipTracking return true.
     */
    private static final Set noTrackingSources = Collections.unmodifiableSet(new HashSet(Arrays.asList(Source.SKIPPED_INTERSTITIAL, Source.DIRECT, Source.USER_COMEBACK_INTERSTITIAL_EVENT, Source.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
    private OfferwallController controller;
    final AdBuilderDispatcher dispatcher;
    private boolean rendered = false;
    Bundle arguments;
    LinearLayout loadingContainer;
    OfferwallOptions options;
    Source source;
    String theme;
    WebView webView;
    long openTime = SystemClock.elapsedRealtime();
    ReadinessGate readiness = new ReadinessGate(new ReadinessCheck(this));

    OfferwallView(ViewHost viewHost) {
        super(viewHost);
        Math.random();
        Defaults.instance.getRuntimeConfig();
        Double.parseDouble(AppSettings.get().getRemoteConfig().getString("log_offerwall_chance", "0.0"));
        int i = Empties.value;
        this.dispatcher = new AdBuilderDispatcher(0);
    }

    static void noteOpenTime(OfferwallView offerwallView) {
        long openTime = offerwallView.openTime;
    }

    /**
     * The overlay is left alone while the view is closing or once it is already
     * hidden.
     */
    static void hideLoadingView(OfferwallView offerwallView) {
        if (!offerwallView.isClosing() && offerwallView.loadingContainer.getVisibility() != View.GONE) {
            offerwallView.loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Serializes the request, gzips its body bytes and returns them as URL-safe Base64 without
     * padding or line breaks, behind a data= prefix.
     */
    static String encodeRequest(Request request) {
        serializer.serialize(request);
        byte[] bytes = ((Body) request.getBody()).toByteArray();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            OutputStream gzipStream = new GZIPOutputStream(stream);
            gzipStream.write(bytes);
            // Closing finishes the gzip stream and writes its trailer, so the buffer is read only
            // after close.
            gzipStream.flush();
            gzipStream.close();
        } catch (Exception e) {
            // Compression failures are ignored; whatever was written gets sent.
        }
        return "data=" + Base64.encodeToString(stream.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Loads the page at most once per view; the rendered flag stops repeat calls. If the gate is
     * ready, the page loads now. If not, and z allows waiting, DeferredPageLoad is started with
     * the loader. In that case the flag is not set here.
     */
    private void loadOfferwallPage(boolean z) {
        if (this.rendered) {
            return;
        }
        PageLoader pageLoader = new PageLoader(this);
        if (this.readiness.isReady()) {
            pageLoader.run();
            this.rendered = true;
        } else if (z) {
            new DeferredPageLoad(this, pageLoader).execute(new Void[0]);
        }
    }

    @Override
    protected final View createView(Bundle bundle, Bundle bundle2) {
        // The options under "intlop" are required. Without them the failure is reported and no
        // view is created.
        this.arguments = bundle;
        this.options = (OfferwallOptions) bundle.getSerializable("intlop");
        if (this.options == null) {
            ErrorReports.report("Can't show offerwall without options");
            return null;
        }
        // A missing "src" argument falls back to the id of the unknown source.
        Source fromId = Source.fromId(bundle.getInt("src", Source.UNKNOWN_SOURCE.getId()));
        this.source = fromId;
        this.theme = (fromId == Source.NO_PLAY_STORE ? Constants.THEME_NO_PLAY_STORE : Constants.THEME_STANDARD).toString();
        // The open task is queued before the WebView exists, so it is submitted even when WebView
        // creation fails just below.
        BackgroundExecutor.execute(new OfferwallOpenTask(0, this));
        WebView create = WebViewFactory.create(getContext());
        this.webView = create;
        if (create == null) {
            return null;
        }
        this.controller = new OfferwallController(getHost(), true, new ControllerCallback(this), this.options.getSettings());
        // Only the no-Play-Store source turns off controller tracking; it also gets its own theme
        // a few lines earlier.
        if (this.source == Source.NO_PLAY_STORE) {
            this.controller.setNoTracking();
        }
        WebView view = this.webView;
        int defaultId = Defaults.DEFAULT_ID;
        // Clear the WebView cache when the last clear is more than three days ago.
        Preferences preferences = AppSettings.get().getPreferences();
        long now = System.currentTimeMillis();
        long lastClear = preferences.getLong("last_cache_clear", 0L);
        // Four cases decide the cache clear. If the stamp is 0 or later than now, now is stored
        // and nothing is cleared. If the stamp is within three days, now is set to the stamp, so
        // nothing is written. If it is older, the cache is cleared and now is stored. For example,
        // a stamp 259,200,001 ms old triggers a clear.
        if (lastClear != 0L && now >= lastClear) {
            if (now > 259200000L + lastClear) {
                view.clearCache(true);
            } else {
                now = lastClear;
            }
        }
        if (now != lastClear) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("last_cache_clear", now);
            editor.apply();
        }
        WebViewFactory.prepare(view);
        WebSettings settings = view.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Page script reaches the controller through the adApi object. It is attached before any
        // load attempt, so the first page already sees it.
        this.webView.addJavascriptInterface(this.controller, "adApi");
        this.webView.setWebChromeClient(new OfferwallChromeClient(this));
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new OfferwallWebClient(this));
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.loadingContainer = new LinearLayout(getContext());
        // This first attempt loads only if the gate is already ready, while the overlay is still
        // empty.
        loadOfferwallPage(false);
        LinearLayout linearLayout = this.loadingContainer;
        int dpToPixelSize = DisplayUtil.dpToPixelSize(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius(dpToPixelSize);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        }
        TextView textView = new TextView(getContext());
        textView.setText(LocalizedTexts.format(25, Bootstrap.get().getLocale()));
        textView.setTextColor(-3355444);
        textView.setPadding(0, dpToPixelSize, 0, 0);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        WebViewHelper.get();
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(dpToPixelSize, dpToPixelSize, dpToPixelSize, dpToPixelSize);
        linearLayout.addView(progressBar, -2, -2);
        linearLayout.addView(textView, -2, -2);
        RelativeLayout wrapWebView = LayoutUtil.wrapWebView(this.webView, this.loadingContainer);
        // This second attempt may wait for readiness. It does nothing if the first attempt already
        // loaded the page.
        loadOfferwallPage(true);
        return wrapWebView;
    }

    @Override
    protected final String getName() {
        return "offerwall";
    }

    @Override
    protected final boolean onBackPressed() {
        // Back first moves through the page's history. The host handles back only when there is
        // nothing left to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected final void onDestroy() {
        // Turning JavaScript off stops further page script once the view is destroyed.
        this.webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected final void onPause() {
        WebViewHelper.get().pauseWebView(this.webView);
        // The controller is null when createView stopped before creating it, so it is checked
        // before release.
        OfferwallController offerwallController = this.controller;
        if (offerwallController != null) {
            offerwallController.release();
        }
    }

    @Override
    protected final void onResume() {
        WebViewHelper.get().resumeWebView(this.webView);
    }

    @Override
    protected final boolean shouldSkipTracking() {
        // The lookup uses the source read in createView; a null source is not in the set.
        return noTrackingSources.contains(this.source);
    }
}
