/*
 * Search widget for entering a recipient's bank account number and choosing the bank it belongs
 * to. It inflates its layout, limits the account field to 12 numeric characters and hands a text
 * watcher a reference to this view. Matched banks fill a list; a tap on a row, either through the
 * adapter's own listener or through handleItemClick, goes through showSelectedBank, which updates
 * the bank header and notifies listener. The result area below the field is driven by
 * resetResultViews, showValidationResult, setResultMessage and showNoBankFound. Set the listener
 * before user input to receive every callback.
 */
package com.galviza.jalrevo.send_money.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.model.BaseFrameLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.send_money.databinding.SmLayoutSeachRecipientAccountToBankBinding
import kotlin.jvm.JvmOverloads
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorAttrs
import app.view.gone
import app.view.setupEditText
import app.view.visible

class SearchRecipientAccountToBankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Created on first access in init, so the dark-mode flag is read once, when the view is built.
     */
    private val adapter by lazy {
        TransferMatchedBankAdapter(app.util.CommonUtils.isDarkMode())
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand. This property must
     * stay declared above init, because Kotlin runs initializers in declaration order and init
     * reads binding.
     */
    val binding = SmLayoutSeachRecipientAccountToBankBinding.bind(
        LayoutInflater.from(context).inflate(
            LayoutIds.sm_layout_seach_recipient_account_to_bank, this, false
        ).also {
            addView(it)
        }
    )

    init {
        // Hint text is styled through a span so the placeholder uses the plain sans-serif family.
        binding.selectBankText.hint = ScreenHelpers.newSpan("")
            .append(StringResources.sm_select_your_bank.string(context))
            .setFontFamily("sans-serif").create()

        // setup edit text
        binding.etBankAccount.let { editText ->
            editText.filters = arrayOf<InputFilter>(
                // 设置目标数字字符串长度
                InputFilter.LengthFilter(12)
            )
            editText.hint = ScreenHelpers.newSpan("")
                .append(StringResources.sm_enter_10_digit_account_number.string(context))
                .setFontFamily("sans-serif").create()
            // Numeric input type; together with the length filter, the field holds at most 12
            // characters, spaces included.
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setupEditText(BankAccountTextWatcher(this), null)
        }

        binding.matchedBankList.let { recyclerView ->
            recyclerView.adapter = this.adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // The clicked position is resolved to its BankInfo here; a null item is ignored by
        // showSelectedBank.
        adapter.setOnItemClickListener { _, _, position ->
            showSelectedBank(adapter.getItem(position))
        }

        binding.selectBankLayout.setOnClickListener(this)
        binding.contactsIcon.setOnClickListener(this)

    }


    companion object {
        /** A tap on a matched bank row: the row's bank becomes the selected bank (as the view's own row taps do). */
        @JvmStatic
        fun handleItemClick(searchView: SearchRecipientAccountToBankView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast assumes the adapter holds BankInfo rows; any other item type throws
            // ClassCastException.
            searchView.showSelectedBank(adapter.getItem(position) as BankInfo?)
        }
    }

    /**
     * Renaming the setter's JVM name avoids a clash with setListener below, which has the same JVM
     * signature.
     */
    @set:JvmName("setListenerProperty") var listener: OnSearchRecipientAccountToBankListener? = null

    interface OnSearchRecipientAccountToBankListener {

        fun onBankSelectClick(view: View?)

        fun onContactSelectClick(view: View?)

        fun afterAccountEdit(account: String?)

        fun onCleanAccountInfo()

        fun onChooseBankClick(data: BankInfo?)
    }

    fun setListener(listener: OnSearchRecipientAccountToBankListener) {
        this.listener = listener
    }

    /**
     * Starts a fade-in and bounds transition on statusLayout so the following visibility changes
     * animate. Any exception from the transition is swallowed, and all three result views are
     * hidden regardless.
     */
    fun resetResultViews() {
        try {
            TransitionSet().let { set ->
                set.addTransition(Fade(Fade.IN))
                set.addTransition(ChangeBounds())
                TransitionManager.beginDelayedTransition(binding.statusLayout, set)
            }
        } catch (e: Exception) {
        }
        binding.recipientLoadingLayout.gone()
        binding.recipientNameLayout.gone()
        binding.matchedBankList.gone()
    }

    /**
     * A null bank is ignored without notifying anyone. Otherwise the placeholder text is swapped
     * for the bank's icon and name, and the listener is notified after the UI has been updated,
     * even if the same bank is chosen again.
     */
    fun showSelectedBank(item: BankInfo?) {
        if (item == null) {
            return
        }
        binding.selectBankText.visibility = GONE
        binding.accountBankIcon.visibility = VISIBLE
        binding.accountSelectBank.visibility = View.VISIBLE
        binding.accountSelectBank.text = item.bankName
        UiHelpers.loadImage(binding.accountBankIcon, item.bankUrl)
        listener?.onChooseBankClick(item)
    }

    /**
     * Both divider errors are cleared first. An empty name shows errorMsg in error style: ("",
     * "Invalid account") gives the fail icon and a shake. A non-empty name such as ("Recipient
     * Name", null) gives the success style. If both are empty, setResultMessage hides the result
     * line again.
     */
    fun showValidationResult(nameResultInfo: String?, errorMsg: String?) {
        //reset view status
        resetResultViews()
        binding.accountDivider.setErrorMessage("")
        binding.bankDivider.setErrorMessage("")
        if (TextUtils.isEmpty(nameResultInfo)) {// account invalid
            //show error result
            binding.recipientNameLayout.visible()
            setResultMessage(errorMsg, true)
        } else {
            if (!nameResultInfo.isNullOrEmpty()) {
                // name info
                binding.recipientNameLayout.visible()
                setResultMessage(nameResultInfo, false)
            }
        }
    }

    /**
     * Empty or null messages hide the result line and skip all styling. Error and success differ
     * only in icon, text color and font weight.
     */
    fun setResultMessage(message: String?, isError: Boolean) {
        if (TextUtils.isEmpty(message)) {
            binding.recipientNameLayout.gone()
            return
        }
        binding.recipientNameLayout.visible()
        binding.recipientNameText.text = message
        if (isError) {
            binding.queryStatusIcon.setImageResource(DrawableIds.sm_icon_query_recipient_bank_fail)
            binding.recipientNameText.setTextColor(ColorAttrs.ppColorError.colorInt(context))
            binding.recipientNameText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            // animation on layout
            ObjectAnimator.ofFloat(binding.recipientNameLayout, View.TRANSLATION_X.name, 0f, 8f)
                .apply {
                    // The shake moves translationX from 0 by 8 px times a sine wave that makes
                    // four cycles, so the line swings between -8 and +8 px four times in 500 ms,
                    // each swing lasting 125 ms, and ends at 0.
                    duration = 500
                    interpolator =
                        CycleInterpolator(4f)
                }.start()
        } else {
            binding.queryStatusIcon.setImageResource(DrawableIds.sm_icon_query_recipient_bank_succ)
            binding.recipientNameText.setTextColor(ColorAttrs.ppColorTextPrimary.colorInt(context))
            binding.recipientNameText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    /**
     * Reuses the loading layout to show the message. Unlike the other result methods, it starts no
     * transition, because resetResultViews is not called.
     */
    fun showNoBankFound(errorMsg: String?) {
        binding.recipientLoadingLayout.visible()
        binding.loadingText.text = errorMsg
        binding.recipientNameLayout.gone()
        binding.matchedBankList.gone()
    }

    /**
     * Strips every space: "012 345 6789" (12 characters, within the field's limit) returns
     * "0123456789".
     */
    fun getBankAccount(): String {
        return binding.etBankAccount.text.toString().replace(" ", "")
    }

    /**
     * Only the two ids below are handled; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iivContacts -> {
                listener?.onContactSelectClick(v)
            }

            ViewIds.rlSelectBank -> {
                listener?.onBankSelectClick(v)
            }
        }
    }

    fun setAccount(formatWithAccount: String?) {
        binding.etBankAccount?.setText(formatWithAccount)
    }

    /**
     * A null list leaves the list's visibility and contents as they were. An empty list still
     * makes the list visible, with no rows.
     */
    fun setMatchBankList(bankInfos: List<BankInfo>?) {
        if (bankInfos != null) {
            binding.matchedBankList.visible()
            adapter.setList(bankInfos)
        }
    }

}
