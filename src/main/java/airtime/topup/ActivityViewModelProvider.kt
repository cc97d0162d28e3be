/*
 * Lazily returns a value from the fragment's host activity, chosen by kind, for callers that need
 * the activity's ViewModelStore or default creation extras.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment

class ActivityViewModelProvider(
    val fragment: ScheduleTopUpAddTaskFragment,
    val kind: Int,
) : (() -> Any?) {

    override fun invoke(): Any? {
        // Kinds 0 and 2 give the viewModelStore, 1 and 3 give the creation extras, and any other
        // kind gives the fragment itself.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
