package com.galviza.jalrevo.send_money.ui.dialog

import android.view.View
import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils

import app.clicklisteners.MonthDayBean

import app.theme.ColorRes2 as ColorRes

import app.valrebex.ui.WheelPickerAdapter

import wheelview.state.WheelTheme
import wheelview.state.WheelViewState

/**
 * Bottom-sheet wheel for picking the day of the month a monthly transfer runs on. Days 1 to 28
 * only, so that every month has the chosen day. The choice is reported only on confirm.
 */
class MonthDayPickerDialog(context: Context?) :
    BaseDialog(context, R.layout.sm_dialog_week_day_picker) {

    private val tvConfirm by lazy {
        findViewById<TextView>(R.id.tv_confirm)
    }
    private val tvCancel by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }
    private lateinit var wheelView: WheelView<String>
    private val tvSelectDate by lazy {
        findViewById<TextView>(R.id.tv_select_date)
    }

    private val days = (1..28).map { MonthDayBean(ordinal(it), it) }
    private var onMonthDaySelectedListener: OnMonthDaySelectedListener? = null
    private var currentMonthDay: MonthDayBean? = null
    private var selectMonthDay: MonthDayBean? = null

    /**
     * Sets both the initial wheel position and the value confirm returns. It must be called
     * before the dialog is shown.
     */
    fun setCurrentMonthDay(monthDay: MonthDayBean?): MonthDayPickerDialog {
        this.currentMonthDay = monthDay
        this.selectMonthDay = monthDay
        return this
    }

    fun setOnMonthDaySelectedListener(listener: OnMonthDaySelectedListener): MonthDayPickerDialog {
        this.onMonthDaySelectedListener = listener
        return this
    }

    override fun initViews() {
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_bottom_in_out)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = ScreenUtils.getAppUsableScreenHeight()
            }
        }
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            onMonthDaySelectedListener?.onMonthDaySelected(selectMonthDay)
            dismiss()
        }

        wheelView = findViewById(R.id.wv_schedule_date)
        wheelView.apply {
            setWheelAdapter(WheelPickerAdapter(this@MonthDayPickerDialog.context, 0))
            setSkin(WheelTheme.Holo)
            setWheelSize(5)
            setStyle(WheelView.WheelViewStyle().apply {
                backgroundColor = 0
                selectedTextZoom = 1f
                textColor = colorInt(ColorRes.ppColorTextDisable, this@MonthDayPickerDialog.context)
                selectedTextColor = colorInt(ColorRes.ppColorTextPrimary, this@MonthDayPickerDialog.context)
                textSize = 16
                selectedTextSize = 22
                borderColor = colorInt(com.galviza.jalrevo.custom_view.R.color.transparent, this@MonthDayPickerDialog.context)
            })
            setWheelData(days.map { it.monthDayStr ?: "" })
            // The wheel index is the day minus 1; no current day starts on the 1st.
            setSelection(((currentMonthDay?.monthDayInt ?: 1).coerceIn(1, days.size)) - 1)
            setOnWheelItemSelectedListener { position, _ ->
                selectMonthDay = days[position]
                tvSelectDate.text = SpanUtils()
                    .append("Automatically transfer on the ")
                    .append(selectMonthDay?.monthDayStr ?: "")
                    .setForegroundColor(colorInt(ColorRes.ppColorPrimary, this@apply.context))
                    .append(" of every month")
                    .create()
            }
        }
    }

    /**
     * Called once on confirm, and possibly with null. Cancel never calls it.
     */
    fun interface OnMonthDaySelectedListener {
        fun onMonthDaySelected(monthDay: MonthDayBean?)
    }

    companion object {
        // The confirm and cancel steps of initViews, as MonthDayPickerClickListener calls them.
        @JvmStatic
        fun onConfirmClick(dialog: MonthDayPickerDialog, view: View) {
            dialog.onMonthDaySelectedListener?.onMonthDaySelected(dialog.selectMonthDay)
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: MonthDayPickerDialog, view: View) {
            dialog.dismiss()
        }

        /** 1 -> "1st", 2 -> "2nd", 11 -> "11th", 22 -> "22nd". */
        fun ordinal(day: Int): String {
            val suffix = if (day % 100 in 11..13) "th" else when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
            return "$day$suffix"
        }
    }
}
