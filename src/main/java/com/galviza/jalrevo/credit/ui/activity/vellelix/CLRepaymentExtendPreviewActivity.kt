/*
 * Runs the checkout screen for an extension repayment. It reads the order number and amount from
 * the intent, shows them, and keeps a preview request that the presenter sends to price the
 * payment. Each preview response arrives through showPreviewInfo or showPreviewPayInfo, which
 * store it in previewPayInfo and fill the fee, pay-amount, coupon and points rows. The pay button
 * is then enabled only when a payment method is chosen and, for the balance, when the balance
 * covers the pay amount. A coupon choice or a preview change rebuilds the request with
 * buildPreviewRequest and queries again, and a MessageEvent 358, 359 or 360, which the result
 * screen posts, closes this screen.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.vellelix.RepaymentPreviewClickListener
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
import common.AmountFormatter
import app.resources9.ResourceIds as CoreStringIds
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.credit.repay.ExtendRepayPreviewPresenter
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

@Route(
    path = "/credit_score/cl_repayment_extend_preview__activity",
    name = "Credit展期还款收银台"
)
class CLRepaymentExtendPreviewActivity :
    BasePreviewActivity<ExtendRepayPreviewPresenter>(), CLRepayPreviewContract.ICLRepayPreviewView {
    private val tvPayAmount by lazy {
        findViewById<Button>(ViewIds.btnPayAmount)
    }

    val itemPaymentMethod: ModelPreviewPaymentMethodItem by lazy {
        findViewById<ModelPreviewPaymentMethodItem>(ViewIds.itemPaymentMethod)
    }

    private val itemPayAmount by lazy { findViewById<ModelItemFee>(ViewIds.itemPayAmount) }

    val itemCoupon: ModelCouponItem by lazy {
        findViewById<ModelCouponItem>(ViewIds.itemCoupon)
    }

    private val itemReturnPoint by lazy { findViewById<ModelItemFee>(ViewIds.itemReturnPoint) }

    private val itemFee by lazy { findViewById<ModelItemFee>(ViewIds.itemFee) }

    private val itemOrderAmount by lazy { findViewById<ModelItemFee>(ViewIds.itemOrderAmount) }
    private val previewTitleView by lazy { findViewById<PreviewTitleView>(ViewIds.previewTitleView) }

    /**
     * Amount from the intent, 0 when the extra is absent. It feeds the title, getOrderAmount and
     * every preview request.
     */
    private var orderAmount = 0L

    override fun getLayoutId() = LayoutIds.cs_cl_repay_preview_layout

    /**
     * Both intent reads must come before buildPreviewRequest, because the request copies
     * orderAmount and orderNo at build time.
     */
    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("cl_repay_order_no")
        orderAmount = intent.getLongExtra("cl_repay_amount", 0L)

        itemOrderAmount.setContent(AmountFormatter.formatAmount(orderAmount))
        previewTitleView.setAmount(orderAmount)
        // The first request uses payer account type 1, the balance, since no method is chosen yet.
        previewPayReq = buildPreviewRequest("1")
    }

    /**
     * EventBus delivers this on the main thread. The base handling runs first, then any of the
     * three result codes closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.getEventType()) {
            358 -> finish()
            359 -> finish()
            360 -> finish()
            else -> {}
        }
    }

    override fun setupView() {
        super.setupView()
        findViewById<TextView>(ViewIds.tvTitle)
            .setText(getString(StringIds.cs_flex_cash_repayment))
        // The button stays disabled until a preview response and a usable payment method enable
        // it.
        tvPayAmount.isEnabled = false

        itemPayAmount.applyBoldStyle()

        // Each listener gets this activity and a code for the tapped view: 1 for the pay button, 2
        // for the method row, 0 for the coupon row.
        setDebouncedClickListener(
            RepaymentPreviewClickListener(this, 1),
            tvPayAmount
        )
        setDebouncedClickListener(
            RepaymentPreviewClickListener(this, 2),
            itemPaymentMethod
        )
        setDebouncedClickListener(
            RepaymentPreviewClickListener(this, 0),
            itemCoupon
        )
    }

    /**
     * These constants repeat the values written in buildPreviewRequest, so change both together.
     */
    override fun getPayeeAccountType() = "29"


    override fun getOrderType() = "40"


    override fun getPaymentMethodOptionType() = 1

    /**
     * Only stores and shows the method. Button enablement is recomputed on the next
     * showPreviewPayInfo.
     */
    override fun setDefaultMethod(method: PaymentMethod?) {
        selectedPayMethod = method
        itemPaymentMethod.setPaymentMethod(selectedPayMethod)
    }

    override fun getTransType(): String {
        return "l4"
    }

    /**
     * For example, no selected method gives "1", and a method with sender account type 3 gives
     * "3".
     */
    override fun getPreviewPayReq() =
        buildPreviewRequest((selectedPayMethod?.senderAccountType ?: 1).toString())

    override val subTransTypeCode: String
        get() = "l4_02"


    /**
     * Latest preview response. It is null before the first response and after a null one.
     */
    var previewPayInfo: PreviewPayInfoResp.DataBean? = null

    override fun showPreviewInfo(bean: PreviewPayInfoResp.DataBean?) {
        // The method argument is not read; showPreviewPayInfo decides enablement from
        // selectedPayMethod.
        showPreviewPayInfo(null, bean)
        applyPreviewInfo(bean)
    }

    override fun showPreviewPayInfo(
        method: PaymentMethod?,
        data: PreviewPayInfoResp.DataBean?
    ) {
        previewPayInfo = data
        // payAmount is stored through setPayAmount and read back for the button label; a null
        // response gives 0.
        setPayAmount(data?.payAmount ?: 0)
        tvPayAmount.text =
            getString(
                CoreStringIds.core_pay_amount,
                BaseApplication.getCurrencySymbol(),
                AmountFormatter.formatAmount(payAmount)
            )

        previewPayInfo.let {
            // return@let only leaves this block. The method checks below still run and can enable
            // the button again.
            if (null == it) {
                itemFee.updateAmount(0L, 0L)
                itemPayAmount.setContent(AmountFormatter.formatAmount(0L))
                tvPayAmount.isEnabled = false
                return@let
            }

            // The tips toast appears on every response that carries them, including repeated
            // queries.
            if (!TextUtils.isEmpty(
                    it.interestPenaltyFeeTips
                )
            ) {
                ToastUtils.showLong(it.interestPenaltyFeeTips)
            }

            itemFee.updateAmount(it.fee, it.vat)
            // For example, fee 0 and vat 0 hide the row, while fee 0 and vat 5 show it.
            itemFee.visibility =
                if ((it.fee + it.vat) > 0) View.VISIBLE else View.GONE
            itemPayAmount.setContent(AmountFormatter.formatAmount(it.payAmount))
            previewTitleView.setAmount(it.totalAmount)

            // The server's coupon id and amount are applied first, so the coupon row below shows
            // the updated selectedCoupon.
            updateSelectedCoupon(
                it.couponId,
                it.couponAmount
            )
            itemCoupon.setVisibleOrGone(false)
            itemCoupon.setAvailableCouponCount(availableCouponCount)
            itemCoupon.setCoupon(selectedCoupon)
            itemCoupon.setCouponDeductAmount(it.couponAmount)
            // The points row is hidden for zero or negative values.
            itemReturnPoint.setContent(previewPayInfo?.returnPoint.toString())
            if (it.returnPoint <= 0) {
                itemReturnPoint.visibility = View.GONE
            } else itemReturnPoint.visibility = View.VISIBLE
        }


        val selectedMethod = selectedPayMethod
        if (null == selectedMethod) {
            tvPayAmount.isEnabled = false
            return
        }
        // sender account type 1 pays from the balance, which must cover the amount
        if (selectedMethod.senderAccountType == 1) {
            val info = previewPayInfo
            if (info != null) {
                // For example, a balance of 500 against a pay amount of 800 disables paying and
                // shows the balance prompt. A balance of 800 passes, because the check is strictly
                // less-than.
                if (selectedMethod.availableBalance < info.payAmount) {
                    setPayEnabled(false)
                    return
                }
            }
            setPayEnabled(true)
            return
        }
        setPayEnabled(true)
    }

    /**
     * Disabling also shows the fund balance prompt. The no-method path above disables the button
     * directly, without the prompt.
     */
    fun setPayEnabled(enable: Boolean) {
        itemPaymentMethod.applyAvailability(enable)
        tvPayAmount.isEnabled = enable
        if (!enable) showFundBalancePrompt()
    }

    /**
     * Redraws the method row and re-prices with the current method and coupon.
     */
    override fun onPreviewInfoChanged(bean: PreviewPayInfoResp.DataBean?) {
        if (null == itemPaymentMethod) {
            return
        }
        itemPaymentMethod.setPaymentMethod(selectedPayMethod)
        // With no method selected, this refresh uses payer account type 1, the balance.
        val payMethodType = selectedPayMethod?.senderAccountType ?: 1
        presenter.queryPreviewInfo(buildPreviewRequest(payMethodType.toString()))
    }

    /**
     * A null coupon clears the selection, and the new request then carries no coupon fields.
     */
    override fun onCouponClick(coupon: CouponItem?) {
        selectedCoupon = coupon
        itemCoupon.setCoupon(selectedCoupon)
        itemCoupon.refreshView()
        val payMethodType = selectedPayMethod?.senderAccountType ?: 1
        presenter.queryPreviewInfo(buildPreviewRequest(payMethodType.toString()))
    }

    /**
     * The created order's id replaces orderNo before paying; a missing response or data leaves
     * orderNo null.
     */
    override fun launchPay(resp: CLRepayOrderResp?) {
        orderNo = resp?.data?.orderId
        startPay()
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ExtendRepayPreviewPresenter(this)
    }


    override fun getOrderAmount() = orderAmount

    /**
     * Assembles a preview request from the current screen state. The coupon flag comes from
     * hasSelectedCoupon(), and the coupon id and amount come from selectedCoupon.
     */
    fun buildPreviewRequest(payMethodType: String): PreviewPayInfoV2Req {
        val req = PreviewPayInfoV2Req()
        req.orderAmount = orderAmount
        req.orderType = "40"
        req.isRedeemPoint = false
        req.isUseCoupon = hasSelectedCoupon()

        // Without a selected coupon, couponId and couponAmount keep the request's defaults.
        selectedCoupon?.let {
            req.couponId = it.couponId
            req.couponAmount = it.nominaValue
        }

        req.transType = "l4"
        req.orderId = orderNo
        req.payerAccountType = payMethodType
        req.payeeAccountType = "29"

        return req
    }

    override fun onPreviewReady() {
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
