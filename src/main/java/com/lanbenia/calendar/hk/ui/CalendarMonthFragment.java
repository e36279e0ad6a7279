/*
 * onCreate reads the month, year, week start and six-week flag from the arguments, defaulting to
 * today in General.timeZone. onCreateView builds the views, four CalendarAdapters and a pager
 * whose pages come from a four-item FragmentPagerAdapter wrapped in an endless PagerAdapter.
 * pageListener holds the selected month and the adapter list and refills pages on each page
 * change. goToDate steers it by setting the selection to the month beside the target and moving
 * one page. applyDate keeps month, year and the title in step, and saveState writes them into a
 * copy of the arguments.
 */
package com.lanbenia.calendar.hk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import app.listener.CalendarActionListener;
import app.model.CalendarConverter;
import app.model.GridFragment;
import app.model.SectionHeaderAdapter;
import hirondelle.date4j.DateTime;

/**
 * Month grid: a title, the weekday header and an endless pager whose four GridFragment pages are
 * refilled by CalendarPagerListener as the user swipes. Arguments: "month" (1-based), "year",
 * "startDayOfWeek" (1 = Sunday), "sixWeeksInCalendar" and "enableSwipe".
 */
public class CalendarMonthFragment extends Fragment {
    public int month;
    public int year;
    DateTime today;
    DateTime minDate;
    DateTime maxDate;
    /**
     * Put in every options map under disableDates.
     */
    ArrayList disabledDates = new ArrayList();
    boolean allowDisabledDates;
    /** The cells of the month shown, in grid order. */
    final ArrayList dates = new ArrayList();
    /**
     * Receives onTypesChosen from the type boxes; null until setDialogListener is called.
     */
    CalendarActionListener listener;
    TextView titleView;
    TextView yearView;
    CheckBox checkEvents;
    CheckBox checkTasks;
    CheckBox checkBirthdays;
    InfiniteViewPager pager;
    CalendarPagerListener pageListener;
    /**
     * The four page adapters, filled in onCreateView and shared with pageListener and with each
     * GridFragment page.
     */
    final ArrayList adapters = new ArrayList();
    /**
     * A Calendar day constant; Sunday (1) by default.
     */
    int startDayOfWeek;
    boolean sixWeeksInCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set; without them args is null and this method fails.
        Bundle args = getArguments();
        Calendar now = Calendar.getInstance(General.timeZone);
        // Calendar.MONTH is 0-based, hence the + 1 for the default; a saved month argument is
        // already 1-based.
        month = args.getInt("month", now.get(Calendar.MONTH) + 1);
        year = args.getInt("year", now.get(Calendar.YEAR));
        startDayOfWeek = args.getInt("startDayOfWeek", Calendar.SUNDAY);
        sixWeeksInCalendar = args.getBoolean("sixWeeksInCalendar", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_month, container, false);
        titleView = view.findViewById(R.id.calendar_month_title);
        yearView = view.findViewById(R.id.calendar_year_view);
        checkEvents = view.findViewById(R.id.check_events);
        checkTasks = view.findViewById(R.id.check_tasks);
        checkBirthdays = view.findViewById(R.id.check_birthdays);
        checkEvents.setOnCheckedChangeListener(new EventsCheckedListener(this));
        view.findViewById(R.id.calendar_search_button).setOnClickListener(new SearchClickListener(this));
        view.findViewById(R.id.calendar_share_button).setOnClickListener(new ShareMonthClickListener(this));

        ArrayList names = General.getWeekdayNames();
        // Rotates the names left by startDayOfWeek - 1 so the header starts on that day; if the
        // names begin with Sunday, start 2 rotates by -1 and moves Sunday to the end.
        Collections.rotate(names, 1 - startDayOfWeek);
        ((GridView) view.findViewById(R.id.calendar_weekday_grid)).setAdapter(new SectionHeaderAdapter(getActivity(), names));

        // Four pages reused by position % 4; the first page change at position 1000 gives them
        // this month and its neighbours.
        pageListener = new CalendarPagerListener(this);
        // The selection is set before updatePages, so the pages are filled around this month.
        pageListener.setSelection(new DateTime(year, month, 1, 0, 0, 0, 0));
        adapters.clear();
        for (int i = 0; i < 4; i++) {
            CalendarAdapter adapter = new CalendarAdapter(getActivity(), General.cellHeightPx, year, month, getOptions());
            adapter.setSkipRebind(true);
            adapters.add(adapter);
        }
        pageListener.setAdapters(adapters);
        pageListener.updatePages(1000);
        dates.clear();
        // Copied after updatePages, so dates reflects adapter 0 as refilled.
        dates.addAll(((CalendarAdapter) adapters.get(0)).cells);

        pager = view.findViewById(R.id.calendar_month_pager);
        pager.setEnabled(getArguments().getBoolean("enableSwipe", true));
        pager.setCompact(sixWeeksInCalendar);
        pager.setItems(dates);
        // Kept local and wrapped below, so only four fragments ever exist while the pager sees
        // Integer.MAX_VALUE positions.
        final FragmentPagerAdapter pages = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page shows the adapter at its index, and clicks and long clicks report back
                // to this fragment.
                GridFragment grid = new GridFragment();
                grid.setItemAdapter((CalendarAdapter) adapters.get(position));
                grid.setItemClickListener(new DatePickerItemClickListener(CalendarMonthFragment.this));
                grid.setItemLongClickListener(new DatePickerItemLongClickListener(CalendarMonthFragment.this));
                return grid;
            }
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Lets the pager move far in either direction; position % 4 maps every position to
                // one of the four fragments, e.g. 999, 1000 and 1001 use items 3, 0 and 1.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                return pages.isViewFromObject(page, object);
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                return pages.instantiateItem(pagerView, position % 4);
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                pages.destroyItem(pagerView, position % 4, object);
            }

            @Override
            public void setPrimaryItem(ViewGroup pagerView, int position, Object object) {
                pages.setPrimaryItem(pagerView, position % 4, object);
            }

            @Override
            public void startUpdate(ViewGroup pagerView) {
                pages.startUpdate(pagerView);
            }

            @Override
            public void finishUpdate(ViewGroup pagerView) {
                pages.finishUpdate(pagerView);
            }
        });
        // Added after setAdapter, so the listener sees page changes made by the user and by
        // goToDate.
        pager.addOnPageChangeListener(pageListener);
        return view;
    }

    /**
     * Built fresh on every call, with a new empty selectedDates list each time.
     */
    HashMap getOptions() {
        HashMap options = new HashMap();
        options.put("disableDates", disabledDates);
        options.put("selectedDates", new ArrayList());
        options.put("_minDateTime", minDate);
        options.put("_maxDateTime", maxDate);
        options.put("startDayOfWeek", startDayOfWeek);
        options.put("sixWeeksInCalendar", sixWeeksInCalendar);
        return options;
    }

    /** Shows the month of date in the title and remembers it as the month shown. */
    final void applyDate(DateTime date) {
        month = date.getMonth();
        year = date.getYear();
        // titleView is null before onCreateView, so a date applied earlier updates only month and
        // year.
        if (titleView != null)
            titleView.setText(General.getMonthYearFormat(General.getAppLocale()).format(CalendarConverter.toDate(date)));
    }

    public void setDialogListener(CalendarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Moves to the month of date: the pager goes one page towards it from the month next to it,
     * so the page change lands on that month.
     */
    public void goToDate(Date date) {
        DateTime target = CalendarConverter.fromDate(date);
        // Nothing moves when the target is in the month already shown.
        if (target.getYear() == year && target.getMonth() == month) return;
        // back is true when the target lies before the first day of the shown month.
        boolean back = target.lt(new DateTime(year, month, 1, 0, 0, 0, 0));
        DateTime first = new DateTime(target.getYear(), target.getMonth(), 1, 0, 0, 0, 0);
        int current = pager.getCurrentItem();
        // The selection becomes the month beside the target on the side the pager leaves from, one
        // month after it when going back and one before when going forward. Trace: shown month 5,
        // target in month 3; back is true, the selection is month 4, and the pager then moves one
        // page back to month 3.
        pageListener.setSelection(back ? first.plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay)
                : first.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
        // Pages are refilled around the current position before the move, so the neighbouring page
        // already holds the target month.
        pageListener.updatePages(current);
        pager.setCurrentItem(back ? current - 1 : current + 1);
    }

    public void saveState(Bundle outState) {
        // The copy lets the saved month and year replace the originals without changing the bundle
        // returned by getArguments.
        Bundle state = new Bundle(getArguments());
        state.putInt("month", month);
        state.putInt("year", year);
        outState.putBundle("CAL_SAVED_STATE", state);
    }
}
