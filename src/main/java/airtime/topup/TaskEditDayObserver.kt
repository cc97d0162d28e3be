package airtime.topup

import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskEditBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Mode 0 reacts to a change of the repeat cycle (1 = weekly, otherwise monthly),
 * mode 1 reacts to a change of the selected day index.
 */
class TaskEditDayObserver private constructor(
    val mode: Int,
    initialValue: Int,
    val fragment: ScheduleTopUpEditTaskFragment
) : ObservableProperty<Int>(initialValue) {

    /**
     * Cycle observer. It starts at 1, so a cycle of 1 (weekly) is the starting state.
     */
    constructor(fragment: ScheduleTopUpEditTaskFragment) : this(0, 1, fragment)

    constructor(initialValue: Int, fragment: ScheduleTopUpEditTaskFragment) : this(1, initialValue, fragment)

    public override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        when (mode) {
            0 -> {
                // With no response, or one with neither weekly nor monthly amounts, the amount
                // list is cleared and nothing else runs.
                val amountItem = fragment.amountItemRsp?.takeIf {
                    !it.week.isNullOrEmpty() || !it.month.isNullOrEmpty()
                } ?: run {
                    fragment.bindAmountList(null)
                    return
                }
                // While mDateIndex is -1, the bound amount list is left as it is.
                if (fragment.mDateIndex != -1) {
                    val amountList =
                        if (newValue == 1) {
                            amountItem.week
                        } else {
                            amountItem.month
                        }

                    fragment.bindAmountList(amountList)
                }
            }
            else -> {
                // The label format follows the fragment's mDateMode at the moment of the change,
                // so a day set before the cycle is labelled in the old cycle's format.
                if (fragment.mDateMode == 1) {
                    (fragment.binding as QtFragmentAirtimeScheduleTaskEditBinding?)?.let {
                        it.tvDate.text = newValue.toDayOfWeekByIndex()
                    }
                } else {
                    (fragment.binding as QtFragmentAirtimeScheduleTaskEditBinding?)?.let {
                        it.tvDate.text = newValue.toDayOfMonthByIndex() + " of Month"
                    }
                }
            }
        }
    }
}
