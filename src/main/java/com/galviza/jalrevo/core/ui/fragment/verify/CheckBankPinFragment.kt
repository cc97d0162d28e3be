/*
 * Collects a bank PIN and passes it to payVerificationCallback.verifyPayMethod with 1 as the
 * second argument. The view fields resolve lazily from rootView, so they work only after the base
 * class has inflated it. initView ties the submit button's enabled state to the text and wires
 * submission. initData binds the bank icon and name and the close button, then applies the current
 * visibility state. passwordVisible is the only state: each tap on the trailing drawable flips it,
 * and setPasswordVisible re-applies the matching icon and transformation.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.blankj.utilcode.util.SizeUtils
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.R

class CheckBankPinFragment : BaseVerifyFragment<PayVerifyViewModel>() {

    /**
     * Each lazy lookup dereferences rootView with !!, so reading these before the view is inflated
     * throws instead of returning null.
     */
    val submitButton: Button? by lazy { rootView!!.findViewById<Button>(ViewIds.submitBtn) }
    val pinEditTextView: AppCompatEditText? by lazy { rootView!!.findViewById<AppCompatEditText>(R.id.pinEditText) }
    val bankNameView: TextView? by lazy { rootView!!.findViewById<TextView>(R.id.bankNameTv) }
    val bankIconView: ImageView? by lazy { rootView!!.findViewById<ImageView>(R.id.bankIconImg) }
    val closeIconView: ImageView? by lazy { rootView!!.findViewById<ImageView>(ViewIds.closeBtn) }

    /**
     * Starts false, so the PIN is masked on first display; setPasswordVisible keeps the eye icon
     * matching this flag.
     */
    @JvmField var passwordVisible: Boolean = false


    override fun getLayoutId(): Int = LayoutIds.core_check_bank_pin_fragment

    override fun loadData() = Unit

    override fun initData() {
        bindBankInfo(bankIconView, bankNameView)

        bindCloseListener(closeIconView)

        setPasswordVisible(passwordVisible)

        // Extra slack added to the drawable's hit area so taps just left of the icon still toggle
        // visibility.
        val padding = SizeUtils.dp2px(2F)
        pinEditText()?.setOnTouchListener { v, event ->
            // a tap on the right-hand drawable toggles the PIN visibility
            val drawable = (v as TextView).compoundDrawables[2]
            // The tap counts only on ACTION_UP with x inside drawable width plus slack from the
            // right padding edge; e.g. width 300, paddingRight 20, drawable 48, slack 6 gives x ≥
            // 226. Returning true consumes the event, and false leaves normal editing alone.
            if (event.action == MotionEvent.ACTION_UP && drawable != null &&
                event.x >= v.width - v.paddingRight - drawable.bounds.width() - padding
            ) {
                passwordVisible = !passwordVisible
                setPasswordVisible(passwordVisible)
                true
            } else {
                false
            }
        }

    }

    override fun initView(): Int {
        super.initView()
        pinEditText()?.doAfterTextChanged { text ->
            submitButton?.isEnabled = !text.isNullOrEmpty()
        }

        // Starts disabled; the doAfterTextChanged listener enables it only while the field holds
        // at least one character.
        submitButton?.isEnabled = false
        submitButton?.setOnClickListener {
            payVerificationCallback?.verifyPayMethod(pinEditText()?.text?.toString(), 1)
        }
        return 0
    }

    fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            pinEditText()?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, DrawableIds.cv_show_psw, 0
            )
            pinEditText()?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            pinEditText()?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, DrawableIds.cv_hide_psw, 0
            )
            pinEditText()?.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // After swapping the transformation, puts the caret after the last character, or at 0 when
        // there is no editable text.
        pinEditText()?.setSelection(pinEditText()?.editableText?.length ?: 0)
    }

    fun pinEditText(): AppCompatEditText? = pinEditTextView

    companion object {
        fun newInstance() = CheckBankPinFragment()
    }

}
