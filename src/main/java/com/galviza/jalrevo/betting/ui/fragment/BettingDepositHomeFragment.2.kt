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
import common.EventPointManager
import common.navigateForResult

import helper.DepositViewHolder

import inputfilter.EmojiInputFilter
import app.common.filters.MaxLengthInputFilter

import livedata.observeLiveData
import livedata.observeLiveDataLoading

import kotlin.properties.Delegates

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import textutil.TipsTextHelper

import viewutil.ViewUtils

import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.support.R as SupportR

class BettingDepositHomeFragment : BaseMvvmVBFragment<QtFragmentHomeDepositBettingBinding, BettingDepositViewModel>(), PickBettingBillerDialog.CallBack, PickPaymentItemDialog.CallBack, CancelAdapt {
    private var selectedPaymentItem: PaymentItemBean? = null
    private val categoryId = "8"

    private val amountOptions: ArrayList<BettingAcmountItemData> by lazy { ArrayList() }

    private val paymentItems: ArrayList<PaymentItemBean> by lazy { ArrayList() }

    private val billPaymentViewModel: BillPaymentHomeViewModel by activityViewModels()
    private var customerId: String?= null

    private var bannerWithCoupon: ModelActivityBannerWithCoupon? = null
    private var pendingNumber: String = ""

    private var billerDialog: PickBettingBillerDialog? = null

    /**
     * Any assignment, even of the same biller, empties paymentItems, so the payment-item picker
     * never shows the previous biller's items while queryPaymentItems is still pending.
     */
    private var mSelectBiller: BettingBillerListItemBean? by Delegates.observable(null) { _, _, _ ->
        paymentItems.clear()
    }

    private val defaultMaxAmount: Long = 10000000000L

    private var maxAmountLimit: Long = 10000000000L
    private var minAmountLimit: Long = 0L

    private var maxAmount: Long = 10000000000L
    private var minAmount: Long = 0L

    private var billerListRsp: BettingBillerListRsp? = null

    private var billerAdapterHelper: DepositViewHolder?= null


    private var couponPointItem: ModelAvailableCouponAndPointItem? = null

    override fun initView(): Int {
        super.initView()
        // Registered here and unregistered in onDestroy, so events reach this fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this)
        val helper = DepositViewHolder(binding, requireContext(), isNewStyle())
        billerAdapterHelper = helper

        val selectBeneficiary = {
            val postcard = ARouter.getInstance()
                    .build("/quick_teller/betting_beneficiaries")
                    .withString("KEY_CATEGORY_ID", categoryId)
            ARouter.getInstance().navigateForResult(
                    this,
                    postcard,
                    REQUEST_CODE_CONTACT
                )
        }

        helper.binding?.modelInputCustomer?.titleTv?.text = helper.context.getString(SupportR.string.qt_user_id)
        // The customer number is limited to 32 characters with emoji filtered out, on a single
        // line with a Done action.
        helper.binding?.modelInputCustomer?.setFilter(
            arrayOf<InputFilter>(
                EmojiInputFilter(),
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

        // pendingNumber stays empty unless the shared view model holds one; it is sent with every
        // order.
        billPaymentViewModel.pendingNumber.value?.let {
            pendingNumber = it
        }

        // With no network the USSD error view replaces the main layout and home data is not loaded
        // at all.
        if (!NetworkUtils.isConnected()) {
            //无网络，强制USSD
            showUssdError(true)
        } else {
            // When channel data already exists, the biller and customer are applied only after
            // home data loads. The observer below handles later channel updates.
            billPaymentViewModel.channelData.value?.let { formerInfo ->
                viewModel?.loadHomeData {
                    applyBillerAndCustomer(formerInfo.billerId, formerInfo.customerId)
                }
            } ?: viewModel?.loadHomeData()
        }

        billPaymentViewModel.channelData.observe(this) {
            it?.let {
                applyBillerAndCustomer(it.billerId, it.customerId)
            }
        }
        binding?.inputAmount?.setActionButtonListener {
            submitOrder()
        }
        binding?.inputBettingPaymentItem?.setOnSelectListener {
            showPaymentItemDialog()
        }
        binding?.tevSelectBiller?.setOnSelectListener {
            showBillerDialog()
        }

        billerAdapterHelper?.amountAdapter?.let { adapter ->
            adapter.setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener { _, _, position ->
                adapter.datas.getOrNull(position)?.let {
                    binding?.inputAmount?.setAmount(AmountFormatter.formatPlain(it.amount))
                }
            })
        }
        super.initView()
        return 0
    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun applyBillerAndCustomer(billerId: String?, num: String?) {
        customerId = num
        binding?.modelInputCustomer?.setNumber(num ?: "")
        // bfirst is false on both paths so the customer number set just above is kept; passing
        // true would clear it again in selectBiller.
        if (billerListRsp == null) {
            viewModel?.queryBillerList {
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
         * Matches in allBillers order, not in billerIds order, and a null billerIds matches
         * nothing. If the list is not loaded yet, it is queried and this method runs again from
         * the callback.
         */
        fun selectBillerFromIds(fragment: BettingDepositHomeFragment, billerIds: List<String>?) {
            if (fragment.billerListRsp != null) {
                val selection =
                    fragment.billerListRsp?.allBillers?.firstOrNull { billerIds?.contains(it.billerId)
                        ?: false
                    }
                if (selection != null) {
                    fragment.selectBiller(selection, true)
                }
            } else {
                fragment.viewModel?.queryBillerList {
                    selectBillerFromIds(fragment, billerIds)
                }
            }
        }
    }

    override fun handleLiveData() {
        observeLiveData(
            viewModel?.dataList,
            this,
            { rsp ->
                billerListRsp = rsp
                // Only the first list response picks a default biller; later reloads keep the
                // user's choice. An empty or null list passes null, and selectBiller ignores null.
                if (mSelectBiller == null) {
                    selectBiller(rsp?.allBillers?.firstOrNull(), true)
                }
            },
            {
                showUssdError(true)
            },
            autoHideBusy = false,
        )

        viewModel?.labels?.observeLiveDataLoading(this, false) {
            binding?.moreServiceLayout?.setData(it)
        }

        observeLiveData(
            viewModel?.submitOrderRes,
            this,
            {
                ActivityUtils2.startCashier(requireActivity(), it)
            },
            {
            },
            autoHideBusy = false,
        )

        /**
         * 缴费项目（缴费套餐）
         */
        observeLiveData(
            viewModel?.billerPaymentItems,
            this,
            { items ->
                paymentItems.clear()
                if (items != null) {
                    paymentItems.addAll(items)
                }
                // A null or empty response selects nothing. Otherwise the first item is applied,
                // which sets the amount lock and the limits.
                paymentItems.firstOrNull()?.let {
                    selectPaymentItem(it)
                }
            },
            {
            },
            autoHideBusy = false,
        )

        viewModel?.availableCoupons?.observeLiveDataLoading(this, true) {
            couponPointItem?.setData(it)
        }

        viewModel?.pendingPaymentCheck?.observeLiveDataLoading(this, false) { tips ->
            binding?.tvTips?.text = tips
            binding?.llTips?.visibility = if (TextUtils.isEmpty(tips)) View.GONE else View.VISIBLE
        }

        viewModel?.maintainCoefficientLv?.observeLiveDataLoading(this, false) {
            billerAdapterHelper?.setAmountOptions(it)
        }

        observeLiveData(
            viewModel?.activityBanner,
            this,
            {
                bannerWithCoupon?.setData(it)
            },
            {
            },
            autoHideBusy = false,
        )

        viewModel?.couponList?.observeLiveDataLoading(this, false) {
            bannerWithCoupon?.setCoupons(it)
        }

        val handler = uiHandler
        // The decor-view post defers the refresh until after the current layout pass, then the UI
        // handler queues it again. It is skipped for users who are not logged in.
        activity?.window?.decorView?.post {
            handler.post {
                if (BaseApplication.hasLogin()) {
                    couponPointItem?.refresh()
                }
            }
        }
    }



    /**
     * The reset follows selectBiller. The payment-item result for the new biller arrives later
     * through billerPaymentItems and auto-selects its first item.
     */
    override fun onBillerClick(bean: BettingBillerListItemBean?) {
        selectBiller(bean, true)
        selectedPaymentItem = null
        binding?.inputBettingPaymentItem?.setItemValue("")
        binding?.llTips?.visibility = View.GONE
    }

    override fun onPaymentItemClick(paymentItem: PaymentItemBean?) {
        if (paymentItem != null) {
            customerId = ""
            selectPaymentItem(paymentItem)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // These event types reload home data only; the empty callback re-applies no biller or
            // customer.
            307, 308, 403, 404, 405 -> {
                viewModel?.loadHomeData {

                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        if (BaseApplication.hasLogin()) {
            couponPointItem?.refresh()
        }
    }


    fun setMinAmount(minAmount: Long) {
        // Negative or zero minimums become 0. Amounts of 0 or less are still rejected separately
        // in submitOrder.
        this.minAmount = if (minAmount > 0) minAmount else 0L
    }


    fun showBillerDialog() {
        if (billerDialog == null) {
            billerDialog = PickBettingBillerDialog(this.requireContext(), isNewStyle())
        }
        billerDialog?.let {
            it.setBusinessName(getString(SupportR.string.qt_betting))
            it.setCallBack(this)
            // The dialog is reused and shown once; billers are set after show on every call so it
            // reflects the latest billerListRsp.
            if (!it.isShowing) {
                it.show()
            }

            it.setBillers(billerListRsp?.allBillers)
            it.setRecommendBillers(billerListRsp?.recommendBillers)
            it.setHistoryBillers(billerListRsp?.historyBillers)

            mSelectBiller?.let {
                bill ->
                it.setSelectBiller(bill)
            }
        }
    }
    fun showServiceUnavailable(billerName: String) {
        val message = getString(R.string.qt_service_temporarily_unavailable_3, billerName)
        val dialog = ToastDialog(
            requireContext(),
            CustomViewR.style.cv_toast_dialog
        )
        dialog.setContent(message, null)
        dialog.setIconRes(0)
        dialog.setTitleText(null)
        // The message is shown for 4000 ms.
        dialog.showWithDuration(0, 4000L)
    }

    private fun showPaymentItemDialog() {
        val paymentItemDialog = PickPaymentItemDialog(requireContext())
        paymentItemDialog.setCallBack(this)
        paymentItemDialog.setBFavorite(false)
        paymentItemDialog.show()
        paymentItemDialog.setBiller(mSelectBiller)
        paymentItemDialog.setPaymentItems(paymentItems)
    }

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
            // An item is fixed only when isAmountFixed equals 0 and its amount is positive. For
            // example, isAmountFixed 0 with amount 5000 locks the field, while amount 0 leaves it
            // editable.
            if (selBetting.isAmountFixed == 0 && selBetting.amount > 0) {
                return true
            }
        }
        return false
    }


    fun selectBiller(bean: BettingBillerListItemBean?, bfirst: Boolean) {
        // Biller callbacks arrive asynchronously and may land after the activity has gone.
        if (!ActivityUtils2.isActivityValid(activity)) {
            return
        }
        if (bean != null) {
            if (bfirst) {
                binding?.modelInputCustomer?.setNumber("")
                binding?.inputAmount?.setAmount("")
            }
            mSelectBiller = bean
            binding?.tevSelectBiller?.setItemValue(bean.billerName)
            binding?.tevSelectBiller?.itemDescView?.let {
                TipsTextHelper.setTips(it, bean.tips, 110, requireContext())
            }
            // Only status 1 marks the biller active.
            binding?.tevSelectBiller?.setActiveIconStatus(bean.status == 1)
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
            binding?.tevSelectBiller?.startIconView?.let {
                Glide.with(this)
                    .load(bean.institutionLogo)
                    .apply(RequestOptions().transform(RoundedCorners(4.dp)))
                    .v(CustomViewR.drawable.cv_jalrevo_logo_6)
                    .into(it)
            }
            if (!TextUtils.isEmpty(bean.billerId)) {
                viewModel?.queryPaymentItems(bean.billerId, false)
                viewModel?.getLabels(bean.billerId)
            }

            EventPointManager.getInstance().report(
                "Betting_BillerSelectTotal",
                mapOf("billerName" to (bean.billerName ?: "")),
            )
        }
    }

    fun selectPaymentItem(paymentItem: PaymentItemBean?) {
        if (paymentItem != null) {
            selectedPaymentItem = paymentItem
            binding?.inputBettingPaymentItem?.setItemValue(paymentItem.paymentItemName)
            if (isFixedAmount(paymentItem)) {
                binding?.inputAmount?.isEnabled = false
                binding?.inputAmount?.setAmountLocked(true)
                binding?.llTips?.visibility = View.GONE
            } else {
                binding?.inputAmount?.isEnabled = true
                binding?.inputAmount?.setAmountLocked(false)
            }
            // The amount is preset only for positive item amounts; otherwise the field keeps
            // whatever was typed.
            if (paymentItem.amount > 0) {
                binding?.inputAmount?.setAmount(AmountFormatter.formatPlain(paymentItem.amount))
            }


            // A non-positive item maximum falls back to defaultMaxAmount so the upper check in
            // submitOrder still has a bound.
            maxAmount = if (paymentItem.maxAmount > 0) paymentItem.maxAmount else defaultMaxAmount
            setMinAmount(paymentItem.minAmount)

            viewModel?.queryMaintainCoefficient(paymentItem.billerId ?: "", paymentItem.paymentItemId ?: "")

            // The pending-order check runs only when customerId is empty. onPaymentItemClick
            // clears customerId first, so a manual pick always checks; an item auto-selected after
            // applyBillerAndCustomer set a number does not.
            if (TextUtils.isEmpty(customerId)) {
                viewModel?.queryPendingOrder(paymentItem.billerId, paymentItem.paymentItemId)
            }
        }

    }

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
    private fun selectBillerById(billerId: String?, bfirst: Boolean): Boolean {
        val selBetting = billerListRsp?.allBillers?.firstOrNull { it.billerId == billerId }
        if (selBetting != null) {
            // A biller with status 0 is not selected; the first biller in the list is selected
            // instead with bfirst true, which clears the number and amount. Any other status
            // counts as found and returns true, though selectBiller still shows the unavailable
            // dialog unless the status is 1.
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
        // Results without RESULT_OK or without data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONTACT && data != null) {
            applyBillerAndCustomer(data.getStringExtra("extra_data_1"), data.getStringExtra("customerId"))
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder() {
        KeyboardUtils.hideSoftInput(binding?.inputAmount)
        // Checks run in this order: login, biller status, amount above zero, amount range, then
        // payment item.
        if (!BaseApplication.hasLogin()) {
            ActivityUtils2.toLoginPage(null)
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
        if (amountValue <= 0) {
            showAmountRangeError()
            return
        }

        // The effective range is the tighter of both limit pairs. For example, minAmount 500 and
        // minAmountLimit 0 give a floor of 500, so 400 is rejected; maxAmount 0 has already fallen
        // back to 10000000000 in selectPaymentItem.
        if (amountValue < maxOf(minAmountLimit, minAmount)) {
            showAmountRangeError()
            return
        }
        if (amountValue > minOf(maxAmountLimit, maxAmount)) {
            showAmountRangeError()
            return
        }

        //校验缴费项目
        val billerPaymentItem = binding?.inputBettingPaymentItem?.itemValue
        // This checks the text shown in the field, not selectedPaymentItem, so a cleared field
        // blocks submission even if an item object remains.
        if (TextUtils.isEmpty(billerPaymentItem)) {
            binding?.inputBettingPaymentItem?.showError(getString(SupportR.string.qt_select_payment_item))
            return
        }
        val orderRequest = CreateBettingOrderReq(
            mSelectBiller?.billerId,
            mSelectBiller?.billerName,
            binding?.inputAmount?.longAmount ?: 0L,
            BaseApplication.getUserPhone(),
            binding?.modelInputCustomer?.number,
            mSelectBiller?.institutionLogo,
            selectedPaymentItem?.paymentItemId,
            selectedPaymentItem?.paymentItemName,
            "96",
            true,
            pendingNumber,
        )
        viewModel?.createOrder(orderRequest)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): QtFragmentHomeDepositBettingBinding {
        return QtFragmentHomeDepositBettingBinding.inflate(inflater, container, false)
    }

}
