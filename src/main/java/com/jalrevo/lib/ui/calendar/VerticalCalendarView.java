package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalrevo.lib.ui.databinding.LibUiLayoutCalendarVerticalViewBinding;

/**
 * The calendar with its months in a vertical list instead of pages.
 */
public final class VerticalCalendarView extends CalendarView {
    public VerticalMonthRecyclerView monthList;

    public VerticalCalendarView(@NonNull Context context) {
        super(context);
    }

    public VerticalCalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        LibUiLayoutCalendarVerticalViewBinding binding =
                LibUiLayoutCalendarVerticalViewBinding.inflate(LayoutInflater.from(context), this);
        monthList = binding.rvMonth;
        weekPager = binding.vpWeek;
        yearPager = binding.selectLayout;
        monthContainer = binding.frameContent;
        delegate.innerListener = new CalendarDateSelectListener(this);
        monthList.setup(this);
        weekPager.setup(this);
        yearPager.setup(delegate, new CalendarMonthSelectListener(this));
        yearPager.addOnPageChangeListener(new CalendarPageChangeListener(this));
        weekPager.setVisibility(View.GONE);
        yearPager.setVisibility(View.GONE);
        monthList.scrollToMonth(delegate.positionOf(delegate.currentCalendar));
    }

    /** Closes the year view with a fade and scrolls the list to the month at position. */
    @Override
    public void showMonth(int position) {
        monthList.scrollToMonth(position);
        if (yearPager.getVisibility() == View.VISIBLE) {
            yearPager.setVisibility(View.GONE);
            monthContainer.setAlpha(0f);
            monthContainer.animate().alpha(1f).setDuration(180)
                    .setListener(new CalendarAnimatorEndListener(this)).start();
        } else {
            monthContainer.setVisibility(View.VISIBLE);
        }
    }
}
