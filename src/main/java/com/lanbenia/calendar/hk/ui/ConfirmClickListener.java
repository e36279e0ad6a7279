/*
 * Handles a confirm button whose effect is picked by the action code given at construction. Action
 * 0 treats the stored callback as a TextView and opens a color picker for the "tvToday" key,
 * starting from the activity's today text color. Any other action clears old entries, then
 * refreshes events, the badge count and widgets, and shows a toast. It then tries to dismiss the
 * callback as a Dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

final class ConfirmClickListener implements View.OnClickListener {

	final int action;
	final MainCategory activity;
	final KeyEvent.Callback view;

	@Override
	public void onClick(View v) {
		switch (action) {
		case 0:
			TextView tv = (TextView) view;
			// The TextView's id is stored as lastSelectedIndex and handed to showColorPicker, so
			// the picker result can be matched back to this view.
			activity.lastSelectedIndex = tv.getId();
			activity.pendingView = tv;
			activity.colorKeyName = "tvToday";
			activity.selectedColorValue = activity.todayTextColor;
			MainCategory.showColorPicker(activity, activity.lastSelectedIndex,
					activity.selectedColorValue,
					R.string.fill_color);
			break;
		default:
			try {
				General.clearOldEntries();
				activity.refreshEvents();
				General.refreshBadgeCount(activity);
				General.refreshWidgets(activity);
				TastyToast.makeText(activity, activity.getString(R.string.clear_custom_events), TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
			} catch (Exception e) {
				String message = activity.getString(R.string.clear_custom_events);
				String spareText = General.spareText;
				TastyToast.makeText(activity, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
			}
			// Dismissal is attempted whether the clearing above succeeded or failed.
			try {
				((Dialog) view).dismiss();
			} catch( Exception e) {
				// the callback is not always a dialog
			}
			break;
		}
	}

	public ConfirmClickListener(MainCategory activity1, KeyEvent.Callback keyCallback, int action) {
		this.action = action;
		activity = activity1;
		view = keyCallback;
	}
}
