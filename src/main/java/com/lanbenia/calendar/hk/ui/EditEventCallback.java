/*
 * Fills the event edit form from an event picked in a selection list. onSelected ignores items
 * whose region equals "S" in any case. For other items it stores the date and description on the
 * activity, sets the title and spinners, and hides the date and time layouts and the copy, paste
 * and share buttons. It shows the status spinner only for region "T", loads an icon from the asset
 * named by the item's code, and colors the header from the item's city field. Any exception stops
 * the work midway, and the views already changed keep their new state.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.EventResult;
import app.model.SelectionListener;
import app.model.TimeZoneItem;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

final class EditEventCallback implements SelectionListener {

	/**
	 * All the views below are handed in by the caller and are only shown, hidden or filled here.
	 */
	final EditText titleField;
	final MaterialSpinner firstSpinner;
	final MaterialSpinner secondSpinner;
	final MaterialSpinner typeSpinner;
	final MaterialSpinner calendarSpinner;
	final RelativeLayout firstLayout;
	final LinearLayout secondLayout;
	final LinearLayout thirdLayout;
	final RelativeLayout fourthLayout;
	final CheckBox allDayCheckBox;
	final RelativeLayout fifthLayout;
	final RelativeLayout sixthLayout;
	final RelativeLayout seventhLayout;
	final RelativeLayout eighthLayout;
	final TextView labelView;
	final ImageView iconView;
	final ImageView iconContainer;

	EditEventCallback(CalendarHolder owner, Date date, EditText titleField, MaterialSpinner firstSpinner,
			MaterialSpinner secondSpinner, MaterialSpinner typeSpinner, MaterialSpinner calendarSpinner,
			RelativeLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
			RelativeLayout fourthLayout, CheckBox allDayCheckBox, RelativeLayout fifthLayout,
			RelativeLayout sixthLayout, RelativeLayout seventhLayout, RelativeLayout eighthLayout,
			TextView labelView, ImageView iconView, ImageView iconContainer) {
		this.owner = owner;
		this.date = date;
		this.titleField = titleField;
		this.firstSpinner = firstSpinner;
		this.secondSpinner = secondSpinner;
		this.typeSpinner = typeSpinner;
		this.calendarSpinner = calendarSpinner;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
		this.allDayCheckBox = allDayCheckBox;
		this.fifthLayout = fifthLayout;
		this.sixthLayout = sixthLayout;
		this.seventhLayout = seventhLayout;
		this.eighthLayout = eighthLayout;
		this.labelView = labelView;
		this.iconView = iconView;
		this.iconContainer = iconContainer;
	}

	@Override
	public void onSelected(EventResult eventResult) {
		Date date = this.date;
		MaterialSpinner calendarSpinner = this.calendarSpinner;
		CalendarHolder o = this.owner;
		CalendarHolder dialog = o;
		CalendarActivity act = dialog.activity;
		try {
			final TimeZoneItem e = eventResult.item;
			// compareToIgnoreCase returning 0 means case-insensitive equality, so both "S" and "s"
			// skip the whole update.
			boolean typeS = e.getRegion().compareToIgnoreCase("S") == 0;
			if (!typeS) {
				CalendarActivity activity = act;
				// Start and end are both set to the day this callback was built with, making a
				// one-day entry.
				activity.startDate = date;
				activity.endDate = date;
				activity.entryDescription = e.getName();
				titleField.setText(e.getTzId());
				firstSpinner.setSelectedIndex(0);
				secondSpinner.setSelectedIndex(0);
				// The region is mapped to a type spinner index, and iDot is then reused for the
				// status index taken from the description.
				int iDot = General.indexOfEntryType(e.getRegion());
				typeSpinner.setSelectedIndex(iDot);
				iDot = General.indexOfEntryStatus(e.getDescription());
				calendarSpinner.setSelectedIndex(iDot);
				firstLayout.setVisibility(View.GONE);
				secondLayout.setVisibility(View.GONE);
				thirdLayout.setVisibility(View.GONE);
				fourthLayout.setVisibility(View.GONE);
				allDayCheckBox.setVisibility(View.GONE);
				// INVISIBLE keeps these rows' space in the layout, while GONE above collapses the
				// rows.
				fifthLayout.setVisibility(View.INVISIBLE);
				sixthLayout.setVisibility(View.VISIBLE);
				seventhLayout.setVisibility(View.INVISIBLE);
				eighthLayout.setVisibility(View.INVISIBLE);
				act.copyButton.setVisibility(View.GONE);
				act.pasteButton.setVisibility(View.GONE);
				act.shareButton.setVisibility(View.GONE);
				// Region "T" is the only type that shows the status label and spinner, the same
				// rule SpinnerSelectionListener2 applies when the type spinner changes.
				boolean inDefaultType = e.getRegion().compareToIgnoreCase("T") == 0;
				if (inDefaultType) {
					labelView.setVisibility(View.VISIBLE);
					calendarSpinner.setVisibility(View.VISIBLE);
				} else {
					labelView.setVisibility(View.GONE);
					calendarSpinner.setVisibility(View.GONE);
				}
				AssetManager am = General.assetManager;
				// An empty code means no icon, so the default note icon is used and the container
				// is hidden.
				boolean bOK = e.getCode().length() > 0;
				if (bOK) {
					try {
						InputStream is = am.open(e.getCode());
						Bitmap bitmap = BitmapFactory.decodeStream(is);
						is.close();
						final ImageView iv = iconView;
						iv.setImageBitmap(bitmap);
						final ImageView iv2 = iconContainer;
						iv2.setVisibility(View.VISIBLE);
						// entryTitle is set only when the code matches an entry of
						// General.iconNames case-insensitively, and it takes that entry's
						// spelling. With no match it keeps its previous value.
						for (int i = 0; i < General.iconNames.length; i++) {
							if (e.getCode().compareToIgnoreCase(General.iconNames[i]) == 0) {
								act.entryTitle = General.iconNames[i];
								break;
							}
						}
					} catch(IOException ex) {
						iconView.setImageResource(R.drawable.note_icon);
						iconView.invalidate();
						iconContainer.setVisibility(View.GONE);
						act.entryTitle = "";
					}
				} else {
					iconView.setImageResource(R.drawable.note_icon);
					iconView.invalidate();
					iconContainer.setVisibility(View.GONE);
					act.entryTitle = "";
				}
				// A parse result of 0 is treated as no color, so a color that parses to 0 also
				// gets the default header.
				int colorInt = General.parseColor(e.getCity());
				if (colorInt == 0) {
					act.headerImage.setImageResource(R.drawable.bg_caledar_actionbar_default);
					int sdkVersion = act.sdkVersion;
					// setBackground only exists from JELLY_BEAN, so older versions use
					// setBackgroundDrawable with the same drawable.
					if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
						act.headerImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_calbar_empty));
					} else {
						act.headerImage.setBackground(act.getResources().getDrawable(R.drawable.bg_calbar_empty));
					}
					act.headerImage.invalidate();
					act.colorView.setVisibility(View.GONE);
					act.colorName = "";
				} else {
					// colorName keeps the trimmed text from the city field, not the parsed int.
					String tzName = e.getCity().trim();
					try {
						act.headerImage.setBackgroundColor(colorInt);
						act.headerImage.setImageBitmap(null);
						act.colorView.setVisibility(View.VISIBLE);
						act.colorName = tzName;
					} catch(Exception ex) {
						act.headerImage.setImageResource(R.drawable.bg_caledar_actionbar_default);
						int iVersion = act.sdkVersion;
						if (iVersion < Build.VERSION_CODES.JELLY_BEAN) {
							act.headerImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_calbar_empty));
						} else {
							act.headerImage.setBackground(act.getResources().getDrawable(R.drawable.bg_calbar_empty));
						}
						act.headerImage.invalidate();
						act.colorView.setVisibility(View.GONE);
						act.colorName = "";
					}
				}
			}
		} catch (Exception e) {
			// a failed selection leaves the form as it is
		}
	}

	private final CalendarHolder owner;
	private final Date date;
}
