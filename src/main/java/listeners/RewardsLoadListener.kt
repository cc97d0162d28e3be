package listeners

import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithRewardsListFragment

/**
 * Pull-to-refresh queries the rewards again from the first page. The rewards query takes no page,
 * so its one answer holds every reward and load-more only ends the footer's loading state.
 */
class RewardsLoadListener(val fragment: ReferEarnWithRewardsListFragment) : SwipeRecyclerView.OnLoadListener {

    override fun onRefresh() {
        fragment.pageIndex = 1
        fragment.loadRewards()
    }

    override fun onLoadMore() {
        fragment.swipeView?.stopLoadingMore()
    }
}
