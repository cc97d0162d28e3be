// Stand-in for the sy007 calendar (com.sy007.calendar): a month view for picking a range of days.
package com.sy007.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.sy007.calendar.ContinuityMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendarcore.CalendarConfig;
import calendarcore.CalendarUtils;
import calendarmodel.CalendarDay;
import calendarmodel.CalendarSelection;

/**
 * The first tap starts a range, the second ends it (an earlier day restarts it). A range longer
 * than the maximum number of days, or one that crosses a disabled day in CONTINUITIES mode, starts
 * over at the tapped day. The days between first and last get onDrawSelectedRange backgrounds.
 */
public abstract class RangeMonthView extends BaseMonthView {

    public interface OnSelectedListener {
        void onSelected(CalendarSelection selection);
    }

    private CalendarSelection selection = new CalendarSelection();
    private int maximumDay = Integer.MAX_VALUE;
    private OnSelectedListener onSelectedListener;
    private final List<Rect> rangeRects = new ArrayList<>();

    public RangeMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSelected(CalendarSelection selection) {
        this.selection = selection == null ? new CalendarSelection() : selection;
        drawRange();
    }

    public void setMaximumDay(int maximumDay) {
        this.maximumDay = maximumDay;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    protected boolean isFirstSelected(CalendarDay day) {
        return day.equals(selection.getFirst());
    }

    protected boolean isLastSelected(CalendarDay day) {
        return day.equals(selection.getLast());
    }

    @Override
    protected boolean isSelected(CalendarDay day) {
        return isFirstSelected(day) || isLastSelected(day);
    }

    protected abstract void onDrawSelectedRange(Canvas canvas, Rect rect);

    /** Works out, row by row, the cells between the range's ends in this month, and redraws. */
    public void drawRange() {
        rangeRects.clear();
        CalendarDay first = selection.getFirst();
        CalendarDay last = selection.getLast();
        if (getFirstDay() != null && first != null && last != null) {
            Rect row = null;
            Rect cell = new Rect();
            for (int d = 1; d <= getDaysInMonth(); d++) {
                CalendarDay day = dayOf(d);
                if (day.compareTo(first) < 0 || day.compareTo(last) > 0) {
                    continue;
                }
                dayRect(d, cell);
                if (row == null || row.top != cell.top) {
                    row = new Rect(cell);
                    rangeRects.add(row);
                } else {
                    row.union(cell);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawRange();
    }

    @Override
    protected void onDrawBeforeDays(Canvas canvas) {
        for (Rect rect : rangeRects) {
            onDrawSelectedRange(canvas, rect);
        }
    }

    @Override
    protected void onSelect(CalendarDay day) {
        CalendarDay first = selection.getFirst();
        if (first == null || selection.getLast() != null || day.compareTo(first) < 0 || !fitsRange(first, day)) {
            selection.setFirst(day);
            selection.setLast(null);
        } else {
            selection.setLast(day);
        }
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(selection);
        }
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CalendarView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((CalendarView) parent).refresh();
        } else {
            drawRange();
        }
    }

    private boolean fitsRange(CalendarDay first, CalendarDay last) {
        Calendar cursor = first.toCalendar();
        Calendar end = last.toCalendar();
        int days = 1;
        CalendarConfig config = getConfig();
        boolean continuous = config != null && config.getContinuity() == ContinuityMode.CONTINUITIES;
        while (cursor.before(end)) {
            cursor.add(Calendar.DAY_OF_MONTH, 1);
            days++;
            if (continuous && CalendarUtils.isDisabled(CalendarDay.from(cursor))) {
                return false;
            }
        }
        return days <= maximumDay;
    }
}
