/*
 * The fragment runs a betting withdrawal screen where the user picks a biller, enters a customer
 * id, and then gives either an amount or a confirmation code. channelData, when present in the
 * arguments, names the starting biller and customer id. initData requests the biller list and
 * attaches observers to each view-model LiveData. Every biller choice goes through selectBiller,
 * which stores selectedBiller, copies its limits into minAmount and maxAmount, and sets
 * isConfirmCodeRequired. checkVisibility and updateConfirmButton both read that flag to decide
 * which row is shown and which input is required.
 */
package com.galviza.jalrevo.betting.ui.fragment

import app.callback.DispatchFunction
import app.callback.UiResultHandler
import app.callback.ProviderCompanion as CallbackDispatcher2

import app.ad.LazyInitializer

import app.common.error.BillerSearchRecordDaoImpl

import app.view.setVisibleOrGone

import betting.withdraw.BettingWithdrawNumberListener
import betting.withdraw.BettingWithdrawAmountListener
import betting.withdraw.BettingWithdrawResultHandler
import betting.withdraw.WithdrawClickListener
import betting.withdraw.WithdrawRefreshAction
import betting.withdraw.WithdrawResultCallback

import app.resources2.StringResources

import app.betting.requests.BettingWithdrawBillerListQuery
import app.betting.requests.BettingWithdrawRecentUserIdQuery

import app.resources5.StringIds

import app.common.filters.MaxLengthInputFilter
import app.common.filters.ModeInputFilter

import app.sorting.TypeTransformLookup

import app.util.AppCommonUtils
import app.util.CommonUtils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import app.resources9.ResourceIds
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvera.ad.AdViewListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment

import me.jessyan.autosize.internal.CancelAdapt

/**
 * Of the TextWatcher methods, only onTextChanged does any work: it rechecks the withdraw button on
 * every edit.
 */
class BettingWithdrawHomeFragment : BaseBillerFragment<BettingWithDrawViewModel, QtFragmentHomeWithdrawBettingBinding>(), PickBettingBillerDialog.CallBack, TextWatcher,
    CancelAdapt {
    /**
     * Stays empty until the biller list arrives. While it is empty, loadBiller requests the list
     * and loadFirstBiller does nothing.
     */
    var billerList = arrayListOf<BettingBillerListItemBean>()
    /**
     * Stays null until selectBiller receives a non-null biller. showBillerPicker preselects it,
     * and onDialogBillerClick sends its id in the recent user id request.
     */
    var selectedBiller: BettingBillerListItemBean? = null
    var customerInput: String? = ""

    /**
     * True only when the selected biller's verificationMode is 2. It decides whether the
     * confirmation code or the amount must be filled in before the button is enabled.
     */
    var isConfirmCodeRequired: Boolean = false

    /*通道数据*/
    var channelData: ChannelDataItemBean? = null

    /**
     * Reset to null on every biller pick from the dialog.
     */
    var paymentItem: PaymentItemBean? = null

    /**
     * Both limits keep these defaults until a biller is selected, and each selection overwrites
     * them.
     */
    var minAmount: Long = 0L
    var maxAmount: Long = Long.MAX_VALUE

    /**
     * Passed to TypeTransformLookup.categoryIdOf for tracking and sent unchanged in the recent
     * user id request.
     */
    val transType = "24"

    /**
     * Besides returning a value, reads channelData from the "billpayment_data" argument when
     * arguments exist and wires the input listeners. It calls updateConfirmButton so the button
     * starts disabled while the fields are empty.
     */
    override fun getLayoutId(): Int {
        val args = arguments
        if (args != null) {
            channelData = args.getParcelable("billpayment_data")
        }
        binding?.tevSelectBiller?.setOnClickListener(WithdrawClickListener(this, 0))
        updateConfirmButton()
        // Add input filter for customerId
        binding?.viewBettingCustomerId?.setFilter(ModeInputFilter(0),
            MaxLengthInputFilter(32))?.build()
        binding?.viewBettingConfirmCode?.setFilter(MaxLengthInputFilter(32))?.build()
        binding?.viewBettingCustomerId?.setOnNumberInputListener(BettingWithdrawNumberListener(this))
        binding?.viewBettingConfirmCode?.setOnNumberInputListener(BettingWithdrawAmountListener(this))
        binding?.etBettingAmount?.setTextInputListener(CallbackDispatcher2(this, 22))
        binding?.bettingWithdraw?.setOnClickListener(WithdrawClickListener(this, 1))

        // The same map goes to both the activity and the withdraw button, so both carry the same
        // tracked property.
        val extraMap = hashMapOf<String, Any>(
            "element_trans_type" to TypeTransformLookup.categoryIdOf(transType)
        )
        AutoTrackUtil.trackActivityProperties(activity, extraMap)
        AutoTrackUtil.trackViewProperties(binding?.bettingWithdraw, extraMap)

        return 0
    }

    override fun initData() {
        // A null channelData is replaced with an empty bean so the apply block always runs.
        // loadBiller then returns at once if billerId is null.
        if (channelData == null) {
            channelData = ChannelDataItemBean()
        }

        channelData?.apply {
            // Passing false means a channel-supplied biller never clears the fields in
            // selectBiller. The supplied customerId is then written into the field.
            loadBiller(billerId, customerId, false)
        }

        viewModel?.let { model ->
            val function = LazyInitializer(26)
            val query = BettingWithdrawBillerListQuery(1, null)
            val liveData = model.withdrawOptionsLiveData
            // pendingValue is set on the LiveData before runLoadingRequest is called, in the same
            // order as in loadBiller.
            liveData.pendingValue = function
            // run the request and post its result to liveData
            AppToolkit.runLoadingRequest(model, query, liveData, 0L)
        }

        binding?.adBettingBanner?.setAdListener(AdViewListener(binding?.adBettingBanner, "BettingWithdraw"))

        // observe with success and error handlers
        CommonHelpers.observeLiveData(this, viewModel?.withdrawOptionsLiveData, this, WithdrawResultCallback(this, 0), UiResultHandler(12), false, null, 240)
        // withdrawOptions, withdrawConfig and account are observed through
        // CommonHelpers.observeLiveData with separate success and error handlers. The other four
        // LiveData values are cast to ResultState and passed to a BettingWithdrawResultHandler
        // chosen by its index.
        viewModel?.withdrawHomeInfoLiveData?.observe(this) { BettingWithdrawResultHandler(this, this, 0).invoke(it as ResultState<*>) }
        CommonHelpers.observeLiveData(this, viewModel?.withdrawConfigLiveData, this, WithdrawResultCallback(this, 2), UiResultHandler(13), false, null, 224)
        viewModel?.createOrderLiveData?.observe(this) { BettingWithdrawResultHandler(this, this, 1).invoke(it as ResultState<*>) }
        viewModel?.walletLiveData?.observe(this) { BettingWithdrawResultHandler(this, this, 2).invoke(it as ResultState<*>) }
        viewModel?.orderStatusLiveData?.observe(this) { BettingWithdrawResultHandler(this, this, 3).invoke(it as ResultState<*>) }
        viewModel?.withdrawAmountLiveData?.observe(this) { BettingWithdrawResultHandler(this, this, 4).invoke(it as ResultState<*>) }
        CommonHelpers.observeLiveData(this, viewModel?.accountLiveData, this, WithdrawResultCallback(this, 1), UiResultHandler(14), false, null, 240)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QtFragmentHomeWithdrawBettingBinding {
        return QtFragmentHomeWithdrawBettingBinding.inflate(inflater, container, false)
    }

    /**
     * The holder receives the root view, a two-line message joining the two network strings with a
     * newline, and a WithdrawRefreshAction.
     */
    override fun createNetworkHolder(): BillerSearchRecordDaoImpl {
        val holder = BillerSearchRecordDaoImpl(requireContext())
        holder.__preparedStmtOfDeleteBySearchText = binding?.root
        holder.__updateAdapterOfBillerSearchRecord = "${getString(ResourceIds.core_no_network)}\n${getString(ResourceIds.core_no_network_common_tips)}"
        holder.__insertAdapterOfBillerSearchRecord = WithdrawRefreshAction(this, 1)
        return holder
    }

    /**
     * Selects the first biller whose status is 1, with an empty customer id and clearing enabled.
     * For example, with statuses [0, 1, 1] the item at index 1 is chosen. If no biller has status
     * 1, or that biller's id is null, nothing is selected.
     */
    fun loadFirstBiller() {
        if (billerList.isNotEmpty()) {
            val index = billerList.indexOfFirst { it.status == 1 }
            if (index >= 0) billerList[index].billerId?.let { loadBiller(it, "", true) }
        }
    }

    /**
     * The button is disabled first, and each failed check returns early, so it stays enabled only
     * if every check passes. Without a confirmation code, an amount of 0 fails the longAmount
     * check while 500 passes; with a code required, the amount is not checked at all.
     */
    fun updateConfirmButton() {
        binding?.bettingWithdraw?.isEnabled = false
        if (TextUtils.isEmpty(binding?.tevSelectBiller?.getItemValue())) {
            return
        }
        if (TextUtils.isEmpty(binding?.viewBettingCustomerId?.number)) {
            return
        }
        if (isConfirmCodeRequired) {
            if (TextUtils.isEmpty(binding?.viewBettingConfirmCode?.number)) {
                return
            }
        } else {
            if (TextUtils.isEmpty(binding?.etBettingAmount?.amountString)) {
                return
            }
            if (0L >= (binding?.etBettingAmount?.longAmount ?: 0)) {
                return
            }
        }
        binding?.bettingWithdraw?.isEnabled = true
    }

    /**
     * The amount row is shown on its own; the confirmation code and auth name rows are shown
     * together when the amount row is hidden.
     */
    private fun checkVisibility() {
        binding?.amountWithdrawRoot?.setVisibleOrGone(!isConfirmCodeRequired)
        binding?.confirmCodeWithdrawRoot?.setVisibleOrGone(isConfirmCodeRequired)
        binding?.authNameWithdrawRoot?.setVisibleOrGone(isConfirmCodeRequired)
    }

    /**
     * When the list is empty, this requests it and then reaches loadFirstBiller, which does
     * nothing on an empty list. When the list is loaded but has no matching available biller,
     * loadFirstBiller picks the first available one and the given customerId is dropped.
     */
    fun loadBiller(billerId: String?, customerId: String?, firstIndex: Boolean) {
        if (null == billerId) return
        if (billerList.isEmpty()) {
            viewModel?.let { model ->
                val function = LazyInitializer(26)
                val query = BettingWithdrawBillerListQuery(1, null)
                val liveData = model.withdrawOptionsLiveData
                liveData.pendingValue = function
                AppToolkit.runLoadingRequest(model, query, liveData, 0L)
            }
        } else {
            for (i in 0 until billerList.size) {
                val item = billerList[i]
                // Only a matching biller with status 1 is selected. An unknown or unavailable id
                // falls through to the first available biller.
                if (item.billerId == billerId && item.status == 1) {
                    selectBiller(billerList[i], firstIndex)
                    customerId?.let {
                        binding?.viewBettingCustomerId?.number = customerId
                    }
                    return
                }
            }
        }
        loadFirstBiller()
    }

    /**
     * The billers are set after show(). The current selection is highlighted only if one exists.
     */
    fun showBillerPicker() {
        val dialog = PickBettingBillerDialog(requireContext(), isDarkMode())
        dialog.businessName = getString(StringIds.qt_betting)
        dialog.setCallBack(this)
        dialog.show()
        dialog.setBillers(billerList)

        selectedBiller?.let {
            dialog.setSelectBiller(it)
        }
    }

    /**
     * The biller name is formatted into the unavailable message, which is shown with an icon for
     * 4000 ms.
     */
    fun showUnavailableToast(biller: String) {
        val context = requireContext()
        val message = getString(StringResources.qt_service_temporarily_unavailable_3, biller)
        val dialog = ToastDialog(context, Layout2.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 4000L)
    }

    /**
     * Returns early when the activity is not alive, and ignores a null biller. Fields are cleared
     * only when b is true and the new biller differs from the current one. For example, with A
     * selected, picking B from the dialog clears the customer id and amount, while picking A again
     * keeps them.
     */
    fun selectBiller(v: BettingBillerListItemBean?, b: Boolean) {
        if (!AppCommonUtils.isActivityAlive(activity)) return
        if (v != null) {
            if (selectedBiller != null) {
                if (v.billerId != selectedBiller!!.billerId) {
                    if (b) {
                        binding?.viewBettingCustomerId?.number = ""
                        binding?.etBettingAmount?.setAmount("")
                    }
                }
            }
            selectedBiller = v
            binding?.tevSelectBiller?.setItemValue(v.billerName.orEmpty())
            if (!TextUtils.isEmpty(v.billerTips)) {
                binding?.tevSelectBiller?.extraInfo = v.billerTips
            } else {
                binding?.tevSelectBiller?.extraInfo = ""
            }
            // A biller whose status is not 1 still becomes selectedBiller, but the selector is
            // disabled and the unavailable toast is shown.
            binding?.tevSelectBiller?.isEnabled = v.status == 1
            if (v.status != 1) {
                showUnavailableToast(v.billerName.orEmpty())
            }

            // When present, userIdCopy is shown as the customer id hint; otherwise the previous
            // hint stays.
            val customerId = v.userIdCopy
            customerId?.let {
                binding?.viewBettingCustomerId?.setHint(it)
            }

            binding?.tevSelectBiller?.startIv?.apply {
                Glide.with(requireActivity()).load(v.billerIcon).apply(
                    RequestOptions()
                        .transform(RoundedCorners(getDp(4)))
                        .placeholder(DrawableIds.cv_jalrevo_logo_6)
                ).into(this)
            }
            // A missing lower limit becomes 0 and a missing upper limit Long.MAX_VALUE, the declared
            // defaults, so the limits always follow the most recently selected biller.
            maxAmount = v.upperLimitPerTime ?: Long.MAX_VALUE
            minAmount = v.lowerLimitPerTime ?: 0L
            // The hint shows the new minAmount, for example formatAmountDigits(100) followed by "
            // is minimum".
            binding?.etBettingAmount?.setHintText("${CommonUtils.formatAmountDigits(minAmount)} is minimum")
            isConfirmCodeRequired = v.verificationMode == 2
            // The code hint changes only when a code is required and the tips text is non-empty;
            // otherwise the earlier hint remains.
            if (isConfirmCodeRequired && !TextUtils.isEmpty(v.conformationCodeTips)) {
                binding?.viewBettingConfirmCode?.setHint(v.conformationCodeTips.orEmpty())
            }
            checkVisibility()

            // A layout pass is requested because checkVisibility may have shown or hidden rows.
            activity?.window?.decorView?.requestLayout()
        }
    }

    /**
     * The auth name is refreshed from the current user every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        binding?.authNameWithdrawName?.text = BaseApplication.get().user.fullName
    }

    /**
     * for dialog
     */
    override fun onDialogBillerClick(bean: BettingBillerListItemBean?) {
        // Dialog picks pass true, so switching billers clears the entered values. If the activity
        // is not alive, selectBiller returns early and the request below uses the previous
        // selectedBiller's id.
        selectBiller(bean, true)
        paymentItem = null
        viewModel?.let { model ->
            val request = BettingWithdrawRecentUserIDReq(selectedBiller?.billerId, transType, "")
            val function = DispatchFunction(this, 10)
            val query = BettingWithdrawRecentUserIdQuery(request, null)
            val liveData = model.withdrawConfigLiveData
            liveData.pendingValue = function
            AppToolkit.runLoadingRequest(model, query, liveData, 0L)
        }
    }

    /**
     * Returns an empty string when the binding or the view is null.
     */
    fun getNumber(): String {
        return binding?.viewBettingCustomerId?.number ?: ""
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Each text change reruns the button check.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateConfirmButton()
    }
}
