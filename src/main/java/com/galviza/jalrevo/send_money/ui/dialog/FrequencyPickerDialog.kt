/*
 * Shows a bottom-anchored dialog with a wheel picker over DateRangeFilter entries and reports the
 * chosen entry through OnFrequencySelectedListener. Callers chain setDate, setCurrentDate and
 * setOnFrequencySelectedListener. initViews reads dates and currentDate only once, so values set
 * after it has run never reach the wheel. selectDate starts as the current date and is overwritten
 * by each wheel selection. Confirm passes selectDate to the listener and dismisses, while cancel
 * only dismisses.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.view.View
import app.valrebex.ui.WheelPickerAdapter
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.util.ScreenUtils
import app.date.DateRangeFilter
import wheelview.state.WheelTheme
import wheelview.state.WheelViewState

class FrequencyPickerDialog constructor(private val context: Context) :
    BaseDialog(context, R.layout.sm_dialog_frequency_picker) {
    private val tvCancel: TextView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tvConfirm: TextView by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private lateinit var wheelView: WheelView<DateRangeFilter>
    /**
     * Used only to choose the wheel's starting row; selectDate is the value that confirm reports.
     */
    private var currentDate: DateRangeFilter? = null
    private var selectDate: DateRangeFilter? = null
    private var onFrequencySelectedListener: OnFrequencySelectedListener? = null

    private var dates: List<DateRangeFilter> = ArrayList()

    /**
     * The argument is null when no current date was set and the wheel never reported a selection.
     */
    fun interface OnFrequencySelectedListener {
        fun onFrequencySelected(frequency: DateRangeFilter?)
    }

    override fun initViews() {
        // Throws if the dialog has no window at this point.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_bottom_in_out)
        val lp = window.attributes
        // The dialog spans the full screen width and the app's usable screen height.
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getAppUsableScreenHeight()
        window.attributes = lp

        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            onFrequencySelectedListener?.onFrequencySelected(selectDate)
            dismiss()
        }

        wheelView = findViewById<WheelView<DateRangeFilter>>(R.id.wv_schedule_date)
            .apply {
                setWheelAdapter(
                    WheelPickerAdapter(
                        this@FrequencyPickerDialog.context,
                        3
                    )
                )
                setSkin(WheelTheme.Holo)
                setWheelSize(5)
                setStyle(WheelView.WheelViewStyle().apply {
                    // Zero as an Android color int is fully transparent.
                    backgroundColor = 0
                    textColor = colorInt(R.color.ppColorTextDisable, this@FrequencyPickerDialog.context)
                    selectedTextColor = colorInt(R.color.ppColorTextPrimary, this@FrequencyPickerDialog.context)
                    textSize = 16
                    selectedTextSize = 22
                    borderColor = colorInt(CustomViewR.color.transparent, this@FrequencyPickerDialog.context)
                })
                setOnWheelItemSelectedListener { _, p ->
                    selectDate = p
                }
                setWheelData(dates)
            }
        // The first entry whose label matches wins. For labels [A, B, C] and a current date with
        // label B and type 1, index becomes 1. With no match, the wheel stays on row 0.
        var index = 0
        // Preselect the entry whose label matches the current frequency
        currentDate?.let {
            // A current date with type 0 or below is not searched for, so the wheel starts at the
            // first row.
            if (it.type > 0) {
                for (i in dates.indices) {
                    if (dates[i].label == it.label) {
                        index = i
                        break
                    }
                }
            }
        }
        wheelView.setSelection(index)
    }

    fun setCurrentDate(date: DateRangeFilter?): FrequencyPickerDialog {
        currentDate = date
        // Seeding selectDate as well means confirming without moving the wheel still reports this
        // date, unless the wheel's selection listener has replaced it.
        selectDate = date
        return this
    }

    fun setDate(dates: ArrayList<DateRangeFilter>): FrequencyPickerDialog {
        // The caller's list is kept as the same object, not copied.
        this.dates = dates
        return this
    }

    fun setOnFrequencySelectedListener(onFrequencySelectedListener: OnFrequencySelectedListener): FrequencyPickerDialog {
        this.onFrequencySelectedListener = onFrequencySelectedListener
        return this
    }

    companion object {
        // The cancel and confirm steps of initViews, as FrequencyPickerClickListener calls them.
        @JvmStatic
        fun dismissDialog(dialog: FrequencyPickerDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: FrequencyPickerDialog, view: View) {
            // selectDate may be null here and is passed on unchanged.
            dialog.onFrequencySelectedListener?.onFrequencySelected(dialog.selectDate)
            dialog.dismiss()
        }
    }
}
