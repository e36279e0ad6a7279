// Stand-in for the ad SDK's show callback (not in the tree): the answer of a show.
package com.appbrain.core;

import android.app.Activity;

final class AdShowCallback {
    final Activity activity;
    final boolean finishOnFailure;
    Boolean shown;

    AdShowCallback(Activity activity, boolean finishOnFailure) {
        this.activity = activity;
        this.finishOnFailure = finishOnFailure;
    }

    void onResult(boolean shown) {
        this.shown = shown;
    }
}
