/*
 * Click handler that does nothing for action code 0; for any other code it sets MainCategory's
 * pendingAction to 2 and then calls importEvents.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class ImportOptionClickListener implements View.OnClickListener {
    public final int action;
    final MainCategory category;

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0:
            return;
        default:
            MainCategory c = category;
            // pendingAction is set before importEvents runs, so the value is already in place
            // during the import.
            c.pendingAction = 2;
            c.importEvents();
            return;
        }
    }

    public ImportOptionClickListener(MainCategory cat, int act) {
        this.action = act;
        this.category = cat;
    }
}
