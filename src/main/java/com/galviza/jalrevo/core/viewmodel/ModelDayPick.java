package com.galviza.jalrevo.core.viewmodel;

import app.resources9.LayoutIds;
import app.theme.ColorRes2;
import app.valrebex.ui.WheelPickerAdapter;

import logging.Logger2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import wheelview.state.WheelTheme;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import com.galviza.jalrevo.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Year, month and day picker built from three wheels, the day wheel following the picked month's
 * length. Years run from 100 years back to the current year; months are "01" to "12" and days
 * "01" to the month's last day. The title reads day/month/year.
 */
public class ModelDayPick extends BaseModel {

    public ArrayList yearList;
    public ArrayList monthList;
    public ArrayList dayList;

    public WheelView yearView;
    public WheelView monthView;
    public WheelView dayView;
    public TextView titleView;
    public View closeView;
    public View confirmView;

    public String pickYear;
    public String pickMonth;
    public String pickDay;
    public String nowPickDate;

    public ModelDayPick(Context context) {
        super(context);
    }

    public ModelDayPick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelDayPick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(final Context context) {
        inflate(context, LayoutIds.core_model_day_pick, this);
        loadData();

        yearView = (WheelView) findViewById(IdResources.cmdp_wheel_year);
        monthView = (WheelView) findViewById(IdResources.cmdp_wheel_month);
        dayView = (WheelView) findViewById(IdResources.cmdp_wheel_day);
        titleView = (TextView) findViewById(IdResources.cmdp_title_tv);
        closeView = findViewById(IdResources.cmdp_close_iv);
        confirmView = findViewById(IdResources.cmdp_confirm_btn);

        // Same look as the month picker: one style object shared by the three wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0;
        style.textColor = Color.parseColor("#95a1ab");
        style.selectedTextColor = this.context.getResources().getColor(ColorRes2.ppColorPrimary);
        style.textSize = 18;
        style.selectedTextSize = 23;
        style.borderColor = this.context.getResources().getColor(ColorRes2.ppColorPrimary);

        setupWheel(yearView, yearList, style);
        setupWheel(monthView, monthList, style);
        setupWheel(dayView, dayList, style);

        // A new year or month can change the month's length, so the days are rebuilt first.
        yearView.setOnWheelItemSelectedListener((position, item) -> {
            pickYear = (String) item;
            refreshDays();
            refreshPickDate();
        });
        monthView.setOnWheelItemSelectedListener((position, item) -> {
            pickMonth = (String) item;
            refreshDays();
            refreshPickDate();
        });
        dayView.setOnWheelItemSelectedListener((position, item) -> {
            pickDay = (String) item;
            refreshPickDate();
        });
        // Each wheel starts on its first item, which is the first pick.
        pickYear = (String) yearList.get(0);
        pickMonth = (String) monthList.get(0);
        pickDay = (String) dayList.get(0);
        refreshPickDate();
        return this;
    }

    private void setupWheel(WheelView wheel, ArrayList data, WheelView.WheelViewStyle style) {
        wheel.setWheelAdapter(new WheelPickerAdapter(this.context, 1, false));
        wheel.setWheelSize(3);
        wheel.setSkin(WheelTheme.Holo);
        wheel.setWheelData(data);
        wheel.setSelection(0);
        wheel.setStyle(style);
    }

    /**
     * Fills the three lists for today: the days are those of the current month.
     */
    public final void loadData() {
        yearList = new ArrayList();
        monthList = new ArrayList();

        Calendar cd = Calendar.getInstance();
        cd.setTime(TimeUtils.getNowDate());
        int nowYear = cd.get(Calendar.YEAR);
        for (int i = nowYear - 100; i <= nowYear; i++) {
            yearList.add(String.valueOf(i));
        }
        for (int i = 1; i < 13; i++) {
            monthList.add(twoDigits(i));
        }
        dayList = daysOf(nowYear, cd.get(Calendar.MONTH) + 1);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static ArrayList daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList days = new ArrayList();
        for (int i = 1; i <= last; i++) {
            days.add(twoDigits(i));
        }
        return days;
    }

    /**
     * Gives the day wheel the days of the picked year and month when their count changed, keeping
     * the picked day or the month's last day when it no longer exists.
     */
    public final void refreshDays() {
        int year = parse(pickYear);
        int month = parse(pickMonth);
        if (year == 0 || month == 0) {
            return;
        }
        ArrayList days = daysOf(year, month);
        if (dayList != null && days.size() == dayList.size()) {
            return;
        }
        dayList = days;
        dayView.setWheelData(dayList);
        int dayPosition = dayList.indexOf(pickDay);
        if (dayPosition < 0) {
            dayPosition = dayList.size() - 1;
            pickDay = (String) dayList.get(dayPosition);
        }
        dayView.setSelection(dayPosition);
    }

    /**
     * Index of year in the year list, 0 when it is not there.
     */
    public int getYearPosition(String year) {
        int position = yearList == null ? -1 : yearList.indexOf(year);
        return Math.max(position, 0);
    }

    /**
     * Index of a two-digit month in the month list, 0 when it is not there.
     */
    public int getMonthPosition(String month) {
        int position = monthList == null ? -1 : monthList.indexOf(month);
        return Math.max(position, 0);
    }

    /**
     * Fits the day wheel to the picked year and month and shows the picked date in the title. The
     * picks follow the wheels' selection listeners and the dialog's setNowPickDate.
     */
    public final void refreshPickDate() {
        refreshDays();
        nowPickDate = pickDay + "/" + pickMonth + "/" + pickYear;
        titleView.setText(nowPickDate);
    }

    public String getNowPickDate() {
        return nowPickDate;
    }

    public int getNowPickYear() {
        return parse(pickYear);
    }

    public int getNowPickMonth() {
        return parse(pickMonth);
    }

    public int getNowPickDay() {
        return parse(pickDay);
    }

    /**
     * 0 when nothing has been picked yet.
     */
    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger2.e("ModelDayPick", String.valueOf(e.getMessage()));
            return 0;
        }
    }
}
