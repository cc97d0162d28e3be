package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp

/**
 * Transaction rows of the savings histories: rows are the same by payId, by startTime when both
 * payIds are empty; only status and direction are compared, and the Bundle payload carries the
 * changed ones (the rules TargetSavingsTransactionHistoryFragment and FundTransactionHistoryObserver
 * apply inline).
 */
class InitDataDiffCallback(
    oldList: List<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
    newList: List<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
) : BaseDiffCallback<QueryCashBoxTransactionListResp.CashBoxTransaction>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (TextUtils.isEmpty(oldItem.payId) && TextUtils.isEmpty(newItem.payId)) {
            oldItem.startTime == newItem.startTime
        } else TextUtils.equals(oldItem.payId, newItem.payId)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.transactionStatus == newItem.transactionStatus &&
                oldItem.transactionDirection == newItem.transactionDirection
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val diff = Bundle()
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem.transactionStatus != newItem.transactionStatus) {
            diff.putInt("key_transaction_status", newItem.transactionStatus)
        }
        if (oldItem.transactionDirection != newItem.transactionDirection) {
            diff.putInt("key_transaction_direction", newItem.transactionDirection)
        }
        return diff
    }
}
