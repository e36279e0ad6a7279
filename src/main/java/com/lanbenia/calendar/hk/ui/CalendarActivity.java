/*
 * Runs the main calendar screen. It hosts a CalendarFragment, a sliding drawer holding the
 * floating action button, an adaptive banner ad, and one full-screen Dialog that is reused for
 * both the event search and the entry editor. Events come from General through loadEvents, which
 * always passes the stored eventFilter. The static helpers turn those lists into search results,
 * list pages or plain-text share intents. onCreate must run first, because it creates
 * overlayDialog, slidingDrawer, eventListHelper and the fragment, and the static helpers
 * dereference all of them. Colour choices come back through the ColorPickerDialogListener callback
 * and are routed by the pickerTarget and colorTargetView fields.
 */
package com.lanbenia.calendar.hk.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.materialspinner.MaterialSpinner;

import hollowsoft.slidingdrawer.SlidingDrawer;


import app.model.AssetImageAdapter;
import app.model.SwipeActionCallback;
import app.model.TimeZoneItem;
import app.model.TimeZoneNameComparator;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.bendik.simplerangeview.SimpleRangeView;

import net.colindodd.toggleimagebutton.ToggleImageButton;

/**
 * Implements ColorPickerDialogListener so that dialogs opened by showColorPicker report back
 * through onColorSelected and onDialogDismissed below.
 */
public class CalendarActivity extends MasterActivity implements ColorPickerDialogListener {


    /**
     * Created in onCreate. Its year and month fields, with month counted from 1, drive every date
     * window built in this class.
     */
    CalendarFragment calendarFragment;
    String eventFilter = "";


    /**
     * Root of the content view. The setContentView overrides record it, and onDestroy clears
     * drawables across its whole tree.
     */
    private ViewGroup rootView = null;


    /**
     * Single full-screen dialog shared by the search and editor modals. Each show method replaces
     * its content view and dismiss listener, so only one modal exists at a time. Both check
     * isShowing before touching it.
     */
    Dialog overlayDialog;


    RecyclerView recyclerView;      //Add/Edit
    /**
     * Current search results. The adapter and the swipe helper are given this same list object.
     */
    ArrayList filteredEvents;       //Add/Edit
    EventListAdapter eventAdapter; //Add/Edit
    SwipeActionCallback eventListHelper;    //Add/Edit
    Date entryDate;                             //Add/Edit
    String entryTitle ="";                      //Add/Edit
    String colorName="";                        //Add/Edit
    String entryDescription ="";                //Add/Edit
    String[] weekdayNames;                       //Add/Edit
    String[] iconNames;                          //Add/Edit
    /**
     * Selection mode handed to the date picker: 2 when the endless radio button is checked, 3
     * otherwise.
     */
    int radioSelection;                      //Add/Edit
    /**
     * Start and end of the day dialog's range. The search dialog uses locals of its own.
     */
    Date startDate;                     //Add/Edit
    Date endDate;                      //Add/Edit
    /**
     * Applied to the editor's title field. It is created once in onCreate and reused for every
     * editor opening.
     */
    InputFilter titleInputFilter;                //Add/Edit
    int lastPosition;                           //Add/Edit
    /**
     * updateActionButtons does nothing until all three of these buttons and emptyMessageView are
     * non-null.
     */
    ImageButton copyButton;
    ImageButton pasteButton;
    ImageButton shareButton;
    TextView emptyMessageView;
    MoonPhaseCalculator moonCalculator;


    /**
     * Floating action button. It spins on each showEntryEditor call and is clicked through
     * ActivityClickListener.
     */
    private ExpButton refreshButton;                            //FAB
    /**
     * Drawer holding the action button. Search and month sharing close it first, and Back closes
     * it before it closes the activity.
     */
    SlidingDrawer slidingDrawer;                                //FAB
    private RecyclerView eventList;

    /**
     * Indeterminate wait dialog that neither Back nor an outside touch can cancel. It is only
     * configured in onCreate.
     */
    ProgressDialog waitDialog;

    /* ********************************************************************************************
    Clipboard
    ******************************************************************************************** */
    @SuppressWarnings("deprecation")
    android.text.ClipboardManager legacyClipboard;
    /**
     * Only one of legacyClipboard and clipboardManager is set, chosen by sdkVersion in onCreate.
     * readClipboardText uses the same test to pick the one that exists.
     */
    ClipboardManager clipboardManager;
    /**
     * Last primary clip read by readClipboardText. It is null when the clipboard held nothing.
     */
    ClipData primaryClip;

    /* ********************************************************************************************
    Modal
    ******************************************************************************************** */

    ImageView rangeAddView;
    /**
     * Names which editor view a colour pick is for. onColorSelected acts only on "ivColor" and
     * "ivColorAddRange", compared ignoring case.
     */
    String pickerTarget="";
    /**
     * View that onColorSelected paints. It must be an ImageView whenever pickerTarget matches,
     * because it is cast without a check.
     */
    View colorTargetView;
    ImageView colorView;
    ImageView backButton;
    /**
     * Copy of Build.VERSION.SDK_INT, set in onCreate. Until then it is 0, which would select every
     * pre-Honeycomb and pre-Jelly Bean branch.
     */
    int sdkVersion =0;

    /**
     * Full multi-year result set loaded when the search modal opens. The toggles and query narrow
     * it into filteredEvents without reloading.
     */
    ArrayList allEvents;
    /**
     * Read by updateActionButtons, which needs it to be non-null.
     */
    ArrayList currentEvents;

    ImageView headerImage;
    int cachedYear = 0;


/* ************************************************************************************************
Show Event Search
************************************************************************************************ */
    static void showEventSearch(final CalendarActivity activity) {

        // Does nothing when the shared dialog is already up, so a second tap cannot rebuild a
        // visible modal.
        if(!activity.overlayDialog.isShowing()){
            activity.slidingDrawer.animateClose();

            // Replacing the content view discards whatever modal the dialog held before.
            activity.overlayDialog.setContentView(R.layout.modal_event_search);
            final SearchView searchView = (SearchView) activity.overlayDialog.findViewById(R.id.svEventSearch);
            final RecyclerView recyclerSearchResults = (RecyclerView) activity.overlayDialog.findViewById(R.id.rvEventList);
            View cancelButton = (Button) activity.overlayDialog.findViewById(R.id.buttonCloseSearch);

            final ToggleImageButton showEvents = (ToggleImageButton) activity.overlayDialog.findViewById(R.id.ibEvents);
            final ToggleImageButton showBirthdays = (ToggleImageButton) activity.overlayDialog.findViewById(R.id.ibBirthdays);
            final ToggleImageButton showTasks = (ToggleImageButton) activity.overlayDialog.findViewById(R.id.ibTasks);
            final SimpleRangeView simpleRangeView = (SimpleRangeView) activity.overlayDialog.findViewById(R.id.timelineRangeView);

            // Each toggle gets two separately fetched and wrapped copies of its icon, so the
            // enabled and disabled tints are set on different drawable objects.
            Drawable calendarDrawable = ContextCompat.getDrawable(activity, R.drawable.calendar);
            calendarDrawable = DrawableCompat.wrap(calendarDrawable);
            DrawableCompat.setTint(calendarDrawable, activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable calendarDrawableDisabled = ContextCompat.getDrawable(activity, R.drawable.calendar);
            calendarDrawableDisabled = DrawableCompat.wrap(calendarDrawableDisabled);
            DrawableCompat.setTint(calendarDrawableDisabled, activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            showBirthdays.setCheckedDrawable(calendarDrawable);
            showBirthdays.setUncheckedDrawable(calendarDrawableDisabled);

            Drawable infoDrawable = ContextCompat.getDrawable(activity, R.drawable.tasks);
            infoDrawable  = DrawableCompat.wrap(infoDrawable);
            DrawableCompat.setTint(infoDrawable , activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable infoDrawableDisabled = ContextCompat.getDrawable(activity, R.drawable.tasks);
            infoDrawableDisabled  = DrawableCompat.wrap(infoDrawableDisabled);
            DrawableCompat.setTint(infoDrawableDisabled , activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            showTasks.setCheckedDrawable(infoDrawable);
            showTasks.setUncheckedDrawable(infoDrawableDisabled);

            Drawable starDrawable = ContextCompat.getDrawable(activity, R.drawable.event_attachment_);
            starDrawable  = DrawableCompat.wrap(starDrawable);
            DrawableCompat.setTint(starDrawable , activity.getResources().getColor(R.color.image_view_enabled_tintColor));

            Drawable starDrawableDisabled = ContextCompat.getDrawable(activity, R.drawable.event_attachment_);
            starDrawableDisabled  = DrawableCompat.wrap(starDrawableDisabled);
            DrawableCompat.setTint(starDrawableDisabled , activity.getResources().getColor(R.color.image_view_disabled_tintColor));
            showEvents.setCheckedDrawable(starDrawable);
            showEvents.setUncheckedDrawable(starDrawableDisabled);

            // All three kinds start enabled, so the first filter keeps events, tasks and
            // birthdays. The invalidate calls redraw the toggles with their checked icons.
            showEvents.setChecked(true);
            showBirthdays.setChecked(true);
            showTasks.setChecked(true);

            showEvents.invalidate();
            showBirthdays.invalidate();
            showTasks.invalidate();

            // Seven year slots. With start 3 and end 4, the initial selection covers the displayed
            // year and the year after it.
            simpleRangeView.setCount(7);
            simpleRangeView.setStart(3);
            simpleRangeView.setEnd(4);

            // The search window starts three years before the year the calendar shows, e.g. 2021
            // for 2024. The end year adds the value simpleRangeView.getCount() returns to that start.
            final int startYearIndex = activity.calendarFragment.year-3;
            final int endYearIndex = startYearIndex + simpleRangeView.getCount();

            // The load window runs from 1 January 00:00:00 of the start year to 31 December
            // 23:59:59 of the end year. For a displayed 2024 that is 2021-01-01 to 2028-12-31.
            // Calendar months are 0-based, hence 0 and 11.
            Calendar c = Calendar.getInstance(General.timeZone);
            c.set(startYearIndex,0,1,0,0,0);
            final Date startDateListener  = c.getTime();
            c.set(endYearIndex,11,31,23,59,59);
            final Date endDateListener  = c.getTime();

            General.localizedStrings = General.loadLocalizedStrings();


            // The label formatter receives startYearIndex, the same base year the slot arithmetic
            // below adds to.
            simpleRangeView.setOnRangeLabelsListener(new YearRangeLabelFormatter(startYearIndex));


            // The range listener gets the query box, all three toggles and the result list, so it
            // can see every other filter input.
            simpleRangeView.setOnChangeRangeListener(new EventSearchRangeListener(activity,startYearIndex,searchView,showEvents,showTasks,showBirthdays,recyclerSearchResults));


            // All kinds ("SETB") are loaded once for the whole seven-year window. Later filtering
            // only narrows this list and never reloads it.
            activity.allEvents =  activity.loadEvents(startDateListener, endDateListener, "SETB");

            // Selected years are offsets from startYearIndex. With start 3 and end 4 and a
            // displayed 2024, that gives 2021+3 = 2024 through 2021+4 = 2025.
            final int  rangeMajorStartIndex = startYearIndex + simpleRangeView.getStart();
            final int  rangeMajorEndIndex  = startYearIndex + simpleRangeView.getEnd();
            String queryText = searchView.getQuery().toString();

            // Filters with the current range, query text and toggle states. The adapter and the
            // swipe helper then receive the same filteredEvents list object.
            activity.filteredEvents = filterEvents(activity.allEvents,rangeMajorStartIndex, rangeMajorEndIndex,queryText,showEvents.isChecked(), showTasks.isChecked(), showBirthdays.isChecked());
            activity.eventAdapter =  new EventListAdapter(activity, activity.filteredEvents, true, new EventClickListener(activity));
            recyclerSearchResults.setLayoutManager(new LinearLayoutManager(activity));
            recyclerSearchResults.setAdapter(activity.eventAdapter);
            activity.eventListHelper.attachToRecyclerView(recyclerSearchResults, activity.eventAdapter, activity.filteredEvents);

            recyclerSearchResults.invalidate();

            //*********************************************************

            showTasks.setOnCheckedChangeListener(new FilterChangeListener(activity,startYearIndex,simpleRangeView,searchView,showEvents,showBirthdays,recyclerSearchResults));

            showEvents.setOnCheckedChangeListener(new FilterCheckedListener(activity,startYearIndex,simpleRangeView,searchView,showTasks,showBirthdays,recyclerSearchResults));

            showBirthdays.setOnCheckedChangeListener(new BirthdaysToggleListener(activity,startYearIndex,simpleRangeView,searchView,showEvents,showTasks,recyclerSearchResults));


            // The query listener is handed the same controls, so a text change works against the
            // current range and toggles.
            searchView.setOnQueryTextListener(new EventSearchQueryListener(activity,startYearIndex,simpleRangeView,showEvents,showTasks,showBirthdays,recyclerSearchResults));


            // Replaces any dismiss listener the editor left on the shared dialog.
            activity.overlayDialog.setOnDismissListener(new SearchDialogDismissListener(activity));

            // The close button gets its own listener, separate from the dialog's dismiss listener
            // set above.
            cancelButton.setOnClickListener(new ActivityDismissClickListener(activity));

            activity.overlayDialog.show();
        }
    }
    //************************
    static void shareMonth(final CalendarActivity activity){
        // Closes the drawer first, then builds a plain-text summary of the displayed month and
        // hands it to a share chooser.
        activity.slidingDrawer.animateClose();
        String share_month = "";
         String share_events = "";

        // Window from the first of the displayed month at 00:00:00 to one second past midnight on
        // its last day. For March 2024 that is 1 March 00:00:00 to 31 March 00:00:01. set() leaves
        // the millisecond field at its current value.
        Calendar startCal = Calendar.getInstance(General.timeZone);
        startCal.set(activity.calendarFragment.year, activity.calendarFragment.month-1, 1, 0, 0, 0);
        Date startDate1 = startCal.getTime();
        startCal.add(Calendar.MONTH, 1);
        startCal.add(Calendar.DATE, -1);
        startCal.add(Calendar.SECOND, 1);
        Date endDate1 = startCal.getTime();
        ArrayList monthTimeZoneItem;
        monthTimeZoneItem =  activity.loadEvents(startDate1,endDate1,"SETB");
        try {
            // Builds a heading such as "March 2024" in the app locale and the shared time zone. If
            // formatting throws, the heading stays empty.
            SimpleDateFormat format1 =  new SimpleDateFormat("MMMM yyyy", General.getAppLocale());
            format1.setTimeZone(General.timeZone);
            String weekDay = format1.format(startDate1);
            share_month = weekDay;
        } catch (Exception ex) {
        }
        // Each item's name carries its date. A 4-character name gets the displayed year prefixed,
        // so "0315" becomes "20240315". Anything longer than 8 characters is cut to its first 8.
        for (TimeZoneItem timeZoneItem : (ArrayList<TimeZoneItem>) monthTimeZoneItem) {
            String event_details =    timeZoneItem.getAbbreviation();
             String share_date = timeZoneItem.getName();
            share_date=share_date.trim();
            if(share_date.length()==4){
                share_date = String.valueOf(activity.calendarFragment.year)+share_date;
            }

            if(share_date.length()>8 ){share_date = share_date.substring(0,8).trim();}
            // Parsing uses Locale.US, so the digits read the same whatever the app language. On a
            // parse error the trimmed name text is used as the date line unchanged.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            simpledateformat.setTimeZone(General.timeZone);
            try {
                Date newdate = simpledateformat.parse(share_date);
                // Reformats the date as day and weekday, for example "15 Friday".
                SimpleDateFormat format1 =  new SimpleDateFormat("dd EEEE", General.getAppLocale());
                format1.setTimeZone(General.timeZone);
                String weekDay = format1.format(newdate);

                share_date=weekDay;
            } catch (Exception ex) {
            }
            //--
            if(share_events.length()==0){
                share_events=String.format("%s\n%s",share_date,event_details);
            }else{
                share_events = new StringBuilder(share_events).append(String.format("\n\n%s\n%s",share_date,event_details)).toString();

            }
        }
        // The body is the month heading, a blank line, then the blocks. A month with no events
        // still shares the heading alone.
        String shareBody = String.format("%s\n\n%s",share_month,share_events);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject is the app name and the body goes in EXTRA_TEXT as plain text for the
        // chooser.
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, General.appName);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getText(R.string.share)));


    }
    static void showEntryEditor(final CalendarActivity activity){
        // The spin runs on every call, even when the dialog is already showing and nothing else
        // happens.
        activity.refreshButton.animate()
                .rotationBy(360)
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .start();

        if(!activity.overlayDialog.isShowing()){

            // Clears the previous entry's draft fields so a new entry starts empty. The save and
            // colour code read these fields.
            activity.entryDescription = "";
            activity.entryTitle = "";
            activity.colorName = "";
            activity.entryDate = null;

            activity.overlayDialog.setContentView(R.layout.modal_edit);

            final RelativeLayout panelHidden = (RelativeLayout) activity.overlayDialog.findViewById(R.id.rlEditPanelBack);
            ImageView panelShown = (ImageView) activity.overlayDialog.findViewById(R.id.ivEditTitlePanel);
            ImageView colorPicker = (ImageView) activity.overlayDialog.findViewById(R.id.ivColor);
            activity.rangeAddView = (ImageView) activity.overlayDialog.findViewById(R.id.ivColorAddRange);
            activity.backButton = (ImageView) activity.overlayDialog.findViewById(R.id.ivClosePanel);
            EditText editTitle = (EditText) activity.overlayDialog.findViewById(R.id.etTitle);

            final DatePickerView monthPicker = (DatePickerView) activity.overlayDialog.findViewById(R.id.monthPickerView);

            final TextView editEndlessMessage = (TextView) activity.overlayDialog.findViewById(R.id.tvEndlessDateMessage);
            final MaterialSpinner eventTypeSpinner = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spinnerEventType);
            final MaterialSpinner entryStatusSpinner = (MaterialSpinner) activity.overlayDialog.findViewById(R.id.spinnerEventStatus);

            final RadioGroup dateRadioGroup = (RadioGroup) activity.overlayDialog.findViewById(R.id.rgDateTypes);
            final RadioButton rbEndless = (RadioButton) activity.overlayDialog.findViewById(R.id.radioScheduled);
            final RadioButton rbOnce = (RadioButton) activity.overlayDialog.findViewById(R.id.radioOnce);

            // Uses the same colour for the disabled and enabled states, so the radio buttons look
            // the same when disabled. setButtonTintList needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled}  // enabled
                };

                int[] colors = new int[]{
                        activity.getResources().getColor(R.color.radio_button_color),
                        activity.getResources().getColor(R.color.radio_button_color)
                };

                ColorStateList myList = new ColorStateList(states,colors);
                rbEndless.setButtonTintList(myList);
                rbOnce.setButtonTintList(myList);
            }

            rbEndless.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            rbEndless.invalidate();

            rbOnce.setTextColor(activity.getResources().getColor(R.color.radio_button_textColor));
            rbOnce.invalidate();

            Button buttonSaveEntry = (Button) activity.overlayDialog.findViewById(R.id.buttonSaveEntry);
            Button buttonCancel = (Button) activity.overlayDialog.findViewById(R.id.buttonCancel);

            // panelHidden and panelScreen1 are swapped by the colour picker and close-panel
            // listeners below. The form starts with panelHidden visible and panelScreen1
            // invisible.
            RelativeLayout panelScreen1 = (RelativeLayout) activity.overlayDialog.findViewById(R.id.screen1);
            GridView gridView1 = (GridView) activity.overlayDialog.findViewById(R.id.assetIcons);
            Button closePanel = (Button) activity.overlayDialog.findViewById(R.id.buttonClosePanel);
            SearchView iconSearcher = (SearchView) activity.overlayDialog.findViewById(R.id.svEventSearch);

            editTitle.setFilters(new InputFilter[]{activity.titleInputFilter});

            // Both spinners list display strings from resources. The status spinner starts hidden,
            // and SpinnerSelectionListener2 receives it along with the endless message view.
            String[] eventTypesArray = activity.getResources().getStringArray(R.array.Entry_Type_Display);
            ArrayAdapter spinnerArrayAdapterTypes = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.toArrayList(eventTypesArray));
            spinnerArrayAdapterTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            eventTypeSpinner.setAdapter(spinnerArrayAdapterTypes);

            String[] eventStatusArray = activity.getResources().getStringArray(R.array.Entry_Status_Display);
            ArrayAdapter spinnerArrayAdapterStatus = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, General.toArrayList(eventStatusArray));
            spinnerArrayAdapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            entryStatusSpinner.setAdapter(spinnerArrayAdapterStatus);

            panelHidden.setVisibility(View.VISIBLE);
            panelScreen1.setVisibility(View.INVISIBLE);

            editTitle.setText("");

            // Resets the colour swatch to the palette icon, clearing any colour shown from a
            // previous entry.
            colorPicker.setImageResource(R.drawable.color_palette);
            colorPicker.invalidate();

            panelShown.setVisibility(View.GONE);
            editEndlessMessage.setVisibility(View.GONE);
            entryStatusSpinner.setVisibility(View.GONE);

            activity.backButton.setImageResource(R.drawable.arrow_left);

            // setBackground exists only from API 16, so older devices use setBackgroundDrawable
            // instead.
            if(activity.sdkVersion < Build.VERSION_CODES.JELLY_BEAN){
                activity.backButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_black));
            }else {
                activity.backButton.setBackground(activity.getResources().getDrawable(R.drawable.add_black));
            }
            activity.backButton.invalidate();
            activity.rangeAddView.setVisibility(View.GONE);

            // todayCalendar holds the current moment. calFirstDate is the first of the displayed
            // month but keeps the current time of day, because set(y, m, d) does not touch hours,
            // minutes or seconds.
            final Calendar todayCalendar = Calendar.getInstance(General.timeZone);

            final Calendar calFirstDate = Calendar.getInstance(General.timeZone);
            calFirstDate.set(activity.calendarFragment.year, activity.calendarFragment.month-1, 1);

            // calLastDate starts at the current moment and becomes the picker's upper bound in
            // each branch below.
            final Calendar calLastDate = Calendar.getInstance(General.timeZone);

            // Read from the radio button before any listener is attached, so it reflects the
            // layout's initial checked state.
            activity.radioSelection = rbEndless.isChecked() ? 2:3;

            // Displayed month is the current month: the picker runs from now to ten years ahead
            // and scrolls to today.
            if (todayCalendar.get(Calendar.MONTH) == calFirstDate.get(Calendar.MONTH) && todayCalendar.get(Calendar.YEAR) == calFirstDate.get(Calendar.YEAR))
            {
                calLastDate.add(Calendar.YEAR, 10);
                final DatePickerViewSetup setup = monthPicker.init(todayCalendar.getTime(), calLastDate.getTime());
                setup.setSelectionMode(activity.radioSelection);
                // Today is preselected in all three branches, even when the picker starts at an
                // earlier month.
                setup.selectDate(new Date());
                monthPicker.setCustomDayView(new DefaultDayViewAdapter());
                monthPicker.setDecorators(Collections.emptyList());
                monthPicker.scrollToDate(new Date());

            } else if (calFirstDate.getTime().after(todayCalendar.getTime()))
            {
                calLastDate.set(activity.calendarFragment.year, activity.calendarFragment.month, 1);
                calLastDate.add(Calendar.YEAR, 10);
                final DatePickerViewSetup setup = monthPicker.init(todayCalendar.getTime(), calLastDate.getTime());
                setup.setSelectionMode(activity.radioSelection);
                setup.selectDate(new Date());
                monthPicker.setCustomDayView(new DefaultDayViewAdapter());
                monthPicker.setDecorators(Collections.emptyList());
                monthPicker.scrollToDate(calFirstDate.getTime());
            } else
            {
                calLastDate.add(Calendar.YEAR, 10);
                final DatePickerViewSetup setup = monthPicker.init(calFirstDate.getTime(), calLastDate.getTime());
                setup.setSelectionMode(activity.radioSelection);
                setup.selectDate(new Date());
                monthPicker.setCustomDayView(new DefaultDayViewAdapter());
                monthPicker.setDecorators(Collections.emptyList());
                monthPicker.scrollToDate(calFirstDate.getTime());
            }

            activity.weekdayNames = General.iconNames;
            // The icon grid is built from iconNames, which onCreate and onResume load from
            // R.array.icon_list.
            gridView1.setAdapter(new AssetImageAdapter(activity,activity.iconNames,""));
            gridView1.setOnItemClickListener(new ImagePickerItemClickListener(activity,colorPicker,panelShown,panelHidden,panelScreen1));
            iconSearcher.setOnQueryTextListener(new IconSearchQueryListener(activity,gridView1));
            // The date-mode listener receives the endless button, the three calendars built above
            // and the picker.
            dateRadioGroup.setOnCheckedChangeListener(new DateRangeListener(activity,rbEndless,todayCalendar,calFirstDate,calLastDate,monthPicker));

            panelShown.setOnClickListener(new RowActionClickListener(activity,colorPicker,panelShown,0));
            activity.rangeAddView.setOnClickListener(new ResetImageClickListener(activity));
            colorPicker.setOnClickListener(new ViewToggleListener(activity,panelHidden,panelScreen1,0));
            activity.backButton.setOnClickListener(new ColorAddClickListener(activity));
            eventTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(entryStatusSpinner,editEndlessMessage));

            // The save listener reads the title, both spinners and the picker directly. The colour
            // and description travel through the activity fields reset above.
            buttonSaveEntry.setOnClickListener(new SaveClickListener(activity,editTitle,eventTypeSpinner,entryStatusSpinner,monthPicker));

            closePanel.setOnClickListener(new ViewToggleListener(activity,panelScreen1,panelHidden,0));

            buttonCancel.setOnClickListener(new CancelClickListener(activity));

            // Replaces the search modal's dismiss listener on the shared dialog before showing it.
            activity.overlayDialog.setOnDismissListener(new CalendarDismissListener(activity));
            activity.overlayDialog.show();

        }


    }


    /**
     * Opens the library colour dialog, using colorValue as its dialog id and preselecting the
     * colour parsed from titleText. The chosen colour reaches onColorSelected, which does not use
     * the id.
     */
    static void showColorPicker(CalendarActivity activity,final int colorValue,final String titleText){

        ColorPickerDialog.Builder colorPicker = ColorPickerDialog.newBuilder();
        colorPicker.setDialogId(colorValue);
        colorPicker.setColor(General.parseColor(titleText));
        colorPicker.setDialogTitle(R.string.fill_color);

        colorPicker.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    /**
     * Walks the tree depth first, clearing children before their parent. A view that is not a
     * ViewGroup makes the first cast throw, which is caught and skips the child loop. The same
     * pattern limits image clearing to ImageViews. Every failure is swallowed, so the walk
     * continues past views that reject a call.
     */
    private static void releaseViewTree(View targetView) {
        if (targetView == null) return;


        try {
            ViewGroup group = (ViewGroup) targetView;

            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                releaseViewTree(group.getChildAt(i));
            }

        }catch(Exception ex){
        }


        try {
            targetView.setBackgroundDrawable(null);
        }catch(Exception ex){
        }

        try {
            ImageView iv1 = (ImageView) targetView;
            iv1.setImageDrawable(null);
            iv1.setBackgroundDrawable(null);
        }catch(Exception ex){

        }

    }


    /**
     * Builds the screen in a fixed order: preferences and resources before anything reads colours
     * or strings, setTheme before setContentView, and the fragment and its listeners last. The
     * fragment's arguments come from the saved bundle when it holds "CAL_SAVED_STATE", otherwise
     * from today's month and year.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        General.applyDarkModeState();

        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(CalendarActivity.this.getResources()==null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }


        iconNames = CalendarActivity.this.getResources().getStringArray(R.array.icon_list);

        /* ********************************************************************************************
        Get Prefs
        ******************************************************************************************** */

        General.initPreferences(CalendarActivity.this);
        // Preferences are initialised just above, so resource and language loading read the stored
        // settings.
        General.loadResources(CalendarActivity.this);
        General.applyLanguage(this);

        /* ********************************************************************************************
        Localise strings
        ******************************************************************************************** */
        General.localizedStrings=General.loadLocalizedStrings();
        weekdayNames = General.weekdayNames;
        /* ********************************************************************************************
        Status Bar
        ******************************************************************************************** */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour can only be set from API 21. The flag lets the window draw the
            // bar's background in that colour.
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(General.parseColor(General.calendarStatusBarColor));
        }
        /* ********************************************************************************************
        Theme
        ******************************************************************************************** */

        this.setTheme(R.style.AppTheme);

        // Goes through this class's setContentView override, which inflates the layout and records
        // rootView.
        this.setContentView(R.layout.activity_calendar);

        // Set only after the first setContentView. Nothing earlier in this method reads it.
        sdkVersion = Build.VERSION.SDK_INT;
        /* ********************************************************************************************
        Admob
        ******************************************************************************************** */

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built from a builder with no detections set, replacing any earlier
        // VM policy.
        StrictMode.setVmPolicy(builder.build());
        RelativeLayout header_layout = (RelativeLayout) findViewById(R.id.rlHeaderScreen);

        // Any failure while building or loading the ad is swallowed, so the screen still opens
        // without a banner.
        try {


            AdRequest adRequest = new AdRequest.Builder().build();
            AdView admobView = new AdView(CalendarActivity.this);
            admobView.setAdUnitId(getString(R.string.ad_unit_id));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Ad width in dp is pixel width divided by density. For example, 1080 px at density
            // 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this ,adWidth);
            admobView.setAdSize(adSize);
            admobView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            admobView.loadAd(adRequest);
            // The listener receives the header layout and the AdView. The AdView itself is not
            // placed into a layout in this method.
            admobView.setAdListener(new AdLoadListener(CalendarActivity.this, header_layout, admobView,this));
        } catch (Exception ad_ex) {

        }

        //************************************************************************

        /* ********************************************************************************************
        Theme
        ******************************************************************************************** */
        General.applyThemeColors(this);
        ColorMatrix matrix = new ColorMatrix();

        matrix.setSaturation(0);

        // The action button gets a single action item built from the add icon.
        refreshButton = findViewById(R.id.buttonFAB);
        ArrayList<ButtonIconItem> spinnerItems = new ArrayList<>();

        ButtonIconItem add_spinner  = ButtonIconItem.create(this, R.drawable.add, 15);
        add_spinner.setPosition(General.parseColor(General.addEventButtonColor));
        spinnerItems.add(add_spinner);




        refreshButton.setActionItems(spinnerItems);

        // Only Honeycomb and later get the two-argument constructor. Both variants are then
        // configured identically below.
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            this.waitDialog = new ProgressDialog(CalendarActivity.this, 3);
        } else {
            this.waitDialog = new ProgressDialog(CalendarActivity.this);
        }
        waitDialog.setMessage(getString(R.string.please_wait));
        waitDialog.setProgressStyle(0);
        waitDialog.setIndeterminate(true);
        waitDialog.setCancelable(false);
        waitDialog.setCanceledOnTouchOutside(false);

        /* ********************************************************************************************
        android: Clipboards
        ******************************************************************************************** */
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            // The pre-Honeycomb clipboard service is the text-only android.text.ClipboardManager.
            this.legacyClipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        } else {
            this.clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        }
        //************************************************************************

        moonCalculator = new MoonPhaseCalculator();
        // Falls back to General.getDefaultFilterKeys() when no filter is stored. loadEvents passes
        // this value on every query.
        eventFilter = General.preferences.getString("SETTINGS_FILTER_EVENT",  General.getDefaultFilterKeys());


        // The title filter that showEntryEditor later applies to the title field.
        this.titleInputFilter = new PipeCharFilter();

        // Keeps the current General.cellHeightPx when no height is stored.
        General.cellHeightPx = General.preferences.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);

        //*********************************************************************************
        SimpleDateFormat format = (SimpleDateFormat) General.getDateFormat(General.getAppLocale());

        // The shared modal dialog is created once here with a full-screen theme. On API 21 and
        // later it gets the same status bar colour as the activity.
        overlayDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window2 = overlayDialog.getWindow();


            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window2.setStatusBarColor(General.parseColor(General.calendarStatusBarColor));
        }
        //*********************************************************************************
        calendarFragment = new CalendarFragment();


        // After a restore, the fragment reuses the bundle under "CAL_SAVED_STATE". If that key is
        // absent, the fragment gets no arguments at all.
        if (savedInstanceState != null) {
            if(savedInstanceState.containsKey("CAL_SAVED_STATE")) {
                calendarFragment.setArguments(savedInstanceState.getBundle("CAL_SAVED_STATE"));
            }
        } else {
            // No saved state: create fresh arguments for the calendar fragment
            Bundle calFragArgs = new Bundle();

            // Month is stored 1-based, so March is 3. That is why other methods subtract 1 before
            // Calendar.set.
            Calendar calendar = Calendar.getInstance(General.timeZone);
            calFragArgs.putInt("month", calendar.get(Calendar.MONTH) + 1);
            calFragArgs.putInt("year", calendar.get(Calendar.YEAR));
            calFragArgs.putBoolean("enableSwipe", true);
            calFragArgs.putBoolean("sixWeeksInCalendar", true);
            calFragArgs.putBoolean("showNavigationArrows", false);
            // The start day is stored as text. A value that does not parse as an integer falls
            // back to General.firstDayOfWeek.
            String startDayString =  General.preferences.getString("SETTINGS_START_DOW", String.valueOf(General.firstDayOfWeek));
            int startDayAsNumber =General.firstDayOfWeek;

            try {
                startDayAsNumber = Integer.parseInt(startDayString);
            } catch (NumberFormatException ex) {

            }
            calFragArgs.putInt("startDayOfWeek", startDayAsNumber);

            calendarFragment.setArguments(calFragArgs);
        }
        //*********************************************************************************

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a fragment already in the container is swapped for this new one.
        trans.replace(R.id.calendar_fragment_container, calendarFragment);
        trans.commit();
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rlHeaderScreen);
        rootLayout.setBackgroundColor(General.parseColor(General.calendarTitleBackColor));

        LinearLayout con = (LinearLayout) findViewById(R.id.calendar_fragment_container);

        // Pins the fragment container to the bottom of its parent at its own content height. These
        // params apply only when that parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        con.setLayoutParams(layoutParams);

        this.eventList = (RecyclerView)  findViewById(R.id.rvEventList);

        //*********************************************************************************
        slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
        ImageView fabDrawerButton =  (ImageView) findViewById(R.id.buttonFABDrawer);
        fabDrawerButton.setImageResource(R.drawable.hide_fab_drawer);
        fabDrawerButton.setColorFilter(General.parseColor(General.drawerHandleTextColor));

        slidingDrawer.setOnDrawerOpenListener(new ImageOffCallback(this,fabDrawerButton));
        slidingDrawer.setOnDrawerCloseListener(new ImageOnCallback(this,fabDrawerButton));

        // Created before any list is shown. showEventSearch and showEventsByType attach it to
        // their lists and adapters.
        eventListHelper =  new EventSwipeCallback(this,this);

        CalendarHolder refreshListener = new CalendarHolder(this);
        // The fragment is given a CalendarHolder that wraps this activity.
        calendarFragment.setDialogListener(refreshListener);


        refreshButton.setOnClickListener(new ActivityClickListener(this));
        //*********************************************************************************


    }

    /**
     * Reloads preferences, cell height, colours, resources, strings and language on every resume,
     * so values changed while paused are picked up. Any exception in that block is swallowed.
     * eventFilter is not read again here.
     */
    @Override
    protected final void onResume() {
        super.onResume();

        if(this.getResources()==null){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        iconNames = this.getResources().getStringArray(R.array.icon_list);

        try {
            //*********************************************************************************

            if (General.assetManager == null) {
                // Fills the shared asset manager only if nothing has set it yet.
                General.assetManager = this.getAssets();
            }


            General.initPreferences(CalendarActivity.this);

            General.cellHeightPx = General.preferences.getInt("SETTINGS_CALENDAR_CELL_HEIGHT_PX", General.cellHeightPx);
            General.applyThemeColors(this);
            General.loadResources(this);
            General.localizedStrings =  General.loadLocalizedStrings();
            General.applyLanguage(this);

            //*********************************************************************************
        } catch (Exception ex) {

        }

    }

    /**
     * Runs a range query when both dates are given, otherwise a query with an empty date string.
     * Either way it passes the stored eventFilter and entryType, sorts the result in place with
     * TimeZoneNameComparator, and returns it.
     */
    private ArrayList loadEvents(Date startDate, Date endDate, final String entryType) {
        ArrayList monthEvents = null;
        if ((startDate != null) && (endDate != null)) {
            monthEvents = General.getEventsInRange(CalendarActivity.this, startDate, endDate, eventFilter, entryType);
        } else {
            monthEvents = General.getEventsForDate(CalendarActivity.this, "", eventFilter, entryType);
        }
        Collections.sort(monthEvents, new TimeZoneNameComparator());

        return monthEvents;
    }

    //*********************************************************************************
    static ArrayList filterEvents(ArrayList list, int startYear, int endYear, String titleFilter, boolean showEvents, boolean showTasks, boolean showBirthdays){
        // Returns a new list and leaves the input untouched. Items keep their input order.
        ArrayList<TimeZoneItem> localEvents = new ArrayList<>();
        // Builds the allowed kinds as one string: events add "SE", tasks "T" and birthdays "B".
        // All three give "SETB", and events alone give "SE". An item passes when its region is a
        // substring of this, so regions "S" and "E" both count as events.
        String localEventString = String.format("%s%s%s", showEvents ? "SE" : "", showTasks ? "T" : "", showBirthdays ? "B" : "");

        // With query text, an item must match on title or details as well as kind and year.
        // Without it, only kind and year apply. The query is lower-cased and trimmed, and titles
        // and details are compared in lower case.
        if ((titleFilter != null) && (titleFilter.length() > 0)) {

            String searchString = titleFilter.toLowerCase().toString().trim();
            for ( TimeZoneItem  event : (ArrayList<TimeZoneItem>) list) {

                String eventTitle = event.getAbbreviation().toLowerCase();
                String eventDetails = event.getTzId().toLowerCase();
                eventTitle = eventTitle.toLowerCase();
                int eventYear= 0;
                // The year is the first four characters of the name, parsed as an integer. When
                // that fails, eventYear stays 0, which excludes the item from any range whose
                // start is above 0.
                try {
                    String yearString = event.getName().substring(0, 4);
                    eventYear =Integer.parseInt(yearString);
                } catch (Exception ex) {

                }

                boolean eventMatches = ((eventTitle.contains(searchString)) || (eventDetails.contains(searchString)));

                // Both year bounds are inclusive. For example, 2024 to 2025 keeps items from both
                // 2024 and 2025.
                if ((eventMatches) && (localEventString.contains(event.getRegion())) && eventYear>=startYear && eventYear<=endYear) {
                    localEvents.add(event);
                }


            }
        } else {

            for ( TimeZoneItem  event : (ArrayList<TimeZoneItem>) list) {
                if (localEventString.contains(event.getRegion())) {

                    int eventYear= 0;
                    try {
                        String yearString = event.getName().substring(0, 4);
                        eventYear =Integer.parseInt(yearString);
                    } catch (Exception ex) {

                    }
                    if(eventYear>=startYear && eventYear<=endYear) {
                        localEvents.add(event);
                    }
                }
            }
        }
        return localEvents;
    }

    //*********************************************************************************
    final String readClipboardText() {
        // Returns the trimmed text of the clipboard. It returns an empty string when there is no
        // clip or when the clip's first item has no text.
        String clipText="";
        String clipTextNonNull="";
        // Uses the same sdkVersion test as onCreate, so it reads whichever manager was set there.
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipMemory = legacyClipboard;
            CharSequence legacyText = clipMemory.getText();
            if (legacyText == null) {
                return "";
            }
             clipText = legacyText.toString();
            clipTextNonNull = clipText.trim();
        } else {
            this.primaryClip = this.clipboardManager.getPrimaryClip();
            if (this.primaryClip == null) {
                return "";
            }
            // Only the first item of the clip is read.
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item.getText() == null) {
                return "";
            } else {
                clipText = item.getText().toString();
                clipTextNonNull = clipText.trim();
            }
        }
        return clipTextNonNull;
    }
    /**
     * Makes copy, paste and share visible, then enables each one by state. Copy needs at least one
     * currentEvents item whose region is not "S", ignoring case. Share needs any item. Paste needs
     * non-blank clipboard text. Disabled buttons get the disabled tint, and enabled ones have
     * their filter cleared.
     */
    public final void updateActionButtons() {

        if ((this.copyButton == null) || (this.pasteButton == null) || (this.shareButton== null) || (this.emptyMessageView== null)) {
            return;
        }

        this.copyButton.setVisibility(View.VISIBLE);
        this.pasteButton.setVisibility(View.VISIBLE);
        this.shareButton.setVisibility(View.VISIBLE);

        boolean isEvent = false;

        for (int eventIndex = 0; eventIndex < currentEvents.size(); eventIndex++) {
            TimeZoneItem event = (TimeZoneItem) currentEvents.get(eventIndex);
            // Stops at the first item whose region differs from "S". A list holding only "S" items
            // leaves copy disabled.
            if(event.getRegion().compareToIgnoreCase("S")!=0){isEvent=true; break;}
        }

        if (( currentEvents.isEmpty() )|| !isEvent) {
            this.copyButton.setColorFilter(getResources().getColor(R.color.image_view_disabled_tintColor));
            this.copyButton.setEnabled(false);

        } else {
            this.copyButton.setColorFilter(null);
            this.copyButton.setEnabled(true);

        }

        if (currentEvents.isEmpty()) {
            this.emptyMessageView.setVisibility(View.VISIBLE);
            this.shareButton.setColorFilter(getResources().getColor(R.color.image_view_disabled_tintColor));
            this.shareButton.setEnabled(false);
        } else {
            // INVISIBLE keeps the message's space in the layout while hiding it.
            this.emptyMessageView.setVisibility(View.INVISIBLE);
            this.shareButton.setColorFilter(null);
            this.shareButton.setEnabled(true);
        }
        String clipText = readClipboardText();
        if (clipText.isEmpty()) {
            this.pasteButton.setColorFilter(getResources().getColor(R.color.image_view_disabled_tintColor));
            this.pasteButton.setEnabled(false);
        } else {
            this.pasteButton.setColorFilter(null);
            this.pasteButton.setEnabled(true);
        }
    }
    //************************************************************************************************
    //Color Picker
    //************************************************************************************************
    @Override
    public final void onColorSelected(int dialogId, int selectedColor) {

        // colorName is stored as hex for every pick, even when pickerTarget matches neither case
        // below.
        this.colorName = General.colorToHex(selectedColor);
        // Both targets paint colorTargetView and drop its bitmap. They differ only in which extra
        // view is made visible.
        if(pickerTarget.compareToIgnoreCase("ivColor")==0){
            ( (ImageView)colorTargetView).setBackgroundColor(selectedColor);
            ( (ImageView)colorTargetView).setImageBitmap(null);
            ( (ImageView)colorTargetView).invalidate();
            colorView.setVisibility(View.VISIBLE);
        }

        if(pickerTarget.compareToIgnoreCase("ivColorAddRange")==0){

            ( (ImageView)colorTargetView).setBackgroundColor(selectedColor);
            ( (ImageView)colorTargetView).setImageBitmap(null);
            ( (ImageView)colorTargetView).invalidate();
            rangeAddView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }




    @Override
    public final boolean onKeyLongPress(final int keyCode, final KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }


    @Override
    public final void onBackPressed() {
        // If the drawer is open, back closes it and the activity stays open.
        if (slidingDrawer.isOpened()) {
            slidingDrawer.animateClose();

        } else {
            // The default back handling runs first, then finish. The custom animation is set
            // afterwards so it replaces the default exit transition.
            super.onBackPressed();

            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // After the framework teardown, clears drawables across the whole content tree, then drops
        // the reference. System.gc only requests a collection.
        CalendarActivity.releaseViewTree(rootView);
        rootView = null;
        System.gc();
    }


    @Override
    protected final void onPause(){
        super.onPause();
        System.gc();
    }



    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment writes its own state into outState. onCreate looks for it under the
        // "CAL_SAVED_STATE" key.
        if (this.calendarFragment != null) {
            this.calendarFragment.saveState(outState);
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Inflates with no parent and routes the result through setContentView(View), so every
        // layout set by id is recorded as rootView. The layout's root must be a ViewGroup or the
        // cast fails.
        LayoutInflater inflater = LayoutInflater.from(CalendarActivity.this);
        this.setContentView((ViewGroup) inflater.inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Throws ClassCastException if the given view is not a ViewGroup.
        rootView = (ViewGroup) view;
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        rootView = (ViewGroup) view;
    }


    //*********************************************************************************
    //Events Pager
    //*********************************************************************************
    static void showEventsByType(final CalendarActivity activity,final String entryType){
        // Uses the same month window as shareMonth, loaded with the given entryType instead of
        // every kind.
        Calendar startCal = Calendar.getInstance(General.timeZone);
        startCal.set(activity.calendarFragment.year, activity.calendarFragment.month-1, 1, 0, 0, 0);
        Date startDate1 = startCal.getTime();
        startCal.add(Calendar.MONTH, 1);
        startCal.add(Calendar.DATE, -1);
        startCal.add(Calendar.SECOND, 1);
        Date endDate1 = startCal.getTime();
        ArrayList listItems;
        listItems =  activity.loadEvents(startDate1,endDate1,entryType);

        // Rows use the "dd EEEE" day format and CalendarResultCallback. The swipe helper is
        // attached to the same list object the adapter shows.
        activity.eventAdapter = new EventListAdapter(activity, listItems, true,"dd EEEE", new CalendarResultCallback(activity));
        activity.eventList.setLayoutManager(new LinearLayoutManager(activity));
        activity.eventList.setAdapter(activity.eventAdapter);
        activity.eventListHelper.attachToRecyclerView(activity.eventList, activity.eventAdapter, listItems);
        activity.eventList.invalidate();
    }
    //*************************
    static void shareEvents(final CalendarActivity activity,final String entryType){
        String share_events = "";

        ArrayList monthTimeZoneItem;
        // Passes entryType in the slot where loadEvents passes the date string, with "SETB" as the
        // kind. The result is sorted as loadEvents sorts.
        monthTimeZoneItem = General.getEventsForDate(activity, entryType, activity.eventFilter,"SETB");
        Collections.sort(monthTimeZoneItem, new TimeZoneNameComparator());

        for (TimeZoneItem timeZoneItem : (ArrayList<TimeZoneItem>)  monthTimeZoneItem) {

            String event_details =    timeZoneItem.getAbbreviation();
            String share_date = timeZoneItem.getName();
            share_date=share_date.trim();
            if(share_date.length()==4){
                share_date = String.valueOf(activity.calendarFragment.year)+share_date;
            }

            if(share_date.length()>8 ){share_date = share_date.substring(0,8).trim();}
            SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            simpledateformat.setTimeZone(General.timeZone);
            try {
                Date newdate = simpledateformat.parse(share_date);
                // Formats a full localized date, such as "Friday, March 15, 2024" in an English
                // locale.
                DateFormat format1 =  DateFormat.getDateInstance(DateFormat.FULL, General.getAppLocale());
                format1.setTimeZone(General.timeZone);
                String weekDay = format1.format(newdate);
                share_date=weekDay;
            } catch (Exception ex) {
            }
            //--
            if(share_events.length()==0){
                share_events=String.format("%s\n\n%s",share_date,event_details);
            }else{
                share_events = new StringBuilder(share_events).append(String.format("\n\n%s",event_details)).toString();

            }
        }
        // Nothing is shared when the list is empty, unlike shareMonth.
        if(!monthTimeZoneItem.isEmpty()) {
            String shareBody = String.format("%s", share_events);
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, General.appName);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getText(R.string.share)));

        }
    }
}
