/*
 * Two-tab range variant of DatePickerFragment. It keeps the chosen start and end in selectedStart
 * and selectedEnd and lets one shared wheel edit whichever tab is selected. initViews sets the
 * tabs up in range mode, seeds both values from the timestamps or from defaults, binds the wheel
 * again and replaces the inherited button listeners. Clicking either tab runs toggleSelection,
 * which swaps the selected tab, restyles tabs and dividers, and resets the wheel's bounds around
 * the other value.
 */
package com.jalrevo.lib.ui.picker.picker.date

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.datepicker.DatePickerClickListener as RangeDatePickerClickListener
import com.galviza.jalrevo.core.base.BaseViewModel
import com.jalrevo.lib.ui.R
import com.jalrevo.lib.ui.databinding.LibUiLayoutDatePickerBinding
import java.util.Calendar
import java.util.Date
import util.CalendarUtils

/**
 * Range picker with start and end tabs. The wheel edits whichever tab is selected, and confirming
 * reports both values plus the allowed range in days (maxRange).
 */
class RangeDatePickerFragment : DatePickerFragment() {
    /**
     * Seeded in initViews, then updated through setSelectedStart and setSelectedEnd from the wheel
     * listener for the active tab.
     */
    private var selectedStart: Long = 0L
    private var selectedEnd: Long = 0L
    private val DAY_MILLIS = 86_400_000L //单位天

    /** 最大可选范围，默认无限制 */
    var maxRange = Int.MAX_VALUE

    /**
     * Gets start, end and maxRange on confirm in every mode except MODE_TIME.
     */
    var onRangeSelected: ((start: Long, end: Long?, times: Int) -> Unit)? = null
    /**
     * True switches the tab labels to CalendarUtils.monthFirstFormat and is passed to the wheel;
     * null acts as false.
     */
    var monthDayExchange: Boolean? = false


    companion object {

        /**
         * Flips both tabs rather than selecting the clicked one. From the initial start-selected
         * state, any click, even on the start tab, moves editing to the end tab, and the next
         * click moves it back.
         */
        private fun toggleSelection(it: RangeDatePickerFragment) {
            val sOld = it.binding.lyRange.tvStart.isSelected
            it.binding.lyRange.tvStart.isSelected = !sOld
            val eOld = it.binding.lyRange.tvEnd.isSelected
            it.binding.lyRange.tvEnd.isSelected = !eOld

            it.updateTabStyles()

            // The selected tab's divider gets ppColorPrimary, but only while a context is
            // available; the other divider gets a fixed light grey.
            if (it.binding.lyRange.tvStart.isSelected) {
                it.binding.lyRange.vDividerStart.apply {
                    it.context?.run {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.ppColorPrimary
                            )
                        )
                    }
                }
            } else {
                it.binding.lyRange.vDividerStart.setBackgroundColor(Color.parseColor("#f2f2f2"))
            }

            if (it.binding.lyRange.tvEnd.isSelected) {
                it.binding.lyRange.vDividerEnd.apply {
                    it.context?.run {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.ppColorPrimary
                            )
                        )
                    }
                }
            } else {
                it.binding.lyRange.vDividerEnd.setBackgroundColor(Color.parseColor("#f2f2f2"))
            }

            // Editing the start: the wheel spans from getStartTimeMillis up to selectedEnd and
            // shows selectedStart. Editing the end: it spans from selectedStart to the end of
            // today and shows selectedEnd. Example: with the start on the 1st and the end on the
            // 20th of a month, switching to the end tab makes the 1st the wheel's lower bound.
            if (it.binding.lyRange.tvStart.isSelected) {
                it.binding.vTimePicker.setTimeRange(it.getStartTimeMillis(), it.selectedEnd, it.selectedStart)
            } else if (it.binding.lyRange.tvEnd.isSelected) {
                it.binding.vTimePicker.setTimeRange(
                    it.selectedStart,
                    Calendar.getInstance().apply { CalendarUtils.setEndOfDay(this) }.timeInMillis,
                    it.selectedEnd
                )
            }
        }

        /**
         * Selected tabs use the medium sans-serif face and others the regular one, so a tab's
         * weight follows isSelected.
         */
        private fun applyTypeface(view: TextView) {
            val typeface = if (view.isSelected) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
            view.typeface = typeface
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun inflateBinding(container: ViewGroup?): LibUiLayoutDatePickerBinding {
        return inflateBinding()
    }

    /**
     * Ignores startTimestamp, so the start tab's lower bound is always 1 January 1790 at start of
     * day.
     */
    override fun getStartTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = 1790
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        CalendarUtils.setStartOfDay(calendar)
        return calendar.timeInMillis
    }

    /**
     * Replaces the parent's binding without calling super. The range call passes selectedStart as
     * the selection, and the wheel always opens on selectedStart.
     */
    override fun bindPickerViews(binding: LibUiLayoutDatePickerBinding) {
        if (mode == MODE_TIME) {
            binding.vTimePicker.apply {
                isWrapSelectorWheel = true
                setBothShowTime(false)
            }
        }
        endTimestamp?.let {
            binding.vTimePicker.setTimeRange(getStartTimeMillis(), it, selectedStart)
        }
        // Each wheel change goes to the selected tab's value; whenever the start tab is not
        // selected, it updates the end.
        binding.vTimePicker.setOnItemSelectedListener { contentDate, _ ->
            if (binding.lyRange.tvStart.isSelected) {
                setSelectedStart(contentDate)
            } else {
                setSelectedEnd(contentDate)
            }
        }
        binding.vTimePicker.setSelectedTime(selectedStart)
        binding.vTimePicker.setMonthDayExchange(monthDayExchange ?: false)
    }

    override fun initViews() {
        // super.initViews runs bindPickerViews and sets button listeners before the range values
        // are seeded, so selectedStart is still 0 at that point. bindPickerViews runs again below
        // with the seeded values, and the button listeners are replaced.
        super.initViews()

        // Only MODE_RANGE shows the tab bar and seeds the range values; other modes keep both at 0
        // unless the wheel listener changes them.
        val showRange = mode == MODE_RANGE
        binding.lyRange.root.isVisible = showRange

        if (showRange) {
            binding.lyRange.apply {
                tvStart.apply {
                    // The two tabs start in opposite states, which the flip in toggleSelection
                    // keeps.
                    isSelected = true
                    tvEnd.isSelected = false
                    setOnClickListener(RangeDatePickerClickListener {
                        toggleSelection(this@RangeDatePickerFragment)
                    })
                }
                tvEnd.setOnClickListener(RangeDatePickerClickListener {
                    toggleSelection(this@RangeDatePickerFragment)
                })
            }

            updateTabStyles()
            // Without startTimestamp the start defaults to the first day of the current month at
            // start of day; adding 0 months leaves the month unchanged. Example: opened on the
            // 17th, the start is the 1st of that month.
            selectedStart = startTimestamp
                ?: Calendar.getInstance().apply {
                    add(Calendar.MONTH, 0)
                    set(Calendar.DAY_OF_MONTH, 1)
                    CalendarUtils.setStartOfDay(this)
                }.timeInMillis

            // Without endTimestamp the end defaults to the end of today.
            selectedEnd = endTimestamp ?: Calendar.getInstance().apply {
                CalendarUtils.setEndOfDay(this)
            }.timeInMillis

            // Pushed through the setters so both tab labels get their formatted text and typeface.
            setSelectedStart(selectedStart)
            setSelectedEnd(selectedEnd)

            binding.lyButton.apply {
                // Range mode uses its own button labels; with no context the text becomes null.
                tvNegative.text = context?.getString(R.string.lib_ui_picker_range_negative_btn_text)
                tvPositive.text = context?.getString(R.string.lib_ui_picker_range_positive_btn_text)
            }
        }

        // Runs again now that selectedStart holds the seeded value, so the wheel opens on the
        // start date.
        bindPickerViews(binding)
        binding.lyButton.apply {
            tvNegative.apply {
                // This cancel only dismisses, without calling onCancel, and keeps the visibility
                // set by the parent.
                setOnClickListener(RangeDatePickerClickListener {
                    dismiss()
                })
            }

            tvPositive.setOnClickListener(RangeDatePickerClickListener {
                // Time mode fires onSelected with end 0. Other modes pass the stored start and
                // end, not the wheel's current date, to onRangeSelected and then onSelected.
                if (mode == MODE_TIME) {
                    onSelected?.invoke(binding.vTimePicker.getTime(), 0)
                } else {
                    onRangeSelected?.invoke(selectedStart, selectedEnd, maxRange)
                    onSelected?.invoke(selectedStart, selectedEnd)
                }
                // Dismisses after the callbacks in both branches.
                dismiss()
            })
        }
    }

    override fun inflateBinding(): LibUiLayoutDatePickerBinding {
        return LibUiLayoutDatePickerBinding.inflate(layoutInflater)
    }

    private fun setSelectedEnd(end: Long) {
        selectedEnd = end
        binding.lyRange.tvEnd.apply {
            // A null monthDayExchange uses the day-first format, the same as false.
            val df = if (monthDayExchange == true) CalendarUtils.monthFirstFormat else CalendarUtils.dayFirstFormat
            text = df.format(Date(end))
            applyTypeface(this)
        }
    }

    /**
     * Mirrors setSelectedEnd for the start tab; the wheel listener and initViews both go through
     * here.
     */
    private fun setSelectedStart(start: Long) {
        selectedStart = start
        binding.lyRange.tvStart.apply {
            val df = if (monthDayExchange == true) CalendarUtils.monthFirstFormat else CalendarUtils.dayFirstFormat
            text = df.format(Date(start))
            applyTypeface(this)
        }
    }

    /**
     * Restyles both tabs after a selection change, since setSelectedStart and setSelectedEnd each
     * restyle only the tab they set.
     */
    private fun updateTabStyles() {
        applyTypeface(binding.lyRange.tvStart)
        applyTypeface(binding.lyRange.tvEnd)
    }
}
