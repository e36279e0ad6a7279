package com.lanbenia.calendar.hk.ui;

import app.model.DatePickerCallback;

/**
 * Only holds the date picker it was built with; it declares no methods of its own.
 */
final class DatePickerHolderListener implements DatePickerCallback {

	final DatePickerView datePicker;

	DatePickerHolderListener(DatePickerView dp) {
		datePicker = dp;
	}
}
