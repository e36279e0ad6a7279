/*
 * Shows or hides three views when a MaterialSpinner selection changes: the first view only for
 * selection 0, and the second view and its edit text only for selection 1.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class VisibilityListener implements MaterialSpinner.OnItemSelectedListener {
    final TextView view;
    final TextView view2;
    final EditText view3;

    VisibilityListener(TextView titleView1, TextView titleView2, EditText editText) {
        this.view = titleView1;
        this.view2 = titleView2;
        this.view3 = editText;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int i, long id, Object item) {
        // With i=0 the first view shows and the other two hide; with i=1 the first hides and the
        // early return leaves the other two visible; with i=2 or more all three hide.
        if (i == 0) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
            if (i == 1) {
                this.view2.setVisibility(View.VISIBLE);
                this.view3.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.view2.setVisibility(View.GONE);
        this.view3.setVisibility(View.GONE);
    }
}
