/*
 * Routes LiveData values from a fund transaction history screen into its list, choosing the
 * behaviour by the index given at construction, so one function-typed class can observe two
 * different streams. The list path takes a ResultState: loading is ignored, an error is shown as a
 * long toast, and a success is written into the fragment's adapter. That write is either a full
 * replacement or a DiffUtil pass that yields per-item moves, inserts, removals and Bundle
 * payloads. The flag path drives only the fragment's swipeRecyclerView, which may be null. The
 * adapter's transactions list is the state that both the diff and row binding read.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import com.galviza.jalrevo.valrebex.ui.adapter.FundTransactionAdapter
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observer shared by [FundTransactionHistoryFragment]: index 0 handles the transaction list result,
 * any other index handles the refresh-finished flag.
 */
class FundTransactionHistoryObserver(
    val fragment: FundTransactionHistoryFragment,
    val index: Int
) : (Any?) -> Unit {
    /**
     * The value must match the index: a ResultState for index 0, and a Boolean or null for any
     * other index. Otherwise the unchecked casts below throw ClassCastException.
     */
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val result: ResultState<List<QueryCashBoxTransactionListResp.CashBoxTransaction>?> =
                    value as ResultState<List<QueryCashBoxTransactionListResp.CashBoxTransaction>?>
                when (result) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val data = result.data
                        val adapter: FundTransactionAdapter = fragment.adapter
                        val oldData = adapter.transactions
                        // DiffUtil runs only when both lists have items. When either side is null
                        // or empty, for example a first page of 20 items arriving into an empty
                        // adapter, the list is swapped and the whole adapter is redrawn.
                        if (oldData == null || oldData.isEmpty() || data == null || data.isEmpty()) {
                            adapter.transactions = data
                            adapter.notifyDataSetChanged()
                        } else {
                            // Passing true makes DiffUtil detect moves, so a reordered transaction
                            // is reported as a move rather than as a removal plus an insertion.
                            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                                object :
                                    BaseDiffCallback<QueryCashBoxTransactionListResp.CashBoxTransaction>(
                                        oldData,
                                        data
                                    ) {
                                    // Only status and direction are compared. An item whose other
                                    // fields differ counts as unchanged and is not rebound.
                                    override fun areContentsTheSame(
                                        oldPosition: Int,
                                        newPosition: Int
                                    ): Boolean {
                                        val oldItem = oldList[oldPosition]
                                        val newItem = newList[newPosition]
                                        return oldItem.transactionStatus == newItem.transactionStatus &&
                                                oldItem.transactionDirection == newItem.transactionDirection
                                    }

                                    // Identity is payId. When both payIds are empty (null or ""),
                                    // the items match on startTime instead. When only one is
                                    // empty, TextUtils.equals returns false.
                                    override fun areItemsTheSame(
                                        oldPosition: Int,
                                        newPosition: Int
                                    ): Boolean {
                                        val oldItem = oldList[oldPosition]
                                        val newItem = newList[newPosition]
                                        return if (TextUtils.isEmpty(oldItem.payId) && TextUtils.isEmpty(
                                                newItem.payId
                                            )
                                        ) {
                                            oldItem.startTime == newItem.startTime
                                        } else TextUtils.equals(
                                            oldItem.payId,
                                            newItem.payId
                                        )
                                    }

                                    // DiffUtil asks for a payload only for items that are the same
                                    // but whose contents differ. The Bundle holds just the fields
                                    // that changed: status 1 to 2 with equal direction gives only
                                    // key_transaction_status = 2 in the adapter's payload list.
                                    override fun getChangePayload(
                                        oldPosition: Int,
                                        newPosition: Int
                                    ): Any {
                                        val diff = Bundle()
                                        val oldItem = oldList[oldPosition]
                                        val newItem = newList[newPosition]
                                        if (oldItem.transactionStatus != newItem.transactionStatus) {
                                            diff.putInt(
                                                "key_transaction_status",
                                                newItem.transactionStatus
                                            )
                                        }
                                        if (oldItem.transactionDirection != newItem.transactionDirection) {
                                            diff.putInt(
                                                "key_transaction_direction",
                                                newItem.transactionDirection
                                            )
                                        }
                                        return diff
                                    }
                                },
                                true
                            )
                            // The list is assigned before dispatching because the notify calls can
                            // trigger rebinding that reads adapter.transactions. The adapter keeps
                            // the same list instance as result.data.
                            adapter.transactions = data
                            diffResult.dispatchUpdatesTo(adapter)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            else -> {
                if (value != null) {
                    // True marks a finished pull-to-refresh, which stops the spinner and returns
                    // to the top. Either value then ends the load-more state and shows the end
                    // text.
                    if (value as Boolean) {
                        fragment.swipeRecyclerView?.setRefreshing(false)
                        fragment.swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                    }
                    fragment.swipeRecyclerView?.stopLoadingMore()
                    fragment.swipeRecyclerView?.showNoMoreText("--- End ---")
                }
            }
        }
    }
}
