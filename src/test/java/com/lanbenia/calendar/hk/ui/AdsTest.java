/*
 * Robolectric checks of the ad paths: the splash preload, the home banner and its retry after no
 * fill, the native ad card, the calendar banner's AppBrain fallback, consent gating through the
 * IABTCF preferences, the consent interval and the offer wall page. The ad views, load flags and
 * test hooks are all static and shared between these methods. For that reason setUp resets General
 * and NativeAdHelper before each method, and tearDown puts AdView.fillForTest and
 * AdLoader.nativeAdForTest back to an empty response.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.AdConsentHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Preference key that holds the last no-fill day as yyyyMMdd; the checks compare it with
     * today() or expect it cleared.
     */
    private static final String NO_FILL = "SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS";

    @Before
    public void setUp() {
        // Set to null before initPreferences, so no method reads the store left behind by the one
        // before.
        General.preferences = null;
        General.initPreferences(RuntimeEnvironment.getApplication());
        // Without these resets, a banner or native ad loaded by an earlier method would satisfy
        // this method's assertions.
        General.adContainer = null;
        General.adView = null;
        General.bannerLoaded = false;
        NativeAdHelper.adLoaded = false;
        NativeAdHelper.nativeAd = null;
    }

    @After
    public void tearDown() {
        // Both hooks go back to no fill, so a method that turns fill on affects only itself.
        AdView.fillForTest = false;
        AdLoader.nativeAdForTest = null;
    }

    /** A plain screen holding the containers the ad code looks up. */
    private static Activity screen(int... ids) {
        // Each id becomes an empty LinearLayout under one root, so findViewById finds it as the ad
        // code would in a real layout; with no ids the root stays empty.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        for (int id : ids) {
            LinearLayout container = new LinearLayout(activity);
            container.setId(id);
            root.addView(container);
        }
        activity.setContentView(root);
        return activity;
    }

    private static String today() {
        // The same yyyyMMdd form, in the default zone, in which the no-fill day is stored.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    @Test
    public void splashPreloadsBannerAndStopsWaitingOnNoFill() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Polls up to 100 rounds, about five seconds, because the next activity can start after
        // work off the main thread; each round runs posted main-thread work and then sleeps 50 ms.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        // If nothing started within the loop, next is still null, and this line ends with an
        // exception instead of an assertion message.
        assertEquals(MainCategory.class.getName(), next.getComponent().getClassName());
        assertTrue(NativeAdHelper.adLoaded);
        // With no fill, the container exists but stays invisible, the banner flag stays false and
        // today is recorded as the no-fill day.
        assertEquals(View.INVISIBLE, General.adContainer.getVisibility());
        assertFalse(General.bannerLoaded);
        assertEquals(today(), General.preferences.getString(NO_FILL, ""));
    }

    @Test
    public void homeBannerRetriesAfterNoFillAndShowsInContainer() {
        // Forces the banner path instead of a native ad.
        General.useNativeAds = false;
        Activity activity = screen(R.id.ad_view_container);
        LinearLayout container = activity.findViewById(R.id.ad_view_container);
        NativeAdHelper.loadNativeAd(activity);
        ShadowLooper.idleMainLooper();
        // Even with no fill, the first load inserts General.adContainer as the container's first
        // child, kept hidden.
        assertSame(General.adContainer, container.getChildAt(0));
        assertEquals(View.INVISIBLE, General.adContainer.getVisibility());

        // The second load fills. The container must still hold exactly one child, so the retry
        // does not add a second view, and the no-fill day must be emptied.
        AdView.fillForTest = true;
        NativeAdHelper.loadNativeAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, General.adContainer.getVisibility());
        assertTrue(General.bannerLoaded);
        // The default "x" tells a stored empty string apart from a missing key.
        assertEquals("", General.preferences.getString(NO_FILL, "x"));
    }

    @Test
    public void nativeAdShowsOnTheMainScreenAndHidesWithoutConsent() {
        General.useNativeAds = true;
        // Only the headline is overridden, and the other assets are left to the base class; the
        // card must then hide the body as INVISIBLE and remove the icon as GONE.
        AdLoader.nativeAdForTest = new NativeAd() {
            @Override
            public String getHeadline() {
                return "Lantern fair";
            }
        };
        MainCategoryTest.loadAsSplash(RuntimeEnvironment.getApplication());
        MainCategory activity = Robolectric.buildActivity(MainCategory.class).setup().get();
        ShadowLooper.idleMainLooper();
        LinearLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView card = (NativeAdView) placeholder.getChildAt(0);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Lantern fair", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ad_app_icon).getVisibility());
        // The helper keeps the very instance that the loader handed out.
        assertSame(AdLoader.nativeAdForTest, NativeAdHelper.nativeAd);
        assertTrue(NativeAdHelper.adLoaded);

        // consent withdrawn where GDPR applies: the consent button's path hides the ad shown
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit().putInt("IABTCF_gdprApplies", 1).commit();
        // With gdprApplies set to 1 and no purpose or vendor consents stored, the consent path
        // must hide the card that is already showing.
        AdConsentHelper.initConsentForCategory(activity);
        assertEquals(View.INVISIBLE, card.getVisibility());
    }

    @Test
    public void calendarBannerFallsBackToAppBrain() {
        // No ids here: this banner goes into the header passed to AdLoadListener, not into a
        // container it looks up.
        Activity activity = screen();
        RelativeLayout header = new RelativeLayout(activity);
        AdView adView = new AdView(activity);
        adView.loadAd(new AdRequest.Builder().build());
        // The first load returns no fill, so an AppBrainBanner must go into the header while the
        // AdView stays invisible.
        adView.setAdListener(new AdLoadListener(activity, header, adView, activity));
        ShadowLooper.idleMainLooper();
        assertTrue(header.getChildAt(0) instanceof AppBrainBanner);
        assertEquals(View.INVISIBLE, adView.getVisibility());

        // later refreshes fill, the second while the ad is already shown
        AdView.fillForTest = true;
        // The second fill arrives while the AdView already sits in the header; the end state must
        // still be that single parent, with the AdView visible.
        for (int i = 0; i < 2; i++) {
            adView.loadAd(new AdRequest.Builder().build());
            ShadowLooper.idleMainLooper();
        }
        assertSame(header, adView.getParent());
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void consentGatesTheBanner() {
        General.useNativeAds = false;
        Activity activity = screen(R.id.ad_view_container);
        LinearLayout container = activity.findViewById(R.id.ad_view_container);
        // gdprApplies is 1 but no consent strings are stored yet, so initConsent must add nothing
        // and report that there is no consent.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit().putInt("IABTCF_gdprApplies", 1).commit();
        AdConsentHelper.initConsent(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertFalse(AdConsentHelper.isConsentObtained());

        // Ten purpose flags and 755 vendor flags, all '1', in the character-per-position form the
        // IABTCF keys use; with these stored, a second initConsent must place General.adContainer.
        StringBuilder vendors = new StringBuilder();
        for (int i = 0; i < 755; i++)
            vendors.append('1');
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit()
                .putString("IABTCF_PurposeConsents", "1111111111").putString("IABTCF_VendorConsents", vendors.toString()).commit();
        AdConsentHelper.initConsent(activity);
        ShadowLooper.idleMainLooper();
        assertSame(General.adContainer, container.getChildAt(0));
    }

    @Test
    public void consentIntervalCountsFromTheNoFillDate() {
        Activity activity = screen();
        // Called before the interval check, which compares stored yyyyMMdd days.
        General.applyTimeZone(activity);
        // 40 days of 86,400,000 ms each before now; a no-fill day that old must count as elapsed,
        // while one dated today must not.
        String old = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 40L * 86400000));
        General.preferences.edit().putString(NO_FILL, old).commit();
        assertTrue(AdConsentHelper.isConsentIntervalElapsed(activity));
        General.preferences.edit().putString(NO_FILL, today()).commit();
        assertFalse(AdConsentHelper.isConsentIntervalElapsed(activity));
    }

    @Test
    public void offerWallOpensLocalPageWalksBackAndEndsOnStop() {
        ActivityController<OfferWall> controller = Robolectric.buildActivity(OfferWall.class).setup();
        OfferWall offerWall = controller.get();
        WebView webView = offerWall.findViewById(R.id.offerWebView);
        ShadowWebView shadow = shadowOf(webView);
        // The page loads during setup, before any user action.
        assertEquals("https://127.0.0.1:8080/offerwall", shadow.getLastLoadedUrl());
        assertNotNull(webView.getWebChromeClient());
        // With history to return to, the back key must go back in the WebView exactly once and
        // report the key as handled instead of closing the screen.
        shadow.setCanGoBack(true);
        assertTrue(offerWall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        // Pausing and then stopping must leave the activity finishing.
        controller.pause().stop();
        assertTrue(offerWall.isFinishing());
    }
}
