/*
 * Lets the user pick a date from three wheels, year, month and day, limited to a range held in
 * startDate and endDate. The range comes from XML years in initAttrs or from setStartEndDate, and
 * each list the wheels show is built from it: every year, then only the months and days inside the
 * range at its first and last year and month. The fields year, month and day hold the current
 * choice; setDateInternal clamps a requested date into the range, stores it, rebuilds all three
 * wheels and refreshes the title. The views must be inflated before any setter runs, since each
 * one touches them.
 */
package com.galviza.jalrevo.custom_view.model;

import logging.Logger2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import app.valrebex.ui.WheelPickerAdapter;
import app.orderresult.DatePickItemListener;
import app.theme.ColorRes2;
import wheelview.state.WheelTheme;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.galviza.jalrevo.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ModelDatePick extends BaseModel {
    public static final int DEFAULT_FLAG = 0;

    public static final int DEFAULT_VALUE;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public TextView titleTv;
    public ImageView closeIv;
    public Button confirmBtn;
    public int year;
    public int month;
    public int day = 1;
    /**
     * Parses the yyyy-MM-dd strings given to setDate(String); the title uses a separate dd-MM-yyyy
     * format.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public Date startDate;
    public Date endDate;

    static {
        DEFAULT_VALUE = 0;
    }


    public ModelDatePick(Context context) {
        this(context, null);
    }

    public ModelDatePick(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelDatePick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without attributes the range runs from 1970-01-01 00:00:00 to 2070-12-31 23:59:59, so both
     * ends cover whole days.
     */
    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvModelDatePick);
        final int mStartYear = ta.getInt(StyleableAttrs.CvModelDatePick_cv_start_year, 1970);
        final int mEndYear = ta.getInt(StyleableAttrs.CvModelDatePick_cv_end_year, 2070);
        startDate = TimeUtils.string2Date(mStartYear + "-01-01 00:00:00");
        endDate = TimeUtils.string2Date(mEndYear + "-12-31 23:59:59");
        ta.recycle();
        setup(context);
    }

    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_model_date_pick, this);
        yearWheel = findViewById(IdResources.cmdp_wheel_year);
        monthWheel = findViewById(IdResources.cmdp_wheel_month);
        dayWheel = findViewById(IdResources.cmdp_wheel_day);
        titleTv = findViewById(IdResources.cmdp_title_tv);
        closeIv = findViewById(IdResources.cmdp_close_iv);
        confirmBtn = findViewById(IdResources.cmdp_confirm_btn);

        initYearWheel();
        initMonthWheel();
        initDayWheel();
        return this;
    }

    /**
     * Lists every year of the range inclusively as text; the default 1970 to 2070 range gives 101
     * entries, and position 0 is the start year, which onYearChanged and initYearWheel rely on.
     */
    private List<String> getYears() {
        final List<String> result = new ArrayList<>();
        int startYear = getStartYear();
        int endYear = getEndYear();
        while (startYear <= endYear) {
            result.add(String.valueOf(startYear));
            startYear++;
        }
        return result;
    }

    private int getStartYear() {
        return getDateField(startDate, Calendar.YEAR);
    }

    private int getEndYear() {
        return getDateField(endDate, Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, so one is added: a start date in March gives 2 + 1 = 3,
     * matching the 1-based labels the wheels show.
     */
    private int getStartMonth() {
        return getDateField(startDate, Calendar.MONTH) + 1;
    }

    private int getEndMonth() {
        return getDateField(endDate, Calendar.MONTH) + 1;
    }

    public static int getDateField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    private WheelView.WheelViewStyle getWheelViewStyle() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0;
        style.textColor = context.getResources().getColor(ColorRes2.ppColorTextDisable);
        style.selectedTextColor = context.getResources().getColor(ColorRes2.ppColorTextPrimary);
        style.borderColor = context.getResources().getColor(ColorRes2.ppColorPrimary);
        return style;
    }

    /**
     * Builds the day labels for a month, trimming the first or last month of the range to its
     * start or end day. With a range starting 2024-02-10, February 2024 has 29 days and yields
     * "10" to "29"; days below 10 get a leading zero, so 5 becomes "05".
     */
    public final ArrayList getDaysInMonth(int year, int month) {
        ArrayList arrayList = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        // Clearing drops today's date fields, so setting the month cannot roll over from a day
        // such as the 31st and the maximum is read for the intended month.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);

        //实际支持的最大日期(当前月的天数)
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int startDay = 1;
        int endDay = actualMaximum;
        if (year == getStartYear() && month == getStartMonth()) {
            startDay = getDateField(startDate, Calendar.DAY_OF_MONTH);
        }
        if (year == getEndYear() && month == getEndMonth()) {
            endDay = getDateField(endDate, Calendar.DAY_OF_MONTH);
        }

        for (int i = startDay; i <= endDay; i++) {
            if (i < 10) {
                arrayList.add("0" + i);
            } else {
                arrayList.add(String.valueOf(i));
            }
        }
        return arrayList;
    }

    /**
     * Combines the stored year with the month and day text selected in the two wheels. If a text
     * fails to parse, the error is logged and the fields not yet set keep their cleared values,
     * January and the 1st.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        try {
            String monthStr = (String) monthWheel.getSelectionItem();
            String dayStr = (String) dayWheel.getSelectionItem();
            calendar.set(Calendar.MONTH, Integer.parseInt(monthStr) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayStr));
        } catch (NumberFormatException e) {
            Logger2.e("ModelDatePick", "getDate: ", e);
        }
        return calendar;
    }

    /**
     * A selection of 5 February 2024 becomes "05-02-2024".
     */
    public String getDateString() {
        return TimeUtils.date2String(getDate().getTime(), new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH));
    }

    /**
     * Month labels for one year, cut at the start month in the first year and at the end month in
     * the last; with a range from 2000-03-15, year 2000 gives "03" to "12", and a range inside one
     * year is cut at both ends.
     */
    public final ArrayList getMonthsOfYear(int year) {
        ArrayList arrayList = new ArrayList();
        int startMonth = 1;
        int endMonth = 12;
        if (year == getStartYear()) {
            startMonth = getStartMonth();
        }
        if (year == getEndYear()) {
            endMonth = getEndMonth();
        }

        for (int i = startMonth; i <= endMonth; i++) {
            if (i < 10) {
                arrayList.add("0" + i);
            } else {
                arrayList.add(String.valueOf(i));
            }
        }
        return arrayList;
    }


    /**
     * 年份 wheel 的改变监听，year 为选中项的下标
     */
    public static void onYearChanged(ModelDatePick modelDatePick, int year) {
        // The listener passes a wheel position, not a year, so the start year is added back:
        // position 5 with a 1970 start gives 1975.
        modelDatePick.year = year + modelDatePick.getStartYear();
        ArrayList monthsOfYear = modelDatePick.getMonthsOfYear(modelDatePick.year);
        // The month list is replaced only when its length differs from what the wheel holds; a
        // middle year always has 12 months, so moving between middle years leaves the wheel alone.
        if (monthsOfYear.size() != modelDatePick.monthWheel.getWheelCount()) {
            modelDatePick.monthWheel.setWheelData(monthsOfYear);
        }

        modelDatePick.refreshDayWheel();
        // 更新标题
        modelDatePick.titleTv.setText(modelDatePick.getDateString());
    }

    /**
     * Uses the stored year and month fields, not the wheel selections, and swaps data only when
     * the day count changes, so moving from one 31-day month to another keeps the wheel as it is.
     */
    public final void refreshDayWheel() {
        if (getDaysInMonth(year, month).size() != dayWheel.getWheelCount()) {
            dayWheel.setWheelData(getDaysInMonth(year, month));
        }
    }


    /**
     * When parsing yields no date the picker is left unchanged.
     */
    public void setDate(String dateString) {
        Date date = TimeUtils.string2Date(dateString, dateFormat);
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setDate(calendar);
    }

    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        int setDateYear = calendar.get(Calendar.YEAR);
        int setMonth = calendar.get(Calendar.MONTH) + 1;
        int setDay = calendar.get(Calendar.DAY_OF_MONTH);
        setDateInternal(setDateYear, setMonth, setDay);

    }

    /**
     * Both calendars are turned into Dates by their millisecond time; any exception, such as from
     * a null calendar, is logged and the range stays as it was.
     */
    public final void setStartEndCalendars(Calendar startDate, Calendar endDate) {

        try {
            Date startDateTemp = new Date();
            startDateTemp.setTime(startDate.getTimeInMillis());
            Date endDateTemp = new Date();
            endDateTemp.setTime(endDate.getTimeInMillis());
            setStartEndDate(startDateTemp, endDateTemp);
        } catch (Exception e) {
            Logger2.e("ModelDatePick", "setStartEndDate2: ", e);
        }

    }

    /**
     * A null date or an end before the start is ignored, while equal dates give a one-day range.
     * On success the selection resets to the start date and the wheels and title are rebuilt.
     */
    public final void setStartEndDate(Date mStartDate, Date mEndDate) {
        //1.先判断有效参数
        if (mStartDate == null || mEndDate == null) {
            return;
        }
        if (mEndDate.before(mStartDate)) {
            return;
        }

        this.startDate = mStartDate;
        this.endDate = mEndDate;
        year = getStartYear();
        month = getStartMonth();
        day = getDateField(this.startDate, Calendar.DAY_OF_MONTH);

        Logger2.log("ModelDatePick", Log.DEBUG, "setStartEndDate: " + year + " " + month + " " + day);

        Logger2.log("ModelDatePick", Log.DEBUG, "setEndEndDate: " + getEndYear() + " " + getEndMonth() + " " + getDateField(this.endDate, Calendar.DAY_OF_MONTH));
        setDateInternal(year, month, day);


    }

    /**
     * Clamps the request into the range, then rebuilds all wheels. With a range from 2000-03-15 to
     * 2010-08-20, 1999-06-10 becomes 2000-03-15, 2000-03-10 becomes 2000-03-15, and 2010-12-31
     * becomes 2010-08-20.
     */
    public final void setDateInternal(int setDateYear, int setDateMonth, int setDateDay) {
        if (setDateYear > getEndYear()) {
            year = getEndYear();
        } else if (setDateYear < getStartYear()) {
            year = getStartYear();
        } else {
            year = setDateYear;
        }

        // Month and day are clamped only when the requested year is at or before the first year,
        // or is the last year of the range.
        if (setDateYear <= getStartYear()) {
            // Any month is replaced by the start month when the requested year lies before the
            // range; the day is raised to the start day only when the chosen month is the start
            // month.
            month = setDateYear < getStartYear() || setDateMonth < getStartMonth() ? getStartMonth() : setDateMonth;
            int startDay = getDateField(startDate, Calendar.DAY_OF_MONTH);
            setDateDay = month == getStartMonth() && (setDateYear < getStartYear() || setDateDay < startDay) ? startDay : setDateDay;
        } else if (setDateYear == getEndYear()) {
            month = setDateMonth > getEndMonth() ? getEndMonth() : setDateMonth;
            int endDay = getDateField(endDate, Calendar.DAY_OF_MONTH);
            setDateDay = setDateDay > endDay ? endDay : setDateDay;
        } else {
            month = setDateMonth;
        }
        // A day past the chosen month's length is cut to its last day, so 2005-02-30 ends as
        // 2005-02-28.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (setDateDay < actualMaximum) {
            day = setDateDay;
        } else {
            day = actualMaximum;
        }

        initYearWheel();
        initMonthWheel();
        initDayWheel();
        titleTv.setText(getDateString());
    }

    /**
     * The stored year maps to position year minus start year, floored at 0, so 1975 in a range
     * from 1970 is position 5. The listener gets code 0; the month and day wheels get 1 and 2.
     */
    public final void initYearWheel() {
        yearWheel.setWheelAdapter(new WheelPickerAdapter(context, 1, false)); // create an adapter
        yearWheel.setWheelSize(3);

        yearWheel.setSkin(WheelTheme.Holo);

        yearWheel.setWheelData(getYears());
        int i = this.year - getStartYear();
        if (i < 0) {
            i = 0;
        }
        yearWheel.setSelection(i);
        yearWheel.setStyle(getWheelViewStyle());
        yearWheel.setOnWheelItemSelectedListener(new DatePickItemListener(this, 0));
    }

    public final void initMonthWheel() {
        monthWheel.setWheelAdapter(new WheelPickerAdapter(context, 1, false)); // create an adapter
        monthWheel.setWheelSize(3);

        monthWheel.setSkin(WheelTheme.Holo);

        monthWheel.setWheelData(getMonthsOfYear(year));
        // 找到当前月份在 wheel 中的下标
        int i = 0;
        // Because the list can start later than January, the month is found by parsing each label
        // rather than by month minus one; when no label matches, the first entry is selected.
        if (monthWheel != null) {
            for (int index = 0; index < monthWheel.getWheelCount(); index++) {
                String item = (String) monthWheel.getItemAtPosition(index);
                try {
                    if (Integer.parseInt(item) == month) {
                        Logger2.log("ModelDatePick", Log.DEBUG, "convertMothToIndex: month:" + month + " index:" + index);
                        i = index;
                        break;
                    }
                } catch (Exception e) {
                    Logger2.e("ModelDatePick", "convertMothToIndex: ", e);
                }
            }
        }
        monthWheel.setSelection(i);
        monthWheel.setStyle(getWheelViewStyle());
        monthWheel.setOnWheelItemSelectedListener(new DatePickItemListener(this, 1));
    }

    public final void initDayWheel() {
        dayWheel.setWheelAdapter(new WheelPickerAdapter(context, 1, false)); // create an adapter
        dayWheel.setWheelSize(3);

        dayWheel.setSkin(WheelTheme.Holo);

        dayWheel.setWheelData(getDaysInMonth(year, month));
        // 找到当前日期在 wheel 中的下标
        int i = 0;
        // Same search as for months, since the day list can start after the 1st: with a start day
        // of 10, day 12 sits at position 2, and an unmatched day falls back to position 0.
        if (dayWheel != null) {
            for (int index = 0; index < dayWheel.getWheelCount(); index++) {
                String item = (String) dayWheel.getItemAtPosition(index);
                try {
                    if (Integer.parseInt(item) == day) {
                        Logger2.log("ModelDatePick", Log.DEBUG, "convertDayToIndex: day:" + day + " index:" + index);
                        i = index;
                        break;
                    }
                } catch (Exception e) {
                    Logger2.e("ModelDatePick", "convertDayToIndex: ", e);
                }
            }
        }
        dayWheel.setSelection(i);
        dayWheel.setStyle(getWheelViewStyle());
        dayWheel.setOnWheelItemSelectedListener(new DatePickItemListener(this, 2));
    }
}
