package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrevo.lib.ui.databinding.LibUiLayoutCalendarViewBinding;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.theme.PpStyleableIds;

/**
 * A month calendar: the week bar, the months as pages (or, collapsed, the weeks) and the year view
 * of months. Range, first day of the week and selection mode come from the PpCalendarView
 * attributes.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The calendar's own reaction to a day picked on a month or on a week row. */
    public interface OnInnerDateSelectedListener {
        void onMonthDateSelected(CalendarDate calendar, boolean isClick);

        void onWeekDateSelected(CalendarDate calendar, boolean isClick);
    }

    public final CalendarSettings delegate = new CalendarSettings();
    public WeekViewPager weekPager;
    public YearViewPager yearPager;
    public View monthContainer;
    public View weekBar;
    public CalendarLayout parentLayout;
    MonthViewPager monthPager;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, PpStyleableIds.PpCalendarView);
            delegate.minYear = array.getInt(PpStyleableIds.PpCalendarView_min_year, delegate.minYear);
            delegate.minYearMonth = array.getInt(PpStyleableIds.PpCalendarView_min_year_month, delegate.minYearMonth);
            delegate.maxYear = array.getInt(PpStyleableIds.PpCalendarView_max_year, delegate.maxYear);
            delegate.maxYearMonth = array.getInt(PpStyleableIds.PpCalendarView_max_year_month, delegate.maxYearMonth);
            delegate.weekStart = array.getInt(PpStyleableIds.PpCalendarView_week_start_with, delegate.weekStart);
            delegate.selectMode = array.getInt(PpStyleableIds.PpCalendarView_select_mode, delegate.selectMode);
            array.recycle();
        }
        weekBar = createWeekBar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initViews(context);
    }

    /** Inflates this calendar's layout and sets up its pagers. */
    protected void initViews(Context context) {
        LibUiLayoutCalendarViewBinding binding = LibUiLayoutCalendarViewBinding.inflate(LayoutInflater.from(context), this);
        monthPager = binding.vpMonth;
        weekPager = binding.vpWeek;
        yearPager = binding.selectLayout;
        monthContainer = binding.frameContent;
        monthPager.setup(this);
        weekPager.setup(this);
        yearPager.setup(delegate, (year, month) -> showMonth(delegate.positionOf(new CalendarDate(year, month, 1))));
        weekPager.setVisibility(View.GONE);
        yearPager.setVisibility(View.GONE);
        monthPager.setCurrentItem(delegate.positionOf(delegate.currentCalendar), false);
    }

    private View createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays is indexed by Calendar.SUNDAY (1) ... Calendar.SATURDAY (7).
            int day = (delegate.weekStart - 1 + i) % 7 + 1;
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(names[day]);
            bar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return bar;
    }

    /**
     * The app's common set-up: weeks start on Sunday, only a click selects, and the month of the
     * current date is shown.
     */
    public void appCommon() {
        delegate.weekStart = Calendar.SUNDAY;
        delegate.selectMode = 1;
        delegate.currentCalendar = CalendarSettings.today();
        removeView(weekBar);
        weekBar = createWeekBar(getContext());
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth(delegate.positionOf(delegate.currentCalendar));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.calendarSelectListener = listener;
    }

    /** Closes the year view and shows the month at position (months from minYear's minYearMonth). */
    public void showMonth(int position) {
        if (yearPager.getVisibility() == View.VISIBLE) {
            yearPager.setVisibility(View.GONE);
            if (delegate.yearViewChangeListener != null) {
                delegate.yearViewChangeListener.onYearViewChange(true);
            }
        }
        monthContainer.setVisibility(View.VISIBLE);
        if (monthPager != null) {
            monthPager.setCurrentItem(position, false);
        }
    }

    void onMonthDayClick(CalendarDate date) {
        onDayClick(date, false);
    }

    void onWeekDayClick(CalendarDate date) {
        onDayClick(date, true);
    }

    private void onDayClick(CalendarDate date, boolean onWeekRow) {
        OnCalendarSelectListener listener = delegate.calendarSelectListener;
        if (!delegate.isInRange(date)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(date);
            }
            return;
        }
        if (delegate.innerListener != null) {
            if (onWeekRow) {
                delegate.innerListener.onWeekDateSelected(date, true);
            } else {
                delegate.innerListener.onMonthDateSelected(date, true);
            }
        } else {
            delegate.currentCalendar = date;
            delegate.selectedCalendar = date;
            if (monthPager != null) {
                monthPager.refreshSelected();
            }
            weekPager.updateSelected();
        }
        if (listener != null) {
            listener.onCalendarSelect(date, true);
        }
    }
}
