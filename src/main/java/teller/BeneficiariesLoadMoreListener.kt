package teller

import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity

/**
 * A refresh reloads from page 1; loading more asks for the next page until the last page the
 * server reported.
 */
class BeneficiariesLoadMoreListener(
    private val activity: BeneficiariesActivity
) : SwipeRecyclerView.OnLoadListener {
    override fun onRefresh() {
        activity.pageIndex = 1
        activity.loadBeneficiaries()
    }

    override fun onLoadMore() {
        if (activity.pageIndex < activity.pageCount) {
            activity.pageIndex += 1
            activity.loadBeneficiaries()
        } else {
            activity.recordRecyclerView?.finishLoading()
        }
    }
}
