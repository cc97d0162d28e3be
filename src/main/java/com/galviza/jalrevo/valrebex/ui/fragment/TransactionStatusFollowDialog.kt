package com.galviza.jalrevo.valrebex.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp

/**
 * Tells the user where a tapped transaction stands: its name, amount and status (the status words
 * of the history rows).
 */
class TransactionStatusFollowDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val statusRes = when (args.getInt(KEY_STATUS)) {
            1 -> ResourceIds.core_processing
            2 -> ResourceIds.core_successful
            3 -> ResourceIds.core_failed
            else -> ResourceIds.core_refunded
        }
        val message = CommonUtils.formatAmount(args.getLong(KEY_AMOUNT)) + "\n" + getString(statusRes)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_NAME))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "TransactionStatusFollowDialog"
        private const val KEY_NAME = "key_transaction_name"
        private const val KEY_AMOUNT = "key_transaction_amount"
        private const val KEY_STATUS = "key_transaction_status"

        fun newInstance(data: QueryCashBoxTransactionListResp.CashBoxTransaction) =
            TransactionStatusFollowDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAME, data.transactionName)
                    putLong(KEY_AMOUNT, data.amount)
                    putInt(KEY_STATUS, data.transactionStatus)
                }
            }
    }
}

/**
 * Shows the status dialog of a history row; a missing row shows nothing.
 */
fun showTransactionStatusFollowDialog(
    fragmentManager: FragmentManager,
    data: QueryCashBoxTransactionListResp.CashBoxTransaction?
) {
    if (data == null || fragmentManager.isStateSaved) {
        return
    }
    TransactionStatusFollowDialog.newInstance(data).show(fragmentManager, TransactionStatusFollowDialog.TAG)
}
