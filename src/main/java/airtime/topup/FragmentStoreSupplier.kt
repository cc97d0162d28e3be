package airtime.topup

import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 supplies the activity's ViewModelStore, any other mode its default CreationExtras.
 */
class FragmentStoreSupplier(val fragment: ScheduleTopUpTaskListFragment, val mode: Int) :
    Lambda<Any>(0), Function0<Any> {
    /**
     * Both values come from the host activity, so ViewModels built with them are shared at
     * activity scope. requireActivity throws when the fragment is detached.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
