/*
 * Robolectric tests of the settings dialog that MainCategory opens from its fan menu. setUp loads
 * General as the splash screen would and starts MainCategory with an empty date extra. Each test
 * opens the dialog through fanItem, drives its views by resource id, and checks the preferences
 * written, the activities started for a result or the dialogs shown. Export and import run end to
 * end through files in the cache directory, with answer returning a chosen file as the picker's
 * result. The consent test needs real time to pass between fan-menu taps.
 */
package com.lanbenia.calendar.hk.ui;

import static com.lanbenia.calendar.hk.ui.MainCategoryTest.fanItem;
import static com.lanbenia.calendar.hk.ui.MainCategoryTest.settle;
import static com.lanbenia.calendar.hk.ui.MainCategoryTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

import app.model.LocaleInfo;
import app.model.TimeZoneItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private MainCategory activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainCategoryTest.loadAsSplash(app);
        Intent intent = new Intent(app, MainCategory.class).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "");
        // setup() runs create, start and resume, so the dialog's views exist before a test taps
        // them.
        activity = Robolectric.buildActivity(MainCategory.class, intent).setup().get();
    }

    /** Opens the fan menu and taps its settings item (item 1), as a user would. */
    private Dialog openSettings() {
        Dialog dialog = fanItem(activity, 1);
        // Fails at once if fanItem returned some other dialog.
        assertNotNull(dialog.findViewById(0x7f090241));
        return dialog;
    }

    /**
     * Noon in General.timeZone, so a shift of a few hours cannot change the date. The month is
     * 1-based and is converted to Calendar's 0-based field: day(2025, 3, 4) is 4 March 2025 at
     * 12:00.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(General.timeZone);
        // clear() also zeroes the milliseconds, so equal arguments always give equal dates.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0, 0);
        return calendar.getTime();
    }

    /** Answers the activity the app started for a result, as the document picker would. */
    private void answer(int requestCode, File file) {
        // Takes the oldest pending start-for-result off the queue and checks its request code. It
        // then hands back RESULT_OK with the file's URI, which the activity's result handling
        // reads.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Every element must be a TimeZoneItem, otherwise the cast throws. The match is on getTzId(),
     * which holds the event text in the Swim checks.
     */
    private static boolean hasText(ArrayList items, String text) {
        for (Object o : items)
            if (text.equals(((TimeZoneItem) o).getTzId())) return true;
        return false;
    }

    @Test
    public void savingTheSettingsWritesTheChosenValues() {
        Dialog dialog = openSettings();
        ((MaterialSpinner) dialog.findViewById(0x7f090241)).setSelectedIndex(1);
        ((MaterialSpinner) dialog.findViewById(0x7f090240)).setSelectedIndex(1);
        dialog.findViewById(0x7f090084).performClick();
        // Index 1 of the first spinner is stored as "2". The second spinner stores showMoreValues
        // at the chosen index.
        assertEquals("2", General.preferences.getString("SETTINGS_START_DOW", ""));
        assertEquals(General.showMoreValues[1], General.preferences.getString("SETTINGS_SHOW_MORE_ON_CALENDAR", ""));
        assertFalse(dialog.isShowing());
        // Saving restarts the screen: the activity finishes and a new MainCategory is started.
        assertTrue(activity.isFinishing());
        assertEquals(MainCategory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        Dialog dialog = openSettings();
        ((MaterialSpinner) dialog.findViewById(0x7f090241)).setSelectedIndex(3);
        dialog.findViewById(0x7f090072).performClick();
        assertFalse(dialog.isShowing());
        // The empty default shows that cancel wrote no start day, although index 3 was chosen.
        assertEquals("", General.preferences.getString("SETTINGS_START_DOW", ""));
    }

    @Test
    public void hemisphereIsOfferedOnlyWithTheMoonPhase() {
        Dialog dialog = openSettings();
        CheckBox moon = dialog.findViewById(0x7f0900a1);
        View hemisphere = dialog.findViewById(0x7f09023d);
        // The hemisphere view is visible exactly when the moon box is checked. Two clicks test
        // both directions, whatever the first state.
        assertEquals(moon.isChecked(), hemisphere.getVisibility() == View.VISIBLE);
        moon.performClick();
        assertEquals(moon.isChecked(), hemisphere.getVisibility() == View.VISIBLE);
        moon.performClick();
        assertEquals(moon.isChecked(), hemisphere.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTouchedSpinnerKeepsItsWidth() {
        Dialog dialog = openSettings();
        MaterialSpinner weekday = dialog.findViewById(0x7f090241);
        // A positive width proves layout ran before the touch.
        int width = weekday.getWidth();
        assertTrue(width > 0);
        touch(weekday, MotionEvent.ACTION_DOWN, 5, 5);
        // After ACTION_DOWN, the layout width holds the measured pixel width instead of a wrap or
        // match constant.
        assertEquals(width, weekday.getLayoutParams().width);
    }

    @Test
    public void zoneSearchNarrowsTheListAndATapStoresTheZone() {
        Dialog dialog = openSettings();
        dialog.findViewById(0x7f0900a0).performClick();
        TextView label = dialog.findViewById(0x7f0902e0);
        // The zone label shows only after the first click, and is then tapped to open the search
        // dialog.
        assertEquals(View.VISIBLE, label.getVisibility());
        label.performClick();
        SearchView search = activity.searchDialog.findViewById(0x7f09021c);
        ListView list = activity.searchDialog.findViewById(0x7f090172);
        assertTrue(activity.searchDialog.isShowing());
        // Before typing, the list holds every zone in General.timeZoneItems.
        assertEquals(General.timeZoneItems.size(), list.getAdapter().getCount());
        // Lower-case "tokyo" still finds the single Tokyo row.
        search.setQuery("tokyo", false);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the row closes the search and writes the label. The zone and the lock flag reach
        // preferences only when the dialog's save is clicked.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(activity.searchDialog.isShowing());
        assertEquals("(GMT+09:00) Tokyo", label.getText().toString());
        dialog.findViewById(0x7f090084).performClick();
        assertEquals("Asia/Tokyo", General.preferences.getString("SETTINGS_TIME_ZONE", ""));
        assertTrue(General.preferences.getBoolean("SETTINGS_LOCK_TIME_ZONE", false));
    }

    @Test
    public void zoneFilterMatchesOffsetsAndAnEmptyQueryListsAll() {
        Dialog dialog = openSettings();
        dialog.findViewById(0x7f0900a0).performClick();
        dialog.findViewById(0x7f0902e0).performClick();
        SearchView search = activity.searchDialog.findViewById(0x7f09021c);
        ListView list = activity.searchDialog.findViewById(0x7f090172);
        // An offset query keeps at least one row, and only rows whose LocaleInfo offset equals the
        // query exactly.
        search.setQuery("GMT+05:30", false);
        assertTrue(list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertEquals("GMT+05:30", ((LocaleInfo) list.getAdapter().getItem(i)).getGmtOffset());
        // Clearing the query brings back the full list.
        search.setQuery("", false);
        assertEquals(General.timeZoneItems.size(), list.getAdapter().getCount());
        activity.searchDialog.findViewById(0x7f090076).performClick();
        assertFalse(activity.searchDialog.isShowing());
    }

    @Test
    public void exportThenImportBringsAnEventBack() throws Exception {
        // One entry on 4 March 2025, stored under 20250304_00001, as the import check shows.
        General.addEvents(day(2025, 3, 4), day(2025, 3, 4), 0, 1, false, "", "Swim", "#FF0000", "E", "");
        Dialog dialog = openSettings();
        dialog.findViewById(0x7f09007a).performClick();
        Intent create = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // The suggested name is hk_, eight digits and .txt, e.g. hk_20250304.txt.
        assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).matches("hk_\\d{8}\\.txt"));
        File picked = new File(app.getCacheDir(), "picked.txt");
        // The export starts with request code 4, and the file is written when this result comes
        // back.
        answer(4, picked);
        assertEquals(app.getString(R.string.export_events), ShadowToast.getTextOfLatestToast());
        assertTrue(picked.length() > 0);

        // Wiping every preference shows that the entry comes back from the file.
        General.preferences.edit().clear().commit();
        dialog.findViewById(0x7f09007b).performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        // Import uses request code 5.
        answer(5, picked);
        assertEquals(app.getString(R.string.import_events), ShadowToast.getTextOfLatestToast());
        assertTrue(General.preferences.contains("20250304_00001"));
        // Besides the raw key, the event must be readable again through getEventsForDay with the
        // default filter keys.
        assertTrue(hasText(General.getEventsForDay(app, day(2025, 3, 4), General.getDefaultFilterKeys()), "Swim"));
    }

    @Test
    public void aFileThatIsNotAnExportIsRefused() throws Exception {
        // Plain text shaped like a stored entry, key=value.
        File text = new File(app.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "20250304_00001=x|Swim".getBytes());
        File list = new File(app.getCacheDir(), "list.txt");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(list))) {
            // a serialised map, but not of a class that preferences are exported as
            out.writeObject(new TreeMap<>(Collections.singletonMap("20250304_00001", "x|Swim")));
        }
        Dialog dialog = openSettings();
        // Both files go through the same import path, and neither may add the entry.
        for (File file : new File[]{text, list}) {
            dialog.findViewById(0x7f09007b).performClick();
            answer(5, file);
            assertFalse(General.preferences.contains("20250304_00001"));
        }
    }

    @Test
    public void clearingCustomEventsKeepsTheHolidays() {
        General.addEvents(day(2025, 1, 1), day(2025, 1, 1), 0, 1, false, "", "Swim", "#FF0000", "E", "");
        Dialog dialog = openSettings();
        dialog.findViewById(0x7f090088).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clearing asks for confirmation first. No closes the confirm dialog and keeps the entry.
        confirm.findViewById(R.id.btnConfirmNo).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(General.preferences.contains("20250101_00001"));

        dialog.findViewById(0x7f090088).performClick();
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirmYes).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(General.preferences.contains("20250101_00001"));
        // Yes removes the custom entry, yet New Year's day must still list an item whose
        // getRegion() is "S".
        ArrayList newYear = General.getEventsForDay(app, day(2025, 1, 1), General.getDefaultFilterKeys());
        assertFalse(hasText(newYear, "Swim"));
        boolean holiday = false;
        for (Object o : newYear) holiday |= "S".equals(((TimeZoneItem) o).getRegion());
        assertTrue(holiday);
    }

    @Test
    public void consentButtonResetsAndAsksAgain() throws InterruptedException {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // The button starts hidden. After 3 is forced into the consent status field, a freshly
        // opened dialog shows it. Tapping it resets consent, and once pending work has run the
        // status reads 1.
        assertEquals(View.GONE, openSettings().findViewById(0x7f090077).getVisibility());
        ReflectionHelpers.setField(consent, "consentStatus", 3);
        Thread.sleep(400); // the fan menu refuses a tap within 300 ms of wall-clock time of the last one
        View button = openSettings().findViewById(0x7f090077);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        settle();
        assertEquals(1, consent.getConsentStatus());
    }

    @Test
    public void grantedStorageResumesThePendingImport() {
        Dialog dialog = openSettings();
        dialog.findViewById(0x7f09007b).performClick();
        // The import tap leaves one start-for-result, which is discarded so that the queue is
        // empty before the permission results.
        shadowOf(activity).getNextStartedActivityForResult();
        // A denied result for request code 128 starts nothing. A granted one resumes the pending
        // import with an open-document picker.
        activity.onRequestPermissionsResult(128, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onRequestPermissionsResult(128, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
