/*
 * Click listener bound to one MainCategory that starts ad consent for that category through
 * AdConsentHelper.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

import app.model.AdConsentHelper;

final class AdConsentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click passes the same category.
     */
    final MainCategory category;

    AdConsentClickListener(MainCategory mainCategory) {
        this.category = mainCategory;
    }

    /**
     * Hands the owning category to AdConsentHelper; the click does nothing else.
     */
    @Override
    public final void onClick(View view) {
        AdConsentHelper.initConsentForCategory(this.category);
    }
}
