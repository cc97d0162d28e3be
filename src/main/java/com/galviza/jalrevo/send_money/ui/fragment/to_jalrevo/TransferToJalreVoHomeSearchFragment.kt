/*
 * Runs a screen where the user types an account or phone number into an autocomplete field and
 * sees a recipient name or an error in a status row below it. Two view models feed it: the
 * base-class one, which polls and supplies a contact list, and a lazily created search view model
 * that keeps the last keyword and emits search results. showQueryResult and hideStatusViews change
 * the status row, and searchResp is read later by showConfirmDialog to fill the confirmation
 * dialog. EventBus registration happens during setup and is undone in onDestroy, and a transaction
 * event clears the input.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import app.vellelix.ViewActionFunction
import app.credit.callback.ScheduleLazyFactory
import app.form.listeners.InputTextWatcher
import app.notify.ActionHandler
import app.resources8.DrawableIds
import app.sendmoney.bankaccount.DialogDismissCallback
import app.sendmoney.bankaccount.RecipientItemClickListener
import app.sendmoney.match.MatchRecipientsAdapter
import app.theme.ColorRes2
import app.view.gone
import app.view.setupEditText
import app.view.visible
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.SearchJalreVoAccountResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentJalrevoHomeSearchBinding
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmRecipientInfoDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import jalrevo.send_money.callbacks.SearchAccountClickListener
import jalrevo.send_money.callbacks.SearchRecipientsListener
import jalrevo.send_money.callbacks.SearchResultHandler

class TransferToJalreVoHomeSearchFragment :
    BaseMvvmVBFragment<TransferToJalreVoHomeViewModel, SmFragmentJalrevoHomeSearchBinding>() {

    /**
     * ViewModelProvider(this) scopes it to this fragment, and nothing is created until value is
     * first read.
     */
    val searchViewModel: Lazy<TransferToJalreVoHomeSearchViewModel> =
        lazy { ViewModelProvider(this)[TransferToJalreVoHomeSearchViewModel::class.java] }

    /**
     * showConfirmDialog reads its account number, name and trade status from here, and passes null
     * for all three while this is unset.
     */
    @JvmField
    var searchResp: SearchJalreVoAccountResp? = null

    /**
     * Lazy because requireContext() throws if the fragment is not yet attached.
     */
    private val accountAdapter: Lazy<MatchRecipientsAdapter> =
        lazy {
            MatchRecipientsAdapter(requireContext())
        }

    @JvmField
    var recipientFound: Boolean? = null

    /**
     * initView overwrites this from the core_order_source_type argument, which also falls back to
     * COMMON when the key is absent.
     */
    @JvmField
    var orderSourceType: String = "COMMON"

    /**
     * One shared instance serves both tvNext and ivSearch; the input field gets its own instance
     * with a different second argument.
     */
    val clickListener = SearchAccountClickListener(this, 0)

    override fun initView(): Int {
        // These use the fragment itself as lifecycle owner, so they stay active until the fragment
        // is destroyed, unlike the observer in initData.
        mViewModel?.pollingLiveData?.observe(this, Observer(SearchResultHandler(this, 0)))
        mViewModel?.contactListLiveData?.observe(this, Observer(SearchResultHandler(this, 1)))
        arguments?.let {
            this.orderSourceType =
                it.getString("core_order_source_type", "COMMON")
        }
        // TextUtils.isEmpty covers both null and empty, so only a real saved keyword is put back
        // into the field.
        val searchKeyword = searchViewModel.value.searchKeyword
        if (!TextUtils.isEmpty(searchKeyword)) {
            binding?.etBankAccount?.setText(searchKeyword)
        }
        return 0
    }

    override fun initData() {
        mViewModel?.startPolling()
        searchViewModel.value.searchResultLiveData.observe(
            viewLifecycleOwner, Observer(ViewActionFunction(this, 6))
        )
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()

        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber, so this must run once per instance.
        EventBus.getDefault().register(this)

        binding?.tvNext?.setOnClickListener(clickListener)

        binding?.ivSearch?.setOnClickListener(clickListener)

        // Caps raw input at 13 characters, spaces included.
        binding?.etBankAccount?.filters = arrayOf(InputFilter.LengthFilter(13))

        // The second argument of setFontSize marks the size as sp, so the hint text is 14sp.
        binding?.etBankAccount?.hint = SpanUtils().append("").append("Enter 10-digit Account No. or Phone No.")
            .setFontSize(14, true).setFontFamily("sans-serif").create()

        binding?.etBankAccount?.setupEditText(InputTextWatcher(this, 24), null)

        getAccountAdapter().listener = SearchRecipientsListener(this)

        binding?.etBankAccount?.setAdapter(getAccountAdapter())
        // With a threshold of 1 the suggestion dropdown can open after the first typed character.
        binding?.etBankAccount?.setThreshold(1)
        binding?.etBankAccount?.setDropDownBackgroundResource(ColorIds.transparent)
        binding?.etBankAccount?.onItemClickListener = RecipientItemClickListener(this, 1)

        binding?.etBankAccount?.isVerticalScrollBarEnabled = false

        binding?.etBankAccount?.setOnDropDownListTouchListener(ActionHandler(this, 20))

        binding?.etBankAccount?.setDropDownListBackgroundResource(ScheduleLazyFactory(16) as () -> Int)

        // Narrows the dropdown to the screen width less getDp(32).
        binding?.etBankAccount?.dropDownWidth = ScreenUtils.getScreenWidth() - getDp(32)

        binding?.etBankAccount?.setOnClickListener(SearchAccountClickListener(this, 1))

        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        // ThreadMode.MAIN delivers the event on the main thread, which touching the view requires.
        binding?.etBankAccount?.setText("")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmFragmentJalrevoHomeSearchBinding {
        return SmFragmentJalrevoHomeSearchBinding.inflate(inflater, container, false)
    }

    fun getAccountAdapter(): MatchRecipientsAdapter {
        return accountAdapter.value
    }

    fun getInputAccountNo(): String {
        // Strips every space, e.g. "123 456 7890" becomes "1234567890".
        return binding?.etBankAccount?.text.toString().replace(" ", "")
    }

    fun hideStatusViews() {
        try {
            val transitionSet = TransitionSet()
            transitionSet.addTransition(Fade(Fade.IN))
            transitionSet.addTransition(ChangeBounds())
            // beginDelayedTransition must run before the visibility changes below so that the
            // transition records and animates them.
            binding?.llRecipientName?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }
        } catch (e: Exception) {
            // the transition is optional, failures are ignored
        }
        binding?.llRecipientLoading?.let { gone(it) }
        binding?.llStatus?.let { gone(it) }
    }

    fun showQueryResult(result: String?, error: Boolean) {
        // An empty or null result only hides the row; icon, text and colour keep their previous
        // values.
        if (TextUtils.isEmpty(result)) {
            binding?.llStatus?.let { gone(it) }
            return
        }
        binding?.llStatus?.let { visible(it) }
        binding?.tvRecipientName?.text = result
        if (error) {
            binding?.ivQueryStatus?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_fail)
            binding?.tvRecipientName?.setTextColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorError))
            binding?.tvRecipientName?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            binding?.llStatus?.let {
                // Translates the row by 0 to 8 pixels; with CycleInterpolator(4f) over 500 ms this
                // gives four back-and-forth shakes.
                val oa = ObjectAnimator.ofFloat(it, View.TRANSLATION_X.name, 0f, 8f)
                oa.setDuration(500).interpolator = CycleInterpolator(4f)
                oa.start()
            }
        } else {
            binding?.ivQueryStatus?.setImageResource(DrawableIds.sm_icon_query_recipient_bank_succ)
            binding?.tvRecipientName?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorRes2.ppColorTextPrimary
                )
            )
            // Both branches set icon, colour and typeface because the same views are reused, so a
            // success after an error resets the error styling.
            binding?.tvRecipientName?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    fun showConfirmDialog() {
        val dialog = ConfirmRecipientInfoDialog(requireContext())
        dialog.show()
        // 固定三方类型
        val bankInfo = BankInfo().apply {
            bankName = "Acme Wallet"
            bankUrl =
                "https://app-images.example/20230608/6481dd92ba53c2102104399a.png"
        }

        // The final flag is true only when recipientTradeStatus equals 2; a null searchResp yields
        // false.
        dialog.updateUi(
            bankInfo, searchResp?.accountNo, searchResp?.accountName,
            searchResp?.recipientTradeStatus == 2
        )

        // A new SearchRecipientsListener instance, separate from the one set on the adapter in
        // setupViewModel.
        dialog.setResultCallback(SearchRecipientsListener(this))

        dialog.setRecheckCallback(DialogDismissCallback(dialog, 2))
    }
}
