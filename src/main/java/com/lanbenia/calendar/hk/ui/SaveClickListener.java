/*
 * Checks the title before saving. A blank title shakes the title field for 700 ms and shows a
 * short warning toast. Otherwise the wait dialog is shown and SaveEventsRunnable stores the events
 * on a new thread.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaredrummler.materialspinner.MaterialSpinner;

final class SaveClickListener
implements View.OnClickListener {

    final CalendarActivity activity;
    final EditText titleEdit;
    final MaterialSpinner typeSpinner;
    final MaterialSpinner statusSpinner;
    final DatePickerView datePicker;

    SaveClickListener(CalendarActivity activity, EditText titleEdit, MaterialSpinner typeSpinner, MaterialSpinner statusSpinner, DatePickerView datePicker) {
        this.activity = activity;
        this.titleEdit = titleEdit;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.datePicker = datePicker;
    }

    @Override
    public final void onClick(View view) {
        EditText titleEdit = this.titleEdit;
        // The title is trimmed first, so a title of only spaces, such as three spaces, gives
        // length 0 and is rejected.
        int length = titleEdit.getText().toString().trim().length();
        CalendarActivity activity = this.activity;
        if (length == 0) {
            YoYo.with(Techniques.Shake).duration(700).playOn(titleEdit);
            Context applicationContext = activity.getApplicationContext();
            String message = activity.getString(R.string.please_specify_icon_and_note);
            String spareText = General.spareText;
            com.sdsmdg.tastytoast.TastyToast.makeText(applicationContext, message, com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.WARNING);
            return;
        }
        // The dialog is shown on the UI thread before the thread starts. SaveEventsRunnable reads
        // the widgets held here and hands a DismissDialogsRunnable back through runOnUiThread.
        activity.waitDialog.show();
        new Thread(new SaveEventsRunnable(this)).start();
    }
}
