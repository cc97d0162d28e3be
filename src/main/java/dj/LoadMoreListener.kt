package dj

import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardHomeActivatedBottomFragment

/**
 * Paging of the activated QR card's transaction list: a pull reloads the shown month from its first
 * page, reaching the end loads the month's next page.
 */
class LoadMoreListener(private val fragment: QRCardHomeActivatedBottomFragment) : SwipeRecyclerView.OnLoadListener {

    override fun onRefresh() {
        fragment.mViewModel.loadTransactions(fragment.cardNo, fragment.monthStartMillis, fragment.monthEndMillis, true)
    }

    override fun onLoadMore() {
        fragment.mViewModel.loadTransactions(fragment.cardNo, fragment.monthStartMillis, fragment.monthEndMillis, false)
    }
}
