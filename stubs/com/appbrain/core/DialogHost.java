// Stand-in for the ad SDK's dialog host (not in the tree): finishes its activity when the dialog is
// cancelled.
package com.appbrain.core;

import android.app.Activity;

final class DialogHost {
    final Activity activity;

    DialogHost(Activity activity) {
        this.activity = activity;
    }

    static void finishActivity(DialogHost host) {
        host.activity.finish();
    }
}
