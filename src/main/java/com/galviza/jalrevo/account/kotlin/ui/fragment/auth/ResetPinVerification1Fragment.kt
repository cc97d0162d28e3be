/*
 * First step of PIN-reset verification by personal details. The fragment inflates its layout into
 * a hand-built binding, limits the three name fields and listens to their input. It keeps the next
 * button enabled only while both first and last name are filled. Every view access goes through
 * the nullable binding, so calls made before createViewBinding has assigned it do nothing. Clicks
 * on next and contact-us are delegated to SwitchClickListener and IndexedClickListener, each with
 * a fixed code.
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
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import app.resources9.DimenIds as CoreIntegerIds
import com.galviza.jalrevo.account.databinding.AcFragmentResetpinVerification1Binding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.custom_view.TitleEditView
import teller.coupon.NavigationClickListener as IndexedClickListener

/**
 * Reset pin fragment to  verify personal info.
 */
class ResetPinVerification1Fragment : BaseFragment(),TitleEditView.OnTextInputListener {

    var binding: AcFragmentResetpinVerification1Binding? = null

    override fun getLayoutId(): Int = 0

    override fun setupViewModel(): Int {
        // Each name field gets the same two filters: a maximum length read from the integer
        // resource max_name_length, and a RegexInputFilter built with 0.
        binding?.inputFirstName?.setInputFilter(
            arrayOf(
                MaxLengthInputFilter(resources.getInteger(CoreIntegerIds.max_name_length)),
                RegexInputFilter(0)
            )
        )
        binding?.inputMiddleName?.setInputFilter(
            arrayOf(
                MaxLengthInputFilter(resources.getInteger(CoreIntegerIds.max_name_length)),
                RegexInputFilter(0)
            )
        )
        binding?.inputLastName?.setInputFilter(
            arrayOf(
                MaxLengthInputFilter(resources.getInteger(CoreIntegerIds.max_name_length)),
                RegexInputFilter(0)
            )
        )
        return 0
    }

    override fun initView(): Int {
        // The fragment itself is the listener, so every text change in any name field re-runs
        // updateNextButton. The middle name is watched even though it does not affect the result.
        binding?.inputFirstName?.setOnTextInputListener(this)
        binding?.inputMiddleName?.setOnTextInputListener(this)
        binding?.inputLastName?.setOnTextInputListener(this)
        return 0
    }

    /**
     * Add click listeners for custom elements and refresh the next button.
     */
    override fun initData() {
        binding?.textViewNext?.setOnClickListener(SwitchClickListener(this, 26))
        binding?.tvContactUs?.setOnClickListener(IndexedClickListener(19))
        // Called once here so the button starts in the right state before the user types.
        updateNextButton()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val rootView = inflater.inflate(
            LayoutIds.ac_fragment_resetpin_verification_1, parent, false
        )
        // Views are looked up one after another, and id is reassigned before each lookup. When a
        // lookup returns null, the nested ifs fall through with id still naming the missing view,
        // so the exception reports that view's resource name.
        var id = ResourceIds.inputFirstName
        val inputFirstName = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
        if (inputFirstName != null) {
            id = ResourceIds.inputLastName
            val inputLastName = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
            if (inputLastName != null) {
                id = ResourceIds.inputMiddleName
                val inputMiddleName = ViewBindings.findChildViewById<TitleEditView>(rootView, id)
                if (inputMiddleName != null) {
                    id = ResourceIds.textViewNext
                    val textViewNext = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (textViewNext != null) {
                        id = ResourceIds.tvContactUs
                        val tvContactUs = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (tvContactUs != null) {
                            // The root is cast to RelativeLayout. The binding is stored on the
                            // field so that later callbacks can reach the views.
                            binding = AcFragmentResetpinVerification1Binding(
                                rootView as RelativeLayout, inputFirstName,
                                inputLastName, inputMiddleName, textViewNext, tvContactUs
                            )
                            return binding as AcFragmentResetpinVerification1Binding
                        }
                    }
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
        // A missing binding or view gives an empty string, which disables the button. For example,
        // first name "A" with an empty last name leaves next disabled, while "A" and "B" enable
        // it.
        val firstName = binding?.inputFirstName?.getEditText() ?: ""
        val lastName = binding?.inputLastName?.getEditText() ?: ""

        val enable = !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
        binding?.textViewNext?.setEnabled(enable)
    }

    override fun OnTextInput(s: String?) {
        updateNextButton()
    }

}
