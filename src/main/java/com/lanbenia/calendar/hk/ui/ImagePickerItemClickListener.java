/*
 * On a tap in the picker, loads the asset named at that position and shows it in the preview
 * image. It then records the same name as the activity's entry title and swaps the hint layout for
 * the picker layout. If opening or decoding fails, the bitmap stays null and the preview is
 * cleared, but the title and layout changes still happen.
 */
package com.lanbenia.calendar.hk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class ImagePickerItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarActivity activity;
    final ImageView previewImage, previewBadge;
    final RelativeLayout pickerLayout, hintLayout;

    ImagePickerItemClickListener(CalendarActivity activity, ImageView previewImage, ImageView previewBadge, RelativeLayout pickerLayout, RelativeLayout hintLayout) {
        this.activity = activity;
        this.previewImage = previewImage;
        this.previewBadge = previewBadge;
        this.pickerLayout = pickerLayout;
        this.hintLayout = hintLayout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped position indexes weekdayNames directly, so the adapter's item order must
        // match that array.
        String assetName = activity.weekdayNames[position];
        Bitmap bitmap = null;

        try {
            InputStream stream;
            try {
                stream = activity.getAssets().open(assetName);
                bitmap = BitmapFactory.decodeStream(stream);
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            // ignore
        }

        previewImage.setImageBitmap(bitmap);
        // The position is kept on the preview as its tag, so it can be read back from the view
        // later.
        previewImage.setTag(position);
        previewImage.invalidate();
        previewBadge.setVisibility(View.VISIBLE);

        activity.entryTitle = activity.weekdayNames[position];
        pickerLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.INVISIBLE);
    }
}
