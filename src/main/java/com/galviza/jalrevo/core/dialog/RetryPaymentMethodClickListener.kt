/*
 * Reacts to a payment method picked in the retry dialog's list. It records the method as selected,
 * redraws the list, drops any earlier pending submit and starts the confirm loading, then passes
 * the choice to the dialog's callback. The other adapter events do nothing.
 */
package com.galviza.jalrevo.core.dialog

import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean

class RetryPaymentMethodClickListener(
    val retryDialog: CashierPayMethodRetryDialog
) : CashierPaymentMethodAdapter.OnPaymentMethodClickListener {
    override fun onPaymentMethodClick(position: Int, paymentMethod: CashierPaymentMethodBean?) {
        // A null method leaves the selection, the loading state and the callback untouched.
        if (paymentMethod == null) {
            return
        }
        retryDialog.selectedPaymentMethod = paymentMethod
        retryDialog.adapter.selectedPayMethod = paymentMethod
        retryDialog.adapter.notifyDataSetChanged()

        //Clear previous pending submit request
        retryDialog.clearPendingSubmitReq()

        //Start Loading Progress
        retryDialog.setConfirmLoading(true)
        retryDialog.callback?.onPaymentMethodClick(paymentMethod)
    }

    override fun onAddNewBankCardClick() {
        //No Implementation
    }

    override fun onAddNewBankAccountClick() {
        //No Implementation
    }

    override fun onUseUSSDClick() {
        //No Implementation
    }

    override fun onAddNewBankCardOrBankAccountClick() {
        //No Implementation
    }
}
