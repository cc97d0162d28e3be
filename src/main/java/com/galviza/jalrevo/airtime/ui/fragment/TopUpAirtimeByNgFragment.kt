package com.galviza.jalrevo.airtime.ui.fragment

import airtime.topup.CashBoxWithdrawFragmentCompanion
import airtime.topup.OperatorItemClickListener
import airtime.topup.TopUpAirtimeCallback
import airtime.topup.TopUpAirtimeSwitchAction
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import airtime.topup.TopUpClickListener
import airtime.topup.TopUpResultHandler
import airtime.topup.TopUpViewSetupHandler
import airtime.topup.api.AirtimeOrderAddCall
import airtime.topup.api.DowntimeOrderListCall
import airtime.topup.api.FlashSalesLoader
import airtime.topup.api.GroupPurchaseOrderCall
import airtime.topup.api.GroupPurchaseQueryCall
import airtime.topup.api.ItemCashbackInfoCall
import airtime.topup.api.createDataBundleOrder
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.billpayment.home.DeferredPostTask
import app.billpayment.home.SwitchingObserver
import app.callback3.QueryTopUpRecordFlow
import app.home.ui.ResultHandler
import app.resources2.LayoutRes
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem
import com.galviza.jalrevo.airtime.bean.AirtimeExtraItemInfoBean
import com.galviza.jalrevo.airtime.bean.AirtimeOrderStatusRsp
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeDownTimeOrderUpdateRsp
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsDataBean
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsItemBean
import com.galviza.jalrevo.airtime.ui.adapter.AirtimeBottomMenuAdapter
import com.galviza.jalrevo.airtime.ui.adapter.AirtimeRechargeAmountAdapter
import com.galviza.jalrevo.airtime.ui.view.ModelAirtimeGoupPurchaseSaleView
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.edit.PpAmountEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Airtime top-up home: the recipient's number and operator, the amount (typed, picked from the
 * list or a flash sale) and the order. Results are handed to the airtime result handlers.
 */
class TopUpAirtimeByNgFragment :
    BaseBillerFragment<AirTimeTopupViewModel, QtAirtimeActivityTopUpAirtimeContentNgBinding>() {

    var amountInput: PpAmountEditText? = null
    var pickAmountRecycler: RecyclerView? = null
    var contentView: View? = null
    var amountAdapter: AirtimeRechargeAmountAdapter? = null

    // Price of the picked amount item or flash sale; the typed amount is selectedAmount.
    var selectedPrice: Long = 0L
    var selectedAmount: Long = 0L

    // Amount off from the coupon the user chose.
    var mPreferentialAmount: Long = 0L

    @JvmField var selectedBean: QueryAirtimeV2Rsp.DataBean? = null
    var operatorList: List<QueryAirtimeV2Rsp.DataBean>? = null
    val operatorChangeListener = OperatorItemClickListener(this)

    var selectedFlashSale: FlashSalesProductsDataBean? = null
    var flashSalesList: List<FlashSalesProductsItemBean> = emptyList()

    // Cashback and special item per biller network.
    val billerInfoMap = HashMap<String, AirtimeExtraItemInfoBean?>()

    val bookedOrders = mutableListOf<AirtimeDownTimeOrderUpdateRsp.AirtimeDownTimeOrderUpdate>()
    var downtimeView: View? = null

    // The order being placed; cleared before each pay tap.
    var pendingRequest: AirtimeOrderAddReq? = null
    private var orderJob: Job? = null

    @JvmField var bannerWithCoupon: ModelActivityBannerWithCoupon? = null
    @JvmField var availableCouponItem: ModelAvailableCouponAndPointItem? = null

    @Suppress("UNCHECKED_CAST")
    val menuAdapterLazy: Lazy<AirtimeBottomMenuAdapter> =
        lazy(TopUpAirtimeSwitchAction(this, 3) as () -> AirtimeBottomMenuAdapter)

    @Suppress("UNCHECKED_CAST")
    val groupPurchaseViewLazy: Lazy<ModelAirtimeGoupPurchaseSaleView?> =
        lazy(TopUpAirtimeSwitchAction(this, 1) as () -> ModelAirtimeGoupPurchaseSaleView?)

    /** The quick-buy data plan module, inflated from its stub on first use. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val quickBuyItemLiveData: Lazy<ModelDataPlanQuickBuyItem?> =
        lazy(TopUpAirtimeSwitchAction(this, 0) as () -> ModelDataPlanQuickBuyItem?)

    /** The quick-buy module with its item click (order the bundle) and the page's dark mode set. */
    @Suppress("UNCHECKED_CAST")
    val quickBuyItemLazy: Lazy<ModelDataPlanQuickBuyItem?> =
        lazy(TopUpAirtimeSwitchAction(this, 2) as () -> ModelDataPlanQuickBuyItem?)

    private val flashSalesResult = SingleLiveData<Any?>()
    private val groupPurchaseResult = SingleLiveData<Any>()
    private val extraInfoResult = SingleLiveData<Any>()
    private val recordResult = SingleLiveData<Any?>()

    // Deep-link arguments of the airtime home.
    private var couponCodeArg: String? = null
    private var presetOperator: String? = null

    // False once the view is gone or the fragment is leaving.
    val isUiActive: Boolean
        get() = isAdded && !isDetached && binding != null

    val layoutView: View
        get() = requireView()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QtAirtimeActivityTopUpAirtimeContentNgBinding {
        return QtAirtimeActivityTopUpAirtimeContentNgBinding.inflate(inflater, container, false)
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        arguments?.let {
            couponCodeArg = it.getString("couponCode")
            presetOperator = it.getString("code")
        }
        return 0
    }

    override fun initView(): Int {
        val binding = binding ?: return 0
        amountAdapter = AirtimeRechargeAmountAdapter(isDarkMode())
        binding.mobileInputLayout.contactIv?.setOnClickListener(TopUpClickListener(this, 0))
        // The amount section goes below the number input and the stubs.
        val amountView = layoutInflater.inflate(LayoutRes.qt_airtime_home_amount_layout, binding.root, false)
        binding.root.addView(amountView)
        TopUpViewSetupHandler(this, 1).invoke(amountView)

        val vm = viewModel as AirTimeTopupViewModel? ?: return 0
        vm.airtimeCache.observe(this, Observer { TopUpAirtimeCallback(this, 8).invoke(it) })
        vm.operatorResult.observe(this, Observer { TopUpAirtimeCallback(this, 5).invoke(it) })
        extraInfoResult.observe(this, Observer { TopUpAirtimeCallback(this, 6).invoke(it) })
        groupPurchaseResult.observe(this, Observer { TopUpAirtimeCallback(this, 7).invoke(it) })
        flashSalesResult.observe(this, Observer { ResultHandler(29, this, this).invoke(it) })
        recordResult.observe(this, SwitchingObserver(this, 4))
        // Ads, tips, coupons and the other sections are set up once the first frame is drawn.
        activity?.window?.decorView?.post(DeferredPostTask(Handler(Looper.getMainLooper()), this, this, 21))
        return 0
    }

    override fun initData() {
        val vm = viewModel as AirTimeTopupViewModel? ?: return
        vm.queryAirtimeItem()
        if (BaseApplication.hasLogin()) {
            AppToolkit.runRequest(vm, { DowntimeOrderListCall() }, vm.operatorResult, 0L, false, false, 28)
        }
        vm.viewModelScope.launch {
            FlashSalesLoader(flashSalesResult, "Pref_airtimeFlashSales_${BaseApplication.getCountryLocale()}")
        }
        refreshData()
    }

    /**
     * Reloads what depends on the member: the recent recipients and the group purchases.
     */
    fun refreshData() {
        val vm = viewModel ?: return
        if (!BaseApplication.hasLogin()) {
            return
        }
        AppToolkit.runLoadingRequest(vm, { GroupPurchaseQueryCall() }, groupPurchaseResult, 0L)
        vm.viewModelScope.launch {
            recordResult.value = LoadingState
            try {
                flow<CommonResult> {
                    QueryTopUpRecordFlow("Pref_airtimeTopUpRecord_${BaseApplication.getCountryLocale()}", Ref.ObjectRef<String?>()).invoke(this)
                }.collect { recordResult.value = SuccessResult(it) }
            } catch (e: Exception) {
                recordResult.value = ErrorResult(com.jalrevo.lib.apm.launchcounter.util.CommonUtils.getErrorMessage(e))
            }
        }
    }

    override fun isDarkMode(): Boolean {
        return (activity as? BaseActivity)?.isDarkMode() ?: false
    }

    fun getPresetOperator(): String? = presetOperator

    /** Whether the deep link fixed the operator ("code"), so the user cannot switch it. */
    fun isOperatorLocked(): Boolean = !presetOperator.isNullOrEmpty()

    /** The entries of the privilege list section, as the last list answer gave them. */
    var privilegeItems: List<*> = emptyList<Any>()

    /** The privilege list section once its stub is inflated (the stub then leaves the layout). */
    var privilegeView: View? = null

    /**
     * Shows the privilege list section with [items]; it takes taps only while [enabled] (the
     * operator can still be switched).
     */
    fun updatePrivilege(enabled: Boolean, items: List<*>) {
        privilegeItems = items
        privilegeView?.let {
            it.isEnabled = enabled
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The special item of the chosen network when the amount being paid is that item's price; such
     * an order goes to the cashier in the special-item scene.
     */
    val specialPayInfo: AirtimeSpecialRechargeItem?
        get() = selectedBean?.network?.let { billerInfoMap[it] }?.getAirtimeCustomizedSpotVO()
            ?.takeIf { it.price != null && it.price == selectedPrice }

    /**
     * True on a low-end device; its deferred sections are then inflated off the coroutine path.
     */
    fun isCompactMode(): Boolean = DeviceUtils.getDeviceLevel(context) == DeviceUtils.LEVEL.BAD

    /**
     * True when the signed-in member is a premium (VIP) member.
     */
    fun isVipUser(): Boolean = BaseApplication.hasLogin() && BaseApplication.getInstance().getUser().isJalreVoPremium

    /**
     * Makes [bean] the operator the amounts, tips and flash sales are shown for.
     */
    fun selectOperator(bean: QueryAirtimeV2Rsp.DataBean) {
        selectedBean = bean
        resetSelection()
        // The quick-buy bundles follow the selected operator.
        quickBuyItemLazy.value?.loadQuickBuy(bean.name)
        amountAdapter?.setList(bean.airtimeItems)
        CashBoxWithdrawFragmentCompanion(this).invoke()
        val flashSales = flashSalesList.firstOrNull { it.billerName?.equals(bean.name) ?: false }
        if (flashSales != null && !flashSales.products.isNullOrEmpty()) {
            binding?.dailyFlashSales?.setList(flashSales.products)
            binding?.dailyFlashSales?.visibility = View.VISIBLE
        } else {
            binding?.dailyFlashSales?.visibility = View.GONE
        }
        val network = bean.network ?: return
        // The cashback of a biller is fetched once and then read from billerInfoMap.
        if (billerInfoMap.containsKey(network)) {
            val info = billerInfoMap[network]
            amountAdapter?.updateSpecialItemAndCashback(info?.getAirtimeCustomizedSpotVO(), info?.getItemTipsList())
        } else {
            val vm = viewModel ?: return
            AppToolkit.runLoadingRequest(vm, { ItemCashbackInfoCall(network) }, extraInfoResult, 0L)
        }
    }

    /**
     * Selects the operator called [name] (its name or network, case ignored), or the first one
     * when none matches.
     */
    fun selectOperatorByName(name: String?) {
        val list = operatorList ?: return
        val bean = list.firstOrNull { it.name.equals(name, true) || it.network.equals(name, true) }
            ?: list.firstOrNull() ?: return
        binding?.mobileInputLayout?.updateSelectItem(bean)
        selectOperator(bean)
    }

    /**
     * A coupon's "use" on this page: when the coupon names billers ([institutionIds]) and the
     * selected operator is not one of them, the first operator it names is selected, so its amount
     * grid (the quick buy list) shows the amounts the coupon applies to.
     */
    fun lazyQuickBuyView(institutionIds: List<String>?) {
        if (institutionIds.isNullOrEmpty()) {
            return
        }
        if (selectedBean?.billerId != null && institutionIds.contains(selectedBean?.billerId)) {
            return
        }
        val bean = operatorList?.firstOrNull { institutionIds.contains(it.billerId) } ?: return
        binding?.mobileInputLayout?.updateSelectItem(bean)
        selectOperator(bean)
    }

    /**
     * Picks the amount at [position] of the amount list when it is still the item [itemId]: its
     * price becomes the selected one and fills the amount field, as a tap on it does.
     */
    fun selectItem(position: Int, itemId: String) {
        val item = amountAdapter?.data?.getOrNull(position) as? com.galviza.jalrevo.airtime.bean.AirtimeItemsBean ?: return
        if (!itemId.equals(item.itemId, true)) {
            return
        }
        resetSelection()
        selectedPrice = item.price ?: 0L
        amountInput?.setAmount(CommonUtils.formatAmountIntegerPart(selectedPrice))
    }

    fun clearFlashSaleSelection() {
        selectedFlashSale = null
        binding?.dailyFlashSales?.setSelectedPosition(unsetIndex)
    }

    fun resetSelection() {
        clearFlashSaleSelection()
        selectedPrice = 0L
        pendingRequest = null
    }

    // A typed amount replaces a picked one.
    fun onInputFocused() {
        resetSelection()
    }

    fun toAdapterUpdate() {
        amountAdapter?.notifyVisibleItemsChanged()
    }

    fun showAmountError(message: String) {
        amountInput?.setError(message)
        amountInput?.setErrorVisible(message.isNotEmpty())
    }

    /**
     * The recipient's number with the country prefix, from the number input.
     */
    fun currentPhone(): String {
        return CommonUtils.prependUserPhonePrefix(CommonUtils.getValidMobileNumber(binding?.mobileInputLayout?.phoneNumber))
    }

    /**
     * True, with the error shown, while there is no operator or no valid recipient number.
     */
    fun shouldBlock(): Boolean {
        val input = binding?.mobileInputLayout ?: return true
        if (selectedBean == null) {
            return true
        }
        if (!PhoneBaseNumberUtils.isValidMobileNumber(input.phoneNumber, BaseApplication.getCountryLocale(), true)) {
            input.setError(getString(CustomViewStrings.cv_msg_enter_recipient_mobile_number))
            return true
        }
        return false
    }

    fun isProcessing(): Boolean = orderJob?.isActive == true

    /**
     * Orders the current selection: type 0 a typed or picked amount ([itemId] of the picked item),
     * 2 the selected flash sale, 3 a booking while the operator is down.
     */
    fun couponCode(type: Int = 0, itemId: String? = null) {
        val bean = selectedBean ?: return
        if (shouldBlock()) {
            return
        }
        val req = AirtimeOrderAddReq()
        req.amount = when {
            type == 2 -> selectedFlashSale?.sellingPrice ?: 0L
            itemId != null -> selectedPrice
            else -> selectedAmount
        }
        req.itemId = itemId
        req.transType = "04"
        if (type == 3) {
            req.orderType = "03"
        }
        req.billerName = bean.name
        req.network = bean.network
        req.icon = bean.logo
        req.phone = currentPhone()
        req.couponCode = couponCodeArg
        pendingRequest = req
        placeOrder(req, true)
    }

    // A suspended item can only be booked.
    fun navigateToSuspend(type: Int, itemId: String?) {
        couponCode(type, itemId)
    }

    fun placeOrder(req: AirtimeOrderAddReq, verifyNetwork: Boolean) {
        val vm = viewModel ?: return
        req.verifyNetwork = verifyNetwork
        showLoadingDialog(true, true)
        orderJob = AppToolkit.runWithCallbacks(vm, { AirtimeOrderAddCall(req) as AirtimeOrderStatusRsp? }, { rsp ->
            showLoadingDialog(false, true)
            if (rsp != null) {
                TopUpResultHandler(this, 1).invoke(req, rsp)
            }
        }, { message ->
            showLoadingDialog(false, true)
            ToastUtils.showLong(message)
        })
    }

    fun submitGroupPurchase(req: GroupPurchaseReq, verifyNetwork: Boolean) {
        val vm = viewModel ?: return
        req.verifyNetwork = verifyNetwork
        showLoadingDialog(true, true)
        AppToolkit.runWithCallbacks(vm, { GroupPurchaseOrderCall(req) as CommonBeanResult<*>? }, { rsp ->
            showLoadingDialog(false, true)
            if (rsp != null) {
                TopUpResultHandler(this, 5).invoke(req, rsp)
            }
        }, { message ->
            showLoadingDialog(false, true)
            ToastUtils.showLong(message)
        })
    }

    fun purchaseDataBundle(item: DataBundleWalletItemBean, phone: String, amount: Long, verifyNetwork: Boolean) {
        val vm = viewModel ?: return
        val params = DataBundleParams(item, phone, amount)
        showLoadingDialog(true, true)
        // Orders from this page carry no outside source id.
        AppToolkit.runWithCallbacks(vm, { createDataBundleOrder(item, phone, amount, verifyNetwork, "") }, { rsp: CreateTellerOrderRsp? ->
            showLoadingDialog(false, true)
            if (rsp != null) {
                TopUpResultHandler(this, 0).invoke(params, rsp)
            }
        }, { message ->
            showLoadingDialog(false, true)
            ToastUtils.showLong(message)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CONTACT || data == null) return
        val phoneNumber = data.getStringExtra("PHONE_NUMBER")
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding?.mobileInputLayout?.phoneNumber = CommonUtils.normalizePhoneNumber(phoneNumber)
        }
    }

    companion object {
        // No flash sale selected.
        const val unsetIndex = -1

        // The contact picker's request code (see TopUpClickListener).
        const val REQUEST_CONTACT = 1810
    }
}
