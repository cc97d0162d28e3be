/*
 * Runs a betting deposit form: the user picks a biller, a payment item, a customer ID and an
 * amount, and submitting creates an order whose reply opens the cashier. initView wires the inputs
 * and starts the home-data load, and handleLiveData registers observers that carry each reply into
 * the next step. The chain runs like this: a biller-list reply selects a biller, selectBiller
 * queries that biller's payment items, and that reply selects the first item, which in turn sets
 * the amount bounds and queries the amount chips and pending orders. The selected biller, the
 * selected item, paymentItems, billerListRsp, customerId and the amount bounds are shared by these
 * steps and by the nested observers. Lookups by biller ID need billerListRsp, so callers that may
 * run before the list arrives load the list first and finish in its callback.
 */
package com.galviza.jalrevo.betting.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.activityViewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeDepositBettingBinding
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.NetworkUtils

import common.ActivityUtils2
import common.AmountFormatter
import app.util.AnalyticsTracker
import com.galviza.jalrevo.core.util.navigationForResult

import helper.DepositViewHolder

import app.callback2.AmountInputFilter
import app.common.filters.MaxLengthInputFilter

import androidx.camera.core.impl.utils.executor.observeLiveData
import livedata.observeLiveDataLoading

import kotlin.properties.Delegates

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import viewutil.ViewUtils

import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.support.R as SupportR
import android.os.Handler
import android.os.Looper
import androidx.core.os.TraceCompat
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountData
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData
import com.galviza.jalrevo.teller.ui.view.BillerValidListListener
import com.galviza.jalrevo.util.ToastUtils
import gg.ActivityUtils
import resources.IdRes
import app.resources9.ResourceIds as CoreStringRes
import com.galviza.jalrevo.teller.ui.fragment.BettingDiscountTipsClickListener
import result.ApiResult
import app.betting.requests.CompetitionRequest
import request.RequestExecutor
import com.galviza.jalrevo.core.config.AppConfig
import ads.DrawableUtils
import com.galviza.jalrevo.core.util.ActivityHelper

/**
 * Betting homepage
 */
class BettingDepositHomeFragment : BaseMvvmVBFragment<BettingDepositViewModel, QtFragmentHomeDepositBettingBinding>(), PickBettingBillerDialog.CallBack, PickPaymentItemDialog.CallBack, CancelAdapt {
    /**
     * Set only by selectPaymentItem and cleared when a biller is picked in the dialog; its ID and
     * name go into the order request.
     */
    var selectedPaymentItem: PaymentItemBean? = null
    /**
     * Passed to the beneficiaries screen as KEY_CATEGORY_ID.
     */
    private val categoryId = "8"

    private val amountOptions: ArrayList<BettingAcmountItemData> by lazy { ArrayList() }

    /**
     * Filled from the billerPaymentItems reply and read by the payment-item dialog and by
     * LoadingObserver2; it is emptied on every assignment to mSelectBiller.
     */
    val paymentItems: ArrayList<PaymentItemBean> by lazy { ArrayList() }

    /**
     * Scoped to the activity, so its channelData and remarkLiveData are shared with other screens
     * hosted by the same activity.
     */
    private val billPaymentViewModel: BillPaymentHomeViewModel by activityViewModels()
    /**
     * Written by applyBillerAndCustomer and reset to "" when the user picks a payment item;
     * selectPaymentItem asks for pending orders only while it is null or empty.
     */
    private var customerId: String?= null

    var bannerWithCoupon: ModelActivityBannerWithCoupon? = null
    /**
     * Read once in initView from remarkLiveData and sent as the last field of every order request.
     */
    private var pendingNumber: String = ""

    /**
     * Created on first use and reused, so the dialog keeps its state between openings.
     */
    private var billerDialog: PickBettingBillerDialog? = null

    /**
     * The observer runs on every assignment, even a repeat of the same biller, and drops the old
     * biller's items until the queryPaymentItems reply refills the list.
     */
    private var mSelectBiller: BettingBillerListItemBean? by Delegates.observable(null) { _, _, _ ->
        paymentItems.clear()
    }

    /**
     * Upper bound used whenever a payment item reports a maxAmount of zero or less.
     */
    private val defaultMaxAmount: Long = 10000000000L

    /**
     * The accepted range is max(minAmountLimit, minAmount) to min(maxAmountLimit, maxAmount); with
     * these defaults and an item minimum of 100 and maximum of 5000, the range becomes 100 to
     * 5000.
     */
    private var maxAmountLimit: Long = 10000000000L
    private var minAmountLimit: Long = 0L

    /**
     * Bounds from the selected payment item, written by selectPaymentItem and setMinAmount.
     */
    private var maxAmount: Long = 10000000000L
    private var minAmount: Long = 0L

    /**
     * Stays null until the first successful biller-list reply; while it is null, any lookup by ID
     * must load the list first.
     */
    private var billerListRsp: BettingBillerListRsp? = null

    var billerAdapterHelper: DepositViewHolder?= null


    /**
     * Stays null until the delayed step in initData inflates it, so earlier calls through it do
     * nothing.
     */
    var couponPointItem: ModelAvailableCouponAndPointItem? = null

    /**
     * Builds the helper, wires the customer and amount inputs, takes any values waiting in the
     * activity view model and starts the first load; it always returns 0.
     */
    override fun initView(): Int {
        super.initView()
        // Paired with the unregister in onDestroy, so onMessageEvent receives events for the
        // fragment's whole life between the two calls.
        EventBus.getDefault().register(this)
        val helper = DepositViewHolder(binding, requireContext(), isDarkMode())
        billerAdapterHelper = helper

        // Opens the beneficiary list for a result under REQUEST_CODE_CONTACT; onActivityResult
        // reads the chosen biller and customer back.
        val selectBeneficiary = {
            val postcard = ARouter.getInstance()
                    .build("/quick_teller/betting_beneficiaries")
                    .withString("KEY_CATEGORY_ID", categoryId)
            ARouter.getInstance().navigationForResult(
                    this,
                    postcard,
                    REQUEST_CODE_CONTACT
                )
        }

        helper.binding?.modelInputCustomer?.titleTv?.text = helper.context.getString(SupportR.string.qt_user_id)
        // Limits the customer field to 32 characters, on top of AmountInputFilter(0).
        helper.binding?.modelInputCustomer?.setFilter(
            arrayOf<InputFilter>(
                AmountInputFilter(0),
                MaxLengthInputFilter(32)
            )
        )?.build()
        helper.binding?.modelInputCustomer?.numberEdit?.setSingleLine()
        helper.binding?.modelInputCustomer?.numberEdit?.imeOptions = EditorInfo.IME_ACTION_DONE
        helper.binding?.modelInputCustomer?.setOnNumberInputListener {
            helper.onCustomerNumberInput(it)
        }

        helper.binding?.modelInputCustomer?.contactIv?.setOnClickListener {
            selectBeneficiary()
        }

        // Read once here, so later changes to remarkLiveData do not reach pendingNumber.
        billPaymentViewModel.remarkLiveData.value?.let {
            pendingNumber = it
        }

        // With no connection, the form is hidden behind the USSD error view and nothing is loaded.
        if (!NetworkUtils.isConnected()) {
            //无网络，强制USSD
            showUssdError(true)
        } else {
            // If the activity already holds a biller and customer, they are applied only after the
            // home data has loaded; otherwise the load runs with no callback.
            billPaymentViewModel.channelData.value?.let { formerInfo ->
                viewModel?.loadHomeData {
                    applyBillerAndCustomer(formerInfo.billerId, formerInfo.customerId)
                }
            } ?: viewModel?.loadHomeData()
        }

        // LiveData replays its current value to a new observer, so a value already present is
        // applied here as well as in the loadHomeData callback above.
        billPaymentViewModel.channelData.observe(this) {
            it?.let {
                applyBillerAndCustomer(it.billerId, it.customerId)
            }
        }
        binding?.inputAmount?.setActionButtonListener {
            submitOrder()
        }
        binding?.inputBettingPaymentItem?.setOnClickListener {
            showPaymentItemDialog()
        }
        binding?.tevSelectBiller?.setOnClickListener {
            showBillerDialog()
        }

        // A tapped amount chip writes its value into the amount field, and a null amountOption is
        // written as 0.
        billerAdapterHelper?.amountAdapter?.let { adapter ->
            adapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _, position ->
                adapter.dataList.getOrNull(position)?.let {
                    binding?.inputAmount?.setAmount(AmountFormatter.formatPlain(it.amountOption ?: 0L))
                }
            })
        }
        super.initView()
        return 0
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Stores and shows the customer number, then selects the biller by ID, loading the list first
     * if it is not loaded yet. It passes bfirst as false so the number just written is kept,
     * although a biller with status 0 falls back to the first biller and clears it. A null
     * billerId leaves the current biller as it is.
     */
    fun applyBillerAndCustomer(billerId: String?, num: String?) {
        customerId = num
        binding?.modelInputCustomer?.number = num ?: ""
        if (billerListRsp == null) {
            viewModel?.loadBillerList {
                if (billerId != null) {
                    selectBillerById(billerId, false)
                }
            }
        } else if (billerId != null) {
            selectBillerById(billerId, false)
        }
        binding?.inputAmount?.clearFocus()
    }


    companion object {
        const val REQUEST_CODE_CONTACT = 100
        /**
         * Selects the first biller in allBillers order whose ID is in billerIds, not the first ID
         * in billerIds: with billers A, B, C and IDs [C, B], B is chosen. A null list matches
         * nothing. When the list is not loaded, it loads it and runs again from the callback.
         */
        fun selectBillerFromIds(fragment: BettingDepositHomeFragment, billerIds: List<String>?) {
            if (fragment.billerListRsp != null) {
                val selection =
                    fragment.billerListRsp?.allBillers?.firstOrNull { billerIds?.contains(it.billerId)
                        ?: false
                    }
                if (selection != null) {
                    // Passing true clears the customer number and amount already entered.
                    fragment.selectBiller(selection, true)
                }
            } else {
                fragment.viewModel?.loadBillerList {
                    selectBillerFromIds(fragment, billerIds)
                }
            }
        }

        private object UnitSupplier : Function0<Unit> {
            override fun invoke() {
            }
        }

        private object EmptyListSupplier : Function0<ArrayList<Any?>> {
            override fun invoke(): ArrayList<Any?> {
                return ArrayList()
            }
        }

        private object DefaultValueSupplier : Function0<Any?> {
            override fun invoke(): Any? {
                return AppConfig.getInstance()
            }
        }
    }

    /**
     * Registers the observers at once but defers the ad, the coupon item and the banner until
     * after the view is attached, and checks again that the fragment is still attached before
     * touching them.
     */
    override fun initData() {
        handleLiveData()
        // Delayed initialization
        val handler = Handler(Looper.getMainLooper())
        // The view post followed by a main-looper post queues this work behind the view's pending
        // messages plus one more turn of the main queue.
        view?.post {
            handler.post {
                // The fragment may have been removed or detached while the work was waiting in the
                // queue.
                if (!isAdded || isDetached) {
                    return@post
                }
                val traceName = "delayInit"
                // The finally block always closes the section, even when the ad or inflation
                // throws, so the begin and end calls stay paired.
                TraceCompat.beginSection(traceName)

                try {
                    if (ActivityUtils.isActivityAlive(activity)) {
                        // Load advertising
                        DrawableUtils.getInterstitialAd(
                            getString(CoreStringRes.betting_home_page_pop_slot_id)
                        ).show(context)

                        // Initialize the coupon and point item
                        binding?.apply {
                            if (modelAvailableCouponAndPoint != null) {
                                modelAvailableCouponAndPoint?.inflate()
                                // The stub is inflated first; only after that can the inflated
                                // view be found inside flContainer by its ID.
                                couponPointItem = flContainer?.findViewById(IdRes.availCoupons)
                                couponPointItem?.apply {
                                    // The same "96" value is also used for the banner, for
                                    // loadServices and for the order request.
                                    transType = "96"
                                    // Using a coupon selects a biller it is valid for; a claimed
                                    // coupon reloads the banner's coupons and this item.
                                    clickListener = CouponUseListener(this@BettingDepositHomeFragment)
                                    // Maps the item's loading state to a cancelable loading
                                    // dialog.
                                    onLoadingChanged = {
                                        showLoadingDialog(it, true)
                                    }
                                    loadAvailableCoupons()
                                }
                            }
                        }

                        // Initialize the banner with coupon
                        if (binding?.modelBannerWithCoupon != null) {
                            binding?.modelBannerWithCoupon?.inflate()
                            bannerWithCoupon =
                                binding?.flContainer?.findViewById(IdRes.modelBannerWithCoupon)
                            // Uses the same "96" scene code and coupon listener as the coupon item.
                            bannerWithCoupon?.bind(
                                "96",
                                isDarkMode(),
                                null,
                                { show -> showLoadingDialog(show == true, true) },
                                CouponUseListener(this@BettingDepositHomeFragment)
                            )
                        }
                    }
                } finally {
                    TraceCompat.endSection()
                }
            }
        }
    }

    /**
     * Public entry point for selecting a biller by a list of IDs; it delegates to
     * selectBillerFromIds.
     */
    fun querySearchBiller(billerIds: List<String>?) {
        selectBillerFromIds(this, billerIds)
    }

    /**
     * Registers all observers for this fragment, so it must run only once per fragment; each
     * further call would add another set of observers.
     */
    fun handleLiveData() {
        observeLiveData(
            viewModel?.billerListLiveData,
            this,
            { rsp ->
                billerListRsp = rsp
                // The first biller is chosen automatically only when nothing is selected yet, so
                // later list reloads do not replace a biller picked by ID or by the user.
                if (mSelectBiller == null) {
                    selectBiller(rsp?.allBillers?.firstOrNull(), true)
                }
            },
            {
                // A failed biller-list load swaps the form for the USSD error view.
                showUssdError(true)
            },
        )

        observeLiveData(
            viewModel?.createOrderLiveData,
            this,
            {
                // Opens the cashier with the order reply, plus the request that was sent; a
                // pendingValue that is not a CreateBettingOrderReq is passed as null.
                ActivityUtils2.startCashier(
                    requireActivity(),
                    it,
                    viewModel?.createOrderLiveData?.pendingValue as? CreateBettingOrderReq
                )
            },
            {
            },
        )

        /**
         * 缴费项目（缴费套餐）
         */
        observeLiveData(
            viewModel?.billerPaymentItems,
            this,
            { items ->
                paymentItems.clear()
                // An empty or null reply leaves the list empty and keeps the previous
                // selectedPaymentItem; otherwise the first item is selected.
                if (items != null) {
                    paymentItems.addAll(items)
                }
                paymentItems.firstOrNull()?.let {
                    selectPaymentItem(it)
                }
            },
            {
            },
        )

        // Delivers coupons to the coupon item; this does nothing until that item has been
        // inflated.
        viewModel?.couponListLiveData?.observeLiveDataLoading(this, true) {
            couponPointItem?.setData(it)
        }

        // TextUtils.isEmpty is true for null as well, so a missing tip hides the row just like an
        // empty one.
        viewModel?.pendingPaymentCheck?.observeLiveDataLoading(this, false) { tips ->
            binding?.tvTips?.text = tips
            binding?.llTips?.visibility = if (TextUtils.isEmpty(tips)) View.GONE else View.VISIBLE
        }

        // The maintain-coefficient reply fills the amount chips; the query is sent from
        // selectPaymentItem.
        viewModel?.maintainCoefficientLv?.observeLiveDataLoading(this, false) {
            billerAdapterHelper?.setAmountOptions(it)
        }

        // Reloads coupons for a signed-in user after the window's queued work; if the coupon item
        // is not inflated yet, this does nothing.
        val handler = getUIHandler()
        activity?.window?.decorView?.post {
            handler.post {
                if (BaseApplication.hasLogin()) {
                    couponPointItem?.loadAvailableCoupons()
                }
            }
        }

        // With showLoading false, no loading dialog is shown; the observer selects a payment item
        // from the last bill.
        viewModel?.queryLastBillResultLive?.observe(
            this,
            LoadingObserver2(
                showLoading = false,
                baseView = this@BettingDepositHomeFragment,
                cancelable = true,
                showErrorToast = true,
                fragment = this@BettingDepositHomeFragment
            )
        )
        // Shows the discount tip row and may start the competition request.
        viewModel?.queryRewardResultLiveData()?.observe(
            this,
            LoadingObserver1(
                showLoading = false,
                baseView = this@BettingDepositHomeFragment,
                cancelable = true,
                showErrorToast = true,
                fragment = this@BettingDepositHomeFragment
            )
        )
        // Writes the reward balance text.
        viewModel?.creditsInfoObservable()?.observe(
            this,
            LoadingObserver3(
                showLoading = false,
                baseView = this,
                cancelable = true,
                showErrorToast = true,
                fragment = this
            )
        )
        // The competition asked for when the discount reply's competition switch is on.
        viewModel?.competitionInfoLD?.observe(
            this,
            LiveDataLoadingObserver5<Any>(false, this, true, true, this)
        )
    }



    /**
     * Passing bfirst as true clears the customer number and amount. The payment item and tips are
     * then cleared, and the payment-items reply that arrives later selects the first item again.
     */
    override fun onDialogBillerClick(bean: BettingBillerListItemBean?) {
        selectBiller(bean, true)
        selectedPaymentItem = null
        binding?.inputBettingPaymentItem?.setItemValue("")
        binding?.llTips?.visibility = View.GONE
    }

    /**
     * Resetting customerId makes selectPaymentItem query pending orders for the manually chosen
     * item; a null choice changes nothing.
     */
    override fun onPaymentItemClick(paymentItem: PaymentItemBean?) {
        if (paymentItem != null) {
            customerId = ""
            selectPaymentItem(paymentItem)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the base cleanup; a subscriber that is left registered would keep
        // receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only event types 307, 308, 403, 404 and 405 reload the home
     * data, with an empty callback; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            307, 308, 403, 404, 405 -> {
                viewModel?.loadHomeData {

                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads coupons each time the fragment becomes visible to a signed-in user.
        if (BaseApplication.hasLogin()) {
            couponPointItem?.loadAvailableCoupons()
        }
    }


    fun setMinAmount(minAmount: Long) {
        // Zero or negative values become 0: -5 gives 0, and 500 stays 500.
        this.minAmount = if (minAmount > 0) minAmount else 0L
    }


    /**
     * Shows the dialog before giving it data. If the list has not loaded, both biller lists are
     * passed as null. The current biller is marked when one is set.
     */
    fun showBillerDialog() {
        if (billerDialog == null) {
            billerDialog = PickBettingBillerDialog(this.requireContext(), isDarkMode())
        }
        billerDialog?.let {
            it.businessName = getString(SupportR.string.qt_betting)
            it.setCallBack(this)
            if (!it.isShowing) {
                it.show()
            }

            it.setBillers(billerListRsp?.allBillers)
            it.setHistoryBillers(billerListRsp?.historyBillers)

            mSelectBiller?.let {
                bill ->
                it.setSelectBiller(bill)
            }
        }
    }
    fun showServiceUnavailable(billerName: String) {
        // Builds the message from the biller name and shows it in a toast dialog for 4000 ms.
        val message = getString(R.string.qt_service_temporarily_unavailable_3, billerName)
        val dialog = ToastDialog(
            requireContext(),
            CustomViewR.style.cv_toast_dialog
        )
        ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 4000L)
    }

    /**
     * A new dialog is built each time and given the current biller and the shared paymentItems
     * list.
     */
    private fun showPaymentItemDialog() {
        val paymentItemDialog = PickPaymentItemDialog(requireContext())
        paymentItemDialog.setCallBack(this)
        paymentItemDialog.bFavorite = false
        paymentItemDialog.show()
        paymentItemDialog.setBiller(mSelectBiller)
        paymentItemDialog.setPaymentItems(paymentItems)
    }

    /**
     * Shows exactly one of the error view and the form, never both.
     */
    fun showUssdError(show: Boolean) {
        binding?.ussdErrorView?.let {
            ViewUtils.setVisible(it, show)
        }
        binding?.bettingRootLinearLayout?.let {
            ViewUtils.setVisible(it, !show)
        }
    }

    /**
     * 判断金额是否固定
     */
    fun isFixedAmount(selBetting: PaymentItemBean?): Boolean {
        if (selBetting != null) {
            // An item counts as fixed when isAmountFixed is 0 and its amount is positive: (0,
            // 1000) gives true, while (1, 1000) and (0, 0) give false.
            if (selBetting.isAmountFixed == 0 && selBetting.amount > 0) {
                return true
            }
        }
        return false
    }


    /**
     * Does nothing when the activity is not valid or bean is null. bfirst clears the customer
     * number and amount before the switch. Assigning mSelectBiller empties paymentItems, and
     * queryPaymentItems refills them only when billerId is not empty. A biller whose status is not
     * 1 is still selected, but it is marked unavailable and a toast is shown.
     */
    fun selectBiller(bean: BettingBillerListItemBean?, bfirst: Boolean) {
        if (!ViewUtils.isActivityValid(activity)) {
            return
        }
        if (bean != null) {
            if (bfirst) {
                binding?.modelInputCustomer?.number = ""
                binding?.inputAmount?.setAmount("")
            }
            mSelectBiller = bean
            binding?.tevSelectBiller?.setItemValue(bean.billerName)
            binding?.tevSelectBiller?.extraInfo = bean.tips
            binding?.tevSelectBiller?.available = bean.status == 1
            if (bean.status != 1) {
                showServiceUnavailable(bean.billerName ?: "")
            }

            if (!TextUtils.isEmpty(bean.userIdTips)) {
                binding?.modelInputCustomer?.setHint(bean.userIdTips ?: "")
            } else {
                binding?.modelInputCustomer?.setHint("")
            }

            if (!TextUtils.isEmpty(bean.amountTip)) {
                binding?.inputAmount?.setHintText(bean.amountTip)
            } else {
                binding?.inputAmount?.setHintText(getString(CustomViewR.string.cv_hint_enter_amount))
            }
            // Loads the biller logo with 4 dp rounded corners, showing a placeholder until it
            // arrives.
            binding?.tevSelectBiller?.startIv?.let {
                Glide.with(this)
                    .load(bean.institutionLogo)
                    .apply(RequestOptions().transform(RoundedCorners(4.dp)))
                    .placeholder(CustomViewR.drawable.cv_jalrevo_logo_6)
                    .into(it)
            }
            if (!TextUtils.isEmpty(bean.billerId)) {
                viewModel?.queryPaymentItems(bean.billerId, false)
                binding?.moreServiceLayout?.loadServices("96", BaseApplication.hasLogin())
            }

            // Sent on every selection, whether it came from the user or was made automatically.
            AnalyticsTracker.getInstance().sendEvent(
                "Betting_BillerSelectTotal",
                mapOf("billerName" to (bean.billerName ?: "")),
            )
        }
    }

    /**
     * A fixed-amount item locks the amount field and hides the tips; any positive item amount is
     * prefilled. The item's bounds replace the previous ones, and the amount chips are queried
     * with "" in place of null IDs. Pending orders are checked only while customerId is null or
     * empty.
     */
    fun selectPaymentItem(paymentItem: PaymentItemBean?) {
        if (paymentItem != null) {
            selectedPaymentItem = paymentItem
            binding?.inputBettingPaymentItem?.setItemValue(paymentItem.paymentItemName)
            if (isFixedAmount(paymentItem)) {
                binding?.inputAmount?.isEnabled = false
                binding?.inputAmount?.setLocked(true)
                binding?.llTips?.visibility = View.GONE
            } else {
                binding?.inputAmount?.isEnabled = true
                binding?.inputAmount?.setLocked(false)
            }
            if (paymentItem.amount > 0) {
                binding?.inputAmount?.setAmount(AmountFormatter.formatPlain(paymentItem.amount))
            }


            // An item maximum of 0 gives 10000000000, while 50000 stays 50000.
            maxAmount = if (paymentItem.maxAmount > 0) paymentItem.maxAmount else defaultMaxAmount
            setMinAmount(paymentItem.minAmount)

            viewModel?.queryMaintainCoefficient(paymentItem.billerId ?: "", paymentItem.paymentItemId ?: "")

            if (TextUtils.isEmpty(customerId)) {
                viewModel?.queryPendingOrder(paymentItem.billerId, paymentItem.paymentItemId)
            }
        }

    }

    /**
     * Shows the same effective range that submitOrder checks. With bounds of 0 and 100 for the
     * minimum, and 10000000000 and 5000 for the maximum, the message shows 100 to 5000.
     */
    fun showAmountRangeError() {
        binding?.inputAmount?.setError(
            getString(
                R.string.qt_msg_amount_above_below_desc,
                AmountFormatter.formatWithCurrency(maxOf(minAmountLimit, minAmount)),
                AmountFormatter.formatWithCurrency(minOf(maxAmountLimit, maxAmount)),
            )
        )
    }

    /**
     * @return true 表示找到该 billerId 且状态可用，已选中
     */
    fun selectBillerById(billerId: String?, bfirst: Boolean): Boolean {
        // Returns false, changing nothing, when the list is missing or has no matching ID. A match
        // with status 0 selects the first biller instead, with fields cleared, and returns false.
        // Any other status selects the match with the given bfirst and returns true, even though
        // selectBiller treats only status 1 as available.
        val selBetting = billerListRsp?.allBillers?.firstOrNull { it.billerId == billerId }
        if (selBetting != null) {
            if (selBetting.status == 0) {
                selectBiller(
                    billerListRsp?.allBillers?.getOrNull(0),
                    true,
                )
                return false
            } else {
                selectBiller(
                    selBetting,
                    bfirst,
                )
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies the beneficiary's biller ID from "extra_data_1" and its customer number; results
        // that were cancelled or have no data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONTACT && data != null) {
            applyBillerAndCustomer(data.getStringExtra("extra_data_1"), data.getStringExtra("customerId"))
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder() {
        // Checks run in order and stop at the first failure: sign-in, biller status, amount range,
        // then payment item. If no biller is selected, the status check is skipped.
        binding?.inputAmount?.let { KeyboardUtils.hideSoftInput(it) }
        if (!BaseApplication.hasLogin()) {
            // A signed-out user is sent to sign in, and nothing is submitted.
            ActivityHelper.goToLogin()
            return
        }
        val selBetting = mSelectBiller
        if (selBetting != null) {
            if (selBetting.status != 1) {
                showServiceUnavailable(selBetting.billerName ?: "")
                return
            }
        }
        //校验金额
        val amountValue = binding?.inputAmount?.longAmount ?: 0L
        // With a range of 100 to 5000, amounts of 0, 50 and 6000 each show the range error, while
        // 1000 passes.
        if (amountValue <= 0) {
            showAmountRangeError()
            return
        }

        if (amountValue < maxOf(minAmountLimit, minAmount)) {
            showAmountRangeError()
            return
        }
        if (amountValue > minOf(maxAmountLimit, maxAmount)) {
            showAmountRangeError()
            return
        }

        //校验缴费项目
        val billerPaymentItem = binding?.inputBettingPaymentItem?.getItemValue()
        // This checks the text shown in the item field, not selectedPaymentItem.
        if (TextUtils.isEmpty(billerPaymentItem)) {
            binding?.inputBettingPaymentItem?.showError(getString(SupportR.string.qt_select_payment_item))
            return
        }
        // The amount is read again from the field; selected values that are null go into the
        // request as null.
        val orderRequest = CreateBettingOrderReq(
            mSelectBiller?.billerId,
            mSelectBiller?.billerName,
            binding?.inputAmount?.longAmount ?: 0L,
            BaseApplication.getCurrency(),
            binding?.modelInputCustomer?.number,
            mSelectBiller?.institutionLogo,
            selectedPaymentItem?.paymentItemId,
            selectedPaymentItem?.paymentItemName,
            "96",
            true,
            pendingNumber,
        )
        // The reply arrives on createOrderLiveData, whose observer opens the cashier.
        viewModel?.createBettingOrder(orderRequest)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QtFragmentHomeDepositBettingBinding {
        // Inflates without attaching; the container only supplies layout parameters.
        return QtFragmentHomeDepositBettingBinding.inflate(inflater, container, false)
    }


    /**
     * Handles the discount reply. The loading dialog is toggled only when showLoading is set. A
     * successful result shows the tip row when the discount status is 1 and sets its text and
     * click handler. A competitionSwitch of 1 sends a CompetitionRequest whose reply lands in
     * competitionInfoLD. An unsuccessful response always shows respMsg in a toast, while a failure
     * shows its message only when showErrorToast is set.
     */
    class LoadingObserver1<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // The cast throws ClassCastException if the observed value is not an ApiResult.
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val response = result.data as CommonBeanResult<BettingDiscountData?>
                    if (response.isSuccess()) {
                        response.data?.bettingDiscountInfo?.let { bettingDiscount ->
                            BettingDepositHomeFragment.run {
                                fragment.binding?.let { mBinding ->
                                    mBinding.llTips?.let { llTips ->
                                        ViewUtils.setVisible(llTips, bettingDiscount.status == 1)
                                    }
                                    mBinding.tvTips?.text = bettingDiscount.text ?: ""

                                    mBinding.llTips?.setOnClickListener(
                                        BettingDiscountTipsClickListener(
                                            fragment,
                                            bettingDiscount
                                        )
                                    )
                                }
                            }
                        }

                        // Load the competition info when the competition is switched on
                        if (response.data?.competitionSwitch == 1) {
                            BettingDepositHomeFragment.run {
                                fragment.viewModel?.let { viewModel ->
                                    RequestExecutor.launchRequest(
                                        viewModel,
                                        CompetitionRequest(null),
                                        viewModel.competitionInfoLD
                                    )
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }

    /**
     * Handles the last-bill reply. It selects the payment item whose ID matches the last bill,
     * falling back to the first item when there is no match, no ID or no data. The item field
     * stays visible only when there are two or more items: with items A and B and a last ID of B,
     * it selects B; with an unknown ID, it selects A; with one item, the field is hidden. If
     * paymentItems is still empty, no item is selected.
     */
    class LoadingObserver2<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val response = result.data as CommonBeanResult<QueryLastBillData?>
                    if (response.isSuccess()) {
                        if (response.data == null) {
                            if (fragment.run { paymentItems.isEmpty() }.not()) {
                                fragment.selectPaymentItem(fragment.paymentItems[0])
                            }
                        }
                        response.data?.let {
                            var hasTrack = false
                            if (it.paymentItemId != null) {
                                if (fragment.run { paymentItems.isEmpty() }.not()) {
                                    val paymentItemId = it.paymentItemId ?: ""
                                    fragment.paymentItems.find { p ->
                                        p.paymentItemId == paymentItemId
                                    }?.let { bean ->
                                        fragment.selectPaymentItem(bean)
                                        hasTrack = true
                                    }
                                }
                            }
                            // Fall back to the first payment item
                            if (!hasTrack) {
                                if (fragment.run { paymentItems.isEmpty() }.not()) {
                                    fragment.selectPaymentItem(fragment.paymentItems[0])
                                }
                            }
                        }
                        fragment.binding?.inputBettingPaymentItem?.let { inputBettingPaymentItem ->
                            ViewUtils.setVisible(
                                inputBettingPaymentItem,
                                fragment.paymentItems.size > 1
                            )
                        }
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }

    /**
     * Handles the credits reply. A successful result writes its data as the reward balance text,
     * and the cast throws if that data is a non-null value that is not a String. An unsuccessful
     * response always shows respMsg in a toast, while a failure shows its message only when
     * showErrorToast is set.
     */
    class LoadingObserver3<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    val response = result.data as CommonBeanResult<*>
                    if (response.isSuccess()) {
                        fragment.binding?.modelRewardBalance?.text = response.data as String?
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }
}
