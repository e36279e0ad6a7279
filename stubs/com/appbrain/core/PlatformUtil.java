// Stand-in for the ad SDK's platform helper (not in the tree): no activity is excluded from
// tracking.
package com.appbrain.core;

import android.app.Activity;

final class PlatformUtil {
    static final int INIT_MARKER = 0;

    private PlatformUtil() {
    }

    static boolean isExcludedActivity(Activity activity) {
        return false;
    }
}
