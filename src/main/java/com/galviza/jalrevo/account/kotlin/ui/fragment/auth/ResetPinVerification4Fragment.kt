/*
 * Verification step that asks for a BVN. It builds its binding by hand, wires the next and
 * contact-us clicks to listeners with fixed codes, and enables next once the BVN field holds
 * enough characters. The fragment listens to its own input, so each change re-runs the check.
 */
package com.galviza.jalrevo.account.kotlin.ui.fragment.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.clicks.SwitchClickListener
import com.galviza.jalrevo.account.databinding.AcFragmentResetpinVerification4Binding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.TitleEditView
import teller.coupon.NavigationClickListener as IndexedClickListener

/**
 * Reset pin via BVN fragment.
 */
class ResetPinVerification4Fragment : BaseFragment(), TitleEditView.OnTextInputListener {

    var binding: AcFragmentResetpinVerification4Binding? = null
    override fun getLayoutId(): Int = 0

    override fun initData() {
        // Sets the initial button state before any input arrives.
        updateNextButton()
    }

    override fun setupViewModel(): Int {
        binding?.textViewNext?.setOnClickListener(SwitchClickListener(this, 29))
        binding?.tvContactUs?.setOnClickListener(IndexedClickListener(22))
        return 0
    }

    fun updateNextButton() {
        // The length counts whatever characters are currently in the field. A missing binding,
        // view or edit text yields 0.
        val len = binding?.inputBVN?.editText?.length() ?: 0
        // A BVN has at least 11 characters
        val enable = len >= 11
        // For example, 10 characters leave next disabled, while 11 or more enable it. No digit
        // check is made.
        binding?.textViewNext?.isEnabled = enable
    }

    override fun initView(): Int {
        binding?.inputBVN?.setOnTextInputListener(this)
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ViewBinding {
        val rootView = inflater.inflate(
            LayoutIds.ac_fragment_resetpin_verification_4, parent, false
        )
        // id is reassigned before each lookup so that, on the first missing view, the thrown
        // exception names that view's resource.
        var id = ResourceIds.inputBVN
        val inputBVN = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
        if (inputBVN != null) {
            id = ResourceIds.textViewMsg
            val textViewMsg = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (textViewMsg != null) {
                id = ResourceIds.textViewNext
                val textViewNext = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (textViewNext != null) {
                    id = ResourceIds.tvContactUs
                    val tvContactUs = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (tvContactUs != null) {
                        // The root view must be a RelativeLayout, since it is cast when the
                        // binding is stored for later callbacks.
                        binding = AcFragmentResetpinVerification4Binding(
                            rootView as RelativeLayout, inputBVN,
                            textViewMsg, textViewNext, tvContactUs
                        )
                        return binding as AcFragmentResetpinVerification4Binding
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun OnTextInput(s: String?) {
        updateNextButton()
    }

}
