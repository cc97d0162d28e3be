// Stand-in for the sy007 calendar (com.sy007.calendar): a month drawn as a grid of days, a week a row.
package com.sy007.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import calendarcore.CalendarConfig;
import calendarmodel.CalendarDay;

/**
 * Weeks start on Sunday. Each row is rowHeight tall with dividerHeight between rows; a tap on a
 * day that onInterceptSelect lets through is passed to onSelect.
 */
public abstract class BaseMonthView extends View {

    private int dividerHeight;
    private int rowHeight;
    private CalendarDay firstDay;
    private CalendarConfig config;
    private int leadingBlanks;
    private int daysInMonth;
    private final Rect dayRect = new Rect();

    public BaseMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        requestLayout();
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
        requestLayout();
    }

    /** Shows the month that firstDay starts, under the rules of config. */
    public void setMonth(CalendarDay firstDay, CalendarConfig config) {
        this.firstDay = firstDay;
        this.config = config;
        Calendar calendar = firstDay.toCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    protected CalendarDay getFirstDay() {
        return firstDay;
    }

    private int rowCount() {
        return firstDay == null ? 0 : (leadingBlanks + daysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = rowCount();
        int height = rows * rowHeight + Math.max(0, rows - 1) * dividerHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The cell of the day of month dayOfMonth. */
    protected void dayRect(int dayOfMonth, Rect out) {
        int cell = leadingBlanks + dayOfMonth - 1;
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        int left = getPaddingLeft() + (cell % 7) * cellWidth;
        int top = getPaddingTop() + (cell / 7) * (rowHeight + dividerHeight);
        out.set(left, top, left + cellWidth, top + rowHeight);
    }

    protected int getDaysInMonth() {
        return daysInMonth;
    }

    protected CalendarDay dayOf(int dayOfMonth) {
        return new CalendarDay(firstDay.getYear(), firstDay.getMonth(), dayOfMonth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstDay == null) {
            return;
        }
        onDrawBeforeDays(canvas);
        for (int d = 1; d <= daysInMonth; d++) {
            dayRect(d, dayRect);
            drawDay(canvas, dayOf(d), dayRect);
        }
    }

    /** Drawn under the days; nothing by default. */
    protected void onDrawBeforeDays(Canvas canvas) {
    }

    public void drawDay(Canvas canvas, CalendarDay day, Rect rect) {
        onDrawDay(canvas, day, rect, isSelected(day));
    }

    protected abstract void onDrawDay(Canvas canvas, CalendarDay calendarDay, Rect rect, boolean selected);

    protected abstract boolean isSelected(CalendarDay day);

    protected abstract void onSelect(CalendarDay day);

    /** Returns true to refuse a tap on day; days outside the configured range are refused. */
    protected boolean onInterceptSelect(CalendarDay calendarDay) {
        return isOutOfRange(calendarDay);
    }

    protected boolean isOutOfRange(CalendarDay calendarDay) {
        return config != null && config.isOutOfRange(calendarDay);
    }

    protected CalendarConfig getConfig() {
        return config;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (firstDay == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int d = 1; d <= daysInMonth; d++) {
                dayRect(d, dayRect);
                if (dayRect.contains((int) event.getX(), (int) event.getY())) {
                    CalendarDay day = dayOf(d);
                    if (!onInterceptSelect(day)) {
                        onSelect(day);
                        performClick();
                    }
                    break;
                }
            }
        }
        return true;
    }
}
