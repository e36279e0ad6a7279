/*
 * Switches between two number pickers on click: the picker this listener owns is shown with its
 * label fully opaque, and the other picker and its label are hidden and dimmed.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;

final class PickerClickListener
implements View.OnClickListener {

    final NumberPickerWithColor picker;
    final NumberPickerWithColor otherPicker;
    final TextView otherLabel;
    final TextView pickerLabel;

    PickerClickListener(NumberPickerWithColor picker, NumberPickerWithColor otherPicker, TextView otherLabel, TextView pickerLabel) {
        this.picker = picker;
        this.otherPicker = otherPicker;
        this.otherLabel = otherLabel;
        this.pickerLabel = pickerLabel;
    }

    /**
     * Acts only when this picker is hidden (View.GONE): shows it, hides the
     * other, and dims the other label to 0.39.
     */
    @Override
    public final void onClick(View view) {
        View picker = this.picker;
        // Clicking while the picker is already VISIBLE or INVISIBLE does nothing, so repeated taps
        // never hide it or change the alphas.
        if (picker.getVisibility() == View.GONE) {
            picker.setVisibility(View.VISIBLE);
            otherPicker.setVisibility(View.GONE);
            otherLabel.setAlpha(0.39f);
            pickerLabel.setAlpha(1.0f);
        }
    }
}
