/*
 * ViewPager2 adapter that builds one picker page per tab and picks the factory by the mode given
 * to the constructor. Every page gets the same startTimestamp. Most pages also get the
 * negative-button flag and dateRules. Range pages additionally get maxRange, the validator
 * listener, monthDayExchange and a cancel lambda built from themeConfig. Page position only
 * matters in minute mode, where the first page is a time picker and the rest are range pickers.
 * The page count is the length of tabTexts.
 */
package com.jalrevo.lib.ui.picker.picker.date

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bridge.picker.DateRangeValidator
import app.datepicker.DatePickerFactory
import app.datepicker.RangeDatePickerFactory
import app.datepicker.TimePickerFactory
import app.datepicker.XDatePickerFactory
import com.galviza.jalrevo.core.base.LazyProvider

internal class DatePickerAdapter(
    fragmentActivity: FragmentActivity,
    private val tabTexts: Array<String>,
    private val mode: Int,
    private val startTimestamp: Long?,
    private val endTimestamp: Long?,
    private val maxRange: Int,
    private val showNegativeAction: Boolean,
    private val dateRules: ((Long?, Long?) -> Unit)?,
    private val themeConfig: LazyProvider?,
    private val listener: DateRangeValidator?,
    private val monthDayExchange: Boolean?
) :
    FragmentStateAdapter(fragmentActivity) {

    // The dialog's cancel action as the pages' onCancel.
    private fun cancelAction(): (() -> Unit)? {
        // With no provider the pages get no onCancel. Otherwise each call returns a new lambda
        // that invokes the provider only when the cancel fires, not when the page is built.
        val provider = themeConfig ?: return null
        return { provider.invoke() }
    }

    override fun createFragment(position: Int): Fragment {
        // Example: MODE_MINUTE with two tabs gives a MODE_TIME picker at position 0 and a
        // MODE_RANGE picker at position 1. Every other mode builds the same kind of page at all
        // positions.
        val fragment = when (mode) {
            DatePickerFragment.MODE_RANGE -> RangeDatePickerFactory.getInstance(
                mode,
                null,
                null,
                startTimestamp,
                null,
                endTimestamp,
                maxRange,
                showNegativeAction,
                dateRules,
                cancelAction(),
                listener,
                monthDayExchange
            )

            // Year mode passes only mode and startTimestamp, so no callbacks, end bound or
            // negative-button flag reach this page.
            DatePickerFragment.MODE_YEAR -> TimePickerFactory.getInstance(
                mode,
                null,
                null,
                startTimestamp,
                null
            )

            DatePickerFragment.MODE_MINUTE -> {
                when (position) {
                    // The time page gets startTimestamp but no end bound and no cancel callback.
                    0 -> XDatePickerFactory.getInstance(
                        mode = DatePickerFragment.MODE_TIME,
                        startTimestamp = startTimestamp,
                        selectedTimestamp = null,
                        showNegativeAction = showNegativeAction,
                        onSelected = dateRules
                    )

                    else -> RangeDatePickerFactory.getInstance(
                        DatePickerFragment.MODE_RANGE,
                        null,
                        null,
                        startTimestamp,
                        null,
                        endTimestamp,
                        maxRange,
                        showNegativeAction,
                        dateRules,
                        cancelAction(),
                        listener,
                        monthDayExchange
                    )
                }
            }

            else -> DatePickerFactory.getInstance(
                mode = mode,
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                selectedTimestamp = null,
                showNegativeAction = showNegativeAction,
                onSelected = dateRules,
                onCancel = cancelAction()
            )
        }
        return fragment
    }

    /**
     * Only the length of tabTexts is read, so it alone decides how many pages exist.
     */
    override fun getItemCount(): Int {
        return tabTexts.size
    }
}
