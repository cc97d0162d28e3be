/*
 * Observes the last-bill query and preselects a payment item on BettingDepositHomeFragment. The
 * loading dialog and error toasts follow the showLoading and showError flags. An error always
 * hides the dialog. A successful response applies the item whose id matches the last bill;
 * otherwise it applies the first item.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillRespV2
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource
import viewutil.ViewUtils

class LastBillObserver<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val showError: Boolean,
    private val fragment: BettingDepositHomeFragment
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (val g = o as? Resource<*>) {
            is Resource.Loading<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(true)
                }
            }
            is Resource.Success<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                val a = g.data as QueryLastBillRespV2
                if (a.isSuccess()) {
                    // A successful response with no last bill still selects the first payment
                    // item, provided the list is not empty.
                    if (a.getData() == null && fragment.paymentItems.isNotEmpty()) {
                        fragment.applyPaymentItem(fragment.paymentItems[0])
                    }
                    a.getData()?.let { data ->
                        var found = false
                        // Example: with item ids A and B, a last bill for B applies B. A last bill
                        // for C matches nothing, so the check below applies A.
                        if (data.getPaymentItemId() != null && fragment.paymentItems.isNotEmpty()) {
                            fragment.paymentItems.firstOrNull {
                                it.paymentItemId == (data.getPaymentItemId() ?: "")
                            }?.let {
                                fragment.applyPaymentItem(it)
                                found = true
                            }
                        }
                        if (!found && fragment.paymentItems.isNotEmpty()) {
                            fragment.applyPaymentItem(fragment.paymentItems[0])
                        }
                    }
                    // The payment item input is shown only when there are at least two items to
                    // choose from.
                    fragment.binding?.inputBettingPaymentItem?.let { inputBettingPaymentItem ->
                        ViewUtils.setVisible(inputBettingPaymentItem, fragment.paymentItems.size > 1)
                    }
                } else {
                    ToastUtils.showLong(a.getRespMsg())
                }
            }
            is Resource.Error<*> -> {
                view.showLoadingDialog(false)
                if (showError) {
                    ToastUtils.showLong(g.message)
                }
            }
            else -> {}
        }
    }
}
