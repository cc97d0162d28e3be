package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;

/**
 * The twelve months of one year, three to a row; a click picks that month.
 */
public final class YearRecyclerView extends RecyclerView {

    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    public YearRecyclerView(@NonNull Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public YearRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setup(int year, OnMonthSelectedListener listener) {
        final String[] names = DateFormatSymbols.getInstance().getShortMonths();
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(0, padding, 0, padding);
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(names[position]);
                text.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMonthSelected(year, position + 1);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
    }
}
