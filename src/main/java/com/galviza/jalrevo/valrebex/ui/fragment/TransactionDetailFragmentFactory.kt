/*
 * Builds a TransactionDetailFragment whose arguments Bundle carries the order number and
 * transaction type under the keys "orderNo" and "transaction_type". Null values are stored as
 * null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle

class TransactionDetailFragmentFactory private constructor(){

    companion object {
        fun newInstance(orderNo: String?, transactionType: String?) = TransactionDetailFragment().apply {
            arguments = Bundle().apply {
                this.putString("orderNo", orderNo)
                this.putString("transaction_type", transactionType)
            }
        }
    }
}
