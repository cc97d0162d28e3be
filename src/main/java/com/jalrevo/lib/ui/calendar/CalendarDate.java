package com.jalrevo.lib.ui.calendar;

import java.io.Serializable;

/**
 * One day of the calendar: month 1 to 12, week the day of the week (0 Sunday to 6 Saturday).
 * Two dates are equal when year, month and day are.
 */
public final class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;
    public int week;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = CalendarSettings.weekOf(year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }
}
