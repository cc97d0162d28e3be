/*
 * Observable Int property delegate, starting at 1, whose change hook refreshes the add-task
 * fragment. Type 0 swaps the amount list between its weekly and monthly options, and any other
 * type rewrites the time text for the chosen day.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty as ObservableFieldBase

internal class AddTaskPropertyObserver(private val fragment: ScheduleTopUpAddTaskFragment, private val type: Int) : ObservableFieldBase<Int>(1) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        when (type) {
            0 -> {
                // The response is used only if it has week or month items; otherwise the list is
                // cleared with null.
                val order = fragment.amountItemRsp?.takeIf {
                    !it.week.isNullOrEmpty() || !it.month.isNullOrEmpty()
                }
                if (order != null) {
                    // Value 1 picks the week list and anything else the month list, so newValue 2
                    // shows order.month.
                    fragment.updateAmountList(if (newValue == 1) order.week else order.month)
                } else
                    fragment.updateAmountList(null)
            }

            else -> {
                val day = newValue
                // Date mode 1 renders a weekday name; any other mode renders a label such as
                // "<day> of Month".
                if (fragment.mDateMode == 1) {
                    // week day values may carry a 10000 offset
                    val d = if (day > 10000) day - 10000 else day
                    fragment.binding?.run {
                        val text = d.toDayOfWeekByIndex().toString()
                        timeText.setText(text)
                    }
                } else {
                    fragment.binding?.run {
                        val text = "${day.toDayOfMonthByIndex()} of Month"
                        timeText.setText(text)
                    }
                }
            }
        }
    }
}
