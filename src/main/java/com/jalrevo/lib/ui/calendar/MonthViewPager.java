package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One page per month of the calendar's range.
 */
public final class MonthViewPager extends ViewPager {
    private CalendarView calendarView;

    public MonthViewPager(@NonNull Context context) {
        super(context);
    }

    public MonthViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CalendarView view) {
        this.calendarView = view;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return view.delegate.getMonthCount();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView month = new MonthView(container.getContext());
                month.setDays(view.delegate, view.delegate.monthCells(position), view::onMonthDayClick);
                container.addView(month);
                return month;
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

    public void refreshSelected() {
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
}
