/*
 * Resolves the activity-side ViewModel input lazily on each call, chosen by the type code given at
 * construction.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelProvider2(private val fragment: ScheduleTopUpEditTaskFragment, private val type: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Codes 0 and 2 yield the ViewModelStore; code 1 and any other code yield the default creation
     * extras.
     */
    override fun invoke(): Any = when (type) {
        2 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
