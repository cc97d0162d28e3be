package com.galviza.jalrevo.credit.ui.activity.okcard

import app.view.setDebouncedClickListener
import app.credit.callback2.RePayPreviewClickListener
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.contract.OcPrePayPreviewContract
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.credit.repay.RepayPreviewPresenter2
import com.jalrevo.lib.ui.R as UiR
import com.galviza.jalrevo.core.R as CoreR

/**
 * Callers reach this page through this route path, so the string must not change on its own.
 */
@Route(path = "/credit_score/oc_repay_preview_activity", name = "Credit OC重新还款收银台")
class OcRePayPreviewActivity : BasePreviewActivity<RepayPreviewPresenter2>(),
    OcPrePayPreviewContract.IPreviewView {
    private val payButton by lazy { findViewById<Button>(R.id.btn_immediate_renewal) }
    private val paymentMethodItem by lazy { findViewById<ModelPreviewPaymentMethodItem>(R.id.item_pay_method) }
    private val payAmountItem by lazy { findViewById<ModelItemFee>(R.id.item_pay_amount) }
    private val couponItem by lazy { findViewById<ModelCouponItem>(R.id.item_coupon) }
    private val pointsItem by lazy { findViewById<ModelItemFee>(R.id.item_points) }
    private val feeItem by lazy { findViewById<ModelItemFee>(R.id.item_bank_optimized_fee) }
    private val orderAmountItem by lazy { findViewById<ModelItemFee>(R.id.item_order_amount) }
    private val titleView by lazy { findViewById<PreviewTitleView>(R.id.title_view) }
    private var orderAmount = 0L
    var previewInfo: PreviewPayInfoResp.DataBean? = null
    override fun getLayoutId(): Int {
        return R.layout.cs_oc_repay_preview_layout
    }

    override fun initData() {
        super.initData()
        // This order number is replaced in launchPay by the order id from the server.
        orderNo = intent.getStringExtra("ok_card_repay_order_no")
        // A missing extra gives an amount of 0.
        orderAmount = intent.getLongExtra("ok_card_repay_amount", 0L)
        orderAmountItem.setContent(CommonUtils.formatAmount(orderAmount))
        titleView.setAmount(orderAmount)
        // The first preview uses payer account type "1", the same default used when no payment
        // method is selected.
        previewPayReq = buildPreviewRequest("1")
    }

    override fun isRepaymentExtendPreview(): Boolean {
        return true
    }

    override fun getPaymentMethodOptionType(): Int {
        return 1
    }

    override fun showPreviewPayInfo(
        defaultPayMethod: PaymentMethod?,
        previewPayInfo: PreviewPayInfoResp.DataBean?
    ) {
        previewInfo = previewPayInfo
        // A null preview sets the pay amount to 0, so the button text built next shows a zero
        // amount.
        setPayAmount(previewInfo?.payAmount ?: 0L)
        payButton.setText(
            getString(
                CoreR.string.core_pay_amount,
                BaseApplication.getCurrencySymbol(),
                CommonUtils.formatAmount(payAmount)
            )
        )
        if (previewInfo == null) {
            feeItem.updateAmount(0, 0)
            payAmountItem.setContent(CommonUtils.formatAmount(0))
            updatePayButton(false)
        } else {
            if (!TextUtils.isEmpty(previewInfo!!.interestPenaltyFeeTips)) {
                ToastUtils.showLong(previewInfo!!.interestPenaltyFeeTips)
            }
            feeItem.updateAmount(previewInfo!!.fee, previewInfo!!.vat)
            feeItem.visibility =
                if (previewInfo!!.fee + previewInfo!!.vat > 0) View.VISIBLE else View.GONE
            payAmountItem.setContent(CommonUtils.formatAmount(previewInfo!!.payAmount))
            titleView.setAmount(previewInfo!!.totalAmount)
            updateSelectedCoupon(previewInfo!!.couponId, previewInfo!!.couponAmount)
            couponItem.visibility = View.VISIBLE
            // The tips icon keeps the coupon row's own listener, which shows the row's tips text.
            couponItem.setAvailableCouponCount(availableCouponCount)
            couponItem.setCoupon(selectedCoupon)
            couponItem.setCouponDeductAmount(previewInfo!!.couponAmount)
            pointsItem.setContent(previewInfo?.returnPoint.toString())
            // Points are hidden for zero or negative returnPoint.
            if (previewInfo!!.returnPoint <= 0) {
                pointsItem.visibility = View.GONE
            } else {
                pointsItem.visibility = View.VISIBLE
            }
        }
        val payMethod = selectedPayMethod
        if (payMethod == null || previewInfo == null) {
            updatePayButton(false)
            return
        }
        // Only account type 1 checks the balance. For example, balance 500 with payAmount 500
        // passes, while 499 disables payment. Other types skip this check.
        if (payMethod.senderAccountType == 1) {
            // 判断余额是否足够支付
            if (previewInfo != null) {
                if (payMethod.availableBalance < previewInfo!!.payAmount) {
                    updatePaymentState(false)
                    return
                } else {
                    updatePaymentState(true)
                    return
                }
            }
        }
        updatePaymentState(true)
    }

    /**
     * An invalid state also shows the fund balance prompt.
     */
    private fun updatePaymentState(isValid: Boolean) {
        paymentMethodItem.applyAvailability(isValid)
        updatePayButton(isValid)
        if (!isValid) {
            showFundBalancePrompt()
        }
    }

    public fun updatePayButton(valid: Boolean) {
        payButton.isEnabled = valid
        if (valid) {
            payButton.setBackgroundResource(R.drawable.cs_renew_tv_bg)
        } else {
            payButton.setBackgroundColor(
                ContextCompat.getColor(
                    this, UiR.color.ppColorDividerLineDark
                )
            )
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return RepayPreviewPresenter2().apply {
            activity = this@OcRePayPreviewActivity
        }
    }

    override fun setupView() {
        super.setupView()
        findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.cs_flex_repayment)
        updatePayButton(false)
        payAmountItem.applyBoldStyle()
        // The repay order already exists when this page opens, so paying goes straight to the
        // base class's pay flow with that order number (listener id 0), after the method and
        // order checks.
        setDebouncedClickListener(RePayPreviewClickListener(this, 0), payButton)
        setDebouncedClickListener(RePayPreviewClickListener(this, 1), paymentMethodItem)
        // The coupon list is queried against the latest preview; the base class shows the result.
        couponItem.setOnClickListener(RePayPreviewClickListener(this, 2))
    }

    override fun onPreviewInfoChanged(dataBean: PreviewPayInfoResp.DataBean?) {
        if (paymentMethodItem == null) {
            return
        }
        paymentMethodItem.setPaymentMethod(selectedPayMethod)
        val senderAccountType =
            selectedPayMethod?.senderAccountType ?: 1
        // Re-queries the preview with the selected method's account type, falling back to "1", so
        // amounts match the new method.
        presenter.queryPreviewInfo(buildPreviewRequest(senderAccountType.toString()))
    }

    override fun getOrderAmount(): Long {
        return orderAmount
    }

    override fun getOrderType(): String {
        return "33"
    }

    override fun getTransType(): String {
        return "g7"
    }

    override fun getPayeeAccountType(): String {
        return "28"
    }

    override fun showPreviewInfo(previewInfo: PreviewPayInfoResp.DataBean?) {
        showPreviewPayInfo(null, previewInfo)
        applyPreviewInfo(previewInfo)
    }

    override fun onPreviewReady() {}
    /**
     * A coupon change re-queries the preview so fee, pay amount and deduction reflect the new
     * coupon.
     */
    override fun onCouponClick(coupon: CouponItem?) {
        selectedCoupon = coupon
        couponItem.setCoupon(selectedCoupon)
        couponItem.refreshView()
        val senderAccountType =
            selectedPayMethod?.senderAccountType ?: 1
        presenter.queryPreviewInfo(buildPreviewRequest(senderAccountType.toString()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Events 327–329 close the page after the base class has handled them.
        when (event.eventType) {
            327 -> finish()

            328 -> finish()

            329 -> finish()
        }
    }

    override fun getPreviewPayReq(): PreviewPayInfoV2Req {
        return buildPreviewRequest((selectedPayMethod?.senderAccountType ?: 1).toString())
    }

    override fun setDefaultMethod(defaultPayMethod: PaymentMethod?) {
        selectedPayMethod = defaultPayMethod
        paymentMethodItem.setPaymentMethod(selectedPayMethod)
    }

    override fun launchPay(orderResp: OcOrderRsp?) {
        // orderNo is set before startPay and may become null if the response has no order id.
        orderNo = orderResp?.data?.orderId
        startPay()
    }

    /**
     * Builds a fresh request on each call. Points are never redeemed. Coupon id and amount are set
     * only when a coupon is selected.
     */
    private fun buildPreviewRequest(payerAccountType: String): PreviewPayInfoV2Req {
        val previewPayReq = PreviewPayInfoV2Req()
        previewPayReq.orderAmount = getOrderAmount()
        previewPayReq.orderType = getOrderType()
        previewPayReq.isRedeemPoint = false
        previewPayReq.isUseCoupon = hasSelectedCoupon()
        selectedCoupon?.apply {
            previewPayReq.couponId = couponId
            previewPayReq.couponAmount = nominaValue
        }
        previewPayReq.transType = getTransType()
        previewPayReq.orderId = orderNo
        previewPayReq.payerAccountType = payerAccountType
        previewPayReq.payeeAccountType = getPayeeAccountType()
        return previewPayReq
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
