package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One page per week row of the calendar's range (the collapsed calendar).
 */
public final class WeekViewPager extends ViewPager {
    private CalendarView calendarView;

    public WeekViewPager(@NonNull Context context) {
        super(context);
    }

    public WeekViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CalendarView view) {
        this.calendarView = view;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return view.delegate.getWeekCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView week = new MonthView(container.getContext());
                week.setDays(view.delegate, view.delegate.weekCells(position), view::onWeekDayClick);
                container.addView(week);
                return week;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    /** Shows the selection on the week rows in view. */
    public void updateSelected() {
        if (calendarView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MonthView) {
                ((MonthView) child).refreshSelected(calendarView.delegate.selectedCalendar);
            }
        }
    }

    /** Turns to the week holding date. */
    public void selectDate(CalendarDate date) {
        if (calendarView == null || date == null) {
            return;
        }
        setCurrentItem(calendarView.delegate.weekIndexOf(date), false);
        updateSelected();
    }
}
