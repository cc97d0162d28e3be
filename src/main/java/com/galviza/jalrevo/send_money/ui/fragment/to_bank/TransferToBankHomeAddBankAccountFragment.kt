/*
 * Runs the screen where a user picks a bank, types an account number, has the account holder
 * looked up and then confirms the recipient. A bank can come from onActivityResult or from state
 * restored in setupViewModel, and selectBank then calls queryBankAccount. queryBankAccount asks
 * for the holder's name when a bank is known, and asks which banks match the number when none is.
 * Replies arrive on the LiveData registered in observerViewModelData. They are shown through
 * showMatchResult, showStatusMessage and the matched-bank list, and hideResultViews clears that
 * area before each query. The chosen bank, matched member and saved recipients are kept on the
 * secondary TransferToBankAddAccountViewModel, which every step reads and writes.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.sendmoney.bankaccount.AccountNumberWatcher
import app.sendmoney.bankaccount.AddAccountCallbacks
import app.sendmoney.bankaccount.AddAccountClickListener
import app.sendmoney.bankaccount.AddAccountResultHandler
import app.sendmoney.bankaccount.AddAccountLazyFactory
import app.sendmoney.bankaccount.BankLogoTarget
import app.sendmoney.bankaccount.DialogDismissCallback
import app.sendmoney.bankaccount.RecipientItemClickListener
import app.bridge.factory.LivenessCallback
import app.credit.callback.ScheduleLazyFactory
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import com.galviza.jalrevo.send_money.bean.req.TransferMatchMemberReq
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddBankAccountBinding
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmRecipientInfoDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferAddBankAccountViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.wang.avi.AVLoadingIndicatorView
import app.sendmoney.match.MatchRecipientsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sendmoney.recipient.GetMatchTransferBankDetailCall
import app.sendmoney.recipient.QueryMatchedBankCall
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.gone
import app.view.setupEditText
import app.view.visible

class TransferToBankHomeAddBankAccountFragment : BaseMvvmVBFragment<TransferAddBankAccountViewModel, SmFragmentAddBankAccountBinding>() {

    /**
     * Attached to the account field in setupViewModel and removed again at the end of that method,
     * after the restore step has run with it attached.
     */
    val accountTextWatcher = AccountNumberWatcher(this, 1)
    /**
     * One shared listener serves both the bank selector row and the Next button.
     */
    val clickListener = AddAccountClickListener(this, 1)
    /**
     * Read from the fragment arguments in initData. It stays COMMON when there are no arguments or
     * the key is absent.
     */
    var sourceType = "COMMON"
    /**
     * Stays null until a member list exists. After that, queryBankAccount sets it to whether any
     * saved recipient has the typed account number, and it is sent as-is on the name lookup
     * request.
     */
    var existRecipient: Boolean? = null

    /**
     * Holds the most recent logo load so showMatchResult can cancel it before starting another.
     * Without this, an older image could arrive after a newer lookup.
     */
    var glideTarget: BankLogoTarget? = null


    /**
     * The three lazies differ only by the index passed to the factory. They are typed Any? and
     * cast at each use, so a wrong index would fail with ClassCastException on first access.
     */
    val viewModelLazy: Lazy<Any?> = lazy(AddAccountLazyFactory(this, 1))
    val suggestionAdapterLazy: Lazy<Any?> = lazy(AddAccountLazyFactory(this, 0))
    val matchedBankAdapterLazy: Lazy<Any?> = lazy(AddAccountLazyFactory(this, 2))
    val addAccountViewModel: TransferToBankAddAccountViewModel
        get() {
            return viewModelLazy.value as TransferToBankAddAccountViewModel
        }

    val suggestionAdapter: MatchRecipientsAdapter
        get() {
            return suggestionAdapterLazy.value as MatchRecipientsAdapter
        }


    /**
     * Registers the LiveData observers once the view model exists. The view itself is built in
     * inflateBinding.
     */
    override fun initView(): Int {
        observerViewModelData()
        return 0
    }

    /**
     * If mViewModel is still null, no observers are registered and no replies are ever handled.
     * Each LiveData gets its own handler index, and the fragment itself is the lifecycle owner.
     */
    private fun observerViewModelData() {
        val viewModel = mViewModel ?: return
        viewModel.memberData.observe(this, Observer(AddAccountResultHandler(this, 0)))
        viewModel.addResultData.observe(this, Observer(AddAccountResultHandler(this, 1)))
        viewModel.accountData.observe(this, Observer(AddAccountResultHandler(this, 2)))
        viewModel.verifyData.observe(this, Observer(AddAccountResultHandler(this, 3)))
    }

    /**
     * Both error dividers are cleared first, so an older validation message never sits next to a
     * new lookup result.
     */
    fun showMatchResult(rsp: TransferMatchMemberRsp?, autoConfirm: Boolean) {
        hideResultViews()
        binding?.medAccount?.setErrorMessage("")
        binding?.medBank?.setErrorMessage("")
        // A null reply and an unsuccessful reply take the same path: the member is cleared and
        // respMsg is shown as an error.
        if (rsp != null && rsp.isSuccess) {
            val data = rsp.data
            if (data != null) {
                // The member is stored even when the tips branch below returns early, so the
                // confirm dialog can still read it later.
                addAccountViewModel.selectedMember = data
                // The bank-to-phone tips are used only when both halves are non-empty. In
                // SpanUtils a style applies to the last appended piece, so only the suffix gets
                // the primary colour. This message is a warning rather than an error, so the
                // status row stays clickable.
                if (!TextUtils.isEmpty(data.bankToPhoneTransPrefixTips)
                    && !TextUtils.isEmpty(data.bankToPhoneTransSuffixTips)
                ) {
                    binding?.llRecipientName?.gone()
                    showStatusMessage(
                        SpanUtils().append(data.bankToPhoneTransPrefixTips ?: "")
                            .append(data.bankToPhoneTransSuffixTips ?: "").setForegroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorRes2.ppColorPrimary
                                )
                            ).create(), false
                    )
                    return
                }
                // A successful reply with no account name and no tips shows nothing, because
                // hideResultViews has already hidden every result row.
                if (!TextUtils.isEmpty(data.accountName)) {
                    binding?.llQueryStatus?.gone()
                    binding?.llRecipientName?.visible()
                    binding?.tvRecipientName?.text = data.accountName
                    val url = data.accountMark?.takeIf { !TextUtils.isEmpty(it) }
                    if (url != null) {
                        if (this.glideTarget != null) {
                            Glide.with(requireContext()).clear(glideTarget)
                        }
                        val target = BankLogoTarget(this, data)
                        Glide.with(requireContext()).asBitmap().load(url).into(target)
                        this.glideTarget = target
                    }
                    binding?.ivRecipientStatus?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_succ)
                    binding?.tvRecipientName?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorRes2.ppColorTextPrimary
                        )
                    )
                    binding?.tvRecipientName?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    // The confirm dialog opens by itself only for the autoConfirm lookup, and only
                    // when a bank is selected.
                    if (autoConfirm && addAccountViewModel.bankInfo != null) {
                        showConfirmDialog()
                    }
                }
            }
        } else {
            binding?.llRecipientName?.gone()
            addAccountViewModel.selectedMember = null
            showStatusMessage(rsp?.respMsg, true)
        }
    }

    var confirmDialog: ConfirmRecipientInfoDialog? = null

    fun showConfirmDialog() {
        // This guard stops a second dialog while one is already on screen. A dismissed dialog is
        // replaced by a new one.
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            return
        }
        // This takes the raw field text, spaces included, unlike getAccountNumber, which strips
        // them.
        val accountNumber = binding?.etBankAccount?.text.toString()
        val dialog = ConfirmRecipientInfoDialog(requireContext())
        confirmDialog = dialog
        dialog.show()
        val bankInfo = addAccountViewModel.bankInfo
        val accountName = addAccountViewModel.selectedMember?.accountName
        // The recipient counts as a JalreVo user only when recipientTradeStatus is 2. With no
        // matched member this is false.
        val isFromJalreVo = addAccountViewModel.selectedMember?.let {
            it.recipientTradeStatus == 2
        } ?: false
        dialog.updateUi(bankInfo, accountNumber, accountName, isFromJalreVo)
        // The same AddAccountCallbacks type also serves as the suggestion adapter listener and the
        // matched-bank click handler in setupViewModel.
        dialog.setResultCallback(AddAccountCallbacks(this))
        dialog.setRecheckCallback(DialogDismissCallback(dialog, 0))
    }

    /**
     * Null or empty content hides the status row. Otherwise both kinds of message shake the row.
     * An error gets the fail icon and no click action, and any other message gets the warning icon
     * and a click listener.
     */
    fun showStatusMessage(content: CharSequence?, isError: Boolean) {
        if (TextUtils.isEmpty(content)) {
            binding?.llQueryStatus?.gone()
            return
        }
        binding?.llQueryStatus?.visible()
        binding?.tvQueryContent?.text = content
        if (isError) {
            binding?.ivQueryStatus?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_fail)
            shake(binding?.llQueryStatus)
            binding?.llQueryStatus?.setOnClickListener(null)
        } else {
            binding?.ivQueryStatus?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_warning)
            shake(binding?.llQueryStatus)
            binding?.llQueryStatus?.setOnClickListener(AddAccountClickListener(this, 0))
        }
    }

    /**
     * This shows the loading row and hides the name and bank list. It leaves the status row alone,
     * since queryBankAccount has already hidden it through hideResultViews.
     */
    fun showQueryMessage(content: String?) {
        binding?.llRecipientLoading?.visible()
        binding?.tvLoadingText?.text = content
        binding?.llRecipientName?.gone()
        binding?.rvMatchedBank?.gone()
    }

    override fun initData() {
        // Saved recipients are fetched only when none are cached. An existing list is handed
        // straight to the suggestion adapter, which avoids a second request after recreation.
        if (addAccountViewModel.memberList.isNullOrEmpty()) {
            mViewModel?.queryMemberInfo()
        } else {
            suggestionAdapter.setItems(addAccountViewModel.memberList)
        }
        arguments?.run {
            sourceType = getString("core_order_source_type", "COMMON")
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The check keeps repeated calls from registering twice. The matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding?.rlSelectBank?.setOnClickListener(clickListener)
        binding?.tvNext?.setOnClickListener(clickListener)

        binding?.rvMatchedBank?.run {
            adapter = matchedBankAdapterLazy.value as TransferMatchedBankAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        (matchedBankAdapterLazy.value as TransferMatchedBankAdapter).setOnItemClickListener(AddAccountCallbacks(this))

        binding?.tvSelectBank?.setHint(
            ScreenHelpers.newSpan("").append(getString(StringResources.sm_select_your_bank)).setFontSize(14, true)
                .setFontFamily("sans-serif").create()
        )
        // The 12-character cap counts spaces as well. For example, "0123 456 789" fits and becomes
        // the 10 digits that queryBankAccount requires.
        binding?.etBankAccount?.filters = arrayOf(InputFilter.LengthFilter(12))
        binding?.etBankAccount?.hint =
            ScreenHelpers.newSpan("").append(getString(StringResources.sm_enter_10_digit_account_number))
                .setFontSize(14, true).setFontFamily("sans-serif").create()
        binding?.etBankAccount?.addTextChangedListener(accountTextWatcher)
        val adapter = suggestionAdapter
        adapter.listener = AddAccountCallbacks(this)
        binding?.etBankAccount?.setAdapter(suggestionAdapter)
        // With a threshold of 1, suggestions can filter from the first typed character.
        binding?.etBankAccount?.setThreshold(1)
        binding?.etBankAccount?.isVerticalScrollBarEnabled = false
        binding?.etBankAccount?.setOnDropDownListTouchListener(LivenessCallback(this, 19))
        binding?.etBankAccount?.setDropDownBackgroundResource(ColorIds.transparent)
        binding?.etBankAccount?.setDropDownListBackgroundResource(ScheduleLazyFactory(9) as () -> Int)
        // The dropdown is the screen width less 32 dp. For example, 1080 px at density 3 gives
        // 1080 − 96 = 984 px.
        binding?.etBankAccount?.dropDownWidth = ScreenUtils.getScreenWidth() - 32.getDp()
        binding?.etBankAccount?.setOnClickListener(AddAccountClickListener(this, 2))
        binding?.etBankAccount?.setOnItemClickListener(RecipientItemClickListener(this, 0))

        val addAccountViewModel = addAccountViewModel
        // This restores earlier input: the text kept in the view model's bankName goes back into
        // the account field, and the cursor moves to its end. The three branches below are tried
        // in order. A known bank is reselected, which also queries. Otherwise a cached bank list
        // is shown again. Otherwise a lookup runs if the text is at least 10 characters long.
        if (!TextUtils.isEmpty(addAccountViewModel.bankName)) {
            binding?.etBankAccount?.setText(addAccountViewModel.bankName)
            binding?.etBankAccount?.setSelection(binding?.etBankAccount?.text?.length ?: 0)
            val bankInfo = addAccountViewModel.bankInfo
            if (bankInfo != null) {
                selectBank(bankInfo)
            } else if (!addAccountViewModel.bankList.isNullOrEmpty()) {
                binding?.rvMatchedBank?.visible()
                (matchedBankAdapterLazy.value as TransferMatchedBankAdapter).setList(addAccountViewModel.bankList?.filterNotNull())
            } else if ((addAccountViewModel.bankName?.length
                    ?: 0) >= 10
            ) {
                queryBankAccount(false)
            }
        }
        // Next is enabled only when the restored text is non-empty. The state is not re-evaluated
        // here as the user types.
        binding?.tvNext?.isEnabled = !addAccountViewModel.bankName.isNullOrEmpty()
        // The watcher is taken off only after the restore step, so the setText call above still
        // passed through it. A new AccountNumberWatcher instance is then installed through
        // setupEditText.
        binding?.etBankAccount?.removeTextChangedListener(accountTextWatcher)
        binding?.etBankAccount?.setupEditText(AccountNumberWatcher(this, 0), null)
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 carries the bank picked on another screen. selectBank ignores a missing
        // parcel, and a cancelled or data-less result changes nothing.
        if (requestCode == 2){
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectBank(data.getParcelableExtra("BANK_CARD_INFO"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any TransactionEvent clears the account field on the main thread, whatever the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        binding?.etBankAccount?.setText("")
    }

    /**
     * Every call starts by hiding the previous result. Input shorter than 10 characters after
     * removing spaces drops the matched member and sends no request.
     */
    fun queryBankAccount(autoConfirm: Boolean = false) {
        hideResultViews()
        val accountNumber = this.getAccountNumber()
        if (accountNumber.length < 10) {
            addAccountViewModel.selectedMember = null
            return
        }
        // With no member list, existRecipient keeps whatever value it had before, which starts as
        // null.
        if (addAccountViewModel.memberList != null) {
            existRecipient = addAccountViewModel.memberList?.firstOrNull { member ->
                member.recipientAccountNumber == accountNumber
            } != null
        }
        val bankInfo = addAccountViewModel.bankInfo
        if (bankInfo != null) {
            showQueryMessage(getString(StringResources.sm_looking_for_this_user_name))
            val req = TransferMatchMemberReq()
            // This numeric sourceType belongs to the request and is separate from the fragment's
            // string sourceType.
            req.sourceType = 1
            req.accountNo = accountNumber
            req.accountType = bankInfo.accountType
            req.bankCode = bankInfo.bankCode
            req.existRecipient = existRecipient
            // The autoConfirm lookup posts to verifyData, and a normal lookup posts to
            // accountData. The two calls also pass different numeric arguments.
            if (autoConfirm) {
                mViewModel?.let {
                    AppToolkit.runRequest(it, { GetMatchTransferBankDetailCall(req) }, it.verifyData, 0L, false, false, 28)
                }
            } else{
                val addAccountViewModel = addAccountViewModel
                // The cached result and message from the last account lookup are cleared before a
                // normal lookup, so stale values cannot be shown for the new number.
                addAccountViewModel.lastAccountResult = null
                addAccountViewModel.lastAccountMessage = null
                mViewModel?.let {
                    AppToolkit.runRequest(it, { GetMatchTransferBankDetailCall(req) }, it.accountData, 300L, false, false, 24)
                }
            }
        } else {
            // With no bank chosen, the number is sent to find which banks it could belong to. The
            // reply arrives on addResultData.
            showQueryMessage("Matching banks")
            mViewModel?.let { viewModel ->
                val req = MatchBankReq().also {
                    it.accountNo = getAccountNumber()
                    it.sourceType = 1
                }
                AppToolkit.runRequest(viewModel, { QueryMatchedBankCall(req) }, viewModel.addResultData, 300L, false, false, 24)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SmFragmentAddBankAccountBinding {
        // The view is inflated without attaching it to the parent. The parent is used only for
        // layout parameters.
        val view = inflater.inflate(
            LayoutIds.sm_fragment_add_bank_account,
            parent,
            false
        )
        // Each required child view is looked up in turn; a missing one is reported by its id
        var id = ViewIds.account_bank_icon
        // Each lookup either binds a view or leaves the block through return@run with id still
        // holding the view that was not found. For example, a missing iv_label reaches the throw
        // below with that resource name.
        run {
            val accountBankIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.account_select_bank
            val accountSelectBank = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.et_bank_account
            val etBankAccount = ViewBindings.findChildViewById<CustomAutoCompleteTextView>(view, id) ?: return@run
            id = ViewIds.g_selected_bank
            val gSelectedBank = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = ViewIds.indicatorView
            // These three views are required to exist, but they are not passed to the binding.
            ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, id) ?: return@run
            id = ViewIds.iv_arrow_right
            ViewBindings.findChildViewById<IconicsImageView>(view, id) ?: return@run
            id = ViewIds.iv_label
            val ivLabel = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.iv_query_status
            val ivQueryStatus = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.iv_recipient_status
            val ivRecipientStatus = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = ViewIds.ll_query_status
            val llQueryStatus = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = ViewIds.ll_recipient_loading
            val llRecipientLoading = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = ViewIds.ll_recipient_name
            val llRecipientName = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            id = ViewIds.ll_status
            val llStatus = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = ViewIds.med_account
            val medAccount = ViewBindings.findChildViewById<ModelErrorDivider>(view, id) ?: return@run
            id = ViewIds.med_bank
            val medBank = ViewBindings.findChildViewById<ModelErrorDivider>(view, id) ?: return@run
            id = ViewIds.rlSelectBank
            val rlSelectBank = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = ViewIds.rv_matched_bank
            val rvMatchedBank = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = ViewIds.sm_trans_bank_ad_view
            ViewBindings.findChildViewById<SingleAdView>(view, id) ?: return@run
            id = ViewIds.tv_loading_text
            val tvLoadingText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.tv_next
            val tvNext = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.tv_query_content
            val tvQueryContent = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.tv_recipient_name
            val tvRecipientName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = ViewIds.tvSelectBank
            val tvSelectBank = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // These two views are looked up without the return@run fallback, so either may be null
            // in the binding.
            val accountNameView = ViewBindings.findChildViewById<View>(view, com.galviza.jalrevo.send_money.R.id.account_name_view)
            val resultContainer = ViewBindings.findChildViewById<View>(view, com.galviza.jalrevo.send_money.R.id.result_container)
            return SmFragmentAddBankAccountBinding(
                root, accountBankIcon, accountSelectBank, etBankAccount, gSelectedBank, ivLabel,
                ivQueryStatus, ivRecipientStatus, llQueryStatus, llRecipientLoading, llRecipientName,
                llStatus, medAccount, medBank, rlSelectBank, rvMatchedBank, tvLoadingText, tvNext,
                tvQueryContent, tvRecipientName, tvSelectBank, accountNameView, resultContainer
            )
        }
        // This is reached only when a required view was missing, because a successful lookup
        // returns from inside run.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only spaces are removed, so "0123 456 789" becomes "0123456789". When there is no binding,
     * the text is null and toString() gives the four-letter string "null", which queryBankAccount
     * rejects as too short.
     */
    fun getAccountNumber(): String {
        return binding?.etBankAccount?.text.toString().replace(" ", "")
    }


    fun hideResultViews() {
        // The transition must begin before the visibility changes below so that they are captured
        // and animated as a fade plus bounds change inside llStatus.
        try {
            val transitionSet =
                TransitionSet().addTransition(Fade(Fade.IN)).addTransition(ChangeBounds())
            if (binding?.llStatus != null) {
                TransitionManager.beginDelayedTransition(binding?.llStatus!!, transitionSet)
            }
        } catch (e: Exception) {
            // the transition is only cosmetic, failures are ignored
        }
        // All four result rows are hidden, leaving a blank area that the next lookup or status
        // message fills.
        binding?.llRecipientLoading?.gone()
        binding?.llRecipientName?.gone()
        binding?.llQueryStatus?.gone()
        binding?.rvMatchedBank?.gone()
    }

    /**
     * A null bank is ignored and leaves the earlier choice in place. Otherwise the bank is stored
     * on the view model before queryBankAccount reads it at the end.
     */
    fun selectBank(bank: BankInfo?) {
        if (null == bank) return
        addAccountViewModel.bankInfo = bank
        binding?.tvSelectBank?.visibility = View.GONE
        binding?.gSelectedBank?.visible()
        addAccountViewModel.bankInfo?.run {
            binding?.accountSelectBank?.text = bankName
            binding?.accountBankIcon?.let { CommonUtils.loadBankLogo(it, bankUrl) }
            // In dark mode the dark mark is used when it is non-empty, and otherwise the regular
            // mark. If the chosen URL is empty, the label image is hidden instead.
            val darkUrl = if (isDarkMode() && !TextUtils.isEmpty(bankDarkMark)) bankDarkMark else bankMark
            if (TextUtils.isEmpty(darkUrl) == false) {
                binding?.ivLabel?.let { CommonUtils.loadImageWithSize(it, darkUrl, Int.MIN_VALUE, 18.getDp()) }
            } else {
                binding?.ivLabel?.gone()
            }
        }
        // Changing the bank always repeats the lookup for the number already typed, so the shown
        // holder name matches the new bank.
        queryBankAccount(false)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun shake(layout: LinearLayout?) {
            layout?.let {
                val alphaAnimator =
                    ObjectAnimator.ofFloat(
                        it, View.TRANSLATION_X.name, *floatArrayOf(0f, 8f)
                    )
                alphaAnimator.setDuration(500)
                alphaAnimator.interpolator = CycleInterpolator(4f)
                alphaAnimator.start()
            }
        }
    }
}
