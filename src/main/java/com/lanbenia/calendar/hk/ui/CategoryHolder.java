/*
 * Caches the three TextViews of a category row so CategoryAdapter can rebind a row without calling
 * findViewById.
 */
package com.lanbenia.calendar.hk.ui;

import android.widget.TextView;

public final class CategoryHolder {
    TextView titleView;
    TextView checkView;
    TextView colorView;
}
