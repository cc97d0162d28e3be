/*
 * Runs a betting deposit page: the user picks a biller and a payment item, enters a customer id
 * and an amount, and submits an order that then opens the cashier. initView wires the inputs and
 * starts a data refresh, and initData's observers copy server lists into billerList and
 * paymentItems and update the views. Choosing a biller in applyBiller loads that biller's payment
 * items and info, and choosing an item in applyPaymentItem sets the amount lock, the amount
 * bounds, the amount options and the tips. onSubmitClick checks the biller status and the amount
 * bounds before asking the view model to create the order. The EventBus registration made in
 * initView is paired with the unregistration in onDestroy.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import adlistener.MarqueeAdListener

import bettingamount.BettingAmountClickListener

import billerselect.CloseClickListener

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.ActivityHelper
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.navigationForResult
import com.galviza.jalrevo.custom_view.FunctionClickListener as ActionClickListener
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BettingAmountItemReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeDepositBettingBinding
import com.galviza.jalrevo.teller.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.NetworkUtils

import depositcallback.BillerInfoFailure
import depositcallback.BillerInfoSuccess
import depositcallback.BonusFailure
import depositcallback.BonusSuccess
import depositcallback.QuickAccessFailure
import depositcallback.QuickAccessSuccess
import depositcallback.RecentBillersFailure
import depositcallback.RecentBillersSuccess

import depositrequest.BettingAmountRequest
import depositrequest.PaymentItemInfoRequest
import depositrequest.PaymentItemsRequest

import helper.DepositViewHolder as BettingDepositViewHelper
import depositview.CustomerInputListener

import app.common.filters.ModeInputFilter
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter

import app.update.LocationManager2
import common.ActivityUtils2

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import request.launchRequest
import livedata.observeLiveDataLoading
import livedata.observeLiveDataResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import paymentitem.PaymentItemClickListener

import quickaccess.QuickAccessDataObserver

import recentbiller.ItemClickForwarder

import toast.ToastHelper as ToastDialogHelper

import app.view.setVisible

/**
 * Receives the picks from both selection dialogs through onBillerClick and onPaymentItemClick, and
 * routes each into the same applyBiller and applyPaymentItem paths that programmatic selection
 * uses.
 */
class BettingDepositHomeFragment :
    BaseMvvmVBFragment<BettingDepositViewModel, QtFragmentHomeDepositBettingBinding>(),
    PickBettingBillerDialog.CallBack,
    PickPaymentItemDialog.CallBack {

    /**
     * Created on first use by showBillerDialog and reused after that, so later openings keep one
     * dialog instance.
     */
    var billerDialog: PickBettingBillerDialog? = null
    /**
     * Set in initView; initData's observers and onMessageEvent reach the amount options and the
     * coupons through it, so they do nothing while it is null.
     */
    var depositAdapters: BettingDepositViewHelper? = null

    /**
     * Set from a returned beneficiary, and reset to empty when the user picks a payment item;
     * applyPaymentItem requests item tips only while it is empty.
     */
    var customerId: String? = null
    /**
     * Whatever applyBiller last accepted; onSubmitClick builds the order from it, and the coupon
     * observer re-applies it.
     */
    var selectedBiller: BillerListItemBean? = null
    var selectedPaymentItem: PaymentItemBean? = null

    /**
     * Copied once in initView from the activity-wide view model and sent unchanged with each
     * order.
     */
    var remark: String = ""
    val recentBillerList by lazy { ArrayList<BillerListItemBean>() }

    /**
     * Passed as KEY_CATEGORY_ID to the beneficiaries route opened from the contact icon.
     */
    val categoryId = "8"
    /**
     * Replaced wholesale by the billerListData observer; selectBillerById and the biller dialog
     * read it, so it is empty until the first response arrives.
     */
    var billerList = ArrayList<BillerListItemBean>()

    /**
     * Refilled by the paymentItemsData observer after each biller change, so the dialog lists the
     * items of the last biller loaded.
     */
    val paymentItems: ArrayList<PaymentItemBean> by lazy { ArrayList<PaymentItemBean>() }

    val billPaymentViewModel by activityViewModels<BillPaymentHomeViewModel>()

    /**
     * Fallback upper bound used when a payment item reports no positive maxAmount.
     */
    val maxAmountDefault = 10000000000L
    /**
     * The four bounds combine into one range: the lower is max(minAmount, minAmountLimit) and the
     * upper is min(maxAmountLimit, maxAmountCap). For example, minAmountLimit 500, minAmount 0,
     * maxAmountCap 200000 and the default maxAmountLimit give the range 500 to 200000.
     */
    var maxAmountLimit = 10000000000L
    var minAmount = 0L
    var maxAmountCap = 10000000000L
    @JvmField var minAmountLimit = 0L

    /** The activity this page is shown in; null while detached. */
    val hostActivity: FragmentActivity?
        get() = activity

    /**
     * Whether the page defers its loading until it is first shown (the base's lazy-load switch);
     * a page that loads at once inflates its delayed views by coroutine.
     */
    val lazyState: StateFlow<Boolean> by lazy { MutableStateFlow(isLazyLoad) }

    /** Whether the race schedule shows each row's "more" view; off unless the page turns it on. */
    var raceDate = false

    /** The page's name in the tracking of its views, as its ad listener names it. */
    fun pageSource(): String = "Betting_Deposit"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): QtFragmentHomeDepositBettingBinding {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        return QtFragmentHomeDepositBettingBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // Each list observer clears before adding, so a repeated response replaces the list
        // instead of duplicating it.
        viewModel?.billerListData?.observeLiveDataLoading(this, false, this, true) { billers ->
            billerList.clear()
            billerList.addAll(billers)
        }
        observeLiveDataResult(
            viewModel?.recentBillersData,
            this,
            RecentBillersSuccess(this),
            RecentBillersFailure(this),
            true
        )
        viewModel?.paymentItemsData?.observeLiveDataLoading(this, false, this, true) { items ->
            paymentItems.clear()
            paymentItems.addAll(items)
        }
        observeLiveDataResult(
            viewModel?.billerInfoData,
            this,
            BillerInfoSuccess(this),
            BillerInfoFailure,
            true
        )
        observeLiveDataResult(
            viewModel?.quickAccessData,
            this,
            QuickAccessSuccess(this),
            QuickAccessFailure,
            true
        )
        // Opens the cashier once an order is created; the request goes along only when
        // pendingValue is a CreateBettingOrderReq, and null otherwise.
        viewModel?.createOrderLiveData?.observeLiveDataLoading(this, true, this, true) {
            ActivityUtils2.startCashier(
                requireActivity(),
                it,
                viewModel?.createOrderLiveData?.pendingValue as? CreateBettingOrderReq
            )
        }
        viewModel?.paymentItemInfoData?.observeLiveDataLoading(this, false, this, true) { rsp ->
            val tips = if (rsp.isSuccess) rsp.data else null
            binding?.tvTips?.text = tips
            binding?.llTips?.setVisible(!TextUtils.isEmpty(tips))
        }
        viewModel?.bettingAmountData?.observeLiveDataLoading(this, false, this, true) {
            depositAdapters?.setAmountOptions(it)
        }
        observeLiveDataResult(
            viewModel?.bonusData,
            this,
            BonusSuccess(this),
            BonusFailure,
            true
        )
        // When the coupon list changes, the current biller is looked up again in billerList and
        // re-applied without reset, so the fields the user typed are kept; if no biller is
        // selected or none matches, nothing happens.
        viewModel?.couponListLiveData?.observeLiveDataLoading(this, false, this, true) {
            billerList.find { biller -> biller.billerId == selectedBiller?.billerId }
                ?.let { biller -> applyBiller(biller, false) }
        }
        val handler: Handler = getUIHandler()
        activity?.window?.decorView?.post {
            handler.post {
            }
        }
        // The ad listener gets the same page name that pageSource returns.
        binding?.qfhdAdView?.setAdListener(MarqueeAdListener(binding?.qfhdAdView, "Betting_Deposit"))
    }

    override fun initView(): Int {
        super.initView()
        // Must stay paired with the unregistration in onDestroy, or events would reach a destroyed
        // fragment.
        EventBus.getDefault().register(this)
        val helper = BettingDepositViewHelper(binding, requireContext(), isDarkMode())
        depositAdapters = helper
        // Opens the beneficiary list with request code 100; the pick comes back through
        // onActivityResult, which checks the same code.
        val openBeneficiaries: () -> Unit = {
            val postcard = ARouter.getInstance().build("/quick_teller/betting_beneficiaries")
                .withString("KEY_CATEGORY_ID", categoryId)
            ARouter.getInstance().navigationForResult(this, postcard, 100)
        }
        helper.binding?.modelInputCustomer?.titleTv?.text = helper.context.getString(R.string.qt_user_id)
        helper.binding?.modelInputCustomer?.setFilter(
            arrayOf<InputFilter>(
                ModeInputFilter(0),
                MaxLengthFilter(32)
            )
        )?.build()
        helper.binding?.modelInputCustomer?.numberEdit?.setSingleLine()
        helper.binding?.modelInputCustomer?.numberEdit?.imeOptions = EditorInfo.IME_ACTION_DONE
        helper.binding?.modelInputCustomer?.setOnNumberInputListener(CustomerInputListener(helper))
        helper.binding?.modelInputCustomer?.contactIv?.setOnClickListener(ActionClickListener(openBeneficiaries, 3))

        // Applied only if the shared view model already holds a value; a remark posted later is
        // not picked up here.
        billPaymentViewModel.remarkLiveData.value?.let {
            remark = it
        }

        // Offline, the page shows only the error view and skips loading. Online, if the activity
        // already holds a channel, its billerId is applied as the selected biller once the refresh
        // finishes; otherwise the refresh runs with an empty callback.
        if (!NetworkUtils.isConnected()) {
            showErrorView(true)
        } else {
            billPaymentViewModel.channelData.value?.let {
                viewModel?.refreshData { setCustomerInfo(it.billerId, null) }
            } ?: viewModel?.refreshData { }
        }

        billPaymentViewModel.channelData.observe(this, QuickAccessDataObserver(this))

        binding?.inputAmount?.setActionButtonListener { onSubmitClick() }
        binding?.inputBettingPaymentItem?.setOnClickListener(PaymentItemClickListener(this))
        binding?.tevSelectBiller?.setOnClickListener(CloseClickListener(this))

        val adapters = depositAdapters
        adapters?.amountAdapter?.itemClickListener = BettingAmountClickListener(this)
        adapters?.getRecentBillerAdapter()?.setOnItemClickListener(ItemClickForwarder(this))
        super.initView()
        return 0
    }

    /**
     * The error view and the amount area are shown one at a time, never together.
     */
    fun showErrorView(flag: Boolean) {
        binding?.ussdErrorView?.setVisible(flag)
        binding?.amountRoot?.setVisible(!flag)
    }

    /**
     * Delivered on the main thread because it touches views; for the listed event types it reloads
     * the page data and the available coupons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            307, 308, 403, 404, 405 -> {
                viewModel?.refreshData { }
                depositAdapters?.couponItem?.loadAvailableCoupons()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPaymentItemClick(item: PaymentItemBean?) {
        // Clearing customerId first makes applyPaymentItem request the item's tips for every pick
        // made in the dialog.
        item?.run {
            customerId = ""
            applyPaymentItem(item)
        }
    }

    /**
     * A new biller invalidates the previous item, so the item field is emptied and the amount
     * options list hidden until an item is chosen again.
     */
    override fun onBillerClick(biller: BillerListItemBean?) {
        applyBiller(biller, true)
        selectedPaymentItem = null
        binding?.inputBettingPaymentItem?.setItemValue("")
        binding?.rvBettingAmount?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            // The value under extra_data_1 goes in as billerName, which setCustomerInfo matches
            // against billerId.
            setCustomerInfo(data.getStringExtra("extra_data_1"), data.getStringExtra("customerId"))
        }
    }

    /**
     * Fills the customer field, then selects the biller whose billerId equals billerName. If the
     * list has not loaded yet, the selection waits until loadBillers finishes. A null billerName
     * leaves the biller as it is.
     */
    fun setCustomerInfo(billerName: String?, customerId: String?) {
        this.customerId = customerId
        binding?.modelInputCustomer?.number = customerId ?: ""
        if (billerList.isEmpty()) {
            viewModel?.loadBillers {
                if (billerName != null) {
                    selectBillerById(billerName, false)
                }
            }
        } else if (billerName != null) {
            selectBillerById(billerName, false)
        }
        binding?.inputAmount?.clearFocus()
    }

    fun showPaymentItemDialog() {
        // A new dialog is built each time; the biller and items are set after show, from the
        // current selectedBiller and paymentItems.
        val dialog = PickPaymentItemDialog(requireContext())
        dialog.setCallBack(this)
        dialog.bFavorite = false
        dialog.show()
        dialog.setBiller(selectedBiller)
        dialog.setPaymentItems(paymentItems)
    }

    fun showAmountError() {
        // Shows the effective range built from the four bounds, so the message matches the checks
        // in onSubmitClick.
        binding?.inputAmount?.setError(
            getString(
                R.string.qt_msg_amount_above_below_desc,
                AmountFormatUtils.formatAmount(max(minAmount, minAmountLimit)),
                AmountFormatUtils.formatAmount(min(maxAmountLimit, maxAmountCap))
            )
        )
    }

    fun showBillerDialog() {
        if (billerDialog == null) {
            billerDialog = PickBettingBillerDialog(requireContext(), isDarkMode())
        }
        billerDialog?.let { dialog ->
            dialog.businessName = getString(R.string.qt_betting)
            dialog.setCallBack(this)
            // show is skipped when the dialog is already open, but the list and the highlighted
            // biller are still refreshed.
            if (!dialog.isShowing) {
                dialog.show()
            }
            dialog.setBillers(billerList)
            selectedBiller?.let {
                dialog.setSelectBiller(it)
            }
        }
    }

    fun showUnavailableToast(billerName: String) {
        val context = requireContext()
        val message = getString(R.string.qt_service_temporarily_unavailable_3, billerName)
        val dialog = ToastDialog(context, com.galviza.jalrevo.custom_view.R.style.cv_toast_dialog)
        ToastDialogHelper.show(dialog, message, null, dialog, 0, 4000L)
    }

    /**
     * Check order: hide the keyboard, require login, require an available biller, then validate
     * the amount. With no biller selected the status check is skipped and the order carries null
     * biller fields.
     */
    fun onSubmitClick() {
        binding?.inputAmount?.let { KeyboardUtils.hideSoftInput(it) }
        if (!BaseApplication.hasLogin()) {
            ActivityHelper.goToLogin()
            return
        }
        selectedBiller?.let {
            val status = it.status
            // Only status 1 counts as available; null or any other value blocks submission with
            // the unavailable notice.
            if (status == null || status != 1) {
                showUnavailableToast(it.billerName ?: "")
                return
            }
        }

        // A missing or empty amount reads as 0 and fails the first check. With the range 500 to
        // 200000, an entry of 300 fails the lower check and 250000 fails the upper one.
        val amount = binding?.inputAmount?.longAmount ?: 0L
        if (amount <= 0L) {
            showAmountError()
            return
        }
        if (amount < max(minAmount, minAmountLimit)) {
            showAmountError()
            return
        }
        if (amount > min(maxAmountLimit, maxAmountCap)) {
            showAmountError()
            return
        }

        // The amount is read again from the input rather than reusing the value that was just
        // validated.
        val req = CreateBettingOrderReq(
            selectedBiller?.billerId,
            selectedBiller?.billerName,
            binding?.inputAmount?.longAmount ?: 0L,
            BaseApplication.getCurrency(),
            binding?.modelInputCustomer?.number,
            selectedBiller?.institutionLogo,
            selectedPaymentItem?.paymentItemId,
            selectedPaymentItem?.paymentItemName,
            "96",
            true,
            remark
        )
        viewModel?.createBettingOrder(req)
    }

    /**
     * True when the item carries a preset amount that the user may not edit.
     */
    fun isAmountVariable(paymentItem: PaymentItemBean?): Boolean {
        // With isAmountFixed 0 and amount 5000 this returns true; an isAmountFixed of any other
        // value, or an amount of 0, returns false.
        return paymentItem != null && paymentItem.isAmountFixed == 0 && paymentItem.amount > 0L
    }

    fun applyBiller(biller: BillerListItemBean?, needReset: Boolean) {
        // Skips work once the host activity is gone, since later steps load images and use
        // getString.
        if (!ActivityHelper.isActivityAlive(activity)) {
            return
        }
        if (biller == null) {
            return
        }
        // needReset clears the customer and amount fields; the coupon observer and
        // selectBillerById pass false when they only refresh the current biller or restore it.
        if (needReset) {
            binding?.modelInputCustomer?.number = ""
            binding?.inputAmount?.setAmount("")
        }
        selectedBiller = biller
        binding?.tevSelectBiller?.setItemValue(biller.billerName)
        if (!TextUtils.isEmpty(biller.tips)) {
            binding?.tevSelectBiller?.extraInfo = biller.tips
        } else {
            binding?.tevSelectBiller?.extraInfo = ""
        }
        // A biller that is not available is still selected and shown, but flagged, and the user
        // sees the unavailable notice.
        binding?.tevSelectBiller?.available = biller.status == 1
        val status = biller.status
        if (status == null || status != 1) {
            showUnavailableToast(biller.billerName ?: "")
        }

        if (!TextUtils.isEmpty(biller.userIdTips)) {
            binding?.modelInputCustomer?.setHint(biller.userIdTips ?: "")
        } else {
            binding?.modelInputCustomer?.setHint("")
        }

        if (!TextUtils.isEmpty(biller.amountTip)) {
            binding?.inputAmount?.setHintText(biller.amountTip)
        } else {
            binding?.inputAmount?.setHintText(getString(com.galviza.jalrevo.custom_view.R.string.cv_hint_enter_amount))
        }

        binding?.tevSelectBiller?.startIv?.let { iconView ->
            Glide.with(this)
                .load(biller.institutionLogo)
                .apply(RequestOptions().transform(RoundedCorners(4.dp)))
                .placeholder(com.galviza.jalrevo.custom_view.R.drawable.cv_jalrevo_logo_6)
                .into(iconView)
        }
        // Starts two loads: the biller's info, and its payment items, whose observer refills
        // paymentItems for the item dialog.
        viewModel?.queryBillerInfo(biller.billerId, false)
        viewModel?.let {
            it.launchRequest(PaymentItemsRequest(biller.billerId, null), it.paymentItemsData)
        }
    }

    fun applyPaymentItem(paymentItem: PaymentItemBean?) {
        paymentItem?.let {
            selectedPaymentItem = it
            binding?.inputBettingPaymentItem?.setItemValue(it.paymentItemName)
            // An item with a preset, non-editable amount locks the input and hides the amount
            // options list; any other item unlocks the input.
            if (isAmountVariable(it)) {
                binding?.inputAmount?.isEnabled = false
                binding?.inputAmount?.setLocked(true)
                binding?.rvBettingAmount?.visibility = View.GONE
            } else {
                binding?.inputAmount?.isEnabled = true
                binding?.inputAmount?.setLocked(false)
            }
            val amount = it.amount
            // A preset amount is entered even when the input stays editable; zero leaves the
            // current entry as it is.
            if (amount > 0L) {
                binding?.inputAmount?.setAmount(AmountFormatUtils.formatInputAmount(amount))
            }
            val maxAmount = it.maxAmount
            // A non-positive maxAmount means no item cap, so maxAmountCap falls back to
            // maxAmountDefault.
            maxAmountCap = if (maxAmount <= 0L) maxAmountDefault else maxAmount
            setMinAmountLimit(it.minAmount)
            viewModel?.let { vm ->
                val billerId = it.billerId ?: ""
                val itemId = it.paymentItemId ?: ""
                // Amount options are requested only when logged in. The cache key joins the
                // location prefix, the ids and the locale; billerId B1 and itemId I2 give the
                // middle part queryBettingOptionsAmountB1_I2.
                if (BaseApplication.hasLogin()) {
                    val req = BettingAmountItemReq()
                    req.setBillerId(billerId)
                    req.setItemId(itemId)
                    req.setTransType("96")
                    val key = "queryBettingOptionsAmount" + billerId + "_" + itemId
                    val cacheKey = "${LocationManager2.getInstance().getKeyPrefix()}_${key}_${BaseApplication.getCountryLocale()}"
                    vm.viewModelScope.launch(
                        block = BettingAmountRequest(vm.bettingAmountData, cacheKey, 604800, null, req)
                    )
                }
            }
            // Item tips are fetched only when no customer id is set; the paymentItemInfoData
            // observer then shows or hides the tips block.
            if (TextUtils.isEmpty(customerId)) {
                viewModel?.let { vm ->
                    vm.launchRequest(
                        PaymentItemInfoRequest(it.billerId, it.paymentItemId, null),
                        vm.paymentItemInfoData
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the id is found and the biller's status is not 0. A status of 0
     * applies the first biller with a reset and returns false, and an unknown id changes nothing.
     * The list cannot be empty at the fallback, because a match was just found in it.
     */
    fun selectBillerById(billerId: String, needReset: Boolean): Boolean {
        val biller = billerList.firstOrNull { it.billerId == billerId } ?: return false
        val status = biller.status
        if (status == null || status != 0) {
            applyBiller(biller, needReset)
            return true
        }
        // Disabled biller: fall back to the first one in the list
        applyBiller(billerList[0], true)
        return false
    }

    fun setMinAmountLimit(limit: Long) {
        // Any non-positive limit becomes 0, so -5 and 0 both leave no extra lower bound.
        minAmountLimit = if (limit <= 0L) 0L else limit
    }
}
