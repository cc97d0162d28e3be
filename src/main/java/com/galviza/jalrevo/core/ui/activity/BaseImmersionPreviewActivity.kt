package com.galviza.jalrevo.core.ui.activity

import app.payment.SelectPaymentPresenter
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req

/**
 * Base of the immersive cashier preview pages: the cashier preview (payment methods, coupons,
 * limits, pay) of BasePreviewActivity, with the preview hooks under the names those pages give
 * them. The preview request is the page's buildPreviewRequest; a changed payment method or preview
 * goes to onPreviewDataReady; the ready preview calls resetPreviewState.
 */
abstract class BaseImmersionPreviewActivity : BasePreviewActivity<SelectPaymentPresenter>() {

    /** Whether the page lets the payer redeem points. */
    abstract fun isPointsSupported(): Boolean

    /** The kind of preview the page shows. */
    abstract fun getPreviewType(): Int

    /** The preview query of the page's order. */
    abstract fun buildPreviewRequest(): PreviewPayInfoV2Req

    /** A payment method or preview changed (null when the method changed without a preview). */
    abstract fun onPreviewDataReady(data: PreviewPayInfoResp.DataBean?)

    /** The preview is set up; the page clears what an earlier preview left. */
    abstract fun resetPreviewState()

    final override fun getPreviewPayReq(): PreviewPayInfoV2Req? = buildPreviewRequest()

    final override fun onPreviewInfoChanged(data: PreviewPayInfoResp.DataBean?) {
        onPreviewDataReady(data)
    }

    final override fun onPreviewReady() {
        resetPreviewState()
    }

    /** Closes the payment method choice if it is open (pay is no longer possible). */
    fun hidePaymentOptions() {
        payMethodDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
