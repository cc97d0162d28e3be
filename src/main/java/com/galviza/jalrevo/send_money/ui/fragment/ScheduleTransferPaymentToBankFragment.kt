/*
 * Runs a screen for scheduling a transfer to a bank account. The account number and bank are
 * entered through the search view. Once the number has at least ten characters, the screen either
 * asks for matching banks or runs a payee check, and a successful check stores the payee name and
 * member id. Several view-model streams re-run that same account check through their observers. On
 * submit, the amount is checked against the stored minimum and maximum, then the screen either
 * requests member details for JalreVo payees or routes to the create screen with the entered
 * values.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import app.update.LocationManager2
import app.sendmoney.ui.ScheduleBankPaymentListener
import app.sendmoney.ui.ScheduleTransferBankListener
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonUtils
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jalrevo.lib.ui.R.color.ppColorTextPrimary
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToBankBinding
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferPaymentViewModel
import kotlinx.coroutines.launch
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp

/**
 * The fields below are shared state: the payee check writes contactName and payeeMemberId, and
 * submitTransfer reads them together with selectedBank and balanceAndLimitData.
 */
class ScheduleTransferPaymentToBankFragment : BaseMvvmVBFragment<ScheduleTransferPaymentViewModel,
        SmFragmentScheduleTransferToBankBinding>() {
    /**
     * Left null or empty until a successful payee check, and submitTransfer returns silently while
     * it is.
     */
    @JvmField
    var contactName: String? = null
    @JvmField
    var payeeMemberId: String? = null
    var addFromContactsDialog: AddFromContactsDialog? = null
    @JvmField
    var selectedBank: BankInfo? = null
    /**
     * Filled only by bankListData emissions that cast to BalanceAndLimitData; while it is null,
     * submit does nothing.
     */
    var balanceAndLimitData: BalanceAndLimitResp.BalanceAndLimitData? = null
    val recipientLazy = lazy {
        ArrayList<AddFromContactListResp>()
    }

    val matchBankLazy = lazy {
        ArrayList<AddFromContactListResp>()
    }

    // when false, the next account check skips verification once and resets this flag
    @JvmField
    var shouldVerify = true

    /**
     * Observers are registered here, once the view model exists, with the fragment as owner.
     */
    override fun initView(): Int {
        // Three streams feed the same handler, so any emission clears the result views and may
        // send another bank match or payee check.
        mViewModel?.transferOrderData?.observe(this) {
            onBankAccountChanged()
        }
        mViewModel?.statusData?.observe(this) {
            onBankAccountChanged()
        }
        mViewModel?.resultData?.observe(this) {
            onBankAccountChanged()
        }
        mViewModel?.bankListData?.observe(this) {
            (it as? BalanceAndLimitResp.BalanceAndLimitData)?.let { data -> balanceAndLimitData = data }
        }
        mViewModel?.jalreVoFavoriteData?.observe(this) {
            binding?.vSearchToBank?.showSelectedBank(it as? BankInfo)
        }
        // Handled as a payee-check result with doSubmit false, so a success records the name and
        // member id without submitting.
        mViewModel?.homeBankFavoriteData?.observe(this) {
            (it as? VerifyPaymentInfoRsp)?.let { rsp -> handleVerifyResult(rsp, false) }
        }
        mViewModel?.homeBankRecentlyData?.observe(this) { onBankAccountChanged() }
        // Refreshes only the enabled state of the Next button; it does not re-run the account
        // check.
        mViewModel?.accountInfoData?.observe(this) {
            updateNextButtonState()
        }
        return 0
    }

    override fun initData() {
        val req = ConfigReq().apply {
            payeeAccountType = 6
        }
        mViewModel?.loadBalanceAndLimitData(req)
        mViewModel?.loadStatus(1)
        mViewModel?.let { vm ->
            val recentlyReq = TransferToBankHomeRecipientsReq().apply {
                pageNum = 1
                pageSize = 200
                sortByName = false
            }
            // The key joins the user id, the query name and the country locale, so cached lists
            // stay separate per user and locale.
            val cacheKey =
                "${LocationManager2.getInstance().userId}_queryHomeRecentlyList_${BaseApplication.getCountryLocale()}"
            // Runs in viewModelScope, so the load is tied to the view model's lifetime rather than
            // the fragment view.
            vm.viewModelScope.launch {
                // statusData is passed as the target, and its observer above re-runs
                // onBankAccountChanged.
                vm.loadHomeRecentlyList(vm.statusData, cacheKey, recentlyReq)
            }
        }
        mViewModel?.let { vm ->
            val cacheKey =
                "${LocationManager2.getInstance().userId}_queryHomeFavoriteList_${BaseApplication.getCountryLocale()}"
            vm.viewModelScope.launch {
                vm.loadHomeFavoriteList(vm.resultData, cacheKey)
            }
        }
    }

    /**
     * Wires the bank search and amount listeners, the note text colour and the Next button once
     * the view model is set up by super.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        binding?.vSearchToBank?.setListener(ScheduleTransferBankListener(this))
        binding?.etTransferMoney?.setTextInputListener(ScheduleBankPaymentListener(this))
        val tvNote = binding?.etNote?.editText
        tvNote?.setTextColor(ppColorTextPrimary.colorInt(requireContext()))
        binding?.btnNext?.setOnClickListener {
            submitTransfer()
        }
        return 0
    }

    /**
     * Traced: a 9-character account only resets the result views, while "0123456789" (10
     * characters) goes on to a bank match if no bank is chosen, else to the payee check.
     */
    fun onBankAccountChanged(){
        binding?.vSearchToBank?.resetResultViews()
        val bankAccount = binding?.vSearchToBank?.getBankAccount()
        if ((bankAccount?.length ?: 0) >= 10) {
            val bankInfo = selectedBank
            if (bankInfo == null) {
                binding?.vSearchToBank?.showNoBankFound("Matching banks")
                mViewModel?.queryMatchedBank(MatchBankReq().also {
                    it.accountNo = binding?.vSearchToBank?.getBankAccount()
                    it.sourceType = 3
                })
            } else if (!shouldVerify) {
                // Reached only with a bank chosen and at least ten characters, so the skip
                // consumes exactly one eligible check.
                shouldVerify = !shouldVerify
            } else {
                binding?.vSearchToBank?.showNoBankFound(getString(R.string.sm_looking_for_this_user_name))
                val verifyReq = VerifyPaymentInfoReq().also {
                    it.accountNo = bankAccount
                    it.accountType = bankInfo.accountType
                    val type = it.accountType
                    it.payeeBankCode = bankInfo.bankCode
                    // businessType is 2 for JalreVo accounts, otherwise 9 when mmo is 1 and 3 when
                    // not; the same 9/3 rule sets extra_type on submit.
                    it.businessType = if (type == BankInfo.ACCOUNT_TYPE_JALREVO) {
                        2
                    } else {
                        if (bankInfo.mmo == 1) {
                            9
                        } else {
                            3
                        }
                    }
                }
                // The response is not read here; handleVerifyResult processes results delivered
                // through an observer.
                mViewModel?.queryStrangerCheck(verifyReq)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Only RESULT_OK with a non-null intent shows the BankInfo parcelable stored under
            // BANK_CARD_INFO; other request codes fall through after super.
            4674 -> {
                if (Activity.RESULT_OK == resultCode && intent != null) {
                    binding?.vSearchToBank?.showSelectedBank(intent.getParcelableExtra<BankInfo>("BANK_CARD_INFO"))
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): SmFragmentScheduleTransferToBankBinding {
        // Inflates through the fragment's own layoutInflater with no parent, so the view is not
        // attached here.
        return SmFragmentScheduleTransferToBankBinding.inflate(layoutInflater)
    }

    /**
     * Example: account "123", a bank chosen and an amount of 0 leave the button disabled. A null
     * binding also disables it, because the account then counts as empty.
     */
    fun updateNextButtonState() {
        val enabled =
            (!binding?.vSearchToBank?.getBankAccount().isNullOrEmpty()
                    && selectedBank != null && (binding?.etTransferMoney?.longAmount ?: 0L) > 0L)
        binding?.btnNext?.isEnabled = enabled
    }

    fun submitTransfer(){
        // An unverified payee stops submission with no message shown.
        if(contactName.isNullOrEmpty()){
            return
        }
        val amount = binding?.etTransferMoney?.longAmount ?: 0L
        val item = balanceAndLimitData ?: return
        // Example with a minimum of 100 and a maximum of 50000: an amount of 50 shows the "above"
        // error with the formatted minimum. An amount of exactly 100 passes, because both checks
        // are strict.
        if (amount < item.minAmount) {
            binding?.etTransferMoney?.setError(
                getString(R.string.sm_amount_must_be_above_, CommonUtils.formatCurrency(item.minAmount, false)))
            return
        } else if (amount > item.maxAmount) {
            binding?.etTransferMoney?.setError(
                getString(R.string.sm_amount_must_be_below_, CommonUtils.formatCurrency(item.maxAmount, false)))
            return
        } else {
            // A passing amount clears any earlier error before routing.
            binding?.etTransferMoney?.setError("")
        }
        val bankInfo = selectedBank ?: return
        // JalreVo payees are looked up by the member id from verification instead of opening the
        // create screen.
        if (bankInfo.accountType == BankInfo.ACCOUNT_TYPE_JALREVO) {
            // payeeMemberId comes from the last successful check and may still be null if none set
            // it.
            mViewModel?.queryMemberDetailInfo(
                MemberDetailReq(payeeMemberId, 2)
            )
        } else {
            // The route carries the bank as JSON, the account number, the payee name, the note and
            // the amount. The amount is sent as a double, while the limits were checked against
            // the long amount.
            ARouter.getInstance().build("/sm/schedule_transfer_create_v2")
                .withInt("extra_type", if(selectedBank?.mmo == 1) 9 else 3)
                .withString("extra_data", (GsonUtils.getInstance().gson as Gson).toJson(selectedBank))
                .withString("BANK_ACCOUNT_NUMBER", binding?.vSearchToBank?.getBankAccount())
                .withString("contact_name", contactName)
                .withString("extra_note", binding?.etNote?.editContent)
                .withDouble(
                    "extra_amount",
                    binding?.etTransferMoney?.doubleAmount ?: 0.0
                )
                .navigation()
        }
    }

    /**
     * Success with null data returns without touching the view. A failure shows respMsg but leaves
     * the earlier contactName and payeeMemberId unchanged.
     */
    fun handleVerifyResult(value: VerifyPaymentInfoRsp, doSubmit: Boolean) {
        if (value.isSuccess) {
            val data = value.data ?: return
            contactName = data.accountName
            payeeMemberId = data.payeeMemberId
            binding?.vSearchToBank?.showValidationResult(data.accountName, null)
            if (doSubmit) {
                // Runs after contactName is set, so the empty-name guard passes whenever the
                // returned account name is non-empty.
                submitTransfer()
            }
        } else {
            binding?.vSearchToBank?.showValidationResult(null, value.respMsg)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all state arrives later through observers
         * and user input.
         */
        fun newInstance() = ScheduleTransferPaymentToBankFragment()
    }

}
