/*
 * Ties a spinner's visibility to a checkbox: on each click the spinner is shown if the box is
 * checked and removed from layout (GONE) if it is not.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class CheckSpinnerListener
implements View.OnClickListener {

    final CheckBox checkBox;
    final MaterialSpinner spinner;

    CheckSpinnerListener(CheckBox checkBox, MaterialSpinner spinner) {
        this.checkBox = checkBox;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        boolean checked;
        Throwable error;
        // A failure while reading the box returns at once. A failure while setting visibility is
        // printed. Either way the spinner keeps its previous state.
        try {
            checked = checkBox.isChecked();
        } catch (Exception e) {
            error = e;
            error.printStackTrace();
            return;
        }
        View spinnerView = this.spinner;
        try {
            if (checked) {
                spinnerView.setVisibility(View.VISIBLE);
                return;
            }
            spinnerView.setVisibility(View.GONE);
            return;
        } catch (Exception e) {
            error = e;
        }
        error.printStackTrace();
    }
}
