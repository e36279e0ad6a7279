package com.lanbenia.calendar.hk.ui;

import android.view.View;

import java.util.Date;

import app.model.DatePickerCallback;

/**
 * Picks the date held in the tag of the tapped day cell on the date picker it was built with.
 */
final class DatePickerHolderListener implements DatePickerCallback {

	final DatePickerView datePicker;

	DatePickerHolderListener(DatePickerView dp) {
		datePicker = dp;
	}

	@Override
	public final void onClick(View cell) {
		datePicker.selectDate((Date) cell.getTag());
	}
}
