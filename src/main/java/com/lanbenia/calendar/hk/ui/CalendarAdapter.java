/*
 * Binds a month grid of DateTime cells to views. Each cell gets a background color, a day number,
 * an optional alternate-calendar, week or zodiac label, a moon phase, and either up to four event
 * labels or one event image or text. The constructor reads display settings and colors once from
 * General.preferences, then refreshDates reads the options map and builds cells through
 * CalendarConverter.buildDates; setMonth and setOptions rebuild cells later. getView takes the
 * date at a position, fetches that day's events through General.getEventsForDay, and paints in a
 * fixed order where later steps overwrite colors set by earlier ones. The shared calendar field
 * serves the weekday, week-of-year and zodiac steps and is reset with setTime before each of them.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import app.model.CalendarConverter;
import app.model.TimeZoneItem;
import hirondelle.date4j.DateTime;

/**
 * Month-grid adapter whose cells are DateTime values. Display settings and colors are read
 * once in the constructor, so a settings change needs a new adapter.
 */
public final class CalendarAdapter extends BaseAdapter {

    /**
     * Scratch Calendar in General.timeZone; getView moves it with setTime and add, so every step
     * that uses it first resets it to the cell date.
     */
    private final Calendar calendar;
    protected Context context;
    protected Resources resources;
    private final int otherMonthBackColor;
    private final int todayBackColor;
    private final int otherMonthTextColor;
    private final int specialIndicatorColor;
    private final int normalIndicatorColor;
    private final int currentMonthBackColor;
    private final int currentMonthFrameColor;
    private final int otherMonthMoonColor;
    private final int otherMonthMoonFrameColor;
    private final int pastDateBackColor;
    /**
     * Today as a Date, captured once at construction; every past-date check compares against it,
     * so it stays fixed for the life of this adapter.
     */
    private final Date todayDate;

    /**
     * Stays null if its constructor throws, and getView then skips the moon drawing and hides the
     * moon view.
     */
    private MoonPhaseCalculator moonCalculator;
    /**
     * Saturation 0 turns every color into its gray level; the filter built from it grays event
     * images of other-month and past dates.
     */
    private ColorMatrix saturationMatrix;
    private ColorMatrixColorFilter grayFilter;

    /**
     * Grid dates from CalendarConverter.buildDates, each a DateTime; its size is the adapter count
     * and position indexes it directly.
     */
    protected ArrayList cells;
    protected HashMap options;
    protected ArrayList disabledDates;
    protected ArrayList selectedDates;
    protected int startDayOfWeek;
    protected boolean sixWeeksInCalendar;
    /**
     * Lookup maps filled by refreshDates, mapping each listed date to 1.
     */
    protected HashMap disabledMap = new HashMap();
    protected HashMap selectedMap = new HashMap();
    protected int year;
    /**
     * Displayed month in DateTime's 1-based numbering; a cell whose month differs is drawn as an
     * other-month cell.
     */
    protected int month;
    /**
     * Set lazily by getToday and kept from then on.
     */
    protected DateTime today;

    /**
     * Name of the alternate calendar drawn in lunarText; an empty string turns that label off, and
     * an unknown name leaves it hidden.
     */
    private String showMoreMode = "";
    /**
     * Cell height in pixels; zero or less keeps the layout's own height.
     */
    protected int rowHeight = 0;

    private String eventFilter = "";

    private boolean showMoonPhase = false;
    private boolean showWeekOfYear = false;
    private boolean showZodiac = false;
    private boolean grayPastDates = false;
    private int todayAnimationEffect = 0;
    private int todayAnimationRepeat = 0;

    /**
     * When false, getView returns a recycled cell that already shows a day number without
     * repainting it.
     */
    private boolean skipRebind = false;

    /**
     * Reads every setting and color before building the grid; opt must hold startDayOfWeek and
     * sixWeeksInCalendar because refreshDates unboxes both.
     */
    public CalendarAdapter(FragmentActivity activity, int rh, int y,
                           int m, HashMap opt) {
        year = y;
        month = m;
        context = activity;
        options = opt;
        resources = activity.getResources();
        rowHeight = rh;

        eventFilter = General.preferences.getString("SETTINGS_FILTER_EVENT",
                General.getDefaultFilterKeys());

        showMoreMode = General.preferences.getString(
                "SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreKey);

        // Any failure here is swallowed and leaves moonCalculator null, which getView treats as no
        // moon display.
        try {
            moonCalculator = new MoonPhaseCalculator();
        } catch (Exception e) { }

        showMoonPhase = General.preferences.getBoolean(
                "SETTINGS_SHOW_MOON_PHASE", General.showMoonPhase);
        showWeekOfYear = General.preferences.getBoolean(
                "SETTINGS_SHOW_WEEK_OF_YEAR", General.showWeekOfYear);
        showZodiac = General.preferences.getBoolean("SETTINGS_SHOW_ZODIAC",
                General.showZodiac);
        grayPastDates = General.preferences.getBoolean(
                "SETTINGS_GRAYED_PAST_DATE", General.grayedPastDate);
        todayAnimationEffect = General.preferences.getInt(
                "SETTINGS_TODAY_ANIMATION_EFFECT", General.todayStartEffect);
        todayAnimationRepeat = General.preferences.getInt(
                "SETTINGS_TODAY_ANIMATION_REPEAT_COUNT",
                General.todayStartRepeat);

        saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(saturationMatrix);

        // todayDate is derived from getToday, which also caches today for the equality checks in
        // getView.
        calendar = Calendar.getInstance(General.timeZone);
        todayDate = CalendarConverter.toDate(getToday());
        otherMonthBackColor = General
                .parseColor(General.otherMonthCellColor);
        todayBackColor = General.parseColor(General.todayBackColor);
        General.parseColor(General.pastDateBackColor);
        otherMonthTextColor = resources
                .getColor(R.color.cal_other_month_textcolor);
        specialIndicatorColor = resources
                .getColor(R.color.cal_date_cell_indicator_show_more_special);
        normalIndicatorColor = resources
                .getColor(R.color.cal_date_cell_indicator_show_more_normal);
        currentMonthBackColor = General
                .parseColor(General.moonFillColor);
        currentMonthFrameColor = General
                .parseColor(General.moonBorderColor);
        otherMonthMoonColor = resources.getColor(
                R.color.cal_other_month_moon_color);
        otherMonthMoonFrameColor = resources
                .getColor(R.color.cal_other_month_moon_frame_color);
        pastDateBackColor = General
                .parseColor(General.pastDateBackColor);

        General.applyThemeColors(activity);

        // Builds cells from options; getCount reads cells, so it must be set before the adapter is
        // attached.
        refreshDates();
    }

    @Override
    public int getCount() {
        // One grid view per cell date.
        return cells.size();

    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through this method; the dates live only in cells.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        View cell = rowView;
        try {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder;
            // A new view gets a ViewHolder stored in its tag; a recycled view reads it back from
            // the tag.
            if (cell == null) {
                cell = inflater.inflate(R.layout.calendar_date_cell, parent, false);
                holder = new ViewHolder(cell);
                cell.setTag(holder);
            } else {
                holder = (ViewHolder) cell.getTag();
            }

            /* Keep the cell's original padding to restore it at the end. */
            int cachedPaddingTop = cell.getPaddingTop();
            int cachedPaddingLeft = cell.getPaddingLeft();
            int cachedPaddingBottom = cell.getPaddingBottom();
            int cachedPaddingRight = cell.getPaddingRight();

            // Unless skipRebind is set, a reused cell that already has day text is returned
            // untouched, so only fresh cells get painted.
            if (!skipRebind) {

                if ((holder.dayNumberText.getText()).length() > 0)
                    return cell;

            }

            // Row height applies to the container's list layout params, sizing every cell alike.
            if (rowHeight > 0) {
                AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, rowHeight);
                holder.container.setLayoutParams(layoutParam);
            }

            /** Get a date for a cell. **/
            DateTime d = (DateTime) cells.get(position);
            // Both the DateTime and its Date form are needed: DateTime for month and equality
            // checks, Date for events, calendars and past-date tests.
            Date date = CalendarConverter.toDate(d);
            /** Get the events of a date. **/
            ArrayList events = General.getEventsForDay(context, date,
                    eventFilter);
            /** Set the background. **/
            int size = events.size();
            Resources res = context.getResources();
            // calendar now holds the cell date for the weekday lookup.
            calendar.setTime(date);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and resolveWeekdayColor maps
            // it onto weekdayBackColors index 0 to 6.
            int bg = resolveWeekdayColor(calendar.get(Calendar.DAY_OF_WEEK), events);

            // With exactly one event, a non-empty city string replaces the weekday color and is
            // parsed as a color.
            if (size == 1) {
                String c = ((TimeZoneItem) events.get(0)).getCity();
                if (c.length() > 0)
                    bg = General.parseColor(c);
            }

            /** Check if it is a past date. **/
            if (d.getMonth() != month) {
                // The other-month check comes first, so a past date of another month keeps
                // otherMonthBackColor rather than the past-date color.
                bg = otherMonthBackColor;
            } else if ((date.before(todayDate)) && grayPastDates) {
                bg = pastDateBackColor;
            }

            /** The text color should be based on the background color now. **/
            int textColor = General.contrastTextColor(bg);
            cell.setBackgroundColor(bg);

            holder.dayNumberText.setTextColor(textColor);
            // Clears any today badge left behind when this view showed another date.
            holder.dayNumberText.setBackgroundResource(0);

            int day = d.getDay();
            int dateYear = d.getYear();
            int dateMonth = d.getMonth();

            // Labels are reset before the optional blocks so text from a reused cell never
            // lingers.
            holder.dayNumberText.setText(String.valueOf(day));
            holder.weekdayText.setText("");
            holder.lunarText.setText("");
            holder.weekdayText.setVisibility(View.GONE);
            /** Show more information on the calendar. **/
            if (showMoreMode.length() > 0) {
                /* Only a known calendar makes the indicator visible. */
                boolean known = true;
                // Each branch sets the matching General calendar to the date and reads its day and
                // month; day 1 shows the month name in the special color and other days show the
                // day in the normal color.
                if (showMoreMode.compareToIgnoreCase("CHINESE_LUNISOLAR_CALENDAR") == 0) {
                    General.chineseCalendar.setTime(date);
                    int d0 = General.chineseCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.chineseCalendar.get(Calendar.MONTH);

                    // Example: lunar day 1 with month index 0 shows chineseLunisolarMonths[0];
                    // lunar day 15 shows chineseLunisolarDays[14].
                    if (d0 == 1) {
                        holder.lunarText
                                .setText(General.chineseLunisolarMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText
                                .setText(General.chineseLunisolarDays[d0 - 1]);
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("ISLAMIC_LUNAR_CALENDAR") == 0) {
                    General.islamicCalendar.setTime(date);
                    int d0 = General.islamicCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.islamicCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.islamicMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode.compareToIgnoreCase("INDIAN_CALENDAR") == 0) {
                    General.indianCalendar.setTime(date);
                    int d0 = General.indianCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.indianCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.indianMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("JAPANESE_CALENDAR") == 0) {
                    // Same pattern as the lunar branch, with day names taken from japaneseDays at
                    // index day minus 1.
                    General.japaneseCalendar.setTime(date);
                    int d0 = General.japaneseCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.japaneseCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.japaneseMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText
                                .setText(General.japaneseDays[d0 - 1]);
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("BUDDHIST_CALENDAR") == 0) {
                    General.buddhistCalendar.setTime(date);
                    int d0 = General.buddhistCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.buddhistCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.buddhistMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("HEBREW_CALENDAR") == 0) {
                    General.hebrewCalendar.setTime(date);
                    int d0 = General.hebrewCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.hebrewCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.hebrewMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("COPTIC_CALENDAR") == 0) {
                    General.copticCalendar.setTime(date);
                    int d0 = General.copticCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.copticCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.copticMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("ETHIOPIC_CALENDAR") == 0) {
                    General.ethiopicCalendar.setTime(date);
                    int d0 = General.ethiopicCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.ethiopicCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.ethiopicMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("TAIWANESE_CALENDAR") == 0) {
                    General.taiwanCalendar.setTime(date);
                    int d0 = General.taiwanCalendar
                            .get(Calendar.DAY_OF_MONTH);
                    int m0 = General.taiwanCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        holder.lunarText.setText(General.taiwaneseMonths[m0]);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else if (showMoreMode
                        .compareToIgnoreCase("VIETNAMESE_CALENDAR") == 0) {
                    // This mode reuses the Chinese calendar; day 1 shows as "1/" followed by the
                    // month name from vietnameseMonths.
                    General.chineseCalendar.setTime(date);
                    int d0 = General.chineseCalendar.get(Calendar.DAY_OF_MONTH);
                    int m0 = General.chineseCalendar.get(Calendar.MONTH);

                    if (d0 == 1) {
                        String str = String.valueOf(d0) + "/"
                                + General.vietnameseMonths[m0];
                        holder.lunarText.setText(str);
                        holder.lunarText.setTextColor(specialIndicatorColor);
                    } else {
                        holder.lunarText.setText(String.valueOf(d0));
                        holder.lunarText.setTextColor(normalIndicatorColor);
                    }
                } else {
                    // An unrecognized mode name leaves lunarText untouched and hidden.
                    known = false;
                }

                // This is the only place in getView that sets lunarText visibility.
                if (known)
                    holder.lunarText.setVisibility(View.VISIBLE);
            }

            /** Show the week of a year to the cells. **/
            if (showWeekOfYear) {
                // The week number appears only where it differs from the previous day's, that is
                // on the first day of each week as the app locale counts weeks, and it overwrites
                // any alternate-calendar label.
                DateFormat df = new SimpleDateFormat("w",
                        General.getAppLocale());
                // Formatting in the app's time zone keeps the week number in step with the zone
                // used for calendar.
                df.setTimeZone(General.timeZone);
                String weekOfYear = df.format(date);
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -1);
                String str = df.format(calendar.getTime());
                if (weekOfYear.compareToIgnoreCase(str) != 0) {
                    holder.lunarText.setText(weekOfYear);
                    holder.lunarText.setTextColor(specialIndicatorColor);
                }
            }

            /** Show the zodiac sign where a new sign begins. **/
            if (showZodiac) {
                // The key packs month and day as month times 100 plus day, so March 21 gives 321;
                // floorEntry returns the sign with the greatest start key at or below it.
                int key = dateMonth * 100 + day;
                String zdc = (String) General.treeMapZodiac.floorEntry(key).getValue();
                /** Check if the current date belong to the new sign. **/
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -1);
                // The previous day is keyed the same way, adding 1 because Calendar.MONTH counts
                // from 0 while DateTime months start at 1.
                key = (calendar.get(Calendar.MONTH) + 1) * 100
                        + calendar.get(Calendar.DAY_OF_MONTH);
                String zdc0 = (String) General.treeMapZodiac.floorEntry(key).getValue();
                // A sign that starts on this date replaces any label; otherwise the current sign
                // fills the label only when nothing else was written.
                if (zdc.compareToIgnoreCase(zdc0) != 0) {
                    holder.lunarText.setText(zdc);
                    holder.lunarText.setTextColor(specialIndicatorColor);
                } else if (holder.lunarText.getText().length() == 0) {
                    holder.lunarText.setText(zdc);
                    holder.lunarText.setTextColor(specialIndicatorColor);
                }
            }

            // These lines set all three labels to the contrast color, replacing the special and
            // normal indicator colors set above.
            holder.dayNumberText.setTextColor(textColor);
            holder.weekdayText.setTextColor(textColor);
            holder.lunarText.setTextColor(textColor);
            /** Show moon phases. **/
            try {
                if (moonCalculator != null) {
                    // calculate runs per cell with that cell's own year and month, so other-month
                    // cells read their own month's data; the arrays are indexed by day minus 1.
                    moonCalculator.calculate(dateYear, dateMonth);

                    double phase = moonCalculator.phaseTimes[day - 1];
                    int dayMoonPhaseKind = moonCalculator.phaseKinds[day - 1];

                    // Other-month cells and, with graying on, past dates use the gray moon colors;
                    // other current-month dates use the moon fill and border settings.
                    if (d.getMonth() != month) {
                        holder.moonView.setFillColor(otherMonthMoonColor);
                        holder.moonView
                                .setStrokeColor(otherMonthMoonFrameColor);
                    } else {

                        holder.moonView.setFillColor(currentMonthBackColor);
                        holder.moonView.setStrokeColor(currentMonthFrameColor);

                        if (date.before(todayDate) && grayPastDates) {
                            holder.moonView.setFillColor(otherMonthMoonColor);
                            holder.moonView
                                    .setStrokeColor(otherMonthMoonFrameColor);
                        }
                    }
                    // The hemisphere setting is read for every cell.
                    String hemi = General.preferences.getString(
                                    "SETTINGS_HEMISPHERE",
                                    General.defaultHemisphere);
                    holder.moonView.configure(phase, dayMoonPhaseKind, hemi);
                }
                // An exception here is printed and the rest of the cell is still painted.
                holder.moonView.setVisibility(moonCalculator != null && showMoonPhase
                        ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /** Gray out the texts of other months and of past dates. **/
            if (d.getMonth() == month) {
                // Current-month past dates gray all three labels when graying is on; other-month
                // cells gray only the day number.
                if (date.before(todayDate) && grayPastDates) {
                    holder.weekdayText.setTextColor(otherMonthTextColor);
                    holder.lunarText.setTextColor(otherMonthTextColor);
                    holder.dayNumberText.setTextColor(otherMonthTextColor);
                }
            } else {
                holder.dayNumberText.setTextColor(otherMonthTextColor);
            }

            /** Check if a date is today. **/
            if (d.equals(getToday())) {
                /** Today. **/
                GradientDrawable gd = new GradientDrawable();
                // Today's day number is centered so the badge or ring sits evenly around it.
                holder.dayNumberText.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);

                if (d.getMonth() != month) {

                    holder.dayNumberText.setTextColor(otherMonthTextColor);
                    // Today in another month gets a 1 px oval ring filled with the cell background,
                    // not the badge.
                    gd.setStroke(1, otherMonthTextColor);
                    gd.setShape(GradientDrawable.OVAL);
                    gd.setColor(bg);
                    // setBackground exists from API level 16; older devices use
                    // setBackgroundDrawable.
                    if (General.androidApiLevel < 16)
                        holder.dayNumberText.setBackgroundDrawable(gd);
                    else
                        holder.dayNumberText.setBackground(gd);

                } else {

                    holder.weekdayText.setTextColor(textColor);
                    holder.lunarText.setTextColor(textColor);

                    // A current-month today gets the badge from General.setCircleBackground in
                    // todayBackColor, with the contrast text color for all labels.
                    General.setCircleBackground(holder.dayNumberText, todayBackColor,
                            textColor);
                }

                /** Start the special effect. **/
                int repeat = todayAnimationRepeat;
                // A repeat count of zero or less skips the animation.
                if (repeat > 0)
                    General.playAnimation(holder.dayNumberText,
                            todayAnimationEffect, repeat);
            }

            /** Show the events of the date in the cell. **/
            holder.eventContainer.removeAllViews();
            // Event views from a previous use of this cell are removed just above, before new ones
            // are added.
            if (size > 0) {
                int vc = 0;
                if (size > 1) {
                    /**
                     * Multiple events are available on this date: show up to
                     * four labels.
                     */
                    for (int i = 0; i < size; i++) {
                        // vc counts labels actually added, and events with an empty tzId are
                        // skipped without counting; for example six events with one empty name
                        // show the first four named ones.
                        if (vc >= 4)
                            break;

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins are pixels, giving a 3 px gap under each label; setTextSize
                        // below is in sp.
                        lp.setMargins(0, 0, 0, 3);
                        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

                        TextView tv = new TextView(context);
                        tv.setMaxLines(1);
                        tv.setGravity(Gravity.CENTER);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setTextSize(8);
                        tv.setLayoutParams(lp);
                        // tzId supplies the label text and city the label's background color
                        // string.
                        String txt = ((TimeZoneItem) events.get(i)).getTzId();
                        if (!txt.isEmpty()) {
                            String backColor = ((TimeZoneItem) events.get(i))
                                    .getCity();
                            boolean colorBg = true;
                            int newTextColor = textColor;
                            // Other-month and past dates use fixed colors with colorBg false, so
                            // styleEventLabel keeps the given text color instead of deriving one.
                            if (d.getMonth() != month) {
                                backColor = General
                                        .colorToHex(otherMonthBackColor);
                                newTextColor = otherMonthTextColor;
                                colorBg = false;
                            } else if ((date.before(todayDate)) && grayPastDates) {
                                backColor = General
                                        .colorToHex(pastDateBackColor);
                                newTextColor = otherMonthTextColor;
                                colorBg = false;
                            }
                            styleEventLabel(tv, txt, newTextColor, backColor,
                                    date, colorBg);
                            holder.eventContainer.addView(tv, vc);
                            vc++;
                        }
                    }

                    // The total count here includes unnamed events, and it is shown only when the
                    // moon phase is off.
                    if (!showMoonPhase) {
                        /* Show the total number of events for the date. */
                        holder.weekdayText.setText(size + "");
                        holder.weekdayText.setVisibility(View.VISIBLE);
                    }

                } else {
                    /**
                     * Only one event is available on this date: show its
                     * image, or else its text.
                     */
                    String im = ((TimeZoneItem) events.get(0)).getCode();
                    // code holds an asset image path and tzId the text; the image wins when both
                    // are present.
                    String txt = ((TimeZoneItem) events.get(0)).getTzId();

                    if (im.length() > 0) {

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                        lp.setMargins(0, 0, 0, 0);
                        lp.gravity = Gravity.CENTER_HORIZONTAL
                                | Gravity.CENTER_VERTICAL;

                        SimpleDraweeView dv = new SimpleDraweeView(this.context);

                        // Padding is in pixels and keeps the image 6 px from each side.
                        dv.setPadding(6, 0, 6, 0);
                        dv.setScaleType(ImageView.ScaleType.FIT_XY);
                        dv.setLayoutParams(lp);
                        Resources res1 = context.getResources();

                        // Fresco draws through its hierarchy, so FIT_XY is set there as well as on
                        // the view.
                        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res1);
                        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                        dv.setHierarchy(builder.build());

                        dv.setBackgroundColor(bg);

                        Uri uri2 = Uri.parse("asset:///" + im);
                        dv.setImageURI(uri2);

                        // Other-month dates and, with graying on, past dates get the gray filter
                        // and 55% opacity.
                        if ((d.getMonth() != month) || ((date.before(todayDate)) && grayPastDates)) {
                            dv.setColorFilter(grayFilter);
                            dv.setAlpha(0.55f);
                        }

                        holder.eventContainer.addView(dv);

                    } else if (txt.length() > 0) {
                        // Text fills the whole event area, wrapping up to four lines at 10 sp with
                        // 0.9 line spacing.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

                        lp.setMargins(0, 0, 0, 0);
                        lp.gravity = Gravity.CENTER_HORIZONTAL
                                | Gravity.TOP;

                        TextView tv1 = new TextView(context);
                        tv1.setMaxLines(4);
                        tv1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        tv1.setEllipsize(TextUtils.TruncateAt.END);
                        tv1.setTextSize(10);
                        tv1.setLineSpacing(0, 0.9f);

                        tv1.setLayoutParams(lp);
                        String name1 = txt;
                        tv1.setText(name1);

                        tv1.setTextColor(textColor);
                        tv1.setBackgroundColor(bg);
                        // Gray text for other-month and past dates mirrors the gray background
                        // chosen earlier.
                        if ((d.getMonth() != month) || ((date.before(todayDate)) && grayPastDates))
                            tv1.setTextColor(otherMonthTextColor);

                        // For today in the current month, the contrast color replaces any gray
                        // text set just above.
                        if (d.equals(getToday())) {
                            /** Today. **/
                            GradientDrawable gd = new GradientDrawable();
                            holder.dayNumberText
                                    .setGravity(Gravity.CENTER_HORIZONTAL
                                            | Gravity.CENTER_VERTICAL);

                            if (d.getMonth() == month)
                                tv1.setTextColor(textColor);
                        }

                        holder.eventContainer.addView(tv1);

                    }
                }

            }

            // Reapplies the padding read at the start of getView.
            cell.setPadding(cachedPaddingLeft, cachedPaddingTop,
                    cachedPaddingRight, cachedPaddingBottom);

        } catch (Exception e) {
            Process.killProcess(Process.myPid());
        }
        return cell;
    }

    /**
     * Resolves the background color of a cell: the weekday color, or the color
     * of an "S" item without a name among the events of the date.
     */
    private static int resolveWeekdayColor(int weekday, ArrayList events) {
        // weekday is a Calendar.DAY_OF_WEEK value from 1 to 7, shifted to a 0-based index into
        // weekdayBackColors.
        int fallback = General.parseColor(General.weekdayBackColors[weekday - 1]);
        String city = "";

        if (events.size() > 0) {
            // With several events, the first whose region is "S" and whose tzId is empty supplies
            // the color; with one event, an "S" region supplies its city even when it has a name.
            if (events.size() > 1) {
                for (int i = 0; i < events.size(); i++) {
                    if (((TimeZoneItem) events.get(i)).getRegion().compareToIgnoreCase("S") == 0) {
                        if (((TimeZoneItem) events.get(i)).getTzId().isEmpty()) {
                            city = ((TimeZoneItem) events.get(i)).getCity();
                            break;
                        }
                    }
                }
            } else {
                if (((TimeZoneItem) events.get(0)).getRegion().compareToIgnoreCase("S") == 0) {
                    city = ((TimeZoneItem) events.get(0)).getCity();
                } else {
                    return fallback;
                }

            }
            // An empty city means no "S" item gave a color, so the weekday color is used.
            if (city.length() > 0) {
                return General.parseColor(city);
            } else {
                return fallback;
            }

        } else {
            // With no events city is still empty here, so this branch returns the weekday color.
            if (city.length() > 0) {
                return General.parseColor(city);
            } else {
                return fallback;
            }
        }
    }

    /**
     * Rebuilds the lookup maps and the cell list from options; each map is cleared only when its
     * list is present.
     */
    private void refreshDates() {

        /** Get the states of each dates. **/
        disabledDates = (ArrayList) options.get("disableDates");
        if (disabledDates != null) {
            disabledMap.clear();
            Iterator<DateTime> it = disabledDates.iterator();
            while (it.hasNext()) {
                DateTime d = it.next();
                disabledMap.put(d, 1);
            }
        }

        selectedDates = (ArrayList) options.get("selectedDates");
        if (selectedDates != null) {
            selectedMap.clear();
            Iterator<DateTime> it = selectedDates.iterator();
            while (it.hasNext()) {
                DateTime d = it.next();
                selectedMap.put(d, 1);
            }
        }

        /** Read the allowed boundary dates. **/
        DateTime min = (DateTime) options.get("_minDateTime");
        DateTime max = (DateTime) options.get("_maxDateTime");

        // Unboxing throws if either key is missing, so options must provide both values.
        startDayOfWeek = (Integer) options.get("startDayOfWeek");
        sixWeeksInCalendar = (Boolean) options.get("sixWeeksInCalendar");

        // Cells are built for the stored year and month with the start weekday and six-week flag
        // just read.
        cells = CalendarConverter.buildDates(year, month, startDayOfWeek,
                sixWeeksInCalendar);
    }

    /**
     * Applies text and background styling to an event label in the calendar grid.
     */
    private void styleEventLabel(TextView tv, String name, int newTextColor,
                                 String backColor, Date date, boolean colorBg) {
        // padding is just the name length; an empty name removes the background and keeps the
        // current text color.
        int padding = name.length();
        tv.setText(name);
        if (padding == 0) {
            tv.setBackground(null);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            // Labels are drawn as rectangles with a 12 px corner radius.
            gd.setCornerRadius(12.0f);

            // Past dates with graying on get otherMonthTextColor and no rounded background;
            // otherwise both branches act alike, where a backColor draws the rounded fill and,
            // when colorBg is true, a text color chosen to contrast with it.
            if (date.before(todayDate)) {
                if (grayPastDates) {
                    tv.setTextColor(otherMonthTextColor);
                } else if (backColor.length() > 0) {
                    int parsedBack = General.parseColor(backColor);
                    gd.setColor(parsedBack);
                    if (colorBg)
                        newTextColor = General.contrastTextColor(parsedBack);
                    tv.setTextColor(newTextColor);
                    tv.setBackground(gd);
                } else {
                    tv.setTextColor(newTextColor);
                }
            } else {
                if (backColor.length() > 0) {
                    int parsedBack = General.parseColor(backColor);
                    gd.setColor(parsedBack);
                    if (colorBg)
                        newTextColor = General.contrastTextColor(parsedBack);
                    tv.setTextColor(newTextColor);
                    tv.setBackground(gd);
                } else {
                    tv.setTextColor(newTextColor);
                }
            }
        }
    }

    protected final DateTime getToday() {
        // Created on first call from the current time and reused afterwards, so getView compares
        // every cell to the same value with equals.
        if (today == null) {
            Date now = new Date();
            today = CalendarConverter.fromDate(now);
        }

        return today;
    }

    /**
     * Reuses startDayOfWeek and sixWeeksInCalendar from the last refreshDates; the option lists
     * and maps are not read again.
     */
    public final void setMonth(DateTime date) {
        year = date.getYear();
        month = date.getMonth();

        cells = CalendarConverter.buildDates(year, month, startDayOfWeek,
                sixWeeksInCalendar);
    }

    /**
     * When true, getView repaints recycled cells that already show a day number instead of
     * returning them unchanged.
     */
    public final void setSkipRebind(boolean skip) {
        this.skipRebind = skip;
    }

    /**
     * Replaces options and rebuilds the maps and cells for the current year and month.
     */
    public final void setOptions(HashMap opt) {
        options = opt;
        refreshDates();
    }

}
