/*
 * When the entry-type spinner changes, resets the second spinner to its first item. It shows that
 * spinner and its label only when the chosen type value is "T".
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;



final class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener {
    final MaterialSpinner spinner;
    final TextView view;

    SpinnerSelectionListener(MaterialSpinner materialSpinner, TextView textView) {
        this.spinner = materialSpinner;
        this.view = textView;
    }

    // The second spinner and its label only apply to entries of type "T".
    @Override
    public final void onItemSelected(MaterialSpinner view, int i, long id, Object item) {
        // The reset runs on every selection, even when the spinner is then hidden, so a type
        // change never keeps an earlier sub-choice.
        this.spinner.setSelectedIndex(0);
        // i indexes General.entryTypeValues directly, so the spinner's items must follow that
        // array's order; the match ignores case.
        if (General.entryTypeValues[i].compareToIgnoreCase("T") == 0) {
            this.view.setVisibility(View.VISIBLE);
            this.spinner.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
            this.spinner.setVisibility(View.GONE);
        }
    }
}
