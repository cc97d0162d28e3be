/*
 * Turns each Resource from an observed LiveData into UI changes on QRCardOrderDetailFragment.
 * Loading shows the loading dialog. Success hides it and passes the response's nested data to
 * populateQRCardOrderDetail. Error hides it and, when showErrorToast is set, toasts the message. A
 * CommonResult payload with isSuccess false is toasted under that flag instead of being rendered.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.resp.GetQRCardOrderDetailResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

/**
 * Shows a loading dialog while the QR card order detail loads, then fills the fragment or toasts the error.
 */
class QRCardOrderDetailObserver<T>(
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
                        fragment.populateQRCardOrderDetail((resource.data as GetQRCardOrderDetailResp).data)
                    } else {
                        if (showErrorToast) {
                            ToastUtils.showLong((resource.data as CommonResult).respMsg)
                        }
                    }
                } else {
                    // Payloads that are not CommonResult bypass the isSuccess check and are
                    // rendered directly.
                    fragment.populateQRCardOrderDetail((resource.data as GetQRCardOrderDetailResp).data)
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
