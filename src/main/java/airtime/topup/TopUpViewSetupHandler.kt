/*
 * Handles view callbacks for a TopUpAirtimeByNgFragment, with the branch fixed by kind. A message
 * is shown as a toast, an inflated view is wired up as the amount input and a three-column amount
 * grid, or a header view's id is added to the top barrier. The last two return early while the
 * fragment's UI is not active, so in that case a callback changes nothing.
 */
package airtime.topup

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.recyclerview.widget.GridLayoutManager
import jalrevo.send_money.callbacks.FavoriteFocusChangeListener
import app.resources2.ViewIds
import app.view.showFragmentToast
import com.galviza.jalrevo.airtime.ui.adapter.RechargeGridItemDecoration
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * 0: show an error message
 * 1: set up the amount input and the amount list
 * else: add the given view to the top barrier
 */
class TopUpViewSetupHandler(
    val fragment: TopUpAirtimeByNgFragment,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The message must be a String, or the cast fails.
                val message = p1 as String
                showFragmentToast(fragment, message)
            }

            1 -> {
                val view = p1 as View
                if (!fragment.isUiActive) {
                    return
                }

                // The content view is stored first, and the input and grid are then looked up
                // inside it.
                fragment.contentView = view
                fragment.amountInput = view.findViewById(ViewIds.inputAmount)
                // Every call on the input uses a safe call, so a layout without this view skips
                // the input wiring and the grid is still set up.
                fragment.amountInput?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
                fragment.amountInput?.setActionButtonListener(TopUpClickListener(fragment, 3))
                fragment.amountInput?.onFocusChangeListener = FavoriteFocusChangeListener(fragment, 1)
                fragment.amountInput?.setTextInputListener(AirtimeInteractionListener(fragment))
                fragment.pickAmountRecycler = view.findViewById(ViewIds.atuaPickAmountRcv)
                // The grid has three columns, so for example six preset amounts fill two rows.
                fragment.pickAmountRecycler?.layoutManager = GridLayoutManager(fragment.context, 3)
                fragment.pickAmountRecycler?.addItemDecoration(RechargeGridItemDecoration())
                // The adapter is attached before its click listener is set. If the fragment has no
                // adapter, the grid is left without one.
                fragment.pickAmountRecycler?.adapter = fragment.amountAdapter
                fragment.amountAdapter?.clickListener = AirtimeAmountClickListener(fragment)
            }
            else -> {
                val recHeader = p1 as View
                if (!fragment.isUiActive) {
                    return
                }
                // The barrier is looked up in the fragment's layout view, not in the view passed
                // in.
                fragment.layoutView.findViewById<Barrier>(ViewIds.barrier_top).apply {
                    // The existing ids are copied and the header id is appended, then the whole
                    // array is assigned again. This keeps the earlier references while adding the
                    // new one.
                    referencedIds = referencedIds.toMutableList().apply {
                        add(recHeader.id)
                    }.toIntArray()
                }
            }
        }
    }
}
