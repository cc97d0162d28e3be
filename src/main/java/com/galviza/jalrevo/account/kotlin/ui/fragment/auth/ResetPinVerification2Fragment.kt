/*
 * Verification step that asks for an account number. It builds its binding by hand, wires the next
 * and contact-us clicks, and enables next whenever the account-number field holds any text. Every
 * text change in that field re-runs the check through the fragment's OnTextInput callback.
 */
package com.galviza.jalrevo.account.kotlin.ui.fragment.auth

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.clicks.SwitchClickListener
import com.galviza.jalrevo.account.databinding.AcFragmentResetpinVerification2Binding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.TitleEditView
import teller.coupon.NavigationClickListener as IndexedClickListener

/**
 * Reset pin fragment to verify the account number.
 */
class ResetPinVerification2Fragment : BaseFragment(), TitleEditView.OnTextInputListener {

    var binding: AcFragmentResetpinVerification2Binding? = null

    override fun getLayoutId(): Int = 0

    override fun setupViewModel(): Int {
        // Click handling is delegated to SwitchClickListener (given this fragment) and to
        // IndexedClickListener, each with a fixed code. Nothing is wired if the binding is not yet
        // set.
        binding?.textViewNext?.setOnClickListener(SwitchClickListener(this, 27))
        binding?.tvContactUs?.setOnClickListener(IndexedClickListener(20))
        return 0
    }

    override fun initData() {
        updateNextButton()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val rootView = inflater.inflate(
            LayoutIds.ac_fragment_resetpin_verification_2, parent, false
        )
        // id is updated before each lookup so that, on the first null, the exception names the
        // missing view's resource.
        var id = ResourceIds.inputAccountNo
        val inputAccountNo = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
        if (inputAccountNo != null) {
            id = ResourceIds.textViewNext
            val textViewNext = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (textViewNext != null) {
                id = ResourceIds.tvContactUs
                val tvContactUs = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (tvContactUs != null) {
                    binding = AcFragmentResetpinVerification2Binding(
                        rootView as RelativeLayout, inputAccountNo,
                        textViewNext, tvContactUs
                    )
                    return binding as AcFragmentResetpinVerification2Binding
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Update input, set next button enable or disable
     */
    fun updateNextButton() {
        // No length or format check is applied, so a single character enables next. An empty
        // field, which TextUtils.isEmpty also reports for null text, disables it.
        val verifyCodeText = binding?.inputAccountNo?.getEditText()
        val verifyCodeIsEmpty = TextUtils.isEmpty(verifyCodeText)
        binding?.textViewNext?.setEnabled(!verifyCodeIsEmpty)
    }

    override fun initView(): Int {
        // Registering the fragment as the listener is what keeps the button in step with typing.
        binding?.inputAccountNo?.setOnTextInputListener(this)
        return 0
    }

    override fun OnTextInput(s: String?) {
        updateNextButton()
    }

}
