/*
 * Lets the user add a bank-account recipient by typing an account number, choosing a bank and a
 * label, then saving. Choosing a bank leads to queryAccountInfo, which either asks the view model
 * to match banks for the number or verifies the account name with the chosen bank. Each request
 * names the LiveData its result goes to, and getLayoutId observes those LiveData with callback
 * objects built around this fragment. The fragment's fields selectedBank, verifiedPaymentInfo and
 * selectedLabel are shared by these paths. Save submits at once only when a verification result is
 * held; otherwise it verifies first with submit requested.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import app.sendmoney.recipient.MatchBankSuspend
import app.sendmoney.recipient.RecipientCreateRequest
import app.sendmoney.recipient.appQueryBankNoFavoriteRecipients
import app.sendmoney.recipient.StrangerCheckQuery
import app.sendmoney.recipient.StrangerCheck
import util.lastTenChars
import app.util.navigateWithFragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator

import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import com.galviza.jalrevo.send_money.bean.resp.LabelBean
import com.galviza.jalrevo.send_money.databinding.SmAddBankAccountFragmentNewBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutSeachRecipientAccountToBankBinding
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddBankAccountViewModel

import app.theme.ColorRes2
import app.resources8.DrawableIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.resources9.ResourceIds
import app.form.listeners.InputTextWatcher
import app.credit.callback.ScheduleLazyFactory
import app.view.gone
import app.view.setupEditText
import app.view.visible
import app.sendmoney.bankaccount.TransferToBankAddAccountCallback
import app.sendmoney.bankaccount.TransferToBankAddFavoriteCallback
import app.sendmoney.bankaccount.TransferBankAccountCallbacks

/**
 * Description： 转账到银行卡  添加银行卡
 */
class TransferToBankAddBankAccountFragment : BaseMvvmVBFragment<TransferToBankAddBankAccountViewModel, SmAddBankAccountFragmentNewBinding>(),
    View.OnClickListener {

    companion object{
        /**
         * Used both when launching the bank picker in onClick and to recognise the picker's reply
         * in onActivityResult.
         */
        const val REQUEST_CODE_GET_BANK = 2

        fun newInstance() = TransferToBankAddBankAccountFragment()

        /**
         * Shows an attention dialog with one confirm button that has no listener. The dialog is
         * made non-cancelable after create and shown only while the host activity is neither
         * finishing nor destroyed.
         */
        @JvmStatic
        fun showPaymentConfirmDialog(
            fragment: TransferToBankAddBankAccountFragment,
            alertMsg: String?
        ) {
            val builder: Builder = Builder(fragment.requireContext())
            builder.setTitle(ResourceIds.core_title_attention)
            builder.cancelable = true
            builder.message = alertMsg
            builder.setPositiveButton(ResourceIds.core_payment_confirm, null)
            val dialog: MessageDialog = builder.create()
            if (!fragment.requireActivity().isFinishing() && !fragment.requireActivity()
                    .isDestroyed()
            ) {
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * Set by showBankInfo. While null, queryAccountInfo matches banks instead of verifying, and
     * save stops with a bank error.
     */
    var selectedBank: BankInfo? = null
    /**
     * Holds the last successful verification. It is cleared at the start of every queryAccountInfo
     * and on a failed verification, so a non-null value lets save skip re-verifying.
     */
    var verifiedPaymentInfo: VerifyPaymentInfoRsp.DataBean? = null
    var dataList: List<Any?>? = null
    /**
     * The adapter is created on first use, in the page's dark mode at that point.
     */
    val matchedBankAdapter: TransferMatchedBankAdapter by lazy {
        TransferMatchedBankAdapter(isDarkMode())
    }
    /**
     * Replaced with a new dialog on every contacts click.
     */
    var contactsDialog: AddFromContactsDialog? = null
    /**
     * Evaluated on the first contacts click; the value is cast to a nullable list of contact
     * responses for the dialog's recent section.
     */
    val recentContactsLazy = lazy(ScheduleLazyFactory(7))
    /**
     * Evaluated on the first contacts click and cast the same way for the dialog's phone-contacts
     * section.
     */
    val phoneContactsLazy = lazy(ScheduleLazyFactory(8))
    /**
     * Save does nothing while this is null, and updateSaveButtonState keeps the button disabled.
     */
    var selectedLabel: LabelBean? = null
    // The label list the chips were built from, indexed like flLabels' children.
    var bankList: List<LabelBean>? = null
    /**
     * Assigned in setupViewModel; every view access goes through ?. so calls before then change no
     * views.
     */
    var contentBinding:SmLayoutSeachRecipientAccountToBankBinding?=null
    /**
     * When set before initData, its bank and account number prefill the form.
     */
    var selectedRecipient: RecipientListResp.RecipientBean? = null
    //显示选中的银行
    fun showBankInfo(bankInfo: BankInfo?) {
        // A null bank, for example a picker reply without the extra, leaves the current selection
        // unchanged.
        if (null == bankInfo) {
            return
        }
        selectedBank = bankInfo
        contentBinding?.selectBankText?.gone()
        contentBinding?.accountBankIcon?.visible()
        contentBinding?.accountSelectBank?.visible()
        selectedBank?.let {
            contentBinding?.accountSelectBank?.text = it.bankName
            requireContext()
            UiHelpers.loadImage(
                contentBinding?.accountBankIcon,
                it.bankUrl
            )
        }
        // After the view model is asked for account data for this bank's account type, the account
        // is re-verified without submitting. queryAccountInfo returns early when fewer than 10
        // characters are entered.
        mViewModel?.queryBankAccount(bankInfo.accountType)
        queryAccountInfo(false)
        //更新保存按钮的状态
        updateSaveButtonState()
    }
    //处理账号校验的结果
    fun handleVerifyResult(signInResponse: VerifyPaymentInfoRsp, needSubmit: Boolean) {
        // Clears the loading, name and matched-bank rows and both field errors before showing the
        // new outcome.
        resetResultViews()
        contentBinding?.accountDivider?.setErrorMessage("")
        contentBinding?.bankDivider?.setErrorMessage("")
        if (signInResponse.isSuccess) {
            signInResponse.data?.let { data ->
                this.verifiedPaymentInfo = data
                // A success without an account name stores the result but shows no name row.
                if (!TextUtils.isEmpty(data.accountName)) {
                    contentBinding?.recipientNameLayout?.visible()
                    showAccountNameStatus(data.accountName, false)
                }
                // needSubmit is true only for the StrangerCheck request that save starts, so only
                // that path goes on to create the recipient.
                if (needSubmit && selectedBank != null) {
                    submitAddRecipient()
                }
            }
        } else {
            // On failure the server's respMsg is shown as an error, and the cleared result makes
            // the next save verify again.
            contentBinding?.recipientNameLayout?.visible()
            verifiedPaymentInfo = null
            showAccountNameStatus(signInResponse.respMsg, true)
        }
    }

    //显示账户名查询结果
    fun showAccountNameStatus(message: String?, isError: Boolean) {
        // An empty message hides the row instead of showing a blank status.
        if (TextUtils.isEmpty(message)) {
            contentBinding?.recipientNameLayout?.gone()
            return
        } else {
            contentBinding?.recipientNameLayout?.visible()
        }
        contentBinding?.recipientNameText?.text = message
        if (isError) {
            contentBinding?.queryStatusIcon?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_fail)
            contentBinding?.recipientNameText?.setTextColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorError))
            contentBinding?.recipientNameText?.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL))
            contentBinding?.recipientNameLayout?.let {
                // Shake: with CycleInterpolator(4f) the offset runs through four sine cycles
                // between -8 and +8 pixels over 500 ms, about 125 ms per swing.
                val animator = ObjectAnimator.ofFloat(it, View.TRANSLATION_X.name, 0f, 8f)
                animator.duration = 500
                animator.interpolator = CycleInterpolator(4f)
                animator.start()
            }
        } else {
            contentBinding?.queryStatusIcon?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_succ)
            contentBinding?.recipientNameText?.setTextColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary))
            contentBinding?.recipientNameText?.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL))
        }
    }

    //显示匹配中的状态
    fun showMatchingStatus(message: String?) {
        // The loading row replaces both the name row and the matched-bank list while a request is
        // in flight.
        contentBinding?.recipientLoadingLayout?.visible()
        contentBinding?.loadingText?.text = message
        contentBinding?.recipientNameLayout?.gone()
        contentBinding?.matchedBankList?.gone()
    }

    override fun getLayoutId(): Int {
        // Mapping from the requests below: statusData receives bank matching, verifyData the
        // submit-time verification, addData the plain verification, and detailData the
        // create-recipient result. The integer given to each callback chooses its behaviour inside
        // that callback class.
        mViewModel?.statusData?.observe(this, Observer(TransferToBankAddAccountCallback(this, 1)))
        mViewModel?.addData?.observe(this, Observer(TransferToBankAddAccountCallback(this, 2)))
        mViewModel?.verifyData?.observe(this, Observer(TransferToBankAddAccountCallback(this, 3)))
        mViewModel?.detailData?.observe(this, Observer(TransferToBankAddFavoriteCallback(this, this, 0)))
        mViewModel?.bankAccountData?.observe(this, Observer(TransferToBankAddAccountCallback(this, 0)))
        mViewModel?.errorData?.observe(this, Observer(TransferToBankAddFavoriteCallback(this, this, 1)))
        return 1
    }

    override fun initData() {
        // Prefill from a given recipient. A tagType of 2 maps to account type 1; any other tagType
        // maps to 2.
        selectedRecipient?.let {bean->
            //用收款人信息回填银行
            val bankInfo = BankInfo()
            bankInfo.bankCode = bean.getRecipientBankCode()
            bankInfo.bankName = bean.getRecipientBankName()
            bankInfo.bankUrl = bean.getRecipientHeadImage()
            bankInfo.accountType = if (bean.tagType == 2)
                1
            else
                2
            selectedBank = bankInfo
            showBankInfo(bankInfo)
            // The text is set after showBankInfo has already run its query, so that query saw the
            // field before the prefill.
            contentBinding?.etBankAccount?.setText(bean.getRecipientAccountNumber().lastTenChars())
        }
        mViewModel?.let {
            // The non-favourite recipients request posts its result to errorData, which is
            // observed by the favourite callback with index 1.
            AppToolkit.runRequest(it, { appQueryBankNoFavoriteRecipients() }, it.errorData, 0L, false, false, 28)
        }
        mViewModel?.queryBankAccount(2)
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()

        contentBinding = binding?.layoutSearchToBank
        contentBinding?.selectBankText?.hint = ScreenHelpers.newSpan("")
            .append(getString(StringResources.sm_select_your_bank))
            .setFontFamily("sans-serif")
            .create()
        // On the AO build the field starts with the "AO06" prefix and accepts up to 25 characters;
        // otherwise it accepts 12.
        if(BaseApplication.isAO()){
            contentBinding?.etBankAccount?.setText("AO06")
            contentBinding?.etBankAccount?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
        }else{
            contentBinding?.etBankAccount?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        }
        contentBinding?.etBankAccount?.hint = ScreenHelpers.newSpan("")
            .append(getString(StringResources.sm_enter_10_digit_account_number))
            .setFontFamily("sans-serif")
            .create()
        // Restricts the keyboard to digits, while the hint asks for a 10-digit number.
        contentBinding?.etBankAccount?.inputType = (InputType.TYPE_CLASS_NUMBER)
        //输入变化侦听
        contentBinding?.etBankAccount?.setupEditText(InputTextWatcher(this, 17), null)

        contentBinding?.matchedBankList?.adapter = matchedBankAdapter
        contentBinding?.matchedBankList?.layoutManager = LinearLayoutManager(requireContext())
        // Matched-bank item clicks go to the shared callback object that wraps this fragment.
        matchedBankAdapter.setOnItemClickListener(TransferBankAccountCallbacks(this))
        binding?.save?.setOnClickListener(this)
        contentBinding?.rlSelectBank?.setOnClickListener(this)
        contentBinding?.iivContacts?.setOnClickListener(this)
        return 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK reply carrying data to the bank picker request is handled; cancels and other
        // request codes are ignored.
        if (requestCode == REQUEST_CODE_GET_BANK && resultCode == Activity.RESULT_OK && data != null) {
            //选择银行页面返回的银行
            showBankInfo(data.getParcelableExtra("BANK_CARD_INFO"))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.iivContacts -> { //从联系人中添加
                // A fresh dialog is built on each click with the lazily loaded contact lists and a
                // listener that wraps this fragment.
                contactsDialog = AddFromContactsDialog(requireContext(),true).apply {
                    setRecentData(recentContactsLazy.value as List<AddFromContactListResp>?)
                    setPhoneContactData(phoneContactsLazy.value as List<AddFromContactListResp>?)
                    setOnAddFromContactsListener(TransferBankAccountCallbacks(this@TransferToBankAddBankAccountFragment))
                }
                contactsDialog?.apply {
                    if(!isShowing){
                        show()
                    }
                }
            }
            ViewIds.rlSelectBank -> { //点击选择银行
                val postCard = ARouter.getInstance().build("/sm/select_bank_for_to_bank_activity")
                // Only an account number of at least 10 characters, after spaces are removed, is
                // passed to the picker. Shorter input opens the picker without it.
                if (!TextUtils.isEmpty(getAccountNumber()) && getAccountNumber().length >= 10) {
                    postCard.withString(
                        "core_extra_bank_account_data",
                        getAccountNumber()
                    )
                }
                ARouter.getInstance().navigateWithFragment(this, postCard, REQUEST_CODE_GET_BANK)
            }

            ViewIds.save -> {
                // Checks run in order: length, then bank, then label. The first failure stops the
                // save, and a missing label stops it without any message.
                if (getAccountNumber().length < 10) {
                    contentBinding?.accountDivider?.setErrorMessage("Please enter 10 digits account number.")
                    return
                }else{
                    contentBinding?.accountDivider?.setErrorMessage("")
                }
                if (selectedBank == null) {
                    contentBinding?.bankDivider?.setErrorMessage("Please select corresponding bank.")
                    return
                }else{
                    contentBinding?.bankDivider?.setErrorMessage("")
                }
                if (selectedLabel == null) {
                    return
                }
                //已校验过的账号直接提交
                if (verifiedPaymentInfo == null) {
                    // This verification sends StrangerCheck to verifyData; a success then reaches
                    // submitAddRecipient through handleVerifyResult with needSubmit set.
                    queryAccountInfo(true)
                } else {
                    submitAddRecipient()
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SmAddBankAccountFragmentNewBinding {
        return SmAddBankAccountFragmentNewBinding.inflate(inflater, container, false)
    }


    //添加收款人请求
    fun submitAddRecipient() {
        // Does nothing when no bank is chosen. The label is optional here, although save already
        // requires one.
        selectedBank?.let {bank->
            val req = AddRecipientReq().apply {
                setRecipientBankAccount(getAccountNumber())
                setRecipientBankCode(bank.bankCode)
                setRecipientBankName(bank.bankName)
                setRecipientImageUrl(bank.bankUrl)
                // Banks with mmo equal to 1 are created with recipient type 7; all others use type
                // 2.
                setRecipientType(if (bank.mmo == 1) 7 else 2)
                selectedLabel?.let {
                    setLabel(it.label)
                }
            }
            mViewModel?.let {
                // The create result goes to detailData, which is observed by the favourite
                // callback with index 0.
                AppToolkit.runRequest(it, RecipientCreateRequest(req, null), it.detailData, 0L, false, false, 28)
            }
        }
    }

    fun queryAccountInfo(bySubmit: Boolean) {
        // Each query first clears the old result and the stored verification, so a stale name
        // never stays next to a changed account.
        resetResultViews()
        verifiedPaymentInfo = null
        val accountNumber = getAccountNumber()
        // Below 10 characters nothing is sent, and the result rows stay hidden.
        if (accountNumber.length < 10) {
            return
        }
        if(selectedBank!=null){
            //查询账号姓名
            showMatchingStatus(getString(StringResources.sm_looking_for_this_user_name))
            val req =  VerifyPaymentInfoReq().apply {
                this.accountNo = accountNumber
                this.accountType = selectedBank!!.accountType
                this.payeeBankCode = selectedBank!!.bankCode
                // JalreVo accounts send 2, banks with mmo == 1 send 9, and all others send 3. For
                // example, a non-JalreVo bank with mmo 0 sends 3.
                this.businessType = if(selectedBank!!.accountType==BankInfo.ACCOUNT_TYPE_JALREVO)2
                else if (selectedBank!!.mmo == 1) 9
                else 3
            }
         // The submit path and the plain query use different requests and result LiveData; the
         // plain query also passes 300L where submit passes 0L.
         if(bySubmit){
             mViewModel?.let {
                 AppToolkit.runRequest(it, StrangerCheck(req, null), it.verifyData, 0L, false, false, 28)
             }
         }else{
             mViewModel?.let {
                 AppToolkit.runRequest(it, StrangerCheckQuery(req, null), it.addData, 300L, false, false, 24)
             }
         }

        }else {
            //未选银行时按账号匹配银行
            showMatchingStatus("Matching banks")
            mViewModel?.let {
                val req = MatchBankReq().apply {
                    accountNo = getAccountNumber()
                    sourceType = 3
                }
                AppToolkit.runRequest(it, MatchBankSuspend(req, null), it.statusData, 300L, false, false, 24)
            }
        }

    }

    fun updateSaveButtonState() {
        // Only checks that the field is non-empty; the 10-character minimum is enforced in
        // onClick.
        binding?.save?.isEnabled =
            getAccountNumber().isNotEmpty() && selectedBank != null && selectedLabel != null
    }


    /**
     * Spaces are removed, so typed "0123 456 789" gives "0123456789", which counts as 10
     * characters for every length check.
     */
    fun getAccountNumber() = contentBinding?.etBankAccount?.text.toString()
        .replace(" ", "")

    fun resetResultViews() {
        // The transition animates the rows being hidden. Any exception from starting it is ignored
        // so the hiding below still runs.
        try {
            val transition = TransitionSet()
            transition.addTransition(Fade(Fade.IN))
            transition.addTransition(ChangeBounds())
            contentBinding?.statusLayout?.let {
                TransitionManager.beginDelayedTransition(
                    it,
                    transition
                )
            }
        } catch (ignore: Exception) {
        }
        contentBinding?.recipientLoadingLayout?.gone()
        contentBinding?.recipientNameLayout?.gone()
        contentBinding?.matchedBankList?.gone()
    }
}
