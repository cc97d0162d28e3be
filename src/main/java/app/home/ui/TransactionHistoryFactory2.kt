/*
 * Builds a TransactionHistoryFragment whose arguments bundle holds the given filter type under
 * "filter_type", so the fragment can read it after creation.
 */
package app.home.ui

import android.os.Bundle
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment

object TransactionHistoryFactory2 {
    fun newInstance(filterType: Int): TransactionHistoryFragment {
        val transactionHistoryFragment = TransactionHistoryFragment()
        val bundle = Bundle()
        bundle.putInt("filter_type", filterType)
        transactionHistoryFragment.setArguments(bundle)
        return transactionHistoryFragment
    }
}
