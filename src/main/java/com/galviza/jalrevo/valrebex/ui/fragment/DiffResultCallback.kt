/*
 * Tells DiffUtil how to compare cash box transactions. A row's identity is its payId, or its
 * startTime when neither row has a payId. Only status and direction count as content, and a
 * changed row gets a Bundle payload holding the new values of whichever of those two changed.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import com.galviza.jalrevo.custom_view.viewholder.BaseDiffCallback
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp

class DiffResultCallback(
    oldList: List<QueryCashBoxTransactionListResp.CashBoxTransaction>?,
    newList: List<QueryCashBoxTransactionListResp.CashBoxTransaction>?
) :
    BaseDiffCallback<QueryCashBoxTransactionListResp.CashBoxTransaction>(oldList, newList) {
    /**
     * Other fields do not take part, so a row whose status and direction are unchanged is not
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBean = oldList[oldItemPosition]
        val newBean = newList[newItemPosition]
        return if (oldBean.transactionStatus != newBean.transactionStatus) {
            false
        } else oldBean.transactionDirection == newBean.transactionDirection
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBean = oldList[oldItemPosition]
        val newBean = newList[newItemPosition]
        // When only one side has a payId, TextUtils.equals compares an empty value with a
        // non-empty one, so the rows count as different items.
        return if (TextUtils.isEmpty(oldBean.payId) && TextUtils.isEmpty(newBean.payId)) {
            oldBean.startTime == newBean.startTime
        } else TextUtils.equals(oldBean.payId, newBean.payId)
    }

    /**
     * DiffUtil calls this only for same items whose contents differ, so the Bundle always carries
     * at least one of the two keys.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val bundle = Bundle()
        val oldBean = oldList[oldItemPosition]
        val newBean = newList[newItemPosition]
        if (oldBean.transactionStatus != newBean.transactionStatus) {
            bundle.putInt("key_transaction_status", newBean.transactionStatus)
        }
        if (oldBean.transactionDirection != newBean.transactionDirection) {
            bundle.putInt("key_transaction_direction", newBean.transactionDirection)
        }
        return bundle
    }
}
