/*
 * Handles a pick from the animation effect list in the MainCategory dialog. The picked position is
 * written to the effect view as a 1-based number, the same form DialogOkClickListener turns back
 * into a 0-based value. An empty repeat box is filled with "0", so it always holds a number to
 * parse.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

final class ItemClickUpdater implements AdapterView.OnItemClickListener {
    final MainCategory category;
    final TextView effectView;
    final EditText repeatInput;

    ItemClickUpdater(EditText editText, TextView textView, MainCategory mainCategory) {
        this.category = mainCategory;
        this.effectView = textView;
        this.repeatInput = editText;
    }

    // Shows the picked effect as a 1-based number and previews it when a repeat count is set.
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String str = String.valueOf(i + 1);
        TextView textView = this.effectView;
        textView.setText(str);
        EditText editText = this.repeatInput;
        if (editText.getText().length() == 0) {
            editText.setText("0");
            editText.invalidate();
        }
        int i2 = 0;
        try {
            // Repeat text that does not parse leaves i2 at 0, and a count of zero or below skips
            // the preview.
            i2 = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException unused) {
        }
        if (i2 > 0) {
            int i3 = MainCategory.DEFAULT_FLAG;
            this.category.getClass();
            // The preview takes the 0-based position directly; for example, picking the third row
            // shows "3" and plays effect 2.
            General.playAnimation(textView, i, i2);
        }
    }
}
