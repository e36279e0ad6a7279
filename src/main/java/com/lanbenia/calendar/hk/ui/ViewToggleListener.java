/*
 * Handles clicks in one of two modes set at construction. Mode 0 hides the source layout and shows
 * the target layout. Any other mode reads the source as a checkbox and uses it to show or hide a
 * time-zone label in the target. When checked, it falls back to the device's default zone if no
 * zone id is stored on the MainCategory and shows the zone's offset and name. When unchecked, it
 * clears the stored zone id and hides the label.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.LocaleInfo;

import java.util.TimeZone;

@SuppressWarnings("ALL")
final class ViewToggleListener implements View.OnClickListener {
    final MasterActivity activity;
    final View target, source;
    public final int mode;
    public ViewToggleListener(MasterActivity activity, final View src, final View dst, int type) {
        mode = type;
        this.activity = activity;
        this.source = src;
        this.target = dst;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){

            case 0:
                ((RelativeLayout)source).setVisibility(View.INVISIBLE);
                ((RelativeLayout)target).setVisibility(View.VISIBLE);
                break;
            default:
                // If the source is not a CheckBox, the cast fails and the click ends here without
                // touching the label.
                boolean checked = false;
                try {
                    checked = ((CheckBox)source).isChecked();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String name = "";
                try {
                    if (checked) {
                        ((TextView) target).setVisibility(View.VISIBLE);

                        // When timeZoneId is empty, the device's default zone id is stored before
                        // the lookup.
                        if (((MainCategory) activity).timeZoneId.length() == 0) {
                            ((MainCategory) activity).timeZoneId = TimeZone.getDefault().getID();
                        }
                        LocaleInfo timeZone = General.findTimeZoneItem(((MainCategory) activity).timeZoneId);
                        // If findTimeZoneItem returns null, name stays empty and the label is
                        // shown blank. Otherwise the label reads as the offset in parentheses
                        // followed by the zone name.
                        if (timeZone != null)
                            name = String.format("(%s) %s", timeZone.getOffset(), timeZone.getName());
                    } else {
                        ((MainCategory) activity).timeZoneId = "";
                        ((TextView) target).setVisibility(View.GONE);
                    }
                    ((TextView) target).setText(name);
                } catch (Exception e) {
                    // Cast failures, such as an activity that is not a MainCategory, are printed
                    // and ignored.
                    e.printStackTrace();
                }
                break;
        }

    }
}
