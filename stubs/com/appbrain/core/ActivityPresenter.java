// Stand-in for the ad SDK's ad presenter (not in the tree): the ad service is not rebuilt, so it
// shows nothing.
package com.appbrain.core;

import android.app.Activity;

import app.events.ActivityCallback;

final class ActivityPresenter {
    private ActivityPresenter() {
    }

    static void present(Activity activity, ActivityCallback callback, boolean enabled) {
    }
}
