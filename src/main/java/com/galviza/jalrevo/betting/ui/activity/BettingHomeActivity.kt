/*
 * Runs the betting deposit page. It builds the page body from an ordered list of module names,
 * then wires the biller, user-id and amount form in the root view to this activity's state.
 * View-model LiveData feeds that form. Loading starts in initData with the home info. Once the
 * biller list exists, a routed or channel biller id is resolved to a biller, and applyBiller
 * resets the form, warns about an unavailable biller and requests the biller's payment items and
 * tips. The root view reads the selected biller, payment item and amount limits through function
 * references, and bet info can pick a biller and prefill an amount in one step.
 */
package com.galviza.jalrevo.betting.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.camera.core.impl.utils.futures.ActionRunnable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import util.CommonUtils as BillerFinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import app.betting.callbacks.BettingHomeCallback
import app.betting.callbacks.BettingRootListener
import app.callback.ActionCallback
import com.galviza.jalrevo.betting.ui.adapter.BettingAmountAdapter
import com.galviza.jalrevo.betting.ui.adapter.BettingCouponAdapter
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.betting.ui.view.ModelBettingRaceScheduleView
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.betting.ui.view.ModelQuickBettingView
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BettingDepositHomeParams
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.databinding.QtActivityHomeBettingBinding
import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.util.ToastUtils
import app.common.filters.MaxLengthInputFilter
import app.common.filters.ModeInputFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import app.common.error.BillerSearchRecordDaoImpl as NoNetworkConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.util.ActivityUtils
import app.util.CommonUtils as AmountUtils
import app.util.AnalyticsTracker
import app.util.HandlerWrapper
import kotlin.properties.Delegates
import com.galviza.jalrevo.betting.R as BettingR

@Route(path = "/quick_teller/betting_home")
class BettingHomeActivity : BaseBillerActivity<BettingDepositViewModel, QtActivityHomeBettingBinding>(),
    PickBettingBillerDialog.CallBack,
    CancelAdapt {

    companion object {
        fun showBillerDialog(activity: BettingHomeActivity) = activity.showBillerDialog()

        /** Reloads the home data, then restores the routed biller and customer, as the first load does. */
        @JvmStatic
        fun refreshPage(activity: BettingHomeActivity) {
            // Same order as initData: the routed biller and customer are restored only after the
            // home info query calls back.
            activity.viewModel?.queryBettingHomeInfo {
                activity.restoreHistoryBiller(activity.billerId, activity.customerId)
            }
        }

        /**
         * Default top-to-bottom module order. It is used when the betting_deposit_module_sort
         * preference is empty, parses to null or fails to parse. "disclaimer" is not in it, so
         * that module only appears when the preference names it.
         */
        val moduleSortList = listOf("quickBet", "body", "banner", "match", "moreService")

    }

    /**
     * Filled from the route extras by the ARouter inject call in setupView; initData and
     * refreshPage pass it to restoreHistoryBiller as the biller id to select.
     */
    @JvmField
    @Autowired(name = "billerId")
    var billerId: String = ""

    /**
     * Passed to restoreHistoryBiller as the history value handed to the root view.
     */
    @JvmField
    @Autowired(name = "customerId")
    var customerId: String = ""

    /**
     * When non-empty, setupView reports it in an analytics event.
     */
    @JvmField
    @Autowired(name = "channel")
    var channel: String? = null

    /**
     * Set in setupView only when "body" is in the sort list and the inflated layout root is a
     * ModelBettingRootView; every use goes through a safe call, so a null leaves the form
     * untouched.
     */
    var bettingRootView: ModelBettingRootView? = null
    /**
     * Inflated lazily from quickBetStub by showQuickBet, at most once.
     */
    var quickBetView: ModelQuickBettingView? = null

    /** The quick-bet home data last shown in the quick-bet module. */
    @JvmField var quickBetData: BettingQuickILotHomeBean? = null
    var bannerView: ModelActivityBannerWithCoupon? = null

    var raceScheduleView: ModelBettingRaceScheduleView? = null
    /**
     * Each stub is created only when its module name appears in the sort list; otherwise it stays
     * null.
     */
    var quickBetStub: ViewStub? = null

    var bannerStub: ViewStub? = null

    var matchStub: ViewStub? = null
    var moreServiceStub: ViewStub? = null
    var disclaimerStub: ViewStub? = null

    /** The disclaimer text, once the disclaimer stub is inflated for a config that has one. */
    var tipsView: TextView? = null

    private val dataList = ArrayList<Any>()

    /**
     * The observable handler is empty, so assigning a biller only stores it.
     */
    private var mSelectBiller: BettingBillerListItemBean? by Delegates.observable<BettingBillerListItemBean?>(null) { _, _, _ -> }

    private var textView: TextView? = null

    /**
     * Set by the billerListLiveData observer. While it is null, applyMatchedBiller and
     * restoreHistoryBiller load the list before selecting anything.
     */
    @JvmField var billerListRsp: BettingBillerListRsp? = null


    /**
     * Set from paymentItemLiveData and reset to null when a biller is picked in the dialog;
     * applyAmount checks it before prefilling.
     */
    var selectedPaymentItem: PaymentItemBean? = null

    /** The chosen biller, as [getSelectBiller] reads it. */
    var selectedBiller: BettingBillerListItemBean?
        get() = mSelectBiller
        set(value) {
            mSelectBiller = value
        }

    /** The payment items of the chosen biller; the first is the selected one. */
    val pendingList = ArrayList<PaymentItemBean?>()

    /**
     * picker dialog
     */
    private var pickBillerDialog: PickBettingBillerDialog? = null

    /**
     * Upper amount limit before any other limit is set; billerMaxAmount and maxAmount both start
     * from it.
     */
    val defaultMaxAmount = 10000000000L

    var billerMaxAmount = defaultMaxAmount

    /**
     * Starting lower amount limit, read by the root view through getMinAmount.
     */
    var minAmount = 0L

    var maxAmount = defaultMaxAmount

    var billerMinAmount = 0L


    /**
     * Main-looper handler handed to the ActionRunnable posted in processLogic.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; each result goes straight to the root view's onContactResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            bettingRootView?.onContactResult(result)
        }

    override fun initData() {
        // Home info is queried first, and its callback restores the routed biller and customer.
        // The observers below route each LiveData result into the root view or into this
        // activity's fields; their error callbacks show a long toast.
        viewModel?.queryBettingHomeInfo {
            restoreHistoryBiller(billerId, customerId)
        }

        // The biller list is only cached here; selecting from it is left to callers that wait for
        // it.
        CommonHelpers.observeLiveData(
            this,
            viewModel?.billerListLiveData,
            this,
            { rsp: BettingBillerListRsp? ->
                billerListRsp = rsp
            },
            { message: String? ->
                ToastUtils.showLong(message)
            },
            true,
            null,
            224
        )
        // A created order (its request is the pending value) goes on to the cashier.
        CommonHelpers.observeLiveData(this, viewModel?.createOrderLiveData, this, BettingHomeCallback(this, 5),
            { message: String? -> ToastUtils.showLong(message) }, true, null, 224)
        // The home info (its callback is the pending value) fills the form and sets the amount limits.
        CommonHelpers.observeLiveData(this, viewModel?.homeInfoLiveData, this, BettingHomeCallback(this, 0),
            { message: String? -> ToastUtils.showLong(message) }, true, null, 224)


        viewModel?.billerTipsLiveData?.observe(this) { tips ->
            bettingRootView?.billerTips = tips
        }

        CommonHelpers.observeLiveData(
            this,
            viewModel?.paymentItemLiveData,
            this,
            { item: PaymentItemBean? ->
                selectedPaymentItem = item
            },
            { message: String? ->
                ToastUtils.showLong(message)
            },
            true,
            null,
            224
        )
        // Payment items requested by applyBiller arrive here. The BettingDepositHomeParams pending
        // value set before the request carries the rest of that selection's context.
        CommonHelpers.observeLiveData(
            this,
            viewModel?.paymentItemsLiveData,
            this,
            { items: Any? ->
                bettingRootView?.setPaymentItems(items)
            },
            { message: String? ->
                ToastUtils.showLong(message)
            },
            true,
            null,
            224
        )

        viewModel?.quickAmountLiveData?.observe(this) { amounts ->
            bettingRootView?.amountAdapter?.setList(amounts)
        }

        // The range value itself is ignored; any change just rebuilds the root view's amount
        // items.
        CommonHelpers.observeLiveData(
            this,
            viewModel?.amountRangeLiveData,
            this,
            { _: Any? ->
                bettingRootView?.updateAmountItems()
            },
            { message: String? ->
                ToastUtils.showLong(message)
            },
            false,
            null,
            224
        )


        CommonHelpers.observeLiveData(
            this,
            viewModel?.amountTipsLiveData,
            this,
            { tips: String? ->
                bettingRootView?.amountTips = tips
            },
            { message: String? ->
                ToastUtils.showLong(message)
            },
            true,
            null,
            224
        )

        // A missing amount becomes 0, which applyAmount never prefills, so bet info without an
        // amount only selects the biller and updates the amount chips.
        viewModel?.betInfoLiveData?.observe(this) { info ->
            applyMatchedBiller(info?.billerIds, info?.amount ?: 0L)
        }

        // A channel biller id is restored with a null history value.
        CommonHelpers.observeLiveData(
            this,
            viewModel?.channelBillerLiveData,
            this,
            { channelBillerId: String? ->
                restoreHistoryBiller(channelBillerId, null)
            },
            null,
            false,
            null,
            248
        )

        viewModel?.couponListLiveData?.observe(this) { coupons ->
            bettingRootView?.couponAdapter?.setList(coupons)
        }

        // The quick-bet request leaves its callback as the pending value.
        viewModel?.quickBetHomeData?.observe(this) { value ->
            (viewModel?.quickBetHomeData?.pendingValue as? ActionCallback)?.invoke(value)
        }
    }

    /** The quick-bet home data (its request's answer) is kept and shown in the quick-bet module. */
    fun showQuickBet(value: Any?) {
        // The value may arrive wrapped in SuccessResult, CommonBeanResult, both or neither. Each
        // layer is unwrapped only if present, and anything that is not a BettingQuickILotHomeBean
        // stops here without touching quickBetData.
        val data = (value as? SuccessResult<*>)?.data ?: value
        val bean = ((data as? CommonBeanResult<*>)?.data ?: data) as? BettingQuickILotHomeBean ?: return
        quickBetData = bean
        // A ViewStub loses its parent once inflated, and inflating it again throws, so the parent
        // check limits inflation to the first call. When "quickBet" is not in the sort list the
        // stub is null and the data is only stored.
        if (quickBetView == null) {
            quickBetView = quickBetStub?.takeIf { it.parent != null }?.inflate() as? ModelQuickBettingView
        }
        quickBetView?.bindData(bean)
    }
    override fun onBackPressed() {
        // Back is routed to goBackToHome instead of the default finish.
        goBackToHome()
    }
    override fun onDestroy() {
        // Matches the register call in setupView; without it EventBus would keep a reference to
        // this activity after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDialogBillerClick(billerBean: BettingBillerListItemBean?) {
        // A null pick is ignored. A dialog pick always clears the user id, drops the previous
        // payment item and hides the amount grid.
        billerBean?.also {
            bettingRootView?.selectBiller(billerBean)
            applyBiller(billerBean, true)
            selectedPaymentItem = null
            bettingRootView?.binding?.amountRecyclerView?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread. These event types reload home info with an empty callback, so,
        // unlike the first load, the routed biller is not restored again.
        when (event.eventType) {
            307, 308, 403, 404, 405 -> {
                viewModel?.queryBettingHomeInfo { }
            }
        }
    }

    override fun isForceNoNightMode(): Boolean = false
    override fun inflateBinding(): QtActivityHomeBettingBinding {
        return QtActivityHomeBettingBinding.inflate(layoutInflater)
    }

    override fun createNetworkNotConnectProvider(): NoNetworkConfig {
        return NoNetworkConfig(this).apply {
            __preparedStmtOfDeleteBySearchText = binding?.bettingRootLinearLayout
            __updateAdapterOfBillerSearchRecord = getString(com.galviza.jalrevo.core.R.string.core_no_network) +
                    "\n" + getString(com.galviza.jalrevo.core.R.string.core_no_network_tips, "deposit Betting")
            // Retrying from the no-network state reloads home info without restoring the biller.
            __insertAdapterOfBillerSearchRecord = {
                viewModel?.queryBettingHomeInfo { }
            }
            __deleteAdapterOfBillerSearchRecord = getString(R.string.qt_dial861)
            __preparedStmtOfClearSearchHistoryByMemberId = View.OnClickListener { }
        }
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        handler.also {
            // Posting to the decor view queues the ActionRunnable on the view's message queue, so
            // it runs after the current setup work.
            window.decorView.post(ActionRunnable(1, it, this))
        }
    }

    override fun setupView() {
        super.setupView()
        // Injection fills billerId, customerId and channel, so it must come before the channel
        // check below.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        initStatusBar(colorInt(com.jalrevo.lib.ui.R.color.ppColorBackgroundDark, this))
        if (!TextUtils.isEmpty(channel)) {
            AnalyticsTracker.getInstance().sendEvent("PPay_Betting_Channel", mapOf("biller_channel" to channel.orEmpty()))
        }
        binding?.also {
            val bodyLayout = it.bettingRootLinearLayout
            val sortListStr = AppUtils2.getStringPref("betting_deposit_module_sort")
            // Example: a stored ["body","quickBet"] places the form first and the quick-bet stub
            // under it; no banner, match or more-service stubs are added.
            val moduleSortList = if (sortListStr.isNullOrEmpty()) moduleSortList else  try {
                HandlerWrapper.getInstance()
                    .fromJsonType(
                        sortListStr,
                        ModuleSortTypeToken().type
                    ) as List<String>? ?: moduleSortList
            } catch (e: Exception) {
                moduleSortList
            }
            val newList = moduleSortList.toList()
            val inflater = LayoutInflater.from(this)

            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val layoutParam2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 12.dp
            }
            // The first module gets no top margin and every later one gets 12dp. Unknown names add
            // nothing. A repeated name adds another view, and the field keeps the last one.
            newList.forEachIndexed { index, item ->
                val layoutParam1 = if (index == 0) {
                    layoutParam
                }else {
                    layoutParam2
                }
                when (item) {
                    "quickBet" -> {
                        quickBetStub = ViewStub(this)
                        quickBetStub?.id = View.generateViewId()
                        quickBetStub?.layoutResource = R.layout.qt_layout_banner_quick_bet
                        bodyLayout.addView(quickBetStub, layoutParam1)
                    }
                    "body" -> {
                        // The body is inflated at once, not stubbed, because the form is wired
                        // right after this loop.
                        val rootView = inflater.inflate(
                            R.layout.qt_layout_betting_root_view,
                            bodyLayout, false
                        )
                        bodyLayout.addView(rootView, layoutParam1)
                        bettingRootView = rootView as? ModelBettingRootView
                    }
                    "banner" -> {
                        bannerStub = ViewStub(this)
                        bannerStub?.id = View.generateViewId()
                        bannerStub?.layoutResource = R.layout.qt_layout_banner_coupon_item
                        bodyLayout.addView(bannerStub, layoutParam1)
                    }
                    "match" -> {
                        matchStub = ViewStub(this)
                        matchStub?.id = View.generateViewId()
                        matchStub?.layoutResource = R.layout.qt_layout_betting_race_schedule_stub
                        bodyLayout.addView(matchStub, layoutParam1)
                    }
                    "moreService" -> {
                        moreServiceStub = ViewStub(this)
                        moreServiceStub?.id = View.generateViewId()
                        moreServiceStub?.layoutResource = R.layout.qt_layout_more_service_stub
                        bodyLayout.addView(moreServiceStub, layoutParam1)
                    }
                    "disclaimer" -> {
                        disclaimerStub = ViewStub(this)
                        disclaimerStub?.id = View.generateViewId()
                        disclaimerStub?.layoutResource = R.layout.qt_layout_betting_disclaimer_stub
                        bodyLayout.addView(disclaimerStub, layoutParam1)
                    }
                }


            }

        }

        // Function references let the root view read the activity's current selection and limits
        // at call time, not copies taken here.
        bettingRootView?.also { rootView ->
            val darkMode = isDarkMode()
            // The page's listener opens the biller picker and orders what the form holds on pay.
            rootView.callback = BettingRootListener(this)
            rootView.darkMode = darkMode
            rootView.getSelectBiller = ::getSelectBiller
            rootView.getSelectPaymentItem = ::getSelectPaymentItem
            rootView.launchForResult = { intent: Intent ->
                activityResultLauncher.launch(intent)
            }
            rootView.getMinAmount = ::getMinAmount
            rootView.getMaxAmount = ::getMaxAmount
            rootView.showLoadingDialog = ::showLoadingDialog
            val rootBinding = rootView.binding
            if (rootBinding != null) {
                val amountEdit = rootBinding.inputAmount
                amountEdit.setCurrencySymbol(BaseApplication.getCurrencySymbol())
                rootView.amountAdapter = BettingAmountAdapter(rootView.darkMode)
                val amountList = rootBinding.amountRecyclerView
                // Quick amounts sit in a three-column grid.
                amountList.layoutManager = GridLayoutManager(rootView.context, 3)
                amountList.addItemDecoration(GridSpacingItemDecoration(6.dp, 0))
                amountList.adapter = rootView.amountAdapter
                rootView.updateAmountItems()
                amountEdit.setTextInputListener {
                    rootView.onAmountInput()
                }
                val userIdInput = rootBinding.modelInputCustomer
                userIdInput.titleTv.text = rootView.context.getString(BettingR.string.qt_user_id)
                // User ids are capped at 32 characters.
                userIdInput.setFilter(arrayOf<InputFilter>(ModeInputFilter(0), MaxLengthInputFilter(32)))?.build()
                userIdInput.numberEdit.setSingleLine()
                userIdInput.numberEdit.imeOptions = EditorInfo.IME_ACTION_DONE
                userIdInput.setOnNumberInputListener {
                    rootView.onUserIdInput()
                }
                userIdInput.contactIv.setOnClickListener {
                    rootView.onContactClick()
                }
                amountEdit.setActionButtonListener {
                    rootView.onActionButtonClick()
                }
                val billerSelection = rootBinding.billerSelection
                billerSelection.setDarkMode(rootView.darkMode)
                billerSelection.setCallback {
                    rootView.callback?.onSelectBiller()
                }
                rootView.amountAdapter?.setOnItemClickListener { _, _, position ->
                    rootView.onAmountItemClick(position)
                }
                val refreshTips = {
                    rootView.refreshTips()
                }
                rootBinding.tipsView.queryBillerTipsInfo("96") {
                    refreshTips()
                }
            }
            if (rootBinding != null) {
                // Coupons scroll horizontally with 8dp spacing between items.
                rootView.couponAdapter = BettingCouponAdapter()
                val couponList = rootBinding.rvCouponList
                couponList.layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
                couponList.adapter = rootView.couponAdapter
                couponList.addItemDecoration(SpacesItemDecoration(0, 0, 0, 8.dp))
                rootView.couponAdapter?.onCouponClick = { coupon ->
                    rootView.onCouponClick(coupon)
                }
            }
            // Called after both adapters are attached, so the refresh sees them.
            rootView.refreshView()
        }
        binding?.titleBar?.also {
            val rightImageView = it.getRightImageView1()
            rightImageView?.setImageResource(com.galviza.jalrevo.core.R.drawable.core_bill_history_default)
        }
        binding?.titleBar?.also {
            it.getRightImageView1()?.setOnClickListener {
            }
        }
        binding?.titleBar?.also {
            it.getBackImageView()?.setOnClickListener {
                onBackPressed()
            }
        }
    }

    fun getSelectBiller(): BettingBillerListItemBean? = mSelectBiller

    private fun getSelectPaymentItem(): PaymentItemBean? = selectedPaymentItem

    /**
     * The minAmount property already generates getMinAmount() on the JVM, so this private function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("getMinAmountOf")
    private fun getMinAmount(): Long = minAmount

    /**
     * Same clash, with the maxAmount property's getter.
     */
    @JvmName("getMaxAmountOf")
    private fun getMaxAmount(): Long = maxAmount

    private fun showBillerDialog() {
        // The dialog is created once and reused. Each opening refills it from the cached biller
        // list, which may still be null, and marks the current selection.
        if (pickBillerDialog == null) {
            pickBillerDialog = PickBettingBillerDialog(this, isDarkMode())
        }
        pickBillerDialog?.run {
            businessName = getString(BettingR.string.qt_betting)
            setCallBack(this@BettingHomeActivity)
            if (!isShowing) {
                show()
            }
            setBillers(billerListRsp?.allBillers)
            setHistoryBillers(billerListRsp?.historyBillers)
            this@BettingHomeActivity.getSelectBiller()?.also { setSelectBiller(it) }
        }
    }

    /**
     * Selects the biller matching the given list and fills in the amount,
     * loading the biller list first if it is not there yet.
     */
    fun applyMatchedBiller(billers: List<*>?, amount: Long) {
        // Example: ids ["A"] that match a biller select it, clear old input, and prefill the
        // amount once its payment items load.
        val rsp = billerListRsp
        if (rsp != null) {
            @Suppress("UNCHECKED_CAST")
            val matchedBiller = BillerFinder.findBillerById(
                rsp.allBillers as MutableList<BillerListItemBean>?,
                billers as MutableList<String?>?,
                getSelectBiller()?.billerId
            ) as BettingBillerListItemBean?
            if (matchedBiller != null) {
                // Payment items load asynchronously, so the amount is applied in the callback,
                // after the new biller's items are known.
                applyBiller(matchedBiller, true) {
                    applyAmount(amount)
                }
            } else if (getSelectBiller() != null && billers.isNullOrEmpty()) {
                applyAmount(amount)
            }
        } else {
            // Loads the list and then retries; if billerListRsp is still null at that point, the
            // retry loads again.
            viewModel?.loadBillerList {
                applyMatchedBiller(billers, amount)
            }
        }
    }

    /**
     * Apply the given biller, and select it as the one the user has
     * selected.
     */
    fun applyBiller(
        billerBean: BettingBillerListItemBean?,
        cleanOldInput: Boolean,
        onPaymentItemsLoaded: () -> Unit = {}
    ) {
        // A finished or destroyed activity is left alone, so no views or dialogs are touched after
        // it is gone.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        billerBean?.also {
            mSelectBiller = billerBean
            bettingRootView?.also { rootView ->
                val billerName = it.billerName
                val selectedBillerId = it.billerId
                val userIdTips = it.userIdTips
                val amountTip = it.amountTip
                rootView.binding?.also { rootBinding ->
                    val amountEdit = rootBinding.inputAmount
                    // The amount is cleared on every apply; the user id is cleared only when
                    // cleanOldInput is true.
                    amountEdit.setAmount("")
                    rootBinding.tipsView.updateBiller(selectedBillerId, billerName)
                    rootBinding.billerSelection.setSelectedBillerId(selectedBillerId)
                    val userIdInput = rootBinding.modelInputCustomer
                    userIdInput.setHint(userIdTips ?: "")
                    if (!TextUtils.isEmpty(amountTip)) {
                        amountEdit.setHintText(amountTip)
                    } else {
                        amountEdit.setHintText(
                            rootView.context.getString(com.galviza.jalrevo.custom_view.R.string.cv_hint_enter_amount)
                        )
                    }
                    if (cleanOldInput) {
                        userIdInput.number = ""
                    }
                }
            }
            val status = it.status
            // Any status other than 1, including null, shows a 4-second warning with the biller
            // name. The biller still stays selected and its items are still requested.
            if (status == null || status.toInt() != 1) {
                val message = getString(R.string.qt_service_temporarily_unavailable_3, it.billerName ?: "")
                val dialog = ToastDialog(this, com.galviza.jalrevo.custom_view.R.style.cv_toast_dialog)
                ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
                ScreenHelpers.showToastWithIcon(dialog, null, dialog, 4000L)
            }

            // Without a biller id, neither payment items nor tips are requested, though the form
            // above is already updated.
            if (!TextUtils.isEmpty(it.billerId)) {
                viewModel?.also { model ->
                    val selectedBillerId = it.billerId
                    val req = PaymentItemListReq()
                    req.categoryId = model.categoryId
                    req.billerId = selectedBillerId
                    if (TextUtils.isEmpty(selectedBillerId)) {
                        ToastUtils.showLong(R.string.qt_select_biller_first)
                    } else {
                        val paymentItemsLiveData = model.paymentItemsLiveData
                        // The pending value carries this selection's context next to the request: whether
                        // old input was cleared, the biller id, and the callback to run for it.
                        paymentItemsLiveData.pendingValue = BettingDepositHomeParams(
                            cleanOldInput,
                            selectedBillerId ?: "",
                            onPaymentItemsLoaded
                        )
                        AppToolkit.runLoadingRequest(model, { model.queryPaymentItemList(req) }, paymentItemsLiveData, 0L)
                    }
                }
                viewModel?.also { model ->
                    val selectedBillerId = it.billerId
                    AppToolkit.runRequest(
                        model,
                        { model.queryBillerInfo(selectedBillerId) },
                        model.billerTipsLiveData,
                        0L,
                        false,
                        false,
                        28
                    )
                }
            }
            // Sent for every non-null biller, whether available or not.
            AnalyticsTracker.getInstance()
                .sendEvent("Betting_BillerSelectTotal", mapOf("billerName" to (it.billerName ?: "")))
        }
    }

    fun selectBillerById(selectedBillerId: String?) {
        // An id that matches no biller, or a list that has not loaded, selects nothing.
        val selectedBillerInfo = billerListRsp?.allBillers?.firstOrNull {
            it.billerId == selectedBillerId
        }

        if (selectedBillerInfo != null) {
            // An unavailable biller is replaced by the first biller.
            val billerStatus = selectedBillerInfo.status
            // Example: status 0 switches to the first biller and clears input. Status 2 keeps the
            // biller and its input, but applyBiller still shows the unavailable warning, since
            // only 1 counts as available there.
            if (billerStatus != null && billerStatus.toInt() == 0) {
                val firstBiller = billerListRsp?.allBillers?.firstOrNull()
                if (firstBiller != null) {
                    bettingRootView?.selectBiller(firstBiller)
                }
                applyBiller(firstBiller, true)
                return
            }
            bettingRootView?.selectBiller(selectedBillerInfo)
            applyBiller(selectedBillerInfo, false)
        }
    }

    fun restoreHistoryBiller(channelBillerId: String?, historyBiller: String?) {
        bettingRootView?.setHistoryBiller(historyBiller)
        // With the list missing it is loaded before selecting. A null channelBillerId selects
        // nothing in either branch and only sets the history.
        if (billerListRsp == null) {
            // load the biller list first
            viewModel?.loadBillerList {
                channelBillerId?.also {
                    selectBillerById(it)
                }
            }
        } else if (channelBillerId != null) {
            selectBillerById(channelBillerId)
        }

    }

    fun applyAmount(amount: Long) {
        // Prefill the amount unless the payment item has a fixed amount.
        val item = selectedPaymentItem
        // Example: amount 5000 with a payment item whose isAmountFixed is 0 and amount 300 skips
        // the prefill. With no payment item, the input shows 5000 formatted with thousand
        // separators. An amount of 0 never prefills.
        if ((item == null || item.isAmountFixed != 0 || item.amount <= 0L) && amount > 0L) {
            bettingRootView?.setInputAmount(AmountUtils.getAmountStringWithThousandCharacterNoPoint(amount))
        }
        bettingRootView?.also { rootView ->
            val scope = viewModel?.viewModelScope
            val adapter = rootView.amountAdapter
            if (adapter != null && scope != null) {
                // Chip selection runs in viewModelScope on Main even when the input was not
                // prefilled, and is cancelled with the view model.
                scope.launch(Dispatchers.Main) {
                    adapter.selectAmount(amount)
                }
            }
        }
    }

}
