/*
 * Shows the checkout page for a credit repay order that already exists. The order number and
 * amount come from the launching intent. Every change of payment method or coupon rebuilds a
 * request through buildPreviewRequest and asks RepayPreviewPresenter for a fresh preview. The
 * preview comes back through showPreviewPayInfo, which fills the fee, coupon and return-point rows
 * and decides whether the pay button is enabled. State shared with BasePreviewActivity (orderNo,
 * selectedPayMethod, selectedCoupon, payAmount) is what ties the requests, the rendered rows and
 * the final pay call together.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.vellelix.RepaymentPreviewClickListener2
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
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
import com.galviza.jalrevo.credit.bean.resp.CLRepayOrderResp
import com.galviza.jalrevo.credit.contract.CLRepayPreviewContract
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreResourceIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.credit.repay.RepayPreviewPresenter
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

@Route(
    path = "/credit_score/cl_repayment_preview_activity",
    name = "Credit还款收银台"
)
class CLRepaymentPreviewActivity :
    BasePreviewActivity<RepayPreviewPresenter>(), CLRepayPreviewContract.ICLRepayPreviewView {


    //订单金额，不包含手续费
    private var orderAmount: Long = 0

    /**
     * These views are looked up lazily on first use, so the layout from getLayoutId must already
     * be inflated when initData touches orderAmountFee and titleView.
     */
    private val payButton: Button by lazy { findViewById<Button>(ViewIds.mBtPay) }
    private val paymentMethodModel: ModelPreviewPaymentMethodItem by lazy {
        findViewById<ModelPreviewPaymentMethodItem>(ViewIds.paymentMethodModel)
    }
    private val payAmountFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.payAmountFee) }
    private val couponModel: ModelCouponItem by lazy { findViewById<ModelCouponItem>(ViewIds.couponModel) }
    private val returnPointFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.returnPointFee) }
    private val feeItem: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.feeItem) }
    private val orderAmountFee: ModelItemFee by lazy { findViewById<ModelItemFee>(ViewIds.orderAmountFee) }
    private val titleView: PreviewTitleView by lazy { findViewById<PreviewTitleView>(ViewIds.titleView) }

    /**
     * Holds the latest preview passed to showPreviewPayInfo. It is overwritten on every call,
     * including with null.
     */
    var previewData: PreviewPayInfoResp.DataBean? = null

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_repay_preview_layout
    }

    override fun initData() {
        super.initData()
        // A missing amount extra falls back to 0, and that 0 then feeds every preview request.
        intent.apply {
            orderNo = getStringExtra("cl_repay_order_no")
            orderAmount = getLongExtra("cl_repay_amount",0L)
        }
        orderAmountFee.setContent(CommonUtils.formatAmount(orderAmount))
        // The title shows the bare order amount until a preview arrives, when it switches to the
        // preview's totalAmount.
        titleView.setAmount(orderAmount)

        //默认是余额
        previewPayReq = buildPreviewRequest("1")
    }

    /**
     * The transaction type, order type and payee account type returned by these overrides are
     * copied into every preview request built by buildPreviewRequest.
     */
    override fun getTransType(): String {
        return "j7"
    }

    override fun setupView() {
        super.setupView()
        findViewById<TextView>(ViewIds.tvTitle).text = getString(ResourceIds.cs_flex_cash_repayment)
        // Paying stays disabled until the first preview has been evaluated in showPreviewPayInfo.
        payButton.isEnabled = false
        payAmountFee.applyBoldStyle()
        // The repay order already exists when this page opens (cl_repay_order_no), so paying goes
        // straight to the base class's pay flow after the method and order checks (listener index
        // 3). Debounced so quick repeated taps don't pay twice.
        setDebouncedClickListener(RepaymentPreviewClickListener2(this, 3), payButton)
        setDebouncedClickListener(RepaymentPreviewClickListener2(this, 1), paymentMethodModel)
        // The coupon list is queried against the latest preview; the base class shows the result.
        couponModel.setOnClickListener(RepaymentPreviewClickListener2(this, 2))

    }

    override fun isRepaymentExtendPreview(): Boolean {
        return true
    }

    override fun getPaymentMethodOptionType(): Int {
        return 1
    }

    override fun createPresenter(): IBasePresenter<*> {
        return RepayPreviewPresenter(this)
    }

    /**
     * The id in the response replaces the incoming order number before startPay runs; a null
     * response leaves orderNo null.
     */
    override fun launchPay(resp: CLRepayOrderResp?) {
        orderNo = resp?.data?.orderId
        startPay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // The base class handles the event first. Any of the three listed event types then closes
        // this page.
        super.onMessageEvent(event)
        val eventType: Int = event.eventType
        if (eventType == 358
            || eventType == 359
            || eventType == 360
        ) {
            finish()
        }
    }

    override fun getOrderAmount(): Long {
        return orderAmount
    }

    //这里处理不同的种类
    override fun getOrderType(): String {
        return "38"
    }

    override fun getPayeeAccountType(): String {
        return "29"
    }

    override fun getPreviewPayReq(): PreviewPayInfoV2Req {
        // With no payment method selected, the payer account type defaults to 1, the same value
        // initData uses.
        return buildPreviewRequest((selectedPayMethod?.senderAccountType?:1).toString())
    }
    override fun showPreviewPayInfo(selectedMethod: PaymentMethod?, previewData: PreviewPayInfoResp.DataBean?) {
        this.previewData = previewData
        // payAmount falls back to 0 when there is no preview, so the button label then shows a
        // zero amount.
        setPayAmount(previewData?.payAmount ?: 0L)
        payButton.text = getString(
            CoreResourceIds.core_pay_amount,
            BaseApplication.getCurrencySymbol(),
            CommonUtils.formatAmount(payAmount)
        )
        // With no preview, the fee and pay amount are zeroed and the button is disabled. The
        // method check below can still re-enable it when a method is selected.
        if (previewData == null) {
            feeItem.updateAmount(0, 0)
            payAmountFee.setContent(CommonUtils.formatAmount(0))
            payButton.isEnabled = false
        } else {

            if (!TextUtils.isEmpty(previewData.interestPenaltyFeeTips)) {
                ToastUtils.showLong(previewData.interestPenaltyFeeTips)
            }
            //手续费
            feeItem.updateAmount(previewData.fee, previewData.vat)
            // The fee row is shown only when fee plus VAT is positive. For example, fee 0 and VAT
            // 0 hide the row, while fee 0 and VAT 5 show it.
            setVisibleOrGone(feeItem, previewData.fee + previewData.vat > 0)

            payAmountFee.setContent(CommonUtils.formatAmount(previewData.payAmount))

            titleView.setAmount(previewData.totalAmount)

            // The coupon chosen in the preview response updates the selection before the coupon
            // row is redrawn from selectedCoupon.
            updateSelectedCoupon(previewData.couponId, previewData.couponAmount)

            setVisibleOrGone(couponModel, true)
            couponModel.apply {
                setAvailableCouponCount(availableCouponCount)
                setCoupon(selectedCoupon)
                // The tips icon keeps the row's own listener, which shows the row's tips text.
                setCouponDeductAmount(previewData.couponAmount)
            }

            returnPointFee.setContent(this.previewData?.returnPoint.toString())
            // Return points are shown only when positive.
            setVisibleOrGone(returnPointFee, previewData.returnPoint > 0)
        }
        // No selected method disables the button without the balance prompt. For account type 1, a
        // balance below the preview's payAmount disables paying and shows the prompt. For example,
        // a balance of 500 against a payAmount of 800 disables it. Every other case enables
        // paying.
        val payMethod = selectedPayMethod
        if (payMethod == null) {
            payButton.isEnabled = false
        } else {
            if (payMethod.senderAccountType == 1) {
                if (previewData != null) {
                    if (payMethod.availableBalance < previewData.payAmount) {
                        setPayEnabled(false)
                    } else {
                        setPayEnabled(true)
                    }
                } else {
                    setPayEnabled(true)
                }
            } else {
                setPayEnabled(true)

            }
        }
    }

    override fun onPreviewInfoChanged(previewData: PreviewPayInfoResp.DataBean?) {
        if (paymentMethodModel == null) {
            return
        }
        // The row is redrawn with the new method, then the preview is queried again so fees and
        // the pay amount match the method's account type.
        paymentMethodModel.setPaymentMethod(selectedPayMethod)
        (mPresenter as RepayPreviewPresenter).queryPreviewInfo(buildPreviewRequest((selectedPayMethod?.senderAccountType?:1).toString()))
    }

    override fun onPreviewReady() {

    }



    override fun showPreviewInfo(previewData: PreviewPayInfoResp.DataBean?) {
        // A null method is passed here, but showPreviewPayInfo reads selectedPayMethod for the
        // enablement check. The base class then applies the same preview.
        showPreviewPayInfo(null,previewData)
        applyPreviewInfo(previewData)
    }

    override fun onCouponClick(coupon: CouponItem?) {
        // The row is refreshed right away, and the totals are corrected when the re-queried
        // preview reaches showPreviewPayInfo.
        selectedCoupon = coupon
        couponModel.setCoupon(selectedCoupon)
        couponModel.refreshView()
        (mPresenter as RepayPreviewPresenter).queryPreviewInfo(buildPreviewRequest((selectedPayMethod?.senderAccountType?:1).toString()))
    }

    override fun setDefaultMethod(method: PaymentMethod?) {
        // This only records and displays the method. No new preview is requested here.
        selectedPayMethod = method
        paymentMethodModel.setPaymentMethod(selectedPayMethod)
    }

    /**
     * Points are never redeemed. The coupon id and amount are copied only when a coupon is
     * selected, and isUseCoupon follows hasSelectedCoupon. orderId is whatever orderNo holds at
     * call time, which launchPay may have replaced.
     */
    private fun buildPreviewRequest(senderAccountType : String) : PreviewPayInfoV2Req {
        return PreviewPayInfoV2Req().apply {
            orderAmount = getOrderAmount()
            orderType = getOrderType()
            isRedeemPoint = false
            isUseCoupon = hasSelectedCoupon()
            selectedCoupon?.let {
                couponId = it.couponId
                couponAmount = it.nominaValue
            }
            transType = getTransType()
            orderId = orderNo
            payerAccountType = senderAccountType
            payeeAccountType = getPayeeAccountType()
        }
    }
    private fun setPayEnabled(enabled: Boolean) {
        // The method row and the button always switch together. The balance prompt appears only
        // when paying is turned off.
        paymentMethodModel.applyAvailability(enabled)
        payButton.isEnabled = enabled
        if (!enabled) {
            showFundBalancePrompt()
        }
    }

    companion object {
        const val NONE = 0
    }

}
