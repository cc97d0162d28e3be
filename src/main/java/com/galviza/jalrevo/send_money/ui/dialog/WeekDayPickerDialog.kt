/*
 * Lets the user pick a weekday on a wheel in a bottom sheet and reports the choice when they
 * confirm. Callers chain setCurrentWeekDay and setOnWeekDaySelectedListener first. initViews sizes
 * the window, fills the wheel with Sunday to Saturday numbered 1 to 7, and preselects
 * currentWeekDay. From then on selectWeekDay and the summary line follow the wheel; confirm passes
 * selectWeekDay to the listener and dismisses, while cancel only dismisses. The companion repeats
 * these steps as static functions that take the dialog.
 */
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

import app.clicklisteners.WeekDayBean

import app.theme.ColorRes2 as ColorRes

import app.valrebex.ui.WheelPickerAdapter

import wheelview.state.WheelTheme
import wheelview.state.WheelViewState

import java.util.ArrayList

class WeekDayPickerDialog(context: Context?) :
    BaseDialog(context, R.layout.sm_dialog_week_day_picker) {

    private val tvConfirm by lazy {
        findViewById<TextView>(R.id.tv_confirm)
    }
    private val tvCancel by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var wheelView: WheelView<WeekDayBean>
    private val tvSelectDate by lazy {
        findViewById<TextView>(R.id.tv_select_date)
    }

    /**
     * Appended to in initViews and never cleared.
     */
    private val dates = ArrayList<WeekDayBean>()
    private var onWheelItemClickListener: OnWeekDaySelectedListener? = null
    /**
     * The value the listener receives on confirm. It starts as currentWeekDay and is then replaced
     * by each wheel selection.
     */
    private var selectWeekDay: WeekDayBean? = null

    /**
     * Also resets the pending selection, so confirming without touching the wheel reports this
     * day, or null. The wheel position itself is set from currentWeekDay only in initViews, so
     * this must be called before the dialog is shown to move the wheel.
     */
    fun setCurrentWeekDay(weekDay: WeekDayBean?): WeekDayPickerDialog {
        this.currentWeekDay = weekDay
        this.selectWeekDay = currentWeekDay
        return this
    }

    fun setOnWeekDaySelectedListener(onWheelItemClickListener: OnWeekDaySelectedListener): WeekDayPickerDialog {
        this.onWheelItemClickListener = onWheelItemClickListener
        return this
    }

    /**
     * Read once, in initViews, to place the wheel; null means Sunday.
     */
    private var currentWeekDay: WeekDayBean? = null

    override fun initViews() {
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_bottom_in_out)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                // Uses the app's usable screen height instead of wrapping content, so the sheet
                // fills the screen vertically.
                height = ScreenUtils.getAppUsableScreenHeight()
            }
        }
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            onWheelItemClickListener?.onWeekDaySelected(selectWeekDay)
            dismiss()
        }

        wheelView = findViewById(R.id.wv_schedule_date)
        wheelView.apply {
            setWheelAdapter(WheelPickerAdapter(this@WeekDayPickerDialog.context, 4))
            setSkin(WheelTheme.Holo)
            // Five rows of the wheel are visible at a time.
            setWheelSize(5)
            setStyle(WheelView.WheelViewStyle().apply {
                // A color int of 0 is fully transparent, so the dialog's own background shows
                // through the wheel.
                backgroundColor = 0
                selectedTextZoom = 1f
                textColor = colorInt(ColorRes.ppColorTextDisable, this@WeekDayPickerDialog.context)
                selectedTextColor = colorInt(ColorRes.ppColorTextPrimary, this@WeekDayPickerDialog.context)
                colorInt(ColorRes.ppColorTextPrimary, this@WeekDayPickerDialog.context)
                textSize = 16
                selectedTextSize = 22
                borderColor = colorInt(com.galviza.jalrevo.custom_view.R.color.transparent, this@WeekDayPickerDialog.context)
            })
            // weekDayInt equals list index plus one, which the preselection below depends on.
            dates.add(WeekDayBean("Sunday", 1))
            dates.add(WeekDayBean("Monday", 2))
            dates.add(WeekDayBean("Tuesday", 3))
            dates.add(WeekDayBean("Wednesday", 4))
            dates.add(WeekDayBean("Thursday", 5))
            dates.add(WeekDayBean("Friday", 6))
            dates.add(WeekDayBean("Saturday", 7))
            setWheelData(dates)
            // 默认选中
            this@apply.setSelection((currentWeekDay?.weekDayInt ?: 1) - 1)
            // Each selection replaces selectWeekDay and rewrites the summary. Only the day name is
            // drawn in the primary color, and a null name appends an empty string.
            setOnWheelItemSelectedListener { _, item ->
                selectWeekDay = item
                tvSelectDate.text = SpanUtils()
                    .append("Automatically transfer on every ")
                    .append(selectWeekDay?.weekDayStr ?: "")
                    .setForegroundColor(colorInt(ColorRes.ppColorPrimary, this@apply.context))
                    .create()
            }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed. It gets null when no current
     * day was set and the wheel never reported a selection.
     */
    fun interface OnWeekDaySelectedListener {
        fun onWeekDaySelected(weekDay: WeekDayBean?)
    }

    companion object {
        // The cancel and confirm steps of initViews, as WeekDayPickerClickListener calls them.
        @JvmStatic
        fun onCancelClicked(dialog: WeekDayPickerDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClicked(dialog: WeekDayPickerDialog, view: View) {
            // Reads the same selectWeekDay field as the dialog's own confirm button, so both paths
            // report the same day.
            dialog.onWheelItemClickListener?.onWeekDaySelected(dialog.selectWeekDay)
            dialog.dismiss()
        }

        /**
         * A wheel selection reported through a shared listener: it replaces the confirmed value
         * and rewrites the summary line, as the dialog's own wheel listener does.
         */
        @JvmStatic
        fun onWheelItemSelected(dialog: WeekDayPickerDialog, wheelView: WheelView<*>, position: Int, item: WeekDayBean?) {
            dialog.selectWeekDay = item
            // Takes the highlight color from the wheel's context rather than the dialog's, and
            // uses the passed item rather than the position.
            dialog.tvSelectDate.text = SpanUtils()
                .append("Automatically transfer on every ")
                .append(item?.weekDayStr ?: "")
                .setForegroundColor(colorInt(ColorRes.ppColorPrimary, wheelView.context))
                .create()
        }
    }

}
