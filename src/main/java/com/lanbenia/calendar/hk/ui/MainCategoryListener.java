package com.lanbenia.calendar.hk.ui;

import app.model.CategoryListener;

/**
 * Only keeps the MainCategory it was made for; it overrides nothing.
 */
final class MainCategoryListener implements CategoryListener {
    final MainCategory category;
    MainCategoryListener(final MainCategory activity) {
        category = activity;
    }
}
