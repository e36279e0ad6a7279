/*
 * One click handler serves three screens, chosen by an action code with an untyped target. Code 0
 * opens the header colour picker in CalendarActivity, code 1 reloads a CalendarFragment's events,
 * and any other code rebuilds MainCategory's category list. The target must match the code, or the
 * cast throws ClassCastException.
 */
package com.lanbenia.calendar.hk.ui;

import android.view.View;

final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    final Object target;

    @Override
    public final void onClick(View v) {
        int act = action;
        Object obj = target;
        switch (act) {
        case 0:
            CalendarHolder h = (CalendarHolder)obj;
            CalendarActivity a = h.activity;
            a.lastPosition = a.headerImage.getId();
            a = h.activity;
            a.colorTargetView = a.headerImage;
            a.pickerTarget = "ivColor";
            // When colorName parses to 0, the picker opens with General.colorToHex(-1) as its
            // starting colour instead of colorName.
            if (General.parseColor(a.colorName) != 0)
                CalendarActivity.showColorPicker(a, a.lastPosition, a.colorName);
            else
                CalendarActivity.showColorPicker(a, a.lastPosition, General.colorToHex(-1));
            break;
        case 1:
            ((CalendarFragment)obj).reloadEvents();
            break;
        default:
            MainCategory c = (MainCategory)obj;
            // The categories are reloaded first, and then a new adapter over them is set on the
            // list so every row is rebuilt from the fresh data.
            MainCategory.loadCategories(c);
            c.categoryAdapter = new CategoryAdapter(c, c.categories);
            c.categoryList.setAdapter(c.categoryAdapter);
            c.categoryList.invalidate();
            break;
        }
    }

    public MultiActionClickListener(int act, Object obj) {
        this.action = act;
        this.target = obj;
    }
}
