/*
 * Creates a ScheduleTransferHomeFragment with the given int stored in its arguments under
 * "extra_flag". The marker constructor argument is ignored.
 */
package app.sendmoney.ui

import androidx.core.os.bundleOf
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment
import kotlin.jvm.internal.DefaultConstructorMarker

class ScheduleTransferHomeFragmentFactory private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    fun newInstance(extra_flag: Int): ScheduleTransferHomeFragment {
        return ScheduleTransferHomeFragment().apply {
            arguments = bundleOf("extra_flag" to extra_flag)
        }
    }
}
