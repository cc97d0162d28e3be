/*
 * Turns each Resource from an observed LiveData into UI changes on QRCardOrderDetailFragment for a
 * refund bill. Loading shows the loading dialog, and both Success and Error hide it. A successful
 * QueryRefund2BillDetailRsp goes to one of two fragment renderers. The choice depends on
 * fragment.isOriginalTransaction, which is read again on every emission, so changing that flag
 * between emissions changes how the next result is drawn. Error messages and failed CommonResult
 * messages are toasted only when showErrorToast is set.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryRefund2BillDetailRsp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

/**
 * Shows a loading dialog while the refund bill detail loads, then fills the fragment or toasts the error.
 */
class RefundBillDetailObserver<T>(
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
                        // isOriginalTransaction picks the renderer: true calls
                        // populateRefundDetailWithOriginal and false calls populateRefundDetail.
                        // The same choice is repeated below for data that is not a CommonResult.
                        if (fragment.isOriginalTransaction) {
                            fragment.populateRefundDetailWithOriginal(resource.data as QueryRefund2BillDetailRsp)
                        } else {
                            fragment.populateRefundDetail(resource.data as QueryRefund2BillDetailRsp)
                        }
                    } else {
                        // A CommonResult with isSuccess false never reaches either renderer, so
                        // the fragment keeps whatever it showed before.
                        if (showErrorToast) {
                            ToastUtils.showLong((resource.data as CommonResult).respMsg)
                        }
                    }
                } else {
                    // This branch handles payloads that are not CommonResult, so no isSuccess
                    // check applies here.
                    if (fragment.isOriginalTransaction) {
                        fragment.populateRefundDetailWithOriginal(resource.data as QueryRefund2BillDetailRsp)
                    } else {
                        fragment.populateRefundDetail(resource.data as QueryRefund2BillDetailRsp)
                    }
                }
            }
            is Resource.Error -> {
                // Hiding the dialog comes before the optional toast, so the dialog closes even
                // when showErrorToast is false.
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        }
    }
}
