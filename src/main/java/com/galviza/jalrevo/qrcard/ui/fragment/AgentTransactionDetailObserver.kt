/*
 * Turns each Resource from an observed LiveData into UI changes on QRCardOrderDetailFragment.
 * Loading shows the view's loading dialog. Success hides it and passes the response's nested data
 * to populateAgentTransactionDetail. Error hides it and, when showErrorToast is set, toasts the
 * message. A Success payload that is a CommonResult with isSuccess false is toasted under the same
 * flag instead of being rendered.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.resp.GetAgentTransactionDetailResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

/**
 * Shows a loading dialog while the agent transaction detail loads, then fills the fragment or toasts the error.
 */
class AgentTransactionDetailObserver<T>(
    val view: IBaseView,
    val showErrorToast: Boolean,
    val fragment: QRCardOrderDetailFragment
):Observer<T> {
    override fun onChanged(t: T) {
        // T is generic, but the value is force-cast, so observing anything other than a Resource
        // throws ClassCastException here.
        val resource = t as Resource<*>
        when (resource) {
            is Resource.Loading -> view.showLoadingDialog(true)
            is Resource.Success -> {
                view.showLoadingDialog(false)
                if (resource.data is CommonResult) {
                    if ((resource.data as CommonResult).isSuccess) {
                        fragment.populateAgentTransactionDetail((resource.data as GetAgentTransactionDetailResp).data)
                    } else {
                        if (showErrorToast) {
                            ToastUtils.showLong((resource.data as CommonResult).respMsg)
                        }
                    }
                } else {
                    // Payloads that are not CommonResult skip the isSuccess check and go straight
                    // to rendering.
                    fragment.populateAgentTransactionDetail((resource.data as GetAgentTransactionDetailResp).data)
                }
            }
            is Resource.Error -> {
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        }
    }
}
