/*
 * Pages the top-up record list. On load-more past the last page, it stops loading and shows the
 * list-end text. Otherwise it moves currentPage forward and loads that page. Refresh does nothing.
 */
package airtime

import app.resources9.R
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity
import com.galviza.jalrevo.custom_view.SwipeRecyclerView

class TopUpRecordLoadListener(private val activity: TopUpRecordActivity) : SwipeRecyclerView.OnLoadListener {
    override fun onRefresh() {
    }

    override fun onLoadMore() {
        activity.apply {
            if (currentPage >= pageCount) {
                mSwipeRecyclerView.stopLoadingMore()
                mSwipeRecyclerView.onNoMore(getString(R.string.core_list_end))
            } else {
                // The increment comes before loadPage, so the request asks for the next page.
                currentPage++
                loadPage(currentPage)
            }
        }
    }
}
