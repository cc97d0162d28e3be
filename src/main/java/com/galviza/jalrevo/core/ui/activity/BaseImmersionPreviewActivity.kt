package com.galviza.jalrevo.core.ui.activity

import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import app.payment.SelectPaymentPresenter

/**
 * Preview base of the screens that keep their own payment-method selection
 * ([selectedPaymentMethod]) and build their own preview request ([buildPreviewRequest]) on top of
 * [BasePreviewActivity]'s method, coupon and pay-result handling.
 */
abstract class BaseImmersionPreviewActivity : BasePreviewActivity<SelectPaymentPresenter>() {

    /**
     * The method the screen pays with. It follows the base's selectedPayMethod whenever the base
     * picks one (see [onPreviewInfoChanged]), and the base follows it before the method dialog opens
     * and when the screen takes the default method.
     */
    @JvmField
    var selectedPaymentMethod: PaymentMethod? = null

    /** Whether the screen offers paying with points. */
    abstract fun isPointsSupported(): Boolean

    /** The preview kind of the screen. */
    abstract override fun getPreviewType(): Int

    /** A method was picked (or the preview changed): the screen refreshes its preview. */
    abstract fun onPreviewDataReady(data: PreviewPayInfoResp.DataBean?)

    /** Clears the screen's preview state before the first query. */
    abstract fun resetPreviewState()

    /** The screen's preview request. */
    abstract override fun buildPreviewRequest(): PreviewPayInfoV2Req?

    override fun getPreviewPayReq(): PreviewPayInfoV2Req? = buildPreviewRequest()

    override fun onPreviewInfoChanged(data: PreviewPayInfoResp.DataBean?) {
        selectedPayMethod?.let { selectedPaymentMethod = it }
        onPreviewDataReady(data)
    }

    override fun onPreviewReady() {
        resetPreviewState()
    }

    /**
     * Whether the preview may apply a coupon: one is selected, or the last preview reported
     * available coupons.
     */
    fun isCouponUsable(): Boolean = selectedCoupon != null || availableCouponCount > 0

    /** The coupon the preview applied becomes the selected one (a couponId of 0 clears it). */
    fun applyCouponDeduction(couponId: Long, couponAmount: Long) {
        updateSelectedCoupon(couponId, couponAmount)
    }

    /** Opens the method dialog with the screen's current method selected. */
    fun showPaymentMethodDialog() {
        selectedPaymentMethod?.let { selectedPayMethod = it }
        showPayMethodDialog()
    }

    /** Closes the method dialog if it is open (paying is not possible now). */
    fun hidePaymentOptions() {
        payMethodDialog?.dismiss()
    }
}
