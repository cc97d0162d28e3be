/*
 * Lets the user type or pick a bank account or mobile number, looks up the recipient's name on
 * each edit, and on Next verifies the recipient and opens a confirmation dialog. Suggestions come
 * from a recipient list fetched once and cached in an activity-scoped view model, which also holds
 * the typed account number, the last match and the last verify result, so they outlive this
 * fragment. Every lookup goes through queryRecipient, which clears the status area and, for a
 * valid mobile number with bankInfo set, sends either a match or a verify request. Replies come
 * back through the observers registered in getLayoutId and are drawn by handleMatchResult and
 * showStatus. EventBus is registered in setupViewModel and released in onDestroy.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.R
import app.sendmoney.api.SendMoneyApis as SendMoneyApi
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.TransferMatchMemberReq
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddJalrevoAccountBinding
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmRecipientInfoDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferAddBankAccountViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankAddAccountViewModel
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sendmoney.match.MatchRecipientsAdapter
import app.view.gone
import app.view.setupEditText
import app.view.visible

class TransferToBankHomeAddJalreVoAccountFragment :
    BaseMvvmVBFragment<TransferAddBankAccountViewModel, SmFragmentAddJalrevoAccountBinding>() {
    /**
     * Kept so showConfirmDialog can refuse to open a second dialog while one is showing; it is
     * cleared when the dialog reports its result.
     */
    var confirmDialog: ConfirmRecipientInfoDialog? = null
    /**
     * Obtained from the activity rather than the fragment, so the cached recipient list, account
     * number and match results survive this fragment being recreated.
     */
    val addAccountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(
            TransferToBankAddAccountViewModel::class.java
        )
    }
    /**
     * Lazy because it needs a context, so it must not be touched before the fragment is attached.
     */
    val adapter by lazy {
        MatchRecipientsAdapter(requireContext())
    }
    var bankInfo: BankInfo? = null
    /**
     * Stays null until a cached recipient list exists; it is then true only when the typed account
     * equals a cached accountNo exactly, case included.
     */
    var existRecipient: Boolean? = null
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            binding?.nextBtn?.isEnabled = !s.isNullOrEmpty()
        }
    }
    /**
     * Next always runs the verify path, whose success opens the confirmation dialog instead of
     * only showing the name.
     */
    private val nextClickListener = View.OnClickListener {
        queryRecipient(true)
    }
    override fun getLayoutId(): Int {
            // The three streams carry LoadingState / SuccessResult / ErrorResult; only a success is
            // read here, as AccountMatchResultHandler reads it.
            mViewModel?.bankListData?.observe(this) { state ->
                val list = ((state as? SuccessResult<*>)?.data as? CommonListResultV2<*>)
                    ?.takeIf { it.isSuccess }?.data?.filterIsInstance<MatchJalreVoRecipientsResp>()
                // When the reply is not a successful list, list is null, so the cache is cleared
                // and the adapter gets null, and the next initView fetches again.
                addAccountViewModel.matchedMembers = list
                adapter.setItems(list)
            }
            mViewModel?.accountData?.observe(this) { state ->
                ((state as? SuccessResult<*>)?.data as? TransferMatchMemberRsp)?.let {
                    // Match replies only show the recipient name; passing false keeps the
                    // confirmation dialog closed.
                    handleMatchResult(it, false)
                }
            }
            mViewModel?.verifyData?.observe(this) { state ->
                ((state as? SuccessResult<*>)?.data as? TransferMatchMemberRsp)?.let {
                    // Stored before handling so showConfirmDialog, reached from handleMatchResult,
                    // can read recipientTradeStatus from it.
                    addAccountViewModel.verifyResult = it.data
                    handleMatchResult(it, true)
                }
            }
            return 0
        }
    var orderSourceType = "COMMON"
    override fun initView(): Int {
        arguments?.apply {
            // Falls back to "COMMON" both when there are no arguments and when the key is missing.
            orderSourceType = getString("core_order_source_type", "COMMON")
        }
        // The list is fetched only when the shared cache is null or empty; otherwise the cached
        // suggestions are reused without a request.
        if (addAccountViewModel.matchedMembers.isNullOrEmpty()) {
            mViewModel?.queryBankAccountList()
        } else {
            adapter.setItems(addAccountViewModel.matchedMembers)
        }
        return 0
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Guarded because EventBus rejects registering the same subscriber twice, which could
        // happen if this runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            nextBtn.setOnClickListener(nextClickListener)
            // The 13-character limit counts spaces too, although queryRecipient strips them before
            // checking the length.
            accountEt.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(13)
            )
            accountEt.hint = com.horcrux.svg.ScreenHelpers.newSpan("")
                .append(getString(R.string.sm_enter_bank_account_number_or_mobile))
                .setFontSize(14, true)
                .setFontFamily("sans-serif")
                .create()
        }
        binding?.let {
            it.accountEt.setupEditText(textWatcher, null)
        }
        // Picking a suggestion fills the field, moves the cursor to the end and starts a name
        // lookup at once rather than waiting for Next.
        adapter.setListener { _, position ->
            val item = adapter.getItem(position) ?: return@setListener
            context ?: return@setListener
            binding?.accountEt?.setText(item.getAccount())
            // move the cursor
            binding?.accountEt?.text?.apply {
                binding?.accountEt?.setSelection(length)
            }
            queryRecipient(false)
            binding?.nextBtn?.isEnabled = !item.getAccount().isNullOrEmpty()
        }
        binding?.accountEt?.apply {
            setAdapter(this@TransferToBankHomeAddJalreVoAccountFragment.adapter)
            // Suggestions appear as soon as one character has been typed.
            threshold = 1
            onItemClickListener =
                AdapterView.OnItemClickListener { _, view, position, _ ->
                    this@TransferToBankHomeAddJalreVoAccountFragment.adapter.getItem(position)?.let {
                        setText(it.getAccount())
                        setSelection(length())
                    }
                    this@TransferToBankHomeAddJalreVoAccountFragment.adapter.itemPickListener?.invoke(view, position)
                }
            isVerticalScrollBarEnabled = false
            setOnDropDownListTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Closing the list on finger-up while returning false lets the list still
                    // handle the touch, so the item click is delivered.
                    if ((event?.actionMasked == MotionEvent.ACTION_UP)) {
                        binding?.accountEt?.dismissDropDown()
                    }

                    return false
                }
            })
            setDropDownBackgroundResource(com.galviza.jalrevo.custom_view.R.color.transparent)
            // replaces the item click listener set above
            setOnItemClickListener { _, _, position, _ ->
                (adapter.getItem(position) as? MatchJalreVoRecipientsResp)
                    ?.let {
                        // Only the text is set here; the lookup follows from the text watcher
                        // added further down, which re-queries on each edit.
                        binding?.accountEt?.setText(it.accountNo)
                        binding?.accountEt?.setSelection(binding?.accountEt?.length() ?: 0)
                    }
            }
            setDropDownListBackgroundResource { R.drawable.sm_bg_drop_down_recipient_list }
            // The drop-down spans the screen width less 32 dp, converted to pixels by getDp.
            dropDownWidth = ScreenUtils.getScreenWidth() - 32.getDp()
            // A tap on the field reopens the suggestions even when nothing has been typed since
            // the last selection.
            setOnClickListener {
                binding?.accountEt?.showDropDown()
            }
        }
        // Restores an account number held by the shared view model, so the field, cursor, button
        // state and name lookup match what was entered before.
        if (!TextUtils.isEmpty(addAccountViewModel.accountNumber)) {
            binding?.accountEt?.setText(addAccountViewModel.accountNumber)
            binding?.accountEt?.let {
                it.setSelection(it.text?.length ?: 0)
            }
            queryRecipient(false)
            binding?.nextBtn?.isEnabled = !addAccountViewModel.accountNumber.isNullOrEmpty()
        }
        // Any other holder of the shared view model can trigger a fresh match lookup by posting to
        // matchLiveData; the observer is tied to the view lifecycle so it stops when the view is
        // destroyed.
        addAccountViewModel.matchLiveData
            .observe(viewLifecycleOwner) {
                queryRecipient(false)
            }
        binding?.accountEt?.run {
            // Drops the first watcher, which only toggled the button, so the watcher added below,
            // which also looks up the recipient, is the one that reacts to edits.
            removeTextChangedListener(textWatcher)
        }
        binding?.let {
            it.accountEt.setupEditText(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding?.nextBtn?.isEnabled = !s.isNullOrEmpty()
                    // Every edit, programmatic ones included, resets the status area and, for a
                    // valid number, sends a new match request.
                    queryRecipient(false)
                }
            }, null)
        }
        return 0
    }

    fun showStatus(status: String?, isError: Boolean) {
        // An empty status hides the name row and leaves icon, colour and typeface as they were.
        if (TextUtils.isEmpty(status)) {
            binding?.llRecipientName?.let { gone(it) }
            return
        }
        binding?.llRecipientName?.let { visible(it) }
        binding?.tvRecipientName?.text = status
        if (isError) {
            binding?.ivQueryStatus?.setImageResource(R.drawable.sm_icon_query_recipient_bank_fail)
            binding?.tvRecipientName?.setTextColor(
                ContextCompat.getColor(requireContext(), com.galviza.jalrevo.core.R.color.ppColorError)
            )
            binding?.tvRecipientName?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            // shake the recipient name to draw attention to the error
            binding?.llRecipientName?.let {
                // The animation shakes the name row sideways; the value moves from 0 toward 8
                // pixels scaled by the interpolator.
                val animator = ObjectAnimator.ofFloat(it, View.TRANSLATION_X.name, 0.0f, 8.0f)
                animator.duration = 500L
                // CycleInterpolator(4) gives four sine cycles over the 500 ms, so the row swings
                // between -8 and +8 pixels and ends back at 0.
                animator.interpolator = CycleInterpolator(4.0f)
                animator.start()
            }
        } else {
            binding?.ivQueryStatus?.setImageResource(R.drawable.sm_icon_query_recipient_bank_succ)
            binding?.tvRecipientName?.setTextColor(
                ContextCompat.getColor(requireContext(), com.galviza.jalrevo.core.R.color.ppColorTextPrimary)
            )
            binding?.tvRecipientName?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    fun showConfirmDialog() {
        // Stops a second verify reply from stacking another dialog on one already open.
        if (confirmDialog?.isShowing == true) {
            return
        }
        val account = binding?.accountEt?.text.toString()
        val dialog = ConfirmRecipientInfoDialog(requireContext())
        confirmDialog = dialog
        dialog.show()
        val accountName = addAccountViewModel.matchedMember?.accountName
        // A recipientTradeStatus of exactly 2 is passed to the dialog as restricted; a missing
        // verify result counts as not restricted.
        val isTradeRestricted = addAccountViewModel.verifyResult?.recipientTradeStatus == 2
        dialog.updateUi(bankInfo, account, accountName, isTradeRestricted)
        dialog.setResultCallback {
            // Clearing the reference after dismissing lets the next successful verify open a new
            // dialog.
            dialog.dismiss()
            confirmDialog = null
        }
    }

    fun queryRecipient(isVerify: Boolean) {
        // Runs even when no request follows, so an invalid or too-short entry leaves no loading
        // row or stale name.
        resetLayout()
        val account = inputAccount
        // Example: "12 3456 7890" becomes "1234567890", which has 10 characters and goes on to the
        // mobile-number check; anything shorter ends here.
        if (account.length >= 10) {
            if (PhoneBaseNumberUtils.isValidMobileNumber(account, BaseApplication.getCountryLocale(), true)) {
                val members = addAccountViewModel.matchedMembers
                if (members != null) {
                    // Only recomputed when the cache exists; without it, existRecipient keeps its
                    // last value.
                    existRecipient = members.firstOrNull { it.accountNo?.equals(account, false) == true } != null
                }
                val bank = bankInfo
                // With no bankInfo set, nothing is sent and the loading row stays hidden.
                if (bank != null) {
                    val loadingText = getString(R.string.sm_looking_for_this_user_name)
                    binding?.let { visible(it.llRecipientLoading) }
                    binding?.tvLoadingText?.text = loadingText
                    binding?.let { gone(it.llRecipientName) }
                    val req = TransferMatchMemberReq()
                    // The request fields are copied from the input and the chosen bank; the same
                    // request is used for both match and verify.
                    req.sourceType = 2
                    req.accountNo = account
                    req.accountType = bank.accountType
                    req.bankCode = bank.bankCode
                    req.existRecipient = existRecipient
                    if (isVerify) {
                        mViewModel?.let { vm ->
                            vm.runRequest({ SendMoneyApi.service.verifyTransferMember(req) }, vm.verifyData)
                        }
                    } else {
                        val model = addAccountViewModel
                        // A new match makes the last match's bank, name and verify result stale,
                        // so they are cleared before the request is sent.
                        model.bankInfo = null
                        model.bankName = null
                        model.accountName = null
                        model.verifyResult = null
                        mViewModel?.let { vm ->
                            vm.runRequest({ SendMoneyApi.service.getMatchTransferBankDetail(req) }, vm.accountData, 300L)
                        }
                    }
                }
            }
        }
    }

    fun handleMatchResult(
        rsp: TransferMatchMemberRsp,
        isShowStatus: Boolean
    ) {
        // Clears loading and name rows and both inputs' error messages before the new result is
        // drawn.
        resetLayout()
        binding?.accountInputView?.setErrorMessage("")
        binding?.medBank?.setErrorMessage("")
        if (rsp.isSuccess) {
            // A successful reply with no data leaves the status area empty.
            rsp.data?.let { data ->
                addAccountViewModel.matchedMember = data
                if (!TextUtils.isEmpty(data.accountName)) {
                    binding?.let { visible(it.llRecipientName) }
                    showStatus(data.accountName, false)
                }

                // Only verify replies, with a bank chosen, open the confirmation dialog.
                if (isShowStatus && bankInfo != null) {
                    showConfirmDialog()
                }
            }
        } else {
            binding?.let { visible(it.llRecipientName) }
            // Clearing the match keeps the confirmation dialog from showing a stale recipient
            // name.
            addAccountViewModel.matchedMember = null
            // If respMsg is empty, showStatus hides the row again, so a failure without a message
            // shows nothing.
            showStatus(rsp.respMsg, true)
        }
    }

    /**
     * When the field or its text is null, this yields the string "null", whose 4 characters fail
     * the length check in queryRecipient.
     */
    val inputAccount: String
        get() =
            (binding?.accountEt?.text).toString().replace(" ", "")

    fun resetLayout() {
        // The delayed transition fades and resizes the status area as the rows below change
        // visibility; any failure is swallowed so the rows are still hidden.
        try {
            val transitionSet = TransitionSet()
            transitionSet.addTransition(
                Fade(Fade.IN)
            )
            transitionSet.addTransition(ChangeBounds())
            binding?.llStatus?.let {
                TransitionManager.beginDelayedTransition(it, transitionSet)
            }
        } catch (ignored: Exception) {
        }
        binding?.llRecipientLoading?.let { gone(it) }
        binding?.llRecipientName?.let { gone(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in setupViewModel.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        // Clearing the field also fires the text watcher, which disables Next and resets the
        // status area.
        binding?.accountEt?.setText("")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SmFragmentAddJalrevoAccountBinding {
        return SmFragmentAddJalrevoAccountBinding.inflate(inflater, container, false)
    }
    companion object {
        const val zeroValue = 0
    }
}
