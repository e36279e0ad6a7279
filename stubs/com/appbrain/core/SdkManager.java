// Stand-in for the ad SDK's SDK manager (not in the tree): the activity trackers.
package com.appbrain.core;

import android.app.Activity;

final class SdkManager {
    final ActivityStartTracker startTracker = new ActivityStartTracker();
    final ActivityStartTracker sessionTracker = new ActivityStartTracker();
    final ActivityStartTracker resumeTracker = new ActivityStartTracker();
    boolean testMode;

    void trackActivity(Activity activity, boolean created) {
    }

    boolean isTestMode() {
        return this.testMode;
    }
}
