/*
 * Dismisses the activity's wait dialog and then its overlay dialog, both reached through the
 * owning save runnable.
 */
package com.lanbenia.calendar.hk.ui;

final class DismissDialogsRunnable implements Runnable {

	final SaveEventsRunnable owner;
	DismissDialogsRunnable(SaveEventsRunnable dialogHost) {
		owner = dialogHost;
	}

	@Override
	public void run() {
		SaveEventsRunnable d = owner;
		d.save.activity.waitDialog.dismiss();
		d.save.activity.overlayDialog.dismiss();
	}
}
