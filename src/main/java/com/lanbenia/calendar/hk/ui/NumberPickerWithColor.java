/*
 * Number picker whose selection divider is replaced at construction with the
 * transparent_number_picker_divider drawable, by reflection on NumberPicker's private
 * mSelectionDivider field.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class NumberPickerWithColor extends NumberPicker {

	public NumberPickerWithColor(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Divider changing:

		// Get field 'mSelectionDivider' from NumberPicker.class
		Field selectionDivider = null;
		try {
			Class<NumberPicker> picker = NumberPicker.class;
			selectionDivider = picker.getDeclaredField("mSelectionDivider");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		// If the field is absent, the lookup fails, the stack trace is printed and the stock
		// divider stays. Any error while setting the field is handled the same way.
		if (selectionDivider != null) {
			try {
				// setAccessible is required because the field is private; without it, set throws
				// IllegalAccessException.
				selectionDivider.setAccessible(true);
				// Load new drawable from resources
				Drawable d=androidx.appcompat.content.res.AppCompatResources.getDrawable(context,R.drawable.transparent_number_picker_divider);
				
				// Set this drawable as value for divider property
				selectionDivider.set(this, d);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
