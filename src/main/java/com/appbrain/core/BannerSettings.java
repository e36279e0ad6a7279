/*
 * Mutable builder for banner options: setters and readAttributes fill package-private fields, and
 * build hands this object to BannerOptions. Appearance indices come either from layout XML
 * attributes in the AppBrain library namespace or, when no attributes are given, from random picks
 * within each range.
 */
package com.appbrain.core;

import android.util.AttributeSet;
import android.util.Log;

import app.api.AdId;
import app.api.BannerListener;
import app.support.RandomUtil;

import com.appbrain.a.ErrorReports;

public final class BannerSettings {
    /**
     * Volatile, so a listener set on one thread is seen by getListener on another.
     */
    volatile BannerListener listener;
    int maxHeight;
    int maxWidth;
    int appDesign;
    AdId adId;
    boolean testMode;
    int designIndex;
    String extra;
    int colors;
    int buttonColor;
    int titleColor;

    /**
     * Both maximum sizes start at 3 until setMaxSize replaces them.
     */
    public BannerSettings() {
        this.maxWidth = 3;
        this.maxHeight = 3;
    }

    public final BannerOptions build() {
        return new BannerOptions(this);
    }

    public final void readAttributes(AttributeSet set, boolean partial) {
        ColorScheme[] schemes;
        if (set != null) {
            // Becomes -1 when the attribute is absent.
            this.appDesign = set.getAttributeIntValue("http://schemas.android.com/apk/lib/com.appbrain", "appDesign", -1);
            schemes = AdLayoutFactory.colorSchemes;
            // Each index is read with its own bound: 14 color sets, 4 title colors, 3 button
            // colors, and as many designs as AdLayoutFactory has styles.
            this.colors = BannerOptions.readAttribute(set, partial, "colors", 14);
            this.titleColor = BannerOptions.readAttribute(set, partial, "title", 4);
            this.buttonColor = BannerOptions.readAttribute(set, partial, "button", 3);
            this.designIndex = BannerOptions.readAttribute(set, partial, "design", AdLayoutFactory.styles.length);
            // Partial reads leave the ad id untouched.
            if (!partial) {
                String adId = set.getAttributeValue("http://schemas.android.com/apk/lib/com.appbrain", "adid");
                if (adId != null) {
                    setAdId(AdId.fromString(adId));
                }
            }
        } else {
            this.appDesign = -1;
            // With no attributes and partial set, the existing indices are kept; otherwise each is
            // drawn at random within the same bounds.
            if (!partial) {
                schemes = AdLayoutFactory.colorSchemes;
                this.colors = RandomUtil.nextInt(14);
                this.titleColor = RandomUtil.nextInt(4);
                this.buttonColor = RandomUtil.nextInt(3);
                this.designIndex = RandomUtil.nextInt(AdLayoutFactory.styles.length);
            }
        }
    }

    public final void setAdId(AdId adId) {
        // A non-banner id is reported, logged and replaced by null; a null id is accepted
        // unchanged.
        if (adId != null && !adId.isBanner()) {
            String message = "Ad id '" + adId + "' is not a banner id. Using no ad id instead.";
            ErrorReports.report(message);
            Log.println(Log.ERROR, "AppBrain", message);
            this.adId = null;
            return;
        }
        this.adId = adId;
    }

    public final void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public final void setExtra(String extra, boolean testMode) {
        this.testMode = testMode;
        this.extra = extra;
    }

    public final void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public final BannerListener getListener() {
        return listener;
    }
}
