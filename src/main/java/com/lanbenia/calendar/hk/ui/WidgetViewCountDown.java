/*
 * Abstract home-screen widget showing the days left until a fixed month and day. Subclasses supply
 * the layout, two images and the month and day; the year is the current one when the object is
 * built. Each update builds a fresh RemoteViews for every instance of the concrete class. The
 * count picks the text and image, the minimum size picks the text size, and a tap opens Splash.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

import dateutil.DateUtils;

public abstract class WidgetViewCountDown extends AppWidgetProvider {

    private final int layoutId;
    private final int activeImageRes;
    private final int inactiveImageRes;
    /**
     * This is the current year in General.timeZone at construction, and month is 1-based.
     */
    private final int year;
    private final int month;
    private final int day;

    /**
     * A resize rebuilds only the affected widget, using its new size options.
     */
    @Override
    public final void onAppWidgetOptionsChanged(
            final Context context,
            final AppWidgetManager appWidgetManager,
            final int appWidgetId,
            final Bundle newOptions) {


        appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, newOptions));
    }

    private RemoteViews buildViews(final Context context,
                                   final Bundle options) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), this.layoutId);

        // An exception skips the rest of this block, but the tap intent below is still attached.
        try {

            //set icon
            Calendar today = Calendar.getInstance(General.timeZone);
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            long lToday = today.getTimeInMillis();
            today.get(Calendar.YEAR);

            Calendar dateTarget = Calendar.getInstance(General.timeZone);
            // Calendar months count from 0, so month 12 is set as 11.
            dateTarget.set(this.year, this.month - 1, this.day, 0, 0, 0);
            // Once this year's target has passed, next year's is used, so the target is not before
            // today.
            if (today.getTime().after(dateTarget.getTime())) {
                dateTarget.set(this.year + 1, this.month - 1, this.day, 0, 0, 0);
            }

            long lTarget = dateTarget.getTimeInMillis();

            // whole days from today to the target, corrected for daylight saving
            int nDays = 0;
            if (lToday <= lTarget) {
                Calendar calDateToday = DateUtils.toCalendar(lToday);
                Calendar calDateTarget = DateUtils.toCalendar(lTarget);
                if (!calDateToday.after(calDateTarget)) {
                    // Adding each calendar's DST offset cancels a daylight-saving shift. Three
                    // days across a spring-forward are 71 hours apart, which truncates to 2 days.
                    // The later side's extra hour restores 72 hours, which gives 3 days.
                    long time1 = calDateToday.getTimeInMillis() + calDateToday.get(Calendar.DST_OFFSET);
                    long time2 = calDateTarget.getTimeInMillis() + calDateTarget.get(Calendar.DST_OFFSET);
                    nDays = (int) ((time2 - time1) / (24 * 60 * 60 * 1000L));
                }
            }

            // Zero days hides and clears the number and shows the inactive image. Any other count
            // is shown with the active image.
            if (nDays == 0) {
                rv.setViewVisibility(R.id.tvCountdown, View.INVISIBLE);
                rv.setTextViewText(R.id.tvCountdown, "");
                rv.setImageViewBitmap(R.id.ivLogo,
                        BitmapFactory.decodeResource(context.getResources(),
                                this.inactiveImageRes));
            } else {
                rv.setViewVisibility(R.id.tvCountdown, View.VISIBLE);
                rv.setTextViewText(R.id.tvCountdown, "" + nDays);
                rv.setImageViewBitmap(R.id.ivLogo,
                        BitmapFactory.decodeResource(context.getResources(),
                                this.activeImageRes));
            }

            // Get min width and height.
            int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            // Size steps are i * 70 - 30, that is -30, 40, 110, 180 and so on. w and h become the
            // largest i, up to 9, whose step the minimum size reaches.
            int WIDTH = 70;

            int dens = context.getResources().getDisplayMetrics().densityDpi;
            boolean bPortrait = context.getResources().getBoolean(R.bool.is_portrait);

            int w = 0, h = 0, cur_w;

            // A minimum width of 180 passes at i = 3 (180 >= 180) and fails at 4 (250), so w is 3.
            // A missing option reads as 0 and gives 0.
            for (int i = 0; i < 10; i++) {
                cur_w = i * WIDTH - 30;
                if (minWidth >= cur_w) {
                    w = i;
                } else {
                    break;
                }
            }

            for (int i = 0; i < 10; i++) {
                cur_w = i * WIDTH - 30;
                if (minHeight >= cur_w) {
                    h = i;
                } else {
                    break;
                }
            }


            try {
                String sKey = "";
                // The same counts give "2x1" in portrait and "1x2" in landscape.
                if (bPortrait) {
                    sKey = "" + w + "x" + h;
                } else {
                    sKey = "" + h + "x" + w;
                }

                float fTextSize = 24;
                // The first test that matches wins: "1x1" gets 12, not 18. Other keys ending in
                // "x1" get 18, and every remaining key stays at 24.
                if (sKey.startsWith("1x")) {
                    fTextSize = 12;
                } else if (sKey.endsWith("x1") || sKey.compareToIgnoreCase("2x1") == 0) {
                    fTextSize = 18;
                } else if (sKey.compareToIgnoreCase("2x2") == 0) {
                    fTextSize = 24;
                }

                rv.setTextViewTextSize(R.id.tvCountdown, TypedValue.COMPLEX_UNIT_SP, fTextSize);

            } catch (Exception ein) {
            }

        } catch (Exception e) {
        }

        // Intent
        Intent appIntent = new Intent(context, Splash.class);
        // Request code 0 with the same intent gives every instance one shared immutable
        // PendingIntent.
        PendingIntent appPendingIntent = PendingIntent.getActivity(context,
                0, appIntent, PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.llWidget,
                appPendingIntent);

        return rv;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // super handles the standard widget broadcasts first. These four actions then rebuild
        // every instance.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || action.equals(Intent.ACTION_DATE_CHANGED)
                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)
                || action.equals(Intent.ACTION_TIME_CHANGED)) {

            updateAllWidgets(context);
        }
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        updateAllWidgets(context);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private void updateAllWidgets(final Context context) {
        // Looking the ids up by getClass() limits the refresh to this concrete subclass's widgets.
        ComponentName me = new ComponentName(context, getClass());
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = mgr.getAppWidgetIds(me);

        for (int id : appWidgetIds) {
            mgr.updateAppWidget(id, buildViews(context,
                    mgr.getAppWidgetOptions(id)));
        }
    }

    /**
     * General.applyTimeZone runs before General.timeZone is read for the year, and construction
     * also fills calendarTypeCache.
     */
    protected WidgetViewCountDown(final int layoutId,
                                  final int activeImageRes,
                                  final int inactiveImageRes,
                                  final int month,
                                  final int day) {
        this.layoutId = layoutId;
        this.activeImageRes = activeImageRes;
        this.inactiveImageRes = inactiveImageRes;

        /* init general object */
        General.applyTimeZone(General.appContext);

        Calendar today = Calendar.getInstance(General.timeZone);
        General.calendarTypeCache = General.getCalendarType();
        this.year = today.get(Calendar.YEAR);
        this.month = month;
        this.day = day;
    }
}
