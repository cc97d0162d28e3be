/*
 * Reports the year of a newly selected ViewPager page to the delegate's year-change listener; the
 * scroll callbacks do nothing.
 */
package com.jalrevo.lib.ui.calendar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * listener of vertical calendar view
 */
public final class CalendarPageChangeListener implements ViewPager.OnPageChangeListener{
    public final VerticalCalendarView view;

    public CalendarPageChangeListener(VerticalCalendarView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        CalendarView ins = view;
        // No year is reported while the week pager is visible.
        if (ins.weekPager.getVisibility() == View.VISIBLE) {
            return;
        }

        CalendarSettings s = ins.delegate;
        CalendarView.OnYearChangeListener listener = s.yearChangeListener;
        if (listener != null) {
            // Page positions count years from minYear, so position 3 with minYear Y reports Y+3.
            listener.onYearChange(position + s.minYear);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
