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
     * Acts only when this picker is hidden (8 is View.GONE): shows it (0 is VISIBLE), hides the
     * other, and dims the other label to 0.39.
     */
    @Override
    public final void onClick(View view) {
        View picker = this.picker;
        if (picker.getVisibility() == 8) {
            picker.setVisibility(0);
            otherPicker.setVisibility(8);
            otherLabel.setAlpha(0.39f);
            pickerLabel.setAlpha(1.0f);
        }
    }
}
