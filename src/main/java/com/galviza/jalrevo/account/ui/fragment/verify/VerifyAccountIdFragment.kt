/*
 * Asks the user to type a BVN or a NIN, chosen by the "extra_type" argument, with 3 as the
 * default. initView sets the title, hint and help-link text for that type and attaches the link
 * and Next listeners. It also registers the fragment as the input's text watcher. On every edit,
 * afterTextChanged enables Next only while the input is non-empty and clears the input's bottom
 * text.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import app.account.res.StringIds
import app.account.verify.VerifyIdClickListener
import app.theme.ColorRes2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.galviza.jalrevo.account.databinding.AcFragmentVerifyAccountIdBinding
import com.galviza.jalrevo.custom_view.utils.colorInt

class VerifyAccountIdFragment : BaseVerifyAccountFragment(), TextWatcher {
    /**
     * Set by createViewBinding; initView relies on it already being set.
     */
    var binding: AcFragmentVerifyAccountIdBinding? = null

    // 3 = BVN, 7 = NIN
    var verifyType = 3

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return AcFragmentVerifyAccountIdBinding.inflate(layoutInflater, parent, false).also {
            binding = it
        }
    }

    /**
     * Views are configured here, not in setupViewModel. If createViewBinding has not run yet, every
     * binding?. call is skipped and the screen stays unconfigured.
     */
    override fun initView(): Int {
        super.initView()
        // Both a missing arguments bundle and a missing key give 3. A value other than 3 or 7
        // leaves the title, hint and link text unset, though the listeners below are still
        // attached.
        verifyType = arguments?.getInt("extra_type", 3) ?: 3
        binding?.inputIdNo?.editText?.setTextColor(ColorRes2.ppColorTextPrimary.colorInt(context))
        when (verifyType) {
            3 -> {
                binding?.tvTitle?.text =
                    "To confirm this is your account, kindly fill in your BVN Code"
                binding?.inputIdNo?.setTitle("Verify BVN")
                binding?.inputIdNo?.setHintText(getString(StringIds.ac_msg_bvn_code_hint))
                binding?.tvForgotBvn?.setText(StringIds.ac_dial_get_bvn)
            }
            7 -> {
                binding?.tvTitle?.text =
                    "To confirm this is your account, kindly fill in your NIN Number"
                binding?.inputIdNo?.setTitle("Verify NIN")
                binding?.inputIdNo?.setHintText(getString(StringIds.ac_msg_nin_code_hint))
                binding?.tvForgotBvn?.setText(StringIds.ac_dial_get_nin)
            }
        }

        binding?.tvForgotBvn?.setOnClickListener(VerifyIdClickListener(this, 0))
        // The bottom text is shown in the error colour and is cleared again on every edit in
        // afterTextChanged.
        binding?.inputIdNo?.setBottomTextColor(ColorRes2.ppColorError.colorInt(context))
        binding?.inputIdNo?.setEditTextWatcher(this)
        binding?.tvNext?.setOnClickListener(VerifyIdClickListener(this, 1))
        setupBackButton(binding?.titleBar)
        BaseVerifyAccountFragment.styleTitleBar(binding?.titleBar)
        return 0
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * For example, typing one character enables Next and deleting it disables Next again. Any
     * bottom message set elsewhere disappears on the next keystroke.
     */
    override fun afterTextChanged(text: Editable?) {
        binding?.let {
            it.tvNext?.apply {
                isEnabled = !TextUtils.isEmpty(it.inputIdNo.getEditContent())
            }
            it.inputIdNo.setBottomText(null)
        }
    }

    /**
     * Returns 0 and does nothing else, because all setup happens in initView.
     */
    override fun setupViewModel(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
