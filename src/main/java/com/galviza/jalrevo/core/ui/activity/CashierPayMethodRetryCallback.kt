/*
 * Routes the retry dialog's callbacks into CoreCashierPreviewActivity. Confirm resubmits the
 * payment with the retry request and shows loading. Choosing an enabled method recalculates
 * through the activity. Closing queries promotions with the retry token and then finishes the
 * page.
 */
package com.galviza.jalrevo.core.ui.activity

import app.cashier.payment.SubmitPaymentRetryFn
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq
import com.galviza.jalrevo.core.dialog.CashierPayMethodRetryDialog
import com.galviza.jalrevo.core.ui.mvvm.CoreCashierViewModel
import app.util.CommonUtils

class CashierPayMethodRetryCallback(val activity: CoreCashierPreviewActivity) :
    CashierPayMethodRetryDialog.CallBack {

    /**
     * 点击重试按钮回调
     */
    override fun onConfirmClick(req: SubmitPaymentRetryReq?) {
        // Rapid repeat clicks are dropped, and a null request does nothing.
        if (CommonUtils.isRapidClick()) {
            return
        }
        req?.let {
            //去除重试弹框
            activity.resetRetryDialog()
            activity.retryDialog?.dismiss()
            val viewModel: CoreCashierViewModel = activity.viewModel
            val liveData = viewModel.submitRetryPaymentLiveData
            // The retry request is attached to the LiveData before the request starts.
            liveData.extraData = it
            val submit = SubmitPaymentRetryFn(it)
            // Runs SubmitPaymentRetryFn through the view model with loading, and its result goes
            // to submitRetryPaymentLiveData.
            AppToolkit.runLoadingRequest(viewModel, { submit() }, liveData, 0L)
        }
    }

    /**
     * 点击支付方式回调
     */
    override fun onPaymentMethodClick(paymentMethod: CashierPaymentMethodBean) {
        // Disabled methods are ignored. The recalculation is made with isCalcSelectPayMethod false
        // and a preview callback of index 8.
        if (paymentMethod?.enable == true) {
            activity.calcPayMethod(paymentMethod, isCalcSelectPayMethod = false, callback = CashierPreviewCallback(activity, 8))
        }
    }

    /**
     * 点击关闭弹窗回调
     */
    override fun onCloseClick(paymentRetryToken: String?) {
        // Order: query promotions with the retry token, reset the retry dialog, then close the
        // page.
        activity.queryCashierPromotion(paymentRetryToken ?: "")
        activity.resetRetryDialog()
        activity.finish()
    }
}
