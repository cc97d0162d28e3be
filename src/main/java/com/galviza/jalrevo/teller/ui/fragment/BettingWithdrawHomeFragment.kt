/*
 * Runs a screen for withdrawing from a betting biller. The user picks a biller, enters a customer
 * id and then either an amount or a confirmation code, and submits. initData asks the view model
 * for the biller list. When the list arrives, it restores a preset selection from channelData or
 * requests the user's last withdraw bill. restoreSelection and selectBiller share the billers
 * list, selectedBiller, the per-transaction limits and needConfirmCode. Every input change reruns
 * updateSubmitState, the submit click checks the biller status and limits before calling
 * queryUserInfo, and a created order from orderInfo sends the user to the confirm-payment route.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRecentUserIDResp
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding
import com.galviza.jalrevo.teller.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel

import adlistener.MarqueeAdListener

import observer.observeLiveDataLoadingWithError
import observer.quickTellerObserver

import toast.ToastHelper

import app.sorting.TypeTransformLookup
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData

import app.view.setVisible
import com.galviza.jalrevo.util.ToastUtils

/**
 * Acts as the picker dialog's callback, so a chosen biller arrives in onBillerClick, and as a
 * TextWatcher whose onTextChanged reruns updateSubmitState.
 */
class BettingWithdrawHomeFragment : BaseMvvmVBFragment<BettingWithDrawViewModel,
        QtFragmentHomeWithdrawBettingBinding>(), PickBettingBillerDialog.CallBack, TextWatcher {


    companion object {
        /**
         * Position in billers that restoreSelection falls back to when the requested biller cannot
         * be selected.
         */
        private const val INITIAL_INDEX = 0
    }

    /**
     * Preset selection read in initData and again once the biller list arrives; when it is null,
     * initData replaces it with an empty instance so both reads go ahead.
     */
    @JvmField
    var channelData: ChannelDataItemBean? = null

    @JvmField
    var selectedBiller: BillerListItemBean? = null

    /**
     * Reset to null on every biller pick, then rebuilt in the orderInfo observer and passed
     * serialized to the confirm screen.
     */
    @JvmField
    var paymentItem: PaymentItemBean? = null

    /**
     * Sent with recent-user-id lookups, written into paymentItem, and mapped through
     * TypeTransformLookup for tracking.
     */
    private val categoryId = "24"
    /**
     * Replaced with a fresh list each time billerList delivers data; while it is empty,
     * restoreSelection asks the view model to reload.
     */
    private var billers: List<BillerListItemBean> = ArrayList()

    /**
     * Upper bound in the same long units as getLongAmount; selectBiller resets it, with no bound
     * when the biller gives none.
     */
    private var upperLimit: Long = Long.MAX_VALUE // 允许最大值

    /**
     * Lower bound checked together with upperLimit on submit; for example, with lowerLimit 100 an
     * amount of 99 makes the click return without a request.
     */
    private var lowerLimit: Long = 0// 允许最小值

    /**
     * True when the selected biller's verificationMode is 2; it swaps the amount field for the
     * confirmation-code field and skips the limit check.
     */
    private var needConfirmCode = false

    private var remark: String = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): QtFragmentHomeWithdrawBettingBinding {
        return QtFragmentHomeWithdrawBettingBinding.inflate(inflater, container, false)
    }

    /**
     * updateSubmitState runs once before any input so the button starts disabled; each listener
     * below reruns it on every edit.
     */
    override fun setupView(): Int {
        binding?.tevSelectBiller?.setOnClickListener {
            showBillerDialog()
        }
        updateSubmitState()
        binding?.viewBettingCustomerId?.setOnNumberInputListener(object :
            ModelNumberInputLayout.OnNumberInputListener {
            override fun onNumberEditing(number: String?) {
                updateSubmitState()
            }

            override fun onNumberEditComplete(number: String?) {
                updateSubmitState()
            }
        })
        binding?.viewBettingConfirmCode?.setOnNumberInputListener(object :
            ModelNumberInputLayout.OnNumberInputListener {
            override fun onNumberEditing(number: String?) {
                updateSubmitState()
            }

            override fun onNumberEditComplete(number: String?) {
                updateSubmitState()
            }
        })
        binding?.etBettingAmount?.setTextInputListener {
            updateSubmitState()
        }
        // Repeats checks the button state does not cover: updateSubmitState ignores biller status
        // and limits, so an unavailable biller only shows the toast here.
        binding?.bettingWithdraw?.setOnClickListener {
            val biller = selectedBiller ?: return@setOnClickListener
            if (biller.status != 1) {
                showUnavailableToast(biller.billerName ?: "")
                return@setOnClickListener
            }
            val enteredCustomerId = getCustomerId()
            if (TextUtils.isEmpty(enteredCustomerId)) {
                return@setOnClickListener
            }
            val businessAmount = binding?.etBettingAmount?.getLongAmount() ?: 0L
            // 校验单笔限额
            if (!needConfirmCode && (businessAmount < lowerLimit || businessAmount > upperLimit)) {
                return@setOnClickListener
            }
            // The code is sent only in confirmation mode; in amount mode the view model gets null.
            val enteredConfirmCode =
                if (needConfirmCode) binding?.viewBettingConfirmCode?.number else null
            // Missing payFee and billerType fall back to 0, and paymentItem is null after any pick
            // through the dialog.
            viewModel?.queryUserInfo(
                biller.payFee ?: 0L,
                biller.billerType ?: 0,
                biller.billerId,
                biller.categoryId,
                enteredCustomerId,
                businessAmount,
                enteredConfirmCode,
                paymentItem?.paymentItemId
            )
        }
        // The same mapped category is attached to the activity and to the submit button for
        // tracking.
        val params = HashMap<String, Any?>()
        params["element_trans_type"] = TypeTransformLookup.categoryIdOf(categoryId)
        AutoTrackUtil.trackActivityProperties(activity, params)
        AutoTrackUtil.trackViewProperties(binding?.bettingWithdraw, params)

        return 0
    }

    /**
     * Billers is still empty here, so a preset with a billerId only makes restoreSelection call
     * loadBillers; the real selection happens in the billerList observer.
     */
    override fun initData() {
        if (channelData == null) {
            channelData = ChannelDataItemBean()
        }
        channelData?.let {
            val billerId = it?.billerId
            val paymentItemId = it?.paymentItemId
            val customerId = it?.customerId
            val amount = it?.businessAmount
            restoreSelection(
                billerId, paymentItemId, customerId, false
            )
        }
        viewModel?.loadBillers()
        binding?.adBettingBanner?.setAdListener(
            MarqueeAdListener(binding?.adBettingBanner, "BettingWithdraw")
        )
        // Each delivery restores the preset with isClean true, fetches recent billers when the
        // preset has no billerName, and shows either the empty view or the form; function runs
        // even when data is null.
        quickTellerObserver(viewModel?.billerList, this,
            { function: (() -> Unit)?, rsp: BillerListRsp ->
                rsp.data?.let { data ->
                    billers = ArrayList()
                    (billers as ArrayList<BillerListItemBean>).addAll(data)
                    if (billers.isNotEmpty()) channelData?.let {
                        val billerId = it?.billerId
                        val paymentItemId = it?.paymentItemId
                        val customerId = it?.customerId
                        val amount = it?.businessAmount
                        restoreSelection(
                            billerId, paymentItemId, customerId, true
                        )
                    }
                    // Keeps a preset that names a biller from being overwritten by the last bill's
                    // biller.
                    if (billers.isNotEmpty() && (channelData == null || TextUtils.isEmpty(
                            channelData?.billerName
                        ))
                    ) {
                        viewModel?.getRecentBillers()
                    }
                    binding?.bettingWithdrawEmpty?.setVisible(billers.isEmpty())
                    binding?.bettingWithdrawLl?.setVisible(billers.isNotEmpty())
                }
                function?.invoke()
            },
            { _, _ -> }
        )
        // The user's last withdraw bill restores its biller, item and user id.
        quickTellerObserver(viewModel?.recentBillers, this,
            { _: Any?, rsp: CommonBeanResult<QueryLastBillData> ->
                rsp.data?.let { restoreSelection(it.billerId, it.paymentItemId, it.customerId, true) }
            },
            { _, message -> ToastUtils.showLong(message) }
        )
        quickTellerObserver(viewModel?.recentUserId, this,
            { _, _ -> },
            { _, _ -> },
            switchRespCode = false
        )
        // Each of the four view-model requests gets its own loading and error observer.
        observeLiveDataLoadingWithError(viewModel?.userInfoLoading)
        observeLiveDataLoadingWithError(viewModel?.verifyLoading)
        observeLiveDataLoadingWithError(viewModel?.queryLoading)
        observeLiveDataLoadingWithError(viewModel?.orderLoading)

        // Reuses or creates paymentItem, writes the biller name and id, and blanks the item id,
        // logo and name before navigating.
        quickTellerObserver(viewModel?.orderInfo, this,
            { req: CreateTellerOrderReq?, rsp: CreateTellerOrderRsp ->
                if (paymentItem == null) {
                    paymentItem = PaymentItemBean()
                }
                paymentItem?.let { data ->
                    data.categoryId = this.categoryId
                    data.billerName = selectedBiller?.billerName
                    data.billerId = selectedBiller?.billerId
                    data.paymentItemId = ""
                    data.institutionLogo = ""
                    data.paymentItemName = ""
                }
                // The customer id is read from the input when navigating, while name, reference,
                // address and amount come from the request; a missing amount is sent as 0.
                ARouter.getInstance()
                    .build("/quick_teller/betting_withdraw_confirm_payment_order")
                    .withSerializable(
                        "payment_item",
                        paymentItem
                    )
                    .withString(
                        "customerId",
                        getCustomerId()
                    )
                    .withString("fullName", req?.fullName)
                    .withString("reference_id", req?.referenceId)
                    .withString("key_address", req?.address)
                    .withLong("amount", req?.businessAmount ?: 0L)
                    .withString("orderNo", rsp.data.orderNo)
                    .navigation()
            },
            { _, _ -> }
        )
    }

    /**
     * Billers are handed over after show(), and the current selection is marked so the dialog
     * opens on it; picks come back through onBillerClick.
     */
    fun showBillerDialog() {
        val dialog = PickBettingBillerDialog(requireContext(), isDarkMode())
        val businessName = getString(R.string.qt_betting)
        dialog.businessName = businessName
        dialog.setCallBack(this)
        dialog.show()
        dialog.setBillers(billers)
        selectedBiller?.let {
            dialog.setSelectBiller(it)
        }
    }

    /**
     * isClean true clears the id and amount only when the biller changed; the recent-user-id
     * lookup then fills the id field when the response carries data.
     */
    override fun onBillerClick(biller: BillerListItemBean?) {
        selectBiller(biller, true)
        paymentItem = null
        viewModel?.getRecentTransactionUserID(
            BettingWithdrawRecentUserIDReq(selectedBiller?.billerId, categoryId, "")
        ) { resp: BettingWithdrawRecentUserIDResp? ->
            resp?.data?.let {
                binding?.viewBettingCustomerId?.number = it
            }
        }
    }

    /**
     * Refreshed on every resume from the application user; the row is visible only in
     * confirmation-code mode.
     */
    override fun onResume() {
        super.onResume()
        binding?.authNameWithdrawName?.text = BaseApplication.get().user.fullName
    }

    /**
     * Passing an empty customerId makes restoreSelection write an empty string into the id field
     * when the first biller is selected.
     */
    fun selectFirstBiller() {
        if (billers.isNotEmpty()) {
            restoreSelection(billers[INITIAL_INDEX].billerId, "", "", true)
        }
    }

    /**
     * Selects the first biller whose id matches and whose status is 1. Otherwise it falls back to
     * the first biller, and the guard on the first id stops recursion. For example, with billers
     * [A status 0, B status 1] and id X, the fallback tries A, fails, sees X now equals A, and
     * leaves nothing selected.
     */
    fun restoreSelection(
        billerId: String?,
        paymentItemId: String?,
        customerId: String?,
        isClean: Boolean
    ) {
        if (billerId == null) {
            return
        }
        var hasSelected = false
        if (billers.isEmpty()) {
            viewModel?.loadBillers()
        } else {
            for (i in billers.indices) {
                if (billers[i].billerId == billerId) {
                    if (billers[i].status == 1) {
                        selectBiller(billers[i], isClean)
                        hasSelected = true
                        break
                    }
                }
            }
        }

        if (hasSelected) {
            // A null customerId leaves the field as it is, while an empty one clears it.
            if (customerId != null) {
                binding?.viewBettingCustomerId?.number = customerId
            }
        } else if (billerId != billers.getOrNull(INITIAL_INDEX)?.billerId) {
            // 首个商户不可用时不再重复回退
            selectFirstBiller()
        }
    }

    /**
     * Shows the formatted unavailable message in a ToastDialog for 4000 ms.
     */
    fun showUnavailableToast(biller: String) {
        val str = getString(
            R.string.qt_service_temporarily_unavailable_3,
            biller
        )
        val dialog = ToastDialog(
            requireContext(),
            CustomViewR.style.cv_toast_dialog
        )
        ToastHelper.show(dialog, str, null, dialog, 0, 4000L)
    }


    /**
     * Returns an empty string when the binding or number is missing, which the submit click treats
     * as no input.
     */
    fun getCustomerId(): String {
        return binding?.viewBettingCustomerId?.number ?: ""
    }

    /**
     * Does nothing when AccountNoFormatter reports the activity as invalid or the biller is null,
     * so selectedBiller keeps its old value.
     */
    fun selectBiller(biller: BillerListItemBean?, isClean: Boolean) {
        if (!AccountNoFormatter.isActivityValid(activity)) {
            return
        }
        if (biller == null) {
            return
        }
        // 与上次选择不同，清空输入
        if (selectedBiller != null) {
            val businessId = biller.billerId
            val lastBusinessId = selectedBiller?.billerId
            if (businessId != lastBusinessId && isClean) {
                binding?.viewBettingCustomerId?.number = ""
                binding?.etBettingAmount?.setAmount("")
            }
        }
        selectedBiller = biller
        binding?.tevSelectBiller?.setItemValue(biller.billerName ?: "")
        if (!TextUtils.isEmpty(biller.billerTips)) {
            binding?.tevSelectBiller?.extraInfo = biller.billerTips
        } else {
            binding?.tevSelectBiller?.extraInfo = ""
        }
        // An unavailable biller is still selected and shown, marked unavailable, with a toast; the
        // submit click toasts again.
        binding?.tevSelectBiller?.available = biller.status == 1
        if (biller.status != 1) {
            showUnavailableToast(biller.billerName ?: "")
        }
        // The hint changes only when userIdCopy is non-null; otherwise the previous biller's hint
        // stays.
        val userIdCopy = biller.userIdCopy
        if (userIdCopy != null) {
            binding?.viewBettingCustomerId?.setHint(userIdCopy)
        }
        val view = binding?.tevSelectBiller?.startIv
        if (view != null) {
            Glide.with(requireActivity())
                .load(biller.billerIcon)
                .apply(RequestOptions().transform(RoundedCorners(4.dp)))
                .placeholder(CustomViewR.drawable.cv_jalrevo_logo_6)
                .into(view)
        }
        // 更新额度信息
        upperLimit = biller.upperLimitPerTime ?: Long.MAX_VALUE
        // A missing lower limit becomes 0, and the amount hint always shows the formatted minimum.
        lowerLimit = biller.lowerLimitPerTime ?: 0
        binding?.etBettingAmount?.setHintText("${AmountFormatUtils.formatAmount(lowerLimit)} is minimum")// 最小值限制

        // The code hint changes only when tips are present, so an earlier hint can remain.
        needConfirmCode = biller.verificationMode == 2
        if (needConfirmCode && !TextUtils.isEmpty(biller.conformationCodeTips)) {
            binding?.viewBettingConfirmCode?.setHint(biller.conformationCodeTips ?: "")
        }
        // Amount and code rows are mutually exclusive, and the name row follows the code row.
        binding?.amountWithdrawRoot?.setVisible(!needConfirmCode)
        binding?.confirmCodeWithdrawRoot?.setVisible(needConfirmCode)

        binding?.authNameWithdrawRoot?.setVisible(needConfirmCode)

        // Asks the window to lay out again after the rows change visibility.
        activity?.window?.decorView?.requestLayout()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Any text change revalidates the form the same way as the input listeners do.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSubmitState()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Starts disabled and enables only after every check passes. It tests the displayed biller
     * name rather than selectedBiller, and leaves status and limits to the click handler. In
     * amount mode, non-empty text whose long value is 0 or less keeps the button disabled.
     */
    fun updateSubmitState() {
        binding?.bettingWithdraw?.isEnabled = false
        val businessId = binding?.tevSelectBiller?.getItemValue()
        if (TextUtils.isEmpty(businessId)) {
            return
        }
        val customerId = binding?.viewBettingCustomerId?.number
        if (TextUtils.isEmpty(customerId)) {
            return
        }//用户id
        if (needConfirmCode) { // 需要验证码
            val code = binding?.viewBettingConfirmCode?.number
            if (TextUtils.isEmpty(code)) {
                return
            }
        } else {
            // 输入金额
            val moneyString = binding?.etBettingAmount?.getAmountString()
            if (TextUtils.isEmpty(moneyString)) {
                return
            }
            val money = binding?.etBettingAmount?.getLongAmount() ?: 0

            // 默认验证金额
            if (money <= 0) {
                return
            }
        }
        binding?.bettingWithdraw?.isEnabled = true
    }
}
