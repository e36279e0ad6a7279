package com.lanbenia.calendar.hk.ui;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The 12-hour job scheduled by Splash: CalendarJobRunnable registers the receiver and sets the
 * daily alarm again on a thread of its own.
 */
public class CalendarJobService extends JobService {

    volatile boolean cancelled = false;

    boolean reschedule = false;

    @Override
    public boolean onStartJob(JobParameters params) {
        cancelled = false;
        new Thread(new CalendarJobRunnable(this, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        cancelled = true;
        return reschedule;
    }

    void captureRemainingDescriptorState() {
    }
}
