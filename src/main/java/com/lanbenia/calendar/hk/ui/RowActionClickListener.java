/*
 * Click listener whose four constructor values are untyped and are cast by type when clicked. Type
 * 0 clears an image choice on a CalendarActivity. Any other type hands the payload, as an
 * EventResult, to a target that is a SelectionListener, and in that case owner is not read.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

import app.model.EventResult;
import app.model.SelectionListener;

/**
 * One listener for two actions, chosen by type.
 */
final class RowActionClickListener implements View.OnClickListener {
	public final int type;
	/**
	 * owner, target and payload are cast only at click time, so a mismatch with type shows up only
	 * then, as a ClassCastException.
	 */
	final Object owner;
	final Object target;
	final Object payload;

	@Override
	public final void onClick(View view) {
		int actionType = this.type;
		Object localPayload = this.payload;
		Object localTarget = this.target;
		switch (actionType) {
			// Type 0 needs ImageViews as target and payload and a CalendarActivity as owner. It
			// resets the image, hides the payload and clears the entry title.
			case 0:
				ImageView ResetButton = (ImageView)localTarget;
				ResetButton.setImageResource(R.drawable.photo3);
				ResetButton.invalidate();
				ImageView backViewImage = (ImageView)localPayload;
				backViewImage.setVisibility(View.GONE);
				CalendarActivity calendarActivity = (CalendarActivity)owner;
				calendarActivity.entryTitle = "";
				break;
			default:
				((SelectionListener)localTarget).onSelected((EventResult)localPayload);
				break;
		}
	}

	public RowActionClickListener(Object owner, Object target, Object payload, int actionType) {
		this.type = actionType;
		this.owner = owner;
		this.target = target;
		this.payload = payload;
	}
}
