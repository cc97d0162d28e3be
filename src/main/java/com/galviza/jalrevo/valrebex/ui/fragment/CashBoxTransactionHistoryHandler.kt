/*
 * Receives values pushed to the transaction-history fragment and applies them to its list,
 * choosing the meaning of the value from the type fixed at construction. With type 0 the value is
 * a ResultState of transactions: a success replaces the adapter's data, and an error shows a
 * toast. With any other type the value is a Boolean flag that ends the pull-to-refresh or
 * load-more state of the fragment's SwipeRecyclerView. Loading states change nothing.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.util.ToastUtils

/**
 * 交易记录处理
 */
class CashBoxTransactionHistoryHandler(private val fragment: CashBoxTransactionHistoryFragment, private val type: Int) :
    Function1<Any?, Unit> {
    /**
     * Any value that does not match the cast for its type throws a ClassCastException here instead
     * of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                when (val listResultState = p1 as ResultState<List<QueryCashBoxTransactionListResp.CashBoxTransaction>?>) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        fragment.adapter.run {
                            val newList = listResultState.data
                            val oldList = data
                            // There is nothing to diff against when either list is null or empty,
                            // so the whole list is rebound. For example, a first load over an
                            // empty adapter binds every new row at once, and a null result leaves
                            // data null.
                            if (oldList.isNullOrEmpty() || newList.isNullOrEmpty()) {
                                data = newList?.toMutableList()
                                notifyDataSetChanged()
                            } else {
                                // The callback reads the captured oldList and newList snapshots,
                                // not the adapter's data, which is swapped before the updates are
                                // dispatched.
                                val diffCallback = object : DiffUtil.Callback() {
                                    override fun getOldListSize() = oldList.size

                                    override fun getNewListSize() = newList.size

                                    // Both checks use ==, so an item that is not equal to its old
                                    // counterpart is treated as a removal plus an insertion, never
                                    // as an in-place change.
                                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                        oldList[oldItemPosition] == newList[newItemPosition]

                                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                        oldList[oldItemPosition] == newList[newItemPosition]
                                }
                                // Passing true asks DiffUtil to also detect moved items.
                                val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                                // The new data must be in place before dispatchUpdatesTo, so that
                                // rows rebound by the notifications read the new list.
                                data = newList.toMutableList()
                                diffResult.dispatchUpdatesTo(this)
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(listResultState.error)
                    }
                }
            }
            else -> {
                p1?.let {
                    // True means a refresh has finished: the spinner is stopped and the list jumps
                    // back to the first row.
                    if (it as Boolean) {
                        with(fragment) {
                            getSwipeRecyclerView()?.isRefreshing = false
                            getSwipeRecyclerView()?.recyclerView?.scrollToPosition(0)
                        }
                    }
                    // Runs for both true and false, so every non-null flag closes load-more and
                    // shows the end footer.
                    with(fragment) {
                        getSwipeRecyclerView()?.stopLoadingMore()
                        getSwipeRecyclerView()?.onNoMore("--- End ---")
                    }
                }
            }
        }
    }
}
