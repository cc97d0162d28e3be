/*
 * Runs the checkout preview for an extension repayment order on top of BasePreviewActivity, with a
 * RepayExtendPreviewPresenter bound in createPresenter. initData reads the order number and amount
 * from the intent, shows the amount and stores a first preview request. When the payment method
 * changes, onPreviewInfoChanged sends a new request built from that method's sender account type.
 * Each result comes back through showPreviewInfo, which fills the fee, points, title and
 * pay-amount rows and decides whether submitting is allowed. launchPay stores the returned order
 * id and starts payment, and the EventBus handler closes the screen on three event types.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp
import com.galviza.jalrevo.credit.contract.OcRepayExtendPreviewContract
import app.credit.repay.RepayExtendPreviewPresenter
import app.credit.callback2.RepayPreviewClickListener
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/oc_repay_extend_preview_activity", name = "Credit OC展期还款收银台")
class OcRepayExtendPreviewActivity : BasePreviewActivity<RepayExtendPreviewPresenter>(),
    OcRepayExtendPreviewContract.IPreviewView {

    val submitButton: Button by lazy { findViewById<Button>(ViewIds.atupm_submit) }
    val paymentMethodItem: ModelPreviewPaymentMethodItem by lazy { findViewById<ModelPreviewPaymentMethodItem>(ViewIds.atupm_payment_method) }
    private val payAmountFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.atupm_pay_amount) }
    private val pointsFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.atupm_points) }
    private val feeItem: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.atupm_fee) }
    private val amountFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.atupm_amount_fee) }
    private val titleView: PreviewTitleView by lazy { findViewById<PreviewTitleView>(ViewIds.atupm_title_view) }
    @JvmField
    var orderNo4: String? = null
    /**
     * Read from the intent in initData, returned by getOrderAmount and copied into every preview
     * request.
     */
    private var orderAmount: Long = 0
    private var previewInfo: PreviewPayInfoResp.DataBean? = null

    companion object {}

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_repay_extend_preview_layout
    }

    override fun getOrderAmount(): Long {
        return orderAmount
    }

    /**
     * The literals "l4", "28" and "40" returned by these getters are repeated in
     * buildPreviewRequest, so a change to one getter must be made there too, or the request will
     * disagree with what the base class is told.
     */
    override fun getTransType(): String {
        return "l4"
    }

    override fun getPayeeAccountType(): String {
        return "28"
    }

    override fun getOrderType(): String {
        return "40"
    }

    fun getPreviewScene(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        val intent = intent
        orderNo4 = intent.getStringExtra("ok_card_repay_order_no")
        val cardNo = intent.getStringExtra("ok_card_repay_card_no")
        val billId = intent.getLongExtra("ok_card_repay_bill_id", 0L)
        orderAmount = intent.getLongExtra("ok_card_repay_amount", 0L)
        amountFee.setContent(CommonUtils.formatAmount(orderAmount))
        titleView.setAmount(orderAmount)

        // No payment method is chosen yet, so this first request uses payer account type "1", the
        // same fallback used later.
        previewPayReq = buildPreviewRequest("1")
    }

    override fun createPresenter(): IBasePresenter<*> {
        val presenter = RepayExtendPreviewPresenter()
        presenter.view = this
        return presenter
    }

    override fun setupView() {
        super.setupView()
        // Submit starts disabled and can only be enabled by showPreviewPayInfo, and only once a
        // payment method is selected.
        setSubmitEnabled(false)
        payAmountFee.applyBoldStyle()
        setDebouncedClickListener(RepayPreviewClickListener(this, 0), submitButton)
        setDebouncedClickListener(RepayPreviewClickListener(this, 1), paymentMethodItem)
    }

    override fun onPreviewInfoChanged(previewInfoItem: PreviewPayInfoResp.DataBean?) {
        if (paymentMethodItem == null) {
            return
        }
        paymentMethodItem.setPaymentMethod(selectedPayMethod)
        // Falls back to 1 when no method is selected or it has no sender account type; a method
        // with senderAccountType 3 yields the string "3".
        val payerAccountType =
            if (selectedPayMethod?.senderAccountType != null) selectedPayMethod?.senderAccountType else 1
        presenter.queryPreviewInfo(buildPreviewRequest(payerAccountType.toString()))
    }

    override fun getPreviewPayReq(): PreviewPayInfoV2Req {
        val payerAccountType =
            if (selectedPayMethod?.senderAccountType != null) selectedPayMethod?.senderAccountType else 1
        return buildPreviewRequest(payerAccountType.toString())
    }

    override fun setDefaultMethod(paymentMethod: PaymentMethod?) {
        selectedPayMethod = paymentMethod
        paymentMethodItem.setPaymentMethod(selectedPayMethod)
    }

    /**
     * Builds the request from orderAmount, the selected coupon and the given payer account type,
     * with points redemption always off. The coupon is read into a local once, so the null check
     * and both fields refer to the same object. With a coupon, its id and nominaValue are sent and
     * isUseCoupon is true; otherwise isUseCoupon is false and no coupon fields are set.
     */
    private fun buildPreviewRequest(payerAccountType: String): PreviewPayInfoV2Req {
        val req = PreviewPayInfoV2Req()
        req.orderAmount = orderAmount
        req.orderType = "40"
        req.isRedeemPoint = false
        val selectedCoupon = selectedCoupon
        if (selectedCoupon != null) {
            req.couponId = selectedCoupon.couponId
            req.couponAmount = selectedCoupon.nominaValue
        }
        req.isUseCoupon = selectedCoupon != null
        req.transType = "l4"
        req.payerAccountType = payerAccountType
        req.payeeAccountType = "28"
        return req
    }

    override fun onPreviewReady() {
    }

    /**
     * No payment method is passed here. The result is shown first and then stored through
     * applyPreviewInfo.
     */
    override fun showPreviewInfo(previewInfo: PreviewPayInfoResp.DataBean?) {
        showPreviewPayInfo(null, previewInfo)

        applyPreviewInfo(previewInfo)
    }

    override fun showPreviewPayInfo(
        paymentMethod: PaymentMethod?,
        previewInfo: PreviewPayInfoResp.DataBean?
    ) {
        // Only selectedPayMethod is consulted below; the paymentMethod argument is not read, which
        // is why showPreviewInfo can pass null.
        this.previewInfo = previewInfo
        // A null result counts as a pay amount of 0; the submit label is built from the base
        // class's payAmount right after it is set here.
        setPayAmount(previewInfo?.payAmount ?: 0L)

        submitButton.text = getString(
            ResourceIds.core_pay_amount,
            BaseApplication.getCurrencySymbol(),
            CommonUtils.formatAmount(payAmount)
        )

        if (this.previewInfo == null) {
            feeItem.updateAmount(0L, 0L)
            payAmountFee.setContent(CommonUtils.formatAmount(0L))
            setSubmitEnabled(false)
        } else {
            val previewInfoItem: PreviewPayInfoResp.DataBean = this.previewInfo!!
            feeItem.updateAmount(previewInfoItem.fee, previewInfoItem.vat)
            // The fee row shows only when fee plus VAT is positive: fee 0 with vat 0 hides it, and
            // fee 100 with vat 12 shows it.
            feeItem.setVisibility(if (previewInfoItem.fee + previewInfoItem.vat > 0) View.VISIBLE else View.GONE)
            payAmountFee.setContent(CommonUtils.formatAmount(previewInfoItem.payAmount))

            titleView.setAmount(previewInfoItem.totalAmount)
            titleView.setLine3Text(getString(StringIds.cs_oc_repay_preview_top_tip))
            updateSelectedCoupon(previewInfoItem.couponId, previewInfoItem.couponAmount)

            pointsFee.setContent(this.previewInfo?.returnPoint.toString())
            // The points text is written even when the row is then hidden; zero or negative points
            // hide it.
            if (previewInfoItem.returnPoint <= 0) {
                pointsFee.setVisibility(View.GONE)
            } else {
                pointsFee.setVisibility(View.VISIBLE)
            }
        }

        // Runs after either branch above and sets the final state of the submit button and the
        // method row. With no method, submit is off. For sender account type 1 with a result, an
        // availableBalance of 5000 against a payAmount of 6000 disables payment and shows the
        // balance prompt, while 6000 or more enables it. Any other account type enables it.
        val method = selectedPayMethod
        if (method == null) {
            setSubmitEnabled(false)
        } else {
            if (method.senderAccountType == 1) {
                val previewInfoItem = this.previewInfo
                if (previewInfoItem != null) {
                    if (method.availableBalance < previewInfoItem.payAmount) {
                        setPaymentEnabled(false)
                    } else {
                        setPaymentEnabled(true)
                    }
                } else {
                    setPaymentEnabled(true)
                }
            } else {
                setPaymentEnabled(true)
            }
        }
    }

    /**
     * Keeps the method row's availability and the submit button in step, and shows the fund
     * balance prompt each time payment is disabled.
     */
    private fun setPaymentEnabled(enabled: Boolean) {
        paymentMethodItem.applyAvailability(enabled)
        setSubmitEnabled(enabled)
        if (!enabled) {
            showFundBalancePrompt()
        }
    }

    override fun launchPay(resp: OcOrderRsp?) {
        // orderNo becomes null when the response or its data is missing; startPay is called either
        // way.
        orderNo = resp?.data?.orderId
        startPay()
    }

    private fun setSubmitEnabled(enable: Boolean) {
        submitButton.isEnabled = enable
        if (enable) {
            submitButton.setBackgroundResource(DrawableIds.cs_renew_tv_bg)
        } else {
            submitButton.setBackgroundColor(ContextCompat.getColor(this, ColorRes.ppColorDividerLineDark))
        }
    }

    /**
     * Receives EventBus events on the main thread. The base handler runs first; then event types
     * 327, 328 and 329 close this screen, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(messageEvent: MessageEvent) {
        super.onMessageEvent(messageEvent)
        when (messageEvent.eventType) {
            327,
            328,
            329,
            -> finish()
            else -> {
                // ignore
            }
        }
    }
}
