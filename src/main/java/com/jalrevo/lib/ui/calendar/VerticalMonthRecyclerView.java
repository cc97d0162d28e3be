package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.databinding.LibUiLayoutCalendarVerticalMonthViewBinding;

import java.text.DateFormatSymbols;

/**
 * The months of the calendar's range one under another, each with its title.
 */
public final class VerticalMonthRecyclerView extends RecyclerView {
    private CalendarView calendarView;

    public VerticalMonthRecyclerView(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public VerticalMonthRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    private static final class MonthHolder extends ViewHolder {
        final LibUiLayoutCalendarVerticalMonthViewBinding binding;
        final MonthView monthView;

        MonthHolder(LibUiLayoutCalendarVerticalMonthViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.monthView = new MonthView(binding.getRoot().getContext());
            binding.monthContainer.addView(monthView);
        }
    }

    public void setup(CalendarView view) {
        this.calendarView = view;
        final String[] names = DateFormatSymbols.getInstance().getMonths();
        setAdapter(new Adapter<MonthHolder>() {
            @NonNull
            @Override
            public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MonthHolder(LibUiLayoutCalendarVerticalMonthViewBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
                CalendarDate first = view.delegate.monthAt(position);
                holder.binding.currentMonthView.setText(names[first.month - 1] + " " + first.year);
                holder.monthView.setDays(view.delegate, view.delegate.monthCells(position), view::onMonthDayClick);
            }

            @Override
            public int getItemCount() {
                return view.delegate.getMonthCount();
            }
        });
    }

    public void refreshSelected() {
        if (calendarView != null && getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void scrollToMonth(int position) {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
