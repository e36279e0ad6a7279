/*
 * Does a scheduled job's work: unless the service was cancelled, it registers the time receiver,
 * applies the time zone and schedules the daily alarm, then reports the job finished with the
 * service's reschedule flag.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.job.JobParameters;

final class CalendarJobRunnable implements Runnable {
	final CalendarJobService service;

	final JobParameters parameters;

	CalendarJobRunnable(CalendarJobService s, JobParameters p) {
		super();
		service = s;
		parameters = p;
	}

	@Override
	public final void run() {
		if (service.cancelled) {
			return;
		}
		try {
			General.registerTimeReceiver(service);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This is a separate try block, so a failure while registering the receiver is only
		// printed and the time zone and alarm steps still run.
		try {
			General.applyTimeZone(service);
			General.scheduleDailyAlarm(service);
		} catch (Exception e) {
			e.printStackTrace();
		}

		service.captureRemainingDescriptorState();
		service.jobFinished(parameters, service.reschedule);
	}
}
