package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of seven day cells (a month or a single week). A click on a day goes to the listener; the
 * selected day is shown bold and selected, days outside the calendar's range are dimmed.
 */
public final class MonthView extends LinearLayout {

    public interface OnDayClickListener {
        void onDayClick(CalendarDate date);
    }

    private final List<TextView> cells = new ArrayList<>();
    private final List<CalendarDate> dates = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDays(CalendarSettings settings, List<CalendarDate> days, OnDayClickListener listener) {
        removeAllViews();
        cells.clear();
        dates.clear();
        LinearLayout row = null;
        int rows = (days.size() + 6) / 7;
        for (int i = 0; i < rows * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            CalendarDate date = i < days.size() ? days.get(i) : null;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            if (date != null) {
                cell.setText(String.valueOf(date.day));
                boolean inRange = settings.isInRange(date);
                cell.setAlpha(inRange ? 1f : 0.3f);
                cell.setOnClickListener(v -> listener.onDayClick(date));
            } else {
                cell.setVisibility(View.INVISIBLE);
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            cells.add(cell);
            dates.add(date);
        }
        refreshSelected(settings.selectedCalendar);
    }

    public void refreshSelected(CalendarDate selected) {
        for (int i = 0; i < cells.size(); i++) {
            CalendarDate date = dates.get(i);
            boolean isSelected = date != null && date.equals(selected);
            TextView cell = cells.get(i);
            cell.setSelected(isSelected);
            cell.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
