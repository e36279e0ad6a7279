package com.lanbenia.calendar.hk.ui;

import android.content.ClipData;
import android.view.View;

import app.model.TimeZoneItem;

import com.sdsmdg.tastytoast.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Copies every event of the chosen day to the clipboard as one string. An empty day copies an
 * empty string.
 */
final class CopyEventsClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		String resultString = "";
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
		dateFormatter.setTimeZone(General.timeZone);
		String queryDate = dateFormatter.format(date);
		ArrayList<TimeZoneItem> items = General.loadEvents(queryDate, "SETB");
		// Items are walked last to first. Records are joined by General.strSharpS, and fields by
		// General.strThornLetter, in the order code, tzId, city, region, description.
		for (int i = items.size() - 1; i >= 0; i--) {
			String strCode = items.get(i).getCode();
			String strName = items.get(i).getTzId();
			String strCity = items.get(i).getCity();
			String strRegion = items.get(i).getRegion();
			String strDescription = items.get(i).getDescription();
			StringBuilder sb;
			// The first record gets no leading separator.
			if (resultString.length() == 0 ) {
				sb = new StringBuilder(strCode);
			} else {
				sb = new StringBuilder(resultString);
				sb.append(General.strSharpS);
				sb.append(strCode);
			}
			sb.append(General.strThornLetter)
			.append(strName)
			.append(General.strThornLetter)
			.append(strCity);
			sb.append(General.strThornLetter)
			.append(strRegion)
			.append(General.strThornLetter)
			.append(strDescription);
			resultString = sb.toString();
		}
		CalendarHolder dialog = owner;
		// ClipData exists only from API 11, so older levels use the legacy text clipboard.
		if (dialog.activity.sdkVersion < 11) {
			dialog.activity.legacyClipboard.setText(resultString);
		} else {
			dialog.activity.primaryClip = ClipData.newPlainText(General.packageId, resultString);
			dialog.activity.clipboardManager.setPrimaryClip(dialog.activity.primaryClip);
		}
		dialog.activity.updateActionButtons();
		h.a(1, dialog.activity, dialog.activity.getResources().getString(R.string.item_copied_to_clipboard));
	}

	final CalendarHolder owner;
	private final Date date;
	CopyEventsClickListener(CalendarHolder dialog, Date d) {
		owner = dialog;
		date = d;
	}
}
