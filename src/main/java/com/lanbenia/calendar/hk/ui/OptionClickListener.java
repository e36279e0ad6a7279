/*
 * Click handler whose behaviour is chosen by the action code given at construction. Code 0 spins
 * the add-event button and starts CalendarActivity with custom transition animations. Any other
 * code builds a title-less, non-cancelable confirm_dialog over MainCategory, titled from
 * clear_custom_events. Its Yes button gets a ConfirmClickListener with code 1, and its No button
 * gets a DialogDismissClickListener2.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

/**
 * Action 0 opens CalendarActivity; any other value asks the user to confirm clearing custom
 * events.
 */
final class OptionClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value, negative ones included, takes the confirmation branch.
     */
    public final int action;
    final MainCategory category;

    @Override
    public final void onClick(View v) {
        int act = action;
        MainCategory mc = category;
        switch (act) {
        case 0:
            // Makes one full turn over 500 ms at constant speed, started alongside the activity
            // launch.
            mc.addEventButton.animate().rotationBy(360.0F).setDuration(500L)
                .setInterpolator(new LinearInterpolator()).start();
            // The intent names CalendarActivity explicitly and carries no extras.
            mc.startActivity(new Intent().setClass(mc, CalendarActivity.class));
            // Must follow startActivity so the enter and exit animations apply to that launch.
            mc.overridePendingTransition(R.anim.enter, R.anim.exit);
            break;
        default:
            // Exceptions while building or showing the dialog are swallowed, and the screen stays
            // as it was.
            try {
                // Inflated with a null parent, so any layout parameters on the layout's root are
                // not applied.
                View view = View.inflate(mc, R.layout.confirm_dialog, null);
                Dialog dialog = new Dialog(mc);
                // 1 is FEATURE_NO_TITLE, which must be requested before setContentView.
                dialog.requestWindowFeature(1);
                // The dialog is not cancelable, so only the Yes or No button closes it.
                dialog.setCancelable(false);
                dialog.setContentView(view);
                Window w = dialog.getWindow();
                // -2 is WRAP_CONTENT for both width and height, and 17 is Gravity.CENTER.
                w.setLayout(-2, -2);
                w.setGravity(17);
                // 0.7 on the 0 to 1 dim scale darkens the screen behind the dialog strongly but
                // not fully; it is set on the window attributes before show.
                dialog.getWindow().getAttributes().dimAmount = 0.7F;
                TextView titleView = dialog.findViewById(R.id.tvConfirmTitle);
                Button yesBtn = dialog.findViewById(R.id.btnConfirmYes);
                Button noBtn = dialog.findViewById(R.id.btnConfirmNo);
                titleView.setText(R.string.clear_custom_events);
                yesBtn.setOnClickListener(new ConfirmClickListener(mc, dialog, 1));
                noBtn.setOnClickListener(new DialogDismissClickListener2(dialog));
                dialog.show();
            } catch (Exception e) {
            }
            break;
        }
    }

    public OptionClickListener(MainCategory category, int action) {
        this.action = action;
        this.category = category;
    }
}
