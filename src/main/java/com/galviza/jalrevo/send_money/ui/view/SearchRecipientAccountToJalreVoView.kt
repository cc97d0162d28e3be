/*
 * Search widget for entering a recipient's account number as digits, without any bank selection.
 * It inflates its layout, limits the field to 12 numeric characters and hands a text watcher a
 * reference to this view. The result line below the field is cleared by resetResultViews and then
 * filled by showValidationResult, showError or setResultMessage in error or success style. Only
 * contact-icon taps reach the listener through onClick.
 */
package com.galviza.jalrevo.send_money.ui.view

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
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.model.BaseFrameLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.send_money.databinding.SmLayoutSeachRecipientAccountToJalrevoBinding
import kotlin.jvm.JvmOverloads
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorAttrs
import app.view.gone
import app.view.setupEditText
import app.view.visible

class SearchRecipientAccountToJalreVoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The layout is inflated without attaching and then added by hand. This property must stay
     * declared above init, because init reads binding and Kotlin runs initializers in declaration
     * order.
     */
    val binding = SmLayoutSeachRecipientAccountToJalrevoBinding.bind(
        LayoutInflater.from(context).inflate(
            LayoutIds.sm_layout_seach_recipient_account_to_jalrevo, this, false
        ).also {
            addView(it)
        }
    )

    init {
        // setup edit text
        binding.phoneAccountInput.let { editText ->
            editText.filters = arrayOf<InputFilter>(
                // 设置目标数字字符串长度
                InputFilter.LengthFilter(12)
            )
            // The span gives the hint the plain sans-serif family.
            editText.hint = ScreenHelpers.newSpan("")
                .append(StringResources.sm_enter_10_digit_account_number.string(context))
                .setFontFamily("sans-serif").create()
            // Numeric input plus the length filter keeps the field at 12 characters or fewer,
            // spaces included.
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setupEditText(JalreVoAccountTextWatcher(this), null)
        }

        binding.selectBankLayout.setOnClickListener(this)
        binding.contactsIcon.setOnClickListener(this)

    }

    /**
     * Renaming the setter's JVM name avoids a clash with setListener below, which has the same JVM
     * signature.
     */
    @set:JvmName("setListenerProperty") var listener: OnSearchRecipientAccountToJalreVoListener? = null

    interface OnSearchRecipientAccountToJalreVoListener {

        fun onContactSelectClick(view: View?)

        fun afterAccountEdit(account: String?)

        fun onCleanAccountInfo()
    }

    fun setListener(listener: OnSearchRecipientAccountToJalreVoListener) {
        this.listener = listener
    }

    /**
     * Starts a fade-in and bounds transition on statusLayout so the hides below animate.
     * Exceptions from the transition are swallowed, and both views are hidden either way.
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
    }


    /**
     * Clears the result area, then shows errorMsg in error style. An empty errorMsg ends with the
     * result line hidden again.
     */
    fun showError(errorMsg: String) {
        resetResultViews()
        binding.recipientNameLayout.visible()
        setResultMessage(errorMsg, true)
    }

    /**
     * Clears the divider error first. An empty or null name shows errorMsg in error style; a
     * non-empty name shows the name in success style. With both empty, the line ends up hidden.
     */
    fun showValidationResult(nameResultInfo: String?, errorMsg: String?) {
        //reset view status
        resetResultViews()
        binding.accountDivider.setErrorMessage("")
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
     * Empty or null messages hide the line and skip styling. Error uses the fail icon, error
     * color, normal weight and a shake; success uses the success icon, primary text color and
     * medium weight.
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
                    // translationX swings from -8 to +8 px through four sine cycles in 500 ms, 125
                    // ms each, ending at 0.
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
     * Strips every space, so "012 345 6789" returns "0123456789".
     */
    fun getPhoneAccount(): String {
        return binding.phoneAccountInput.text.toString().replace(" ", "")
    }

    /**
     * Only the contacts id is handled; any other id, including the bank selector's, does nothing
     * here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iivContacts -> {
                listener?.onContactSelectClick(v)
            }
        }
    }

    /**
     * The text is set exactly as given; getPhoneAccount removes spaces when it is read.
     */
    fun setAccount(formatWithAccount: String?) {
        binding.phoneAccountInput?.setText(formatWithAccount)
    }

}
