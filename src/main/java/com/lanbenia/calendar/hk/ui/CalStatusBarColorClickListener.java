/*
 * Click listener for the status-bar colour row of MainCategory. It records on the category which
 * row and key are being edited and the row's current colour, then opens the picker with them.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Opens the colour picker for the status-bar background row.
 */
final class CalStatusBarColorClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		// The row id, row and key name are put on category before the picker opens.
		RelativeLayout localLayout = layout;
		category.lastSelectedIndex = localLayout.getId();
		category.pendingView = localLayout;
		// Fixed key for this row; the current colour comes from calStatusBarColor.
		category.colorKeyName = "relCalStatusBarBackColor";
		category.selectedColorValue = category.calStatusBarColor;
			
		// Reads back the index and colour just stored on category, so the assignments above must
		// come first.
		MainCategory.showColorPicker(category, category.lastSelectedIndex, category.selectedColorValue, R.string.fill_color);
		
	}

	final MainCategory category;
	
	final RelativeLayout layout;

	CalStatusBarColorClickListener(MainCategory cate, RelativeLayout lay) {
		category = cate;
		layout = lay;
	}
}
