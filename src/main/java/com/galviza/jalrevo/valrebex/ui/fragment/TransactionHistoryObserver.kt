/*
 * Observes results for the target-savings transaction history. Type 0 loads transaction lists into
 * the fragment's adapter. Any other type takes a Boolean signal that ends pull-to-refresh and
 * load-more on the fragment's swipe list.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import androidx.recyclerview.widget.DiffUtil

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.util.ToastUtils

class TransactionHistoryObserver(val fragment: TargetSavingsTransactionHistoryFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                when (val result = it as ResultState<*>) {
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val responseList = result.data as List<QueryCashBoxTransactionListResp.CashBoxTransaction>?
                        val adapter = fragment.transactionAdapter
                        val oldList = adapter.transactions
                        // If either list is null or empty, such as on the first load or for an
                        // empty response, the whole list is redrawn; otherwise the changes are
                        // diffed.
                        if (oldList.isNullOrEmpty() || responseList.isNullOrEmpty()) {
                            adapter.transactions = responseList?.toMutableList()
                            adapter.notifyDataSetChanged()
                        } else {
                            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(InitDataDiffCallback(oldList, responseList))
                            // The diff is computed first against the old list, then the adapter's
                            // list is swapped before dispatching, so rebinds read the new items.
                            adapter.transactions = responseList.toMutableList()
                            diffResult.dispatchUpdatesTo(adapter)
                        }
                    }
                }
            }
            else -> {
                // A null signal is ignored.
                if(it==null){
                    return
                }
                // A true signal also stops the refresh spinner and scrolls to the top, while false
                // only ends load-more.
                if(it as Boolean){
                    fragment.swipeRecyclerView?.setRefreshing(false)
                    fragment.swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                }
                fragment.swipeRecyclerView?.stopLoadingMore()
                fragment.swipeRecyclerView?.showNoMoreText("--- End ---")
            }

        }
    }
}
