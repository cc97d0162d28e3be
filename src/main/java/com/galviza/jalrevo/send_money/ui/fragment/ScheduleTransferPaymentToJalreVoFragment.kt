/*
 * Screen for scheduling a transfer to a recipient in this wallet. initView registers LiveData
 * observers, initData starts the balance-limit, recent, favorite and schedule-config loads, and
 * setupViewModel wires the search view, amount field and Next button. A recipient result from
 * accountInfoData goes to handleRecipientInfo with getFee true, which stores the member id and
 * nickname and then runs validateAmount; that checks the typed amount against the cached limits
 * before asking the view model for member details. The Next button is re-evaluated from current
 * view contents whenever the schedule config or the selected recipient changes.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.FavoriteRecipient2024Adapter
import com.galviza.jalrevo.send_money.adapter.ScheduledRecentRecipientAdapter
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToJalrevoBinding
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferPaymentViewModel
import app.resources8.StringResources
import app.sendmoney.ui.ClickDispatcher
import app.sendmoney.ui.ScheduleJalreVoPaymentListener
import app.sendmoney.ui.ScheduleRecipientSearchListener
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils

class ScheduleTransferPaymentToJalreVoFragment : BaseMvvmVBFragment<ScheduleTransferPaymentViewModel, SmFragmentScheduleTransferToJalrevoBinding>() {

    /**
     * Stays null until a successful balance response arrives; validateAmount returns silently
     * while it is null.
     */
    var balanceLimit: BalanceAndLimitResp.BalanceAndLimitData? = null
    @JvmField
    var recipientNickname: String? = null
    @JvmField
    var recipientMemberId: String? = null
    /**
     * Fixed bank entry whose name and icon fill the search view's bank row in setupViewModel.
     */
    val bankInfo: BankInfo = BankInfo().apply {
        bankUrl =
            "https://images.example/20230608/6481dd92ba53c2102104399a.png"
        bankCode = "100033"
        bankName = "Sample Wallet"
    }
    @JvmField
    var isSearchEnabled = true
    var addContactsDialog: AddFromContactsDialog? = null

    val recentAdapter by lazy { ScheduledRecentRecipientAdapter() }
    val favoriteAdapter by lazy { FavoriteRecipient2024Adapter() }

    companion object {
        fun newInstance() = ScheduleTransferPaymentToJalreVoFragment()
    }

    override fun initView(): Int {
        // Only the change event is used; the config value itself is not read here.
        mViewModel?.scheduleConfigData?.observe(this) {
            updateNextButtonState()
        }
        mViewModel?.recentlyData?.observe(this) {
            recentAdapter.submitList(it)
        }
        mViewModel?.favoriteData?.observe(this) {
            favoriteAdapter.submitList(it)
        }

        // Failed responses leave any earlier limit in place.
        mViewModel?.balanceData?.observe(this) { resp ->
            if (resp.isSuccess()) {
                balanceLimit = resp.data
            }
        }

        mViewModel?.memberInfoData?.observe(this) { resp ->
            handleRecipientInfo(resp, false)
        }

        // Results that are not SuccessResult, or whose data is not QueryRecipientMemberInfoResp,
        // are dropped without feedback.
        mViewModel?.accountInfoData?.observe(this) { result ->
            ((result as? SuccessResult<*>)?.data as? QueryRecipientMemberInfoResp)?.let { handleRecipientInfo(it, true) }
        }

        mViewModel?.selectedRecipientData?.observe(this) {
            updateNextButtonState()
        }
        return 0
    }


    override fun initData() {
        mViewModel?.run {
            getBalanceLimit(ConfigReq().apply { payeeAccountType = 1 })
            loadRecentRecipients()
            loadFavoriteRecipients()
            queryScheduleConfig()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()

        binding?.vSearchToJalreVo?.let { searchView ->
            bankInfo.let { bankInfo ->
                val layout = searchView.binding
                layout?.accountSelectBank?.text = bankInfo.bankName
                UiHelpers.loadImage(layout?.accountBankIcon, bankInfo.bankUrl)
            }
        }

        binding?.vSearchToJalreVo?.setListener(ScheduleRecipientSearchListener(this))
        binding?.etTransferMoney?.run { setTextInputListener(ScheduleJalreVoPaymentListener(this@ScheduleTransferPaymentToJalreVoFragment)) }

        binding?.etNote?.editText?.setTextColor(colorInt(ColorRes.ppColorTextPrimary, requireContext()))

        // 1 is the id handed to ClickDispatcher for the Next button.
        binding?.btnNext?.setOnClickListener(ClickDispatcher(this, 1))

        return 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmFragmentScheduleTransferToJalrevoBinding {
        return SmFragmentScheduleTransferToJalrevoBinding.inflate(inflater, container, false)
    }

    fun updateNextButtonState() {

        binding?.apply {
            // Both conditions must hold: an empty or null phone account gives length 0 and
            // disables the button whatever the amount is, and an amount of 0 also disables it.
            val isEnabled = (vSearchToJalreVo.getPhoneAccount()?.length ?: 0) > 0 &&
                    (etTransferMoney.getLongAmount() > 0)
            btnNext.isEnabled = isEnabled
        }
    }

    // Checks the amount against the limits, then queries the recipient's member details
    fun validateAmount() {
        // Without a resolved nickname no limit check or member query runs.
        if (TextUtils.isEmpty(recipientNickname)) {
            return
        }
        val amount = binding?.etTransferMoney?.getLongAmount() ?: 0L
        val limit = balanceLimit ?: return
        // Example: with minAmount 100 and maxAmount 5000, an amount of 50 shows the below-minimum
        // error, 6000 shows the above-maximum error, and 200 clears the error and sends the member
        // query.
        if (amount < limit.minAmount) {
            binding?.etTransferMoney?.setError(
                getString(
                    StringResources.sm_amount_must_be_above_,
                    CommonUtils.formatCurrency(limit.minAmount, false)
                )
            )
            return
        }
        if (amount > limit.maxAmount) {
            binding?.etTransferMoney?.setError(
                getString(
                    StringResources.sm_amount_must_be_below_,
                    CommonUtils.formatCurrency(limit.maxAmount, false)
                )
            )
            return
        }
        // Clearing the error here removes a message left by an earlier failed check.
        binding?.etTransferMoney?.setError("")
        mViewModel?.queryRecipientMemberInfo(
            MemberDetailReq(
                recipientMemberId,
                2
            )
        )
    }

    fun handleRecipientInfo(resp: QueryRecipientMemberInfoResp, getFee: Boolean) {
        if (resp.isSuccess()) {
            resp.data?.let { data ->
                data.recipientMemberId?.takeIf { !TextUtils.isEmpty(it) }?.let { recipientMemberId = it }
                data.recipientNickname?.takeIf { !TextUtils.isEmpty(it) }?.let { recipientNickname = it }
                // The raw nickname from the response is shown here, even when it was empty and
                // therefore not stored.
                binding?.vSearchToJalreVo?.showValidationResult(data.recipientNickname, null)
                // Only account lookups pass true; member-detail responses stop here and do not
                // trigger another validation.
                if (getFee) {
                    validateAmount()
                }
            }
        } else {
            // On failure the stored id and nickname are left unchanged and only the response
            // message is displayed.
            binding?.vSearchToJalreVo?.showValidationResult(null, resp.getRespMsg())
        }
    }
}
