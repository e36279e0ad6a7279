/*
 * Robolectric tests of the daily reminder: the alarm, the notification, the launcher badge, the
 * boot and time broadcasts, the 12-hour job and the backup agent. setUp clears General's static
 * preference and receiver state, pins the app to the Hong Kong zone and registers a launcher
 * receiver for the badge action. Each test then drives the app through the entry points the system
 * would use: the fired alarm, system broadcasts, the job service and the backup agent. Results are
 * read back from Robolectric shadows, with the notification looked up by id 0. The badge count is
 * taken from the last badge broadcast sent, not from app state.
 */
package com.lanbenia.calendar.hk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupHelper;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** The daily alarm, notification and badge; boot and time broadcasts; the 12-hour job; backup. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * The zone is used both for the app setting and for todayKey, so the key the test builds
     * matches the day the app sees, whatever zone the test machine runs in.
     */
    private static final String ZONE = "Asia/Hong_Kong";
    private Application app;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;
    private Date today;
    /**
     * Today as yyyyMMdd in ZONE, e.g. 20250304. Entries are stored under this key plus a sequence
     * suffix, as the removal of todayKey + "_00001" shows.
     */
    private String todayKey;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work inline on the calling thread, so work started by the alarm is done
        // before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing these statics makes initPreferences load again and lets each test register its
        // own receiver, so values left by an earlier test cannot leak in.
        General.preferences = null;
        General.receiverRegistered = false;
        General.broadcastListener = null;
        General.initPreferences(app);
        // no holiday category: only the entries a test stores count
        General.preferences.edit().putString("SETTINGS_TIME_ZONE", ZONE).putBoolean("SETTINGS_LOCK_TIME_ZONE", true)
                .putString("SETTINGS_FILTER_EVENT", "none").commit();
        // The zone and the lock flag must be committed before applyTimeZone reads them.
        General.applyTimeZone(app);
        General.loadResources(app);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = app.getSystemService(NotificationManager.class);
        today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(ZONE));
        todayKey = format.format(today);
        // the launcher's side of the badge: a receiver for ShortcutBadger's default broadcast
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        // The package manager needs both the receiver and its filter to resolve the badge action.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    /**
     * Scans every broadcast sent so far and keeps the extra of the last badge update, so a later
     * update overrides an earlier one. For example, it gives 1 after a first alarm and 0 after a
     * second one. -1 means no badge broadcast was ever sent.
     */
    private int badgeCount() {
        int count = -1;
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction()))
                count = sent.getIntExtra("badge_count", -1);
        return count;
    }

    /**
     * Schedules first so there is an alarm to fire, fires it through the shadow, then drains the
     * main looper so work the receiver posted runs before the caller asserts.
     */
    private void fireDailyAlarm() {
        General.scheduleDailyAlarm(app);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dailyAlarmPostsTheDaysCountAndSetsTheBadgeAndClearsBothWithoutEvents() {
        // One entry for today, so the day's count is 1 and the title ends in "(1)".
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "", "E", "");
        // yesterday's notification still holds its tap intent
        PendingIntent.getActivity(app, 0, new Intent(app, Splash.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "20000101"), PendingIntent.FLAG_IMMUTABLE);
        // The app's own PendingIntent must replace this stale one: the tap intent checked below
        // has to carry todayKey, not 20000101.
        fireDailyAlarm();

        Notification shown = shadowOf(notifications).getNotification(0);
        // The title is today's date in the app locale's format, followed by the event count in
        // brackets.
        assertEquals(General.getDateFormat(General.getAppLocale()).format(today) + " (1)", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dentist", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertEquals(todayKey, tap.getStringExtra("NOTIFY_INTENT_DATA_EVENT_DATE"));
        assertEquals(1, badgeCount());

        // Removing the only entry leaves zero events. The next alarm must then leave no
        // notification 0 and send a badge count of 0.
        General.removeEntries(todayKey + "_00001", "");
        fireDailyAlarm();
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(0, badgeCount());
    }

    @Test
    public void notificationShowsOnceADayAndNotWhenSwitchedOff() {
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "", "E", "");
        General.addEvents(today, today, 0, 1, false, "", "Gym", "", "E", "");
        // With the notification switched off, the badge still counts both entries.
        General.preferences.edit().putBoolean("SETTINGS_SHOW_NOTIFICATION", false).commit();
        fireDailyAlarm();
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(2, badgeCount());

        General.preferences.edit().putBoolean("SETTINGS_SHOW_NOTIFICATION", true).commit();
        fireDailyAlarm();
        assertNotNull(shadowOf(notifications).getNotification(0));
        // After the user dismisses it, a second alarm on the same day posts nothing: the
        // notification shows only once a day.
        notifications.cancel(0);
        fireDailyAlarm();
        assertNull(shadowOf(notifications).getNotification(0));
    }

    @Test
    public void clearBadgeAfterReadClearsBothWhenTheAppIsOpenedAndForTheRestOfTheDay() {
        General.addEvents(today, today, 0, 1, false, "", "Dentist", "", "E", "");
        General.preferences.edit().putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", true).commit();
        fireDailyAlarm();
        assertNotNull(shadowOf(notifications).getNotification(0));

        // Called as when the app is opened. It removes both the notification and the badge, and a
        // later alarm that day keeps the badge at 0.
        General.clearBadgeIfRead(app);
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(0, badgeCount());
        fireDailyAlarm();
        assertEquals(0, badgeCount());
    }

    @Test
    public void bootBroadcastSchedulesTheDailyAlarmAtTheNotificationTime() {
        // a notification time that passed a minute ago: the first alarm is tomorrow's
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone(ZONE));
        at.add(Calendar.MINUTE, -1);
        at.set(Calendar.SECOND, 10);
        // HHmm of the time a minute ago, e.g. "0929" if that is 09:29.
        String time = String.format(Locale.US, "%02d%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        at.add(Calendar.DATE, 1);
        General.preferences.edit().putString("SETTINGS_NOTIFICATION_TIME", time).commit();
        // Delivered to the manifest receivers. Idling the looper lets onReceive run.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Dividing both values by 1000 compares whole seconds, so the milliseconds left in "at" by
        // Calendar.getInstance cannot fail the match.
        assertEquals(at.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("ACTION_ALARM_DAILY", fires.getAction());
        assertEquals(BroadcastListener.class.getName(), fires.getComponent().getClassName());
    }

    @Test
    public void dateChangeRefreshesTheWidgetsWithoutReschedulingTheAlarm() {
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertNull(alarms.peekNextScheduledAlarm());
        boolean refreshed = false;
        // A refresh is any broadcast addressed explicitly to WidgetViewCDChristmasBadge. Implicit
        // broadcasts have no component and are skipped by the null check.
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            refreshed |= sent.getComponent() != null && sent.getComponent().getClassName().equals(WidgetViewCDChristmasBadge.class.getName());
        assertTrue(refreshed);
    }

    /**
     * True only when the very object held in General.broadcastListener is registered with a filter
     * that has ACTION_TIME_CHANGED. Another instance of the receiver does not count.
     */
    private boolean timeReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers())
            if (wrapper.getBroadcastReceiver() == General.broadcastListener && wrapper.getIntentFilter().hasAction(Intent.ACTION_TIME_CHANGED))
                return true;
        return false;
    }

    @Test
    public void twelveHourJobRegistersTheReceiverSetsTheAlarmAndFinishes() throws Exception {
        General.timeZone = null;   // a fresh process: nothing has applied the time zone yet
        CalendarJobService service = Robolectric.setupService(CalendarJobService.class);
        // A true return means the job's work carries on off the calling thread. The test therefore
        // polls up to 200 times at 25 ms, about 5 s, for jobFinished.
        assertTrue(service.onStartJob(null));
        for (int i = 0; i < 200 && !shadowOf(service).getIsJobFinished(); i++)
            Thread.sleep(25);
        assertTrue(shadowOf(service).getIsJobFinished());
        // The job must finish without asking to be rescheduled.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        assertNotNull(alarms.peekNextScheduledAlarm());
        assertTrue(timeReceiverRegistered());
    }

    @Test
    public void calendarServiceRegistersTheTimeReceiver() {
        // create, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(CalendarService.class).create().startCommand(0, 1);
        assertTrue(timeReceiverRegistered());
    }

    @Test
    public void backupAgentCoversThePreferencesFile() {
        // The manifest must name PrefBackupAgent and allow backup.
        assertEquals(PrefBackupAgent.class.getName(), app.getApplicationInfo().backupAgentName);
        assertTrue((app.getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0);
        PrefBackupAgent agent = Robolectric.buildBackupAgent(PrefBackupAgent.class).create().get();
        // the helpers' file copy is native code, which Robolectric does not run: read what the agent hands them
        Map<String, BackupHelper> helpers = ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
        // Exactly one helper, under the key Splash.Backup, and it covers the single preferences
        // group Splash.
        assertEquals("[Splash.Backup]", helpers.keySet().toString());
        String[] files = ReflectionHelpers.getField(helpers.get("Splash.Backup"), "mPrefGroups");
        assertEquals("[Splash]", Arrays.toString(files));
    }
}
