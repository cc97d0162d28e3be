/*
 * Serves the "/picker/dateRange" route by filling a multi-date picker from a DateRangePickerData
 * bean: its title, start and end timestamps, day limit and month/day flag. handle returns right
 * after show(). A null bean gets an immediate null reply, and a host that is not an
 * AppCompatActivity gets no picker and no reply.
 */
package com.jalrevo.lib.bridgewrapper.picker

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import app.bridge.picker.DateRangeValidator
import app.bridge.picker.PickerSelectionCallback
import app.datepicker.MultiDatePickerBuilder

@Service(alias = ["/picker/dateRange"], function = [IBridge::class])
class DateRangePickerBridge :
    SyncBridge<DateRangePickerBridge.DateRangePickerData?>() {
    override fun handle(
        data: DateRangePickerData?,
        callback: IBridgeCallback?,
    ) {
        val bean = data as DateRangePickerData?

        if (null != bean) {
            (activity as? AppCompatActivity)?.let { ac ->
                MultiDatePickerBuilder(
                    context = ac,
                    fragmentActivity = ac,
                ).apply {
                    mode = 2
                    title = bean.title
                    showNegativeAction = true
                    // Unlike the single date picker, start and end are passed to the builder as
                    // they are, even when zero.
                    startTimestamp = bean.start
                    endTimestamp = bean.end
                    maxCount = bean.limitRange

                    // The end listener checks the picked range against the day limit; only
                    // startListener sends a result (the start and end) back.
                    endListener = DateRangeValidator
                    startListener = PickerSelectionCallback(this@DateRangePickerBridge, 1)
                    defaultNegative = bean.monthDayExchange
                }.build()
                    .show()
            }
        } else {
            sendResult(null)
        }
    }

    /**
     * Unlike DatePickerData, the title here is non-null.
     */
    @Keep
    data class DateRangePickerData(
        /**
         * Range Picker Title
         */
        val title: String,
        val start: Long,
        val end: Long,
        /**
         * 可选择范围
         */
        val limitRange: Int,
        /**
         * 默认月日切换
         */
        val monthDayExchange: Boolean,
    )

    /**
     * Pairs a start and an end held as strings, in contrast to the Long timestamps this bridge
     * receives.
     */
    @Keep
    data class DateRangeBean constructor(
        val start: String,
        val end: String,
    )
}
