/*
 * Starts an event export on click, after setting the category's pendingAction to 1 so that value
 * is in place before exportEvents runs.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ExportClickListener
implements View.OnClickListener {

    final MainCategory category;

    ExportClickListener(MainCategory category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        MainCategory category = this.category;
        category.pendingAction = 1;
        category.exportEvents();
    }
}
