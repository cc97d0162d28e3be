/*
 * Produces lazily created values for the TV home fragment, selected by type: 0 builds the
 * amount-input dialog, 1 builds an already started circular progress spinner in the primary color,
 * and any other type starts the last-biller and biller-list queries and returns Unit.
 */
package app.billpayment.home

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import app.theme.ColorRes2

internal class TvHomeLazyProvider(private val fragment: BillPaymentTvHomeFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            InputPaymentItemAmountDialog(fragment.requireContext())
        }
        1 -> {
            CircularProgressDrawable(fragment.requireContext()).apply {
                strokeWidth = 4F
                centerRadius = 16F
                setColorSchemeColors(ContextCompat.getColor(fragment.requireContext(), ColorRes2.ppColorPrimary))
                start()
            }
        }
        else -> {
            // Both queries are skipped when the view model is null.
            fragment.viewModel?.queryLastTvBiller(fragment.categoryId);
            fragment.viewModel?.queryBillerList(fragment.categoryId, false, false)
            Unit
        }
    }
}
