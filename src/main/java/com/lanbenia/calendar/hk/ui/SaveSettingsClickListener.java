package com.lanbenia.calendar.hk.ui;

import android.content.SharedPreferences;
import android.support.v4.media.k_2;
import android.view.View;
import android.widget.CheckBox;

import app.support.ResizeParams;

/**
 * Saves the current theme colours under keys prefixed by themePrefix, plus three unprefixed
 * settings, then restarts the owning activity so they take effect.
 */
final class SaveSettingsClickListener implements View.OnClickListener {
    final MainCategory owner;
    final CheckBox checkBox;

    public final void onClick(View v) {
        // One editor collects every value, and none is stored until the commit below.
        SharedPreferences.Editor editor = General.preferences.edit();
        StringBuilder builder = new StringBuilder();
        final MainCategory mainCat = this.owner;

        // each call stores one theme value and returns the builder used for the next key
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN"), mainCat.dayColors[0]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON"), mainCat.dayColors[1]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE"), mainCat.dayColors[2]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED"), mainCat.dayColors[3]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU"), mainCat.dayColors[4]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI"), mainCat.dayColors[5]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT"), mainCat.dayColors[6]);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR"), mainCat.dowTitleTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR"), mainCat.dowTitleBackColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR"), mainCat.otherMonthBackColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR"), mainCat.pastDateBackColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR"), mainCat.todayBackColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MOON_PHASE_FILLCOLOR"), mainCat.moonFillColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR"), mainCat.moonStrokeColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR"), mainCat.statusBarColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR"), mainCat.mainBackgroundColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR"), mainCat.headerTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR"), mainCat.contentTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_LINECOLOR"), mainCat.mainLineColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR"), mainCat.calStatusBarColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR"), mainCat.monthTitleBackColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR"), mainCat.monthTitleTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR"), mainCat.todayTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_LINECOLOR"), mainCat.calLineColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR"), mainCat.calButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR"), mainCat.menuButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR"), mainCat.searchTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR"), mainCat.shareTextColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR"), mainCat.drawerHandleColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR"), mainCat.addEventButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR"), mainCat.filterButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR"), mainCat.settingButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR"), mainCat.themeButtonColor);
        builder = ResizeParams.putStringAndNewBuilder(editor, k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR"), mainCat.shareButtonColor);
        // The last theme key is put directly because no builder is needed after it.
        editor.putString(k_2.a(builder, mainCat.themePrefix, "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR"), mainCat.rateButtonColor);
        // These three keys carry no theme prefix, so they hold the same value whichever theme is
        // active.
        editor.putBoolean("SETTINGS_GRAYED_PAST_DATE", checkBox.isChecked());
        editor.putInt("SETTINGS_TODAY_ANIMATION_EFFECT", mainCat.todayAnimEffect);
        editor.putInt("SETTINGS_TODAY_ANIMATION_REPEAT_COUNT", mainCat.todayAnimRepeat);
        // commit writes synchronously, so the values are stored before the activity restarts. Its
        // boolean result is ignored.
        editor.commit();
        // Finishing and relaunching with the same intent recreates the screen with the saved
        // colours.
        mainCat.finish();
        mainCat.startActivity(mainCat.getIntent());
    }

    SaveSettingsClickListener(MainCategory category, CheckBox box) {
        this.owner = category;
        this.checkBox = box;
    }
}
