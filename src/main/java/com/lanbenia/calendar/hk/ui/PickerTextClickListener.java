package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;

final class PickerTextClickListener
implements View.OnClickListener {

    final NumberPickerWithColor picker;
    final NumberPickerWithColor otherPicker;
    final TextView otherLabel;
    final TextView pickerLabel;

    PickerTextClickListener(NumberPickerWithColor picker, NumberPickerWithColor otherPicker, TextView otherLabel, TextView pickerLabel) {
        this.picker = picker;
        this.otherPicker = otherPicker;
        this.otherLabel = otherLabel;
        this.pickerLabel = pickerLabel;
    }

    /**
     * Same rule as the picker click: act only if this picker is hidden (GONE), then swap visibility
     * and label alpha.
     */
    @Override
    public final void onClick(View view) {
        View picker = this.picker;
        if (picker.getVisibility() == View.GONE) {
            picker.setVisibility(View.VISIBLE);
            otherPicker.setVisibility(View.GONE);
            otherLabel.setAlpha(0.39f);
            pickerLabel.setAlpha(1.0f);
        }
    }
}
