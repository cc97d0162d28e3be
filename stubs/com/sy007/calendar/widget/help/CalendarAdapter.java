// Stand-in for the sy007 calendar (com.sy007.calendar): the adapter of a calendar view, a month an
// item.
package com.sy007.calendar.widget.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sy007.calendar.MonthViewBinder;
import com.sy007.calendar.widget.BaseMonthView;

import java.util.Calendar;

import calendarcore.CalendarConfig;
import calendarcore.ViewBinder;
import calendarmodel.CalendarDay;

public final class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {

    private final CalendarConfig config;
    private final ViewBinder<View> headerBinder;
    private final MonthViewBinder monthBinder;
    private final int monthCount;
    private RecyclerView recyclerView;

    public CalendarAdapter(CalendarConfig config, ViewBinder<View> headerBinder, MonthViewBinder monthBinder) {
        this.config = config;
        this.headerBinder = headerBinder;
        this.monthBinder = monthBinder;
        CalendarDay min = config.getMinDate();
        CalendarDay max = config.getMaxDate();
        monthCount = (max.getYear() - min.getYear()) * 12 + max.getMonth() - min.getMonth() + 1;
    }

    public CalendarDay firstDayOf(int position) {
        Calendar calendar = config.getMinDate().toCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, position);
        return CalendarDay.from(calendar);
    }

    /** Rebinds every month now, or after the running item animations when there are any. */
    public void a() {
        RecyclerView view = recyclerView;
        RecyclerView.ItemAnimator animator = view == null ? null : view.getItemAnimator();
        if (animator != null && animator.isRunning()) {
            animator.isRunning(this::refreshAfterAnimations);
        } else {
            notifyDataSetChanged();
        }
    }

    public void refreshAfterAnimations() {
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View header = headerBinder == null ? null : headerBinder.create(container);
        if (header != null) {
            container.addView(header);
        }
        View month = monthBinder.create(container);
        container.addView(month, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(container, header, month);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        CalendarDay firstDay = firstDayOf(position);
        if (holder.header != null) {
            headerBinder.onBind(holder.header, firstDay);
        }
        if (holder.month instanceof BaseMonthView) {
            ((BaseMonthView) holder.month).setMonth(firstDay, config);
        }
        monthBinder.onBind(holder.month, firstDay);
    }

    static final class MonthHolder extends RecyclerView.ViewHolder {
        final View header;
        final View month;

        MonthHolder(View itemView, View header, View month) {
            super(itemView);
            this.header = header;
            this.month = month;
        }
    }
}
