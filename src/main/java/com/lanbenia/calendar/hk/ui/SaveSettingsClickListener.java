/*
 * Saves the settings dialog to shared preferences when its button is clicked, then applies the
 * result and restarts the screen. Spinner indexes are mapped to stored strings through General's
 * value arrays and language list, and check boxes are stored as booleans. The time zone is kept
 * only while the lock is checked. After the commit it refreshes time zone, badge, widgets,
 * calendar type and locale, reschedules the daily alarm if the zone changed, relaunches
 * MainCategory with its own intent and dismisses the dialog.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

final class SaveSettingsClickListener implements View.OnClickListener {
    final MainCategory category;
    final MaterialSpinner startDowSpinner;
    final MaterialSpinner moreOnCalendarSpinner;
    final MaterialSpinner hemisphereSpinner;
    final MaterialSpinner darkModeSpinner;
    final MaterialSpinner languageSpinner;
    final MaterialSpinner calendarTypeSpinner;
    final CheckBox lockTimeZoneCheck;
    final CheckBox clearBadgeCheck;
    final CheckBox notificationCheck;
    final CheckBox moonPhaseCheck;
    final CheckBox weekOfYearCheck;
    final CheckBox zodiacCheck;
    final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int startDowIndex = this.startDowSpinner.getSelectedIndex();
        int showMoreIndex = this.moreOnCalendarSpinner.getSelectedIndex();
        int hemisphereIndex = this.hemisphereSpinner.getSelectedIndex();
        int darkModeIndex = this.darkModeSpinner.getSelectedIndex();
        int languageIndex = this.languageSpinner.getSelectedIndex();
        // A hidden calendar type spinner still writes calendarTypeValues[0].
        int calendarTypeIndex = 0;
        if (this.calendarTypeSpinner.getVisibility() == View.VISIBLE) {
            calendarTypeIndex = this.calendarTypeSpinner.getSelectedIndex();
        }
        boolean lockTimeZone = this.lockTimeZoneCheck.isChecked();
        MainCategory mainCategory = this.category;
        // Unchecking the lock clears the zone, and the trimmed result is what gets saved and
        // compared below.
        if (!lockTimeZone) {
            mainCategory.timeZoneId = "";
        }
        mainCategory.timeZoneId = mainCategory.timeZoneId.trim();
        // The previous zone is read before the editor writes, for the change test further down.
        String oldTimeZone = General.preferences.getString("SETTINGS_TIME_ZONE", General.defaultTimeZoneKey).trim().trim();
        SharedPreferences.Editor editor = General.preferences.edit();
        // The stored start day is one-based: spinner index 0 is saved as "1".
        editor.putString("SETTINGS_START_DOW", String.valueOf(startDowIndex += 1));
        // Each index must lie within its values array or the lookup throws before anything is
        // committed.
        editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreValues[showMoreIndex]);
        editor.putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", this.clearBadgeCheck.isChecked());
        editor.putBoolean("SETTINGS_SHOW_NOTIFICATION", this.notificationCheck.isChecked());
        editor.putBoolean("SETTINGS_SHOW_MOON_PHASE", this.moonPhaseCheck.isChecked());
        editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", this.weekOfYearCheck.isChecked());
        editor.putBoolean("SETTINGS_SHOW_ZODIAC", this.zodiacCheck.isChecked());
        editor.putBoolean("SETTINGS_LOCK_TIME_ZONE", this.lockTimeZoneCheck.isChecked());
        editor.putString("SETTINGS_TIME_ZONE", mainCategory.timeZoneId);
        editor.putString("SETTINGS_HEMISPHERE", General.hemisphereValues[hemisphereIndex]);
        editor.putString("SETTINGS_DARK_MODE_STATE", General.themeValues[darkModeIndex]);
        editor.putString("SETTINGS_CALENDAR_TYPE", General.calendarTypeValues[calendarTypeIndex]);
        String language = (String) General.languageCodes.get(languageIndex);
        editor.putString("SETTINGS_LANGUAGE", language);
        // A changed time zone invalidates the stored timestamps
        if (!oldTimeZone.equalsIgnoreCase(mainCategory.timeZoneId)) {
            editor.putString("SETTINGS_LAST_OPEN_TS", "");
            editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
        }
        // commit writes synchronously, so the new values are stored before the refresh calls that
        // follow.
        editor.commit();
        General.applyTimeZone(mainCategory);
        General.refreshBadgeCount(mainCategory);
        General.refreshWidgets(mainCategory);
        General.calendarTypeCache = General.getCalendarType();
        General.appLocale = General.parseLocale(language);
        // The comparison ignores case, so "utc" against "UTC" counts as unchanged: timestamps are
        // kept and the alarm is not rescheduled.
        if (!oldTimeZone.equalsIgnoreCase(mainCategory.timeZoneId)) {
            General.scheduleDailyAlarm(mainCategory);
        }
        // Finishing and starting the same intent recreates the screen under the new settings.
        mainCategory.finish();
        mainCategory.startActivity(mainCategory.getIntent());
        this.dialog.dismiss();
    }

    SaveSettingsClickListener(MainCategory mainCategory, MaterialSpinner startDowSpinner, MaterialSpinner moreOnCalendarSpinner, MaterialSpinner hemisphereSpinner, MaterialSpinner darkModeSpinner, MaterialSpinner languageSpinner, MaterialSpinner calendarTypeSpinner, CheckBox lockTimeZoneCheck, CheckBox clearBadgeCheck, CheckBox notificationCheck, CheckBox moonPhaseCheck, CheckBox weekOfYearCheck, CheckBox zodiacCheck, Dialog dialog) {
        this.category = mainCategory;
        this.startDowSpinner = startDowSpinner;
        this.moreOnCalendarSpinner = moreOnCalendarSpinner;
        this.hemisphereSpinner = hemisphereSpinner;
        this.darkModeSpinner = darkModeSpinner;
        this.languageSpinner = languageSpinner;
        this.calendarTypeSpinner = calendarTypeSpinner;
        this.lockTimeZoneCheck = lockTimeZoneCheck;
        this.clearBadgeCheck = clearBadgeCheck;
        this.notificationCheck = notificationCheck;
        this.moonPhaseCheck = moonPhaseCheck;
        this.weekOfYearCheck = weekOfYearCheck;
        this.zodiacCheck = zodiacCheck;
        this.dialog = dialog;
    }
}
