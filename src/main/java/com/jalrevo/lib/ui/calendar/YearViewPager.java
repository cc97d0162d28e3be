package com.jalrevo.lib.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The year view: one page of months per year of the calendar's range.
 */
public final class YearViewPager extends ViewPager {

    public YearViewPager(@NonNull Context context) {
        super(context);
    }

    public YearViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CalendarSettings settings, YearRecyclerView.OnMonthSelectedListener listener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return settings.maxYear - settings.minYear + 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                YearRecyclerView year = new YearRecyclerView(container.getContext());
                year.setup(settings.minYear + position, listener);
                container.addView(year);
                return year;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }
}
