/*
 * Observes the limit-amount query and stores the resulting maximum and minimum amounts on
 * BettingDepositHomeFragment. The loading dialog and error toasts follow the showLoading and
 * showError flags. A response that reports failure only shows its message as a toast and leaves
 * both limits unchanged.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

class QueryLimitAmountObserver<T>(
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
                val a = g.data as QueryLimitAmountResp
                if (a.isSuccess()) {
                    // Fall back to the default maximum when none is configured
                    val qtMaxAmountLimit = a.data.maxAmount
                    // Example: a maxAmount of 0 stores maxAmountDefault, while a maxAmount of
                    // 50000 stores 50000.
                    fragment.maxAmountLimit =
                        if (qtMaxAmountLimit > 0L) qtMaxAmountLimit else fragment.maxAmountDefault

                    // A non-positive minimum means no minimum
                    val minLimit = a.data.minAmount
                    // Example: a minAmount of -1 or 0 stores 0, while 100 stores 100.
                    fragment.minAmount = if (minLimit > 0L) minLimit else 0L
                } else {
                    ToastUtils.showLong(a.getRespMsg())
                }
            }
            is Resource.Error<*> -> {
                // The dialog is hidden here even when showLoading is false.
                view.showLoadingDialog(false)
                if (showError) {
                    ToastUtils.showLong(g.message)
                }
            }
            else -> {}
        }
    }
}
