/*
 * When the type spinner changes, resets the dependent spinner to its first entry. It shows that
 * spinner and its label only when the chosen position's value in General.entryTypeValues equals
 * "T" in any case.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;


import com.jaredrummler.materialspinner.MaterialSpinner;

final class SpinnerSelectionListener2 implements MaterialSpinner.OnItemSelectedListener {

	final MaterialSpinner spinner;
	final TextView label;
	SpinnerSelectionListener2(MaterialSpinner spinner1, TextView tv) {
		spinner = spinner1;
		label = tv;
	}

	@Override
	public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
		MaterialSpinner spinner2 = spinner;
		spinner2.setSelectedIndex(0);
		// The position indexes General.entryTypeValues, so the type spinner's items must follow
		// that array's order.
		if (General.entryTypeValues[position].compareToIgnoreCase("T") == 0) {
			label.setVisibility(View.VISIBLE);
			spinner2.setVisibility(View.VISIBLE);
		} else {
			label.setVisibility(View.GONE);
			spinner2.setVisibility(View.GONE);
		}
	}
}
