/*
 * Shows a 12-hour time on three wheels for hour, minute and AM/PM, and reads the chosen time back.
 * The private getters rebuild the label lists and return calendar's current HOUR, MINUTE and AM_PM
 * values. initWheelSelection stores those values in hour, minute and ampm, hands the lists to
 * setDataSources and moves each wheel to its value. selectedTimeMillis then writes the wheel
 * positions back into a copy of calendar.
 */
package com.jalrevo.lib.ui.picker.picker

import android.content.Context
import android.util.AttributeSet
import com.jalrevo.lib.ui.picker.picker.model.TimePickerBean
import java.util.Calendar

class HoursMinutesPickerView : PickerView {
    /**
     * Source of the time shown on the wheels; change it and call updatePickers to move the wheels
     * to match.
     */
    val calendar = Calendar.getInstance()
    private val hourModels: MutableList<TimePickerBean> = ArrayList<TimePickerBean>()
    val minutesModels: MutableList<TimePickerBean> = ArrayList<TimePickerBean>()
    private val ampmModels: MutableList<TimePickerBean> = ArrayList<TimePickerBean>()
    var hour = 0
    var minute = 0
    var ampm = 0

    /**
     * The entries of the hour (three), minute (two) and AM/PM (one) wheels, by wheel position.
     */
    val threeWheelList: List<TimePickerBean>
        get() = hourModels
    val twoWheelList: List<TimePickerBean>
        get() = minutesModels
    val oneWheelList: List<TimePickerBean>
        get() = ampmModels

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun initWheelSelection() {
        // These getters also fill the model lists, so they must run before setDataSources reads the
        // lists. Each returned value is used directly as a wheel index.
        hour = this.hourList
        minute = this.minuteList
        ampm = this.amPmList
        this.setDataSources(
            { ampmModels },
            { minutesModels },
            { _, _ -> hourModels }
        )
        // Positions equal Calendar values: at 14:05, HOUR is 2, MINUTE is 5 and AM_PM is 1, so the
        // wheels show "2", "05" and "PM".
        threeWheelView.setCurrentItem(hour)
        towWheelView.setCurrentItem(minute)
        oneWheelView.setCurrentItem(ampm)
        oneWheelView.notifyItemSelected()
    }

    /** Moves the wheels to the time now held in calendar. */
    fun updatePickers() {
        initWheelSelection()
    }

    /**
     * The calendar's day at the hour, minute and AM/PM the wheels show, with seconds cleared (the
     * wheels use calendar's own HOUR / MINUTE / AM_PM values as positions).
     */
    val selectedTimeMillis: Long
        get() {
            // Works on a clone, so reading the selection leaves calendar itself unchanged.
            val selected = calendar.clone() as Calendar
            selected[Calendar.AM_PM] = oneWheelView.currentItem
            selected[Calendar.HOUR] = threeWheelView.currentItem
            selected[Calendar.MINUTE] = towWheelView.currentItem
            selected[Calendar.SECOND] = 0
            selected[Calendar.MILLISECOND] = 0
            return selected.timeInMillis
        }

    private val amPmList: Int
        get() {
            ampmModels.clear()
            ampmModels.add(TimePickerBean("AM", 0))
            ampmModels.add(TimePickerBean("PM", 1))
            return calendar[Calendar.AM_PM]
        }

    private val hourList: Int
        get() {
            hourModels.clear()
            var one = 0
            while (one < 12) {
                // Index 0 is labelled "12" because Calendar.HOUR runs from 0 to 11, with 0
                // standing for twelve o'clock.
                hourModels.add(TimePickerBean(if (one == 0) "12" else one.toString(), one))
                one++
            }
            return calendar[Calendar.HOUR]
        }
    private val minuteList: Int
        get() {
            minutesModels.clear()
            for (tow in 0..59) {
                var d = tow.toString()
                // Zero-pads single digits, so 7 becomes "07".
                if (tow < 10) {
                    d = "0$d"
                }
                minutesModels.add(TimePickerBean(d, tow))
            }
            return calendar[Calendar.MINUTE]
        }

    override fun setDataSources(
        getOneData: (() -> List<Any?>)?,
        getTowData: ((Int) -> List<Any?>)?,
        getThreeData: ((Int, Int) -> List<Any?>)?,
        isLinkage: Boolean?
    ) {
        this.getOneData = getOneData
        this.getTowData = getTowData
        this.getThreeData = getThreeData
        // Each provider decides whether its wheel is shown: null removes the wheel and non-null
        // adds it back, while the indexOfChild checks keep a wheel from being added or removed
        // twice.
        if (getThreeData == null) {
            if (indexOfChild(threeWheelView) != -1) removeView(threeWheelView)
        } else {
            if (indexOfChild(threeWheelView) == -1) addView(threeWheelView)
        }
        if (getTowData == null) {
            if (indexOfChild(towWheelView) != -1) removeView(towWheelView)
        } else {
            if (indexOfChild(towWheelView) == -1) addView(towWheelView)
        }
        if (getOneData == null) {
            if (indexOfChild(oneWheelView) != -1) removeView(oneWheelView)
        } else {
            if (indexOfChild(oneWheelView) == -1) addView(oneWheelView)
        }
        refreshAdapters()
    }

    /**
     * Runs after every property initializer above, so calendar and the model lists exist when the
     * wheels are first filled.
     */
    init {
        initWheelSelection()
    }
}
