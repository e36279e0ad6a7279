/*
 * Rearranges a repeat-settings form when a MaterialSpinner selection changes. Selection 0 titles
 * the form R.string.on_date, shows only layoutA and hides the checkbox. Any other selection titles
 * it R.string.start_from, shows all three layouts and the from label, hides the to label and its
 * input, and sets the unit label. The checkbox shows only for the month and year selections.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class RepeatTypeVisibilityListener implements MaterialSpinner.OnItemSelectedListener {
    final TextView title;
    final LinearLayout layoutA;
    final LinearLayout layoutB;
    final RelativeLayout layoutC;
    final CheckBox checkBox;
    final TextView fromLabel;
    final TextView toLabel;
    final EditText toInput;
    final TextView unitLabel;

    RepeatTypeVisibilityListener(TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, CheckBox checkBox, TextView textView2, TextView textView3, EditText editText, TextView textView4) {
        this.title = textView;
        this.layoutA = linearLayout;
        this.layoutB = linearLayout2;
        this.layoutC = relativeLayout;
        this.checkBox = checkBox;
        this.fromLabel = textView2;
        this.toLabel = textView3;
        this.toInput = editText;
        this.unitLabel = textView4;
    }

    // Selection 0 is a single date; the others repeat in days, weeks, months or years.
    @Override
    public final void onItemSelected(MaterialSpinner view, int selection, long id, Object item) {
        // The from and to labels, the to input and the unit label are left as they are here, so
        // they keep whatever an earlier selection set.
        if (selection == 0) {
            this.title.setText(R.string.on_date);
            this.layoutA.setVisibility(View.VISIBLE);
            this.layoutB.setVisibility(View.GONE);
            this.layoutC.setVisibility(View.GONE);
            this.checkBox.setVisibility(View.GONE);
            return;
        }
        this.title.setText(R.string.start_from);
        this.layoutA.setVisibility(View.VISIBLE);
        this.layoutB.setVisibility(View.VISIBLE);
        this.layoutC.setVisibility(View.VISIBLE);
        this.fromLabel.setVisibility(View.VISIBLE);
        // Each repeating selection hides the to label and input, whatever their earlier state.
        this.toLabel.setVisibility(View.GONE);
        this.toInput.setVisibility(View.GONE);
        int unit;
        // Selection 1, and any value above 4, falls to the default: days, with the checkbox
        // hidden. Selection 3, for example, gives months with the checkbox shown.
        switch (selection) {
            case 2:
                unit = R.string.weeks;
                this.checkBox.setVisibility(View.GONE);
                break;
            case 3:
                unit = R.string.months;
                this.checkBox.setVisibility(View.VISIBLE);
                break;
            case 4:
                unit = R.string.years;
                this.checkBox.setVisibility(View.VISIBLE);
                break;
            default:
                unit = R.string.days;
                this.checkBox.setVisibility(View.GONE);
                break;
        }
        this.unitLabel.setText(unit);
    }
}
