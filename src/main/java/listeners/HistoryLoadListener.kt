package listeners

import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnHistoryListFragment

/**
 * Pull-to-refresh starts the history again at page 1, which clears the old rows; load-more moves to
 * the next page, which keeps them.
 */
class HistoryLoadListener(val fragment: ReferEarnHistoryListFragment) : SwipeRecyclerView.OnLoadListener {

    override fun onRefresh() {
        fragment.pageIndex = 1
        fragment.refreshList()
        fragment.swipeView?.setRefreshing(false)
    }

    override fun onLoadMore() {
        fragment.pageIndex++
        fragment.refreshList()
        fragment.swipeView?.stopLoadingMore()
    }
}
