/*
 * Previews and pays an order. The screen loads the payer's payment methods and keeps one selected,
 * chosen automatically or through the method dialog, bank picker and EventBus messages. Each
 * change of selection goes through showSelectedPayMethod, which asks the server for a price
 * preview of the order with that method. Paying runs startPayment, then queryLimitAmount,
 * queryLimitAmountOK, handleTransactionLimit and startPay (with an optional OK Card apply page),
 * and submitPayment sends the pay request; showPayResult handles a pay answer by launching
 * verification or routing to a result page. selectedPayMethod, payAmount, orderNo, cacheKey and
 * payMethodDialog are shared by these steps, and initData must run before any callback that
 * dereferences payMethodDialog or bankSelectDialog.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.bean.rsp.LimitAmountResp
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.core.dialog.CoreSelectCouponForPaymentDialog
import com.galviza.jalrevo.core.dialog.FundBalancePromptDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.dialog.ConfirmPaymentFeeDialog
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendPreviewActivity
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.IdResources

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.util.CommonUtils
import util.JsonUtils
import app.util.PayResultRouter
import app.util.PayOrderParams
import app.payment.SelectPaymentPresenter
import app.payment.PaymentMethodSupplier
import app.payment.PaymentCallback
import app.payment.QueryBankListCoroutine
import app.payment.UssdFundObserver
import common.AppUtils2 as RequestLauncher
import com.galviza.jalrevo.core.base.IBaseView
import app.bridge.NetworkClients as ApiServiceHolder
import app.callback.DismissDispatcher
import app.listener2.ActionClickListener
import app.dialog3.Builder
import app.resources9.ResourceIds as StringIds
import app.theme.ColorRes2 as ThemeColors
import app.view.setVisibleOrGone
import app.log.Logger
import app.drawee.AppUtils2 as AppUtils
import ads.AdSlotUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the transaction type, order type and order amount. The presenter T carries the
 * network calls and calls back into the IView methods here, while the dialog callbacks and
 * IConfirmPay route user choices into the selection state.
 */
abstract class BasePreviewActivity<T : SelectPaymentPresenter> : BaseMVPActivity<T>(), SelectPaymentContract.IView,
    CoreSelectCouponForPaymentDialog.CallBack, SelectPayMethodDialog.CallBack, SelectBankDialogV2.CallBack,
    ConfirmPaymentFeeDialog.IConfirmPay {

    /**
     * Number of coupons usable on this order. It is set from a preview answer (applyPreviewInfo,
     * handleCommonPreviewInfo) and recounted from the coupon list in handleQueryCouponRsp.
     */
    @JvmField var availableCouponCount: Int = 0
    /**
     * The one method dialog of the screen, created by createPayMethodDialog and first in initData.
     * Many callbacks dereference it with !!, so they rely on initData having run.
     */
    var payMethodDialog: SelectPayMethodDialog? = null
    /**
     * Methods offered in the dialog. showPaymentMethod replaces the whole list, and addPayMethod
     * inserts single entries into it.
     */
    var payMethods: MutableList<PaymentMethod>? = null
    /**
     * The method the payment will use, null until one is chosen. It survives recreation through
     * the saved state, and submitPayment reads every payer field of the request from it.
     */
    @JvmField var selectedPayMethod: PaymentMethod? = null
    /**
     * Coupon chosen by the user or set by updateSelectedCoupon; in the latter case only couponId
     * and nominaValue are filled.
     */
    @JvmField var selectedCoupon: CouponItem? = null
    /**
     * Order being paid. preOrderSuccess sets it, the saved state restores it, and showPayResult
     * compares it with the order number of a verification answer.
     */
    @JvmField var orderNo: String? = null
    @JvmField
    var previewPayReq: PreviewPayInfoV2Req? = null
    /**
     * Sent as the business phone only for transaction types 04, 34 and p2 (see getCustomerPhone),
     * and as customerId in the new-API default method request.
     */
    var customerId: String? = null
    @JvmField var institutionId: String? = null
    /**
     * Bank picker. Its choice becomes a new payType 13 method in onChooseBankClick.
     */
    var bankSelectDialog: SelectBankDialogV2? = null
    /**
     * Last bank list handed in through setUSSDData; the same list is pushed into bankSelectDialog.
     */
    var ussdBankCardInfos: List<*>? = null
    /**
     * Pay id from the last successful pay answer; event 292 sends it with the USSD result query.
     */
    var payId: String? = null
    /**
     * Key from the latest preview answer, copied into every pay request by submitPayment; null
     * until a preview with data arrives.
     */
    var cacheKey: String? = null

    // Set while the window is hidden for the OK Card sign flow
    var pendingSignMarker: Any? = null

    /**
     * Subscription of the latest preview query. onDestroy disposes it, so its callbacks do not run
     * after the screen is gone.
     */
    private var previewDisposable: Disposable? = null

    /**
     * Payee account type for the method, default method and limit queries; null by default, and
     * startPayment then sends "1".
     */
    open fun getPayeeAccountType(): String? {
        return null
    }

    /**
     * Item detail sent as ltem in both default method requests; null unless a subclass supplies
     * it.
     */
    open fun getItemInfo(): String? {
        return null
    }

    /**
     * Sent with the default method request, the check request and the result params; empty by
     * default.
     */
    open val subTransTypeCode: String
        get() { return "" }

    companion object {
        const val NONE = 0

        /** The default method comes from the server (option type 1, see getPaymentMethodOptionType). */
        const val OBTAIN_TYPE_NEW = 1
    }

    /** The payer's remark for the payee (a transfer's note); it goes with the pay request. */
    var remark: String? = null

    /**
     * Message sent with the payment; submitPayment adds it only when it is not empty.
     */
    open fun getPayerMessage(): String? {
        return remark
    }

    /**
     * Value sent as buyEarlyRefundByTime in the pay request; by default the same 1 or 0 as
     * buyEarlyRefund.
     */
    open fun getBuyEarlyRefundByTime(): Int {
        return buyEarlyRefund()
    }

    /** 1 when the user bought the early refund for this payment, else 0. */
    open fun buyEarlyRefund(): Int {
        return 0
    }

    /** The account type the payer pays from: the selected method's (0 while none is selected). */
    open fun getSenderAccountType(): Int {
        return selectedPayMethod?.senderAccountType ?: 0
    }

    /** Whether the preview shows the coupon part (the preview's showCoupon). */
    var showCoupons = true

    /** Whether the preview may apply a coupon: the screen supports coupons and shows them. */
    fun isUseCoupon(): Boolean = isSupportCoupon() && showCoupons

    /**
     * The order is placed (or already known): it is paid for the previewed amount with the
     * selected method.
     */
    fun preOrderSuccess(orderNo: String?, payAmount: Long) {
        // The order number is stored first because startPay may go straight to submitPayment,
        // which reads orderNo and payAmount.
        this.orderNo = orderNo
        // setPayAmount also pushes the amount into the method dialog, so payMethodDialog must
        // exist at this point.
        setPayAmount(payAmount)
        startPay()
    }

    /** The screen's preview request; by default the one the screen stored in previewPayReq. */
    open fun getPreviewPayReq(): PreviewPayInfoV2Req? = previewPayReq

    /**
     * Only transaction types 04, 34 and p2 use customerId as the business phone; every other type
     * sends an empty string, and handleQueryCouponRsp then flags no coupon as belonging to someone
     * else.
     */
    fun getCustomerPhone(): String? = when (getTransType()) {
        "04", "34", "p2" -> customerId
        else -> ""
    }

    fun hasSelectedCoupon(): Boolean {
        return selectedCoupon != null
    }

    /**
     * Copies only cacheKey and the coupon count; a null answer leaves both as they were.
     * handleCommonPreviewInfo does the same copy.
     */
    fun applyPreviewInfo(dataBean: PreviewPayInfoResp.DataBean?) {
        if (dataBean != null) {
            cacheKey = dataBean.cacheKey
            availableCouponCount = dataBean.availableCoupon
        }
    }

    /**
     * A couponId of 0 clears the coupon. Another id builds a new item only when it differs from
     * the selected one, so a repeated id keeps the old item and its old value. Example: with
     * coupon 5 selected, (5, 300) changes nothing, while (7, 300) selects a new item with id 7 and
     * value 300.
     */
    fun updateSelectedCoupon(couponId: Long, nominaValue: Long) {
        if (couponId == 0L) {
            selectedCoupon = null
            return
        }
        val coupon = selectedCoupon
        if (coupon == null || coupon.couponId != couponId) {
            val item = CouponItem()
            selectedCoupon = item
            item.couponId = couponId
            item.nominaValue = nominaValue
        }
    }

    /**
     * EventBus delivers posts here on the main thread between registration in initData and
     * unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // These events carry a method. An event addressed to another activity (eventContent
            // not empty and different from localClassName) is ignored, and one with an empty
            // eventContent applies to every listening preview.
            275, 283, 291 -> {
                val eventContent = event.eventContent

                if (!TextUtils.isEmpty(eventContent) && localClassName != eventContent) {
                    return
                }

                val eventObj = event.eventObj
                // The carried method is added to the list (duplicates are skipped), selected,
                // previewed through showSelectedPayMethod and marked in the dialog.
                if (eventObj is PaymentMethod) {
                    // createPayMethodDialog only builds a dialog when the field is null, so the
                    // reference is cleared first to get a new dialog.
                    if (payMethodDialog != null) {
                        payMethodDialog = null
                        payMethodDialog = createPayMethodDialog()
                    }
                    addPayMethod(eventObj)
                    selectedPayMethod = eventObj
                    showSelectedPayMethod(true, null)
                    payMethodDialog!!.setSelectedPayMethod(selectedPayMethod)
                }
            }
            // Reloads the method list with the screen's option type.
            7 -> loadPaymentMethods(getPaymentMethodOptionType())
            344 -> {
                // Only screens whose default method comes from the server ask for it again.
                if (1 == getPaymentMethodOptionType()) {
                    showLoadingDialog(true)
                    queryDefaultPayMethod()
                }
            }
            // Queries the USSD fund result for this screen, with the same address check as above.
            292 -> {
                val eventContent = event.eventContent
                if (!TextUtils.isEmpty(eventContent) && localClassName != eventContent) {
                    return
                }
                val paymentPresenter = presenter
                if (paymentPresenter != null) {
                    val amount = payAmount
                    // selectedPayMethod must be set here, because its bankCode goes into the
                    // result request.
                    val bankCode = selectedPayMethod!!.bankCode
                    val currentPayId = payId
                    val transType = getTransType()
                    val currentOrderNo = orderNo
                    val req = USSDFundResultReq()
                    req.amout = amount
                    req.bankCode = bankCode
                    req.payId = currentPayId
                    req.transType = transType
                    (ApiServiceHolder.instance.payApiService as PayApiService).getUSSDResult(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UssdFundObserver(paymentPresenter, transType, currentOrderNo, amount))
                }
            }
        }
    }

    /**
     * True between onPause and the next onResume, so the first resume after creation does nothing
     * extra.
     */
    var resumedFromPause = false

    /**
     * Keeps method, amount and order number so a recreated screen can go on paying; the keys must
     * match onRestoreInstanceState.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("SELECT_PAY_METHOD", selectedPayMethod)
        outState.putLong("pay_amount", payAmount)
        outState.putString("orderNo", orderNo)
    }

    /**
     * A missing pay_amount key reads back as 0 from the Bundle, not as the -1 default.
     */
    final override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            selectedPayMethod = savedInstanceState.getParcelable("SELECT_PAY_METHOD")
            payAmount = savedInstanceState.getLong("pay_amount")
            orderNo = savedInstanceState.getString("orderNo")
        }
    }

    /**
     * After a pause, a screen that still has no method and gets its default from the server asks
     * for it again.
     */
    final override fun onResume() {
        super.onResume()
        if (resumedFromPause) {
            resumedFromPause = false
            if (selectedPayMethod == null && 1 == getPaymentMethodOptionType()) {
                queryDefaultPayMethod()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        resumedFromPause = true
    }

    /**
     * Coming back to this activity shows the window that startPay hid before opening the apply
     * page.
     */
    final override fun onRestart() {
        super.onRestart()
        if (pendingSignMarker != null) {
            window.decorView.visibility = View.VISIBLE
            pendingSignMarker = null
        }
    }

    /**
     * Unregisters from EventBus, detaches the presenter and disposes the preview query, so no
     * preview answer reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter?.detachView()
        previewDisposable?.dispose()
    }

    /**
     * Creates the method dialog and the bank picker that later callbacks dereference, registers
     * for events, starts an empty method list and adds the transaction type to the screen's
     * tracked properties.
     */
    override fun initData() {
        payMethodDialog = createPayMethodDialog()
        EventBus.getDefault().register(this)
        payMethods = ArrayList()
        bankSelectDialog = SelectBankDialogV2(this)
        bankSelectDialog?.setCallBack(this)
        val properties = HashMap<String, Any>()
        properties["element_trans_type"] = getTransType()
        AutoTrackUtil.trackActivityProperties(this, properties)
    }

    /**
     * Starts the first requests of the page: the method list, the OK Card pre-credit info, and the
     * bank list through presenter callback 5 with no error tip or loading. Then it runs the first
     * preview, preloads an ad for this transaction type and styles the OK Card entry.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        loadPaymentMethods(getPaymentMethodOptionType())
        presenter!!.queryOkCardPreCreditInfo(false)
        val paymentPresenter = presenter
        if (paymentPresenter != null) {
            RequestLauncher.launchSuspendRequest(
                paymentPresenter,
                paymentPresenter.view as IBaseView?,
                QueryBankListCoroutine(1, null),
                PaymentCallback(paymentPresenter, 5),
                showErrorTip = false,
                showLoading = false
            )
        }
        // This previews only when a method is already selected, for instance one restored from
        // saved state; otherwise requestPreviewPayInfo returns at once.
        onPreviewReady()
        AdManager.preloadSingleAd(this, AdSlotUtils.getSlotId(getTransType()), null)
        // Only screens that show the OK Card entry return a view here.
        val view: View? = getOkCardApplyModel()
        if (view != null) {
            // Rounded card background with a soft shadow for the OK Card entry
            val color = ContextCompat.getColor(this, ThemeColors.ppColorDividerLine)
            (view.parent as ViewGroup).clipChildren = false
            val model = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(SizeUtils.dp2px(12f).toFloat())
                .build()
            val drawable = MaterialShapeDrawable(model)
            drawable.setTint(ContextCompat.getColor(this, ThemeColors.ppColorBackgroundLight))
            drawable.setPaintStyle(Paint.Style.FILL)
            // Mode 2 draws the compat shadow on every API level, not only where native elevation
            // is missing.
            drawable.setShadowCompatibilityMode(2)
            drawable.initializeElevationOverlay(view.context)
            drawable.setShadowRadius(SizeUtils.dp2px(12f))
            drawable.setShadowColor(color)
            view.background = drawable
        }
    }

    /**
     * Option 1 asks the server for the default method (queryDefaultPayMethod); any other value
     * makes loadPaymentMethods query methods with the stored preview request.
     */
    open fun getPaymentMethodOptionType(): Int = obtainDefMethodWay()

    /** How the default method is obtained; OBTAIN_TYPE_NEW asks the server. */
    open fun obtainDefMethodWay(): Int = OBTAIN_TYPE_NEW

    /** The page is set up: the preview is requested for a method that is already selected. */
    open fun onPreviewReady() {
        requestPreviewPayInfo()
    }

    /**
     * Runs after every common field is set, in both queryDefaultPayMethod and loadPaymentMethods,
     * so a subclass can change or add fields last.
     */
    open fun onPrepareDefaultPayMethodReq(req: DefaultPayMethodReq) {}

    /**
     * Asks the server for the default method of this order with points and coupons allowed and
     * senderAccountType 0; calculationExtInfo is added only when it is not empty. Supplier mode 1
     * sends the answer to presenter callback 9 and a failure to callback 10, and the launcher
     * shows no error tip or loading of its own. The presenter must not be null here.
     */
    fun queryDefaultPayMethod() {
        val defReq = DefaultPayMethodReq()
        defReq.transType = getTransType()
        defReq.payeeAccountType = getPayeeAccountType()
        defReq.orderAmount = getOrderAmount()
        defReq.isRedeemPoint = true
        defReq.isUseCoupon = true
        defReq.businessPhone = getCustomerPhone()
        defReq.productId = null
        defReq.institutionId = institutionId
        defReq.ltem = getItemInfo()
        defReq.coins = getPalmPointsAmount()
        defReq.senderAccountType = 0
        defReq.orderId = orderNo
        defReq.subTransTypeCode = subTransTypeCode
        val calculationExtInfo = calculationExtInfo
        if (!TextUtils.isEmpty(calculationExtInfo)) {
            defReq.calculationExtInfo = calculationExtInfo
        }
        onPrepareDefaultPayMethodReq(defReq)
        val paymentPresenter = presenter!!
        RequestLauncher.launchRequest(
            paymentPresenter,
            paymentPresenter.view as IBaseView?,
            PaymentMethodSupplier(defReq, 1),
            PaymentCallback(paymentPresenter, 9),
            PaymentCallback(paymentPresenter, 10),
            false,
            false
        )
    }

    /**
     * Two paths chosen by transaction type. Types on the new method API send one default method
     * request (mode 0, callbacks 6 and 8) with customerId, the pay discount and
     * bestSenderAccountType 0. Other types follow type: 1 asks for both the list and the default
     * method, and any other value queries methods with the stored previewPayReq, doing nothing
     * when it is null. Without a presenter nothing happens.
     */
    fun loadPaymentMethods(type: Int) {
        val paymentPresenter = presenter
        if (paymentPresenter != null) {
            val transType = getTransType()
            if (TransTypeUtils.isUseNewPaymentMethod(transType)) {
                showLoadingDialog(true)
                val defReq = DefaultPayMethodReq()
                defReq.transType = getTransType()
                defReq.payeeAccountType = getPayeeAccountType()
                defReq.orderAmount = getOrderAmount()
                defReq.isRedeemPoint = true
                defReq.isUseCoupon = true
                defReq.businessPhone = getCustomerPhone()
                defReq.customerId = customerId
                defReq.productId = null
                defReq.institutionId = institutionId
                defReq.ltem = getItemInfo()
                defReq.coins = getPalmPointsAmount()
                defReq.bestSenderAccountType = 0
                defReq.orderId = orderNo
                defReq.usePayDiscount = true

                val calculationExtInfo = calculationExtInfo

                if (!TextUtils.isEmpty(calculationExtInfo)) {
                    defReq.calculationExtInfo = calculationExtInfo
                }
                onPrepareDefaultPayMethodReq(defReq)
                RequestLauncher.launchRequest(
                    paymentPresenter,
                    paymentPresenter.view as IBaseView?,
                    PaymentMethodSupplier(defReq, 0),
                    PaymentCallback(paymentPresenter, 6),
                    PaymentCallback(paymentPresenter, 8),
                    false,
                    false
                )
            } else {
                if (1 == type) {
                    // The list query and the default query run side by side. showPaymentMethod
                    // returns early for option type 1, so the default answer decides the
                    // selection.
                    paymentPresenter.requestPaymentMethods(0, transType, getPayeeAccountType(), orderNo)

                    showLoadingDialog(true)

                    queryDefaultPayMethod()
                } else {
                    val req = previewPayReq
                    if (req != null) {
                        req.transType = transType
                        paymentPresenter.queryPaymentMethod(req)
                    }
                }
            }
        }
    }

    /**
     * Extra calculation info set by the screen. Both default method requests get it only when it
     * is not empty, and showPayResult copies it into the result params.
     */
    var calculationExtInfo: String? = null
        get() = field

    /**
     * Coupon entry for the repayment extension preview only. Rapid taps and other screens are
     * ignored, and a method must be chosen first because the coupon query sends its account type.
     */
    fun queryCoupons2(dataBean: PreviewPayInfoResp.DataBean?) {
        if (CommonUtils.isRapidClick()) {
            return
        }

        if (!isRepaymentExtendPreview()) {
            return
        }

        if (selectedPayMethod == null) {
            ToastUtils.showLong(StringIds.core_msg_select_payment_method)
            return
        }

        requestCoupons(dataBean)
    }

    /** Asks the presenter for the coupons usable on this order with the selected method. */
    fun requestCoupons(dataBean: PreviewPayInfoResp.DataBean?) {
        val paymentPresenter = presenter
        if (paymentPresenter != null && dataBean != null) {
            val qryReq = QueryCouponByConditionReq()
            qryReq.setOrderAmt(getOrderAmount())
            qryReq.setTransType(getTransType())
            // Fee and VAT of the preview are sent as one sum; for example fee 100 and vat 15 give
            // 115.
            qryReq.setFeePlusVat(dataBean.fee + dataBean.vat)
            // Callers must make sure a method is selected; both queryCoupons and queryCoupons2
            // check this before calling.
            qryReq.setUseAccountType(selectedPayMethod!!.senderAccountType.toString())
            qryReq.setCustomerId(customerId)
            qryReq.setBusinessPhone(getCustomerPhone())
            qryReq.setProductId(null)

            qryReq.setInstitutionId(institutionId)
            qryReq.setOrderId(orderNo)
            // handleQueryCouponRsp closes this loading dialog.
            showLoadingDialog(true)
            paymentPresenter.queryCoupons(qryReq)
        }
    }

    /**
     * True only for the repayment extension screen, which is the only screen queryCoupons2 serves.
     */
    open fun isRepaymentExtendPreview(): Boolean {
        return this is CLRepaymentExtendPreviewActivity
    }

    /**
     * Order type of the subclass. "2" removes senderAccountType 1 methods in showPaymentMethod,
     * and the value goes with the pay, check and result requests.
     */
    abstract fun getOrderType(): String?

    var pendingDialogShown = false

    /**
     * Shows the fee confirmation only when it has not been shown yet, the flag is "1" and the tip
     * text is not empty. True means the dialog is up and its confirmation comes back through
     * confirmPay; false means nothing was shown.
     */
    fun showConfirmPaymentFee(tips: PreviewPayInfoResp.FeeTips?): Boolean {
        if (!pendingDialogShown && tips != null && "1" == tips.showConfirmPaymentTipsFlag
            && !TextUtils.isEmpty(tips.confirmPaymentTips)
        ) {
            // Set before showing, so no later call shows the dialog again; nothing in this class
            // resets it.
            pendingDialogShown = true
            val dialog = ConfirmPaymentFeeDialog(this, tips.confirmPaymentTips)
            dialog.show()
            // The confirm listener is attached after show and routes to confirmPay.
            dialog.setConfrimPayEvent(this)
            return true
        }
        return false
    }

    override fun confirmPay() {}

    /**
     * When the layout has a back arrow, it goes to PreviewClickListener action 0.
     */
    override fun setupView() {
        initStatusBar(true)
        setWindowBackground(ColorIds.cv_preview_window_bg)
        val ivBack = findViewById<View?>(IdResources.ivBack)
        if (ivBack != null) {
            ivBack.setOnClickListener(PreviewClickListener(this, 0))
        }
    }

    override fun isMainBusiness(): Boolean {
        return true
    }

    /**
     * Fee stored for the CheckPayReq built in showPayResult; it stays -1 until set.
     */
    final override fun setFeeAmount(feeAmount: Long) {
        this.feeAmount = feeAmount
    }

    /**
     * Starts the payment; an OK Card method that still needs signing opens the apply page first.
     */
    fun startPay() {
        val method = selectedPayMethod
        if (method == null) {
            ToastUtils.showLong(StringIds.core_msg_select_payment_method)
            payProcessUnexpectedStop("-1", "pay method is null")
            return
        }
        // A method that is neither senderAccountType 28 nor payType 36, or that no longer needs
        // signing, pays at once. Example: type 28 with needSign true goes on to signing, and type
        // 28 with needSign false pays.
        if ((28 != method.senderAccountType && method.payType != 36) || !selectedPayMethod!!.needSign) {
            submitPayment()
            return
        }
        showLoadingView(false)
        val activity = this
        // The pre-credit info is the one handleOkCardPreCreditInfo gave the dialog. Without it the
        // call ends with no payment and no message.
        val okCardPreCreditInfo = activity.payMethodDialog!!.mOkCardPreCreditInfo
        if (okCardPreCreditInfo != null) {
            // The window stays hidden while the apply page is on top, and onRestart shows it
            // again.
            window.decorView.visibility = View.INVISIBLE
            pendingSignMarker = Any()
            // The result comes back in onActivityResult with request code 4097
            ARouter.getInstance().build("/credit_score/oc_apply_lite_activity")
                .withLong("extra_data_1", okCardPreCreditInfo.okCardPreCreditAmount)
                .withLong("extra_data_2", okCardPreCreditInfo.okCardPreCreditDiscountAmount)
                .withString("CORE_FROM", "BasePreviewActivity")
                .navigation(activity, 4097)
        }
    }

    /**
     * After a successful sign with request code 4097, the method is marked as signed so a later
     * startPay pays directly, and the payment is submitted. Any other result submits nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            val method = selectedPayMethod
            if (method != null && (28 == method.senderAccountType || method.payType == 36)) {
                selectedPayMethod!!.needSign = false
            }

            // 显示加载视图
            showLoadingView(true)

            submitPayment()
        }
    }

    /**
     * Card entries pass type 1 and the bank account entry passes type 2. extra_data_1 carries
     * localClassName, the value onMessageEvent compares with eventContent.
     */
    fun openAddNewCard(cardType: Int) {
        ARouter.getInstance().build("/coreImpl/add_new_card")
            .withString("extra_data_1", localClassName).withInt("extra_type", cardType).navigation()
    }

    /**
     * Keeps the dialog's amount in step with the activity's, so payMethodDialog must exist.
     */
    final override fun setPayAmount(payAmount: Long) {
        this.payAmount = payAmount
        payMethodDialog!!.setPayAmount(payAmount)
    }

    @JvmField
    var payAmount = -1L

    @JvmField
    var feeAmount = -1L

    /**
     * The amount limits asked for by startPayment: within them the payment goes on
     * (handleTransactionLimit); a failed query shows its message.
     */
    override fun queryLimitAmountOK(resp: QueryLimitAmountResp?) {
        showLoadingDialog(false)
        // A null answer only closes the loading.
        if (resp == null) {
            return
        }
        val data = resp.data
        if (resp.isSuccess && data != null) {
            handleTransactionLimit(data.minAmount, data.maxAmount)
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    /**
     * The pay button: a method must be selected; the amount limits of this business for it are
     * queried first, and queryLimitAmountOK goes on with them.
     */
    fun startPayment() {
        val method = selectedPayMethod
        if (method == null) {
            ToastUtils.showLong(StringIds.core_msg_select_payment_method)
            showPayMethodDialog()
            return
        }
        val paymentPresenter = presenter ?: return
        showLoadingDialog(true)
        // A null payee account type is sent as "1", and the sender type is the selected method's.
        paymentPresenter.queryLimitAmount(
            getTransType(),
            getPayeeAccountType() ?: "1",
            getSenderAccountType().toString()
        )
    }

    /**
     * The order amount must lie within [min, max] (a max of 0 or less means no upper limit);
     * outside them the limit is shown, inside them the payment starts.
     */
    open fun handleTransactionLimit(min: Long, max: Long) {
        val amount = getOrderAmount()
        if (amount < min) {
            ToastUtils.showLong(getString(StringIds.core_msg_amount_above_desc, CommonUtils.formatCurrency(min, true)))
            return
        }
        // A max of 0 or less skips the upper check. Example: with min 100 and max 0, an amount of
        // 50 shows the minimum, while 5000 passes and pays.
        if (max > 0 && amount > max) {
            ToastUtils.showLong(getString(StringIds.core_msg_amount_below_desc, CommonUtils.formatCurrency(max, true)))
            return
        }
        startPay()
    }

    /**
     * The list goes into the bank picker as BankInfo items.
     */
    final override fun setUSSDData(ussdBankCardInfos: List<*>?) {
        this.ussdBankCardInfos = ussdBankCardInfos
        bankSelectDialog!!.setBankCardInfos(ussdBankCardInfos as List<BankInfo>?)
    }

    final override fun setLimitAmount(resp: LimitAmountResp?) {}

    abstract override fun getOrderAmount(): Long

    /**
     * Points to redeem, sent as coins in both default method requests; 0 unless a subclass
     * overrides it.
     */
    override fun getPalmPointsAmount(): Long {
        return 0
    }

    /**
     * Switches from the method dialog to the bank picker.
     */
    final override fun onUseUSSDClick() {
        payMethodDialog!!.dismiss()
        bankSelectDialog!!.show()
    }

    /**
     * A method whose balance is below the amount due (payAmount, or the order amount while
     * payAmount is -1) is refused for senderAccountType 27. For type 1 it opens the add money
     * page, keeps the old selection in the dialog and closes it. Example: with payAmount -1, order
     * 5000 and type 1 at balance 3000, add money opens. Other short methods are still accepted.
     */
    final override fun onChoosePayMethodClick(payMethod: PaymentMethod?, data: PreviewPayInfoResp.DataBean?) {
        if (payMethod == null) {
            return
        }

        if (payMethod.availableBalance < if (payAmount < 0L) getOrderAmount() else payAmount) {
            if (payMethod.senderAccountType == 27) {
                return
            } else if (payMethod.senderAccountType == 1) {
                AppUtils.jumpToPath("/cashin_out/add_money")
                payMethodDialog!!.setSelectedPayMethod(selectedPayMethod)
                payMethodDialog!!.dismiss()
                return
            }
        }

        selectedPayMethod = payMethod
        payMethodDialog!!.dismiss()

        // For transaction types using the new dialog, the preview data that came with the choice
        // supplies cacheKey and the coupon count.
        if (data != null && TransTypeUtils.isUseNewQueryPaymentMethodDialog(getTransType())) {
            handleCommonPreviewInfo(data)
        }

        showSelectedPayMethod(true, data)

        // The chosen account type is added to the screen's tracked properties.
        selectedPayMethod?.let {
            val properties = HashMap<String, Any>()
            properties["element_pay_method"] = it.senderAccountType
            AutoTrackUtil.trackActivityProperties(this, properties)
        }
    }

    /**
     * The dialog's choice, or null to clear the coupon.
     */
    override fun onCouponClick(coupon: CouponItem?) {
        selectedCoupon = coupon
    }

    /**
     * Each add entry opens the add card page with its card type and closes the method dialog.
     */
    final override fun onAddNewBankCardOrBankAccountClick() {
        openAddNewCard(1)
        payMethodDialog!!.dismiss()
    }

    final override fun onAddNewBankCardClick() {
        openAddNewCard(1)
        payMethodDialog!!.dismiss()
    }

    final override fun onAddNewBankAccountClick() {
        openAddNewCard(2)
        payMethodDialog!!.dismiss()
    }

    /**
     * Left empty; method choices are handled in onChoosePayMethodClick.
     */
    final override fun onClickPayMethod(payMethod: PaymentMethod?) {

    }

    /**
     * Turns the chosen bank into a method with payType 13 and senderAccountType 23. It then takes
     * the same steps as a method event: new dialog reference, add, select, preview and mark.
     * Finally the bank picker closes.
     */
    final override fun onChooseBankClick(bankInfo: BankInfo) {
        val paymentMethod = PaymentMethod().apply {
            bankCode = bankInfo.bankCode
            bankName = bankInfo.bankName
            bankUrl = bankInfo.bankUrl
            countryCode = bankInfo.countryCode
            payType = 13
            senderAccountType = 23
        }

        if (payMethodDialog != null) {
            payMethodDialog = null
            payMethodDialog = createPayMethodDialog()
        }
        addPayMethod(paymentMethod)
        selectedPayMethod = paymentMethod
        showSelectedPayMethod(true, null)
        payMethodDialog!!.setSelectedPayMethod(selectedPayMethod)
        bankSelectDialog!!.dismiss()
    }

    /**
     * @param data 付款信息
     */
    /**
     * The selected method changed (or the preview must be refreshed): the extra views follow the
     * selection and the preview is requested again for it.
     */
    open fun onPreviewInfoChanged(data: PreviewPayInfoResp.DataBean?) {
        // The data argument is not read by this default; the preview is always requested again.
        updateExtraViews()
        requestPreviewPayInfo()
    }

    /** The preview kind of the screen. */
    open fun getPreviewType(): Int = 0

    /** Keeps the pay method dialog on the screen's current method. */
    open fun updateExtraViews() {
        val method = selectedPayMethod
        if (method != null) {
            payMethodDialog?.setSelectedPayMethod(method)
        }
    }

    /** The page's row container, where the early-refund-in-effect row shows. */
    var pageItemContainer: PreviewPageItemContainer? = null

    /**
     * The preview's shared part (cacheKey, available coupons) is kept for the pay request, and the
     * page's container shows whether the early refund is in effect.
     */
    open fun showExtraPreviewInfo(data: PreviewPayInfoResp.DataBean?) {
        applyPreviewInfo(data)
        if (data != null) {
            pageItemContainer?.setEarlyRefundItemVisible(data.earlyRefundEnable)
        }
    }

    /**
     * Queries the preview of this order for the selected method. The request comes from
     * getPreviewInfoReq(), or is built from the order; the answer goes to showPreviewPayInfo,
     * showExtraPreviewInfo and showPreview, a failure to showPaymentMethodError.
     */
    open fun requestPreviewPayInfo() {
        // Without a selected method there is no preview, since the request needs its account type.
        val method = selectedPayMethod ?: return
        // The screen's request is changed in place, so by default the stored previewPayReq gains
        // the order fields set below.
        val req: PreviewPayInfoV2Req = getPreviewInfoReq() ?: PreviewPayInfoV2Req()
        // The order's own fields complete what the screen's request leaves unset.
        if (req.orderNo == null) {
            req.orderNo = orderNo
        }
        // An amount of 0 counts as unset.
        if (req.orderAmount == 0L) {
            req.orderAmount = getOrderAmount()
        }
        if (req.orderType == null) {
            req.orderType = getOrderType()
        }
        if (req.transType == null) {
            req.transType = getTransType()
        }
        // Set every time from the selected method, whatever the screen's request held.
        req.payerAccountType = getSenderAccountType().toString()
        // The presenter keeps the request, and handleQueryCouponRsp reads it back for the coupon
        // dialog.
        presenter?.savePreviewPayInfoReq(req)
        showLoadingDialog(true)
        // The answer is handled on the main thread. Success shows the data for the method captured
        // above, copies cacheKey and the coupon count, refreshes extra views and tells an
        // OrderInfoLoader screen. A failed answer or an error shows the retry dialog and tells the
        // loader false.
        previewDisposable = (ApiServiceHolder.instance.payApiService as PayApiService).queryPreviewPayInfoV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                showLoadingDialog(false)
                if (resp.isSuccess) {
                    showPreviewPayInfo(method, resp.data)
                    showExtraPreviewInfo(resp.data)
                    showPreview()
                    (this@BasePreviewActivity as? OrderInfoLoader)?.loadOrderInfo(true, resp.data)
                } else {
                    showPaymentMethodError(resp.respMsg)
                    (this@BasePreviewActivity as? OrderInfoLoader)?.loadOrderInfo(false, null)
                }
            }, { error ->
                showLoadingDialog(false)
                showPaymentMethodError(error.message)
                (this@BasePreviewActivity as? OrderInfoLoader)?.loadOrderInfo(false, null)
            })
    }

    /** The screen's preview request; by default the one buildPreviewRequest() builds. */
    open fun getPreviewInfoReq(): PreviewPayInfoV2Req? = buildPreviewRequest()

    /**
     * Builds the preview request of the screen; by default getPreviewPayReq(). Null lets
     * requestPreviewPayInfo build it from the order alone.
     */
    open fun buildPreviewRequest(): PreviewPayInfoV2Req? = getPreviewPayReq()

    /**
     * A screen that loads its own order details once the preview is known: it gets each preview
     * answer for the selected method (success false when the query failed).
     */
    interface OrderInfoLoader {
        fun loadOrderInfo(success: Boolean, bean: PreviewPayInfoResp.DataBean?)
    }

    /** Forgets the chosen method, its coupon and fee, as before any method was picked. */
    fun resetPaymentInfo() {
        selectedPayMethod = null
        selectedCoupon = null
        feeAmount = -1L
    }

    /** A preview was shown: the extra views follow the current method. */
    open fun showPreview() {
        updateExtraViews()
    }

    /**
     * A method was selected: by the user (isNewWay true: tapped in the dialog, a new card or bank)
     * or picked automatically (false). The preview is refreshed for it.
     */
    open fun showSelectedPayMethod(isNewWay: Boolean, dataBean: PreviewPayInfoResp.DataBean?) {
        // isNewWay is not read by this default; every selection refreshes the preview the same
        // way.
        onPreviewInfoChanged(dataBean)
    }

    /** Whether the screen offers coupons; the coupon row is not offered in GH and AO. */
    open fun isSupportCoupon(): Boolean = !BaseApplication.isGH() && !BaseApplication.isAO()

    /** A COUNT coupon (free transactions) is applied. */
    fun isCountCoupon(couponType: String?): Boolean = selectedCoupon != null && "COUNT" == couponType

    /**
     * Rapid taps are dropped. Coupons are queried for screens that support them, once a method is
     * chosen and preview data is known.
     */
    fun queryCoupons(dataBean: PreviewPayInfoResp.DataBean?) {
        if (CommonUtils.isRapidClick()) {
            return
        }
        if (!isSupportCoupon()) {
            return
        }
        if (selectedPayMethod == null) {
            ToastUtils.showLong(StringIds.core_msg_select_payment_method)
            return
        }
        requestCoupons(dataBean)
    }

    /**
     * No default method came back: the selection is cleared and the method dialog opens so the
     * user picks one.
     */
    fun handleNoDefaultMethod() {
        showLoadingDialog(false)
        selectedPayMethod = null
        showPayMethodDialog()
    }

    /**
     * Transaction type code of the subclass. It chooses the API paths through TransTypeUtils, the
     * business phone and the ad slot, and goes into most requests.
     */
    abstract override fun getTransType(): String

    /**
     * A non-null view makes processLogic style it and checkShowOkCardPreCreditInfo return true.
     */
    open fun getOkCardApplyModel(): ModelApplyOkCard? {
        return null
    }

    /**
     * Skips a method already listed: both have payType 1, or they share a card number, account id
     * or bank account number that is not empty. A new method goes first, or second when the first
     * entry has senderAccountType 1, which then keeps the top place. Example: [type 1, card A]
     * plus card B gives [type 1, card B, card A].
     */
    fun addPayMethod(method: PaymentMethod) {
        if (payMethods == null) {
            payMethods = ArrayList()
        }
        val methods = payMethods!!
        for (index in 0 until methods.size) {
            val bean = methods[index]
            if (bean != null && (method.payType == 1 && bean.payType == 1
                        || !TextUtils.isEmpty(method.cardNo) && method.cardNo == bean.cardNo
                        || !TextUtils.isEmpty(method.accountId) && method.accountId == bean.accountId
                        || !TextUtils.isEmpty(method.bankAccountNo) && method.bankAccountNo == bean.bankAccountNo)
            ) {
                return
            }
        }
        val first = if (methods.size > 0) methods[0] else null
        if (first != null && first.senderAccountType == 1) {
            methods.add(1, method)
        } else {
            methods.add(0, method)
        }
    }

    open fun showPayMethodDialog() {
        showPayMethodDialogWithOptions(7)
    }

    /**
     * Builds the dialog if needed, then hands it the transaction type, options, current list and
     * selection. It passes the order amount only while payAmount is -1; otherwise the dialog keeps
     * what setPayAmount gave it.
     */
    fun showPayMethodDialogWithOptions(options: Int) {
        if (payMethodDialog == null) {
            payMethodDialog = SelectPayMethodDialog(this)
            payMethodDialog!!.setCallBack(this)
        }
        val dialog = payMethodDialog!!
        dialog.setTransType(getTransType())
        dialog.setPaymentMethodOptions(options)
        val methods = payMethods
        if (methods != null) {
            dialog.setPayMethods(methods)
            val method = selectedPayMethod
            if (method != null) {
                dialog.setSelectedPayMethod(method)
            }
        }
        if (selectedPayMethod == null) {
            BaseApplication.isNG()
        }
        if (payAmount < 0L) {
            dialog.setPayAmount(getOrderAmount())
        }
        dialog.show()
    }

    /**
     * Returns the existing dialog when there is one; only a null field leads to a new dialog wired
     * to this activity's callbacks.
     */
    fun createPayMethodDialog(): SelectPayMethodDialog {
        if (payMethodDialog == null) {
            payMethodDialog = SelectPayMethodDialog(this)
            payMethodDialog!!.setCallBack(this)
        }
        return payMethodDialog!!
    }

    /**
     * Four codes open the shared error dialog, "-1" (the code startPay and submitPayment use for
     * local stops) is only logged, and other codes show a toast. A null code does nothing.
     */
    override fun payProcessUnexpectedStop(code: String?, msg: String?) {
        if (code != null) {
            if (code == "33000039" || code == "33000040" || code == "33000041" || code == "33000093") {
                AppCommonUtils.afterErrorDialog(code, this, true, msg ?: "")
            } else if ("-1" == code) {
                Logger.e("CashierErrorInfo", msg ?: "")
            } else {
                ToastUtils.showLong(msg ?: "")
            }
        }
    }

    /**
     * On a successful answer payId is kept; a flagged answer needs verification, and an unflagged
     * one is routed to a result page. Failed answers: CFRONT_300061 opens the balance application
     * page, CFRONT_800107 offers to add BVN, four codes open the shared error dialog, and any
     * other code gets an alert.
     */
    override fun showPayResult(payByOrderResp: PayByOrderResp) {
        showLoadingDialog(false)
        Logger.log(TAG, 3, "showPayResult >>> respCode=" + payByOrderResp.respCode)
        if (payByOrderResp.isSuccess && payByOrderResp.data != null) {
            val data = payByOrderResp.data
            payId = data.payId

            if (data.flag) {
                // A verification answer for another order stops here with an error; orderNo must
                // be set.
                if (orderNo!! != data.orderNo) {
                    showAlertDialog("", getString(StringIds.core_fail_to_pay_order))
                    Logger.e(TAG, "orderNo not Match")
                    return
                }
                //验证
                val req = CheckPayReq().apply {
                    orderNo = data.orderNo
                    orderType = this@BasePreviewActivity.getOrderType()
                    payId = data.payId
                    subPayId = data.subPayId
                    url = data.url
                    verifyMethod = data.verifyMethod
                    payRouteId = data.payRouteId
                    transType = this@BasePreviewActivity.getTransType()
                    otpReference = data.otpReference
                    payAmount = this@BasePreviewActivity.payAmount
                    orderAmount = this@BasePreviewActivity.getOrderAmount()
                    feeAmount = this@BasePreviewActivity.feeAmount
                    subTransTypeCode = this@BasePreviewActivity.subTransTypeCode
                }
                // The launcher also gets the selected method and the whole pay answer.
                PayVerificationLauncher(this).apply {
                    checkPayReq = req
                    paymentMethod = selectedPayMethod
                    forceNoNightMode = isForceNoNightMode()
                    this.payByOrderResp = payByOrderResp
                    extraPaymentInfo = null
                }.launch()
            } else {
                val businessData = data.businessData

                // businessData is read as JSON. A payStatus of "8" shows the manual review result
                // and ends this screen.
                val payStatus = JsonUtils.getString(businessData, "payStatus")
                if ("8" == payStatus) {
                    PayResultRouter.showManualReviewResult(getOrderType(), businessData)
                    finish()
                    return
                }
                val extVerifyMethod = JsonUtils.getInt(businessData, "extVerifyMethod")
                // When the router takes the USSD step the screen closes, except for
                // extVerifyMethod 3, where it stays open; extVerifyMethod must not be null then.
                if (PayResultRouter.handleUssdResult(extVerifyMethod, getOrderType(), businessData)) {
                    if (extVerifyMethod!! != 3) {
                        finish()
                    }
                    return
                }
                // The result's orderAmount is payAmount, not getOrderAmount.
                val params = PayOrderParams().apply {
                    orderType = this@BasePreviewActivity.getOrderType()
                    payResultRespBean = data
                    orderNo = this@BasePreviewActivity.orderNo
                    transType = this@BasePreviewActivity.getTransType()
                    orderAmount = this@BasePreviewActivity.payAmount
                    extExtraInfo = this@BasePreviewActivity.calculationExtInfo
                    subTransType = this@BasePreviewActivity.subTransTypeCode
                }
                // When routing does not take the result, the screen stays open and shows nothing
                // more.
                if (PayResultRouter.routePayResult(params)) {
                    finish()
                    return
                }
            }
        } else if ("CFRONT_300061" == payByOrderResp.respCode) {
            AppUtils.jumpToPath("/account/ask_apply_for_balance")
        } else if ("CFRONT_800107" == payByOrderResp.respCode) {
            val msg = payByOrderResp.respMsg
            // Closing the dialog, by either button, goes to DismissDispatcher action 12.
            val builder = Builder(this).apply {
                setTitle(StringIds.core_tips)
                message = msg
                setPositiveButton(StringIds.core_add_bvn, ActionClickListener(10))
                setNegativeButton(StringIds.core_cancel, null)
            }
            val dialog = builder.create()
            dialog.setOnDismissListener(DismissDispatcher(this, 12))
            dialog.show()
        } else {
            val code = payByOrderResp.respCode
            if (code == "33000039" || code == "33000040" || code == "33000041" || code == "33000093") {
                AppCommonUtils.afterErrorDialog(payByOrderResp.respCode, this, true, payByOrderResp.respMsg)
            } else {
                showAlertDialog(payByOrderResp.respCode, payByOrderResp.respMsg)
            }
        }
    }

    /**
     * Codes starting with CFRONT_TCE and the codes CFRONT_700013 and CFRONT_700012 confirm through
     * ActionClickListener 9; all others confirm through PreviewClickListener action 1. The dialog
     * cannot be closed by back or an outside tap, so its button is the only way out.
     */
    open fun showAlertDialog(respCode: String?, respMsg: String?) {

        Logger.log(TAG, 3, "showAlertDialog >>> code=$respCode, message=$respMsg")
        val builder = Builder(this).apply {
            setTitle(StringIds.core_title_error_info)
            message = respMsg
            cancelable = true

            if (!TextUtils.isEmpty(respCode) && respCode!!.startsWith("CFRONT_TCE")
                || "CFRONT_700013".equals(respCode, ignoreCase = true)
                || "CFRONT_700012".equals(respCode, ignoreCase = true)
            ) {
                setPositiveButton(StringIds.core_confirm, ActionClickListener(9))
            } else {
                setPositiveButton(StringIds.core_confirm, PreviewClickListener(this@BasePreviewActivity, 1))
            }
        }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Builds the pay request from payAmount, orderNo, cacheKey and the payer fields of the
     * selected method, which must not be null. payType 11 also sends the bank code and account
     * number as wallet channel and phone. Transaction types on the new cashier go to
     * payByNewOrderNo and the others to payByOrderNo. Without a presenter the stop is only logged
     * under code -1.
     */
    fun submitPayment() {
        val paymentPresenter = presenter
        if (paymentPresenter != null) {
            val req = PayByOrderReq()
            req.amount = payAmount
            req.currency = BaseApplication.getCurrency()
            req.orderNo = orderNo
            req.orderType = getOrderType()
            req.payType = selectedPayMethod!!.payType
            req.payerAccountId = selectedPayMethod!!.accountId
            req.payerCardCvv = selectedPayMethod!!.cvv
            req.payerCardPin = selectedPayMethod!!.cardPin
            req.payerCardExpiryMon = selectedPayMethod!!.expiryMonth
            req.payerCardExpiryYear = selectedPayMethod!!.expiryYear
            req.payerCardNo = selectedPayMethod!!.cardNo
            req.payerBankCode = selectedPayMethod!!.bankCode
            req.payerBankName = selectedPayMethod!!.bankName

            req.reUseable = selectedPayMethod!!.reUseable
            req.buyEarlyRefundByTime = getBuyEarlyRefundByTime()

            if (!TextUtils.isEmpty(getPayerMessage())) {
                req.payerMessage = getPayerMessage()
            }
            if (req.payType == 11) {
                req.walletChannel = selectedPayMethod!!.bankCode
                req.walletPhone = selectedPayMethod!!.bankAccountNo
            }
            req.transType = getTransType()
            req.cacheKey = cacheKey
            showLoadingDialog(true, false)

            getOrderType()
            if (TransTypeUtils.isUseNewCashierDesk(req.transType)) {
                paymentPresenter.payByNewOrderNo(req)
            } else {
                paymentPresenter.payByOrderNo(req)
            }
            // Only payType 2 is counted, with an event name that depends on whether the method has
            // an account id.
            if (selectedPayMethod!!.payType == 2) {
                StatisticsUtil.getInstance().trackEventName(
                    StatisticsUtil.getPaymentEventName(
                        getOrderType(),
                        !TextUtils.isEmpty(selectedPayMethod!!.accountId)
                    )
                )
            }
        } else {
            payProcessUnexpectedStop("-1", "presenter is null")
        }
    }

    /**
     * 展示资金余额提示
     */
    fun showFundBalancePrompt() {
        // Shown only for senderAccountType 1, with that method's available balance.
        if (selectedPayMethod != null && selectedPayMethod!!.senderAccountType == 1) {
            val dialog = FundBalancePromptDialog(this)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            dialog.setAmount(selectedPayMethod!!.availableBalance)
        }
    }

    /**
     * True exactly when the screen has an OK Card entry view.
     */
    final override fun checkShowOkCardPreCreditInfo(): Boolean {
        return getOkCardApplyModel() != null
    }

    final override fun handleCommonPreviewInfo(resp: PreviewPayInfoResp.DataBean?) {
        if (resp != null) {
            availableCouponCount = resp.availableCoupon
            cacheKey = resp.cacheKey
        }
    }

    /**
     * Fills the OK Card entry and shows it only when the pre-credit flag is on, applyStatus is -1
     * or 2 and the entry is not already showing. Example: flag true and status 2 while hidden
     * shows it, and status 1 hides it. The dialog also gets the info, which startPay later reads
     * as mOkCardPreCreditInfo.
     */
    final override fun handleOkCardPreCreditInfo(okCardPreCreditInfo: OkCardPreCreditInfoRsp) {
        val okCardApplyModel = getOkCardApplyModel()
        if (okCardApplyModel != null) {
            okCardApplyModel.preCreditInfo = okCardPreCreditInfo
            okCardApplyModel.setTips(okCardPreCreditInfo.okCardPreCreditTags)
            okCardApplyModel.setMessage(okCardPreCreditInfo.okCardPreCreditDesc)
            okCardApplyModel.setAmount(CommonUtils.formatCurrency(
                okCardPreCreditInfo.okCardPreCreditAmount, false
            ))
            val visible = (okCardPreCreditInfo.okCardPreCreditFlag && (
                    (okCardPreCreditInfo.applyStatus == -1 || okCardPreCreditInfo.applyStatus == 2)
                            && !okCardApplyModel.showing))

            setVisibleOrGone(okCardApplyModel, visible)
            // 更新支付方式对话框OK Card预申请信息
            payMethodDialog!!.setOkCardPreCreditInfo(okCardPreCreditInfo)
        }
    }

    /**
     * The campaign configs go into the shared dialog, which is built first only if it does not
     * exist yet.
     */
    final override fun handlePaymentMethodActivityText(configList: List<*>?) {
        payMethodDialog = createPayMethodDialog()
        payMethodDialog!!.setActivityConfigs(configList as List<com.galviza.jalrevo.core.bean.rsp.ActivityConfig>?)
    }

    /**
     * Counts the available coupons and flags coupons with useLimitType 1 when a business phone is
     * set and is not the signed-in user's phone. It then opens the coupon dialog with a request
     * limited to coupons: discount, bonus and points are off. Example: another phone with
     * useLimitType 1 sets showOnlyMeErrors true, while an empty business phone flags nothing. A
     * failed answer shows its message, and a successful one with no list only closes the loading.
     */
    final override fun handleQueryCouponRsp(resp: QueryUserCouponsRsp) {
        showLoadingDialog(false)
        if (resp.isSuccess) {
            if (resp.data != null && resp.data.list != null) {
                val list = resp.data.list
                var availableCount = 0
                if (!list.isEmpty()) {
                    for (item in list) {
                        if (item.available) {
                            availableCount++ //可用券张数
                        }
                    }
                }

                availableCouponCount = availableCount

                if (!list.isEmpty()) {
                    val user = BaseApplication.getInstance().user
                    val mineCoupon = user != null &&
                            !TextUtils.isEmpty(user.phoneNumber) && user.phoneNumber == getCustomerPhone()

                    for (coupon in list) {
                        if (TextUtils.isEmpty(getCustomerPhone())) {
                            coupon.showOnlyMeErrors = false
                            continue
                        }

                        if (coupon.useLimitType == 1 && !mineCoupon) {
                            coupon.showOnlyMeErrors = true
                        } else {
                            coupon.showOnlyMeErrors = false
                        }
                    }
                }
                val dialog = CoreSelectCouponForPaymentDialog(this)
                // The request comes from the presenter's copy saved with the last preview, then
                // the screen's own, then one built from the order; the one chosen is changed in
                // place.
                var payReq: PreviewPayInfoV2Req? = presenter!!.getPreviewPayInfoReq()
                if (payReq == null) {
                    payReq = getPreviewPayReq()
                }
                if (payReq == null) {
                    payReq = PreviewPayInfoV2Req()
                    payReq.orderNo = orderNo
                    payReq.orderAmount = getOrderAmount()
                    payReq.orderType = getOrderType()
                    payReq.transType = getTransType()
                }
                payReq.useDiscount = false
                payReq.useBonus = false
                payReq.isRedeemPoint = false
                payReq.isUseCoupon = true
                if (selectedPayMethod != null) {
                    payReq.payerAccountType = selectedPayMethod!!.senderAccountType.toString()
                }
                dialog.setPreviewPayReq(payReq)
                dialog.setCallBack(this)
                dialog.setCoupons(list)
                if (selectedCoupon != null) {
                    dialog.setDefaultCouponId(selectedCoupon!!.couponId)
                }
                dialog.setTransType(getTransType())
                dialog.show()
            }
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    /**
     * Replaces the method list, and for order type "2" removes every senderAccountType 1 method.
     * With option type 1 the default method answer chooses, so this returns. Otherwise a method is
     * picked here and previewed as an automatic choice.
     */
    final override fun showPaymentMethod(resp: PaymentMethodResp) {
        if (resp.isSuccess) {
            val data = resp.data
            if (data != null) {
                payMethods = data
                if ("2" == getOrderType()) {
                    val methods = payMethods
                    if (methods != null) {
                        val iterator = methods.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().senderAccountType == 1) {
                                iterator.remove()
                            }
                        }
                    }
                }
                if (1 == getPaymentMethodOptionType()) {
                    return
                }
                val amount = payAmount
                val methods = payMethods
                val method: PaymentMethod?
                if (methods != null && !methods.isEmpty()) {
                    // Prefer a method that covers the amount, then another method, then a partly funded balance
                    var coveringMethod: PaymentMethod? = null
                    var otherMethod: PaymentMethod? = null
                    var partialBalanceMethod: PaymentMethod? = null
                    for (candidate in methods) {
                        val senderAccountType = candidate.senderAccountType
                        // Types 20, 22, 26, 27 and 28 are taken only when their balance covers the
                        // amount. Type 1 is taken when it covers and kept as a fallback when
                        // partly funded; any other type becomes otherMethod, the last one listed
                        // winning. Example: for 5000, [type 1 at 2000, card] picks the card, and
                        // [type 1 at 6000, card] picks type 1. While payAmount is -1, any balance
                        // of 0 or more covers.
                        if (senderAccountType != 20 && senderAccountType != 22 && senderAccountType != 27
                            && senderAccountType != 28 && senderAccountType != 26
                        ) {
                            if (senderAccountType == 1) {
                                val availableBalance = candidate.availableBalance
                                if (availableBalance >= amount) {
                                    coveringMethod = candidate
                                    break
                                }
                                if (availableBalance > 0L) {
                                    partialBalanceMethod = candidate
                                }
                            } else {
                                otherMethod = candidate
                            }
                        } else if (candidate.availableBalance >= amount) {
                            coveringMethod = candidate
                            break
                        }
                    }
                    method = coveringMethod ?: (otherMethod ?: partialBalanceMethod)
                } else {
                    method = null
                }
                selectedPayMethod = method
                // An empty list selects null, and the preview request then does nothing.
                showSelectedPayMethod(false, null)
                return
            }
        }
        // Reached on a failed answer or null data: the loading closes and the answer's message is
        // shown.
        showLoadingDialog(false)
        ToastUtils.showLong(resp.respMsg)
    }

    /**
     * Try again goes to PreviewClickListener action 2, and cancel only closes the dialog.
     */
    final override fun showPaymentMethodError(msg: String?) {
        val builder = Builder(this).apply {
            setTitle(StringIds.core_title_error_info)
            message = msg
            setNegativeButton(StringIds.core_cancel, null)
            setPositiveButton(StringIds.core_try_again, PreviewClickListener(this@BasePreviewActivity, 2))
        }
        builder.show()
    }

}
