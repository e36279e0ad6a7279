/*
 * Robolectric tests of the category filter and theme dialogs opened from items 2 and 3 of
 * MainCategory's fan menu, and of General.pickCategoryColor. A colour choice goes through
 * pickColor, which finds the shown picker fragment by tag and calls onColorSelected with the id
 * from its arguments. Results are read back from drawable colours, view texts and the preferences
 * committed on save. A second activity start checks that saved theme colours apply the next time
 * the screen opens.
 */
package com.lanbenia.calendar.hk.ui;

import static com.lanbenia.calendar.hk.ui.MainCategoryTest.fanItem;
import static com.lanbenia.calendar.hk.ui.MainCategoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainCategoryTest.loadAsSplash(app);
    }

    private MainCategory start() {
        Intent intent = new Intent(app, MainCategory.class).putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", "");
        return Robolectric.buildActivity(MainCategory.class, intent).setup().get();
    }

    /** Hands a colour back as the shown ColorPickerDialog does: to the activity, under the picker's id. */
    private static void pickColor(MainCategory activity, int color) {
        // A shown DialogFragment is added by a pending transaction, which must run before
        // findFragmentByTag can find it.
        settle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        activity.onColorSelected(picker.getArguments().getInt("id"), color);
    }

    /**
     * Depth-first walk that collects the text of every TextView in the tree, the root included.
     * Buttons count too, being TextViews.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static int background(View view) {
        // The cast requires a plain ColorDrawable background. Any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Colour of a category swatch. */
    private static int swatch(View row) {
        // The swatch is a GradientDrawable. The default colour of its ColorStateList is the fill
        // colour.
        return ((GradientDrawable) row.findViewById(R.id.tvColor).getBackground()).getColor().getDefaultColor();
    }

    /** Fill colour of a weekday cell of the theme preview. */
    private static int cell(View view) {
        // Only layer 0 is read: a ShapeDrawable whose paint holds the fill colour.
        return ((ShapeDrawable) ((LayerDrawable) view.getBackground()).getDrawable(0)).getPaint().getColor();
    }

    private static boolean checked(View row) {
        return row.findViewById(R.id.tvCheck).getVisibility() == View.VISIBLE;
    }

    @Test
    public void filterHidesAnUncheckedCategoryAndKeepsItsPickedColour() {
        // Filter value ST leaves that one category on.
        General.preferences.edit().putString("SETTINGS_FILTER_EVENT", "ST").commit();
        MainCategory activity = start();
        // a solar term falls every fortnight: the upcoming list holds one
        String none = app.getString(R.string.no_events_or_tasks);
        // A precondition: the upcoming list is not empty with ST on, so turning ST off later has a
        // visible effect.
        assertFalse(texts(activity.findViewById(0x7f090265)).contains(none));
        Dialog dialog = fanItem(activity, 2);
        ListView list = dialog.findViewById(0x7f090166);
        // Lays the rows out so that getChildAt returns them.
        shadowOf(list).populateItems();
        // rows PH, FE, ST, SD; only ST is checked
        assertTrue(checked(list.getChildAt(2)) && !checked(list.getChildAt(0)));
        // Tap the swatch and pick a colour, then tap the row itself to uncheck it. The colour must
        // survive the uncheck.
        list.getChildAt(2).findViewById(R.id.tvColor).performClick();
        pickColor(activity, 0xFF112233);
        list.getChildAt(2).performClick();
        shadowOf(list).populateItems();
        assertFalse(checked(list.getChildAt(2)));
        assertEquals(0xFF112233, swatch(list.getChildAt(2)));
        dialog.findViewById(0x7f090084).performClick();
        // With every category unchecked, the filter is stored as the empty string. Each colour is
        // stored as #RRGGBB, a bar and digits, and PH keeps its default #FFCDD2.
        assertEquals("", General.preferences.getString("SETTINGS_FILTER_EVENT", null));
        assertTrue(General.preferences.getString("CATEGORY_BACKCOLOR_ST", "").matches("#112233\\|\\d+"));
        assertTrue(General.preferences.getString("CATEGORY_BACKCOLOR_PH", "").startsWith("#FFCDD2|"));
        // The main list now shows the no-events text, so saving applied the filter at once.
        assertTrue(texts(activity.findViewById(0x7f090265)).contains(none));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void filterResetReloadsTheDefaultsAndCancelWritesNothing() {
        General.preferences.edit().putString("SETTINGS_FILTER_EVENT", "ST").commit();
        MainCategory activity = start();
        Dialog dialog = fanItem(activity, 2);
        ListView list = dialog.findViewById(0x7f090166);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.tvColor).performClick();
        pickColor(activity, 0xFF112233);
        dialog.findViewById(0x7f090088).performClick();
        // Reset rebuilds the list, so it is looked up and populated again.
        list = dialog.findViewById(0x7f090166);
        shadowOf(list).populateItems();
        // every category is checked by default, in its own colour
        for (int i = 0; i < 4; i++) assertTrue(checked(list.getChildAt(i)));
        assertEquals(0xFFFFCDD2, swatch(list.getChildAt(0)));
        // Cancel after a reset writes nothing: the filter stays ST, and no PH colour key appears,
        // although a PH colour was picked before the reset.
        dialog.findViewById(0x7f090072).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("ST", General.preferences.getString("SETTINGS_FILTER_EVENT", null));
        assertFalse(General.preferences.contains("CATEGORY_BACKCOLOR_PH"));
    }

    @Test
    public void newestCategoryColourWins() {
        // Each value is a colour, a bar and a number. The higher number (200 over 100) wins, so
        // FE's colour is picked.
        General.preferences.edit().putString("CATEGORY_BACKCOLOR_PH", "#111111|100").putString("CATEGORY_BACKCOLOR_FE", "#222222|200").commit();
        assertEquals("#222222", General.pickCategoryColor(app, "PH,FE", ""));
        // a category outside the filter list does not count
        assertEquals("#111111", General.pickCategoryColor(app, "PH,FE", "PH"));
        // with nothing stored, the first category's default colour
        assertEquals("#C8E6C9", General.pickCategoryColor(app, "ST,SD", ""));
    }

    @Test
    public void themeColoursAreSavedAndAppliedOnTheNextStart() {
        MainCategory activity = start();
        Dialog dialog = fanItem(activity, 3);
        // The theme dialog has two tabs.
        assertEquals(2, ((TabLayout) dialog.findViewById(0x7f090267)).getTabCount());
        View background = dialog.findViewById(0x7f090160);
        background.performClick();
        pickColor(activity, 0xFF123456);
        // The preview takes the colour at once, before saving.
        assertEquals(0xFF123456, background(background));
        dialog.findViewById(0x7f09007d).performClick();
        pickColor(activity, 0xFF654321);
        dialog.findViewById(0x7f090084).performClick();
        // Stored as #RRGGBB without alpha: 0xFF123456 becomes #123456.
        assertEquals("#123456", General.preferences.getString("SETTINGS_THEME_MAIN_PAGE_BACKCOLOR", ""));
        assertEquals("#654321", General.preferences.getString("SETTINGS_THEME_MAIN_PAGE_FB_BUTTON_BACKCOLOR", ""));
        assertTrue(activity.isFinishing());
        assertEquals(MainCategory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MainCategory next = start();
        // A fresh activity applies the saved background colour.
        assertEquals(0xFF123456, background(next.findViewById(0x7f090204)));
        // the fan menu's last item is the Facebook button
        ExpButton menu = next.findViewById(0x7f090079);
        // The button colour is compared through getPosition() of the last item.
        assertEquals(0xFF654321, ((ButtonIconItem) menu.items.get(menu.items.size() - 1)).getPosition());
    }

    @Test
    public void resetPutsTheDefaultBackInThePreview() {
        MainCategory activity = start();
        Dialog dialog = fanItem(activity, 3);
        TextView header = dialog.findViewById(0x7f0902cb);
        header.performClick();
        pickColor(activity, 0xFF00FF00);
        assertEquals(0xFF00FF00, header.getCurrentTextColor());
        // Reset asks for confirmation. Yes restores the header text colour from the default string
        // resource and closes only the confirm dialog, leaving the theme dialog open.
        dialog.findViewById(0x7f090088).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirmYes).performClick();
        assertEquals(General.parseColor(app.getString(R.string.default_main_page_swipe_header_textcolor)), header.getCurrentTextColor());
        assertFalse(confirm.isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void weekdayCellsKeepTheirOwnColourWithAMondayStart() {
        // Start-day value 2, the Monday start this test is named for.
        General.preferences.edit().putString("SETTINGS_START_DOW", "2").commit();
        MainCategory activity = start();
        Dialog dialog = fanItem(activity, 3);
        View monday = dialog.findViewById(0x7f0902b8), sunday = dialog.findViewById(0x7f0902be);
        // weekdayBackColors is indexed from Sunday at 0, so index 1 is Monday's colour even when
        // the week starts on Monday.
        int mondayColour = General.parseColor(General.weekdayBackColors[1]);
        int sundayColour = General.parseColor(General.weekdayBackColors[0]);
        assertTrue(mondayColour != sundayColour && cell(monday) == mondayColour);
        // the today colour and the line colour repaint every cell
        dialog.findViewById(0x7f0902e5).performClick();
        pickColor(activity, 0xFF00FF00);
        // Picking a today colour leaves Monday's fill alone, and picking a line colour leaves
        // Sunday's alone.
        assertEquals(mondayColour, cell(monday));
        dialog.findViewById(0x7f090132).performClick();
        pickColor(activity, 0xFF0000FF);
        assertEquals(sundayColour, cell(sunday));
        dialog.findViewById(0x7f090088).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmYes).performClick();
        // After a confirmed reset, each cell still has its own weekday colour.
        assertEquals(mondayColour, cell(monday));
        assertEquals(sundayColour, cell(sunday));
    }

    @Test
    public void chosenTodayAnimationIsStoredAndCancelKeepsTheOldOne() {
        MainCategory activity = start();
        Dialog theme = fanItem(activity, 3);
        TextView badge = theme.findViewById(0x7f0902e5);
        String before = badge.getText().toString();
        // Two passes with the same choices. The first closes with the button that must leave the
        // badge text unchanged, the second with the one that applies the choices.
        for (int ok : new int[] {0x7f090072, 0x7f090084}) {
            theme.findViewById(0x7f0902e3).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView grid = dialog.findViewById(0x7f090115);
            shadowOf(grid).populateItems();
            grid.performItemClick(grid.getChildAt(4), 4, 4);
            ((TextView) dialog.findViewById(0x7f0900f8)).setText("3");
            dialog.findViewById(ok).performClick();
            settle();
            assertFalse(dialog.isShowing());
            if (ok == 0x7f090072) assertEquals(before, badge.getText().toString());
        }
        // Grid position 4 shows as 5 on the badge but is stored as 4. The repeat count 3 is shown
        // and stored as 3.
        assertEquals("5", badge.getText().toString());
        assertEquals("3", ((TextView) theme.findViewById(0x7f0902e3)).getText().toString());
        // Both values reach preferences only when the theme dialog is saved.
        theme.findViewById(0x7f090084).performClick();
        assertEquals(4, General.preferences.getInt("SETTINGS_TODAY_ANIMATION_EFFECT", -1));
        assertEquals(3, General.preferences.getInt("SETTINGS_TODAY_ANIMATION_REPEAT_COUNT", -1));
    }
}
