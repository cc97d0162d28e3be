/*
 * Handles top-up record results: type INIT_ARG receives a page of orders, and any other type marks
 * loading as failed. For a page, it installs the empty view once, takes the paging values from the
 * response, merges the items into dataList, and refreshes the adapter. Whether more pages follow
 * is decided by comparing currentPage with pageCount, the same check TopUpRecordLoadListener
 * makes.
 */
package airtime

import app.resources9.R
import com.galviza.jalrevo.airtime.bean.AirtimeOrderList
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity
import com.galviza.jalrevo.custom_view.model.ModelEmptyView

const val INIT_ARG = 0
class TopUpRecordResultHandler(private val activity: TopUpRecordActivity, private val type: Int ) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            INIT_ARG -> {
                val airtimeOrderList = data as AirtimeOrderList
                activity.apply {
                    // The empty view is built only on the first result, because later calls find
                    // it already set.
                    if (mSwipeRecyclerView.emptyView == null) {
                        val emptyView = ModelEmptyView(this)
                        emptyView.iconIv.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_empty_no_transaction_history)
                        emptyView.messageTv.setText(R.string.core_no_history)
                        mSwipeRecyclerView.setEmptyView(emptyView)
                    }
                    airtimeOrderList.data?.run {
                        if (list != null) {
                            // For example, curPage 3 of totalPage 3 shows the list-end text below,
                            // while curPage 1 of 3 leaves load-more open.
                            pageCount = totalPage
                            currentPage = curPage
                            val local = dataList
                            // The first page replaces the items loaded before
                            if (currentPage == 1 && local != null) {
                                local.clear()
                            }
                            // Later pages are appended to the items already held. When dataList is
                            // null, nothing is added and the adapter is given null.
                            local?.addAll(list)
                            adapter.data = local
                            adapter.notifyDataSetChanged()
                            mSwipeRecyclerView.stopLoadingMore()
                            if (currentPage >= pageCount) {
                                mSwipeRecyclerView.onNoMore(getString(R.string.core_list_end))
                            }
                        }
                    }
                }
            }

            else -> {
                activity.apply {
                    // A failure shows this fixed text rather than the list-end string resource.
                    mSwipeRecyclerView.onNoMore("Load fail")
                }
            }
        }
    }
}
