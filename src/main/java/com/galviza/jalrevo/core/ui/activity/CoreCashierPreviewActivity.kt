package com.galviza.jalrevo.core.ui.activity

import payment.toPaymentMethod
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.NetworkClients
import app.cashier.payment.ManualCalcOfPaymentMethodParam
import app.cashier.payment.SubmitPaymentRetryFn
import app.dialog3.DialogBuilder
import app.log.Logger
import app.resources9.CoreResourceRefs
import app.resources9.ResourceIds as StringIds
import app.resources9.ViewIds
import app.resources9.LayoutIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.PayOrderParams
import app.util.PayResultRouter
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.adapter.CashierPreviewPaymentMethodAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.CalcPaymentFeeInfoBean
import com.galviza.jalrevo.core.bean.cashier.CashierAddablePaymentMethodsBean
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierCouponItem
import com.galviza.jalrevo.core.bean.cashier.CashierFlexiPreCreditInfoBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodReq
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.core.bean.cashier.PaymentFeeDetailBean
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.QueryPaymentRetryMethodsReq
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.databinding.CoreActivityCashierPreviewBinding
import com.galviza.jalrevo.core.dialog.CashierCouponListDialog
import com.galviza.jalrevo.core.dialog.CashierPayMethodRetryDialog
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentFeeDetailDialog
import com.galviza.jalrevo.core.dialog.CashierSelectPayMethodDialog
import com.galviza.jalrevo.core.ui.mvvm.CoreCashierViewModel
import com.galviza.jalrevo.core.ui.widget.ModelPaymentManualGetLayout
import com.galviza.jalrevo.custom_view.model.ModelPaymentEarnLayout
import com.galviza.jalrevo.custom_view.model.ModelPaymentInfoItem
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionLayout
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.button.PpButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.JsonUtils
import app.util.StatisticsUtil as Analytics
import app.event.EventPoster

/**
 * 收银台预览页：试算支付方式、展示费用与优惠、选择支付方式并下单支付。
 */
open class CoreCashierPreviewActivity :
    BaseCoreCashierPreviewActivity<CoreCashierViewModel, CoreActivityCashierPreviewBinding>(),
    CashierCouponListDialog.CallBack {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Requests that outlive the page (close notices, retry cancel, USSD status) run here.
         */
        private val detachedScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * 支付失败弹框，确认后不关闭页面
         */
        @JvmStatic
        fun showPaymentErrorDialog(activity: CoreCashierPreviewActivity, message: String?) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val dialog = DialogBuilder(activity).apply {
                setTitle(CoreResourceRefs.core_title_error_info)
                setMessage(message ?: activity.getString(StringIds.core_fail_to_pay_order))
                setPositiveButton(CoreResourceRefs.core_confirm, null)
            }.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        /**
         * Java form of calcPayMethod's defaults: the result always updates the selected method, and
         * bit 4 of [mask] drops [callback].
         */
        @JvmStatic
        fun recalculatePayment(
            activity: CoreCashierPreviewActivity,
            payMethod: CashierPaymentMethodBean,
            callback: ((Any?, Any?) -> Unit)?,
            mask: Int,
        ) {
            activity.calcPayMethod(payMethod, true, if (mask and 4 != 0) null else callback)
        }
    }

    // ---- views, dialogs and adapter (built on first use by CoreCashierPreviewViewProvider) ----

    private val earlyRefundStubLazy = lazy(CoreCashierPreviewViewProvider(this, 0))
    private val paymentInfoLayoutLazy = lazy(CoreCashierPreviewViewProvider(this, 1))
    private val taxesAmountStubLazy = lazy(CoreCashierPreviewViewProvider(this, 2))
    private val orderAmountStubLazy = lazy(CoreCashierPreviewViewProvider(this, 3))
    private val tvSaveAmountLazy = lazy(CoreCashierPreviewViewProvider(this, 4))
    private val tvPayAmountLazy = lazy(CoreCashierPreviewViewProvider(this, 5))
    private val ivCloseLazy = lazy(CoreCashierPreviewViewProvider(this, 6))
    private val paymentMethodHeaderLazy = lazy(CoreCashierPreviewViewProvider(this, 7))
    private val tvCloseIconTitleLazy = lazy(CoreCashierPreviewViewProvider(this, 8))
    private val tvWithdrawMethodTitleLazy = lazy(CoreCashierPreviewViewProvider(this, 9))
    private val agreementLayoutLazy = lazy(CoreCashierPreviewViewProvider(this, 10))
    private val feeAmountStubLazy = lazy(CoreCashierPreviewViewProvider(this, 11))
    private val payMethodAdapterLazy = lazy(CoreCashierPreviewViewProvider(this, 12))
    private val couponListDialogLazy = lazy(CoreCashierPreviewViewProvider(this, 13))
    private val selectPayMethodDialogLazy = lazy(CoreCashierPreviewViewProvider(this, 14))
    private var retryDialogLazy = lazy(CoreCashierPreviewViewProvider(this, 15))
    private val ivAgreementLazy = lazy(CoreCashierPreviewViewProvider(this, 16))
    private val tvAgreementLazy = lazy(CoreCashierPreviewViewProvider(this, 17))
    private val btnActivateFlexiPayLazy = lazy(CoreCashierPreviewViewProvider(this, 18))
    private val manualGetLayoutLazy = lazy(CoreCashierPreviewViewProvider(this, 19))
    private val earnLayoutLazy = lazy(CoreCashierPreviewViewProvider(this, 20))
    private val rvPaymentMethodLazy = lazy(CoreCashierPreviewViewProvider(this, 21))
    private val promotionStubLazy = lazy(CoreCashierPreviewViewProvider(this, 22))
    private val extraLayoutStubLazy = lazy(CoreCashierPreviewViewProvider(this, 23))
    private val tvConfirmBtnLazy = lazy(CoreCashierPreviewViewProvider(this, 28))

    val paymentInfoLayout: LinearLayout? get() = paymentInfoLayoutLazy.value as LinearLayout?
    val tvSaveAmount: TextView? get() = tvSaveAmountLazy.value as TextView?
    val tvPayAmount: TextView? get() = tvPayAmountLazy.value as TextView?
    val ivClose: ImageView? get() = ivCloseLazy.value as ImageView?
    val paymentMethodHeader: View? get() = paymentMethodHeaderLazy.value as View?
    val tvCloseIconTitle: TextView? get() = tvCloseIconTitleLazy.value as TextView?
    val tvWithdrawMethodTitle: TextView? get() = tvWithdrawMethodTitleLazy.value as TextView?
    val agreementLayout: LinearLayout? get() = agreementLayoutLazy.value as LinearLayout?
    val ivAgreement: ImageView? get() = ivAgreementLazy.value as ImageView?
    val tvAgreement: TextView? get() = tvAgreementLazy.value as TextView?
    val btnActivateFlexiPay: PpButton? get() = btnActivateFlexiPayLazy.value as PpButton?
    val manualGetLayout: ModelPaymentManualGetLayout? get() = manualGetLayoutLazy.value as ModelPaymentManualGetLayout?
    val earnLayout: ModelPaymentEarnLayout? get() = earnLayoutLazy.value as ModelPaymentEarnLayout?
    val rvPaymentMethod: RecyclerView? get() = rvPaymentMethodLazy.value as RecyclerView?
    val tvConfirmBtn: TextView? get() = tvConfirmBtnLazy.value as TextView?

    /**
     * The stub for extra business rows; subclasses inflate their own layout into it.
     */
    val flexiPayLayout: ViewStub? get() = extraLayoutStubLazy.value as ViewStub?

    @get:JvmName("payMethodAdapterValue")
    val payMethodAdapter: CashierPreviewPaymentMethodAdapter
        get() = payMethodAdapterLazy.value as CashierPreviewPaymentMethodAdapter

    fun getPayMethodAdapter(): CashierPreviewPaymentMethodAdapter = payMethodAdapter

    fun getCouponListDialog(): CashierCouponListDialog = couponListDialogLazy.value as CashierCouponListDialog

    val selectPayMethodDialog: CashierSelectPayMethodDialog?
        get() = selectPayMethodDialogLazy.value as CashierSelectPayMethodDialog?

    @get:JvmName("retryDialogValue")
    val retryDialog: CashierPayMethodRetryDialog?
        get() = retryDialogLazy.value as CashierPayMethodRetryDialog?

    fun getRetryDialog(): CashierPayMethodRetryDialog? = retryDialog

    @get:JvmName("bankDialogValue")
    val bankDialog get() = getBankDialog()

    // ---- inflated rows ----

    var earlyRefundItem: View? = null
        get() {
            if (field == null) {
                field = inflateStub(earlyRefundStubLazy.value, LayoutIds.core_layout_cashier_preview_early_refund_item)
            }
            return field
        }

    @get:JvmName("orderAmountItemValue")
    val orderAmountItem: View?
        get() = getOrderAmountItem()

    private var orderAmountView: View? = null
    private var feeAmountView: ModelPaymentInfoItem? = null
    private var taxesAmountView: ModelPaymentInfoItem? = null

    /**
     * A stub already inflated has no parent and gives null.
     */
    private fun inflateStub(stub: Any?, layoutId: Int): View? {
        val viewStub = stub as ViewStub? ?: return null
        if (viewStub.parent == null) {
            return null
        }
        viewStub.layoutResource = layoutId
        return viewStub.inflate()
    }

    fun getOrderAmountItem(): View? {
        if (orderAmountView == null) {
            orderAmountView = inflateStub(orderAmountStubLazy.value, LayoutIds.core_layout_cashier_preview_order_amount_item)
        }
        return orderAmountView
    }

    fun getFeeAmountItem(): ModelPaymentInfoItem? {
        if (feeAmountView == null) {
            feeAmountView = inflateStub(feeAmountStubLazy.value, LayoutIds.core_layout_cashier_preview_fee_item) as ModelPaymentInfoItem?
        }
        return feeAmountView
    }

    fun getTaxesAmountItem(): ModelPaymentInfoItem? {
        if (taxesAmountView == null) {
            taxesAmountView = inflateStub(taxesAmountStubLazy.value, LayoutIds.core_layout_cashier_preview_fee_item) as ModelPaymentInfoItem?
        }
        return taxesAmountView
    }

    var promotionLayout: ModelPaymentPromotionLayout? = null

    // ---- order and calculation state ----

    @JvmField
    var orderType: String? = null

    @JvmField
    var payeeAccountType: String? = null

    @JvmField
    var displayOrderAmount: String? = null

    @JvmField
    var extrasList: ArrayList<CoreCashierPaymentExtra>? = null

    @JvmField
    var calcResult: CalcOfPaymentMethodResultBean? = null

    @JvmField
    var payAmount: Long = 0

    @JvmField
    var selectedPaymentMethod: CashierPaymentMethodBean? = null

    @JvmField
    var combinationPaymentMethod: CashierCombinationPaymentMethodBean? = null

    @JvmField
    var allPaymentMethods: MutableList<CashierPaymentMethodBean>? = null

    @JvmField
    var previewPaymentMethods: MutableList<CashierPaymentMethodBean>? = null

    @JvmField
    val extraPaymentMethods: MutableList<CashierPaymentMethodBean> = ArrayList()

    @JvmField
    val addablePaymentMethods: MutableList<CashierAddablePaymentMethodsBean> = ArrayList()

    @JvmField
    var flexiPayGuide: FlexiPayGuideBean? = null

    @JvmField
    var flexiPreCreditInfo: CashierFlexiPreCreditInfoBean? = null

    @JvmField
    var selectedCoupon: CashierCouponItem? = null

    /**
     * 离开收银台时的挽留文案，为空时直接关闭
     */
    @JvmField
    var confirmLeaveHint: String? = null

    @JvmField
    var agreementChecked = false

    @JvmField
    var payId: String? = null

    // ---- page setup ----

    override fun inflateBinding(): CoreActivityCashierPreviewBinding =
        CoreActivityCashierPreviewBinding.inflate(layoutInflater)

    override fun getPageId(): String = payeeAccountType ?: ""

    override fun initData() {
        super.initData()
        intent?.let {
            parseData(it)
            onHandleIntent(it)
        }
    }

    /**
     * Reads the order from the extras that CashierBridge and the intent builders put. A payee
     * account type that a page injected from "payee_account_type" stays when "mPayeeAccountType"
     * is absent.
     */
    open fun parseData(intent: Intent) {
        orderNo = intent.getStringExtra("mOrderNo")
        transType = intent.getStringExtra("mTransType")
        subTransType = intent.getStringExtra("mSubTransType")
        orderType = intent.getStringExtra("mOrderType")
        timestamp = intent.getLongExtra("mOrderAmount", 0L)
        payeeAccountType = intent.getStringExtra("mPayeeAccountType") ?: payeeAccountType
        calculationExtInfo = intent.getStringExtra("mCalculationExtInfo")
        displayOrderAmount = intent.getStringExtra("mDisplayOrderAmount")
        cashierId = calculationExtInfo
        extrasList = intent.getParcelableArrayListExtra("mExtras")
    }

    override fun setupView() {
        super.setupView()
        ivClose?.setOnClickListener(CashierPreviewClickListener(this, 1))
        tvConfirmBtn?.setOnClickListener(CashierPreviewClickListener(this, 2))
        paymentMethodHeader?.setOnClickListener(CashierPreviewClickListener(this, 0))
        ivAgreement?.setOnClickListener(CashierPreviewClickListener(this, 3))
        btnActivateFlexiPay?.setOnClickListener(CashierPreviewClickListener(this, 4))
        rvPaymentMethod?.apply {
            layoutManager = LinearLayoutManager(this@CoreCashierPreviewActivity)
            adapter = payMethodAdapter
        }
        payMethodAdapter.setOnItemClickListener(CashierPreviewClickListener2(this))
        hidePreviewGroup()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.cashierStateLiveData.observe(this) {
            CashierPreviewResultHandler(this, this, 0).invoke(it as ResultState<Any?>)
        }
        viewModel.bankCardLiveData.observe(this) {
            CashierPreviewResultHandler(this, this, 2).invoke(it as ResultState<Any?>)
        }
        viewModel.queryCouponLiveData.observe(this) {
            CashierPreviewResultHandler(this, this, 1).invoke(it as ResultState<Any?>)
        }
        viewModel.submitRetryPaymentLiveData.observe(this) { state ->
            when (state) {
                is SuccessResult<*> -> {
                    showLoadingDialog(false, true)
                    CashierPreviewCallback(this, 3).invoke(
                        viewModel.submitRetryPaymentLiveData.extraData,
                        state.data as PayByOrderResp
                    )
                }
                is ErrorResult -> {
                    showLoadingDialog(false, true)
                    showPaymentErrorDialog(this, state.error)
                }
                else -> showLoadingDialog(true, true)
            }
        }
        bindExtras()
        requestDefaultCalc()
    }

    /**
     * The order rows passed in "mExtras" (or RN's "mJSONExtras") go above the payment methods.
     */
    private fun bindExtras() {
        val layout = paymentInfoLayout ?: return
        layout.removeAllViews()
        extrasList?.forEach { extra ->
            val item = ModelPaymentInfoItem(this)
            item.setKey(extra.key)
            item.setValue(extra.value)
            if (extra.subVaule != null) {
                item.setLineValue(extra.subVaule)
            }
            extra.tagIvValue?.let { item.setValueTag(it) }
            layout.addView(item)
        }
    }

    // ---- calculation ----

    /**
     * 默认支付方式试算，结果由 CashierPreviewResultHandler(0) 处理
     */
    fun requestDefaultCalc() {
        val req = DefaultCalcOfPaymentMethodReq()
        req.orderNo = orderNo
        req.transType = transType
        req.subTransTypeCode = getSubTransType()
        req.orderAmount = timestamp
        req.payeeAccountType = getPageId()
        req.calculationExtInfo = calculationExtInfo
        onCalcRequest(req)
        AppToolkit.runLoadingRequest(viewModel, { NetworkClients.accountApiService.queryPaymentMethodByVM(req) }, viewModel.cashierStateLiveData, 0L)
    }

    fun buildPreviewCalcReq(payMethod: CashierPaymentMethodBean?): PreviewCalcPayInfoReq {
        val req = PreviewCalcPayInfoReq()
        req.orderNo = orderNo
        req.orderType = orderType
        req.transType = transType
        req.subTransTypeCode = getSubTransType()
        req.orderAmount = timestamp
        req.payeeAccountType = getPageId()
        req.calculationExtInfo = calculationExtInfo
        req.payType = payMethod?.payType
        req.payerAccountType = payMethod?.senderAccountType?.toString()
        req.combinationPaymentMethodFlag = payMethod is CashierCombinationPaymentMethodBean
        promotionLayout?.let {
            req.isRedeemPoint = it.usedPoint == true
            req.useDiscount = it.usedDiscount == true
            req.isUseCoupon = it.usedCoupon == true
        }
        selectedCoupon?.let {
            req.couponId = it.couponId
        }
        onPreviewCalc(req)
        return req
    }

    /**
     * 按支付方式试算；isCalcSelectPayMethod 为 true 时结果更新当前选中方式
     */
    fun calcPayMethod(
        payMethod: CashierPaymentMethodBean,
        isCalcSelectPayMethod: Boolean = true,
        callback: ((Any?, Any?) -> Unit)? = null,
    ) {
        val req = buildPreviewCalcReq(payMethod)
        val param = ManualCalcOfPaymentMethodParam(payMethod, true, null)
        viewModel.orderLiveData.setValue(param)
        showLoadingDialog(true, true)
        AppToolkit.runWithCallbacks(viewModel, { NetworkClients.payApiService.queryPreviewPayInfoByVM(req) }, { result ->
            showLoadingDialog(false, true)
            val response: CommonBeanResult<*> = result ?: CommonBeanResult<Any>().apply {
                setRespMsg(getString(StringIds.core_fail_to_pay_order))
            }
            if (isCalcSelectPayMethod) {
                CashierPreviewCallback(this, 0).invoke(param, response)
            }
            callback?.invoke(payMethod, response)
        }, { message ->
            showLoadingDialog(false, true)
            if (callback != null) {
                callback.invoke(payMethod, CommonBeanResult<Any>().apply { setRespMsg(message) })
            } else {
                ToastUtils.showLong(message)
            }
        })
    }

    /**
     * 使用当前选中方式重新试算
     */
    fun previewCalc() {
        selectedPaymentMethod?.let { calcPayMethod(it) }
    }

    /**
     * Selects the enabled default-flagged method, else the first enabled one the balance covers.
     */
    fun autoSelectPayMethod() {
        val methods = allPaymentMethods ?: return
        val method = methods.firstOrNull { it.enable && it.defaultMethodFlag }
            ?: methods.firstOrNull { it.enable && (!it.isSelfMethod() || it.availableBalance >= pendingRequestId) }
            ?: return
        setAgreementChecked(false)
        clearFlexiPaySelection()
        payMethodAdapter.selectedPayMethod = method
        payMethodAdapter.notifyDataSetChanged()
        calcPayMethod(method)
    }

    fun updatePayMethods(
        paymentMethods: List<CashierPaymentMethodBean>?,
        calculationDto: CalcOfPaymentMethodResultBean?,
    ) {
        val methods = paymentMethods?.toMutableList() ?: ArrayList()
        allPaymentMethods = methods
        previewPaymentMethods = methods.filter { it.showInPreview }.toMutableList()
        if (calculationDto?.combinationInfo == null) {
            combinationPaymentMethod = null
        }
        selectedPaymentMethod = combinationPaymentMethod
            ?: methods.firstOrNull { it.defaultMethodFlag }
            ?: methods.firstOrNull { it.enable }
        refreshPayMethodAdapter()
    }

    fun refreshPayMethodAdapter() {
        val adapter = payMethodAdapter
        adapter.payMethods.clear()
        previewPaymentMethods?.let { adapter.payMethods.addAll(it) }
        extraPaymentMethods.forEach { extra ->
            if (adapter.payMethods.none { CommonUtils.isSamePaymentMethod(extra, it) }) {
                adapter.payMethods.add(extra)
            }
        }
        adapter.flexiPayGuide = flexiPayGuide
        adapter.selectedPayMethod = selectedPaymentMethod
        adapter.refreshList()
        selectPayMethodDialog?.setSelectedPayMethod(selectedPaymentMethod)
    }

    fun showPayMethodDialog() {
        val dialog = selectPayMethodDialog ?: return
        dialog.setTransType(transType)
        dialog.setPayAmount(pendingRequestId)
        dialog.setOkCardPreCreditInfo(flexiPreCreditInfo)
        dialog.setAddablePaymentMethods(addablePaymentMethods)
        dialog.setPayMethods(allPaymentMethods ?: ArrayList(), combinationPaymentMethod)
        dialog.setSelectedPayMethod(selectedPaymentMethod)
        dialog.show()
    }

    override fun onPaymentMethodClick(paymentMethod: CashierPaymentMethodBean?) {
        paymentMethod ?: return
        calcPayMethod(paymentMethod, true, CashierPreviewCallback(this, 9))
    }

    override fun onCouponClick(data: CashierCouponItem?) {
        selectedCoupon = data
        promotionLayout?.updatePromotionUsedState(
            promotionLayout?.usedPoint,
            promotionLayout?.usedDiscount,
            data != null
        )
        previewCalc()
    }

    // ---- showing the result ----

    open fun showPreviewGroup() {
        binding?.root?.visibility = View.VISIBLE
    }

    private fun hidePreviewGroup() {
        binding?.root?.visibility = View.INVISIBLE
    }

    override fun onCalcResult(bean: CalcOfPaymentMethodResultBean) {
        getOrderAmountItem()?.let { item ->
            item.findViewById<TextView>(ViewIds.tvAmount)?.text =
                displayOrderAmount ?: CommonUtils.formatCurrency(bean.orderAmount ?: timestamp, true)
        }
        setPayAmount(bean.payAmount ?: 0L)
        val saved = bean.totalDiscountAmount ?: 0L
        tvSaveAmount?.setVisibleOrGone(saved > 0)
        tvSaveAmount?.text = CommonUtils.formatCurrency(saved, true)
        showFeeInfo(bean.feeInfo)
        showTaxesInfo(bean.taxesInfo)
        earlyRefundItem?.setVisibleOrGone(bean.earlyRefundEnable == true)
        manualGetLayout?.setVisibleOrGone(bean.manualGet != null)
        earnLayout?.setVisibleOrGone(bean.earnInfo != null)
        showPromotion(bean)
    }

    open fun showCalcResult(calcResult: CalcOfPaymentMethodResultBean, isReload: Boolean) {
        this.calcResult = calcResult
        onCalcResult(calcResult)
        updateAgreementViews()
    }

    open fun setPayAmount(amount: Long) {
        payAmount = amount
        tvPayAmount?.text = CommonUtils.formatCurrency(amount, true)
    }

    open fun showFeeInfo(feeInfo: CalcPaymentFeeInfoBean?) {
        val totalFee = (feeInfo?.fee ?: 0L) + (feeInfo?.vat ?: 0L)
        val item = getFeeAmountItem() ?: return
        item.visibility = if (totalFee > 0) View.VISIBLE else View.GONE
        item.setValue(CommonUtils.formatCurrency(totalFee, true))
    }

    private fun showTaxesInfo(taxesInfo: CalcPaymentFeeInfoBean?) {
        val totalTaxes = (taxesInfo?.fee ?: 0L) + (taxesInfo?.vat ?: 0L)
        val item = getTaxesAmountItem() ?: return
        item.visibility = if (totalTaxes > 0) View.VISIBLE else View.GONE
        item.setValue(CommonUtils.formatCurrency(totalTaxes, true))
    }

    fun showFeeDialog(feeDetail: PaymentFeeDetailBean) {
        val dialog = payMethodDialog.value as CashierPaymentFeeDetailDialog
        dialog.show()
        dialog.update(feeDetail)
    }

    fun initPromotionLayout() {
        if (promotionLayout == null) {
            promotionLayout = inflateStub(promotionStubLazy.value, LayoutIds.core_layout_cashier_preview_promotion) as ModelPaymentPromotionLayout?
            promotionLayout?.let { layout ->
                layout.pointPromotionItem.setPromotionListener(PromotionItemClickListener(this, layout, 0))
                layout.discountPromotionItem.setPromotionListener(PromotionItemClickListener(this, layout, 1))
                layout.couponPromotionItem.setPromotionListener(CashierPreviewClickListener2(this))
            }
        }
    }

    /**
     * Items carrying a coupon id are coupons, items carrying a discount tariff are discounts, and
     * the rest are points.
     */
    private fun showPromotion(bean: CalcOfPaymentMethodResultBean) {
        initPromotionLayout()
        val layout = promotionLayout ?: return
        val items = bean.promotion?.promotionItemList.orEmpty()
        val coupon = items.firstOrNull { it.couponId != null && it.couponId != 0L }
        val discount = items.firstOrNull { it !== coupon && it.discountTariffId != null && it.discountTariffId != 0L }
        val point = items.firstOrNull { it !== coupon && it !== discount }
        layout.bindPromotionData(
            hashMapOf(
                "DATA_PROMOTION_USED" to (point?.isUsed ?: false),
                "DATA_PROMOTION_SHOW" to (point?.isShow ?: false),
                "DATA_POINT_PROMOTION_VALUE" to point?.promotionAmount?.let { CommonUtils.formatCurrency(it, true) },
            ),
            hashMapOf(
                "DATA_PROMOTION_USED" to (discount?.isUsed ?: false),
                "DATA_PROMOTION_SHOW" to (discount?.isShow ?: false),
                "DATA_DISCOUNT_PROMOTION_AMOUNT" to discount?.promotionAmount,
                "DATA_DISCOUNT_PROMOTION_AMOUNT_STR" to discount?.promotionAmount?.let { CommonUtils.formatCurrency(it, true) },
            ),
            hashMapOf(
                "DATA_PROMOTION_USED" to (coupon?.isUsed ?: false),
                "DATA_PROMOTION_SHOW" to (coupon?.isShow ?: false),
                "DATA_COUPON_NUMBER_VALUE" to layout.mAvailableCouponCount,
                "DATA_COUPON_PROMOTION_AMOUNT_STR" to coupon?.promotionAmount?.let { CommonUtils.formatCurrency(it, true) },
            ),
        )
    }

    fun showPromotionViews() {
        initPromotionLayout()
        promotionLayout?.visibility = View.VISIBLE
    }

    fun hidePromotionViews() {
        promotionLayout?.visibility = View.GONE
    }

    // ---- FlexiPay agreement ----

    fun setAgreementChecked(checked: Boolean) {
        agreementChecked = checked
        updateAgreementViews()
    }

    fun updateAgreementViews() {
        val guideSelected = selectedPaymentMethod is FlexiPayGuideBean
        agreementLayout?.setVisibleOrGone(guideSelected)
        ivAgreement?.isSelected = agreementChecked
        btnActivateFlexiPay?.isEnabled = agreementChecked
    }

    fun clearFlexiPaySelection() {
        if (selectedPaymentMethod is FlexiPayGuideBean) {
            selectedPaymentMethod = null
        }
        if (payMethodAdapter.selectedPayMethod is FlexiPayGuideBean) {
            payMethodAdapter.selectedPayMethod = null
            payMethodAdapter.notifyDataSetChanged()
        }
        updateAgreementViews()
    }

    fun trackPreviewClick(eventName: String) {
        Analytics.getInstance().trackClickEvent(
            EventPoster.createClickEvent(eventName, "module_name", "Cashier")
                .add("OrderNo", orderNo ?: "")
                .add("TransType", transType ?: "")
                .add("SubTransType", getSubTransType() ?: "")
        )
    }

    // ---- paying ----

    fun onConfirmPayClick() {
        if (selectedPaymentMethod == null) {
            showLoadingDialog(false)
            ToastUtils.showLong(StringIds.core_msg_select_payment_method)
            return
        }
        payByOrder()
    }

    fun payByOrder() {
        val method = selectedPaymentMethod ?: return
        val req = PayByOrderReq()
        req.amount = payAmount
        req.currency = BaseApplication.getCurrency()
        req.orderNo = orderNo
        req.orderType = orderType
        req.transType = transType
        req.payType = method.payType
        req.payerAccountId = method.accountId
        req.payerCardCvv = method.cvv
        req.payerCardPin = method.cardPin
        req.payerCardExpiryMon = method.expiryMonth
        req.payerCardExpiryYear = method.expiryYear
        req.payerCardNo = method.cardNo
        req.payerBankCode = method.bankCode
        req.payerBankName = method.bankName
        req.reUseable = method.reUseable
        req.cacheKey = payType
        req.couponId = selectedCoupon?.couponId
        if (req.payType == 11) {
            req.walletChannel = method.bankCode
            req.walletPhone = method.bankAccountNo
        }
        onPayByOrder(req)
        showLoadingDialog(true, false)
        AppToolkit.runWithCallbacks(viewModel, { NetworkClients.payApiService.payByOrderNoV2VM(req) }, { resp ->
            showLoadingDialog(false, false)
            if (resp != null) {
                CashierPreviewCallback(this, 2).invoke(req, resp)
            } else {
                showPaymentErrorDialog(this, null)
            }
        }, { message ->
            showLoadingDialog(false, false)
            showPaymentErrorDialog(this, message)
        })
    }

    fun handlePayOrderResult(resp: PayByOrderResp, req: PayByOrderReq?) {
        showLoadingDialog(false)
        Logger.log(TAG, 3, "handlePayOrderResult >>> respCode=" + resp.respCode)
        val data = resp.data
        if (resp.isSuccess && data != null) {
            payId = data.payId
            if (data.needPaymentRetry == true && !data.paymentRetryToken.isNullOrEmpty()) {
                queryRetryPayMethods(data.paymentRetryToken)
                return
            }
            if (data.flag) {
                if (orderNo != data.orderNo) {
                    showErrorDialog("", getString(StringIds.core_fail_to_pay_order))
                    return
                }
                val checkReq = CheckPayReq().apply {
                    orderNo = data.orderNo
                    orderType = this@CoreCashierPreviewActivity.orderType
                    payId = data.payId
                    subPayId = data.subPayId
                    url = data.url
                    verifyMethod = data.verifyMethod
                    payRouteId = data.payRouteId
                    transType = this@CoreCashierPreviewActivity.transType
                    otpReference = data.otpReference
                    payAmount = this@CoreCashierPreviewActivity.payAmount
                    orderAmount = timestamp
                    feeAmount = (calcResult?.feeInfo?.fee ?: 0L) + (calcResult?.feeInfo?.vat ?: 0L)
                    subTransTypeCode = getSubTransType()
                }
                PayVerificationLauncher(this).apply {
                    checkPayReq = checkReq
                    paymentMethod = selectedPaymentMethod?.toPaymentMethod()
                    forceNoNightMode = isForceNoNightMode()
                    payByOrderResp = resp
                    detainmentContent = confirmLeaveHint
                    calculationInfo = calculationExtInfo
                    retryToken = data.paymentRetryToken
                }.launch()
            } else {
                val businessData = data.businessData
                if ("8" == JsonUtils.getString(businessData, "payStatus")) {
                    PayResultRouter.showManualReviewResult(orderType, businessData)
                    finish()
                    return
                }
                val extVerifyMethod = JsonUtils.getInt(businessData, "extVerifyMethod")
                if (PayResultRouter.handleUssdResult(extVerifyMethod, orderType, businessData)) {
                    if (extVerifyMethod != 3) {
                        finish()
                    }
                    return
                }
                val params = PayOrderParams().apply {
                    orderType = this@CoreCashierPreviewActivity.orderType
                    payResultRespBean = data
                    orderNo = this@CoreCashierPreviewActivity.orderNo
                    transType = this@CoreCashierPreviewActivity.transType
                    orderAmount = payAmount
                    extExtraInfo = calculationExtInfo
                    subTransType = getSubTransType()
                }
                if (PayResultRouter.routePayResult(params)) {
                    finish()
                }
            }
        } else {
            val code = resp.respCode
            if (code == "33000039" || code == "33000040" || code == "33000041" || code == "33000093") {
                AppCommonUtils.afterErrorDialog(code, this, true, resp.respMsg.orEmpty())
            } else {
                showErrorDialog(code.orEmpty(), resp.respMsg.orEmpty())
            }
        }
    }

    /**
     * 支付需要换方式重试时，查询可重试的支付方式，结果由 CashierPreviewResultHandler(2) 处理
     */
    private fun queryRetryPayMethods(paymentRetryToken: String) {
        retryDialog?.paymentRetryToken = paymentRetryToken
        val req = QueryPaymentRetryMethodsReq(paymentRetryToken, orderNo)
        AppToolkit.runLoadingRequest(viewModel, { NetworkClients.payApiService.queryPaymentRetryMethods(req) }, viewModel.bankCardLiveData, 0L)
    }

    /**
     * Drops the retry token and methods so dismissing the dialog no longer cancels the order.
     */
    fun resetRetryDialog() {
        if (retryDialogLazy.isInitialized()) {
            retryDialog?.paymentRetryToken = null
            retryDialog?.clearPayMethods()
        }
    }

    /**
     * 关闭重试弹框时取消本次支付重试
     */
    fun queryCashierPromotion(paymentRetryToken: String) {
        val no = orderNo ?: return
        val bizType = transType.orEmpty()
        detachedScope.launch {
            withContext(Dispatchers.IO) { cancelPaymentRetry(no, paymentRetryToken, bizType) }
        }
    }

    /**
     * USSD 支付后查询到账结果，结果由 CashierPreviewCallback(1) 跳转结果页
     */
    fun queryOrderStatus() {
        val req = USSDFundResultReq()
        req.orderNo = orderNo
        req.transType = transType
        req.amout = payAmount
        req.payId = payId
        val callback = CashierPreviewCallback(this, 1)
        detachedScope.launch {
            val resp = try {
                withContext(Dispatchers.IO) { NetworkClients.payApiService.getUSSDResultNew(req) }
            } catch (e: Exception) {
                Logger.e(TAG, e.message.orEmpty())
                null
            }
            resp?.let { callback.invoke(req, it) }
        }
    }

    /**
     * 查询 USSD 银行列表；showDialog 为 true 时加载后弹出选择框
     */
    fun queryBankList(showDialog: Boolean) {
        val req = QueryBankListReq(QueryBankListReq.BANK_LIST_PAY_WITH_USSD)
        AppToolkit.runWithCallbacks(viewModel, { NetworkClients.payApiService.queryBankListMvvm(req) }, { resp ->
            if (resp != null) {
                viewModel.bankListLiveData.setValue(resp)
                CashierPreviewCallback(this, 4).invoke(showDialog, resp)
            }
        }, { ToastUtils.showLong(it) })
    }

    override fun showUssdFallback(show: Boolean) {
        if (show) {
            queryBankList(true)
        }
    }

    // ---- leaving ----

    fun onBackPressedConfirm() {
        val hint = confirmLeaveHint
        if (hint.isNullOrEmpty()) {
            closeCashier()
            return
        }
        val dialog = DialogBuilder(this).apply {
            setTitle(CoreResourceRefs.core_tips)
            setMessage(hint)
            setPositiveButton(StringIds.core_leave) { closeCashier() }
            setNegativeButton(CoreResourceRefs.core_cancel, null)
        }.create()
        dialog.show()
    }

    private fun closeCashier() {
        val type = transType.orEmpty()
        val no = orderNo.orEmpty()
        detachedScope.launch {
            withContext(Dispatchers.IO) { NoticeCashierCloseCoroutine(type, no).invoke() }
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedConfirm()
    }

}
