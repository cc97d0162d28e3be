/*
 * Kotlin Function1 that stores the view model passed to invoke in the fragment's viewModel
 * property and returns Unit.
 */
package app.callback

import com.galviza.jalrevo.credit.ui.fragment.LoanProductListFragment
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import kotlin.Unit

/**
 * Stores the received view model on the fragment.
 */
class LoanProductModelSetter(
    val fragment: LoanProductListFragment,
    val kind: Int,
) : Function1<OcHomeFinanceViewModel, Unit> {
    override operator fun invoke(p1: OcHomeFinanceViewModel): Unit {
        val fragment = fragment
        // Both branches make the same assignment, so kind does not change the outcome.
        when (kind) {
            0 -> {
                fragment.viewModel = p1
                return Unit
            }
            else -> {
                fragment.viewModel = p1
                return Unit
            }
        }
    }
}
