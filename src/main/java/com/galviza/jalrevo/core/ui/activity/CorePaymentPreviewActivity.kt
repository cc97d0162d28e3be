/*
 * Shows a payment preview screen for an order passed in through the launching Intent, and lets the
 * user pay from it. initData reads the Intent into fields. buildPreviewRequest turns those fields,
 * the points and discount switch states, the selected coupon and the pay method into a preview
 * request for the presenter. updatePreviewInfo draws a preview result into the fee, points,
 * commission, bonus, discount, coins and coupon rows and keeps it in payInfo. confirmPay goes
 * through validateAndQueryLimit, and queryLimitAmountOK calls startPay only when orderAmount lies
 * within the returned limits.
 */
package com.galviza.jalrevo.core.ui.activity

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.payment.CorePaymentPreviewPresenter
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CorePaymentExtra
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.ui.mvp.contract.CorePaymentPreviewContract
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem
import com.galviza.jalrevo.core.viewmodel.ModelItemFee
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.util.ToastUtils

/**
 * Open class: subclasses may override customizeRequest, getTransType, getOrderType and the other
 * non-final members, while the final overrides keep the preview and pay flow the same for all of
 * them.
 */
open class CorePaymentPreviewActivity :
    BasePreviewActivity<CorePaymentPreviewPresenter>(), CorePaymentPreviewContract.View {
    /**
     * Views are looked up lazily on first use, so none of them may be read before the layout from
     * getLayoutId has been set.
     */
    private val payButtonView by lazy { findViewById<TextView>(R.id.btn_pay) }
    private val applyOkCard by lazy { findViewById<ModelApplyOkCard>(R.id.applyOkCard) }
    @get:JvmName("paymentMethodItemView")
    private val paymentMethodItem by lazy { findViewById<ModelPreviewPaymentMethodItem>(R.id.paymentMethodItem) }
    @get:JvmName("commissionItemView")
    private val commissionItem by lazy { findViewById<ModelItemFee>(R.id.commissionItem) }
    private val returnPointItem by lazy { findViewById<ModelItemFee>(R.id.returnPointItem) }
    @get:JvmName("returnBonusItemView")
    private val returnBonusItem by lazy { findViewById<ModelItemFee>(R.id.returnBonusItem) }
    @get:JvmName("couponItemView")
    private val couponItem by lazy { findViewById<ModelCouponItem>(R.id.couponItem) }
    @get:JvmName("discountItemView")
    private val discountItem by lazy { findViewById<ModelDiscountItem>(R.id.discountItem) }
    @get:JvmName("usePointsItemView")
    private val usePointsItem by lazy { findViewById<ModelUsePointsWithSwitch>(R.id.usePointsItem) }
    private val palmCoinsItem by lazy { findViewById<ModelItemFee>(R.id.palmCoinsItem) }
    /**
     * Nullable, and every use goes through ?., so a layout without this tip view still works.
     */
    private val feeTipsView: TextView? by lazy { findViewById<TextView>(R.id.tv_fee_tip) }
    @get:JvmName("feeItemView")
    private val feeItem by lazy { findViewById<ModelItemFee>(R.id.feeItem) }
    private val amountItem by lazy { findViewById<ModelItemFee>(R.id.amountItem) }
    private val itemContainer by lazy { findViewById<PreviewPageItemContainer>(R.id.itemContainer) }

    /**
     * Starts true, but initData overwrites it with mUseCoupon, defaulting to false, whenever an
     * Intent is present; isRepaymentExtendPreview reports it.
     */
    private var useCoupon: Boolean = true
    private var orderNo3: String? = null
    private var transType: String? = null
    @JvmField var orderType: String? = null
    private var displayOrderAmount: String? = null
    /**
     * Stays 0 until initData reads it; every preview request and the limit check use it.
     */
    private var orderAmount: Long = 0L
    private var extras: ArrayList<CorePaymentExtra>? = null
    private var customerId3: String? = null
    /**
     * Sent as coins in each preview request, and shown in palmCoinsItem only when above zero.
     */
    private var palmPointsAmount: Long = 0L
    /**
     * Last preview drawn. It stays null until updatePreviewInfo gets a non-null bean, and a later
     * null result does not clear it.
     */
    @JvmField var payInfo: PreviewPayInfoResp.DataBean? = null
    /**
     * Copied from the preview's availableItem. Each switch update receives it, and it decides
     * whether the "available" labels for points and discount are written.
     */
    var showAvailable = false
    private var paymentAvailableItem: PreviewPayInfoResp.PaymentAvailableBean? = null

    companion object {
        /**
         * Falls back to "1" when there is no method or it has no sender account type, so each
         * request built with it carries a payer account type.
         */
        fun accountTypeOf(method: PaymentMethod?): String {
            return method?.senderAccountType?.toString() ?: "1"
        }

        /**
         * Only account types 1, 20, 22, 26, 27 and 28 are checked, each needing availableBalance
         * >= payAmount; for example 5000 against a payAmount of 4800 passes and 4000 fails. Any
         * other type counts as sufficient, and a missing method or preview counts as insufficient.
         */
        fun isBalanceSufficient(
            method: PaymentMethod?,
            bean: PreviewPayInfoResp.DataBean?
        ): Boolean {
            if (method == null || bean == null) {
                return false
            }
            return when (method.senderAccountType) {
                1 -> method.availableBalance >= bean.payAmount
                20, 22, 27, 28, 26 -> method.availableBalance >= bean.payAmount
                else -> true
            }
        }
    }

    override fun isRepaymentExtendPreview(): Boolean {
        return useCoupon
    }

    final override fun getOrderAmount(): Long {
        return this.orderAmount
    }

    final override fun getPalmPointsAmount(): Long {
        return this.palmPointsAmount
    }

    /**
     * Gives an empty string when no mTransType extra was passed.
     */
    override fun getTransType(): String {
        return this.transType.orEmpty()
    }

    /**
     * Reads the Intent extras, hands customerId and orderNo to the base class, shows the order
     * amount, wires the switches and clicks, resets the fee rows and adds one row for each extra.
     */
    override fun initData() {
        super.initData()
        intent?.let {
            orderNo3 = it.getStringExtra("mOrderNo")
            transType = it.getStringExtra("mTransType")
            orderType = it.getStringExtra("mOrderType")
            customerId3 = it.getStringExtra("mCustomerId")
            useCoupon = it.getBooleanExtra("mUseCoupon", false)

            // LongExtra
            orderAmount = it.getLongExtra("mOrderAmount", 0)
            // Android returns the default for getLongExtra when the value was stored as an Int, so
            // a caller that put 1500 as an Int gets 0 first and then 1500L here.
            if (orderAmount <= 0) {
                orderAmount = it.getIntExtra("mOrderAmount", 0).toLong()
            }

            // StringExtra
            displayOrderAmount = it.getStringExtra("mDisplayOrderAmount")

            // LongExtra
            palmPointsAmount = it.getLongExtra("mPalmCoinsAmount", 0)
            if (palmPointsAmount <= 0) {
                palmPointsAmount = it.getIntExtra("mPalmCoinsAmount", 0).toLong()
            }

            // Only a non-empty string replaces calculationExtInfo; otherwise the field keeps what
            // it held before.
            val ext = intent.getStringExtra("mCalculationExtInfo")
            if (!TextUtils.isEmpty(ext)) {
                this.calculationExtInfo = ext
            }

            // SerializableExtra
            try {
                // Unchecked cast. Any exception, such as a ClassCastException for a value of
                // another type, is swallowed and leaves extras unchanged.
                extras = it.getSerializableExtra("mExtras") as ArrayList<CorePaymentExtra>?
            } catch (e: Exception) {
                // 忽略异常
            }
        }

        // Copied after the Intent block, so both are null when there was no Intent.
        customerId = customerId3
        orderNo = orderNo3

        // 设置下单金额
        if (displayOrderAmount.isNullOrEmpty()) {
            // Without a display string the raw amount is formatted; a caller-supplied display text
            // is shown unchanged.
            amountItem.setAmount(CommonUtils.formatAmount(orderAmount))
        } else {
            amountItem.setAmount(displayOrderAmount)
        }

        // 开关监听
        usePointsItem.setOnCheckedChangeListener(PaymentSwitchListener(this, 0))
        // Both switches share PaymentSwitchListener and are told apart by the second argument, 0
        // for points and 1 for discount.
        discountItem.setOnCheckedChangeListener(PaymentSwitchListener(this, 1))

        // 点击监听
        couponItem.setOnClickListener(CorePaymentPreviewClickListener(this, 0))
        // One click listener class serves three views, tagged 0 for coupon, 1 for pay and 2 for
        // the method row.
        payButtonView.setOnClickListener(CorePaymentPreviewClickListener(this, 1))
        paymentMethodItem.setOnClickListener(CorePaymentPreviewClickListener(this, 2))

        // Hides the optional rows and sets the plain pay label until a preview arrives.
        resetFeeViews()

        // 动态添加额外费用文案
        extras?.forEach { extra ->
            val feeItem = ModelItemFee(this)
            // The local feeItem shadows the field, so each extra gets a new row. Each row is
            // inserted at index 0 of the container, so extras [A, B] end up with B above A.
            createAddFeeItemView(feeItem)
            val title: CharSequence = extra.key
            val content: CharSequence = extra.value
            feeItem.titleTv.text = title
            feeItem.setContent(content)
            // Lets a long value wrap onto two lines.
            feeItem.setValueMaxLine(2)
        }

        // 传递参数到埋点
        AutoTrackUtil.trackViewProperties(
            payButtonView,
            "element_trans_type",
            getTransType()
        )
    }

    /**
     * Full-width row whose height and side margins come from the preview dimension resources.
     */
    private fun createAddFeeItemView(item: ModelItemFee) {
        val feeItemParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(DimenResources.cv_preview_item_height),
        )
        val marginSize = resources.getDimensionPixelSize(DimenResources.cv_preview_item_margin)
        feeItemParam.marginStart = marginSize
        feeItemParam.marginEnd = marginSize

        itemContainer?.addView(item, 0, feeItemParam)
    }

    final override fun createPresenter(): IBasePresenter<*> {
        return CorePaymentPreviewPresenter()
    }

    /**
     * Stores the coupon before the alive check, so it is kept even if the activity is finishing. A
     * non-null coupon turns both switches off first, so the request reads false for both and,
     * through buildPreviewRequest, sets isUseCoupon. A null coupon keeps the switch states.
     */
    final override fun onCouponClick(coupon: CouponItem?) {
        selectedCoupon = coupon
        if (!AppCommonUtils.isActivityAlive(this)) {
            return
        }
        couponItem.setCoupon(coupon)
        if (coupon == null) {
            presenter?.apply {
                val checked = usePointsItem.pointSwitch.isChecked
                val checked1 = discountItem.switchView.isChecked
                queryPreviewInfo(buildPreviewRequest(accountTypeOf(selectedPayMethod), checked, checked1))
            }
        } else {
            if (usePointsItem.pointSwitch.isChecked ||
                discountItem.switchView.isChecked
            ) {
                usePointsItem.updateSwitchState(false, showAvailable)
                discountItem.updateSwitchState(false, showAvailable)
            }
            presenter.apply {
                val useMePointsBack = usePointsItem.pointSwitch.isChecked
                val useDiscountBack = discountItem.switchView.isChecked
                queryPreviewInfo(buildPreviewRequest(accountTypeOf(selectedPayMethod), useMePointsBack, useDiscountBack))
            }
        }
    }

    /**
     * Ignores a missing or failed response. An amount above maxAmount or below minAmount shows a
     * toast with the formatted bound and hides loading, without paying. With limits 100..50000,
     * 60000 takes the first branch, 80 the second, and 2000 reaches startPay.
     */
    final override fun queryLimitAmountOK(resp: QueryLimitAmountResp?) {
        if (resp == null || !resp.isSuccess) return
        val limitAmount = resp.data ?: return
        when {
            this.orderAmount > limitAmount.maxAmount -> {
                ToastUtils.showLong(
                    getString(
                        ResourceIds.core_msg_amount_below_desc,
                        CommonUtils.formatCurrency(resp.data.maxAmount, true)
                    )
                )
                showLoadingDialog(false)
            }

            this.orderAmount < resp.data.minAmount -> {
                ToastUtils.showLong(
                    getString(
                        ResourceIds.core_msg_amount_above_desc,
                        CommonUtils.formatCurrency(resp.data.minAmount, true)
                    )
                )
                showLoadingDialog(false)
            }

            else -> startPay()
        }
    }

    /**
     * With no default method, opens the method picker so the user chooses one.
     */
    final override fun setDefaultMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            selectedPayMethod = paymentMethod
            paymentMethodItem.setPaymentMethod(selectedPayMethod)
        } else {
            showPayMethodDialog()
        }
    }

    final override fun setupView() {
        super.setupView()
        // Hands this screen's container to the base class after its own setup.
        pageItemContainer = itemContainer
    }

    /**
     * feeItem is not hidden, only reset to zero amounts. palmCoinsItem, the fee tip and the apply
     * card are left as they are.
     */
    fun resetFeeViews() {
        discountItem.visibility = View.GONE
        feeItem.updateAmount(0, 0)
        usePointsItem.visibility = View.GONE
        returnPointItem.visibility = View.GONE
        commissionItem.visibility = View.GONE
        returnBonusItem.visibility = View.GONE
        couponItem.visibility = View.GONE
        payButtonView.text = buildPayButtonText(null)
    }

    /**
     * Without a preview the label is the plain pay text; with one it carries the currency symbol
     * and the formatted payAmount.
     */
    fun buildPayButtonText(bean: PreviewPayInfoResp.DataBean?): String {
        return if (bean == null) {
            getString(ResourceIds.core_pay)
        } else {
            getString(
                ResourceIds.core_pay_amount,
                BaseApplication.getCurrencySymbol(),
                CommonUtils.formatAmount(bean.payAmount)
            )
        }
    }

    /**
     * Nothing is drawn without a method; otherwise its sender account type is passed on as a
     * string.
     */
    final override fun showPreviewPayInfo(
        method: PaymentMethod?,
        bean: PreviewPayInfoResp.DataBean?
    ) {
        if (method == null) return
        updatePreviewInfo(method.senderAccountType.toString(), bean)
    }

    /**
     * Runs last in buildPreviewRequest, so a subclass can change any field set before it.
     */
    open fun customizeRequest(params: PreviewPayInfoV2Req) {}

    /**
     * isUseCoupon is true only when neither points nor discount is used and a coupon is selected.
     * With points on and a coupon picked it is false, yet couponId and couponAmount are still
     * sent. usePayDiscount is always true before the hook runs.
     */
    fun buildPreviewRequest(
        payerAccountType: String?,
        isRedeemPoint: Boolean,
        useDiscount: Boolean
    ): PreviewPayInfoV2Req {
        return PreviewPayInfoV2Req().apply {
            this.orderAmount = this@CorePaymentPreviewActivity.orderAmount
            this.orderType = this@CorePaymentPreviewActivity.getOrderType()
            this.isRedeemPoint = isRedeemPoint
            this.useDiscount = useDiscount
            this.payerAccountType = payerAccountType
            this.orderNo = this@CorePaymentPreviewActivity.orderNo
            this.transType = this@CorePaymentPreviewActivity.getTransType()
            this.coins = this@CorePaymentPreviewActivity.palmPointsAmount
            selectedCoupon?.let { coupon ->
                couponId = coupon.couponId
                couponAmount = coupon.nominaValue
            }
            businessPhone = getCustomerPhone()
            this.isUseCoupon = !isRedeemPoint && !useDiscount && hasSelectedCoupon()
            usePayDiscount = true
            customizeRequest(this)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.core_activity_payment_preview
    }

    override fun getOrderType(): String? {
        return this.orderType
    }

    final override fun isMainBusiness(): Boolean {
        return true
    }

    final override fun confirmPay() {
        validateAndQueryLimit()
    }

    final override fun onPreviewReady() {
        // 空实现
    }

    /**
     * Reads both switches through the accessors, treating a missing view as off, and takes the
     * selected method's account type or "1".
     */
    final override fun getPreviewPayReq(): PreviewPayInfoV2Req {
        val isRedeemPoint = getUsePointsItem()?.let { it.pointSwitch.isChecked } ?: false
        val useDiscount = getDiscountItem()?.let { it.switchView.isChecked } ?: false
        return buildPreviewRequest(accountTypeOf(selectedPayMethod), isRedeemPoint, useDiscount)
    }

    /**
     * Drops rapid clicks. It opens the method picker when the balance check fails, which also
     * happens with no method or no preview yet. Other screens then ask the presenter for limits,
     * and H5CorePreviewActivity pays at once.
     */
    fun validateAndQueryLimit() {
        if (CommonUtils.isRapidClick()) {
            return
        }
        if (!isBalanceSufficient(selectedPayMethod, payInfo)) {
            showPayMethodDialog()
            return
        }

        if (payInfo == null) {
            presenter?.queryPreviewInfo(previewPayReq)
            return
        }

        if (this !is H5CorePreviewActivity) {
            val payeeAccountType = getPayeeAccountType()
            val payerAccountType = selectedPayMethod?.senderAccountType?.toString()
            // The limit query is skipped without any message when either account type is unknown.
            if (payeeAccountType != null && payerAccountType != null) {
                val transType = getTransType()
                if (transType != null) {
                    presenter?.queryLimitAmount(
                        transType,
                        payeeAccountType,
                        payerAccountType
                    )
                }
            }
        } else {
            startPay()
        }
    }

    fun getCommissionItem() = commissionItem
    fun getCouponItem() = couponItem
    fun getReturnBonusItem() = returnBonusItem
    fun getDiscountItem() = discountItem
    fun getFeeItem() = feeItem
    fun getPaymentMethodItem() = paymentMethodItem
    fun getUsePointsItem() = usePointsItem
    fun getPayButton() = payButtonView

    /**
     * Refreshes the method row first. It then draws the given preview or, with none, requests a
     * new one using the current switch states.
     */
    final override fun onPreviewInfoChanged(bean: PreviewPayInfoResp.DataBean?) {
        if (getPaymentMethodItem() == null) return
        getPaymentMethodItem().setPaymentMethod(selectedPayMethod)
        when {
            bean != null -> {
                // 直接复用上面的方法
                showPreviewPayInfo(selectedPayMethod, bean)
            }
            else -> {
                presenter?.apply {
                    val useMePointsBack = getUsePointsItem().pointSwitch.isChecked
                    val useDiscountBack = getDiscountItem().switchView.isChecked
                    queryPreviewInfo(buildPreviewRequest(accountTypeOf(selectedPayMethod), useMePointsBack, useDiscountBack))
                }
            }
        }
    }

    override fun getOkCardApplyModel(): ModelApplyOkCard? {
        return applyOkCard
    }

    /**
     * A null bean only resets the rows and keeps payInfo. Otherwise the bean goes to
     * applyPreviewInfo, is stored in payInfo, and each row is set from it.
     */
    override fun updatePreviewInfo(
        senderAccountType: String?,
        bean: PreviewPayInfoResp.DataBean?
    ) {
        if (bean == null) {
            resetFeeViews()
            return
        }

        applyPreviewInfo(bean)
        this.payInfo = bean
        // Updated only when the bean has an availableItem; otherwise the earlier showAvailable
        // carries over.
        bean.availableItem?.let {
            paymentAvailableItem = it
            showAvailable = it.showAvailable
        }

        setPayAmount(bean.payAmount)

        // 设置交易费用
        feeItem?.apply {
            val feeWithoutVat = bean.fee
            val vat = bean.vat
            // 平台原价
            val platformFeeWithoutVat = bean.platformFee
            val platformFeeVat = bean.platformVat

            // When VAT is positive the tip icon shows the formatted VAT. The row shows fee plus
            // VAT, so a fee of 200 and VAT of 30 show 230.
            if (vat > 0) {
                showTips = true
                tipsIcon.visibility = android.view.View.VISIBLE
                tipsText = CommonUtils.formatVatFee(context, vat)
            } else {
                showTips = false
                tipsIcon.visibility = android.view.View.GONE
            }
            setContent(CommonUtils.formatAmount(feeWithoutVat + vat))

            // The struck-through original is fee + vat + platformFee + platformVat and shows only
            // when the platform part is positive. For example 200+30+50+10 shows 290 crossed out
            // beside 230.
            val originAmount = platformFeeWithoutVat + platformFeeVat

            if (originAmount > 0) {
                originAmountTv.visibility = android.view.View.VISIBLE
                originAmountTv.text = CommonUtils.formatCurrency(feeWithoutVat + vat + originAmount, false)
                originAmountTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                originAmountTv.text = CommonUtils.formatCurrency(feeWithoutVat + vat + originAmount, false)
                originAmountTv.visibility = android.view.View.GONE
            }
        }
        // Hides the whole row when fee plus VAT is zero, whatever was set above.
        getFeeItem()?.visibility =
            if (bean.fee + bean.vat > 0) android.view.View.VISIBLE else android.view.View.GONE
        if (bean.feeDetail != null) {
            getFeeItem()?.setFeeDetails(bean.feeDetail)
        }

        // The tip shows only with non-empty text, and its text is cleared when there is none.
        feeTipsView?.visibility = if (bean.feeTips != null && !TextUtils.isEmpty(bean.feeTips.tipsText)) android.view.View.VISIBLE else android.view.View.GONE
        feeTipsView?.text = bean.feeTips?.tipsText ?: ""

        payButtonView.text = buildPayButtonText(bean)

        // 设置可用积分
        getUsePointsItem()?.setPointExchangeRate(bean.exchangeRate)
        // Shown only when the preview offers points to deduct. The switch and the points and money
        // pair follow usePoint. The "available" label is written only when showAvailable is true
        // and an availableItem was received.
        if (bean.deductionPoint > 0) {
            getUsePointsItem()?.visibility = android.view.View.VISIBLE
            paymentAvailableItem?.let { availableItem ->
                if (showAvailable) {
                    getUsePointsItem()?.apply {
                        this.pointUnusedText.text =
                            CommonUtils.formatYuanAmount(availableItem?.deductionPoint ?: 0) + " " +
                                getString(ResourceIds.core_available)
                    }
                }
            }

            if (bean.usePoint) {
                getUsePointsItem()?.updateSwitchState(true, showAvailable)
                getUsePointsItem()?.setPointAndMoney(
                    bean.deductionPoint.toLong(),
                    CommonUtils.formatAmount(bean.deductionPointAmount)
                )
            } else {
                getUsePointsItem()?.updateSwitchState(false, showAvailable)
                getUsePointsItem()?.setPointAndMoney(0, CommonUtils.formatAmount(0))
            }
        } else {
            getUsePointsItem()?.visibility = android.view.View.GONE
        }

        // 返点
        returnPointItem.setAmount(bean.returnPoint.toString())
        returnPointItem.visibility = if (bean.returnPoint > 0) android.view.View.VISIBLE else android.view.View.GONE

        // 佣金
        commissionItem.setAmount(CommonUtils.formatAmount(bean.commissionEarn?.amount ?: 0))
        // Tips appear only when commission is exactly 0. A missing commissionEarn gives null here,
        // so the tips are cleared. Visibility depends on isShow alone.
        if (bean.commissionEarn?.amount == 0L) {
            commissionItem.setTips(bean.commissionEarn?.tips)
        } else {
            commissionItem.setTips("")
        }
        commissionItem.visibility =
            if (bean.commissionEarn?.isShow == true) android.view.View.VISIBLE else {
                android.view.View.GONE
            }
        // 返还奖励
        if (bean.returnBonus > 0) {
            // Formatted with formatDataSize rather than as money.
            returnBonusItem?.setAmount(AppCommonUtils.formatDataSize(bean.returnBonus))
            returnBonusItem?.visibility = android.view.View.VISIBLE
        } else {
            returnBonusItem?.visibility = android.view.View.GONE
        }

        // 是否有足够的余额
        if (isBalanceSufficient(selectedPayMethod, bean)) {
            paymentMethodItem?.applyAvailability(true)
        } else {
            if (selectedPayMethod != null) {
                paymentMethodItem?.applyAvailability(false)
            }
        }

        // The discount row shows only for a positive discountAmount, and its switch follows the
        // preview's useDiscount.
        if (bean.discountAmount <= 0) {
            discountItem.visibility = android.view.View.GONE
        } else {
            discountItem.visibility = android.view.View.VISIBLE
            paymentAvailableItem?.let { availableItem ->
                if (showAvailable) {
                    discountItem.defaultAmountTv.text =
                        CommonUtils.formatCurrency(availableItem?.discountAmount ?: 0, true) + " " +
                            getString(ResourceIds.core_available)
                }
            }

            discountItem.setDiscountAmount(bean.discountAmount)
            discountItem.setDiscountTariffName(bean.discountTariffName)
            discountItem.updateSwitchState(bean.useDiscount, showAvailable)
        }

        // Uses the coins from the Intent, not the preview.
        if (this.palmPointsAmount > 0) {
            palmCoinsItem.setContent(palmPointsAmount.toString())
            palmCoinsItem.visibility = android.view.View.VISIBLE
        } else {
            palmCoinsItem.visibility = android.view.View.GONE
        }

        // Syncs selectedCoupon with the coupon the preview applied before drawing it; the coupon
        // row shows for every non-null preview.
        updateSelectedCoupon(bean.couponId, bean.couponAmount)
        couponItem?.setVisibleOrGone(true)
        couponItem?.setAvailableCouponCount(availableCouponCount)
        couponItem?.setCoupon(selectedCoupon)
        couponItem?.setCouponDeductAmount(bean.couponAmount)

        // Passes the preview's early refund flag to the container.
        itemContainer.setEarlyRefundItemVisible(bean.earlyRefundEnable)
    }
}
