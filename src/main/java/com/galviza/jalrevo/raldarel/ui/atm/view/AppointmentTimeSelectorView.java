/*
 * Builds a seven-day date strip starting at the server time and, below it, one TimeItemView per
 * time slot for the base date. setData must run first: it records the server time, fills the strip
 * and hands the slots to setTimeQuantum, which copies them and calls renderQuantums to rebuild the
 * slot list. Each slot turns its start and end hours into timestamps on baseDate, is enabled only
 * while the server time is early enough before its start, and shows its hours in am/pm form. Date
 * items and slot items are given AppointmentTimeListener objects built with this view.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.text.UtilHelpers;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.clicks.AppointmentTimeListener;
import app.clicks.PickerState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.horcrux.svg.ScreenHelpers;
import com.blankj.utilcode.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器
 * 顶部供选择日期
 * 下方是时间段，供选择时间
 */
public class AppointmentTimeSelectorView extends FrameLayout {
    public final Context context;
    public final LinearLayout dateContainer;
    public final LinearLayout quantumContainer;
    /**
     * Holds PickerState objects in the order given; renderQuantums casts each element, so any
     * other type fails at render time.
     */
    public final ArrayList timeQuantums = new ArrayList();

    public final ArrayList quantumViews = new ArrayList();
    /**
     * setData assigns the first strip day only while this is null, so a later setData keeps the
     * earlier value. It is public and non-final, so it can be replaced from outside before
     * renderQuantums runs again.
     */
    public Calendar baseDate;
    /**
     * Stays 0 until setData runs; with 0, a slot is enabled whenever its start lies more than
     * 600000 ms after the epoch.
     */
    public long nowMillis;
    public SelectDateListener dateListener;
    public SelectTimeQuantumListener quantumListener;
    /**
     * Days offered in the date strip, today included.
     */
    public static final int DATE_COUNT = 7;

    public AppointmentTimeSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public AppointmentTimeSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentTimeSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, LayoutRes.p2p_appointment_time_selector_layout, this);
        dateContainer = findViewById(ViewResIds.p2p_date_v);
        quantumContainer = findViewById(ViewResIds.p2p_time_quantum_v);
    }

    public void setSelectDateListener(SelectDateListener dateListener) {
        this.dateListener = dateListener;
    }

    public void setSelectTimeQuantumListener(SelectTimeQuantumListener quantumListener) {
        this.quantumListener = quantumListener;
    }

    public void setTimeQuantum(List<PickerState> quantums) {
        // Clearing before adding makes this a full replacement; a null list makes addAll throw
        // after the old slots are already gone.
        timeQuantums.clear();
        timeQuantums.addAll(quantums);
        renderQuantums();
    }

    /**
     * Lays out the date strip from the server's time (today and the following days; today is the
     * base date until another day is picked), then the given slots for the base date.
     */
    public void setData(long serverTime, List<PickerState> quantums) {
        nowMillis = serverTime;
        // Removing the old items first lets setData be called again without stacking a second
        // strip.
        dateContainer.removeAllViews();
        // This one listener instance is shared by all seven date items.
        AppointmentTimeListener listener = new AppointmentTimeListener(this);
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        for (int i = 0; i < DATE_COUNT; i++) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(serverTime);
            // Calendar.add rolls over month and year ends, so a server time on the 30th of a
            // 31-day month gives day numbers 30, 31, 1, 2, 3, 4, 5.
            day.add(Calendar.DAY_OF_YEAR, i);
            if (i == 0 && baseDate == null) {
                baseDate = day;
            }
            DateItemView item = new DateItemView(context);
            item.date = day;
            item.weekText.setText(weekFormat.format(day.getTime()));
            item.dateText.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            item.setListener(listener);
            // A width of zero with weight 1 makes the seven items split the strip's width equally.
            dateContainer.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setTimeQuantum(quantums);
    }

    public final void renderQuantums() {
        // The list is rebuilt from scratch on each call, so every slot view is new and carries no
        // state from an earlier render.
        quantumContainer.removeAllViews();
        for (int i = 0; i < timeQuantums.size(); i++) {
            PickerState state = (PickerState) timeQuantums.get(i);

            TimeItemView timeItemView = new TimeItemView(context);
            // With no base date the slot view is still added, but it gets no times, text, enable
            // state or listener.
            if (baseDate != null) {
                int startHour = state.first;
                int endHour = state.second;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(baseDate.getTimeInMillis());
                // For a slot with first 9 and second 11, startTime falls at 9:00 and endTime at
                // 11:00 of the base date.
                calendar.set(Calendar.HOUR_OF_DAY, startHour);
                calendar.set(Calendar.MINUTE, 0);
                timeItemView.startTime = ScreenHelpers.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
                calendar.set(Calendar.HOUR_OF_DAY, endHour);
                timeItemView.endTime = calendar.getTimeInMillis();
                // a slot is only selectable until 10 minutes before it starts
                timeItemView.setEnable(nowMillis < timeItemView.startTime - 600000L);
                String startText;
                if (startHour < 12) {
                    startText = UtilHelpers.concatIntAndString(startHour == 0 ? 12 : startHour, "am");
                } else {
                    startText = (startHour > 12 ? startHour - 12 : 12) + "pm";
                }
                String endText;
                if (endHour < 12) {
                    endText = UtilHelpers.concatIntAndString(endHour == 0 ? 12 : endHour, "am");
                } else {
                    endText = (endHour > 12 ? endHour - 12 : 12) + "pm";
                }
                timeItemView.timeText.setText(startText + "~" + endText);
                // busyLabel is shown exactly when the slot's enabled flag is true, independent of
                // the setEnable call above.
                timeItemView.busyLabel.setVisibility(state.enabled ? View.VISIBLE : View.GONE);
                timeItemView.setListener(new AppointmentTimeListener(this));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the last slot gets no bottom margin, so 16dp gaps appear between slots but not
            // after the final one.
            if (i == (timeQuantums.size() - 1)) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = SizeUtils.dp2px(16);
            }
            quantumContainer.addView(timeItemView, layoutParams);
        }
    }

    public interface SelectTimeQuantumListener {
        void onSelect(long startTime, long endTime);
    }


    public interface SelectDateListener {
        void onSelect(long time);
    }
}
