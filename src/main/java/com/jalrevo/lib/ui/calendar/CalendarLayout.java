package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A vertical layout holding a calendar view and the content shown under it. Collapsing shows the
 * calendar as its week row only; the content stays below.
 */
public final class CalendarLayout extends LinearLayout {
    /** The view under the calendar (the first child that is not the calendar view). */
    public View contentView;
    private CalendarView calendarView;

    public CalendarLayout(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                calendarView = (CalendarView) child;
                calendarView.parentLayout = this;
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setTranslationY(0f);
        }
    }

    /** Folds the calendar's month view away over duration ms, leaving its week row. */
    public void collapse(int duration) {
        if (calendarView == null) {
            return;
        }
        final View months = calendarView.monthContainer;
        months.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            months.setVisibility(View.GONE);
            months.setAlpha(1f);
            calendarView.weekPager.setVisibility(View.VISIBLE);
            calendarView.weekPager.selectDate(calendarView.delegate.selectedCalendar != null
                    ? calendarView.delegate.selectedCalendar : calendarView.delegate.currentCalendar);
        }).start();
    }
}
