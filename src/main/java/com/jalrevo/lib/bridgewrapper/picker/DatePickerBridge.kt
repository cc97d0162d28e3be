/*
 * Serves the "/picker/date" route by opening a date picker from a DatePickerData bean and
 * answering with the picked value through sendResult. A zero in min, max or defaultValue counts as
 * not given. A null bean gets an immediate null reply. A host that is not an AppCompatActivity
 * gets neither a picker nor a reply.
 */
package com.jalrevo.lib.bridgewrapper.picker

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import picker.DatePickerBuilder
import java.util.Calendar

@Service(alias = ["/picker/date"], function = [IBridge::class])
open class DatePickerBridge : SyncBridge<DatePickerBridge.DatePickerData?>() {
    override fun handle(data: DatePickerData?, callback: IBridgeCallback?) {
        val bean = data as DatePickerData?

        if (null != bean) {
            (activity as? AppCompatActivity)?.let { ac ->
                DatePickerBuilder(ac).apply {
                    title = bean.title
                    type = 1
                    if (bean.min != 0L) minDate = bean.min

                    // Without a given maximum, allow dates up to 100 years from now
                    maxDate = if (bean.max != 0L) {
                        bean.max
                    } else {
                        val calendar = Calendar.getInstance()
                        // The lenient Calendar adds 100 to the year and keeps the month, day and
                        // clock time. A leap-day start rolls into the next month when the target
                        // year is not a leap year.
                        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 100)
                        calendar.timeInMillis
                    }

                    if (bean.defaultValue != 0L) {
                        selectedDate = bean.defaultValue
                    }

                    listener = { selected -> sendResult(selected) }
                }.build().show()
            }
        } else {
            sendResult(null)
        }
    }

    @Keep
    data class DatePickerData(
        val title: String?,
        val min: Long,
        val max: Long,
        val defaultValue: Long
    )
}
