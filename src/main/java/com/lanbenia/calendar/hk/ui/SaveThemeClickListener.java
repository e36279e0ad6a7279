/*
 * Click handler for the theme editor's save control. It writes every colour held in MainCategory's
 * fields into the shared preferences, each as a string stored under themePrefix followed by a
 * fixed name. It also adds the past-date checkbox state and the two today-animation numbers,
 * commits once, and then relaunches MainCategory. The colour fields it reads are the same ones the
 * color picker listeners start from, such as fbButtonColor and mainBackgroundColor.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Saves the current theme colours under keys prefixed by themePrefix, plus three unprefixed
 * settings, then restarts the owning activity so they take effect.
 */
final class SaveThemeClickListener implements View.OnClickListener {
    /**
     * Source of every saved value, and the activity that is finished and started again.
     */
    final MainCategory owner;
    /**
     * Its checked state is read at click time and stored as SETTINGS_GRAYED_PAST_DATE.
     */
    final CheckBox checkBox;

    /**
     * General.preferences must already be set before any click, because edit is called on it
     * directly.
     */
    public final void onClick(View v) {
        // One editor collects every value, and none is stored until the commit below.
        SharedPreferences.Editor editor = General.preferences.edit();
        StringBuilder builder = new StringBuilder();
        // The prefix is joined to each name with no separator; with a themePrefix of A, the Sunday
        // key is ASETTINGS_THEME_CALENDAR_BACKCOLOR_SUN.
        final MainCategory mainCat = this.owner;

        // each call stores one theme value
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN", mainCat.dayColors[0]);
        // dayColors runs from Sunday at index 0 to Saturday at index 6 and needs at least seven
        // elements. A shorter array throws before commit, so nothing from this click is stored.
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON", mainCat.dayColors[1]);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE", mainCat.dayColors[2]);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED", mainCat.dayColors[3]);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU", mainCat.dayColors[4]);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI", mainCat.dayColors[5]);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT", mainCat.dayColors[6]);
        // Colours are stored as the strings held in the fields, with no parsing or checking here.
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR", mainCat.dowTitleTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR", mainCat.dowTitleBackColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR", mainCat.otherMonthBackColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR", mainCat.pastDateBackColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR", mainCat.todayBackColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MOON_PHASE_FILLCOLOR", mainCat.moonFillColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR", mainCat.moonStrokeColor);
        // The order of these calls has no effect, since the editor applies them all together at
        // commit.
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR", mainCat.statusBarColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR", mainCat.mainBackgroundColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR", mainCat.headerTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR", mainCat.contentTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_LINECOLOR", mainCat.mainLineColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR", mainCat.calStatusBarColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR", mainCat.monthTitleBackColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR", mainCat.monthTitleTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR", mainCat.todayTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_LINECOLOR", mainCat.calLineColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR", mainCat.calButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR", mainCat.menuButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR", mainCat.searchTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR", mainCat.shareTextColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR", mainCat.drawerHandleColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR", mainCat.addEventButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR", mainCat.filterButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR", mainCat.settingButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR", mainCat.themeButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR", mainCat.shareButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR", mainCat.rateButtonColor);
        editor.putString(mainCat.themePrefix + "SETTINGS_THEME_MAIN_PAGE_FB_BUTTON_BACKCOLOR", mainCat.fbButtonColor);
        // These three keys carry no theme prefix, so they hold the same value whichever theme is
        // active.
        editor.putBoolean("SETTINGS_GRAYED_PAST_DATE", checkBox.isChecked());
        // The animation settings are stored as ints taken straight from the fields, with no range
        // check.
        editor.putInt("SETTINGS_TODAY_ANIMATION_EFFECT", mainCat.todayAnimEffect);
        editor.putInt("SETTINGS_TODAY_ANIMATION_REPEAT_COUNT", mainCat.todayAnimRepeat);
        // commit writes synchronously, so the values are stored before the activity restarts. Its
        // boolean result is ignored.
        editor.commit();
        // Finishing and relaunching with the same intent recreates the screen with the saved
        // colours.
        mainCat.finish();
        // getIntent returns the intent that started this MainCategory, so the relaunch gets the
        // same action and extras. finish does not stop the startActivity call that follows it.
        mainCat.startActivity(mainCat.getIntent());
    }

    SaveThemeClickListener(MainCategory category, CheckBox box) {
        this.owner = category;
        this.checkBox = box;
    }
}
