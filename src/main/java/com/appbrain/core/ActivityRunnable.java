/*
 * Deferred task that presents an activity through ActivityPresenter.present with its callback and
 * flag. It does nothing if the activity is already finishing when run.
 */
package com.appbrain.core;

import android.app.Activity;

import app.events.ActivityCallback;

final class ActivityRunnable implements Runnable {
    final Activity activity;
    final ActivityCallback callback;
    final boolean enabled;

    @Override
    public final void run() {
        Activity activity = this.activity;
        // The check happens at run time, not at construction, so a finishing activity is never
        // handed to the presenter.
        if (activity.isFinishing()) {
            return;
        }
        ActivityPresenter.present(activity, this.callback, this.enabled);
    }

    ActivityRunnable(Activity activity, ActivityCallback activityCallback, boolean enabled) {
        this.activity = activity;
        this.callback = activityCallback;
        this.enabled = enabled;
    }
}
