/*
 * Handles a tap on a time zone row in the search list. It hides the keyboard, stores the row's
 * zone id in the category, looks the zone up and shows it as "(offset) name" in the text view,
 * then closes the search dialog. Any exception along the way is printed and the remaining steps
 * are skipped.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.LocaleInfo;

final class FontPickItemClickListener implements AdapterView.OnItemClickListener {
	final MainCategory category;

	final ListView listView;

	final TextView textView;

	FontPickItemClickListener(MainCategory mainCategory12, ListView listView,
                              TextView tx) {
		super();
		category = mainCategory12;
		this.listView = listView;
		textView = tx;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		try {
			InputMethodManager imm = (InputMethodManager)category.getSystemService(
					Context.INPUT_METHOD_SERVICE);
		
			imm.hideSoftInputFromWindow(listView.getApplicationWindowToken(), 0);
			// The id is stored before the lookup, so it stays set even if the lookup or formatting
			// then throws.
			category.timeZoneId = getTagOfRow(view);
	        LocaleInfo info = General.findTimeZoneItem(category.timeZoneId);
	        String str1 = info.getOffset();
	        String str2 = info.getName();
			Object[] args = new Object[] { str1, str2 };
			
			textView.setText(String.format("(%s) %s", args));
			category.searchDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
			 
	}

	/**
	 * Reads the id from the tag of the row's R.id.text_zone_name view. A row without that view or tag
	 * throws NullPointerException.
	 */
	private String getTagOfRow(View view) {
		Object v;
		Object tag;
		TextView labelView;
		labelView = (TextView) view.findViewById(R.id.text_zone_name);
		tag = labelView.getTag();
		v = tag.toString();
		String s = v.toString();
		return (s);
	}
		
}
