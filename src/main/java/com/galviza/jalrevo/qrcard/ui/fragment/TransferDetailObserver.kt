/*
 * Turns each Resource from an observed LiveData into UI changes on QRCardOrderDetailFragment for a
 * transfer. Loading shows the loading dialog. Success hides it and passes the response's nested
 * data to populateTransferData. Error hides it and, when showErrorToast is set, toasts the
 * message. A CommonResult payload with isSuccess false is toasted under that flag instead of being
 * rendered.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.resp.TransferDetailResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

/**
 * Shows a loading dialog while the transfer detail loads, then fills the fragment or toasts the error.
 */
class TransferDetailObserver<T>(
    val view: IBaseView,
    val showErrorToast: Boolean,
    val fragment: QRCardOrderDetailFragment
):Observer<T> {
    override fun onChanged(t: T) {
        // The value is force-cast, so T must be a Resource or this throws.
        val resource = t as Resource<*>
        when (resource) {
            is Resource.Loading -> view.showLoadingDialog(true)
            is Resource.Success -> {
                view.showLoadingDialog(false)
                if (resource.data is CommonResult) {
                    if ((resource.data as CommonResult).isSuccess) {
                        fragment.populateTransferData((resource.data as TransferDetailResp).data)
                    } else {
                        if (showErrorToast) {
                            ToastUtils.showLong((resource.data as CommonResult).respMsg)
                        }
                    }
                } else {
                    // Payloads that are not CommonResult are rendered without an isSuccess check.
                    fragment.populateTransferData((resource.data as TransferDetailResp).data)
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
