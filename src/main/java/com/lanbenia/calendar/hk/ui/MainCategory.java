/*
 * Drives the app's main screen. onCreate loads preferences, time zone, calendar data and badges
 * through the static General helper, then fills two swipe selectors with today's and upcoming
 * events and builds the expandable add and menu buttons. Helper methods open full-screen dialogs
 * for settings, category filtering, today's animation, time-zone search and a theme editor. Each
 * theme slot is recolored through the color picker, whose result reaches onColorSelected; that
 * method uses colorKeyName and pendingView to pick which view to repaint and which color string
 * field to update. Export and import pass through checkStoragePermission and system intents, and
 * onActivityResult finishes them by request code 3, 4 or 5.
 */
package com.lanbenia.calendar.hk.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.text.ClipboardManager;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.model.AdConsentHelper;
import app.model.CalendarConverter;
import app.model.DayNumberAdapter;
import app.model.HomeCalendarPagerAdapter;
import app.model.LocaleInfo;
import app.model.SettingsEntry;
import app.model.TimeZoneItem;
import app.model.TimeZoneNameComparator;
import app.model.ZoneListAdapter;
import hirondelle.date4j.DateTime;

/**
 * Implementing ColorPickerDialogListener lets the dialogs from showColorPicker report back through
 * onColorSelected(int, int) and onDialogDismissed. The activity also holds the shared state that
 * most listener objects built here receive.
 */
@SuppressWarnings("all")
public class MainCategory extends MasterActivity implements ColorPickerDialogListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set only by the two-argument setContentView override below. onDestroy walks it with
     * releaseViews and then clears it. It stays null if that overload never runs.
     */
    private ViewGroup rootView = null;
    /**
     * API level cached in onCreate. Only the clipboard lookup there reads it.
     */
    private int sdkVersion = 0;

    /**
     * Chooses what onRequestPermissionsResult does after the storage request (code 128) is
     * granted: 0 reinitializes and restarts the activity, 1 retries exportEvents, 2 retries
     * importEvents. onCreate resets it to 0 just before its own permission check, so a grant from
     * that first prompt takes the restart path.
     */
    int pendingAction = 0;

    /**
     * Seven weekday header labels in the theme-editor preview. showMainMenu binds them and fills
     * them from buildDayNames, and the llDOWTitleTextColor slot recolors all seven together.
     */
    TextView dowTitle1;
    TextView dowTitle2;
    TextView dowTitle3;
    TextView dowTitle4;
    TextView dowTitle5;
    TextView dowTitle6;
    TextView dowTitle7;
    /**
     * Seven weekday color swatches in the theme-editor preview. showMainMenu tags each one with
     * its weekday number from buildDayOrder. That tag minus one indexes both
     * General.weekdayBackColors and dayColors, so a swatch keeps its weekday whatever the first
     * day of the week is.
     */
    TextView dayColorView1;
    TextView dayColorView2;
    TextView dayColorView3;
    TextView dayColorView4;
    TextView dayColorView5;
    TextView dayColorView6;
    TextView dayColorView7;
    /**
     * Swipe selector listing today's events. refreshEvents replaces its items, and showMainMenu
     * copies its current item into the preview header and content.
     */
    private SwipeSelector calendarSelector;
    /**
     * Swipe selector listing up to ten upcoming events, also filled by refreshEvents.
     */
    private SwipeSelector eventSelector;
    /**
     * Today icon in the theme preview. It is tinted with the today text color when the dialog
     * opens and again when the tvToday slot is picked.
     */
    ImageView todayIcon;
    private ExpButton mainMenuButton;
    ExpButton addEventButton;
    /**
     * Created once in onCreate and reused by showSearchDialog, which rebuilds its content only
     * while the dialog is not already showing.
     */
    Dialog searchDialog;
    /**
     * Theme-preview badge that shows the today animation effect as a 1-based number, with the
     * today background color drawn as a circle behind it.
     */
    TextView animationEffectView;
    private TextView adsSwitchView;
    /**
     * Theme-preview text that shows the today animation repeat count.
     */
    TextView animationRepeatView;
    /**
     * Line in the theme preview that mirrors mainLineColor. onColorSelected repaints it directly
     * for the ivMainLineColor slot.
     */
    View mainLineView;
    /**
     * View currently being recolored. onColorSelected casts it to the type the slot in
     * colorKeyName expects, so the two must be set together before the picker reports a color. For
     * example, llMainBackground needs a LinearLayout, the button slots need an ExpButton and
     * mdvMoonFillColor needs a MoonDayView.
     */
    View pendingView;

    /**
     * Last picked color as a hex string from General.colorToHex. Each slot branch in
     * onColorSelected stores this string, not the int, in its field.
     */
    String selectedColorValue = "";
    int lastSelectedIndex = 0;

    /**
     * Names the theme or category slot being edited. onColorSelected compares it
     * case-insensitively against fixed names, and any key starting with CATEGORY_BACKCOLOR_ edits
     * the category entry at categoryIndex instead.
     */
    String colorKeyName = "";
    /**
     * Time zone id for the settings dialog, read from SETTINGS_TIME_ZONE (default
     * General.defaultTimeZoneKey) and trimmed. An empty result becomes the device default id.
     */
    String timeZoneId = "";
    /**
     * Settings-dialog rows, rebound on every showSettingsDialog call. Each opens its own action
     * through the listener attached there.
     */
    private TextView weekStartView;
    private TextView hemisphereView;
    private TextView darkModeView;
    /**
     * Path of the file written by exportEvents. onActivityResult reads it again for request 4 to
     * copy the bytes into the document the user created, so it must still hold the path when that
     * result arrives.
     */
    private String exportFilePath;

    /**
     * Working copy of the theme colors as color strings. showMainMenu reloads each of these from
     * General every time it opens, so edits made by onColorSelected are replaced by General's
     * values on the next open.
     */
    String mainBackgroundColor = "";
    String headerTextColor = "";
    String contentTextColor = "";
    String statusBarColor = "";
    String calButtonColor = "";
    String menuButtonColor = "";
    String mainLineColor = "";
    String filterButtonColor = "";
    String settingButtonColor = "";
    String themeButtonColor = "";
    String fbButtonColor = "";
    String shareButtonColor = "";
    String rateButtonColor = "";
    /**
     * Seeded from General.strDayLabel in showMainMenu and applied as the text color of all seven
     * weekday headers.
     */
    String dowTitleTextColor = "";
    String dowTitleBackColor = "";
    String monthTitleTextColor = "";
    String monthTitleBackColor = "";
    String calStatusBarColor = "";
    String otherMonthBackColor = "";
    String pastDateBackColor = "";
    String todayBackColor = "";
    String moonFillColor = "";
    String moonStrokeColor = "";
    String addEventButtonColor = "";
    String searchTextColor = "";
    String shareTextColor = "";
    String drawerHandleColor = "";
    String todayTextColor = "";
    String calLineColor = "";
    /**
     * Weekday background colors indexed by weekday number minus one, so weekday 1 is index 0.
     * showMainMenu copies General.weekdayBackColors into it. The weekday, today and line-color
     * slots redraw the swatches from it.
     */
    String[] dayColors = new String[7];
    /**
     * Fallback moon fill color, read from a string resource in onCreate. It is used whenever
     * moonFillColor parses to 0.
     */
    String pendingDefaultColor = "";
    /**
     * Hemisphere passed to MoonDayView.configure for the preview. onCreate sets it to NORTH.
     */
    String moonHemisphere = "";

    /**
     * List and adapter of the category-filter dialog, set by showCategoryDialog. onColorSelected
     * notifies them after a category color changes, so they must exist before a
     * CATEGORY_BACKCOLOR_ key is used.
     */
    ListView categoryList;
    /**
     * SettingsEntry rows for the category filter: title holds the filter key, subtitle its display
     * text, key its color string, and selected whether the filter is on. The list is created in
     * onCreate, then cleared and refilled by loadCategoryList and loadCategories.
     */
    ArrayList categories;
    CategoryAdapter categoryAdapter;

    /**
     * Index into categories of the entry whose color the picker is editing.
     */
    int categoryIndex = 0;
    /**
     * Today animation effect index and repeat count, read from preferences in showMainMenu and
     * shown by showDayPicker. The effect is 0-based but displayed as effect + 1. A repeat count of
     * 0 means no preview animation plays.
     */
    int todayAnimEffect = 0;
    int todayAnimRepeat = 0;

    /**
     * Set in onCreate to DARK_ when the is_dark_mode resource flag is true, otherwise empty.
     */
    String themePrefix = "";

    /**
     * Returns true when export or import may go ahead. API 29 and later need no storage permission
     * because those paths use document intents. On API 23 to 28 both read and write storage must
     * be granted; otherwise the missing ones are requested with code 128 and false is returned, so
     * the caller stops and onRequestPermissionsResult resumes the work chosen by pendingAction.
     * Below API 23 permissions come with the install, so it returns true.
     */
    private boolean checkStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int perm1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int perm2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if ((perm1 != PackageManager.PERMISSION_GRANTED) || (perm2 != PackageManager.PERMISSION_GRANTED)) {
                List<String> listPermissionsNeeded = new ArrayList<String>();
                if (perm1 != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (perm2 != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // Always non-empty here, because the outer test passes only when at least one of
                // the two permissions is denied.
                if (!listPermissionsNeeded.isEmpty()) {
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 128);
                }
                // Returns false even though the request is pending. The answer arrives later in
                // onRequestPermissionsResult.
                return false;
            }
        }
        return true;
    }

    /**
     * Builds and shows the full-screen settings dialog for the given activity. Each spinner is
     * filled from General's display arrays and preselected from its saved preference by a
     * case-insensitive lookup in the matching value array; then the check boxes are set and
     * listeners attached. The OK listener receives every input plus the dialog so it can read and
     * save them. Any exception is printed and the dialog is not shown.
     */
    static void showSettingsDialog(MainCategory category) {
        try {
            Dialog dialog = new Dialog(category, android.R.style.Theme_DeviceDefault_NoActionBar);
            int sdk = Build.VERSION.SDK_INT;
            // Status bar coloring needs API 21. Earlier versions keep the system color.
            if (sdk >= 21) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColor(General.statusBarBackColor));
            }
            dialog.setContentView(2131493036);

            // Loads the locale list so General.languageNames is ready for the language adapter
            // below.
            General.loadAvailableLocales(category);

            MaterialSpinner calendarSpinner = (MaterialSpinner) dialog.findViewById(2131296826);
            MaterialSpinner darkModeSpinner = (MaterialSpinner) dialog.findViewById(2131296835);
            MaterialSpinner languageSpinner = (MaterialSpinner) dialog.findViewById(2131296831);
            MaterialSpinner weekdaySpinner = (MaterialSpinner) dialog.findViewById(2131296833);
            MaterialSpinner showMoreSpinner = (MaterialSpinner) dialog.findViewById(2131296832);
            CheckBox chkClearBadgeAfterRead = (CheckBox) dialog.findViewById(2131296414);
            CheckBox chkShowNotification = (CheckBox) dialog.findViewById(2131296419);
            CheckBox chkShowMoonPhase = (CheckBox) dialog.findViewById(2131296417);
            CheckBox chkShowWeekOfYear = (CheckBox) dialog.findViewById(2131296420);
            CheckBox chkShowZodiac = (CheckBox) dialog.findViewById(2131296421);
            CheckBox chkLockTimeZone = (CheckBox) dialog.findViewById(2131296416);
            TextView tvTimeZone = (TextView) dialog.findViewById(2131296992);
            View darkModeLabel = (TextView) dialog.findViewById(2131296905);
            View calendarTypeLabel = (TextView) dialog.findViewById(2131296887);
            MaterialSpinner hemisphereSpinner = (MaterialSpinner) dialog.findViewById(2131296829);
            category.weekStartView = (TextView) dialog.findViewById(2131296378);
            category.hemisphereView = (TextView) dialog.findViewById(2131296379);
            category.darkModeView = (TextView) dialog.findViewById(2131296392);
            category.adsSwitchView = (TextView) dialog.findViewById(2131296375);
            // The ads row appears only after consent has been obtained.
            if (AdConsentHelper.isConsentObtained()) {
                category.adsSwitchView.setVisibility(View.VISIBLE);
            } else {
                category.adsSwitchView.setVisibility(View.GONE);
            }

            // Label and spinner share one visibility, so the calendar-type row shows or hides as a
            // whole.
            int calendarTypeVisibility;
            if (General.calendarTypeSettingVisible) {
                calendarTypeLabel.setVisibility(View.VISIBLE);
                calendarTypeVisibility = View.VISIBLE;
            } else {
                calendarTypeLabel.setVisibility(View.GONE);
                calendarTypeVisibility = View.GONE;
            }
            calendarSpinner.setVisibility(calendarTypeVisibility);
            View okButton = (Button) dialog.findViewById(2131296388);
            View cancelButton = (Button) dialog.findViewById(2131296370);

            // The order of each adapter's items defines the index space used by the preselection
            // loops below. Each display array must therefore stay aligned with its value array.
            ArrayAdapter modeAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item, General.themeDisplays);
            modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            darkModeSpinner.setAdapter(modeAdapter);

            ArrayAdapter languageAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item,
                    (String[]) General.languageNames.toArray(new String[0]));
            languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languageSpinner.setAdapter(languageAdapter);

            ArrayAdapter calendarAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item, General.calendarTypeDisplays);
            calendarAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            calendarSpinner.setAdapter(calendarAdapter);

            ArrayAdapter hemisphereAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item, General.toArrayList(General.hemisphereDisplays));
            hemisphereAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            hemisphereSpinner.setAdapter(hemisphereAdapter);

            ArrayAdapter weekdayAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item, General.getWeekdayNames());
            weekdayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            weekdaySpinner.setAdapter(weekdayAdapter);

            ArrayAdapter showMoreAdapter = new ArrayAdapter<>(category, android.R.layout.simple_spinner_item, General.toArrayList(General.showMoreDisplays));
            showMoreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            showMoreSpinner.setAdapter(showMoreAdapter);

            int darkModeVisibility;
            // Dark mode can follow the system setting only from API 29, so the row is hidden on
            // earlier versions.
            if (sdk >= 29) {
                darkModeSpinner.setVisibility(View.VISIBLE);
                darkModeVisibility = View.VISIBLE;
            } else {
                darkModeSpinner.setVisibility(View.GONE);
                darkModeVisibility = View.GONE;
            }
            darkModeLabel.setVisibility(darkModeVisibility);

            // Each spinner gets its own touch listener instance bound to it.
            darkModeSpinner.setOnTouchListener(new SpinnerTouchListener(darkModeSpinner));
            calendarSpinner.setOnTouchListener(new SpinnerWidthTouchListener(calendarSpinner));
            hemisphereSpinner.setOnTouchListener(new SpinnerWidthTouchAdapter(hemisphereSpinner));
            weekdaySpinner.setOnTouchListener(new SpinnerTouchListener2(weekdaySpinner));
            showMoreSpinner.setOnTouchListener(new ShowMoreSpinnerTouchListener(showMoreSpinner));

            // The first weekday is stored as a string; a value that does not parse keeps
            // General.firstDayOfWeek. Weekday numbers 1 to 7 map to spinner indexes 0 to 6, so a
            // stored "2" selects index 1.
            String selectedWeekday = General.preferences.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));
            int startDow = General.firstDayOfWeek;
            try {
                startDow = Integer.parseInt(selectedWeekday);
            } catch (NumberFormatException e) {
            }
            weekdaySpinner.setSelectedIndex(startDow - 1);

            // Case-insensitive lookup of the saved hemisphere in General.hemisphereValues. An
            // empty string, or a value with no match, leaves index 0. If the values were NORTH and
            // SOUTH, a stored "south" would select index 1.
            String bigPlace = General.preferences.getString("SETTINGS_HEMISPHERE", General.defaultHemisphere);
            int bigPlaceIndex = 0;
            if (bigPlace.length() > 0) {
                for (int b1 = 0; b1 < General.hemisphereValues.length; b1++) {
                    if (bigPlace.compareToIgnoreCase(General.hemisphereValues[b1]) == 0) {
                        bigPlaceIndex = b1;
                        break;
                    }
                }
            }
            hemisphereSpinner.setSelectedIndex(bigPlaceIndex);

            // Same lookup for the theme mode, defaulting to General.themeKey when nothing is
            // saved.
            String lastMode = General.preferences.getString("SETTINGS_DARK_MODE_STATE", General.themeKey);
            int selectedMode = 0;
            if (lastMode.length() > 0) {
                for (int b1 = 0; b1 < General.themeValues.length; b1++) {
                    if (lastMode.compareToIgnoreCase(General.themeValues[b1]) == 0) {
                        selectedMode = b1;
                        break;
                    }
                }
            }
            darkModeSpinner.setSelectedIndex(selectedMode);
            // The language selection comes from the current language tag, not from a stored
            // preference.
            languageSpinner.setSelectedIndex(General.indexOfLanguage(General.getLanguageTag()));

            // Same lookup for the calendar type, read through General.getCalendarType.
            String currentType = General.getCalendarType();
            int selectedCalendar = 0;
            if (currentType.length() > 0) {
                for (int b1 = 0; b1 < General.calendarTypeValues.length; b1++) {
                    if (currentType.compareToIgnoreCase(General.calendarTypeValues[b1]) == 0) {
                        selectedCalendar = b1;
                        break;
                    }
                }
            }
            calendarSpinner.setSelectedIndex(selectedCalendar);

            // Same lookup for the extra information shown on the calendar, defaulting to
            // General.showMoreKey.
            String lastAdditionalInfo = General.preferences.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreKey);
            int adtionalIndex = 0;
            if (lastAdditionalInfo.length() > 0) {
                for (int b1 = 0; b1 < General.showMoreValues.length; b1++) {
                    if (lastAdditionalInfo.compareToIgnoreCase(General.showMoreValues[b1]) == 0) {
                        adtionalIndex = b1;
                        break;
                    }
                }
            }
            showMoreSpinner.setSelectedIndex(adtionalIndex);

            // Each check box falls back to General's default when its preference is missing.
            chkClearBadgeAfterRead.setChecked(General.preferences.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", General.clearBadgeAfterRead));
            chkShowNotification.setChecked(General.preferences.getBoolean("SETTINGS_SHOW_NOTIFICATION", General.showNotification));
            // The hemisphere spinner shows only while moon phases are enabled. The listener
            // attached below receives both the check box and the spinner.
            boolean bigbangValue = General.preferences.getBoolean("SETTINGS_SHOW_MOON_PHASE", General.showMoonPhase);
            chkShowMoonPhase.setChecked(bigbangValue);
            if (bigbangValue) {
                hemisphereSpinner.setVisibility(View.VISIBLE);
            } else {
                hemisphereSpinner.setVisibility(View.GONE);
            }
            chkShowWeekOfYear.setChecked(General.preferences.getBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", General.showWeekOfYear));
            chkShowZodiac.setChecked(General.preferences.getBoolean("SETTINGS_SHOW_ZODIAC", General.showZodiac));

            // The time-zone row shows only while the time zone is locked. The lock check box
            // listener receives that row as well.
            boolean lockTimeZone = General.preferences.getBoolean("SETTINGS_LOCK_TIME_ZONE", false);
            chkLockTimeZone.setChecked(lockTimeZone);
            category.timeZoneId = General.preferences.getString("SETTINGS_TIME_ZONE", General.defaultTimeZoneKey).trim();
            if (lockTimeZone) {
                tvTimeZone.setVisibility(View.VISIBLE);
            } else {
                tvTimeZone.setVisibility(View.GONE);
            }
            // An empty saved id means no zone was chosen, so the label uses the device default.
            if (category.timeZoneId.length() == 0) {
                category.timeZoneId = TimeZone.getDefault().getID();
            }
            // The label reads "(offset) name", for example "(GMT+01:00) Central European Time". It
            // stays blank when the id has no matching item.
            LocaleInfo newTimeZone = General.findTimeZoneItem(category.timeZoneId);
            String timeZoneName = "";
            if (newTimeZone != null) {
                timeZoneName = String.format("(%s) %s", newTimeZone.getGmtOffset(), newTimeZone.getDisplayName());
            }
            tvTimeZone.setText(timeZoneName);

            chkShowMoonPhase.setOnClickListener(new CheckSpinnerListener(chkShowMoonPhase, hemisphereSpinner));

            chkLockTimeZone.setOnClickListener(new ViewToggleListener(category, chkLockTimeZone, tvTimeZone, 1));
            // MainCategoryClickListener is also built in showMainMenu with 0 for the share button
            // slot. The trailing int selects which of the two uses applies.
            tvTimeZone.setOnClickListener(new MainCategoryClickListener(category, tvTimeZone, 1));

            category.weekStartView.setOnClickListener(new ExportClickListener(category));
            category.hemisphereView.setOnClickListener(new ImportOptionClickListener(category, 1));
            category.darkModeView.setOnClickListener(new OptionClickListener(category, 1));
            category.adsSwitchView.setOnClickListener(new AdConsentClickListener(category));
            // The OK listener receives every spinner, check box and the dialog. A new input must
            // be added both here and in that listener.
            okButton.setOnClickListener(new SaveSettingsClickListener(category, weekdaySpinner, showMoreSpinner, hemisphereSpinner, darkModeSpinner, languageSpinner, calendarSpinner, chkLockTimeZone, chkClearBadgeAfterRead, chkShowNotification, chkShowMoonPhase, chkShowWeekOfYear, chkShowZodiac, dialog));
            // ColorButtonClickListener is reused in showMainMenu with 0 for the add-event button
            // slot. Here, 1 selects its settings-dialog use.
            cancelButton.setOnClickListener(new ColorButtonClickListener(category, dialog, 1));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the reusable search dialog with the time-zone list and shows it. Skipping while the
     * dialog is already showing stops a second tap from rebuilding an open dialog. The query
     * listener filters the list. An item click goes to FontPickItemClickListener together with the
     * label view the search was opened from.
     */
    static void showSearchDialog(MainCategory category, TextView timeZoneView) {
        if (!category.searchDialog.isShowing()) {
            category.getResources().getDisplayMetrics();
            category.searchDialog.setContentView(2131492937);

            // The same list object as General.timeZoneItems, not a copy. The adapter starts with
            // an empty query.
            ArrayList zoneList = General.timeZoneItems;

            SearchView searchView = (SearchView) category.searchDialog.findViewById(2131296796);
            ListView listView = (ListView) category.searchDialog.findViewById(2131296626);
            View cancelButton = (Button) category.searchDialog.findViewById(2131296374);
            listView.setAdapter(new ZoneListAdapter(category, zoneList, ""));
            listView.invalidate();
            searchView.setOnQueryTextListener(new ZoneSearchQueryListener(category, zoneList, listView));
            listView.setOnItemClickListener(new FontPickItemClickListener(category, listView, timeZoneView));
            cancelButton.setOnClickListener(new DismissCategoryDialogClickListener(category));
            category.searchDialog.show();
        }
    }

    /**
     * Rebuilds categories from saved preferences, then shows the full-screen filter dialog with
     * one row per filter key. The adapter and list view are kept in fields so onColorSelected can
     * refresh a row after its color changes. Failures are printed and the dialog is not shown.
     */
    static void showCategoryDialog(MainCategory category) {
        try {
            category.loadCategoryList();
            Dialog dialog = new Dialog(category, android.R.style.Theme_DeviceDefault_NoActionBar);
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColor(General.statusBarBackColor));
            }
            dialog.setContentView(2131492941);

            category.categoryList = (ListView) dialog.findViewById(2131296614);
            View okButton = (Button) dialog.findViewById(2131296388);
            View cancelButton = (Button) dialog.findViewById(2131296370);
            View settingsButton = (Button) dialog.findViewById(2131296392);

            // The chained assignment gives the same adapter to the field and to the list.
            CategoryAdapter adapter = category.categoryAdapter = new CategoryAdapter(category, category.categories);
            category.categoryList.setAdapter(adapter);
            okButton.setOnClickListener(new CategoryFilterClickListener(category, dialog, 1));
            cancelButton.setOnClickListener(new ActionClickListener2(category, dialog, 1));
            // MultiActionClickListener takes an action code (2 here) as its first argument, unlike
            // the other listeners built here, which take the activity first.
            settingsButton.setOnClickListener(new MultiActionClickListener(2, category));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static variant of loadCategoryList with two differences. The selected flags come from
     * General.getDefaultFilterKeys rather than the saved SETTINGS_FILTER_EVENT, and colors come
     * straight from General.categoryColors. For defaults "A, B" the split gives "A" and " B"; both
     * are trimmed before the case-insensitive match, so filter keys "a" and "b" end up selected.
     */
    static void loadCategories(MainCategory category) {
        General.initCalendarData(category);

        category.categories.clear();
        String[] selectedArr = General.getDefaultFilterKeys().split(",");
        for (int b1 = 0; b1 < General.filterDisplays.length; b1++) {
            SettingsEntry item = new SettingsEntry();
            item.title = General.filterKeys[b1].trim();
            item.subtitle = General.filterDisplays[b1].trim();
            String categoryKey = item.title;
            HashMap colors = General.categoryColors;
            // Empty string when the color map is null or empty. Otherwise HashMap.get is used,
            // which gives null for a key with no color.
            item.key = colors != null && !colors.isEmpty() ? (String) General.categoryColors.get(categoryKey) : "";
            item.selected = false;
            for (int b2 = 0; b2 < selectedArr.length; b2++) {
                if (item.title.equalsIgnoreCase(selectedArr[b2].trim())) {
                    item.selected = true;
                    break;
                }
            }
            category.categories.add(item);
        }
    }

    /**
     * Writes the settings to a text file and hands it to the user. The file name is the fourth
     * dot-separated part of General.packageId, an underscore, today's yyyyMMdd date in
     * General.timeZone and .txt, so package id a.b.c.d gives d_yyyyMMdd.txt. On API 29 and later a
     * create-document picker opens and request 4 copies the file into the chosen document; earlier
     * versions send the file URI through a share chooser. Without permission it returns and waits
     * for the grant.
     */
    final void exportEvents() {
        try {
            if (checkStoragePermission()) {
                Date today = Calendar.getInstance(General.timeZone).getTime();
                DateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                sdf1.setTimeZone(General.timeZone);
                String dateText = sdf1.format(today);
                // A package id with fewer than four parts throws here, outside the inner handler.
                // Only the outer handler's stack trace follows, and no toast is shown.
                String fileName = General.packageId.split("\\.")[3].trim() + "_" + dateText + ".txt";
                try {
                    // An empty path from exportPreferences means no file was written, which gets
                    // the error toast.
                    exportFilePath = General.exportPreferences(this, fileName);
                    if (exportFilePath.length() > 0) {
                        Uri fileUri = Uri.fromFile(new File(exportFilePath));
                        // The file URI only sets the picker's starting location. The bytes are
                        // copied later, in onActivityResult, from exportFilePath.
                        if (Build.VERSION.SDK_INT >= 29) {
                            Intent saveIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            saveIntent.setType("text/plain");
                            saveIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            saveIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, fileUri);
                            saveIntent.putExtra(Intent.EXTRA_TITLE, fileName);
                            startActivityForResult(saveIntent, 4);
                        } else {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.export_events)));
                        }
                    } else {
                        TastyToast.makeText(this, getString(R.string.export_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TastyToast.makeText(this, getString(R.string.export_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    /**
     * Shows the today-animation dialog. The badge shows effect + 1 on the today background color,
     * the edit box shows the repeat count, and a grid offers presets. When the repeat count is
     * above 0, the badge plays the animation at once as a preview. The text watcher, grid, OK and
     * dismiss listeners all receive the edit box, badge and activity.
     */
    static void showDayPicker(MainCategory category) {
        Dialog dialog = new Dialog(category, R.style.AlertDialogTheme);
        LayoutInflater inflater = (LayoutInflater) category.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setContentView(inflater.inflate(2131492896, null, false));

        TextView tvBadge = (TextView) dialog.findViewById(2131296985);
        EditText edtCount = (EditText) dialog.findViewById(2131296504);
        GridView presetList = (GridView) dialog.findViewById(2131296533);
        View okButton = (Button) dialog.findViewById(2131296388);
        View cancelButton = (Button) dialog.findViewById(2131296370);
        edtCount.setText(String.valueOf(category.todayAnimRepeat));
        int effect = category.todayAnimEffect;
        String language = General.spareText;
        tvBadge.setText(String.valueOf(effect + 1));
        int fillColor = General.parseColor(category.todayBackColor);
        // A parsed value of 0 is treated as no color, so the badge keeps its layout background.
        if (fillColor != 0) {
            General.setCircleBackground(tvBadge, fillColor, -1);
        }
        // Clearing the transformation method shows the count as plain text, without any masking
        // the layout might apply.
        edtCount.setTransformationMethod(null);

        presetList.setAdapter(new DayNumberAdapter(category));
        int repeat = category.todayAnimRepeat;
        if (repeat > 0) {
            General.playAnimation(tvBadge, category.todayAnimEffect, repeat);
        }
        edtCount.addTextChangedListener(new ColorTextWatcher(edtCount, tvBadge, category));
        presetList.setOnItemClickListener(new ItemClickUpdater(edtCount, tvBadge, category));
        okButton.setOnClickListener(new DialogOkClickListener(category, edtCount, tvBadge, dialog));
        cancelButton.setOnClickListener(new MainCategoryClickListener2(category, dialog, 1));
        dialog.setOnDismissListener(new DialogDismissListener(edtCount, tvBadge, category));
        dialog.show();
    }

    /**
     * Opens a file picker for a settings file. API 29 and later use an open-document picker
     * limited to plain text (request 5); earlier versions use a get-content picker for any type
     * (request 3). Both results go to importPreferences in onActivityResult, but only request 3
     * migrates preferences and restarts the activity. Any failure shows an error toast.
     */
    final void importEvents() {
        try {
            if (checkStoragePermission()) {
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    Intent libraryPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    libraryPickerIntent.setType("text/plain");
                    libraryPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    libraryPickerIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, "");
                    startActivityForResult(libraryPickerIntent, 5);
                } else {
                    Intent libraryPickerIntent2 = new Intent(Intent.ACTION_GET_CONTENT);
                    libraryPickerIntent2.setType("*/*");
                    startActivityForResult(libraryPickerIntent2, 3);
                }
            }
        } catch (Exception ae) {
            String message = getString(R.string.import_events);
            String language = General.spareText;
            TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
        }
    }

    /**
     * Moves two special extra-info values into their own flags. When
     * SETTINGS_SHOW_MORE_ON_CALENDAR holds WEEK_OF_YEAR or ZODIAC_SIGN in any case, it is reset to
     * General.showMoreKey, and exactly one of SETTINGS_SHOW_WEEK_OF_YEAR and SETTINGS_SHOW_ZODIAC
     * is set true. For "zodiac_sign" that gives zodiac true and week of year false. Any other
     * value is left alone, and errors are ignored.
     */
    private static void migrateCalendarPrefs() {
        try {
            String lastAdditionalInfo = General.preferences.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreKey);
            if (lastAdditionalInfo.length() > 0) {
                if (lastAdditionalInfo.compareToIgnoreCase("WEEK_OF_YEAR") == 0 || lastAdditionalInfo.compareToIgnoreCase("ZODIAC_SIGN") == 0) {
                    SharedPreferences.Editor editor = General.preferences.edit();
                    editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreKey);
                    if (lastAdditionalInfo.compareToIgnoreCase("WEEK_OF_YEAR") == 0) {
                        editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", true);
                        editor.putBoolean("SETTINGS_SHOW_ZODIAC", false);
                    } else {
                        editor.putBoolean("SETTINGS_SHOW_ZODIAC", true);
                        editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", false);
                    }
                    // commit writes synchronously, so callers that read these flags next already
                    // see the new values.
                    editor.commit();
                }
            }
        } catch (Exception ae) {
            // Ignore
        }
    }

    /**
     * Shows the theme editor: a tabbed full-screen dialog previewing the main page and calendar in
     * the current theme colors. The color fields are reloaded from General, each preview view is
     * painted from them, and each view gets a listener that starts a color edit for its slot,
     * answered in onColorSelected. Reset receives every preview view, OK receives the past-date
     * check box, and cancel only closes the dialog. Failures are printed and nothing is shown.
     */
    final void showMainMenu() {
        try {
            // Refreshes General's theme colors first, so the fields copied below reflect the
            // current theme.
            General.applyThemeColors(this);
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 21) {
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(General.parseColor(General.statusBarBackColor));
            }
            dialog.setContentView(2131493043);

            HomeCalendarPagerAdapter pagerAdapter = new HomeCalendarPagerAdapter(this);
            ViewPager pager = (ViewPager) dialog.findViewById(2131297015);
            pager.setAdapter(pagerAdapter);
            TabLayout tabLayout = (TabLayout) dialog.findViewById(2131296871);
            tabLayout.setupWithViewPager(pager);
            tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_title_textcolor_normal),
                    ContextCompat.getColor(this, R.color.tab_title_textcolor_selected));

            // Copies General's colors into the working fields. onColorSelected changes only these
            // fields, not General.
            statusBarColor = General.statusBarBackColor;
            mainBackgroundColor = General.mainPageBackColor;
            headerTextColor = General.swipeHeaderTextColor;
            contentTextColor = General.swipeContentTextColor;
            mainLineColor = General.mainPageLineColor;
            calButtonColor = General.calButtonBackColor;
            menuButtonColor = General.menuButtonBackColor;
            filterButtonColor = General.filterButtonBackColor;
            settingButtonColor = General.settingsButtonBackColor;
            themeButtonColor = General.themeButtonBackColor;
            shareButtonColor = General.shareButtonBackColor;
            rateButtonColor = General.rateButtonBackColor;
            fbButtonColor = General.fbButtonBackColor;
            addEventButtonColor = General.addEventButtonColor;
            searchTextColor = General.searchButtonTextColor;
            shareTextColor = General.shareButtonTextColor;
            drawerHandleColor = General.drawerHandleTextColor;
            calStatusBarColor = General.calendarStatusBarColor;
            monthTitleTextColor = General.monthTitleTextColor;
            monthTitleBackColor = General.calendarTitleBackColor;
            todayTextColor = General.todayTextColor;
            otherMonthBackColor = General.otherMonthCellColor;
            pastDateBackColor = General.pastDateBackColor;
            todayBackColor = General.todayBackColor;
            moonFillColor = General.moonFillColor;
            moonStrokeColor = General.moonBorderColor;
            dowTitleTextColor = General.strDayLabel;
            dowTitleBackColor = General.dowTitleBackColor;
            calLineColor = General.calendarLineColor;

            View rlContent = (RelativeLayout) dialog.findViewById(2131296759);
            LinearLayout llMainBackground = (LinearLayout) dialog.findViewById(2131296608);
            LinearLayout llDowTitleBackColor = (LinearLayout) dialog.findViewById(2131296598);
            LinearLayout llDowTitleTextColor = (LinearLayout) dialog.findViewById(2131296599);
            RelativeLayout relMonthYearTitle = (RelativeLayout) dialog.findViewById(2131296767);
            LinearLayout llCellOtherMonthBackColor = (LinearLayout) dialog.findViewById(2131296597);
            RelativeLayout relMainStatusBarBackColor = (RelativeLayout) dialog.findViewById(2131296766);
            RelativeLayout relCalStatusBarBackColor = (RelativeLayout) dialog.findViewById(2131296754);

            // Status bar colors cannot be applied below API 21, so their rows are hidden there.
            if (sdk < 21) {
                relMainStatusBarBackColor.setVisibility(View.GONE);
                relCalStatusBarBackColor.setVisibility(View.GONE);
            } else {
                relMainStatusBarBackColor.setVisibility(View.VISIBLE);
                relCalStatusBarBackColor.setVisibility(View.VISIBLE);
            }

            ExpButton btnMainCalendar = (ExpButton) dialog.findViewById(2131296380);
            ExpButton btnMainMenu = (ExpButton) dialog.findViewById(2131296383);
            ExpButton btnMainSetting = (ExpButton) dialog.findViewById(2131296385);
            ExpButton btnMainFilter = (ExpButton) dialog.findViewById(2131296382);
            ExpButton btnMainTheme = (ExpButton) dialog.findViewById(2131296387);
            ExpButton btnMainShare = (ExpButton) dialog.findViewById(2131296386);
            ExpButton btnMainRate = (ExpButton) dialog.findViewById(2131296384);
            ExpButton btnMainFb = (ExpButton) dialog.findViewById(2131296381);
            ExpButton addCalendarEventButton = (ExpButton) dialog.findViewById(2131296368);

            ImageView ivSearch = (ImageView) dialog.findViewById(2131296576);
            ImageView ivShare = (ImageView) dialog.findViewById(2131296577);
            ImageView ivDrawerHandle = (ImageView) dialog.findViewById(2131296568);
            // The filter button preview shows only when the filter button is enabled, matching the
            // menu built in onCreate.
            if (General.showFilterButton) {
                btnMainFilter.setVisibility(View.VISIBLE);
            } else {
                btnMainFilter.setVisibility(View.GONE);
            }

            TextView tvHeader = (TextView) dialog.findViewById(2131296971);
            TextView tvContent = (TextView) dialog.findViewById(2131296949);
            TextView tvMonthYearTitle = (TextView) dialog.findViewById(2131296977);
            TextView tvToday = (TextView) dialog.findViewById(2131296994);
            todayIcon = (ImageView) dialog.findViewById(2131296578);
            View calendarHeaderView = (FrameLayout) dialog.findViewById(2131296521);

            dowTitle1 = (TextView) dialog.findViewById(2131296959);
            dowTitle2 = (TextView) dialog.findViewById(2131296960);
            dowTitle3 = (TextView) dialog.findViewById(2131296961);
            dowTitle4 = (TextView) dialog.findViewById(2131296962);
            dowTitle5 = (TextView) dialog.findViewById(2131296963);
            dowTitle6 = (TextView) dialog.findViewById(2131296964);
            dowTitle7 = (TextView) dialog.findViewById(2131296965);

            dayColorView1 = (TextView) dialog.findViewById(2131296952);
            dayColorView2 = (TextView) dialog.findViewById(2131296953);
            dayColorView3 = (TextView) dialog.findViewById(2131296954);
            dayColorView4 = (TextView) dialog.findViewById(2131296955);
            dayColorView5 = (TextView) dialog.findViewById(2131296956);
            dayColorView6 = (TextView) dialog.findViewById(2131296957);
            dayColorView7 = (TextView) dialog.findViewById(2131296958);

            CheckBox chkPastDate = (CheckBox) dialog.findViewById(2131296415);
            ImageView ivPastDateBackColor = (ImageView) dialog.findViewById(2131296572);
            animationEffectView = (TextView) dialog.findViewById(2131296997);
            ImageView ivCalLineColor = (ImageView) dialog.findViewById(2131296562);
            animationRepeatView = (TextView) dialog.findViewById(2131296995);
            ImageView ivMainLineColor = (ImageView) dialog.findViewById(2131296571);
            mainLineView = dialog.findViewById(2131297007);
            MoonDayView moonView = (MoonDayView) dialog.findViewById(2131296665);
            View okButton = (Button) dialog.findViewById(2131296388);
            View resetButton = (Button) dialog.findViewById(2131296392);
            View cancelButton = (Button) dialog.findViewById(2131296370);

            chkPastDate.setChecked(General.preferences.getBoolean("SETTINGS_GRAYED_PAST_DATE", General.grayedPastDate));

            String selectedWeekday = General.preferences.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));
            int startDow = General.firstDayOfWeek;
            try {
                startDow = Integer.parseInt(selectedWeekday);
            } catch (NumberFormatException e) {
            }
            // Both arrays start at the configured first weekday, so swatch column i and header
            // label i refer to the same day. The start day is parsed the same way as in
            // showSettingsDialog.
            int[] dayOrder = buildDayOrder(startDow);
            ArrayList names = buildDayNames(startDow);

            tvToday.setFocusable(false);
            todayIcon.setFocusable(false);
            // Stored in fields so the badge here and showDayPicker use the same values.
            todayAnimEffect = General.preferences.getInt("SETTINGS_TODAY_ANIMATION_EFFECT", General.todayStartEffect);
            todayAnimRepeat = General.preferences.getInt("SETTINGS_TODAY_ANIMATION_REPEAT_COUNT", General.todayStartRepeat);
            // Shown 1-based, so effect 0 is displayed as "1".
            animationEffectView.setText(String.valueOf(todayAnimEffect + 1));
            animationRepeatView.setText(String.valueOf(todayAnimRepeat));
            if (todayAnimRepeat > 0) {
                General.playAnimation(animationEffectView, todayAnimEffect, todayAnimRepeat);
            }

            // The selector needs at least one item. refreshEvents always adds a placeholder when
            // there are no events, so this throws only if refreshEvents has not run.
            if (calendarSelector.adapter.getCount() == 0) {
                throw new UnsupportedOperationException("The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
            }
            tvHeader.setText(calendarSelector.adapter.getCurrentItem().getFirst());

            if (calendarSelector.adapter.getCount() == 0) {
                throw new UnsupportedOperationException("The SwipeSelector doesn't have any items! Use the setItems() method for setting the items before calling getSelectedItem().");
            }
            tvContent.setText(calendarSelector.adapter.getCurrentItem().getSecond());

            // Each swatch's tag holds its weekday number. With Monday first (2), swatch 1 gets tag
            // 2 and reads General.weekdayBackColors[1], and swatch 7 gets tag 1 and reads index 0.
            dayColorView1.setTag(Integer.valueOf(dayOrder[0]));
            dayColorView2.setTag(Integer.valueOf(dayOrder[1]));
            dayColorView3.setTag(Integer.valueOf(dayOrder[2]));
            dayColorView4.setTag(Integer.valueOf(dayOrder[3]));
            dayColorView5.setTag(Integer.valueOf(dayOrder[4]));
            dayColorView6.setTag(Integer.valueOf(dayOrder[5]));
            dayColorView7.setTag(Integer.valueOf(dayOrder[6]));

            String colorId1 = General.weekdayBackColors[((Integer) dayColorView1.getTag()).intValue() - 1];
            String colorId2 = General.weekdayBackColors[((Integer) dayColorView2.getTag()).intValue() - 1];
            String colorId3 = General.weekdayBackColors[((Integer) dayColorView3.getTag()).intValue() - 1];
            String colorId4 = General.weekdayBackColors[((Integer) dayColorView4.getTag()).intValue() - 1];
            String colorId5 = General.weekdayBackColors[((Integer) dayColorView5.getTag()).intValue() - 1];
            String colorId6 = General.weekdayBackColors[((Integer) dayColorView6.getTag()).intValue() - 1];
            String colorId7 = General.weekdayBackColors[((Integer) dayColorView7.getTag()).intValue() - 1];

            int colorValue1 = General.parseColor(colorId1);
            int colorValue2 = General.parseColor(colorId2);
            int colorValue3 = General.parseColor(colorId3);
            int colorValue4 = General.parseColor(colorId4);
            int colorValue5 = General.parseColor(colorId5);
            int colorValue6 = General.parseColor(colorId6);
            int colorValue7 = General.parseColor(colorId7);

            applyDayBackground(dayColorView1, colorValue1);
            applyDayBackground(dayColorView2, colorValue2);
            applyDayBackground(dayColorView3, colorValue3);
            applyDayBackground(dayColorView4, colorValue4);
            applyDayBackground(dayColorView5, colorValue5);
            applyDayBackground(dayColorView6, colorValue6);
            applyDayBackground(dayColorView7, colorValue7);

            dowTitle1.setText((CharSequence) names.get(0));
            dowTitle2.setText((CharSequence) names.get(1));
            dowTitle3.setText((CharSequence) names.get(2));
            dowTitle4.setText((CharSequence) names.get(3));
            dowTitle5.setText((CharSequence) names.get(4));
            dowTitle6.setText((CharSequence) names.get(5));
            dowTitle7.setText((CharSequence) names.get(6));

            // onColorSelected uses the same icon ids and margins again when it recolors a button.
            // The first three buttons use margin 11, the rest 0.
            setButtonColor(btnMainCalendar, 2131230862, calButtonColor, 11);
            setButtonColor(btnMainMenu, 2131230957, menuButtonColor, 11);
            setButtonColor(addCalendarEventButton, 2131231022, addEventButtonColor, 11);
            setButtonColor(btnMainSetting, 2131231031, settingButtonColor, 0);
            setButtonColor(btnMainFilter, 2131230912, filterButtonColor, 0);
            setButtonColor(btnMainTheme, 2131231053, themeButtonColor, 0);
            setButtonColor(btnMainShare, 2131231034, shareButtonColor, 0);
            setButtonColor(btnMainRate, 2131230932, rateButtonColor, 0);
            setButtonColor(btnMainFb, 2131230911, fbButtonColor, 0);

            ivSearch.setColorFilter(General.parseColor(searchTextColor));
            ivShare.setColorFilter(General.parseColor(shareTextColor));
            ivDrawerHandle.setColorFilter(General.parseColor(drawerHandleColor));
            General.setRoundBackground(ivMainLineColor, General.parseColor(mainLineColor));
            mainLineView.setBackgroundColor(General.parseColor(mainLineColor));

            relMainStatusBarBackColor.setBackgroundColor(General.parseColor(statusBarColor));
            llMainBackground.setBackgroundColor(General.parseColor(mainBackgroundColor));
            tvHeader.setTextColor(General.parseColor(headerTextColor));
            tvContent.setTextColor(General.parseColor(contentTextColor));

            relCalStatusBarBackColor.setBackgroundColor(General.parseColor(calStatusBarColor));
            relMonthYearTitle.setBackgroundColor(General.parseColor(monthTitleBackColor));
            tvMonthYearTitle.setTextColor(General.parseColor(monthTitleTextColor));
            tvToday.setTextColor(General.parseColor(todayTextColor));
            todayIcon.setColorFilter(General.parseColor(todayTextColor));
            General.setRoundBackground(ivCalLineColor, General.parseColor(calLineColor));
            // The month title shows today's month and year in General.timeZone, formatted for the
            // app locale and uppercased.
            Calendar todayCalendar = Calendar.getInstance(General.timeZone);
            DateFormat monthFormat = General.getMonthYearFormat(General.getAppLocale());
            monthFormat.setTimeZone(General.timeZone);
            tvMonthYearTitle.setText(General.formatDate(todayCalendar.getTime(), monthFormat).toUpperCase());

            llDowTitleBackColor.setBackgroundColor(General.parseColor(dowTitleBackColor));
            llCellOtherMonthBackColor.setBackgroundColor(General.parseColor(otherMonthBackColor));

            // A round swatch is drawn only for a non-zero parsed color. A 0 leaves the layout's
            // background.
            int pastColor = General.parseColor(pastDateBackColor);
            if (pastColor != 0) {
                General.setRoundBackground(ivPastDateBackColor, pastColor);
            }
            int todayColor = General.parseColor(todayBackColor);
            if (todayColor != 0) {
                General.setCircleBackground(animationEffectView, todayColor, -1);
            }

            int calendarLineColor = General.parseColor(calLineColor);
            if (calendarLineColor != 0) {
                General.setRoundBackground(ivCalLineColor, calendarLineColor);
            }

            int mainCalendarLineColor = General.parseColor(mainLineColor);
            if (mainCalendarLineColor != 0) {
                General.setRoundBackground(ivMainLineColor, mainCalendarLineColor);
                mainLineView.setBackgroundColor(mainCalendarLineColor);
            }

            // Falls back to the resource default when the theme has no moon fill color.
            int moonFillColorValue = General.parseColor(moonFillColor);
            if (moonFillColorValue == 0) {
                moonFillColorValue = General.parseColor(pendingDefaultColor);
            }
            // The moon preview uses one color for both fill and stroke, with the same fixed
            // arguments as the mdvMoonFillColor branch in onColorSelected, so a recolor redraws
            // the same shape. Errors are only printed.
            try {
                moonView.setFillColor(moonFillColorValue);
                moonView.setStrokeColor(moonFillColorValue);
                moonView.configure(3.2221, -1, moonHemisphere);
            } catch (Exception e) {
                e.printStackTrace();
            }

            dowTitle1.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle2.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle3.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle4.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle5.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle6.setTextColor(General.parseColor(dowTitleTextColor));
            dowTitle7.setTextColor(General.parseColor(dowTitleTextColor));

            rlContent.setVisibility(View.VISIBLE);
            // Copies General's weekday colors into the working array that the swatch redraws read.
            // The copy length is General's array length, so that array must not hold more than
            // seven entries.
            System.arraycopy(General.weekdayBackColors, 0, dayColors, 0, General.weekdayBackColors.length);

            // Each preview view gets its own listener. Several listener classes take an extra int
            // that separates these uses from their uses in the settings and category dialogs.
            btnMainCalendar.setOnClickListener(new ClipboardOrColorClickListener(this, 1, btnMainCalendar));
            btnMainMenu.setOnClickListener(new MenuBackColorClickListener(this, btnMainMenu));
            btnMainFilter.setOnClickListener(new ButtonFillColorListener(this, btnMainFilter));
            btnMainSetting.setOnClickListener(new SettingBackColorListener(this, btnMainSetting));
            btnMainTheme.setOnClickListener(new ThemeBackColorClickListener(this, btnMainTheme));
            btnMainShare.setOnClickListener(new MainCategoryClickListener(this, btnMainShare, 0));
            btnMainRate.setOnClickListener(new RateColorClickListener(this, btnMainRate));
            btnMainFb.setOnClickListener(new FbColorClickListener(this, btnMainFb));

            ivSearch.setOnClickListener(new SearchColorClickListener(this, ivSearch));
            ivShare.setOnClickListener(new ColorFillClickListener(this, ivShare));
            ivDrawerHandle.setOnClickListener(new DrawerHandleColorClickListener(this, ivDrawerHandle));

            addCalendarEventButton.setOnClickListener(new ColorButtonClickListener(this, addCalendarEventButton, 0));
            relMainStatusBarBackColor.setOnClickListener(new StatusBarColorClickListener(this, relMainStatusBarBackColor));
            llMainBackground.setOnClickListener(new MainBackgroundClickListener(this, llMainBackground));
            tvHeader.setOnClickListener(new HeaderClickListener(this, tvHeader));
            tvContent.setOnClickListener(new MainCategoryClickListener2(this, tvContent, 0));

            relCalStatusBarBackColor.setOnClickListener(new CalStatusBarColorClickListener(this, relCalStatusBarBackColor));
            relMonthYearTitle.setOnClickListener(new CategoryFilterClickListener(this, relMonthYearTitle, 0));
            tvMonthYearTitle.setOnClickListener(new ActionClickListener2(this, tvMonthYearTitle, 0));
            calendarHeaderView.setOnClickListener(new ConfirmClickListener(this, tvToday, 0));

            llCellOtherMonthBackColor.setOnClickListener(new CellColorClickListener(this, llCellOtherMonthBackColor));
            ivPastDateBackColor.setOnClickListener(new ConfigClickListener(this, 0, ivPastDateBackColor));
            animationEffectView.setOnClickListener(new TodayColorClickListener(this));
            animationRepeatView.setOnClickListener(new MainCategoryActionClickListener(this));
            ivCalLineColor.setOnClickListener(new ViewLineColorClickListener(this, ivCalLineColor));
            ivMainLineColor.setOnClickListener(new MainLineColorClickListener(this, ivMainLineColor));
            moonView.setOnClickListener(new MoonFillColorListener(this, moonView));
            llDowTitleBackColor.setOnClickListener(new DowTitleColorListener(this, llDowTitleBackColor));
            llDowTitleTextColor.setOnClickListener(new TextColorClickListener(this, llDowTitleTextColor));

            dayColorView1.setOnClickListener(new Dow1ColorClickListener(this));
            dayColorView2.setOnClickListener(new Dow2ColorClickListener(this));
            dayColorView3.setOnClickListener(new Dow3ColorClickListener(this));
            dayColorView4.setOnClickListener(new Dow4ColorClickListener(this));
            dayColorView5.setOnClickListener(new CategoryActionClickListener(1, this));
            dayColorView6.setOnClickListener(new Dow6ClickListener(this));
            dayColorView7.setOnClickListener(new Dow7ClickListener(this));

            // Reset receives every preview view and the past-date box so it can repaint all of
            // them at once.
            resetButton.setOnClickListener(new ThemeDialogViews(this, relMainStatusBarBackColor, llMainBackground, tvHeader, tvContent, relCalStatusBarBackColor, relMonthYearTitle, tvMonthYearTitle, tvToday, llDowTitleBackColor, llCellOtherMonthBackColor, ivPastDateBackColor, ivCalLineColor, ivMainLineColor, moonView, ivSearch, ivShare, ivDrawerHandle, btnMainCalendar, btnMainMenu, addCalendarEventButton, btnMainSetting, btnMainFilter, btnMainTheme, btnMainShare, btnMainRate, btnMainFb, chkPastDate));
            okButton.setOnClickListener(new SaveThemeClickListener(this, chkPastDate));
            cancelButton.setOnClickListener(new DialogCloseClickListener(dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively clears backgrounds and image drawables, children first, so the views of a
     * destroyed screen stop holding drawables. Each step has its own empty catch, so one failing
     * view does not stop the rest. A null view returns at once.
     */
    private static void releaseViews(View view) {
        if (view == null) {
            return;
        }

        try {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    releaseViews(group.getChildAt(i));
                }
            }
        } catch (Exception ignored) {
        }

        try {
            view.setBackgroundDrawable(null);
        } catch (Exception ignored) {
        }

        try {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(null);
                imageView.setBackgroundDrawable(null);
            }
        } catch (Exception ignored) {
        }
    }

    // Fills the two swipe selectors with today's events and up to ten upcoming ones.
    final void refreshEvents() {
        Calendar utcToday = Calendar.getInstance(General.timeZone);
        Date today = utcToday.getTime();

        // The calendar uses General.timeZone, so today and tomorrow are calendar days in the app's
        // zone rather than the device's.
        utcToday.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = utcToday.getTime();

        // yyyyMMdd keys are fixed-width with the year first, so comparing them as integers orders
        // them the same as the dates.
        DateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf1.setTimeZone(General.timeZone);

        DateFormat formatter = General.getDateFormat(General.getAppLocale());

        DateFormat dayFormatter = new SimpleDateFormat("EEE", General.getAppLocale());
        dayFormatter.setTimeZone(General.timeZone);

        String refValueToday = sdf1.format(today);
        sdf1.format(tomorrow);

        Date now = Calendar.getInstance(General.timeZone).getTime();

        // The search window runs from now to 120 days ahead.
        Calendar cal = Calendar.getInstance(General.timeZone);
        cal.setTime(now);
        cal.add(Calendar.DATE, 120);

        // The saved filter string, defaulting to General.getDefaultFilterKeys, limits which
        // categories are fetched.
        ArrayList events = General.getEventsInRange(this, now, cal.getTime(),
                General.preferences.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilterKeys()), "SETB");

        // The break at the eleventh future event keeps the nearest ten only if this order puts
        // earlier dates first.
        Collections.sort(events, new TimeZoneNameComparator());
        ArrayList nextEvents = new ArrayList<>();
        ArrayList futureEvents = new ArrayList<>();
        if (events.size() > 0) {
            int nextEventsCount = 0;
            int futureEventsCount = 0;
            for (int b1 = 0; b1 < events.size(); b1++) {
                // The first eight characters of each item's name are its yyyyMMdd day key.
                String eventDateCompact = ((TimeZoneItem) events.get(b1)).getName().substring(0, 8);
                // a built-in holiday's text is its abbreviation, a user entry's its tzId
                String rawDescription = "S".equals(((TimeZoneItem) events.get(b1)).getRegion()) ? ((TimeZoneItem) events.get(b1)).getAbbreviation() : ((TimeZoneItem) events.get(b1)).getTzId();

                Date startDate;
                String eventDescription;
                int dateValue1;
                // An entry whose key does not parse as a date is skipped.
                try {
                    startDate = sdf1.parse(eventDateCompact);
                    // Line breaks become spaces and runs of whitespace collapse, so "Day\r\n  off"
                    // becomes "Day off" on one line.
                    eventDescription = rawDescription.replace('\n', ' ').replace('\r', ' ').replaceAll("\\s+", " ").trim();
                    dateValue1 = 0;
                } catch (ParseException ignore) {
                    continue;
                }

                int dateValue2;
                // If parsing fails, dateValue2 becomes 0. A failing event key leaves dateValue1 at
                // 0, so the event counts as today; a failing today key makes every parsed event
                // count as later.
                try {
                    dateValue1 = Integer.parseInt(eventDateCompact);
                    dateValue2 = Integer.parseInt(refValueToday);
                } catch (Exception ignored) {
                    dateValue2 = 0;
                }

                // Today's events are capped at ten, but the loop keeps going for future ones. Each
                // label is TODAY, the short weekday and the formatted date, all for today.
                if (dateValue1 == dateValue2) {
                    if (nextEventsCount < 10) {
                        String label = getString(R.string.today).toUpperCase(General.getAppLocale())
                                + " " + dayFormatter.format(today) + ", " + General.formatDate(today, formatter);
                        nextEvents.add(new StringPair(label, eventDescription));
                        nextEventsCount++;
                    }
                } else if (dateValue1 > dateValue2) {
                    if (futureEventsCount >= 10) {
                        break;
                    }
                    Calendar.getInstance(General.timeZone).setTime(startDate);
                    // A future label shows that event's own short weekday and date, without the
                    // TODAY prefix.
                    String label = dayFormatter.format(startDate) + ", " + General.formatDate(startDate, formatter);
                    futureEvents.add(new StringPair(label, eventDescription));
                    futureEventsCount++;
                }
            }
        }

        // Placeholders keep both selectors non-empty: today with General.noEventsText, and
        // tomorrow's date when nothing upcoming was found.
        if (nextEvents.size() == 0) {
            String label = getString(R.string.today).toUpperCase(General.getAppLocale()) + " "
                    + dayFormatter.format(today) + ", " + General.formatDate(today, formatter);
            nextEvents.add(new StringPair(label, General.noEventsText));
        }
        if (futureEvents.size() == 0) {
            Calendar.getInstance(General.timeZone).setTime(tomorrow);
            String label = dayFormatter.format(tomorrow) + ", " + General.formatDate(tomorrow, formatter);
            futureEvents.add(new StringPair(label, General.noEventsText));
        }

        // Sets the new items, calls resetPosition so the first item shows, then invalidates so
        // both selectors redraw.
        calendarSelector.adapter.setItems(nextEvents);
        eventSelector.adapter.setItems(futureEvents);
        calendarSelector.adapter.resetPosition();
        eventSelector.adapter.resetPosition();
        calendarSelector.invalidate();
        eventSelector.invalidate();
    }

    /**
     * Opens the library color picker with the given dialog id, starting color and title resource.
     * The result arrives in onColorSelected(int, int), which ignores the id and routes by
     * colorKeyName, so colorKeyName and pendingView must be set before calling this.
     */
    static void showColorPicker(MainCategory category, int dialogId, String color, int dialogType) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogId(dialogId);
        builder.setColor(General.parseColor(color));
        builder.setDialogTitle(dialogType);
        builder.create().show(category.getSupportFragmentManager(), "color-picker-dialog");
    }

    /**
     * Finishes the file flows started by importEvents and exportEvents. Request 3 is the
     * get-content import, 4 the export save and 5 the document import. Result code -1 is
     * Activity.RESULT_OK and 0 is RESULT_CANCELED; a cancelled export or document import shows a
     * neutral toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode != -1) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            try {
                // A false result from importPreferences means nothing usable was read.
                if (!General.importPreferences(this, uri)) {
                    TastyToast.makeText(this, getString(R.string.import_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                // Reruns part of onCreate's setup on the imported values. finish followed by
                // startActivity with the same intent then recreates the screen, so every view is
                // rebuilt from those values.
                migrateCalendarPrefs();
                General.updateBadgeCounters("");
                refreshEvents();
                General.refreshBadgeCount(this);
                General.refreshWidgets(this);
                finish();
                startActivity(getIntent());
                TastyToast.makeText(this, getString(R.string.import_events), TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
            } catch (Exception e) {
                String message = getString(R.string.import_events);
                String language = General.spareText;
                TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        } else if (requestCode == 4) {
            if (resultCode == -1) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // Copies the export file written earlier, byte for byte, into the document
                        // the user chose. A null stream from the resolver gets the error toast.
                        byte[] bytes = Files.readAllBytes(new File(exportFilePath).toPath());
                        OutputStream stream = getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            stream.write(bytes);
                            stream.flush();
                            stream.close();
                            String message = getString(R.string.export_events);
                            String language = General.spareText;
                            TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                            return;
                        }
                        String message = getString(R.string.export_events);
                        String language = General.spareText;
                        TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    } catch (Exception e) {
                        String message = getString(R.string.export_events);
                        String language = General.spareText;
                        TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }
            } else if (resultCode == 0) {
                String message = getString(R.string.export_events);
                String language = General.spareText;
                TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
            }
        } else if (requestCode == 5) {
            if (resultCode == -1) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                try {
                    // Unlike request 3, this path does not migrate preferences or restart the
                    // activity.
                    if (!General.importPreferences(this, uri)) {
                        TastyToast.makeText(this, getString(R.string.import_events), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        return;
                    }
                    TastyToast.makeText(this, getString(R.string.import_events), TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                } catch (Exception e) {
                    String message = getString(R.string.import_events);
                    String language = General.spareText;
                    TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            } else if (resultCode == 0) {
                String message = getString(R.string.import_events);
                String language = General.spareText;
                TastyToast.makeText(this, message, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
            }
        }
    }

    /**
     * Sets up the main screen. Theme, dark mode and language are applied before setContentView so
     * the layout inflates with them. General.initPreferences runs before migrateCalendarPrefs and
     * every later step that reads General.preferences. The views are found before refreshEvents
     * fills the selectors, and the search dialog exists before any listener can open it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        General.applyDarkModeState();
        // Without resources nothing can be drawn, so the process is killed.
        if (getResources() == null) {
            Process.killProcess(Process.myPid());
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        General.applyThemeColors(this);
        General.applyLanguage(this);

        if (this.getResources().getBoolean(R.bool.is_dark_mode)) {
            themePrefix = "DARK_";
        } else {
            themePrefix = "";
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(General.parseColor(General.statusBarBackColor));
        }

        // The app theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme);

        // The ad container is a static view held by General and may be null, hence the check.
        if (General.adContainer != null) {
            try {
                General.adContainer.setBackgroundColor(getResources().getColor(R.color.adrect_bgcolor));
            } catch (Exception ignore) {
            }
        }

        setContentView(2131492950);

        sdkVersion = Build.VERSION.SDK_INT;
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String eventDate = "" + extras.getString("NOTIFY_INTENT_DATA_EVENT_DATE");
        }

        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);

        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        } else {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }

        AdConsentHelper.initConsent(this);

        // Reset so that a grant answering the request below takes the reinitialize-and-restart
        // path.
        pendingAction = 0;
        // The return value is ignored here. On API 23 to 28 without grants this prompts the user,
        // and onRequestPermissionsResult handles the answer.
        checkStoragePermission();

        General.initPreferences(this);
        General.assetManager = getAssets();
        // Rewrites the two special extra-info values into their flags before the badge, widget and
        // alarm steps below run.
        migrateCalendarPrefs();
        General.updateBadgeCounters("");
        General.applyTimeZone(this);
        General.refreshBadgeCount(this);
        General.refreshWidgets(this);
        General.scheduleDailyAlarm(this);
        General.initCalendarData(this);
        General.loadAvailableLocales(this);
        General.calendarTypeCache = General.getCalendarType();
        // Fallback for the moon preview when the theme has no moon fill color.
        pendingDefaultColor = getResources().getString(R.string.default_moon_phase_fillcolor);
        moonHemisphere = "NORTH";

        categories = new ArrayList<>();

        View rlContent = (RelativeLayout) findViewById(2131296772);
        LinearLayout llMainBackground = (LinearLayout) findViewById(2131296602);
        ((TextView) findViewById(2131296986)).setMovementMethod(LinkMovementMethod.getInstance());

        mainMenuButton = (ExpButton) findViewById(2131296377);
        calendarSelector = (SwipeSelector) findViewById(2131296868);
        eventSelector = (SwipeSelector) findViewById(2131296869);

        View calendarHeaderView1 = findViewById(2131297008);
        View calendarHeaderView2 = findViewById(2131297009);
        addEventButton = (ExpButton) findViewById(2131296369);

        // The main page background and both divider lines take General's current colors.
        rlContent.setBackgroundColor(General.parseColor(General.mainPageBackColor));
        calendarHeaderView1.setBackgroundColor(General.parseColor(General.mainPageLineColor));
        calendarHeaderView2.setBackgroundColor(General.parseColor(General.mainPageLineColor));

        ArrayList addAction = new ArrayList<>();

        // The add button gets one item. setPosition receives the parsed calendar button color, as
        // in setButtonColor.
        ButtonIconItem addItem = ButtonIconItem.create(this, 2131230862, 15.0F);
        addItem.setPosition(General.parseColor(General.calButtonBackColor));
        addAction.add(addItem);

        addEventButton.setActionItems(addAction);

        ArrayList menuActions = new ArrayList<>();

        // Icon ids and colors are parallel arrays: seven entries with the filter button, six
        // without it. Only the first item, the menu icon, gets margin 15.
        if (General.showFilterButton) {
            int[] items = {2131230957, 2131231031, 2131230912, 2131231053, 2131231034, 2131230932, 2131230911};
            int[] colors = {General.parseColor(General.menuButtonBackColor), General.parseColor(General.settingsButtonBackColor), General.parseColor(General.filterButtonBackColor), General.parseColor(General.themeButtonBackColor), General.parseColor(General.shareButtonBackColor), General.parseColor(General.rateButtonBackColor), General.parseColor(General.fbButtonBackColor)};

            for (int b1 = 0; b1 < 7; b1++) {
                ButtonIconItem item;
                if (b1 == 0) {
                    item = ButtonIconItem.create(this, items[b1], 15.0F);
                } else {
                    item = ButtonIconItem.create(this, items[b1], 0.0F);
                }
                item.setPosition(colors[b1]);
                menuActions.add(item);
            }
        } else {
            int[] items = {2131230957, 2131231031, 2131231053, 2131231034, 2131230932, 2131230911};
            int[] colors = {General.parseColor(General.menuButtonBackColor), General.parseColor(General.settingsButtonBackColor), General.parseColor(General.themeButtonBackColor), General.parseColor(General.shareButtonBackColor), General.parseColor(General.rateButtonBackColor), General.parseColor(General.fbButtonBackColor)};

            for (int b1 = 0; b1 < 6; b1++) {
                ButtonIconItem item;
                if (b1 == 0) {
                    item = ButtonIconItem.create(this, items[b1], 15.0F);
                } else {
                    item = ButtonIconItem.create(this, items[b1], 0.0F);
                }
                item.setPosition(colors[b1]);
                menuActions.add(item);
            }
        }

        mainMenuButton.setActionItems(menuActions);

        // Needs calendarSelector and eventSelector bound above, and General's time zone and
        // calendar data set up earlier.
        refreshEvents();
        Calendar nowUtc = Calendar.getInstance(General.timeZone);
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, General.getAppLocale());
        df.setTimeZone(General.timeZone);
        df.format(nowUtc.getTime());
        // Built once here; showSearchDialog only sets its content.
        searchDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
        searchDialog.setCancelable(true);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        addEventButton.setOnClickListener(new OptionClickListener(this, 0));
        mainMenuButton.setMenuListener(new MainCategoryListener(this));
    }

    /**
     * When native ads are used, destroys the native ad and clears the static holder so no later
     * screen reuses it. Then it releases the recorded view tree, calls super and asks for a
     * garbage collection.
     */
    @Override
    protected final void onDestroy() {
        try {
            if (General.useNativeAds) {
                NativeAd nativeAd = NativeAdHelper.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                    NativeAdHelper.nativeAd = null;
                }
            }
        } catch (Exception ignored) {
        }
        // rootView is null when the two-argument setContentView never ran; releaseViews returns at
        // once for null.
        releaseViews(rootView);
        rootView = null;
        super.onDestroy();
        System.gc();
    }

    /**
     * Pauses the banner while the screen is hidden. Errors are ignored.
     */
    @Override
    protected final void onPause() {
        try {
            if (General.adContainer != null && General.adView != null) {
                General.adView.pause();
            }
        } catch (Exception e) {
            // Ignore
        }
        super.onPause();
        System.gc();
    }

    /**
     * Reloads state that may have changed while paused: preferences, the saved cell height,
     * calendar data, events, badges, widgets, time zone and calendar type. It then loads a native
     * ad and resumes the banner. Any exception silently skips the rest of the sequence.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        if (getResources() == null) {
            Process.killProcess(Process.myPid());
        }
        try {
            General.assetManager = getAssets();
            General.initPreferences(this);
            // The height saved by onWindowFocusChanged, with the current value as the default when
            // none is stored.
            General.cellHeightPx = General.preferences.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
            General.initCalendarData(this);
            // Refreshed on every return, so a day change while paused moves events between the two
            // selectors.
            refreshEvents();
            addEventButton.clearAnimation();
            General.refreshBadgeCount(this);
            General.clearBadgeIfRead(this);
            General.refreshWidgets(this);
            General.applyTimeZone(this);
            General.calendarTypeCache = General.getCalendarType();
            NativeAdHelper.loadNativeAd(this);
            if (General.adContainer != null && General.adView != null) {
                General.adView.resume();
                // On resume the container is shown again when the last banner load succeeded.
                if (General.bannerLoaded) {
                    General.adContainer.setVisibility(View.VISIBLE);
                }
                General.adContainer.invalidate();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Sizes the calendar cells from the real window height. The result is saved under
     * SETTINGS_CALENDAR_CELL_HEIGHT_PX, and onResume reads it back into General.cellHeightPx.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measures only on gaining focus, when the window has its real size.
        if (hasFocus) {
            try {
                Rect rectgle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                int statusBarHeight = 0;

                // A visible frame starting at 0 is taken to include the status bar, whose height
                // comes from the platform dimen and is subtracted below. For a 2000 px frame with
                // top 0 and a 60 px status bar, fullHeight becomes 1940.
                if (rectgle.top == 0) {
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                }

                int fullHeight = rectgle.height();
                if (rectgle.top == 0) {
                    fullHeight = fullHeight - statusBarHeight;
                }

                int bannerHeight = 0;

                try {
                    Display adDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics metricsB = new DisplayMetrics();
                    adDisplay.getMetrics(metricsB);
                    float density = metricsB.density;
                    String language = General.spareText;
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float dpWidth = outMetrics.widthPixels / outMetrics.density;
                    // Height of an anchored adaptive banner for the screen width in dp, at least
                    // 32 dp, plus 5 px. At density 2.75 a 50 dp banner is 137 px; 137 / 2.75 gives
                    // 49, which is above 32, so the result is 142. A 30 dp banner is 82 px and
                    // gives 29, so it becomes 88 px and then 93. If the ad size call throws,
                    // bannerHeight stays 0.
                    bannerHeight = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) dpWidth).getHeightInPixels(this);
                    if ((int) (bannerHeight / density) <= 32) {
                        bannerHeight = (int) (32 * density);
                    }
                    bannerHeight = bannerHeight + 5;
                } catch (Exception e) {
                }

                // Continuing the example, 1940 - 142 leaves 1798 px. If the title, weekday row and
                // buffer take 150, 80 and 100 px, each of the six rows gets (1798 - 330) / 6 = 244
                // px after integer division.
                int maxSize = fullHeight - bannerHeight;
                if (maxSize > 0) {
                    int monthHeight = (int) getResources().getDimension(R.dimen.calendar_title_view_height);
                    int dayHeight = (int) getResources().getDimension(R.dimen.calendar_dow_view_height);
                    int buttonHeight = (int) getResources().getDimension(R.dimen.calendar_buffer_height);

                    String language = General.spareText;
                    // The remaining height is shared by six calendar rows.
                    General.cellHeightPx = (maxSize - monthHeight - dayHeight - buttonHeight) / 6;

                    float densityV = Resources.getSystem().getDisplayMetrics().density;

                    // Only a positive height is saved. initPreferences makes sure
                    // General.preferences is set before it is edited.
                    if (General.cellHeightPx > 0) {
                        General.initPreferences(this);
                        SharedPreferences.Editor editor = General.preferences.edit();
                        editor.putInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
                        editor.commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns seven short weekday names, uppercased, starting at weekStart (1 is Sunday, 7 is
     * Saturday). The fixed base date is a Sunday, so adding weekStart - 1 days lands on the first
     * column's weekday, and each later column is one day on. Names use the app locale, and the
     * date4j DateTime is converted with CalendarConverter.toDate before formatting.
     */
    protected static ArrayList buildDayNames(int weekStart) {
        ArrayList names = new ArrayList<>();
        DateFormat sdfShortWeekName = new SimpleDateFormat("EEE", General.getAppLocale());
        sdfShortWeekName.setTimeZone(General.timeZone);

        Integer zero = 0;
        DateTime cursor = new DateTime(2013, 2, 17, zero, zero, zero, zero).plusDays(weekStart - 1);
        for (int i = 0; i < 7; i++) {
            names.add(sdfShortWeekName.format(CalendarConverter.toDate(cursor)).toUpperCase());
            cursor = cursor.plusDays(1);
        }
        return names;
    }

    // Maps the configured first weekday to the weekday numbers of the seven columns.
    private static int[] buildDayOrder(int weekStart) {
        int[] order = new int[7];
        // Each case rotates 1 to 7 so the order starts at weekStart. For example, 3 gives 3, 4, 5,
        // 6, 7, 1, 2, matching the label order from buildDayNames. A value outside 1 to 7 leaves
        // all seven entries at 0.
        switch (weekStart) {
            case 1:
                order[0] = 1;
                order[1] = 2;
                order[2] = 3;
                order[3] = 4;
                order[4] = 5;
                order[5] = 6;
                order[6] = 7;
                break;
            case 2:
                order[0] = 2;
                order[1] = 3;
                order[2] = 4;
                order[3] = 5;
                order[4] = 6;
                order[5] = 7;
                order[6] = 1;
                break;
            case 3:
                order[0] = 3;
                order[1] = 4;
                order[2] = 5;
                order[3] = 6;
                order[4] = 7;
                order[5] = 1;
                order[6] = 2;
                break;
            case 4:
                order[0] = 4;
                order[1] = 5;
                order[2] = 6;
                order[3] = 7;
                order[4] = 1;
                order[5] = 2;
                order[6] = 3;
                break;
            case 5:
                order[0] = 5;
                order[1] = 6;
                order[2] = 7;
                order[3] = 1;
                order[4] = 2;
                order[5] = 3;
                order[6] = 4;
                break;
            case 6:
                order[0] = 6;
                order[1] = 7;
                order[2] = 1;
                order[3] = 2;
                order[4] = 3;
                order[5] = 4;
                order[6] = 5;
                break;
            case 7:
                order[0] = 7;
                order[1] = 1;
                order[2] = 2;
                order[3] = 3;
                order[4] = 4;
                order[5] = 5;
                order[6] = 6;
                break;
            default:
                break;
        }
        return order;
    }

    /**
     * Rebuilds categories for the filter dialog with one SettingsEntry per filter key. An entry is
     * selected when its key appears, trimmed and in any case, in the saved SETTINGS_FILTER_EVENT
     * list, and its color comes from General.pickCategoryColor with an empty default. Unlike
     * loadCategories, it reflects the user's saved filter.
     */
    private void loadCategoryList() {
        General.initCalendarData(this);
        categories.clear();
        String[] selectedArr = General.preferences.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilterKeys()).split(",");
        for (int b1 = 0; b1 < General.filterDisplays.length; b1++) {
            SettingsEntry item = new SettingsEntry();
            item.title = General.filterKeys[b1].trim();
            item.subtitle = General.filterDisplays[b1].trim();
            item.key = General.pickCategoryColor(this, item.title, "");
            item.selected = false;
            for (int b2 = 0; b2 < selectedArr.length; b2++) {
                if (item.title.equalsIgnoreCase(selectedArr[b2].trim())) {
                    item.selected = true;
                    break;
                }
            }
            categories.add(item);
        }
    }

    /**
     * Paints a swatch in two layers: a rectangle filled with the given color, with a 4 px stroke
     * in calLineColor on top. Because the border reads calLineColor, all seven swatches must be
     * redrawn after that field changes, which onColorSelected does.
     */
    final void applyDayBackground(TextView textView, int colorValue) {
        ShapeDrawable drawable = new ShapeDrawable();
        ShapeDrawable borderDrawable = new ShapeDrawable();

        int borderColor = General.parseColor(calLineColor);

        drawable.setShape(new RectShape());
        drawable.getPaint().setColor(colorValue);
        drawable.getPaint().setStyle(Paint.Style.FILL);

        borderDrawable.setShape(new RectShape());
        borderDrawable.getPaint().setColor(borderColor);
        borderDrawable.getPaint().setStrokeWidth(4f);
        borderDrawable.getPaint().setStyle(Paint.Style.STROKE);

        Drawable[] layers = {drawable, borderDrawable};
        LayerDrawable lDrawable = new LayerDrawable(layers);
        lDrawable.setLayerInset(0, 0, 0, 0, drawable.getIntrinsicHeight());
        lDrawable.setLayerInset(1, 0, 0, 0, borderDrawable.getIntrinsicHeight());

        textView.setBackground(lDrawable);
    }

    /**
     * Replaces the button's action items with a single icon item carrying the parsed color, so
     * repeated calls do not pile up items.
     */
    final void setButtonColor(ExpButton button, int imageId, String colorValue, int margin) {
        ArrayList actions = new ArrayList<>();

        ButtonIconItem item = ButtonIconItem.create(this, imageId, margin);
        item.setPosition(General.parseColor(colorValue));
        actions.add(item);

        button.setActionItems(actions);
    }

    /**
     * Applies a picked color to the slot named by colorKeyName. It converts the color to hex once,
     * then the matching branch repaints pendingView or related views and stores the hex in the
     * slot's field. The branches are separate ifs, but the fixed names all differ and none starts
     * with CATEGORY_BACKCOLOR_, so at most one runs. An unknown key changes only
     * selectedColorValue.
     */
    public final void onColorSelected(int newColor) {
        selectedColorValue = General.colorToHex(newColor);

        // The seven swatch keys share one branch. The swatch's tag minus one picks the dayColors
        // entry, so tag 7 writes dayColors[6].
        if ((colorKeyName.compareToIgnoreCase("tvDOW1") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW2") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW3") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW4") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW5") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW6") == 0) || (colorKeyName.compareToIgnoreCase("tvDOW7") == 0)) {
            applyDayBackground((TextView) pendingView, newColor);
            dayColors[((Integer) pendingView.getTag()).intValue() - 1] = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("llDOWTitleBackColor") == 0) {
            ((LinearLayout) pendingView).setBackgroundColor(newColor);
            dowTitleBackColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("llCellOtherMonthBackColor") == 0) {
            ((LinearLayout) pendingView).setBackgroundColor(newColor);
            otherMonthBackColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("ivPastDateBackColor") == 0) {
            General.setRoundBackground((ImageView) pendingView, newColor);
            pastDateBackColor = selectedColorValue;
        }

        // The today color slot also redraws every swatch from dayColors.
        if (colorKeyName.compareToIgnoreCase("tvTodayBackColor") == 0) {
            General.setCircleBackground((TextView) pendingView, newColor, -1);
            applyDayBackground(dayColorView1, General.parseColor(dayColors[(Integer) dayColorView1.getTag() - 1]));
            applyDayBackground(dayColorView2, General.parseColor(dayColors[(Integer) dayColorView2.getTag() - 1]));
            applyDayBackground(dayColorView3, General.parseColor(dayColors[(Integer) dayColorView3.getTag() - 1]));
            applyDayBackground(dayColorView4, General.parseColor(dayColors[(Integer) dayColorView4.getTag() - 1]));
            applyDayBackground(dayColorView5, General.parseColor(dayColors[(Integer) dayColorView5.getTag() - 1]));
            applyDayBackground(dayColorView6, General.parseColor(dayColors[(Integer) dayColorView6.getTag() - 1]));
            applyDayBackground(dayColorView7, General.parseColor(dayColors[(Integer) dayColorView7.getTag() - 1]));
            todayBackColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("ivMainLineColor") == 0) {
            General.setRoundBackground((ImageView) pendingView, newColor);
            mainLineView.setBackgroundColor(newColor);
            mainLineColor = selectedColorValue;
        }

        // calLineColor is updated before the redraws because applyDayBackground reads it for the
        // border. In the other order the swatches would keep the old border.
        if (colorKeyName.compareToIgnoreCase("ivCalLineColor") == 0) {
            General.setRoundBackground((ImageView) pendingView, newColor);
            calLineColor = selectedColorValue;
            applyDayBackground(dayColorView1, General.parseColor(dayColors[(Integer) dayColorView1.getTag() - 1]));
            applyDayBackground(dayColorView2, General.parseColor(dayColors[(Integer) dayColorView2.getTag() - 1]));
            applyDayBackground(dayColorView3, General.parseColor(dayColors[(Integer) dayColorView3.getTag() - 1]));
            applyDayBackground(dayColorView4, General.parseColor(dayColors[(Integer) dayColorView4.getTag() - 1]));
            applyDayBackground(dayColorView5, General.parseColor(dayColors[(Integer) dayColorView5.getTag() - 1]));
            applyDayBackground(dayColorView6, General.parseColor(dayColors[(Integer) dayColorView6.getTag() - 1]));
            applyDayBackground(dayColorView7, General.parseColor(dayColors[(Integer) dayColorView7.getTag() - 1]));
        }

        if (colorKeyName.compareToIgnoreCase("mdvMoonFillColor") == 0) {
            try {
                ((MoonDayView) pendingView).setFillColor(newColor);
                ((MoonDayView) pendingView).setStrokeColor(newColor);
                ((MoonDayView) pendingView).configure(3.2221, -1, moonHemisphere);
            } catch (Exception ae) {
                ae.printStackTrace();
            }
            // Fill and stroke share one color, as when the preview was first drawn.
            moonFillColor = moonStrokeColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("relMainStatusBarBackColor") == 0) {
            ((RelativeLayout) pendingView).setBackgroundColor(newColor);
            statusBarColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("llMainBackground") == 0) {
            ((LinearLayout) pendingView).setBackgroundColor(newColor);
            mainBackgroundColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("tvHeader") == 0) {
            ((TextView) pendingView).setTextColor(newColor);
            headerTextColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("tvContent") == 0) {
            ((TextView) pendingView).setTextColor(newColor);
            contentTextColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("relCalStatusBarBackColor") == 0) {
            ((RelativeLayout) pendingView).setBackgroundColor(newColor);
            calStatusBarColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("relMonthYearTitle") == 0) {
            ((RelativeLayout) pendingView).setBackgroundColor(newColor);
            monthTitleBackColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("tvMonthYearTitle") == 0) {
            ((TextView) pendingView).setTextColor(newColor);
            monthTitleTextColor = selectedColorValue;
        }

        // Button slots rebuild the single action item with the icon id and margin used in
        // showMainMenu, then redraw.
        if (colorKeyName.compareToIgnoreCase("btnMainCalBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131230862, selectedColorValue, 11);
            calButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainMenuBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131230957, selectedColorValue, 11);
            menuButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainFilterBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131230912, selectedColorValue, 0);
            filterButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainSettingBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131231031, selectedColorValue, 0);
            settingButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainThemeBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131231053, selectedColorValue, 0);
            themeButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainShareBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131231034, selectedColorValue, 0);
            shareButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainRateBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131230932, selectedColorValue, 0);
            rateButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        if (colorKeyName.compareToIgnoreCase("btnMainFbBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131230911, selectedColorValue, 0);
            fbButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        // Image slots tint the icon by parsing the stored hex again.
        if (colorKeyName.compareToIgnoreCase("ivSearchTextColor") == 0) {
            ((ImageView) pendingView).setColorFilter(General.parseColor(selectedColorValue));
            searchTextColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("ivShareTextColor") == 0) {
            ((ImageView) pendingView).setColorFilter(General.parseColor(selectedColorValue));
            shareTextColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("ivDrawerHandleTextColor") == 0) {
            ((ImageView) pendingView).setColorFilter(General.parseColor(selectedColorValue));
            drawerHandleColor = selectedColorValue;
        }

        if (colorKeyName.compareToIgnoreCase("btnCalAddEventBackColor") == 0) {
            setButtonColor(((ExpButton) pendingView), 2131231022, selectedColorValue, 11);
            addEventButtonColor = selectedColorValue;
            ((ExpButton) pendingView).invalidate();
        }

        // The today text color also tints the today icon.
        if (colorKeyName.compareToIgnoreCase("tvToday") == 0) {
            ((TextView) pendingView).setTextColor(newColor);
            todayIcon.setColorFilter(newColor);
            todayTextColor = selectedColorValue;
        }

        // One color is applied to all seven weekday headers.
        if (colorKeyName.compareToIgnoreCase("llDOWTitleTextColor") == 0) {
            dowTitle1.setTextColor(newColor);
            dowTitle2.setTextColor(newColor);
            dowTitle3.setTextColor(newColor);
            dowTitle4.setTextColor(newColor);
            dowTitle5.setTextColor(newColor);
            dowTitle6.setTextColor(newColor);
            dowTitle7.setTextColor(newColor);
            dowTitleTextColor = selectedColorValue;
        }

        // Category colors go to the entry at categoryIndex, and the adapter refresh repaints its
        // row in the filter dialog.
        if (colorKeyName.startsWith("CATEGORY_BACKCOLOR_")) {
            ((SettingsEntry) categories.get(categoryIndex)).key = selectedColorValue;
            categoryAdapter.notifyDataSetChanged();
            categoryList.invalidate();
        }
    }

    public final void onEmptyCallback() {
    }

    /**
     * The dialog id is ignored; the slot is chosen by colorKeyName.
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        onColorSelected(color);
    }

    /**
     * Nothing happens on dismissal, so a cancelled pick leaves every field as it was.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * Finishes the activity after super and plays a slide transition when leaving.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Handles the storage request from checkStoragePermission (code 128). Only the first grant
     * result is checked, and a denial does nothing. With pendingAction 0 it reruns part of
     * onCreate's setup, clears SETTINGS_LAST_OPEN_TS and SETTINGS_BADGE_LAST_UPDATE_TS to empty
     * strings, and restarts the activity with the same intent. With 1 or 2 it retries the waiting
     * export or import.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 128) {
            boolean storageOk = (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (storageOk) {
                if (pendingAction == 0) {
                    migrateCalendarPrefs();
                    General.updateBadgeCounters("");
                    General.initPreferences(this);
                    General.assetManager = getAssets();
                    SharedPreferences.Editor editor = General.preferences.edit();
                    editor.putString("SETTINGS_LAST_OPEN_TS", "");
                    editor.putString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
                    editor.commit();
                    General.applyTimeZone(this);
                    General.refreshBadgeCount(this);
                    General.refreshWidgets(this);
                    General.scheduleDailyAlarm(this);
                    General.calendarTypeCache = General.getCalendarType();
                    finish();
                    startActivity(getIntent());
                } else if (pendingAction == 1) {
                    exportEvents();
                } else if (pendingAction == 2) {
                    importEvents();
                }
            }
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
    }

    /**
     * Records the root passed to this overload so onDestroy can release it. The cast requires that
     * root to be a ViewGroup.
     */
    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        rootView = (ViewGroup) view;
    }
}
