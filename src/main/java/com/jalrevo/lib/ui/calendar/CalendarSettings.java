package com.jalrevo.lib.ui.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The state one calendar view shares with its pagers and lists: the month range shown, the first
 * day of the week, the selection mode, the current and selected dates and the listeners.
 * Positions count months from minYear's minYearMonth and weeks from the week holding its first day.
 */
public final class CalendarSettings {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** 0: the current date is the selection; 1: only a click selects. */
    public int selectMode;
    /** The first day of a week row, as java.util.Calendar counts it (1 Sunday ... 7 Saturday). */
    public int weekStart = Calendar.SUNDAY;
    public int minYear = 1971;
    public int minYearMonth = 1;
    public int maxYear = 2055;
    public int maxYearMonth = 12;
    public CalendarDate currentCalendar = today();
    public CalendarDate selectedCalendar;

    public CalendarView.OnCalendarSelectListener calendarSelectListener;
    public CalendarView.OnInnerDateSelectedListener innerListener;
    public CalendarView.OnYearViewChangeListener yearViewChangeListener;
    public CalendarView.OnYearChangeListener yearChangeListener;

    public static CalendarDate today() {
        Calendar now = Calendar.getInstance();
        return new CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private static GregorianCalendar utc() {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        return c;
    }

    static long epochDay(int year, int month, int day) {
        GregorianCalendar c = utc();
        c.set(year, month - 1, day);
        return Math.floorDiv(c.getTimeInMillis(), DAY_MILLIS);
    }

    static CalendarDate fromEpochDay(long epochDay) {
        GregorianCalendar c = utc();
        c.setTimeInMillis(epochDay * DAY_MILLIS);
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    static int weekOf(int year, int month, int day) {
        // 1970-01-01 was a Thursday (4).
        return (int) Math.floorMod(epochDay(year, month, day) + 4, 7L);
    }

    static int daysInMonth(int year, int month) {
        GregorianCalendar c = utc();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMonthCount() {
        return (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1;
    }

    /** The first day of the month at position. */
    public CalendarDate monthAt(int position) {
        int index = minYearMonth - 1 + position;
        return new CalendarDate(minYear + index / 12, index % 12 + 1, 1);
    }

    public int positionOf(CalendarDate date) {
        return (date.year - minYear) * 12 + date.month - minYearMonth;
    }

    /** Blank cells before the 1st to line it up with weekStart. */
    private int leadingBlanks(CalendarDate first) {
        return Math.floorMod(first.week - (weekStart - 1), 7);
    }

    /** The cells of one month row by row: null for the blanks before the 1st, then every day. */
    public List<CalendarDate> monthCells(int position) {
        CalendarDate first = monthAt(position);
        List<CalendarDate> cells = new ArrayList<>();
        for (int i = leadingBlanks(first); i > 0; i--) {
            cells.add(null);
        }
        int days = daysInMonth(first.year, first.month);
        for (int d = 1; d <= days; d++) {
            cells.add(new CalendarDate(first.year, first.month, d));
        }
        return cells;
    }

    private long firstWeekStart() {
        CalendarDate first = monthAt(0);
        return epochDay(first.year, first.month, 1) - leadingBlanks(first);
    }

    public int weekIndexOf(CalendarDate date) {
        return (int) ((epochDay(date.year, date.month, date.day) - firstWeekStart()) / 7);
    }

    public int getWeekCount() {
        return weekIndexOf(new CalendarDate(maxYear, maxYearMonth, daysInMonth(maxYear, maxYearMonth))) + 1;
    }

    /** The seven days of the week row at index. */
    public List<CalendarDate> weekCells(int index) {
        List<CalendarDate> cells = new ArrayList<>();
        long start = firstWeekStart() + 7L * index;
        for (int i = 0; i < 7; i++) {
            cells.add(fromEpochDay(start + i));
        }
        return cells;
    }

    public boolean isInRange(CalendarDate date) {
        if (date == null) {
            return false;
        }
        int month = date.year * 12 + date.month;
        return month >= minYear * 12 + minYearMonth && month <= maxYear * 12 + maxYearMonth;
    }
}
