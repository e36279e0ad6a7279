/*
 * Handles two kinds of click, chosen by mode. Mode 0 treats the held view as a title layout and
 * opens the fill-color picker for it. Any other mode saves each category's color key and stores
 * the comma-joined titles of the selected categories as the event filter. It then refreshes the
 * events, badge and widgets and dismisses the held dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.model.SettingsEntry;

final class CategoryFilterClickListener implements View.OnClickListener {
	public final int mode;

	final MainCategory category;
	
	final KeyEvent.Callback view;

	@Override
	public final void onClick(View clickedView) {
		switch (mode) {

			case 0:

				RelativeLayout lay = (RelativeLayout) view;

				// The layout's id is used as the picker's target index.
				category.lastSelectedIndex = lay.getId();

				category.pendingView = lay;
				category.colorKeyName = "relMonthYearTitle";
				category.selectedColorValue = category.monthTitleBackColor;
				MainCategory.showColorPicker(category, category.lastSelectedIndex,
						category.selectedColorValue, R.string.fill_color);
				break;
			default:

				// Seconds since the epoch, shared by every category entry written in this pass.
				String timestamp = Long.valueOf(System.currentTimeMillis() / 1000L)
						.toString();
				SharedPreferences.Editor editor = General.preferences.edit();

				//リストを取得して、全て書き込む
				String categoryName = "";

				for (int i = 0; i < category.categories.size(); i++) {
					SettingsEntry entry = ((SettingsEntry) category.categories.get(i));


					editor.putString(category.themePrefix + "CATEGORY_BACKCOLOR_"
							+ entry.title, entry.key
							+ "|" + timestamp);

					if (entry.selected) {
						// Example: with A and C selected the filter is "A,C"; with nothing
						// selected an empty filter is stored.
						if (categoryName.length() == 0) {
							categoryName = entry.title;

						} else {
							categoryName = categoryName + "," + entry.title;

						}
					}

				}

				editor.putString("SETTINGS_FILTER_EVENT", categoryName);
				editor.commit();


				category.refreshEvents();
				General.refreshBadgeCount(category);
				General.refreshWidgets(category);
				((Dialog) view).dismiss();
		}
	}

	public CategoryFilterClickListener(MainCategory category, KeyEvent.Callback keyevent,
                                       int mode) {
		super();
		this.mode = mode;
		this.category = category;
		this.view = keyevent;
	}
}
