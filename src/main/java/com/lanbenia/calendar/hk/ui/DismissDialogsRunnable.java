package com.lanbenia.calendar.hk.ui;

final class DismissDialogsRunnable implements Runnable {

	final DialogOwner owner;
	DismissDialogsRunnable(DialogOwner dialogHost) {
		owner = dialogHost;
	}

	@Override
	public void run() {
		// Dismisses the host activity's wait dialog, then its overlay dialog; both must be
		// non-null.
		DialogOwner d = owner;
		d.host.activity.waitDialog.dismiss();
		d.host.activity.overlayDialog.dismiss();
	}
}
