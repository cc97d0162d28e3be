/*
 * Drives a reminder form inside rootView: a switch that toggles the reminder area, period and time
 * fields filled from RemindTimeSelectDialog, and two check images that choose bill type 0 or 1.
 * The dialog callback, the click listeners and the text watchers all update the shared fields
 * periodText, periodUnit, timeText and selectedBillType along with the matching views. Every text
 * change in the period or time field and every switch toggle reruns checkInputValid, which reports
 * through callBack; bill-type clicks report through it too. Construction attaches the listeners
 * before applying defaults, so the default values also pass through the watchers.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import share.ReminderConstants
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes

import java.util.Locale

import app.resources9.ViewIds as CoreIdRes
import app.resources9.ResourceIds as CoreStringRes

class TimeRemindViewHandler(
    private val rootView: View,
    isBillTypeVisible: Boolean
) {
    val context: Context
    val weekPeriod = "week"
    val dayPeriod = "day"
    var periodText = ""
    private var periodUnit = weekPeriod
    private var timeText = ""
    /**
     * Built once in init with isBillTypeVisible; the period field and the time field both open
     * this same dialog.
     */
    lateinit var remindTimeSelectDialog: RemindTimeSelectDialog
    /**
     * Null until the owner assigns it after construction, so events fired during init reach no
     * callback.
     */
    var callBack: CallBack1? = null
    /**
     * 0 when the airtime image is checked, 1 when the bundle image is.
     */
    var selectedBillType = 0

    init {
        context = rootView.context
        remindTimeSelectDialog = RemindTimeSelectDialog(context, isBillTypeVisible)
        remindTimeSelectDialog.setCallBack(object : RemindTimeSelectDialog.Callback {
            // Type 1 is a period choice. Types 2, 3 and 4 are time choices that also set
            // periodUnit to week, month or day, and any other type only fills the time field.
            override fun onDataSelected(type: Int, data: String) {
                // 1：选择周期；其余：选择时间
                if (type == 1) {
                    // Only periodText and the views change here; periodUnit keeps its value until
                    // a time of type 2, 3 or 4 is chosen.
                    periodText = data
                    rootView.findViewById<TextView>(CoreIdRes.cltr_remind_period_tv)
                        .setText(data)
                    // Clearing the time field forces a new time pick for the new period. Through
                    // the text watcher it also makes checkInputValid report false while the switch
                    // is on.
                    rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv).setText("")
                    // Exact, case-sensitive match; any other period text, including "Every Week"
                    // and "Every Month", switches the label to the day string.
                    if ("Every Day".equals(periodText)) {
                        rootView.findViewById<TextView>(CoreIdRes.cltr_title2)
                            .setText(context.getString(CoreStringRes.core_time))
                    } else {
                        rootView.findViewById<TextView>(CoreIdRes.cltr_title2)
                            .setText(context.getString(CoreStringRes.core_day))
                    }
                } else {
                    rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv).setText(data)
                    when (type) {
                        2 -> {
                            setPeriodUnit(weekPeriod)
                            // Weekly times are stored upper-cased in timeText while the field
                            // shows them as given; for example, "Mon" is stored as "MON".
                            timeText = data.uppercase(Locale.getDefault())
                        }

                        3 -> {
                            setPeriodUnit("month")
                            timeText = data
                        }

                        4 -> {
                            setPeriodUnit(dayPeriod)
                            timeText = data
                        }
                    }
                }
            }
        })
        rootView.findViewById<Switch>(CoreIdRes.cltr_switch)
            .setOnCheckedChangeListener(CheckedChangeListener(rootView, this))
        // One listener serves four views, told apart by id. Bill-type clicks update the images
        // first and then send selectedBillType to callBack.
        val onClick = View.OnClickListener { v ->
            when (v.id) {
                CoreIdRes.cltr_remind_period_tv, CoreIdRes.cltr_remind_time_tv -> {
                    remindTimeSelectDialog.show()
                }

                CoreIdRes.clt_airtime_check_iv -> {
                    setBillType(0)
                    callBack?.onSelectBillType(selectedBillType)
                }

                CoreIdRes.clt_bundle_check_iv -> {
                    setBillType(1)
                    callBack?.onSelectBillType(selectedBillType)
                }
            }
        }
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_period_tv).setOnClickListener(onClick)
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv).setOnClickListener(onClick)
        rootView.findViewById<ImageView>(CoreIdRes.clt_airtime_check_iv).setOnClickListener(onClick)
        rootView.findViewById<ImageView>(CoreIdRes.clt_bundle_check_iv).setOnClickListener(onClick)
        // Only onTextChanged acts: every edit of either field, including edits made in code,
        // reruns checkInputValid.
        val onTextChangedListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkInputValid()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_period_tv)
            .addTextChangedListener(onTextChangedListener)
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv)
            .addTextChangedListener(onTextChangedListener)

        // The switch listener is already attached, so this runs CheckedChangeListener if the state
        // actually changes; callBack is still null at this point.
        setSwitchChecked(true)
        //create时先设置一下默认值
        setPeriod(weekPeriod)
        // Default time is the first entry of ReminderConstants.WEEK_DAYS, matching the weekly
        // default period.
        setTimeText(ReminderConstants.WEEK_DAYS[0])
    }

    /**
     * Disabling only stops clicks on the airtime image and greys its label; selectedBillType and
     * the check image stay as they were.
     */
    fun setAirtimeEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            rootView.findViewById<ImageView>(CoreIdRes.clt_airtime_check_iv).isEnabled = true
            rootView.findViewById<TextView>(CoreIdRes.clt_airtime_tv)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.base_colorTextPrimary
                    )
                )
        } else {
            rootView.findViewById<ImageView>(CoreIdRes.clt_airtime_check_iv).isEnabled = false
            rootView.findViewById<TextView>(CoreIdRes.clt_airtime_tv)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.base_gray_3_color
                    )
                )
        }
    }

    /**
     * Same as setAirtimeEnabled, for the bundle image and label.
     */
    fun setBundleEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            rootView.findViewById<ImageView>(CoreIdRes.clt_bundle_check_iv).isEnabled = true
            rootView.findViewById<TextView>(CoreIdRes.clt_bundle_tv)
                .setTextColor(context.resources.getColor(ColorRes.base_colorTextPrimary))
        } else {
            rootView.findViewById<ImageView>(CoreIdRes.clt_bundle_check_iv).isEnabled = false
            rootView.findViewById<TextView>(CoreIdRes.clt_bundle_tv)
                .setTextColor(context.resources.getColor(ColorRes.base_gray_3_color))
        }
    }

    /**
     * With the switch off, the form always counts as complete; with it on, both the period and the
     * time text must be non-empty. The result goes to callBack's onInputChanged when a callback is
     * set, and is also returned.
     */
    fun checkInputValid(): Boolean {
        var flag = true
        val isInput: Boolean
        if (rootView.findViewById<Switch>(CoreIdRes.cltr_switch)
                .isChecked
        ) {
            isInput = !TextUtils.isEmpty(
                rootView.findViewById<TextView>(CoreIdRes.cltr_remind_period_tv)
                    .text
            ) && !TextUtils.isEmpty(
                rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv)
                    .text
            )
            if (callBack != null) {
                callBack!!.onInputChanged(isInput)
            }
        } else {
            flag = true
            isInput = flag
            if (callBack != null) {
                callBack!!.onInputChanged(isInput)
            }
        }
        return isInput
    }

    /**
     * Reads the switch each time instead of keeping a cached value.
     */
    val isSwitchChecked: Boolean
        get() = rootView.findViewById<Switch>(CoreIdRes.cltr_switch)
            .isChecked

    /**
     * Any value other than 0 selects bundle; setBillType(5) stores 1. It updates the images but
     * does not call callBack itself.
     */
    fun setBillType(billType: Int) {
        when (billType) {
            0 -> {
                selectedBillType = 0
                rootView.findViewById<ImageView>(CoreIdRes.clt_airtime_check_iv)
                    .setImageResource(DrawableRes.cv_purple_checked)
                rootView.findViewById<ImageView>(CoreIdRes.clt_bundle_check_iv)
                    .setImageResource(DrawableRes.cv_gray_unchecked)
            }

            else -> {
                selectedBillType = 1
                rootView.findViewById<ImageView>(CoreIdRes.clt_airtime_check_iv)
                    .setImageResource(DrawableRes.cv_gray_unchecked)
                rootView.findViewById<ImageView>(CoreIdRes.clt_bundle_check_iv)
                    .setImageResource(DrawableRes.cv_purple_checked)
            }
        }
    }

    /**
     * Hides the whole bill-type row; selectedBillType keeps its last value.
     */
    fun setBillTypeVisible(visible: Boolean) {
        //bill type为0：AIRTIME；1：DATA_PLAN
        if (visible) {
            rootView.findViewById<RelativeLayout>(CoreIdRes.cltr_bill_type)
                .visibility = View.VISIBLE
        } else {
            rootView.findViewById<RelativeLayout>(CoreIdRes.cltr_bill_type)
                .visibility = View.GONE
        }
    }

    /**
     * Goes through the switch's listener when the state changes, so the area visibility,
     * callBack.isChecked and the validity check all follow.
     */
    fun setSwitchChecked(isChecked: Boolean) {
        rootView.findViewById<Switch>(CoreIdRes.cltr_switch)
            .isChecked = isChecked
    }

    /**
     * Maps "week" and "day" to their labels; any other string, such as "year", becomes "Every
     * Month" with unit "month". Unlike a period choice in the dialog, this does not change the
     * cltr_title2 label.
     */
    fun setPeriod(period: String) {
        if (weekPeriod == period) {
            periodText = "Every Week"
            periodUnit = weekPeriod
        } else if (dayPeriod == period) {
            periodText = "Every Day"
            periodUnit = dayPeriod
        } else {
            periodText = "Every Month"
            periodUnit = "month"
        }
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_period_tv)
            .setText(periodText)
    }

    /**
     * Stores the unit as given, without checking it against week, day or month.
     */
    fun setPeriodUnit(period: String) {
        periodUnit = period
    }

    /**
     * Writing the field also fires the text watcher, so checkInputValid runs.
     */
    fun setTimeText(time: String) {
        timeText = time
        rootView.findViewById<TextView>(CoreIdRes.cltr_remind_time_tv).setText(timeText)
    }

    interface CallBack1 {
        fun onSelectBillType(type: Int)
        fun onInputChanged(inputFinish: Boolean)
        fun isChecked(checked: Boolean)
    }
}
