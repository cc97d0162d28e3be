// Stand-in for the sy007 calendar (com.sy007.calendar): a vertical list of months, each a header
// and a month view.
package com.sy007.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sy007.calendar.MonthViewBinder;
import com.sy007.calendar.OnMonthScrollListener;
import com.sy007.calendar.widget.help.CalendarAdapter;

import calendarcore.CalendarConfig;
import calendarcore.CalendarUtils;
import calendarcore.ViewBinder;
import calendarmodel.CalendarDay;

/** Set the binders and the listener, then setUp with the config to show the months. */
public class CalendarView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private ViewBinder<View> headerViewBinder;
    private MonthViewBinder monthViewBinder;
    private OnMonthScrollListener monthScrollListener;
    private CalendarAdapter adapter;
    private int lastReportedMonth = -1;

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, VERTICAL, false);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                reportMonth();
            }
        });
    }

    public void setHeaderViewBinder(ViewBinder<View> binder) {
        headerViewBinder = binder;
    }

    public void setMonthViewBinder(MonthViewBinder binder) {
        monthViewBinder = binder;
    }

    public void setMonthScrollListener(OnMonthScrollListener listener) {
        monthScrollListener = listener;
    }

    public void setUp(CalendarConfig config) {
        if (monthViewBinder == null) {
            throw new IllegalStateException("setMonthViewBinder before setUp");
        }
        CalendarUtils.setActiveConfig(config);
        adapter = new CalendarAdapter(config, headerViewBinder, monthViewBinder);
        setAdapter(adapter);
        lastReportedMonth = -1;
        post(this::reportMonth);
    }

    /** Rebinds every month, once running item animations are done. */
    public void refresh() {
        if (adapter != null) {
            adapter.a();
        }
    }

    private void reportMonth() {
        int position = layoutManager.findFirstVisibleItemPosition();
        if (adapter == null || position == NO_POSITION || position == lastReportedMonth) {
            return;
        }
        lastReportedMonth = position;
        if (monthScrollListener != null) {
            CalendarDay firstDay = adapter.firstDayOf(position);
            monthScrollListener.onScroll(firstDay);
        }
    }
}
