/*
 * A month and year picker built from two wheels, with a title that shows the picked month and
 * year. loadData rebuilds the year and month string lists relative to the current year.
 * inflateView, reloadWheels and setModelFromNow then hand those lists to the wheels and reset each
 * selection to index 1. pickedMonth and pickedYear are read by updateTitle and the numeric
 * getters, and listeners built from this view are attached to both wheels. In from-now mode the
 * year list starts at the current year, and months before the current one are dropped from the
 * month list.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.callback3.MonthPickFirstWheelListener;
import app.callback3.MonthPickMainWheelListener;
import app.callback3.MonthPickSecondWheelListener;
import app.valrebex.ui.WheelPickerAdapter;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

import logging.Logger2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import wheelview.state.WheelTheme;

import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import com.galviza.jalrevo.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ModelMonthPick extends BaseModel {

    public ArrayList months;
    public ArrayList years;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public TextView titleTv;
    public Button confirmBtn;
    public String nowPickDate;
    public String pickedMonth;
    public String pickedYear;
    public ImageView closeIcon;

    public ModelMonthPick(Context context) {
        super(context);
    }

    public ModelMonthPick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelMonthPick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final View inflateView(final Context context) {
        inflate(context, LayoutIds.core_model_month_pick, this);
        // The lists are built before the wheels are looked up, so they already exist when they are
        // passed to setWheelData below.
        loadData(20, 100);

        yearWheel = (WheelView) findViewById(ViewIds.cmdp_wheel_right);
        monthWheel = (WheelView) findViewById(ViewIds.cmdp_wheel_left_);
        titleTv = (TextView) findViewById(ViewIds.cmdp_title_tv);
        closeIcon = (ImageView) findViewById(ViewIds.cmdp_close_iv);
        confirmBtn = (Button) findViewById(ViewIds.cmdp_confirm_btn);

        // Both wheels share one style object: no background colour, a fixed text colour, the theme
        // primary colour for the selected text and the border, and size 23 for the selected item
        // against 18 for the others.
        WheelView.WheelViewStyle wheelViewState = new WheelView.WheelViewStyle();
        wheelViewState.backgroundColor = 0;
        wheelViewState.textColor = Color.parseColor("#95a1ab");
        wheelViewState.selectedTextColor = this.context.getResources().getColor(ColorRes2.ppColorPrimary);
        wheelViewState.textSize = 18;
        wheelViewState.selectedTextSize = 23;
        wheelViewState.borderColor = this.context.getResources().getColor(ColorRes2.ppColorPrimary);

        yearWheel.setWheelAdapter(new WheelPickerAdapter(this.context, 1, false));
        yearWheel.setWheelSize(3);
        yearWheel.setSkin(WheelTheme.Holo);
        yearWheel.setWheelData(years);
        yearWheel.setSelection(1);
        yearWheel.setStyle(wheelViewState);

        monthWheel.setWheelAdapter(new WheelPickerAdapter(this.context, 1, false));
        monthWheel.setWheelSize(3);
        monthWheel.setSkin(WheelTheme.Holo);
        monthWheel.setWheelData(months);
        monthWheel.setSelection(1);
        monthWheel.setStyle(wheelViewState);


        // Each wheel gets its own listener built from this view; setModelFromNow can later replace
        // the year wheel's listener.
        monthWheel.setOnWheelItemSelectedListener(new MonthPickFirstWheelListener(this));
        yearWheel.setOnWheelItemSelectedListener(new MonthPickSecondWheelListener(this));

        return this;
    }


    /**
     * Years run from nowYear minus yearBackFromNow up to, but not including, nowYear plus
     * yearForwardFromNow: with a current year Y, (20, 100) gives Y-20 to Y+99, which is 120
     * entries. Months are always "01" to "12", zero-padded below 10. The old lists are replaced by
     * new objects, so the wheels have to be given the lists again.
     */
    public final void loadData(int yearBackFromNow, int yearForwardFromNow) {
        years = new ArrayList();
        months = new ArrayList();

        Date nowDate = TimeUtils.getNowDate();

        Calendar cd = Calendar.getInstance();
        cd.setTime(nowDate);

        int nowYear = cd.get(Calendar.YEAR);
        int startYear = nowYear - yearBackFromNow;
        int endYear = nowYear + yearForwardFromNow;
        for (int i = startYear; i < endYear; i++) {
            years.add("" + i);
        }

        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
    }

    /**
     * 更新标题日期
     */
    public final void updateTitle() {
        // The title reads month/year, such as "03/" followed by the year. If neither value has
        // been picked yet, both parts read "null".
        nowPickDate = pickedMonth + "/" + pickedYear;
        titleTv.setText(nowPickDate);
    }

    /**
     * 重置数据源
     */
    public final void reloadWheels(int yearBackFromNow, int yearForwardFromNow) {
        // loadData creates new lists, so each wheel is given them again, set to index 1 and
        // refreshed.
        loadData(yearBackFromNow, yearForwardFromNow);
        yearWheel.setWheelData(years);
        yearWheel.setSelection(1);
        yearWheel.refresh();

        monthWheel.setWheelData(months);
        monthWheel.setSelection(1);
        monthWheel.refresh();
    }

    /**
     * Refills the existing month list in place over an inclusive range: fillMonths(3, 12) gives
     * "03" to "12", ten entries, and a start above the end leaves the list empty.
     */
    public final void fillMonths(int start, int end) {
        months.clear();

        for (int i = start; i <= end; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
        monthWheel.setWheelData(months);
        monthWheel.setSelection(1);
        monthWheel.refresh();
    }

    public String getNowPickDate() {
        return nowPickDate;
    }

    /**
     * Returns 0 and logs the parse error when no month is picked or the text is not a number; "03"
     * gives 3.
     */
    public int getNowPickMonth() {
        int month = 0;
        try {
            month = Integer.parseInt(pickedMonth);
        } catch (NumberFormatException e) {
            Logger2.e("ModelMonthPick",e.getMessage());
        }
        return month;
    }

    /**
     * Same rule for the year: a missing or unparsable value gives 0.
     */
    public int getNowPickYear() {
        int year = 0;
        try {
            year =  Integer.parseInt(pickedYear);
        } catch (NumberFormatException e) {
            Logger2.e("ModelMonthPick",e.getMessage());
        }

        return year;
    }

    public void setModelFromNow(boolean fromNow){
        // Without the flag, the full range of 20 years back and 100 ahead is restored. Unlike
        // reloadWheels, no refresh is called here, and the year listener is left as it is.
        if(!fromNow){
            loadData(20,100);
            yearWheel.setWheelData(years);
            yearWheel.setSelection(1);

            monthWheel.setWheelData(months);
            monthWheel.setSelection(1);

            return;
        }

        loadData(0,100);
        yearWheel.setWheelData(years);
        yearWheel.setSelection(1);

        monthWheel.setWheelData(months);
        monthWheel.setSelection(1);

        // Months before the current one are collected, for example "01" to "03" when the current
        // month is 4. They are then removed from the same list the month wheel was just given, and
        // the wheel is refreshed.
        int nowMonth = CommonUtils.getMonthNumber(System.currentTimeMillis());
        ArrayList list = new ArrayList();
        for(int i = 1;i<nowMonth;i++){
            if(i < 10){
                list.add("0"+i);
            }else {
                list.add(""+i);
            }
        }

        months.removeAll(list);
        monthWheel.refresh();

        // The removed months are passed to a new year wheel listener, which replaces the one set
        // in inflateView.
        yearWheel.setOnWheelItemSelectedListener(new MonthPickMainWheelListener(this,list));
    }

}
