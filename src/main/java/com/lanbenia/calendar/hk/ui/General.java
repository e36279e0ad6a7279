package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.multidex.MultiDexApplication;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import hirondelle.date4j.DateTime;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.CalendarConverter;
import app.model.CountryEntry;
import app.model.ItemOrderComparator;
import app.model.LabelPair;
import app.model.LocaleInfo;
import app.model.PreferenceUtils;
import app.model.TimeZoneItem;

/**
 * State lives on the class rather than the instance, so any component can call these helpers, but
 * every field stays empty, zero or null until its loader has run in the current process.
 */
public class General extends MultiDexApplication {
    /**
     * Set together with timeZone by applyTimeZone; initCalendarData builds every ICU calendar from
     * this id, so it must be filled before that call.
     */
    public static String timeZoneId = "";                             // 當前選擇的時區
    public static String appName = "";                                // app name
    public static String packageId = "";                              // package identifier
    public static String versionName = "";                            // app version name
    public static String lastMessage = "";
    public static String spareText = "";
    public static String savedTimeZoneId = "";
    public static String strPendingKey = "";
    public static String strPendingDisplay = "";
    public static String noEventsText = "";
    public static String showMoreKey = "";
    public static String themeKey = "";
    public static String filterCategoryKey = "";
    /**
     * Default for SETTINGS_NOTIFICATION_TIME in HHmm form; scheduleDailyAlarm reads the first two
     * characters as the hour and the rest as the minute, so this default means 00:00.
     */
    public static String notificationTimeDefault = "0000";

    public static int androidApiLevel;                                // Android Level (Android 5 = 21, ...)
    public static int displayWidth;
    public static int displayHeight;
    public static int itemWidth;
    public static int itemHeight;
    public static int selectedIndex = 0;
    public static Context appContext;                                 // context
    /**
     * Null until applyTimeZone runs; every yyyyMMdd formatter and Calendar in this class is built
     * on it, so the date keys in preferences follow the chosen zone, which is not always the
     * device zone.
     */
    public static TimeZone timeZone = null;                           // 當前選擇的時區
    public static String[] availableLanguages;                        // 有提供翻譯的語言文化列表
    public static ArrayList languageCodes;                            // 設備安裝的語言文化列表
    public static ArrayList languageNames;                            // 設備安裝的語言文化名稱列表
    public static String defaultTimeZoneKey = "";
    /**
     * Built by initCalendarData from the raw country JSON and kept while non-empty; if reading
     * fails before the list is created it stays null and the next call tries again.
     */
    public static ArrayList countryItems;                             // 國家清單
    /**
     * Pairs of country code and time zone id from the raw tzcountry JSON; it must be loaded before
     * timeZoneItems, because only zones found here get a country and are listed.
     */
    public static ArrayList timeZoneCountries;                        // 有效時區的國家清單
    /**
     * LocaleInfo entries for every listed zone, sorted by ItemOrderComparator; findTimeZoneItem
     * searches it by id.
     */
    public static ArrayList timeZoneItems;                            // 有效的時區清單
    /**
     * Maps each filter key to its default background color and is rebuilt on every
     * initCalendarData call; pickCategoryColor uses these as the defaults when reading stored
     * category colors.
     */
    public static HashMap categoryColors;

    public static int todayEndEffect = 0;                             // 指定「今天」結束框動畫設定
    public static int todayEndRepeat = 0;                             // 指定「今天」結束框動畫重覆次數設定
    public static int todayStartEffect = 0;                           // 指定「今天」開始框動畫設定
    public static int todayStartRepeat = 0;                           // 指定「今天」開始框動畫重覆次數設定
    public static int firstDayOfWeek = 0;

    /**
     * Guards registerTimeReceiver so the listener is registered at most once per process; it is
     * set to true even when the registration attempt throws.
     */
    public static boolean receiverRegistered = false;                 // 監聽器是否已註冊
    public static boolean useNativeAds;                               // 廣告類形
    public static boolean bannerLoaded = false;
    public static boolean showFilterButton = true;
    public static boolean showMoonPhase = false;
    public static boolean showZodiac = false;
    public static boolean showWeekOfYear = false;
    public static boolean showNotification = false;
    public static boolean clearBadgeAfterRead = false;
    public static boolean grayedPastDate = false;
    public static boolean calendarTypeSettingVisible;

    public static String statusBarBackColor;
    public static String mainPageBackColor;
    public static String mainPageLineColor;
    public static String swipeHeaderTextColor;
    public static String swipeContentTextColor;
    public static String calButtonBackColor;
    public static String menuButtonBackColor;
    public static String filterButtonBackColor;
    public static String settingsButtonBackColor;
    public static String themeButtonBackColor;
    public static String shareButtonBackColor;
    public static String rateButtonBackColor;
    public static String fbButtonBackColor;
    public static String calendarStatusBarColor;
    public static String addEventButtonColor;
    public static String searchButtonTextColor;
    public static String shareButtonTextColor;
    public static String drawerHandleTextColor;
    public static String calendarTitleBackColor;
    public static String monthTitleTextColor;
    public static String dowTitleBackColor;
    public static String strDayLabel;
    public static String todayTextColor;
    public static String calendarLineColor;
    public static String otherMonthCellColor;
    public static String pastDateBackColor;
    public static String todayBackColor;                              // 今天日期背景色
    public static String[] weekdayBackColors;
    public static String moonFillColor;                               // 月相填色
    public static String moonBorderColor;                             // 月相邊框色
    public static String[] filterKeys;                                // 標籤分類Key value
    public static String[] filterDisplays;                            // 標籤分類顯示文字
    public static String[] filterBackColors;                          // 標籤分類背景色

    public static String[] chineseLunisolarMonths;
    public static String[] chineseLunisolarDays;
    public static String[] japaneseMonths;
    public static String[] japaneseDays;
    public static String[] vietnameseMonths;
    public static String[] taiwaneseMonths;
    public static String[] indianMonths;
    public static String[] islamicMonths;
    public static String[] buddhistMonths;
    public static String[] hebrewMonths;
    public static String[] copticMonths;
    public static String[] ethiopicMonths;
    public static String[] zodiacSigns;
    public static String[] showMoreValues;
    public static String[] showMoreDisplays;
    public static String[] themeValues;
    public static String[] themeDisplays;
    public static String[] calendarTypeValues;
    public static String[] calendarTypeDisplays;
    public static String[] hemisphereValues;
    public static String[] hemisphereDisplays;
    public static String[] eventsRaw;
    public static String[] customEvents;
    public static String[] saintEvents;
    public static String[] solarTermEvents;
    public static String[] entryTypeValues;
    public static String[] entryStatusValues;
    public static String[] entryStatusDisplays;

    public static String defaultHemisphere = "";                      // 預設半球
    public static String defaultCalendarType;
    /**
     * Holds the calendar type used by formatDate and formatYear; they read the preference only
     * while this is null, so a changed setting takes effect there only after this is set back to
     * null.
     */
    public static String calendarTypeCache;

    public static String[] iconNames;                                 // 圖標名稱列表
    public static String[] weekdayNames;                              // short weekday names, Sunday first
    public static String[] localizedStrings;
    public static int cellHeightPx;                                   // month grid row height, 0 = layout's

    public static LinearLayout adContainer;
    public static AdView adView;
    /**
     * Filled lazily by getAppLocale from the language tag and then reused; changing the language
     * preference does not change it until it is reset to null.
     */
    public static Locale appLocale;                                   // 當前選擇UI的語言
    public static BroadcastListener broadcastListener = null;         // 監聽器 object
    /**
     * Last PendingIntent handed to AlarmManager by scheduleDailyAlarm; request code 0 with
     * FLAG_UPDATE_CURRENT makes every call produce the same intent, so rescheduling replaces the
     * earlier alarm instead of adding another.
     */
    public static PendingIntent dailyAlarmIntent;

    /**
     * Opened once by initPreferences; it holds settings, theme colors and all user events
     * together, so the getAll() scans in the event methods also meet settings keys and skip them
     * by key shape or value shape.
     */
    public static SharedPreferences preferences;                      // preferences
    public static AssetManager assetManager;                          // asset manager

    /**
     * Keys are MMdd dates held as integers, such as 321 for an entry dated "0321", each mapped to
     * its sign name; built in initCalendarData.
     */
    public static TreeMap treeMapZodiac;

    /**
     * One ICU calendar per supported system, each created by initCalendarData on the selected
     * zone; all are null before that call.
     */
    public static android.icu.util.ChineseCalendar chineseCalendar;
    public static android.icu.util.IslamicCalendar islamicCalendar;
    public static android.icu.util.IndianCalendar indianCalendar;
    public static android.icu.util.JapaneseCalendar japaneseCalendar;
    public static android.icu.util.BuddhistCalendar buddhistCalendar;
    public static android.icu.util.HebrewCalendar hebrewCalendar;
    public static android.icu.util.CopticCalendar copticCalendar;
    public static android.icu.util.EthiopicCalendar ethiopicCalendar;
    public static android.icu.util.TaiwanCalendar taiwanCalendar;

    /**
     * The only class names allowed in an imported preference stream; importPreferences rejects
     * every other class before it is loaded.
     */
    private static final List<String> preferenceValueClasses = Arrays.asList(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.Boolean",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long",
            "java.lang.Number",
            "java.lang.String");

    public static final String strSharpS = Character.toString((char) 223),
            strThornLetter = Character.toString((char) 222);

    /**
     * Returns filterCategoryKey when the resource supplies one; otherwise joins every filter key
     * with commas, so keys A, B and C give "A,B,C". filterKeys must already be loaded by
     * loadResources when the default is empty.
     */
    public static String getDefaultFilterKeys() {                                                                                       // get defult filter keys
        String strFilterKeys = filterCategoryKey;
        if (strFilterKeys.length() == 0) {
            for (int i = 0; i < filterKeys.length; i++) {
                strFilterKeys = (strFilterKeys.length() == 0 ? filterKeys[i] : strFilterKeys + "," + filterKeys[i]);
            }
        }
        return strFilterKeys;
    }

    /**
     * Expands one ranged date chunk into one record per year: month and day come from the start
     * date, years run from the start year to the end year, and a year is kept only while its date
     * is not after the end date. For "20200315-20230101" it yields 20200315, 20210315 and
     * 20220315, while 20230315 is past the end. Both dates must be eight-digit yyyyMMdd; compact
     * is the whole spec line, whose fields 1 to 3 and 5 to 8 are copied into every record.
     */
    private static ArrayList expandRecurringEvents(                                                                                     // expand recurring events
                                                   final String compact,
                                                   final String ranged,
                                                   final String compactDelim
    ) {
        ArrayList recurringEvents = new ArrayList();

        final String[] compactParts = compact.split("\\|");
        final String[] rangedParts = ranged.split(compactDelim);

        final DateFormat rangeFmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        rangeFmt.setTimeZone(timeZone);
        final String strStartDate = rangedParts[0].trim();
        final String strEndDate = rangedParts[1].trim();

        final String strStartYear = strStartDate.substring(0, 4);
        final String strEndYear = strEndDate.substring(0, 4);
        final String monthDay = strStartDate.substring(4, 8);

        int intEndDate = 0, intStartYear = 0, intEndYear = 0;
        try {
            intEndDate = Integer.parseInt(strEndDate);
            intStartYear = Integer.parseInt(strStartYear);
            intEndYear = Integer.parseInt(strEndYear);
        } catch (Exception ignored) {
        }

        // once a date fails to parse, no further years are added
        boolean blnSuccess = true;
        int intDate = 0;
        for (int i = intStartYear; i <= intEndYear; i++) {
            final String strDate = "" + i + monthDay;

            try {
                intDate = Integer.parseInt(strDate);
                rangeFmt.parse(strDate);
            } catch (Exception ignored) {
                blnSuccess = false;
            }

            // intDate is compared as a number; yyyyMMdd integers sort in the same order as the
            // dates they encode.
            if (blnSuccess && intDate <= intEndDate) {
                final String strCode = compactParts[1].trim();
                final String strDescription = compactParts[2].trim();
                final String strShortDescription = compactParts[3].trim();
                final String strSolarDate = compactParts[5].trim();
                final String strLunarDate = compactParts[6].trim();
                final String strLunarDuration = compactParts[7].trim();
                final String strCategory = compactParts[8].trim();

                final String strName = buildEventRecord(
                        strDate,
                        strCode,
                        strDescription,
                        strShortDescription,
                        strSolarDate,
                        strLunarDate,
                        strLunarDuration,
                        strCategory
                );
                recurringEvents.add(strName);
            }
        }

        return recurringEvents;
    }

    /**
     * Reads every theme color into the static fields, each from its preference key with the named
     * string resource passed as the default. The fields are not refreshed on their own, so this
     * must be called again after a theme edit or a dark-mode switch.
     */
    public static void applyThemeColors(Context context) {                                                                              // load theme colors
        initPreferences(context);

        // Dark mode uses the same key names with a DARK_ prefix, so light and dark themes are
        // stored side by side and edited independently.
        String strPrefix = "";
        if (context.getResources().getBoolean(R.bool.is_dark_mode))
            strPrefix = "DARK_";

        statusBarBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_statusbar_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR");
        mainPageBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_BACKCOLOR");
        mainPageLineColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_linecolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_LINECOLOR");
        swipeHeaderTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_swipe_header_textcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR");
        swipeContentTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_swipe_content_textcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR");
        calButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_cal_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR");
        menuButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_menu_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR");
        filterButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_filter_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR");
        settingsButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_setting_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR");
        themeButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_theme_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR");
        preferences.getString(strPrefix + "SETTINGS_THEME_MAIN_PAGE_MAINTENANCE_BUTTON_BACKCOLOR", context.getResources().getString(R.string.default_main_page_maintenance_button_backcolor));
        shareButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_share_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR");
        rateButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_rate_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR");
        fbButtonBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_main_page_fb_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_MAIN_PAGE_FB_BUTTON_BACKCOLOR");

        calendarStatusBarColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_statusbar_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_STATUSBAR_BACKCOLOR");
        addEventButtonColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_add_event_button_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR");
        searchButtonTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_search_button_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR");
        shareButtonTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_search_button_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR");
        drawerHandleTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_drawer_handle_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR");
        calendarTitleBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_month_year_title_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR");
        monthTitleTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_month_year_title_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR");
        dowTitleBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_dow_title_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_BACKCOLOR");
        strDayLabel = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_dow_title_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR");
        todayTextColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_today_textcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_TODAY_TEXTCOLOR");
        calendarLineColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_linecolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_LINECOLOR");
        otherMonthCellColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_cell_other_month_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR");
        pastDateBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_cell_past_date_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR");
        // parseColor returns 0 for a value that is not 7 or 9 characters long or does not parse,
        // so a damaged stored past-date color falls back to the resource default; a stored fully
        // transparent black also gives 0 and is replaced the same way.
        if (parseColor(pastDateBackColor) == 0)
            pastDateBackColor = context.getResources().getString(R.string.default_calendar_cell_past_date_backcolor);
        todayBackColor = PreferenceUtils.getStringOrDefault(context, R.string.default_calendar_cell_today_backcolor, preferences, strPrefix + "SETTINGS_THEME_CALENDAR_CELL_TODAY_BACKCOLOR");

        // Index 0 is Sunday through 6 for Saturday, matching the _SUN to _SAT keys; the default
        // resource array must hold at least seven colors.
        weekdayBackColors = new String[7];
        String[] defaultWeekdayBackColors = context.getResources().getStringArray(R.array.default_calendar_cell_backcolor);
        weekdayBackColors[0] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SUN", defaultWeekdayBackColors[0]);
        weekdayBackColors[1] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_MON", defaultWeekdayBackColors[1]);
        weekdayBackColors[2] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_TUE", defaultWeekdayBackColors[2]);
        weekdayBackColors[3] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_WED", defaultWeekdayBackColors[3]);
        weekdayBackColors[4] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_THU", defaultWeekdayBackColors[4]);
        weekdayBackColors[5] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_FRI", defaultWeekdayBackColors[5]);
        weekdayBackColors[6] = preferences.getString(strPrefix + "SETTINGS_THEME_CALENDAR_BACKCOLOR_SAT", defaultWeekdayBackColors[6]);

        moonFillColor = PreferenceUtils.getStringOrDefault(context, R.string.default_moon_phase_fillcolor, preferences, strPrefix + "SETTINGS_THEME_MOON_PHASE_FILLCOLOR");
        moonBorderColor = PreferenceUtils.getStringOrDefault(context, R.string.default_moon_phase_bordercolor, preferences, strPrefix + "SETTINGS_THEME_MOON_PHASE_BORDERCOLOR");
    }

    /**
     * Applies the stored or device language to the given context's resources and sets the layout
     * direction from the same locale, so right-to-left languages mirror the layout. An empty tag
     * leaves the configuration unchanged.
     */
    public static void applyLanguage(Context context) {                                                                                 // apply language
        String strLanguage = getLanguageTag().trim();

        if (!strLanguage.isEmpty()) {
            final Locale locale = parseLocale(strLanguage);

            Resources rs = context.getResources();
            Configuration config = rs.getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            rs.updateConfiguration(config, rs.getDisplayMetrics());
        }
    }

    /**
     * Restores a file written by exportPreferences: the stream must hold one serialized Map whose
     * Boolean, Float, Integer, Long and String values are written back under their keys. Keys
     * absent from the file are kept, so the import merges rather than replaces. Any failure,
     * including a disallowed class, returns false before commit, so nothing from a failed import
     * is saved.
     */
    public static boolean importPreferences(Context context, Uri uriInFile) {                                                           // import saved preferences
        ObjectInputStream input = null;
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(uriInFile);
            input = new ObjectInputStream(stream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Runs for every class descriptor in the stream, so a nested object of an
                    // unlisted type fails the whole read with InvalidClassException.
                    if (!preferenceValueClasses.contains(desc.getName()))
                        throw new InvalidClassException(desc.getName());
                    return super.resolveClass(desc);
                }
            };

            initPreferences(context);
            SharedPreferences.Editor prefEdit = preferences.edit();

            // The top-level object must be a Map; another allowed type fails this cast, and the
            // catch turns that into false.
            Map<String, ?> entries = (Map<String, ?>) input.readObject();

            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Object v = entry.getValue();
                String key = entry.getKey();

                // Values of other types, such as a HashSet, are skipped silently because no put
                // call is made for them.
                if (v instanceof Boolean)
                    prefEdit.putBoolean(key, (boolean) v);
                else if (v instanceof Float)
                    prefEdit.putFloat(key, (float) v);
                else if (v instanceof Integer)
                    prefEdit.putInt(key, (int) v);
                else if (v instanceof Long)
                    prefEdit.putLong(key, (long) v);
                else if (v instanceof String)
                    prefEdit.putString(key, ((String) v));
            }

            // commit is synchronous and runs only after every value is staged, so the whole import
            // lands at once.
            prefEdit.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the ObjectInputStream also closes the stream beneath it, so the raw stream
            // is closed directly only when the wrapper was never created.
            try {
                if (input != null)
                    input.close();
                else if (stream != null)
                    stream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Plays the animation whose position in the Techniques enum equals intAnimationId and passes
     * one less than intRepeatCount to repeat. An id outside the enum throws inside the try and
     * nothing plays, so stored effect numbers must stay below the enum's size.
     */
    public static void playAnimation(TextView textView, int intAnimationId, int intRepeatCount) {                                       // play animation
        try {
            final Techniques effect = Techniques.values()[intAnimationId];
            YoYo.with(effect)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .repeat(intRepeatCount - 1)
                    .withListener(new AnimationEndListener(textView))
                    .playOn(textView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of the six widget providers with all of their current
     * instance ids, so every placed widget redraws; a new provider class needs its own block here
     * to be refreshed.
     */
    public static void refreshWidgets(Context context) {                                                                                // refresh widgets
        Intent intent = new Intent(context, WidgetViewCDChristmasBadge.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetViewCDChristmasBadge.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);

        intent = new Intent(context, WidgetViewCDChristmasScroll.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetViewCDChristmasScroll.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);

        intent = new Intent(context, WidgetViewCDNewYear.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetViewCDNewYear.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);

        intent = new Intent(context, WidgetViewCDNewYearRound.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetViewCDNewYearRound.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);

        intent = new Intent(context, WidgetViewWhite.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetViewWhite.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);

        intent = new Intent(context, WidgetProviderWeekly.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderWeekly.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * Listens for boot, time, date and time zone changes plus the app's own ACTION_ALARM_DAILY
     * action through one shared BroadcastListener instance.
     */
    public static void registerTimeReceiver(Context context) {                                                                          // register time receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction("ACTION_ALARM_DAILY");

        if (broadcastListener == null)
            broadcastListener = new BroadcastListener();

        try {
            // Registering the same listener twice would deliver each broadcast twice, so the flag
            // stops a second registration in this process.
            if (!receiverRegistered) {
                // On Android 13 and later the receiver is registered as not exported, so apart
                // from system broadcasts only this app's own broadcasts, such as
                // ACTION_ALARM_DAILY, reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    context.registerReceiver(broadcastListener, filter, Context.RECEIVER_NOT_EXPORTED);
                else
                    context.registerReceiver(broadcastListener, filter);
                // Also enables the manifest component for BroadcastListener without killing the
                // app, so its declared receiver runs even if the component had been disabled.
                context.getPackageManager().
                        setComponentEnabledSetting(
                                new ComponentName(context, BroadcastListener.class),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception ignored) {
        }
        // Set outside the try, so a failed registration is not retried on later calls.
        receiverRegistered = true;
    }

    /**
     * Schedules a daily repeating RTC_WAKEUP alarm that broadcasts ACTION_ALARM_DAILY to
     * BroadcastListener at the stored notification time. For "0730" the first trigger is 07:30:10
     * today, or the same time tomorrow when that moment has passed. Any failure is swallowed and
     * then no alarm is set.
     */
    public static void scheduleDailyAlarm(Context context) {                                                                             // schedule daily alarm
        try {
            Intent intent = new Intent(context, BroadcastListener.class);
            intent.setAction("ACTION_ALARM_DAILY");

            // Lets this run from a receiver before onCreate has filled appContext, since
            // initPreferences needs a context.
            if (appContext == null)
                appContext = context;

            initPreferences(appContext);

            int hourOfDay = 0, minute = 0;
            dailyAlarmIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            try {
                // A value shorter than two characters or with non-digits throws here; the catch
                // leaves hour and minute at 0, so the alarm falls back to midnight.
                String strNotificationTime = preferences.getString("SETTINGS_NOTIFICATION_TIME", notificationTimeDefault).trim();
                String strHH = strNotificationTime.substring(0, 2);
                String strMM = strNotificationTime.substring(2);
                hourOfDay = Integer.parseInt(strHH);
                minute = Integer.parseInt(strMM);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Built on the selected zone, so HH:mm is wall-clock time there; seconds are fixed at
            // 10 while milliseconds keep the current value.
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 10);
            // A time already passed today starts tomorrow, or the alarm would fire at once.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis())
                calendar.add(Calendar.DATE, 1);

            // Repeats every INTERVAL_DAY from the first trigger; a later call with the same
            // PendingIntent replaces this alarm.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, dailyAlarmIntent);

        } catch (Exception e) {
        }
    }

    /**
     * Splits a tag at hyphens and uses only the first two parts: "zh-TW" gives language zh and
     * country TW, and "en" gives en with no country.
     */
    public static Locale parseLocale(String strLanguage) {                                                                              // parse locale
        String strCountry = "";

        if (strLanguage.contains("-")) {
            final String[] parts = strLanguage.split("-");
            strLanguage = parts[0];
            if (parts.length > 1)
                strCountry = parts[1];
        }

        return new Locale(strLanguage, strCountry);
    }

    /**
     * Reads every line and appends a newline after each, so a non-empty result always ends with
     * one; the stream is closed here, and an IOException returns whatever was read before it.
     */
    public static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Collects user events and, when the filter list contains S, built-in events whose dates fall
     * between the two dates inclusive, compared as yyyyMMdd numbers in the selected zone. An empty
     * filter list returns an empty list. User events come first, then built-ins, whose names are
     * cut to eight characters.
     */
    public static ArrayList getEventsInRange(Context context, Date dtStartDate, Date dtEndDate, String strCalendarKey, String strFilterList) {
        ArrayList newEntries = new ArrayList();

        if (strFilterList.compareToIgnoreCase("") != 0) {
            newEntries = new ArrayList();

            final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(timeZone);
            String strStrartDate = fmt.format(dtStartDate);
            String strEndDate = fmt.format(dtEndDate);

            int intSDate = 0, intEDate = 0;
            try {
                intSDate = Integer.parseInt(strStrartDate);
                intEDate = Integer.parseInt(strEndDate);
            } catch (Exception ignored) {
            }

            // Scans every preference because a range can span many days; keys that are not
            // date-keyed are dropped by the numeric prefix and value-shape checks below.
            Map<String, ?> allEntries = preferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                String strKey = entry.getKey().toString();
                if (strKey.length() >= 8) {
                    int intDKey = 0;
                    try {
                        intDKey = Integer.parseInt(strKey.substring(0, 8));
                    } catch (Exception ignored) {
                    }
                    // A key whose first eight characters are not a number keeps 0, which is below
                    // any real start date, so it drops out. For 20240101 to 20240131, key
                    // 20240115_00002 passes and 20240201_00001 does not.
                    if (intDKey >= intSDate && intDKey <= intEDate) {
                        String strValue = entry.getValue().toString();
                        if (strValue.length() > 0) {
                            String[] items = strValue.split("\\|");
                            try {
                                // Per-day counter keys also fall inside the date range, but their
                                // value is a bare number with no '|', so it splits into one part
                                // and is skipped.
                                if (items.length > 1) {
                                    TimeZoneItem newItem = buildEventFromSpec(strKey, items, strFilterList);
                                    if (newItem != null)
                                        newEntries.add(newItem);
                                }
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }

            if (strFilterList.contains("S")) {
                final SimpleDateFormat combinedDate = new SimpleDateFormat("yyyyMMdd", Locale.US);
                combinedDate.setTimeZone(timeZone);

                final SimpleDateFormat mmDateFormat = new SimpleDateFormat("MMdd", Locale.US);
                mmDateFormat.setTimeZone(timeZone);

                final SimpleDateFormat yyDateFormat = new SimpleDateFormat("yyyy", Locale.US);
                yyDateFormat.setTimeZone(timeZone);

                final String strSY = combinedDate.format(dtStartDate);
                final String strEY = combinedDate.format(dtEndDate);
                final String strYSY = yyDateFormat.format(dtStartDate);
                final String strYEY = yyDateFormat.format(dtEndDate);

                int intSY = 0;
                int intEY = 0;
                int intSYY = 0;
                int intEYY = 0;

                try {
                    intSY = Integer.parseInt(strSY);
                    intEY = Integer.parseInt(strEY);
                    intSYY = Integer.parseInt(strYSY);
                    intEYY = Integer.parseInt(strYEY);
                } catch (Exception ignored) {
                }

                ArrayList publicHolidays = new ArrayList();
                // strCalendarKey is the comma-separated list of categories to show; a built-in row
                // is kept when any of its categories equals one of them.
                final String[] filters = strCalendarKey.split(",");
                for (int i = 0; i < calendarEvents.length; i++) {
                    final String strDate = calendarEvents[i][0];
                    final String strCode = calendarEvents[i][1];
                    final String strDescription = calendarEvents[i][2];
                    final String strEvent = calendarEvents[i][3];
                    final String strSolarDate = calendarEvents[i][5];
                    final String strLunarDate = calendarEvents[i][6];
                    final String strPublicHoliday = calendarEvents[i][7];
                    final String strCategory = calendarEvents[i][8];
                    // Computed before the filter check, so every row pays for the color lookup
                    // even when it is skipped right after.
                    final String strColor = pickCategoryColor(context, strCategory, strCalendarKey);

                    try {
                        boolean blnHasFilter = false;
                        for (int j = 0; j < filters.length; j++) {
                            blnHasFilter = matchesFilter(strCategory, filters[j]);
                            if (blnHasFilter) break;
                        }
                        if (!blnHasFilter) continue;

                        // A four-character date is MMdd and repeats every year. Its copy in the
                        // start year or in the end year must lie inside the range, and then every
                        // year in between is tried. For range 20231215 to 20240115 and date 0101,
                        // 20230101 is outside but 20240101 is inside, so the loop keeps only
                        // 20240101.
                        if (strDate.length() == 4) {
                            int mmdd1 = 0;
                            int mmdd2 = 0;
                            final String strSY2 = "" + strYSY + strDate;
                            final String strEY2 = "" + strYEY + strDate;
                            boolean blnProceed = false;

                            try {
                                mmdd1 = Integer.parseInt(strSY2);
                                mmdd2 = Integer.parseInt(strEY2);
                            } catch (Exception ignored) {
                            }

                            if ((mmdd1 >= intSY && mmdd1 <= intEY) || (mmdd2 >= intSY && mmdd2 <= intEY))
                                blnProceed = true;

                            if (blnProceed) {
                                // Each candidate is rebuilt as a yyyyMMdd number and checked
                                // again, so years whose copy lies before the start or after the
                                // end are dropped.
                                for (int yy = intSYY; yy <= intEYY; yy++) {
                                    final int intYearDate = yy * 10000 + Integer.parseInt(strDate);
                                    if (intYearDate < intSY || intYearDate > intEY)
                                        continue;
                                    TimeZoneItem newItem = new TimeZoneItem();
                                    newItem.setName(String.format(Locale.US, "%04d", yy) + strDate);
                                    newItem.setCode(strCode);
                                    newItem.setCity(strColor);
                                    newItem.setDescription(strSolarDate);
                                    newItem.setAbbreviation(strLunarDate);
                                    newItem.setRegion("S");
                                    publicHolidays.add(newItem);
                                }
                            }
                        } else {
                            // A dated row uses its first eight characters as yyyyMMdd; a row that
                            // does not parse keeps 0 and falls outside any real range.
                            int intDY = 0;

                            try {
                                intDY = Integer.parseInt(strDate.substring(0, 8));
                            } catch (Exception ignored) {
                            }
                            try {
                                intEY = Integer.parseInt(strEndDate);
                            } catch (Exception ignored) {
                            }
                            if (intDY >= intSY && intDY <= intEY) {
                                TimeZoneItem newItem = new TimeZoneItem();
                                newItem.setName(strDate);
                                newItem.setCode(strCode);
                                newItem.setCity(strColor);
                                newItem.setDescription(strSolarDate);
                                newItem.setAbbreviation(strLunarDate);
                                newItem.setRegion("S");
                                publicHolidays.add(newItem);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Names are cut to eight characters so built-in entries carry a plain yyyyMMdd
                // name; rows with shorter names are left out.
                if (publicHolidays.size() > 0) {
                    for (int i = 0; i < publicHolidays.size(); i++) {
                        TimeZoneItem calEntry = (TimeZoneItem) publicHolidays.get(i);
                        String strCalDate = calEntry.getName();
                        if (strCalDate.length() >= 8) {
                            calEntry.setName(strCalDate.substring(0, 8));
                            newEntries.add(calEntry);
                        }
                    }
                }
            }
        }

        return newEntries;
    }

    /**
     * Formats the day as a yyyyMMdd key in the selected zone and passes the filter list "SETB",
     * whose letters are matched against each entry's region; a null date becomes an empty key.
     */
    public static ArrayList getEventsForDay(Context context, Date dtDate, String strCalendarKey) {                                      // get events

        final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        fmt.setTimeZone(timeZone);
        String theMonth = "";
        if (dtDate != null)
            theMonth = fmt.format(dtDate);
        return getEventsForDate(context, theMonth, strCalendarKey, "SETB");
    }

    /**
     * Although named strMonth, the key is a single day as yyyyMMdd. Built-in rows match when the
     * key equals their full date or when its MMdd part equals a four-character yearly date, so
     * "20241225" matches both "20241225" and "1225", and a yearly row is named with the key's
     * year. Built-in entries come first in the result, followed by the user events from
     * loadEvents.
     */
    public static ArrayList getEventsForDate(Context context, String strMonth, String strCalendarKey, String strFilterList) {                                                   // get events
        ArrayList calendarEntries = new ArrayList();
        ArrayList userEvents = loadEvents(strMonth, strFilterList);

        if (strFilterList.contains("S")) {
            ArrayList publicHolidays = new ArrayList();
            final String[] filters = strCalendarKey.split(",");
            for (int i = 0; i < calendarEvents.length; i++) {
                final String strDate = calendarEvents[i][0];
                final String strCode = calendarEvents[i][1];
                final String strDescription = calendarEvents[i][2];
                final String strEvent = calendarEvents[i][3];
                final String strSolarDate = calendarEvents[i][5];
                final String strLunarDate = calendarEvents[i][6];
                final String strPublicHoliday = calendarEvents[i][7];
                final String strCategory = calendarEvents[i][8];
                final String strColor = pickCategoryColor(context, strCategory, strCalendarKey);

                TimeZoneItem newItem = new TimeZoneItem();

                try {
                    if (strMonth.length() == 0) {
                        boolean blnHasFilter = false;
                        for (int j = 0; j < filters.length; j++) {
                            blnHasFilter = matchesFilter(strCategory, filters[j]);
                            if (blnHasFilter) break;
                        }
                        if (!blnHasFilter) continue;

                        if (strDate.length() == 4) {
                            newItem.setName(strMonth.substring(0, 4) + strDate);
                        } else {
                            newItem.setName(strDate);
                        }
                        newItem.setCode(strCode);
                        newItem.setCity(strColor);
                        newItem.setDescription(strSolarDate);
                        newItem.setAbbreviation(strLunarDate);
                        newItem.setRegion("S");
                        publicHolidays.add(newItem);
                    } else {
                        if (strMonth.compareTo(strDate) == 0 ||
                                strMonth.substring(4, 8).compareToIgnoreCase(strDate) == 0) {
                            boolean blnHasFilter = false;
                            for (int j = 0; j < filters.length; j++) {
                                blnHasFilter = matchesFilter(strCategory, filters[j]);
                                if (blnHasFilter) break;
                            }
                            if (!blnHasFilter) continue;

                            if (strDate.length() == 4) {
                                newItem.setName(strMonth.substring(0, 4) + strDate);
                            } else {
                                newItem.setName(strDate);
                            }
                            newItem.setCode(strCode);
                            newItem.setCity(strColor);
                            newItem.setDescription(strSolarDate);
                            newItem.setAbbreviation(strLunarDate);
                            newItem.setRegion("S");
                            publicHolidays.add(newItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (publicHolidays.size() > 0) {
                for (int i = 0; i < publicHolidays.size(); i++) {
                    calendarEntries.add((TimeZoneItem) publicHolidays.get(i));
                }
            }
        }

        if (userEvents.size() > 0) {
            for (int i = 0; i < userEvents.size(); i++) {
                calendarEntries.add((TimeZoneItem) userEvents.get(i));
            }
        }

        return calendarEntries;
    }

    /**
     * Chooses one color for an event with comma-separated categories, where a stored value is
     * either the plain default color or "color|count". The first category whose value equals its
     * default, or that passes the filter, sets the choice; a later category with a "color|count"
     * value replaces it only with a higher count. For categories A,B where A keeps its default and
     * B stores "#00FF00|5", A is picked with count 0, then B wins with 5. An empty filter list
     * lets every category through.
     */
    public static String pickCategoryColor(Context context, String strCategories, String strFilterList) {                                                                         // get category color
        String strSelected = "";
        String[] items = strCategories.split(",");
        String strTheme = "";
        long longCount = 0;

        // Dark mode reads the DARK_ prefixed keys, the same scheme applyThemeColors uses.
        if (context.getResources().getBoolean(R.bool.is_dark_mode))
            strTheme = "DARK_";

        for (int j = 0; j < items.length; j++) {
            items[j] = items[j].trim();
            String strDefaultColors = "";
            if (categoryColors != null)
                if (!categoryColors.isEmpty())
                    strDefaultColors = (String) categoryColors.get(items[j]);
            String strColors = preferences.getString(strTheme + "CATEGORY_BACKCOLOR_" + items[j], strDefaultColors);
            if (strSelected.length() == 0) {
                if (strColors.compareToIgnoreCase(strDefaultColors) == 0)
                    strSelected = strColors;
                else {
                    try {
                        // True when the filter list is empty or contains the category's text
                        // anywhere in it.
                        boolean blnShow = strFilterList.isEmpty() == false && strFilterList.contains(items[j]) == false ? false : true;
                        if (blnShow) {
                            String strSeleced2 = strColors.split("\\|")[0];
                            longCount = Long.parseLong(strColors.split("\\|")[1]);
                            strSelected = strSeleced2;
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (strColors.split("\\|").length == 2) {
                try {
                    boolean blnShow = strFilterList.isEmpty() == false && strFilterList.contains(items[j]) == false ? false : true;
                    if (blnShow) {
                        String strSeleced2 = strColors.split("\\|")[0];
                        long longCount2 = Long.parseLong(strColors.split("\\|")[1]);
                        // Only a strictly higher count replaces the current choice, so on a tie
                        // the earlier category keeps it.
                        if (longCount2 > longCount) {
                            strSelected = strSeleced2;
                            longCount = longCount2;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        return strSelected;
    }

    /**
     * Uses the stored zone only when SETTINGS_LOCK_TIME_ZONE is on and an id is stored; otherwise
     * it follows the device default, so turning the lock off makes dates track device zone changes
     * again.
     */
    public static void applyTimeZone(Context context) {                                                                                 // apply time zone
        initPreferences(context);
        String strTimeZoneId = preferences.getString("SETTINGS_TIME_ZONE", defaultTimeZoneKey).trim();
        boolean blnLockTimeZone = preferences.getBoolean("SETTINGS_LOCK_TIME_ZONE", false);
        if (blnLockTimeZone && strTimeZoneId.length() > 0) {
            // TimeZone.getTimeZone returns GMT rather than null for an id it does not recognise,
            // so an unknown stored id selects GMT.
            TimeZone tz = TimeZone.getTimeZone(strTimeZoneId);
            if (tz != null) {
                timeZoneId = strTimeZoneId;
                timeZone = tz;
                return;
            }
        }
        timeZoneId = TimeZone.getDefault().getID();
        timeZone = TimeZone.getDefault();
    }

    /**
     * When the app was already opened today, as stamped by clearBadgeIfRead, the badge and
     * notification 0 are cleared. Otherwise today's events set the badge count, and a notification
     * is posted at most once per day, guarded by SETTINGS_BADGE_LAST_UPDATE_TS. Everything sits in
     * one try, so a failure anywhere stops the remaining steps with only a printed trace.
     */
    public static void showBadgeNotification(Context context) {                                                                         // show badge & notification
        try {
            initPreferences(context);
            // The zone is read again first, because in a fresh process started for a broadcast
            // timeZone is still null.
            applyTimeZone(context);

            final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(timeZone);
            Date dtDate = new Date();
            String strCurDate = fmt.format(dtDate);
            String strTS = preferences.getString("SETTINGS_BADGE_LAST_UPDATE_TS", "");
            String strLastOpenTS = preferences.getString("SETTINGS_LAST_OPEN_TS", "");

            final int mIcon_drawable_background = context.getResources().getColor(R.color.notification_light_color);
            final NotificationManager notifmanager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (strLastOpenTS.equalsIgnoreCase(strCurDate)) {
                ShortcutBadger.removeCount(context);
                notifmanager.cancel(0);
            } else {
                // Uses the stored event filter, or every default filter key when none is stored;
                // loadResources must have filled the built-in table and the entry arrays for
                // events to be found.
                String strCalendarKey = preferences.getString("SETTINGS_FILTER_EVENT", getDefaultFilterKeys());
                final ArrayList calendarEntries = getEventsForDay(context, dtDate, strCalendarKey);
                final int intEvents = calendarEntries.size();
                // Even with no events, today is stamped, so a later run on the same day posts no
                // notification even if events are added meanwhile; the badge count is still
                // applied then.
                if (intEvents == 0) {
                    ShortcutBadger.removeCount(context);
                    notifmanager.cancel(0);
                    SharedPreferences.Editor prefEdit = preferences.edit();
                    prefEdit.putString("SETTINGS_BADGE_LAST_UPDATE_TS", strCurDate);
                    prefEdit.commit();
                } else {
                    ShortcutBadger.applyCount(context, intEvents);

                    if (preferences.getBoolean("SETTINGS_SHOW_NOTIFICATION", showNotification))
                        if (!strTS.equalsIgnoreCase(strCurDate)) {
                            // The title is today's date in the app locale's medium style followed
                            // by the event count in parentheses.
                            String strMessage = getDateFormat(getAppLocale()).format(dtDate) + " (" + intEvents + ")";

                            // Tapping opens Splash with today's key in
                            // NOTIFY_INTENT_DATA_EVENT_DATE; CLEAR_TOP with SINGLE_TOP reuses a
                            // Splash already at the top of the task instead of stacking another.
                            final Intent intent = new Intent(context, Splash.class);
                            intent.putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", strCurDate);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            final PendingIntent mNotifyIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            Notification notif = null;

                            if (Build.VERSION.SDK_INT >= 26) {
                                // The channel id is the package id and its name the app name, both
                                // filled by loadAppInfo; creating a channel whose id already
                                // exists does not add a second channel.
                                final String channelId = packageId;
                                final int importance = NotificationManager.IMPORTANCE_HIGH;
                                final NotificationChannel mChannel = new NotificationChannel(channelId, appName, importance);
                                mChannel.setDescription(appName);
                                mChannel.canShowBadge();
                                mChannel.setShowBadge(true);
                                mChannel.enableLights(true);

                                mChannel.setLightColor(mIcon_drawable_background);
                                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                                notifmanager.createNotificationChannel(mChannel);

                                Bitmap theNotificationIcon = null;
                                // The first entry's code is treated as an asset path for the large
                                // icon; an empty code or a missing asset falls back to the app
                                // logo.
                                final String strIconFile = ((TimeZoneItem) calendarEntries.get(0)).getCode().trim();
                                if (strIconFile.length() > 0)
                                    try (InputStream in = context.getAssets().open(strIconFile)) {
                                        theNotificationIcon = BitmapFactory.decodeStream(in);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                if (theNotificationIcon == null) {
                                    theNotificationIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                                }
                                final Notification.Builder builder = new Notification.Builder(context, channelId)
                                        .setContentTitle(strMessage)
                                        .setContentText(((TimeZoneItem) calendarEntries.get(0)).getAbbreviation())
                                        .setLargeIcon(theNotificationIcon)
                                        .setSmallIcon(R.drawable.ic_badge)
                                        .setNumber(intEvents)
                                        .setContentIntent(mNotifyIntent)
                                        .setAutoCancel(true);
                                notif = builder.build();
                            } else {
                                // Below API 26 an inbox style lists the abbreviation of every
                                // event, while the API 26 branch shows only the first event's
                                // text.
                                final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                                mBuilder.setSmallIcon(R.drawable.ic_badge);
                                mBuilder.setContentTitle(strMessage);
                                mBuilder.setContentText(((TimeZoneItem) calendarEntries.get(0)).getAbbreviation());
                                mBuilder.setAutoCancel(true);
                                mBuilder.setContentIntent(mNotifyIntent);

                                NotificationCompat.InboxStyle mInboxStyle = new NotificationCompat.InboxStyle();
                                for (int i = 0; i < calendarEntries.size(); i++) {
                                    mInboxStyle.addLine(((TimeZoneItem) calendarEntries.get(i)).getAbbreviation());
                                }

                                mBuilder.setStyle(mInboxStyle);
                                notif = mBuilder.build();
                            }
                            // Id 0 is the same id cancelled elsewhere in this class, so each day's
                            // notification replaces the previous one.
                            notifmanager.notify(0, notif);

                            SharedPreferences.Editor prefEdit = preferences.edit();
                            prefEdit.putString("SETTINGS_BADGE_LAST_UPDATE_TS", strCurDate);
                            prefEdit.commit();

                            // The extra sound plays only when SETTINGS_PLAY_NOTIFICATION is on,
                            // after the notification has been posted and stamped.
                            final boolean blnPlaySound = preferences.getBoolean("SETTINGS_PLAY_NOTIFICATION", false);
                            if (blnPlaySound) {
                                final Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                Ringtone notifyTone = RingtoneManager.getRingtone(context, notification);
                                notifyTone.play();
                            }
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recounts today's events and reapplies the badge, but only while clear-after-read is off;
     * with it on, the badge is left to clearBadgeIfRead and showBadgeNotification. The count is
     * removed first, so a day with no events ends with no badge.
     */
    public static void refreshBadgeCount(Context context) {                                                                             // refresh badge count
        try {
            final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(timeZone);
            Date dtDate = new Date();
            String strCurDate = fmt.format(dtDate);
            initPreferences(context);

            String strTS = preferences.getString("SETTINGS_BADGE_LAST_UPDATE_TS", "");

            if (!preferences.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", clearBadgeAfterRead)) {
                ShortcutBadger.removeCount(context);
                String strCalendarKey = preferences.getString("SETTINGS_FILTER_EVENT", getDefaultFilterKeys());
                final ArrayList calendarEntries = getEventsForDay(context, new Date(), strCalendarKey);
                final int intEvents = calendarEntries.size();

                if (intEvents > 0) {
                    ShortcutBadger.applyCount(context, intEvents);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the stored dark-mode choice to AppCompat night modes: SYSTEM or an empty value gives
     * -1, follow the system; DARK gives 2, night; LIGHT gives 1, day. Any other value returns
     * without changing the mode, and below Android 10 nothing is applied. preferences must already
     * be open, as onCreate ensures; otherwise the exception is swallowed.
     */
    public static void applyDarkModeState() {
        try {
            final String strDarkModeState = preferences.getString("SETTINGS_DARK_MODE_STATE", themeKey);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int intMode = -1;
                if (!strDarkModeState.isEmpty()) {
                    if (strDarkModeState.compareToIgnoreCase("SYSTEM") == 0)
                        intMode = -1;
                    else {
                        if (strDarkModeState.compareToIgnoreCase("DARK") == 0)
                            intMode = 2;
                        else if (strDarkModeState.compareToIgnoreCase("LIGHT") == 0)
                            intMode = 1;
                        else
                            return;
                    }
                }
                AppCompatDelegate.setDefaultNightMode(intMode);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With clear-after-read on, opening the app clears the badge and notification 0 and stamps
     * today in SETTINGS_LAST_OPEN_TS; showBadgeNotification checks that stamp and stays quiet for
     * the rest of the day.
     */
    public static void clearBadgeIfRead(Context context) {                                                                              // clear badge if read
        initPreferences(context);
        final boolean cb = preferences.getBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", clearBadgeAfterRead);
        if (cb) {
            ShortcutBadger.removeCount(context);
            final NotificationManager notifmanager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notifmanager.cancel(0);
            final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(timeZone);
            String strCurDate = fmt.format(new Date());
            SharedPreferences.Editor prefEdit = preferences.edit();
            prefEdit.putString("SETTINGS_LAST_OPEN_TS", strCurDate);
            prefEdit.commit();
        }
    }

    /**
     * Writes one record per occurrence from dtStartDate to dtEndDate inclusive, keyed by
     * buildEventKey of the day and its counter, with value code|text|color|timestamp|type|status.
     * Every occurrence shares one timestamp, which removeEntries accepts as a scope to delete the
     * whole series. The loop advances only for intInterval 0 to 4 with a positive intEvery. All
     * writes go into one editor committed at the end.
     */
    public static void addEvents(Date dtStartDate, Date dtEndDate, int intInterval, int intEvery, boolean blnClampToMonthEnd,     // add (recurring) events
                                 String strCode, String strText, String strColor, String strType, String strStatus) {
        Calendar calendar = Calendar.getInstance(timeZone);
        final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        fmt.setTimeZone(timeZone);
        // Resyncs each day's counter from the start date on to one past its highest stored index
        // before new indices are taken from those counters.
        updateBadgeCounters(fmt.format(dtStartDate));
        SharedPreferences.Editor prefEdit = preferences.edit();
        String strTimestamp = Long.valueOf(System.currentTimeMillis()).toString();
        String strCodeValue = strCode.trim();
        String strTextValue = strText.trim();
        String strColorValue = strColor.trim();

        calendar.setTime(dtStartDate);
        int intYear = calendar.get(Calendar.YEAR);
        int intMonth = calendar.get(Calendar.MONTH);
        int intDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The start is set to 00:00:01 and the end to 00:00:00 of the day after dtEndDate, so the
        // before() test includes the end day and a one-day range writes exactly one record.
        calendar.set(intYear, intMonth, intDay, 0, 0, 1);
        Date dtStart = calendar.getTime();

        calendar.setTime(dtEndDate);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date dtEnd = calendar.getTime();

        // 0: daily, 1: every n days, 2: every n weeks, 3: every n months, 4: every n years
        int intDayStep = intInterval == 0 ? 1 : intInterval == 1 ? intEvery : intInterval == 2 ? intEvery * 7 : 0;

        calendar.setTime(dtStart);
        while (calendar.getTime().before(dtEnd)) {
            Date dtDate = calendar.getTime();
            String strDateKey = fmt.format(dtDate);
            // The counter key holds the next free index and starts at 1 when absent: the day's
            // first event goes to _00001 and the counter becomes 2.
            int intCount = Integer.valueOf(preferences.getString(strDateKey, "1"));
            String strKey = buildEventKey(dtDate, intCount);
            StringBuilder buffer = new StringBuilder();
            buffer.append(strCodeValue);
            buffer.append("|").append(strTextValue);
            buffer.append("|").append(strColorValue);
            buffer.append("|").append(strTimestamp);
            buffer.append("|").append(strType);
            // Field 3 carries the shared timestamp that removeEntries matches, and fields 4 and 5
            // the type and status that buildEventFromSpec reads.
            prefEdit.putString(strKey, buffer.append("|").append(strStatus).toString());
            prefEdit.putString(strDateKey, String.valueOf(intCount + 1));

            // Months and years are added from the current occurrence and the day is set back to
            // the start day, because Calendar.add shortens a 31st to the end of a shorter month.
            // With clamping, a monthly series starting on January 31 goes Jan 31, last day of
            // February, Mar 31; without clamping February is skipped and it goes Jan 31, Mar 31. A
            // yearly series starting on a leap day without clamping repeats only in leap years.
            if (intInterval == 3 || intInterval == 4) {
                final int intField = intInterval == 3 ? Calendar.MONTH : Calendar.YEAR;
                calendar.add(intField, intEvery);
                int intMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (blnClampToMonthEnd) {
                    if (intMaxDay < intDay) {
                        calendar.set(Calendar.DAY_OF_MONTH, intMaxDay);
                        // continue skips the reset below, leaving the clamped last day in place
                        // for this occurrence.
                        continue;
                    }
                } else {
                    // skip periods whose month is too short for the start day
                    while (intMaxDay < intDay) {
                        calendar.add(intField, intEvery);
                        intMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                }
                calendar.set(Calendar.DAY_OF_MONTH, intDay);
            } else {
                // Daily, every-n-days and every-n-weeks steps add whole days, so the 00:00:01 time
                // of day stays fixed.
                calendar.add(Calendar.DAY_OF_YEAR, intDayStep);
            }
        }
        prefEdit.commit();
    }

    /**
     * Turns a stored record into a TimeZoneItem: the name is the key, code is field 0,
     * abbreviation and tzId the text in field 1, city the color, country the timestamp, region the
     * type and description the status. Missing trailing fields leave empty strings or the first
     * entry type and status. Returns null unless the filter list contains the region as a
     * substring, so "SETB" accepts a region made of any single one of those letters.
     */
    private static TimeZoneItem buildEventFromSpec(String strKey, String[] items, String strFilterList) {
        TimeZoneItem newItem = new TimeZoneItem();
        newItem.setName(strKey);
        newItem.setCode(items[0]);
        newItem.setTzId(items[1]);
        newItem.setAbbreviation(items[1]);

        newItem.setCity("");
        newItem.setCountry("");
        newItem.setRegion(entryTypeValues[0]);
        newItem.setDescription(entryStatusValues[0]);

        if (items.length > 5) {
            newItem.setCity(items[2]);
            newItem.setCountry(items[3]);
            newItem.setRegion(items[4]);
            newItem.setDescription(items[5]);
        } else if (items.length > 4) {
            newItem.setCity(items[2]);
            newItem.setCountry(items[3]);
            newItem.setRegion(items[4]);
        } else if (items.length > 3) {
            newItem.setCity(items[2]);
            newItem.setCountry(items[3]);
        } else if (items.length > 2) {
            newItem.setCity(items[2]);
        }

        boolean blnAddEvent = strFilterList.contains(newItem.getRegion()) ? true : false;
        if (blnAddEvent)
            return newItem;
        else
            return null;
    }

    /**
     * Builds the nine-field record that loadResources splits back into calendarEvents rows: date,
     * code, description, short description, the unused fifth slot, solar date, lunar date, lunar
     * duration and categories. String.split drops trailing empty strings, so the category must be
     * non-empty for the row to split into nine parts.
     */
    private static String buildEventRecord(
            String strDate,
            String strCode,
            String strDescription,
            String strShortDescription,
            String strSolarDate,
            String strLunarDate,
            String strLunarDuration,
            String strCategory
    ) {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(strDate);
        buffer.append("|").append(strCode);
        buffer.append("|").append(strDescription);
        buffer.append("|").append(strShortDescription).append("||").append(strSolarDate);            // field 4 stays empty
        buffer.append("|").append(strLunarDate).append("|").append(strLunarDuration);
        return buffer.append("|").append(strCategory).toString();
    }

    /**
     * With blnClear the stamp is emptied; otherwise today's date is recorded only when none is
     * stored, so the stamp keeps the first day of the current run. This date uses the device zone,
     * not timeZone.
     */
    public static void updateAdNoFillTimestamp(Activity activity, boolean blnClear) {
        initPreferences(activity);
        String strNoFillTimestamp = preferences.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");

        if (blnClear) {
            SharedPreferences.Editor prefEdit = preferences.edit();
            prefEdit.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            prefEdit.commit();
        } else if (strNoFillTimestamp.isEmpty()) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            final String strDate = dateFormat.format(new Date());
            SharedPreferences.Editor prefEdit = preferences.edit();
            prefEdit.putString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", strDate);
            prefEdit.commit();
        }
    }

    /**
     * True while the active network is connected or connecting; no active network gives false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        final ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Expands spec lines whose first '|' field is a comma-separated list of date chunks. A chunk
     * with '-' or 'Y' is a yearly range such as "20200315-20230101" or "20200315Y20230101", a
     * chunk with 'D' is a daily range, and any other chunk is a single date, either yyyyMMdd or a
     * yearly MMdd. Each spec needs nine '|' fields, since fields 1 to 3 and 5 to 8 are copied into
     * every record.
     */
    private static ArrayList parseEventSpecs(String[] specs) {
        ArrayList expandedSpecs = new ArrayList();

        for (int i = 0; i < specs.length; i++) {
            final String[] parts = specs[i].split("\\|");

            final String[] rangeChunks = parts[0].trim().split(",");
            for (int j = 0; j < rangeChunks.length; j++) {
                // Upper-casing in the app locale lets lowercase y and d separators work too.
                rangeChunks[j] = rangeChunks[j].trim().toUpperCase(General.getAppLocale());

                // The '-' test runs first, so a chunk that contains both '-' and a letter is
                // expanded as a '-' range.
                final boolean blnRanged = rangeChunks[j].contains("-") ? true : false;
                if (blnRanged) {
                    final String strCompact = specs[i];
                    final String strRanged = rangeChunks[j];
                    expandedSpecs.addAll(expandRecurringEvents(strCompact, strRanged, "-"));
                } else if (rangeChunks[j].contains("Y")) {
                    final String strCompact = specs[i];
                    final String strRanged = rangeChunks[j];
                    expandedSpecs.addAll(expandRecurringEvents(strCompact, strRanged, "Y"));
                } else if (rangeChunks[j].contains("D")) {
                    // Daily range: every day from the start date to the end date inclusive gets
                    // its own record, so "20240101D20240103" gives three records, for the 1st, 2nd
                    // and 3rd.
                    final String strCompact = specs[i];
                    final String strRanged = rangeChunks[j];
                    final List builtEntries = new ArrayList();
                    final String[] fields = strCompact.split("\\|");
                    final String[] range = strRanged.split("D");
                    final DateFormat rangeFmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    rangeFmt.setTimeZone(timeZone);
                    final String strStartKey = range[0].trim();
                    final String strEndKey = range[1].trim();
                    final DateFormat keyFmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    keyFmt.setTimeZone(timeZone);
                    final Calendar cursor = Calendar.getInstance(timeZone);
                    final Calendar endCursor = Calendar.getInstance(timeZone);
                    try {
                        final Date dtStart = rangeFmt.parse(strStartKey);
                        final Date dtEnd = rangeFmt.parse(strEndKey);
                        cursor.setTime(dtStart);
                        endCursor.setTime(dtEnd);
                        // One day is added to the end so the before() loop includes the end date
                        // itself.
                        endCursor.add(Calendar.DAY_OF_MONTH, 1);
                    } catch (Exception ignored) {
                    }
                    while (cursor.before(endCursor)) {
                        final String strKey = keyFmt.format(cursor.getTime());
                        final String strCode = fields[1].trim();
                        final String strDescription = fields[2].trim();
                        final String strShortDescription = fields[3].trim();
                        final String strSolarDate = fields[5].trim();
                        final String strLunarDate = fields[6].trim();
                        final String strLunarDuration = fields[7].trim();
                        final String strCategory = fields[8].trim();
                        final String strName = buildEventRecord(
                                strKey,
                                strCode,
                                strDescription,
                                strShortDescription,
                                strSolarDate,
                                strLunarDate,
                                strLunarDuration,
                                strCategory
                        );
                        builtEntries.add(strName);
                        cursor.add(Calendar.DATE, 1);
                    }
                    expandedSpecs.addAll(builtEntries);
                } else {
                    // A single date is copied through unchanged; the lookups treat four characters
                    // as a yearly MMdd date and eight as one yyyyMMdd day.
                    final String dateKey = rangeChunks[j].trim();
                    final String code = parts[1].trim();
                    final String description = parts[2].trim();
                    final String shortDescription = parts[3].trim();
                    final String solarDate = parts[5].trim();
                    final String lunarDate = parts[6].trim();
                    final String lunarDuration = parts[7].trim();
                    final String category = parts[8].trim();

                    expandedSpecs.add(buildEventRecord(
                            dateKey,
                            code,
                            description,
                            shortDescription,
                            solarDate,
                            lunarDate,
                            lunarDuration,
                            category
                    ));
                }
            }
        }

        return expandedSpecs;
    }

    /**
     * Loads defaults, label arrays and event sources from resources, sets the zone and first
     * weekday, then rebuilds calendarEvents. The body is one try, so an exception in any step
     * leaves every field after it unchanged. initCalendarData calls this first.
     */
    public static void loadResources(Context context) {                                                                                 // load resources
        try {
            initPreferences(context);

            defaultHemisphere = context.getString(R.string.default_hemisphere);
            showMoreKey = context.getString(R.string.default_show_more);
            themeKey = context.getString(R.string.default_theme);
            showFilterButton = context.getResources().getBoolean(R.bool.default_show_filter_button);
            useNativeAds = context.getResources().getBoolean(R.bool.ad_use_native_ads);
            showMoonPhase = context.getResources().getBoolean(R.bool.default_show_moon_phase);
            showZodiac = context.getResources().getBoolean(R.bool.default_show_zodiac);
            showWeekOfYear = context.getResources().getBoolean(R.bool.default_show_week_of_year);
            filterCategoryKey = context.getResources().getString(R.string.default_show_filter_category_key).trim();
            clearBadgeAfterRead = context.getResources().getBoolean(R.bool.default_clear_badge_after_read);
            showNotification = context.getResources().getBoolean(R.bool.default_show_notification);
            grayedPastDate = context.getResources().getBoolean(R.bool.default_grayed_past_date);
            noEventsText = context.getResources().getString(R.string.no_events_or_tasks);
            calendarTypeSettingVisible = context.getResources().getBoolean(R.bool.default_show_calendar_type_setting);
            defaultCalendarType = context.getResources().getString(R.string.default_calendar_type);
            todayStartEffect = context.getResources().getInteger(R.integer.default_today_animation_start_effect);
            todayStartRepeat = context.getResources().getInteger(R.integer.default_today_animation_start_repeat_count);
            todayEndEffect = context.getResources().getInteger(R.integer.default_today_animation_end_effect);
            todayEndRepeat = context.getResources().getInteger(R.integer.default_today_animation_end_repeat_count);

            // The zone must be set before firstDayOfWeek is computed and before parseEventSpecs,
            // whose date formatters use it.
            applyTimeZone(context);
            // The first weekday follows the app locale, such as Sunday for US English and Monday
            // for many European locales.
            firstDayOfWeek = Calendar.getInstance(timeZone, getAppLocale()).getFirstDayOfWeek();

            filterKeys = context.getResources().getStringArray(R.array.Filter_Event_Key_Value);
            filterDisplays = context.getResources().getStringArray(R.array.Filter_Event_Display_Value);
            filterBackColors = context.getResources().getStringArray(R.array.Filter_Event_Back_Color);

            // calendar types

            context.getResources().getStringArray(R.array.event_interval);

            final String[] cnMonth = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Month);
            final String[] cnDay = context.getResources().getStringArray(R.array.Chinese_Lunisolar_Calendar_Day);

            final String[] jpMonth = context.getResources().getStringArray(R.array.Japanese_Calendar_Month);
            final String[] jpDay = context.getResources().getStringArray(R.array.Japanese_Calendar_Day);

            final String[] vnMonth = context.getResources().getStringArray(R.array.Vietnamese_Calendar_Month);

            final String[] twMonth = context.getResources().getStringArray(R.array.Taiwanese_Calendar_Month);

            final String[] inMonth = context.getResources().getStringArray(R.array.Indian_Calendar_Month);

            final String[] arMonth = context.getResources().getStringArray(R.array.Islamic_Calendar_Month);

            final String[] beMonth = context.getResources().getStringArray(R.array.Buddhist_Calendar_Month);

            final String[] hbMonth = context.getResources().getStringArray(R.array.Hebrew_Calendar_Month);

            final String[] coMonth = context.getResources().getStringArray(R.array.Coptic_Calendar_Month);

            final String[] etMonth = context.getResources().getStringArray(R.array.Ethiopic_Calendar_Month);

            chineseLunisolarMonths = cnMonth;
            chineseLunisolarDays = cnDay;

            japaneseMonths = jpMonth;
            japaneseDays = jpDay;

            vietnameseMonths = vnMonth;

            taiwaneseMonths = twMonth;

            indianMonths = inMonth;

            islamicMonths = arMonth;

            buddhistMonths = beMonth;

            hebrewMonths = hbMonth;

            copticMonths = coMonth;

            ethiopicMonths = etMonth;

            zodiacSigns = context.getResources().getStringArray(R.array.Zodiac_Sign);

            // setting sub menu keys and displays
            showMoreValues = context.getResources().getStringArray(R.array.Show_More_Calendar_Value);
            showMoreDisplays = context.getResources().getStringArray(R.array.Show_More_Calendar_Display);

            themeValues = context.getResources().getStringArray(R.array.Theme_Value);
            themeDisplays = context.getResources().getStringArray(R.array.Theme_Display);

            calendarTypeValues = context.getResources().getStringArray(R.array.Calendar_Type_Value);
            calendarTypeDisplays = context.getResources().getStringArray(R.array.Calendar_Type_Display);

            hemisphereValues = context.getResources().getStringArray(R.array.Hemisphere_Value);
            hemisphereDisplays = context.getResources().getStringArray(R.array.Hemisphere_Display);

            // events maintenance
            final String[] calendarEventsFile = context.getResources().getStringArray(R.array.cal_events);
            final String[] customEventsFile = context.getResources().getStringArray(R.array.cal_events_custom);
            final String[] saintEventsFile = context.getResources().getStringArray(R.array.cal_events_saint);
            final String[] solarTermEventsFile = context.getResources().getStringArray(R.array.cal_events_solarterm);

            eventsRaw = calendarEventsFile;
            customEvents = customEventsFile;
            saintEvents = saintEventsFile;
            solarTermEvents = solarTermEventsFile;

            entryTypeValues = context.getResources().getStringArray(R.array.Entry_Type_Value);
            context.getResources().getStringArray(R.array.Entry_Type_Display);

            entryStatusValues = context.getResources().getStringArray(R.array.Entry_Status_Value);
            entryStatusDisplays = context.getResources().getStringArray(R.array.Entry_Status_Display);
            availableLanguages = context.getResources().getStringArray(R.array.App_Available_Languages);

            // Sources are expanded in a fixed order, general events, then solar terms, saints and
            // custom entries, before one sort.
            final List expandedSpecs = new ArrayList();
            expandedSpecs.addAll(parseEventSpecs(eventsRaw));
            expandedSpecs.addAll(parseEventSpecs(solarTermEvents));
            expandedSpecs.addAll(parseEventSpecs(saintEvents));
            expandedSpecs.addAll(parseEventSpecs(customEvents));

            String[] allEvents = (String[]) expandedSpecs.toArray(new String[expandedSpecs.size()]);

            // Each expanded record is split back on '|' into nine columns; the empty fifth column
            // survives the split because later columns follow it.
            calendarEvents = new String[allEvents.length][9];
            for (int i = 0; i < allEvents.length; i++) {
                String[] item = allEvents[i].split("\\|");
                calendarEvents[i][0] = item[0].trim();
                calendarEvents[i][1] = item[1].trim();
                calendarEvents[i][2] = item[2].trim();
                calendarEvents[i][3] = item[3].trim();
                calendarEvents[i][4] = item[4].trim();
                calendarEvents[i][5] = item[5].trim();
                calendarEvents[i][6] = item[6].trim();
                calendarEvents[i][7] = item[7].trim();
                calendarEvents[i][8] = item[8].trim();
            }
            // Sorted with DateSorter; the lookups scan every row, so the order only affects the
            // order of their results.
            Arrays.sort(calendarEvents, new DateSorter());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads resources on every call, builds the icon, country and zone lists only while they are
     * still empty, and always rebuilds category colors, the zodiac map and the ICU calendars for
     * the current zone. Countries and the zone-country map are loaded before the zone list because
     * it looks both up.
     */
    public static void initCalendarData(Context context) {                                                                              // init calendar data
        General.loadResources(context);

        // Only the first '|' field of each icon_list entry, the name, is kept.
        if (General.iconNames == null || General.iconNames.length == 0) {
            final ArrayList array = new ArrayList();
            final String[] arrRaw = context.getResources().getStringArray(R.array.icon_list);
            for (int i = 0; i < arrRaw.length; i++)
                array.add(arrRaw[i].split("\\|")[0]);
            General.iconNames = (String[]) array.toArray(new String[array.size()]);
        }

        // country
        if (General.countryItems == null || General.countryItems.size() == 0) {
            ArrayList arrayList = null;
            try {
                // If reading fails before the list is created it stays null and the load is
                // retried on the next call; a failure part-way keeps the entries read so far.
                final String strJSON = General.readStream(context.getResources().openRawResource(R.raw.country));
                if (strJSON.length() > 0) {
                    final JSONObject obj = new JSONObject(strJSON);
                    final JSONArray arr = obj.getJSONArray("country");
                    arrayList = new ArrayList();
                    for (int i = 0; i < arr.length(); i++) {
                        final JSONObject item = arr.getJSONObject(i);
                        final String strCode = item.getString("code");
                        final String strName = item.getString("name");
                        final CountryEntry newEntry = new CountryEntry(strCode, strName);
                        arrayList.add(newEntry);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            General.countryItems = arrayList;
        }

        // time zone / country map
        if (General.timeZoneCountries == null || General.timeZoneCountries.size() == 0) {
            ArrayList arrayList = null;
            try {
                final String strJSON = General.readStream(context.getResources().openRawResource(R.raw.tzcountry));
                if (strJSON.length() > 0) {
                    final JSONObject obj = new JSONObject(strJSON);
                    final JSONArray arr = obj.getJSONArray("tzcountry");
                    arrayList = new ArrayList();
                    for (int i = 0; i < arr.length(); i++) {
                        final JSONObject item = arr.getJSONObject(i);
                        final String strCode = item.getString("countrycode");
                        final String strTZId = item.getString("tzid");
                        final LabelPair newItem = new LabelPair(strCode, strTZId);
                        arrayList.add(newItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            General.timeZoneCountries = arrayList;
        }

        // time zone array
        if (General.timeZoneItems == null || General.timeZoneItems.size() == 0) {
            final ArrayList newItems = new ArrayList();

            final String[] tzIds = TimeZone.getAvailableIDs();
            for (int i = 0; i < tzIds.length; i++) {
                TimeZone tz = TimeZone.getTimeZone(tzIds[i]);

                if (tz != null) {
                    boolean blnValid = true;
                    // Etc/GMT zones and ids without a region prefix, such as UTC, are left out.
                    if (tzIds[i].startsWith("Etc/GMT"))
                        blnValid = false;
                    if (tzIds[i].indexOf('/') <= 0)
                        blnValid = false;

                    if (blnValid) {
                        // toHours truncates toward zero and the minute remainder is taken as an
                        // absolute value: a raw offset of minus three and a half hours gives hours
                        // -3 and minutes 30, labelled GMT-03:30, and plus five hours forty-five
                        // gives GMT+05:45. A zero offset uses the space form, GMT 00:00.
                        long hours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
                        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));
                        String strName = hours > 0 ? String.format("GMT+%02d:%02d", hours, minutes) : hours < 0 ? String.format("GMT-%02d:%02d", Math.abs(hours), minutes) : String.format("GMT %02d:%02d", hours, minutes);
                        String strCity = "";
                        if (tzIds[i].indexOf('/') > 0) {
                            final String[] tzRegions = tzIds[i].split("/");
                            // The city is the last path segment with underscores and hyphens
                            // turned into spaces, so America/Port_of_Spain gives Port of Spain.
                            strCity = tzRegions[tzRegions.length - 1].replace('_', ' ').replace('-', ' ');
                        }
                        String strCountry = "";
                        if (General.timeZoneCountries != null && General.timeZoneCountries.size() > 0) {
                            for (LabelPair lp : (ArrayList<LabelPair>) General.timeZoneCountries) {
                                if (lp.getSecond().compareToIgnoreCase(tzIds[i]) == 0) {
                                    strCountry = lp.getFirst();
                                    break;
                                }
                            }
                        }

                        strCountry = strCountry.trim();
                        String strCountryName = "";
                        // Only zones mapped to a country are added; the country name stays empty
                        // when the code is not in countryItems.
                        if (strCountry.length() > 0) {
                            if (General.countryItems != null && General.countryItems.size() > 0) {
                                for (CountryEntry ce : (ArrayList<CountryEntry>) General.countryItems) {
                                    if (ce.getCode().compareToIgnoreCase(strCountry) == 0) {
                                        strCountryName = ce.getName();
                                        break;
                                    }
                                }
                            }

                            final LocaleInfo newEntry = new LocaleInfo(tzIds[i], strName, tz.getRawOffset(), strCity, strCountry, strCountryName);
                            newItems.add(newEntry);
                        }
                    }
                }
            }

            Collections.sort(newItems, new ItemOrderComparator());

            General.timeZoneItems = newItems;
        }

        // filters

        General.categoryColors = new HashMap();
        // filterKeys and filterBackColors are parallel resource arrays; the colors array must be
        // at least as long as the keys array.
        for (int i = 0; i < filterKeys.length; i++)
            General.categoryColors.put(filterKeys[i], filterBackColors[i]);

        treeMapZodiac = new TreeMap<Integer, String>();
        for (int i = 0; i < zodiacSigns.length; i++) {
            final String[] rawFields = zodiacSigns[i].split("\\|");
            final String strSign = rawFields[0];
            // The first four characters of the second field are MMdd and are stored as a number,
            // so "0321" becomes 321.
            final int intDate = Integer.parseInt(rawFields[1].substring(0, 2) + rawFields[1].substring(2, 4));
            treeMapZodiac.put(intDate, strSign);
            // The last sign is also stored under 101, the key for the first of January, so the map
            // has an entry at the very start of the year.
            if (i == zodiacSigns.length - 1)
                treeMapZodiac.put(101, strSign);
        }

        // Uses the timeZoneId set by applyTimeZone inside loadResources, so the ICU calendars
        // share the app's zone.
        android.icu.util.TimeZone icuZone = android.icu.util.TimeZone.getTimeZone(General.timeZoneId);
        chineseCalendar = new android.icu.util.ChineseCalendar(icuZone);
        islamicCalendar = new android.icu.util.IslamicCalendar(icuZone);
        indianCalendar = new android.icu.util.IndianCalendar(icuZone);
        japaneseCalendar = new android.icu.util.JapaneseCalendar(icuZone);
        buddhistCalendar = new android.icu.util.BuddhistCalendar(icuZone);
        hebrewCalendar = new android.icu.util.HebrewCalendar(icuZone);
        copticCalendar = new android.icu.util.CopticCalendar(icuZone);
        ethiopicCalendar = new android.icu.util.EthiopicCalendar(icuZone);
        taiwanCalendar = new android.icu.util.TaiwanCalendar(icuZone);

    }

    /**
     * Deletes every user event on the day through loadEvents with all of S, E, T and B, then
     * resyncs counters from that day on. The day's counter key itself is not removed.
     */
    public static void removeEventsOnDate(Date dtDate) {                                                                                // remove events by date
        String strMonth = "";
        try {
            final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
            fmt.setTimeZone(timeZone);
            strMonth = fmt.format(dtDate);
            final ArrayList entries = loadEvents(strMonth, "SETB");
            SharedPreferences.Editor prefEdit = preferences.edit();
            for (int i = entries.size() - 1; i >= 0; i--) {
                prefEdit.remove(((TimeZoneItem) entries.get(i)).getName());
            }
            prefEdit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateBadgeCounters(strMonth);
    }

    /**
     * Serializes the whole preference map into one file and returns its absolute path, or an empty
     * string when the folder cannot be created or writing fails. An empty name becomes the package
     * id without dots plus ".txt". From Android 10 the file goes to the app's cache directory,
     * earlier to the shared Documents folder.
     */
    public static String exportPreferences(Context context, String outFileName) {                                                       // export preferences
        String strFileName = "";
        ObjectOutputStream output = null;
        try {
            String strOutFileName = outFileName.trim();
            if (strOutFileName.length() == 0)
                strOutFileName = General.packageId.replace(".", "") + ".txt";
            String storageDirectory = "";

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                storageDirectory = context.getCacheDir().getAbsolutePath();
            else
                storageDirectory = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS;
            final File storageFolder = new File(storageDirectory);
            boolean blnError = false;
            // mkdirs is tried only when the folder is missing; if it fails nothing is written and
            // the empty path is returned.
            if (storageFolder.exists() == false) blnError = !storageFolder.mkdirs();
            if (blnError == false) {
                final File theFile = new File(storageFolder, strOutFileName);
                General.initPreferences(context);
                output = new ObjectOutputStream(new FileOutputStream(theFile));
                output.writeObject(General.preferences.getAll());
                output.flush();

                output.close();
                strFileName = theFile.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return strFileName;
    }

    /**
     * Copies the elements one by one into a new raw ArrayList; a null array throws.
     */
    public static ArrayList toArrayList(String[] items) {                                                                              // array to list
        ArrayList list = new ArrayList();
        for (int i = 0; i < items.length; i++)
            list.add(items[i]);
        return list;
    }

    /**
     * Draws an oval filled with backColor and outlined in the text color. A non-zero backColor
     * replaces textColor with black or white from contrastTextColor; only a zero background keeps
     * the passed textColor.
     */
    public static void setCircleBackground(TextView view, int backColor, int textColor) {                                             // circle background with contrast text
        final GradientDrawable gradientDrawable = new GradientDrawable();
        view.setGravity(Gravity.CENTER);
        if (backColor != 0)
            textColor = contrastTextColor(backColor);
        view.setTextColor(textColor);
        gradientDrawable.setStroke(1, textColor);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(backColor);
        if (androidApiLevel < 16)
            view.setBackgroundDrawable(gradientDrawable);
        else
            view.setBackground(gradientDrawable);
    }

    /**
     * Although named for the badge, this recomputes the per-day counter keys. For each date at or
     * after strStartDate it finds the highest index among keys of the form yyyyMMdd_nnnnn and
     * stores that index plus one as the day's counter, so keys 20240105_00001 and 20240105_00004
     * set counter 20240105 to "5". An empty start date covers every date; a day with no records
     * keeps its old counter.
     */
    public static void updateBadgeCounters(String strStartDate) {                                                                       // update count on badge
        try {
            final ArrayList entries = new ArrayList();
            final Map<String, ?> allEntries = General.preferences.getAll();
            final TreeMap collection = new TreeMap<String, Integer>();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                String key = entry.getKey().toString();

                try {
                    // Exactly 14 characters, eight date digits, an underscore and five index
                    // digits, as buildEventKey writes them.
                    if (key.length() == 14) {
                        final String[] parts = key.split("\\_");
                        if (parts.length == 2) {
                            String theDate = parts[0];
                            Integer counter = Integer.parseInt(parts[1]);

                            // Text comparison gives date order because both sides are eight-digit
                            // yyyyMMdd strings, and an empty start sorts before every date.
                            if (theDate.compareToIgnoreCase(strStartDate) >= 0)
                                try {
                                    if (collection.containsKey(theDate)) {
                                        int theCount = (int) collection.get(theDate);
                                        if (counter > theCount)
                                            collection.put(theDate, counter);
                                    } else {
                                        collection.put(theDate, counter);
                                    }
                                } catch (NullPointerException e) {
                                    collection.put(theDate, counter);
                                }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            SharedPreferences.Editor prefEdit = General.preferences.edit();
            for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) collection.entrySet()) {
                String key = entry.getKey().toString();
                try {
                    int theCount = (int) collection.get(key);
                    prefEdit.putString(key, String.valueOf(theCount + 1));
                } catch (Exception ignored) {
                }
            }
            prefEdit.commit();

            collection.clear();
        } catch (Exception ignored) {
        }
    }

    /**
     * Formats with fmt, then adapts the year to the stored calendar type: "BE" replaces the year
     * digits with the year plus 543, so 2024 shows as 2567, and "CE_BE" appends " | 2567" to the
     * normal text. For Vietnamese, " năm" becomes a comma and a doubled comma collapses to one.
     * Any exception returns the plain text if it was already formatted, else an empty string.
     */
    public static String formatDate(Date dtDate, DateFormat fmt) {                                                                      // format date
        String strCombinedDate = "";
        try {
            if (calendarTypeCache == null)
                calendarTypeCache = getCalendarType();
        } catch (Exception ignored) {
        }
        try {
            if (calendarTypeCache != null) {
                if (calendarTypeCache.compareToIgnoreCase("BE") == 0) {
                    final Calendar cal = Calendar.getInstance(General.timeZone);
                    cal.setTime(dtDate);
                    int yy = cal.get(Calendar.YEAR);
                    String ceDate = fmt.format(dtDate);

                    return ceDate.replace(String.valueOf(yy), String.valueOf(yy + 543));
                }

                if (General.calendarTypeCache.compareToIgnoreCase("CE_BE") == 0) {
                    final Calendar cal = Calendar.getInstance(General.timeZone);
                    cal.setTime(dtDate);
                    int yy = cal.get(Calendar.YEAR);
                    int beYear = yy + 543;
                    String ceDate = fmt.format(dtDate);

                    return ceDate + " | " + beYear;
                }
                strCombinedDate = fmt.format(dtDate);
                // appLocale is read directly rather than through getAppLocale; if it is still null
                // this throws and the catch returns the unadjusted text.
                if (General.appLocale.getLanguage().equalsIgnoreCase("vi"))
                    return strCombinedDate.replace(" năm", ",").replace(",,", ",");
                return strCombinedDate;
            } else {
                strCombinedDate = fmt.format(dtDate);
                if (General.appLocale.getLanguage().equalsIgnoreCase("vi"))
                    return strCombinedDate.replace(" năm", ",").replace(",,", ",");
                return strCombinedDate;
            }
        } catch (Exception e) {
        }
        return strCombinedDate;
    }

    /**
     * Applies the same year rules as formatDate to a bare year: 2024 gives "2567" for BE, "2024 |
     * 2567" for CE_BE and "2024" otherwise.
     */
    public static String formatYear(int yy) {                                                                                           // format year
        String strCombinedYear = "";
        try {
            if (calendarTypeCache == null)
                calendarTypeCache = getCalendarType();
        } catch (Exception ignored) {
        }
        try {
            if (calendarTypeCache != null) {
                if (calendarTypeCache.compareToIgnoreCase("BE") == 0)
                    return String.valueOf(yy + 543);
                if (General.calendarTypeCache.compareToIgnoreCase("CE_BE") == 0) {
                    int beYear = yy + 543;
                    return yy + " | " + beYear;
                }
                strCombinedYear = String.valueOf(yy);
                return strCombinedYear;
            } else {
                strCombinedYear = String.valueOf(yy);
                return strCombinedYear;
            }
        } catch (Exception e) {
        }
        return strCombinedYear;
    }

    /**
     * Opens the "Splash" preference file in private mode once per process; every other method
     * reads General.preferences and assumes this has run.
     */
    public static void initPreferences(Context context) {
        if (General.preferences == null)
            General.preferences = context.getSharedPreferences("Splash", 0);
    }

    /**
     * Fills versionName, appName and packageId; showBadgeNotification uses the last two for its
     * channel. A lookup failure leaves them as they were.
     */
    public static void loadAppInfo(Context context) {
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            appName = context.getString(R.string.app_name);
            packageId = context.getPackageName();
        } catch (Exception e) {
        }
    }

    /**
     * Masks off the alpha byte, so 0x80FF8800 gives "#FF8800".
     */
    public static String colorToHex(int intColor) {                                                                                     // color to #RRGGBB
        return String.format("#%06X", Integer.valueOf(intColor & 0xffffff));
    }

    /**
     * Only the #RRGGBB and #AARRGGBB lengths are tried; anything else, or a string
     * Color.parseColor rejects, returns 0. Opaque black parses to a non-zero value, but fully
     * transparent black also returns 0 and cannot be told apart from an invalid color.
     */
    public static int parseColor(String strColor) {                                                                                     // parse #RRGGBB / #AARRGGBB, 0 if invalid
        String strValue = strColor.trim();
        int intColor = 0;
        try {
            if (strValue.length() == 7 || strValue.length() == 9)
                intColor = Color.parseColor(strValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intColor;
    }

    /**
     * Each channel is uniform between 10 and 245 inclusive and alpha is 255, so the result is
     * opaque and never pure black or pure white.
     */
    public static int randomColor() {
        int min = Math.min(10, 245);
        int max = Math.max(10, 245);
        int r = min + (int) (Math.random() * ((max - min) + 1));
        int g = min + (int) (Math.random() * ((max - min) + 1));
        int b = min + (int) (Math.random() * ((max - min) + 1));

        int color = Color.argb(255, r, g, b);

        return color;
    }

    /**
     * Fills a rounded shape with a 100-pixel corner radius and a one-pixel border; the border
     * color is read through appContext, which must already be set.
     */
    public static void setRoundBackground(View theView, int lFillColor) {
        final int borderColor = appContext.getResources().getColor(R.color.image_view_borderColor);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(lFillColor);
        gradientDrawable.setCornerRadius(100f);
        gradientDrawable.setStroke(1, borderColor);
        theView.setBackground(gradientDrawable);
    }

    /**
     * Removes every preference whose key starts with eight digits, which covers all user event
     * records and per-day counters, while keys that do not start with eight digits are kept.
     */
    public static void clearOldEntries() {                                                                                              // clear old entries
        try {
            Map<String, ?> allEntries = preferences.getAll();

            SharedPreferences.Editor prefEdit = preferences.edit();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                String key = entry.getKey().toString();

                try {
                    int intDate = Integer.parseInt(key.substring(0, 8));
                    prefEdit.remove(key);
                } catch (NumberFormatException nfe) {
                } catch (NullPointerException npe) {
                }
            }

            prefEdit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no date keys left this finds nothing, so no counters are rewritten.
        updateBadgeCounters("");
    }

    /**
     * With an empty scope only key is removed. Otherwise every preference whose fourth '|' field
     * equals scope is removed; in records written by addEvents that field is the series timestamp,
     * so passing it deletes a whole recurring series at once. Counters are then resynced from
     * key's date when key has the 14-character record form, else from the start.
     */
    public static void removeEntries(String key, String scope) {                                                                        // remove entries
        String strMMKey = "";
        if (key.length() == 14) {
            String[] parts = key.split("_");
            if (parts.length == 2)
                strMMKey = parts[0];
        }
        try {
            SharedPreferences.Editor prefEdit = preferences.edit();
            if (scope.length() == 0)
                prefEdit.remove(key);
            else {
                Map<String, ?> allEntries = preferences.getAll();
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    String strKey = entry.getKey().toString();

                    String strValue = entry.getValue().toString();

                    String[] items = strValue.split("\\|");
                    if (items.length >= 4)
                        if (scope.equals(items[3].toString().trim()))
                            prefEdit.remove(strKey);
                }
            }

            prefEdit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateBadgeCounters(strMMKey);
    }

    /**
     * Returns whether key equals one of the comma-separated categories, trimmed and ignoring case,
     * so "A, b" matches key "B".
     */
    public static boolean matchesFilter(String categories, String key) {                                                                // has filter key
        String strKey = key.toUpperCase(Locale.US).trim();
        String[] keyChunks = categories.split(",");
        boolean blnHasKey = false;

        for (int i = 0; i < keyChunks.length; i++) {
            if (keyChunks[i].toUpperCase(Locale.US).trim().equalsIgnoreCase(strKey)) {
                blnHasKey = true;
                break;
            }
        }

        return blnHasKey;
    }

    /**
     * Rows of nine columns built by loadResources: [0] date as yyyyMMdd or yearly MMdd, [1] code,
     * [2] description, [3] short description, [4] empty, [5] solar date, [6] lunar date, [7] the
     * lunar-duration field, [8] comma-separated categories. Null until loadResources gets that
     * far.
     */
    public static String[][] calendarEvents;                                                                                            // calendar events

    /**
     * Maps a status code to its icon; an empty status counts as not started, and any unknown code
     * returns 0 instead of a drawable id.
     */
    public static int getStatusIconRes(Context context, String strValue) {                                                              // get status icon resourse by status
        int intRes = 0;

        if (strValue.compareToIgnoreCase("") == 0)
            intRes = R.drawable.ic_status_not_started;
        else if (strValue.compareToIgnoreCase("CP") == 0)
            intRes = R.drawable.ic_status_completed;
        else if (strValue.compareToIgnoreCase("CC") == 0)
            intRes = R.drawable.ic_status_cancelled;
        else if (strValue.compareToIgnoreCase("OH") == 0)
            intRes = R.drawable.ic_status_on_hold;
        else if (strValue.compareToIgnoreCase("IP") == 0)
            intRes = R.drawable.ic_status_in_progress;
        else if (strValue.compareToIgnoreCase("WS") == 0)
            intRes = R.drawable.ic_status_wait_someone_else;
        else if (strValue.compareToIgnoreCase("DF") == 0)
            intRes = R.drawable.ic_status_deferred;

        return intRes;
    }

    /**
     * Tints the event_status drawable, wrapped by DrawableCompat, with the status color; an
     * unknown code leaves the color at 0, which tints it fully transparent.
     */
    public static Drawable getStatusDrawable(Context context, String strValue) {                                                        // get status drawable by status
        int lColor = 0;

        if (strValue.compareToIgnoreCase("") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_not_started);
        else if (strValue.compareToIgnoreCase("CP") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_completed);
        else if (strValue.compareToIgnoreCase("CC") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_cancelled);
        else if (strValue.compareToIgnoreCase("OH") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_on_hold);
        else if (strValue.compareToIgnoreCase("IP") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_in_progress);
        else if (strValue.compareToIgnoreCase("WS") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_wait_someone_else);
        else if (strValue.compareToIgnoreCase("DF") == 0)
            lColor = ContextCompat.getColor(context, R.color.entry_status_bgcolor_deferred);

        Drawable mDrawable = AppCompatResources.getDrawable(context, R.drawable.event_status);
        mDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(mDrawable, lColor);
        return mDrawable;
    }

    /**
     * Returns the position of the trimmed value in entryStatusValues, ignoring case; an unknown
     * value returns 0, the same as the first status.
     */
    public static int indexOfEntryStatus(String strValue) {                                                                             // get status index by status
        int intIndex = 0;

        for (int i = 0; i < entryStatusValues.length; i++)
            if (strValue.trim().compareToIgnoreCase(entryStatusValues[i]) == 0) {
                intIndex = i;
                break;
            }
        return intIndex;
    }

    /**
     * Returns the position of the trimmed value in entryTypeValues, ignoring case; an unknown
     * value returns 0, the same as the first type.
     */
    public static int indexOfEntryType(String strValue) {                                                                               // get type index by type
        int intIndex = 0;

        for (int i = 0; i < entryTypeValues.length; i++)
            if (strValue.trim().compareToIgnoreCase(entryTypeValues[i]) == 0) {
                intIndex = i;
                break;
            }
        return intIndex;
    }

    /**
     * The index is zero-padded to five digits, so day 20240101 with index 3 gives
     * "20240101_00003"; that 14-character form is what updateBadgeCounters and removeEntries
     * recognise.
     */
    public static String buildEventKey(Date dtDate, int intIndex) {                                                                     // event key: yyyyMMdd_nnnnn
        final DateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        fmt.setTimeZone(timeZone);
        return fmt.format(dtDate) + "_" + String.format(Locale.US, "%05d", intIndex);
    }

    /**
     * Weighted brightness: red times 299, green 587 and blue 114, divided by 1000. At 148 or above
     * the text is black, else white: yellow gives 225 and black text, mid grey 128 gives 128 and
     * white text.
     */
    public static int contrastTextColor(int bgColor) {                                                                                  // get text color
        int ir = Color.red(bgColor);
        int ig = Color.green(bgColor);
        int ib = Color.blue(bgColor);

        int intSum = (ir * 299) + (ig * 587) + (ib * 114);
        if ((intSum / 1000) >= 148) return Color.BLACK;
        return Color.WHITE;
    }

    /**
     * Turkish gets the explicit pattern d MMMM yyyy with the full month name; every other language
     * uses the locale's MEDIUM date style. The formatter is set to the selected zone.
     */
    public static DateFormat getDateFormat(Locale theLocale) {                                                                          // get date format by locale
        String strLang = "";
        try {
            strLang = "" + theLocale.getLanguage();
        } catch (Exception ignored) {
        }

        DateFormat formatter;

        if (strLang.equalsIgnoreCase("tr"))
            formatter = new SimpleDateFormat("d MMMM yyyy", theLocale);
        else
            formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, theLocale);

        formatter.setTimeZone(timeZone);
        return formatter;
    }

    /**
     * Turkish gets the full month name and other languages the abbreviation, both in the selected
     * zone.
     */
    public static SimpleDateFormat getMonthFormat(Locale theLocale) {                                                                   // get month format by locale
        String strLang = "";
        try {
            strLang = "" + theLocale.getLanguage();
        } catch (Exception ignored) {
        }

        SimpleDateFormat formatter;

        if (strLang.equalsIgnoreCase("tr"))
            formatter = new SimpleDateFormat("MMMM", theLocale);
        else
            formatter = new SimpleDateFormat("MMM", theLocale);

        formatter.setTimeZone(timeZone);
        return formatter;
    }

    /**
     * Same language rule as getMonthFormat, with the year added after the month.
     */
    public static SimpleDateFormat getMonthYearFormat(Locale theLocale) {                                                               // get month & year format by locale
        String strLang = "";
        try {
            strLang = "" + theLocale.getLanguage();
        } catch (Exception ignored) {
        }

        SimpleDateFormat formatter;

        if (strLang.equalsIgnoreCase("tr"))
            formatter = new SimpleDateFormat("MMMM yyyy", theLocale);
        else
            formatter = new SimpleDateFormat("MMM yyyy", theLocale);

        formatter.setTimeZone(timeZone);
        return formatter;
    }

    /**
     * Looks the tag up in languageCodes: first the exact tag, then its first two letters, then
     * English, returning -1 when none is listed. An empty argument uses the device tag. For
     * "pt-BR" missing but "pt" listed, the index of "pt" is returned. languageCodes must be filled
     * by loadAvailableLocales first.
     */
    public static int indexOfLanguage(String theLanguage) {                                                                             // get index by language
        String strLang = theLanguage;
        if (strLang.isEmpty())
            strLang = joinLanguageTag(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());

        int intIndex = -1;
        for (int i = 0; i < General.languageCodes.size(); i++)
            if (strLang.equalsIgnoreCase((String) General.languageCodes.get(i))) {
                intIndex = i;
                break;
            }

        if (intIndex == -1) {
            final String strEnglishLang = strLang.substring(0, 2);

            for (int i = 0; i < General.languageCodes.size(); i++)
                if (strEnglishLang.equalsIgnoreCase((String) General.languageCodes.get(i))) {
                    intIndex = i;
                    break;
                }
        }

        if (intIndex == -1) {
            strLang = Locale.ENGLISH.getLanguage();

            for (int i = 0; i < General.languageCodes.size(); i++)
                if (strLang.equalsIgnoreCase((String) General.languageCodes.get(i))) {
                    intIndex = i;
                    break;
                }
        }

        return intIndex;
    }

    /**
     * "en" and "US" give "en-US"; an empty country gives the language alone.
     */
    public static String joinLanguageTag(String language, String country) {                                                            // get language tag
        return !country.isEmpty() ? language + "-" + country : language;
    }

    /**
     * Builds the language picker lists from the device's available locales, keeping only
     * two-letter languages, one entry per language and country pair, and only tags listed in
     * App_Available_Languages. Both lists are cleared and refilled in place, so references held
     * elsewhere see the new contents. Each name is written in its own language, with the country
     * in parentheses when there is one.
     */
    public static void loadAvailableLocales(Context context) {                                                                          // available languages
        Resources.getSystem().getAssets().getLocales();
        final List multiLocales = new ArrayList();
        Locale[] allLocales = Locale.getAvailableLocales();

        for (Locale l : allLocales) {
            String lang = ("" + l.getLanguage()).trim();
            if (lang.length() == 2) {
                boolean blnHasItem = false;
                for (Locale m : (List<Locale>) multiLocales) {
                    if (m.getLanguage().equalsIgnoreCase(l.getLanguage()))
                        if (m.getCountry().equalsIgnoreCase(l.getCountry()))
                            blnHasItem = true;
                }
                if (!blnHasItem)
                    multiLocales.add(l);
            }
        }

        if (languageCodes == null)
            languageCodes = new ArrayList();
        if (languageNames == null)
            languageNames = new ArrayList();
        languageCodes.clear();
        languageNames.clear();

        for (Locale l : (List<Locale>) multiLocales) {
            if (l.getLanguage().length() == 2) {
                boolean blnHasSupportedLocale = false;
                if (General.availableLanguages == null)
                    General.availableLanguages = context.getResources().getStringArray(R.array.App_Available_Languages);

                String strLocalLang = ("" + l.getLanguage()).trim();
                if (!("" + l.getCountry()).trim().isEmpty()) {
                    strLocalLang = strLocalLang + "-" + l.getCountry();
                }

                // Tags compare ignoring case, so a resource entry "zh-tw" accepts the locale
                // zh-TW.
                for (int i = 0; i < General.availableLanguages.length; i++)
                    if (General.availableLanguages[i].equalsIgnoreCase(strLocalLang)) {
                        blnHasSupportedLocale = true;
                        break;
                    }

                if (blnHasSupportedLocale) {
                    languageCodes.add(joinLanguageTag(l.getLanguage(), l.getCountry()));
                    if (l.getCountry().length() > 0)
                        languageNames.add(l.getDisplayLanguage(l) + " (" + l.getDisplayCountry(l) + ")");
                    else
                        languageNames.add(l.getDisplayLanguage(l));
                }
            }
        }
    }

    /**
     * The stored calendar type, or the resource default; preferences must already be open.
     */
    public static String getCalendarType() {                                                                                            // calendar type
        return preferences.getString("SETTINGS_CALENDAR_TYPE", General.defaultCalendarType);
    }

    /**
     * The stored language tag, or the device's language-country tag when none is saved.
     */
    public static String getLanguageTag() {                                                                                             // language tag
        String defaultLanguage = joinLanguageTag(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
        return preferences.getString("SETTINGS_LANGUAGE", defaultLanguage);
    }

    /**
     * Linear search ignoring case; returns null when the list is not loaded or the id is absent.
     */
    public static LocaleInfo findTimeZoneItem(String strTimeZoneId) {                                                                   // find time zone item by id
        if (timeZoneItems != null && timeZoneItems.size() > 0) {
            for (LocaleInfo item : (ArrayList<LocaleInfo>) timeZoneItems) {
                if (item.getId().compareToIgnoreCase(strTimeZoneId) == 0)
                    return item;
            }
        }
        return null;
    }

    public static Locale getAppLocale() {                                                                                               // app locale
        if (appLocale == null)
            appLocale = parseLocale(getLanguageTag());
        return appLocale;
    }

    /**
     * Refreshes weekdayNames and returns that same array.
     */
    public static String[] loadLocalizedStrings() {                                                                                     // weekday names
        weekdayNames = (String[]) getWeekdayNames().toArray(new String[0]);
        return weekdayNames;
    }

    /**
     * Formats seven consecutive days from a fixed start date that falls on a Sunday, so the list
     * always runs Sunday to Saturday, using the app locale's short names upper-cased in that
     * locale.
     */
    public static ArrayList getWeekdayNames() {                                                                                         // weekdays array list
        ArrayList weekDays = new ArrayList();

        final SimpleDateFormat sdf = new SimpleDateFormat("EEE", General.getAppLocale());

        sdf.setTimeZone(timeZone);
        DateTime cda = new DateTime(2013, 2, 17, 0, 0, 0, 0);
        cda = cda.plusDays(0);

        for (int i = 0; i < 7; i++) {
            String strDay = sdf.format(CalendarConverter.toDate(cda)).toUpperCase(General.getAppLocale());
            weekDays.add(strDay);
            cda = cda.plusDays(1);
        }

        return weekDays;
    }

    /**
     * An empty month loads every stored record by scanning all preferences. Otherwise month is a
     * yyyyMMdd day key whose counter gives how many indices to try, from the highest down to 0, so
     * newer records come first. Only values with at least one '|' and a region found in
     * strFilterList become entries.
     */
    public static ArrayList loadEvents(final String month, final String strFilterList) {                                                // load events
        ArrayList calendarEntries = new ArrayList();

        boolean blnLoadAllEOY = false;
        if (month.length() == 0)
            blnLoadAllEOY = true;

        if (blnLoadAllEOY) {
            Map<String, ?> allEntries = preferences.getAll();
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                String key = entry.getKey().toString();

                String value = entry.getValue().toString();

                if (value.length() > 0) {
                    String[] fields = value.split("\\|");
                    try {
                        if (fields.length > 1) {
                            TimeZoneItem newItem = buildEventFromSpec(key, fields, strFilterList);
                            if (newItem != null)
                                calendarEntries.add(newItem);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // A missing counter means 0 and no records; indices whose key has no value, such as
            // removed ones, are skipped.
            final int intEvents = Integer.valueOf(preferences.getString(month, "0"));
            for (int i = intEvents - 1; i >= 0; i--) {
                final String key = month.trim() + "_" + String.format(Locale.US, "%05d", i);
                final String strValue = preferences.getString(key, "");
                if (strValue.length() > 0) {
                    final String[] fields = strValue.split("\\|");
                    if (fields.length > 1) {
                        TimeZoneItem newItem = buildEventFromSpec(key, fields, strFilterList);
                        if (newItem != null)
                            calendarEntries.add(newItem);
                    }
                }
            }
        }

        return calendarEntries;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;                                                 // Robolectric creates the manifest's receivers (the widget constructors read appContext) before onCreate
    }

    /**
     * Opens preferences before applyDarkModeState, which reads them, and initializes Fresco for
     * image loading before any activity starts.
     */
    @Override
    public final void onCreate() {                                                                                                      // on create
        super.onCreate();
        // Replaces the value set in attachBaseContext with the application context.
        appContext = getApplicationContext();
        initPreferences(appContext);
        applyDarkModeState();
        Fresco.initialize(this);

        if (this.getResources() == null)                                   // resources unavailable: terminate the process
            Process.killProcess(Process.myPid());
    }

}
