/*
 * Maps an int kind to one object tied to a MoneyTransferHistoryFragment, returned when the
 * instance is invoked as a function. Kinds 0 and 1 look up views in the fragment's rootView, and
 * kinds 2 to 4 look them up in its summaryLayout. Every other kind creates an adapter linked back
 * to the fragment.
 */
package app.sendmoney.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.resources8.ViewIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.send_money.adapter.MoneyTransferHistoryAdapter
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment

class MoneyTransferHistoryLookup(val fragment: MoneyTransferHistoryFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                MoneyTransferHistoryFragment.Companion
                // If rootView is null, the lookup returns null instead of failing. The
                // summaryLayout lookups below work the same way.
                return fragment.rootView?.findViewById<LinearLayout>(ViewIds.ll_month_top)
            }
            1 -> {
                MoneyTransferHistoryFragment.Companion
                return fragment.rootView?.findViewById<SwipeRecyclerView>(ViewIds.billList)
            }
            2 -> {
                MoneyTransferHistoryFragment.Companion
                return fragment.summaryLayout?.findViewById<TextView>(ViewIds.abl_month_tv)
            }
            3 -> {
                MoneyTransferHistoryFragment.Companion
                return fragment.summaryLayout?.findViewById<TextView>(ViewIds.money_out_textViewSummary)
            }
            4 -> {
                MoneyTransferHistoryFragment.Companion
                return fragment.summaryLayout?.findViewById<TextView>(ViewIds.money_in_textViewSummary)
            }
            else -> {
                MoneyTransferHistoryFragment.Companion
                // Any kind outside 0..4, negatives included, ends up here. Each call creates a new
                // adapter, so repeated invokes never share one instance. requireContext needs the
                // fragment to be attached.
                val adapter = MoneyTransferHistoryAdapter(fragment.requireContext())
                adapter.fragment = fragment
                return adapter
            }
        }
    }
}
