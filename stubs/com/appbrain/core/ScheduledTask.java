// Stand-in for the ad SDK's scheduled task (not in the tree): runs the runnable in the background.
package com.appbrain.core;

import android.os.AsyncTask;

final class ScheduledTask extends AsyncTask<Void, Void, Void> {
    final TaskScheduler scheduler;
    final long time;
    final Runnable runnable;

    ScheduledTask(TaskScheduler scheduler, long time, Runnable runnable) {
        this.scheduler = scheduler;
        this.time = time;
        this.runnable = runnable;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        this.runnable.run();
        return null;
    }
}
