/*
 * Handles a tap on an image in the grid. It loads the asset at the tapped position of the
 * activity's weekdayNames and shows it in the event image view, then records the same path as
 * entryTitle. It then switches the panel to its selected state: the default and option layouts are
 * hidden, the copy, paste and share buttons are removed, and the selected layout is shown.
 * ClearImageClickListener reverses the image, clear-button and title changes.
 */
package com.lanbenia.calendar.hk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class ImageGridClickListener implements AdapterView.OnItemClickListener {
    final CalendarHolder holder;
    final ImageView imageView;
    final ImageView clearView;
    final RelativeLayout defaultLayout;
    final RelativeLayout selectedLayout;
    final RelativeLayout optionLayoutOne;
    final RelativeLayout optionLayoutTwo;

    ImageGridClickListener(CalendarHolder holder, ImageView imageView, ImageView clearView, RelativeLayout defaultLayout, RelativeLayout selectedLayout, RelativeLayout optionLayoutOne, RelativeLayout optionLayoutTwo) {
        this.holder = holder;
        this.imageView = imageView;
        this.clearView = clearView;
        this.defaultLayout = defaultLayout;
        this.selectedLayout = selectedLayout;
        this.optionLayoutOne = optionLayoutOne;
        this.optionLayoutTwo = optionLayoutTwo;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CalendarActivity a = holder.activity;
        // The position indexes the current weekdayNames, which IconQueryListener replaces with each
        // filtered list. The grid adapter and this array must stay in step.
        String assetPath = a.weekdayNames[position];
        Bitmap bitmap = null;
        // Load failures do not stop the handler. An exception prints a stack trace and an
        // OutOfMemoryError is ignored, so bitmap stays null and the view is left with no image,
        // while the rest of the selection still goes ahead.
        try {
            InputStream is = a.getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(is);
            if (is != null)
                is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

        ImageView iv = imageView;
        iv.setImageBitmap(bitmap);
        int pos = position;
        // The tag records the grid position of the chosen image as an Integer.
        iv.setTag(pos);
        iv.invalidate();
        clearView.setVisibility(View.VISIBLE);
        CalendarActivity act = holder.activity;
        // entryTitle holds the asset path itself, not a display name; tapping position 2 stores
        // weekdayNames[2].
        act.entryTitle = act.weekdayNames[position];
        // INVISIBLE keeps the space of the default and option layouts in their parent, while GONE
        // takes the three action buttons out of the layout entirely.
        defaultLayout.setVisibility(View.INVISIBLE);
        act.copyButton.setVisibility(View.GONE);
        act.pasteButton.setVisibility(View.GONE);
        act.shareButton.setVisibility(View.GONE);
        selectedLayout.setVisibility(View.VISIBLE);
        optionLayoutOne.setVisibility(View.INVISIBLE);
        optionLayoutTwo.setVisibility(View.INVISIBLE);
    }
}
