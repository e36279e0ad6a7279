// Stand-in for the ad SDK's host of an SDK view (not in the tree): the activity showing it.
package com.appbrain.core;

import android.app.Activity;

public class ViewHost {
    final Activity activity;

    ViewHost(Activity activity) {
        this.activity = activity;
    }
}
