// Stand-in for the ad SDK's banner options (not in the tree): the settings they were built from;
// attributes read in the appbrain namespace.
package com.appbrain.core;

import android.util.AttributeSet;

public final class BannerOptions {
    final BannerSettings settings;

    BannerOptions(BannerSettings settings) {
        this.settings = settings;
    }

    static int readAttribute(AttributeSet set, boolean partial, String name, int count) {
        int value = set.getAttributeIntValue("http://schemas.android.com/apk/lib/com.appbrain", name, -1);
        return value >= 0 && value < count ? value : (partial ? -1 : 0);
    }
}
