/*
 * Clears the chosen color. It restores the back button's icon and photo background, using
 * setBackgroundDrawable below API 16 where setBackground is not available. It also hides the range
 * view and empties colorName.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ResetImageClickListener implements View.OnClickListener {
	final CalendarActivity activity;

	ResetImageClickListener(CalendarActivity activ) {
		activity = activ;
	}

	@Override
	public final void onClick(View view) {
		activity.backButton.setImageResource(R.drawable.ic_back);
		if (activity.sdkVersion < 16) {
			activity.backButton.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.photo1));
		} else {
			activity.backButton.setBackground(activity.getResources()
					.getDrawable(R.drawable.photo1));

		}

		activity.backButton.invalidate();
		activity.rangeAddView.setVisibility(View.GONE);

		activity.colorName = "";
	}
}
