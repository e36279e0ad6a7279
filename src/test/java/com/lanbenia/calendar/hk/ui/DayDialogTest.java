/*
 * Drives the month calendar's day dialog and the quick-add editor through their real views, then
 * checks the records written to General.preferences. Each test opens CalendarActivity on a month,
 * finds the GridView the pager is showing, taps or long-presses a day cell, fills the dialog's
 * fields and presses its buttons. Saving runs on another thread, so helpers park this thread and
 * idle the main looper until the list's adapter has been replaced. Records are read back by key
 * prefix and split on "|" into fields: 0 icon, 1 title, 2 colour, 3 a stamp shared by one series,
 * 4 type, 5 status.
 */
package com.lanbenia.calendar.hk.ui;

import static com.lanbenia.calendar.hk.ui.CalendarActivityTest.day;
import static com.lanbenia.calendar.hk.ui.CalendarActivityTest.idle;
import static com.lanbenia.calendar.hk.ui.CalendarActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The day dialog of the month calendar and the quick-add editor, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DayDialogTest {
    /**
     * Used for string resources and the clipboard service.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts from the calendar state CalendarActivityTest prepares;
        // monthlyFromThe31st calls setUp again after clearing the preferences.
        CalendarActivityTest.loadHongKongCalendar(app);
    }

    /** Idles the main looper until a worker thread's result has been posted back. */
    static void await(BooleanSupplier done) {
        // Polls at most 200 times with a 25 ms park each, about five seconds in all. The park
        // gives the worker thread time to finish, and idle() then runs what it posted to the main
        // looper. The final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(25_000_000L);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The stored records of one day, key yyyyMMdd_nnnnn to value. */
    private static Map<String, String> records(String yyyyMMdd) {
        // The prefix ends in "_", so bare date keys without a suffix are left out. The TreeMap
        // keeps records in key order, e.g. "20250311_00001" before "20250311_00002", and field()
        // lists values in that order.
        Map<String, String> records = new TreeMap<>();
        for (Map.Entry<String, ?> entry : General.preferences.getAll().entrySet())
            if (entry.getKey().startsWith(yyyyMMdd + "_")) records.put(entry.getKey(), entry.getValue().toString());
        return records;
    }

    private static List<String> field(Map<String, String> records, int index) {
        List<String> values = new ArrayList<>();
        // The -1 limit keeps trailing empty fields, so a record ending in "|E|" still has an empty
        // status at index 5 instead of having only five fields. The paste test relies on this for
        // the "" it expects.
        for (String record : records.values()) values.add(record.split("\\|", -1)[index]);
        return values;
    }

    private CalendarActivity open(int year, int month) {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        // Moving to the first of the month sets fragment.year and fragment.month, which position()
        // uses to build its lookup date.
        activity.calendarFragment.goToDate(day(year, month, 1));
        idle();
        return activity;
    }

    private static GridView grid(CalendarActivity activity) {
        CalendarFragment fragment = activity.calendarFragment;
        // The pager shares four adapters among its pages, picked by page index modulo 4; for
        // example, page 6 uses adapters[2]. The child bound to that adapter is the grid on screen,
        // because the pager's child order need not follow page order. Returns null if no child
        // matches.
        CalendarAdapter adapter = (CalendarAdapter) fragment.adapters.get(fragment.pager.getCurrentItem() % 4);
        for (int i = 0; i < fragment.pager.getChildCount(); i++)
            if (((GridView) fragment.pager.getChildAt(i)).getAdapter() == adapter) return (GridView) fragment.pager.getChildAt(i);
        return null;
    }

    private static int position(CalendarActivity activity, int dayOfMonth) {
        CalendarFragment fragment = activity.calendarFragment;
        // Finds the cell's index in fragment.dates, which holds the grid's days as midnight date4j
        // DateTimes. Returns -1 if the day is not in the grid.
        return fragment.dates.indexOf(new hirondelle.date4j.DateTime(fragment.year, fragment.month, dayOfMonth, 0, 0, 0, 0));
    }

    private static ViewGroup cell(CalendarActivity activity, int dayOfMonth) {
        GridView grid = grid(activity);
        // GridView children cover only the visible rows, so the adapter position is shifted by the
        // first visible position to get the child index.
        return (ViewGroup) grid.getChildAt(position(activity, dayOfMonth) - grid.getFirstVisiblePosition());
    }

    /** Taps a day of the month shown and returns the day dialog it opens. */
    private static Dialog tapDay(CalendarActivity activity, int dayOfMonth) {
        int position = position(activity, dayOfMonth);
        // The grid's click listener receives the cell view, its position, and the position again
        // as the item id, as it would from a real tap.
        grid(activity).performItemClick(cell(activity, dayOfMonth), position, position);
        idle();
        // The day dialog is the activity's overlayDialog, which later helpers also read from the
        // activity.
        assertTrue(activity.overlayDialog.isShowing());
        return activity.overlayDialog;
    }

    /** Long-presses a day and picks an item of its menu. */
    private static void dayMenu(CalendarActivity activity, int dayOfMonth, int itemId) {
        int position = position(activity, dayOfMonth);
        GridView grid = grid(activity);
        // Calls the long-click listener directly. It opens a PopupMenu, which ShadowPopupMenu
        // records, and the chosen item is then passed to that menu's click listener.
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell(activity, dayOfMonth), position, position);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** Picks the item shown as text in a MaterialSpinner's drop-down (which leaves out the selected one). */
    private static void choose(Dialog dialog, int spinnerId, String text) {
        MaterialSpinner spinner = dialog.findViewById(spinnerId);
        // The drop-down omits the current selection, so text that is already shown needs no click
        // and would not be found in the list.
        if (spinner.getText().toString().equals(text))
            return;
        ListAdapter items = spinner.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItem(i).toString().equals(text)) {
                spinner.getListView().performItemClick(null, i, i);
                return;
            }
        // Reached when neither the shown text nor any drop-down item matches.
        throw new AssertionError(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Presses Save in the day dialog and waits for the save thread's refresh. */
    private static void save(CalendarActivity activity) {
        // Keeps the adapter from before the click. The save thread's refresh installs a new
        // adapter object, so a changed reference plus a hidden wait dialog means the save has
        // finished and the list has been rebuilt.
        Object list = activity.eventAdapter;
        click(activity.overlayDialog, R.id.btnSave);
        await(() -> activity.eventAdapter != list && !activity.waitDialog.isShowing());
    }

    /** Taps a day cell of a date picker; the day is midnight in the app's time zone. */
    private static void tapPickerDay(DatePickerView picker, Date day) {
        // Builds the picker's first two month pages with no recycled view and searches their
        // touchables for the cell tagged with exactly this Date. The Date must be midnight in
        // General.timeZone with zero milliseconds, or no cell matches and the AssertionError names
        // it.
        for (int month = 0; month < 2; month++)
            for (View view : picker.getAdapter().getView(month, null, picker).getTouchables())
                if (day.equals(view.getTag())) {
                    view.performClick();
                    return;
                }
        throw new AssertionError(day);
    }

    private static RecyclerView rows(Dialog dialog) {
        RecyclerView view = dialog.findViewById(R.id.lvEvents);
        // With no window to lay it out, the RecyclerView is measured and laid out at a fixed 1080
        // by 1800 pixels so that its row views get created and can be searched.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
        return view;
    }

    private static View row(Dialog dialog, String title) {
        RecyclerView rows = rows(dialog);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(title)) return rows.getChildAt(i);
        throw new AssertionError(title);
    }

    private static String cellLabel(CalendarActivity activity, int dayOfMonth) {
        LinearLayout labels = cell(activity, dayOfMonth).findViewById(R.id.dayIconLayout);
        // Returns the first label in the cell's icon layout, or "" when the day shows none.
        return labels.getChildCount() == 0 ? "" : ((TextView) labels.getChildAt(0)).getText().toString();
    }

    @Test
    public void addingAWeeklyEventThreeTimesWritesOneSeriesShownOnTheGrid() {
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        // The header shows the tapped date in short form. lblEmpty is visible because no records
        // exist for that day yet.
        assertEquals("Tue, Mar 11, 2025", ((TextView) dialog.findViewById(R.id.lblPanelHeader)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lblEmpty).getVisibility());

        click(dialog, R.id.btnAdd);
        type(dialog, R.id.txtTitle, "Swimming");
        // the default type is a user event, which can be edited later
        choose(dialog, R.id.spnPeriod, "Every n weeks");
        // "A number of times" with a count of 3 gives three occurrences a week apart: 11, 18 and
        // 25 March.
        choose(dialog, R.id.spnStop, "A number of times");
        type(dialog, R.id.txtEveryCount, "3");
        save(activity);

        // Each date holds exactly one record, and the stamp in field 3 is the same on all three,
        // which makes them one series. 1 April, a week after the third date, stays empty.
        List<String> stamps = new ArrayList<>();
        for (String date : new String[]{"20250311", "20250318", "20250325"}) {
            Map<String, String> records = records(date);
            assertEquals(date, 1, records.size());
            assertEquals("Swimming", field(records, 1).get(0));
            assertEquals("E", field(records, 4).get(0));
            stamps.add(field(records, 3).get(0));
        }
        assertEquals(stamps.get(0), stamps.get(1));
        assertEquals(stamps.get(0), stamps.get(2));
        assertTrue(records("20250401").isEmpty());
        // back on the list, which shows the new entry
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pnlRoot).getVisibility());
        assertEquals(1, rows(dialog).getAdapter().getItemCount());

        click(dialog, R.id.btnClose);
        assertFalse(dialog.isShowing());
        // After the dialog closes, the grid cells of all three days show the title as their first
        // label.
        assertEquals("Swimming", cellLabel(activity, 11));
        assertEquals("Swimming", cellLabel(activity, 18));
        assertEquals("Swimming", cellLabel(activity, 25));
    }

    @Test
    public void anEmptyTitleIsRefusedWithTheWarning() {
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        click(dialog, R.id.btnAdd);
        // A title of only spaces counts as no title: the save is refused with a toast, no wait
        // dialog appears and nothing is stored.
        type(dialog, R.id.txtTitle, "  ");
        click(dialog, R.id.btnSave);
        assertEquals(app.getString(R.string.please_specify_icon_and_note), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.waitDialog.isShowing());
        assertTrue(records("20250311").isEmpty());
    }

    @Test
    public void editingAnEntryReplacesItsText() {
        store(day(2025, 3, 11), "Dentist");
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        // Tapping a row opens it in the editor panel col1, showing its stored title and a visible
        // Save button.
        row(dialog, "Dentist").performClick();
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.col1).getVisibility());
        assertEquals("Dentist", ((EditText) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(dialog.findViewById(R.id.btnSave).isShown());

        type(dialog, R.id.txtTitle, "Dentist at 3pm");
        // Saving an edit replaces the record instead of adding one: the day still holds one
        // record, with the new title and the same type.
        save(activity);
        Map<String, String> records = records("20250311");
        assertEquals(1, records.size());
        assertEquals("Dentist at 3pm", field(records, 1).get(0));
        assertEquals("E", field(records, 4).get(0));
    }

    @Test
    public void rowMenuDeletesOneEntryOrTheWholeSeries() {
        store(day(2025, 3, 11), "Dentist");
        // Adds a weekly series of Swimming on 11, 18 and 25 March beside the single Dentist entry
        // on 11 March.
        General.addEvents(day(2025, 3, 11), day(2025, 3, 25), 2, 1, false, "", "Swimming", "", "E", "");
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);

        // iFirst opens the row's menu. item_delete_entry removes only this record, so 11 March
        // keeps Swimming and 18 March is untouched.
        row(dialog, "Dentist").findViewById(R.id.iFirst).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_delete_entry));
        assertEquals(List.of("Swimming"), field(records("20250311"), 1));
        assertEquals(1, records("20250318").size());

        row(dialog, "Swimming").findViewById(R.id.iFirst).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        // item_delete_section removes every record of the series on all three dates and leaves the
        // dialog's list empty.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_delete_section));
        assertTrue(records("20250311").isEmpty());
        assertTrue(records("20250318").isEmpty());
        assertTrue(records("20250325").isEmpty());
        assertEquals(0, rows(dialog).getAdapter().getItemCount());
    }

    @Test
    public void copiedEntriesArePastedOntoAnotherDay() {
        // Stores a single-day Lanterns event with an icon, a colour and status "IP" before
        // Dentist, so the copy meets it first.
        General.addEvents(day(2025, 3, 11), day(2025, 3, 11), 0, 1, false, "icons/lantern.png", "Lanterns", "#FF0000", "E", "IP");
        store(day(2025, 3, 11), "Dentist");
        CalendarActivity activity = open(2025, 3);
        dayMenu(activity, 11, R.id.miCopy);
        String thorn = General.strThornLetter;
        // The copy puts one entry per record on the clipboard, with entries joined by
        // General.strSharpS and fields by General.strThornLetter. Fields appear in the order icon,
        // title, colour, type, status, and the series stamp is not copied. Dentist's empty icon,
        // colour and status appear as nothing between separators.
        String clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("icons/lantern.png" + thorn + "Lanterns" + thorn + "#FF0000" + thorn + "E" + thorn + "IP"
                + General.strSharpS + thorn + "Dentist" + thorn + thorn + "E" + thorn, clip);

        Dialog dialog = tapDay(activity, 13);
        // Paste writes both entries to 13 March with a new stamp, keeping their order and status,
        // and leaves the records on 11 March in place.
        click(dialog, R.id.btnPaste);
        Map<String, String> pasted = records("20250313");
        assertEquals(2, pasted.size());
        assertTrue(pasted.containsValue("icons/lantern.png|Lanterns|#FF0000|" + field(pasted, 3).get(0) + "|E|IP"));
        assertEquals(List.of("Lanterns", "Dentist"), field(pasted, 1));
        assertEquals(2, rows(dialog).getAdapter().getItemCount());
        assertEquals(2, records("20250311").size());

        // the day menu's paste keeps the status too
        dayMenu(activity, 14, R.id.miPaste);
        // Field 5 of 14 March reads "IP" for Lanterns and "" for Dentist; the "" is present only
        // because field() keeps trailing empty fields.
        assertEquals(List.of("IP", ""), field(records("20250314"), 5));
    }

    @Test
    public void shareSendsTheEntrysDateAndText() {
        store(day(2025, 3, 11), "Dentist");
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        row(dialog, "Dentist").findViewById(R.id.iThird).performClick();
        // The share starts a chooser, and the wrapped ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the full date, a newline, then the entry's title.
        assertEquals("Tuesday, March 11, 2025\nDentist", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void iconAndColourAreSetAndCleared() {
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        click(dialog, R.id.btnAdd);
        type(dialog, R.id.txtTitle, "Lanterns");
        choose(dialog, R.id.spnDoyCode, "Event");
        // imgLeftArrow opens the icon picker panel. The query "lantern" narrows the grid to one
        // icon, and tapping it returns to the editor panel col1.
        click(dialog, R.id.imgLeftArrow);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pnlPickerRoot).getVisibility());
        ((SearchView) dialog.findViewById(R.id.txtIconFilter)).setQuery("lantern", false);
        GridView icons = dialog.findViewById(R.id.grdIcons);
        assertEquals(1, icons.getAdapter().getCount());
        icons.performItemClick(null, 0, 0);
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.col1).getVisibility());

        click(dialog, R.id.imgHeader);
        // imgHeader shows the colour picker as a DialogFragment tagged "color-picker-dialog". The
        // panel with ARGB colour 0xFFF44336 is found among its touchables, selected and confirmed
        // with the positive button.
        Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        ColorPanelView red = null;
        for (View view : picker.getWindow().getDecorView().getTouchables())
            if (view instanceof ColorPanelView && ((ColorPanelView) view).getColor() == 0xFFF44336) red = (ColorPanelView) view;
        red.performClick();
        ((AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        save(activity);
        Map<String, String> records = records("20250311");
        // The icon is stored by its asset path and the colour as "#F44336", with the alpha byte
        // dropped.
        assertEquals(List.of("icons/lantern.png"), field(records, 0));
        assertEquals(List.of("#F44336"), field(records, 2));

        // editing it again, the clear buttons take both off
        row(dialog, "Lanterns").performClick();
        idle();
        click(dialog, R.id.imgRightArrow);
        click(dialog, R.id.imgBoxColor);
        save(activity);
        records = records("20250311");
        assertEquals(List.of(""), field(records, 0));
        assertEquals(List.of(""), field(records, 2));
        // Clearing icon and colour leaves the type field as it was.
        assertEquals(List.of("E"), field(records, 4));
    }

    @Test
    public void quickAddWritesOneEntryPerSelectedDay() {
        // Opens on the default month. The quick-add editor is reached from the floating action
        // button and shown in overlayDialog.
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.buttonFAB).performClick();
        idle();
        Dialog dialog = activity.overlayDialog;
        assertTrue(dialog.isShowing());
        type(dialog, R.id.etTitle, "Exam");
        choose(dialog, R.id.spinnerEventType, "Task");
        choose(dialog, R.id.spinnerEventStatus, "In progress");

        // today is picked already; a tap on the day after adds it
        Calendar tomorrow = Calendar.getInstance(General.timeZone);
        tomorrow.add(Calendar.DATE, 1);
        // The six-argument set() leaves milliseconds unchanged, so they are zeroed separately; the
        // result must equal the picker cell's tag exactly.
        tomorrow.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE), 0, 0, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        tapPickerDay(dialog.findViewById(R.id.monthPickerView), tomorrow.getTime());
        click(dialog, R.id.buttonSaveEntry);
        // The quick-add dialog closes once its save thread has finished.
        await(() -> !dialog.isShowing());

        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        format.setTimeZone(General.timeZone);
        String today = format.format(new Date()), next = format.format(tomorrow.getTime());
        for (String date : new String[]{today, next}) {
            Map<String, String> records = records(date);
            assertEquals(date, 1, records.size());
            // Each day holds one record: empty icon, the title, empty colour, the record's stamp,
            // type "T" for Task and status "IP" for In progress.
            assertEquals("|Exam||" + field(records, 3).get(0) + "|T|IP", records.values().iterator().next());
        }
    }

    @Test
    public void aRepeatUntilAnEndDatePickedInThePickerStopsThere() {
        CalendarActivity activity = open(2025, 3);
        Dialog dialog = tapDay(activity, 11);
        click(dialog, R.id.btnAdd);
        type(dialog, R.id.txtTitle, "Physio");
        choose(dialog, R.id.spnPeriod, "Every n days");
        // The period "Every n days" with 2 in txtPeriodType repeats every second day. btnEndDate
        // then opens the date panel pnlDoxRoot.
        type(dialog, R.id.txtPeriodType, "2");
        click(dialog, R.id.btnEndDate);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pnlDoxRoot).getVisibility());
        Calendar end = Calendar.getInstance(General.timeZone);
        // clear() zeroes every field, so the Date is midnight on 17 March in General.timeZone.
        // Calendar months count from 0, hence 2 for March.
        end.clear();
        end.set(2025, 2, 17);
        tapPickerDay(dialog.findViewById(R.id.dtxDates), end.getTime());
        // btnRange confirms the picked end date and returns to the editor.
        click(dialog, R.id.btnRange);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.col1).getVisibility());
        save(activity);
        // Every second day from 11 March up to and including the end date gives 11, 13, 15 and 17;
        // 19 March, past the end, stays empty.
        for (String date : new String[]{"20250311", "20250313", "20250315", "20250317"})
            assertEquals(date, List.of("Physio"), field(records(date), 1));
        assertTrue(records("20250319").isEmpty());
    }

    /** Saves "Rent" monthly from 31 January 2025, three times, with the month-end box as given. */
    private Map<String, String> monthlyFromThe31st(boolean clamp) {
        // Clearing the preferences and rerunning setUp gives each of the two calls within one test
        // a new store, so the second result holds none of the first call's records.
        General.preferences.edit().clear().commit();
        setUp();
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        idle();
        activity.calendarFragment.goToDate(day(2025, 1, 1));
        idle();
        Dialog dialog = tapDay(activity, 31);
        click(dialog, R.id.btnAdd);
        type(dialog, R.id.txtTitle, "Rent");
        choose(dialog, R.id.spnPeriod, "Every n months");
        choose(dialog, R.id.spnStop, "A number of times");
        type(dialog, R.id.txtEveryCount, "3");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.chkAllDay).getVisibility());
        // The month-end box is shown for monthly repeats. With clamp it is left as it opens;
        // otherwise one click toggles it.
        if (!clamp) click(dialog, R.id.chkAllDay);
        save(activity);
        Map<String, String> days = new TreeMap<>();
        for (String key : General.preferences.getAll().keySet())
            if (key.matches("\\d{8}_\\d{5}")) days.put(key.substring(0, 8), field(records(key.substring(0, 8)), 1).get(0));
        return days;
    }

    @Test
    public void monthlyRepeatsOnThe31stClampToTheMonthEndOrSkipShortMonths() {
        // With clamping, the February date moves to its last day, 28 February 2025. Without it,
        // February and April, which have no 31st, are skipped, so the three occurrences fall on 31
        // January, 31 March and 31 May.
        assertEquals(List.of("20250131", "20250228", "20250331"), new ArrayList<>(monthlyFromThe31st(true).keySet()));
        assertEquals(List.of("20250131", "20250331", "20250531"), new ArrayList<>(monthlyFromThe31st(false).keySet()));
    }
}
