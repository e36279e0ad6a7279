/*
 * Click handler that dismisses the search dialog held by the MainCategory it was built with.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class DismissCategoryDialogClickListener implements View.OnClickListener {
    final MainCategory category;

    DismissCategoryDialogClickListener(MainCategory mainCategory) {
        this.category = mainCategory;
    }

    @Override
    public final void onClick(View view) {
        this.category.searchDialog.dismiss();
    }
}
