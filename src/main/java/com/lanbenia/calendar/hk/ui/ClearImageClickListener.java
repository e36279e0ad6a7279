/*
 * Puts the event image back to the add-event drawable, hides the clear button and empties the
 * activity's entryTitle. This reverses the image, clear-button and title changes that
 * ImageGridClickListener makes when a grid image is chosen.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.ImageView;

final class ClearImageClickListener implements View.OnClickListener {
    final CalendarHolder holder;
    final ImageView imageView;
    final ImageView clearView;

    ClearImageClickListener(CalendarHolder holder, ImageView imageView, ImageView clearView) {
        this.holder = holder;
        this.imageView = imageView;
        this.clearView = clearView;
    }

    @Override
    public final void onClick(View v) {
        ImageView iv = imageView;
        iv.setImageResource(R.drawable.ic_add_event);
        iv.invalidate();
        clearView.setVisibility(View.GONE);
        holder.activity.entryTitle = "";
    }
}
