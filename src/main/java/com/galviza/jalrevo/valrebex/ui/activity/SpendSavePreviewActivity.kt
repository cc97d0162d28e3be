/*
 * Payment preview screen for an order whose number, amount, trans type and order type arrive as
 * intent extras and are passed to BasePreviewActivity through the overrides. initData stores the
 * order number and shows the intent amount. Preview data from showPreviewInfoResp or
 * showPreviewPayInfo is kept in previewData. After each change of method or preview,
 * refreshConfirmState decides whether the chosen payment method can be confirmed. A tap on confirm
 * goes through onPayClick, which checks the selection, the order number and rapid taps before
 * calling startPay.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.mvp.contract.WelvaRoContract
import com.galviza.jalrevo.util.ToastUtils
import welvaro.WelvaRoPresenter
import app.util.CommonUtils as AmountFormatter

@Route(path = "/manage_money/spend_save_preview_activity")
internal class SpendSavePreviewActivity : BasePreviewActivity<WelvaRoPresenter>(),
    WelvaRoContract.View {

    /**
     * The latest preview, or null. refreshConfirmState disables confirm while this is null.
     */
    private var previewData: PreviewPayInfoResp.DataBean? = null

    private val confirmButton: RoundedTextView by lazy {
        findViewById(R.id.confirm_button)
    }

    private val paymentMethodItem: ModelPreviewPaymentMethodItem by lazy {
        findViewById(R.id.payment_method_item)
    }

    private val backIcon: IconicsImageView by lazy { findViewById(R.id.back_icon) }

    private val orderNoArg: String? by lazy { intent.getStringExtra("orderNo") }
    /**
     * getLongExtra returns 0 when the extra is absent, so this is never null and a missing amount
     * becomes 0.
     */
    private val orderAmountArg: Long? by lazy { intent.getLongExtra("orderAmount", 0L) }
    private val transTypeArg: String? by lazy { intent.getStringExtra("transType") }
    private val orderTypeArg: String? by lazy { intent.getStringExtra("orderType") }

    override fun getLayoutId(): Int {
        return R.layout.mm_spend_save_preview_activity
    }

    override fun initData() {
        super.initData()
        // orderNo belongs to the base class; onPayClick closes the screen when it is empty.
        orderNo = orderNoArg

        // Shows the intent amount until showPreviewPayInfo replaces it with the previewed
        // payAmount.
        setPayAmount(getOrderAmount())
    }

    /**
     * A missing extra becomes an empty string rather than null.
     */
    override fun getOrderType(): String? {
        return orderTypeArg ?: ""
    }

    override fun getOrderAmount(): Long {
        return orderAmountArg ?: 0L
    }

    override fun getTransType(): String {
        return transTypeArg ?: ""
    }

    override fun createPresenter(): IBasePresenter<*> {
        return WelvaRoPresenter()
    }

    override fun getPreviewPayReq(): PreviewPayInfoV2Req {
        return PreviewPayInfoV2Req()
    }

    /**
     * With a default method, it is selected and waits for a confirm tap; without one, the
     * method picker opens instead.
     */
    override fun setDefaultMethod(defaultMethod: PaymentMethod?) {
        if (defaultMethod!=null){
            selectedPayMethod =  defaultMethod
            paymentMethodItem.setPaymentMethod(selectedPayMethod)
            refreshConfirmState()

        }else{
            showPayMethodDialogWithOptions(3)
        }
    }

    override fun setupView() {
        super.setupView()
        backIcon.setOnClickListener {
            finish()
        }
        paymentMethodItem.setOnClickListener {
            showPayMethodDialogWithOptions(3)
        }
        confirmButton.setOnClickListener {
            onPayClick()

        }
    }

    override fun onPreviewReady() {
    }

    /**
     * previewData is stored first because refreshConfirmState reads it.
     */
    override fun showPreviewInfoResp(resp: PreviewPayInfoResp) {
        previewData = resp.data
        handleCommonPreviewInfo(resp.data)
        refreshConfirmState()
    }

    override fun showPreviewInfoRespError(errMsg: String) {
    }

    /**
     * A null preview shows a pay amount of 0 and clears previewData, which disables confirm for
     * the selected method.
     */
    override fun showPreviewPayInfo(method: PaymentMethod?, previewInfo: PreviewPayInfoResp.DataBean?) {
        val payAmount = previewInfo?.payAmount ?: 0L
        setPayAmount(payAmount)

        previewData = previewInfo
        refreshConfirmState()
    }

    /**
     * Only redisplays the current selection; availability is refreshed by refreshConfirmState.
     */
    override fun onPreviewInfoChanged(previewInfo: PreviewPayInfoResp.DataBean?) {

        paymentMethodItem?.setPaymentMethod(selectedPayMethod)

    }

    override fun getPaymentMethodOptionType(): Int {
        return 1
    }

    /**
     * Example: payType 1 with availableBalance 500 and payAmount 800 gives false, so the item is
     * marked unavailable and confirm is disabled. The same numbers with payType 2 enable it,
     * because only types 1 and 18 are checked against the balance. With no method selected, only
     * the item is cleared and the button keeps its previous state.
     */
    private fun refreshConfirmState() {

        val method = selectedPayMethod
        if (method!=null){
            val preview = previewData
            var isAvailable = false
            if (preview!=null){
                isAvailable = true
                val payType = method.payType
                val payAmount = preview.payAmount

                // pay types 1 and 18 are limited by the available balance
                if (payType == 1 || payType == 18) {
                    if (payAmount > method.availableBalance) {
                        isAvailable = false
                    }
                }
                paymentMethodItem.applyAvailability(isAvailable)
                confirmButton.isEnabled = isAvailable
            }else{
                paymentMethodItem.applyAvailability(false)
                confirmButton.isEnabled = false
            }
        }else{
            paymentMethodItem.setPaymentMethod(null)
        }

    }

    /**
     * Checks run in order. With no method, it shows a toast and stays on the screen. With an empty
     * orderNo, it shows a toast and closes the screen. Taps that isRapidClick reports are dropped.
     * Only then is startPay called.
     */
    fun onPayClick() {
        val payType = selectedPayMethod
        if (payType == null) {
            ToastUtils.showShort("please select a payment method")
            return
        }

        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.showLong("orderNo is null")
            finish()
            return
        }
        if (AmountFormatter.isRapidClick()) {
            return
        }
        startPay()
    }

    companion object


}
