/*
 * Asks for a share PIN to confirm an airtime payment. initView fills the message from the
 * arguments or from an HTML string resource, and shows a warning dialog when an error message was
 * passed. It also wires the PIN input, confirm, forgot-PIN and close views to SwitchingTextWatcher
 * and SharePinClickListener instances told apart by index. newInstance builds those arguments from
 * a PayByOrderResp.DataBean.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import app.callback.SwitchingTextWatcher
import app.ui.verify.SharePinClickListener
import app.resourceids.ViewIds
import app.resources9.LayoutIds as Layouts
import app.resources9.ResourceIds
import app.dialog3.DialogBuilders
import app.view.setupEditText
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.core.R

class CheckAirtimeSharePinFragment : BaseVerifyFragment<PayVerifyViewModel>() {
    var message: String? = null
    var hasWarning = false

    /**
     * Looked up on first access and cached; access before rootView is set throws.
     */
    val confirmButton: PpButton? by lazy { rootView!!.findViewById<PpButton>(ViewIds.tvNext) }
    val forgotPinView: TextView? by lazy { rootView!!.findViewById<TextView>(R.id.tvForgotSharePin) }
    val closeButton: ImageView? by lazy { rootView!!.findViewById<ImageView>(ViewIds.ivClose) }
    val pinInput: AppCompatEditText? by lazy { rootView!!.findViewById<AppCompatEditText>(R.id.etPin) }
    val messageView: TextView? by lazy { rootView!!.findViewById<TextView>(ViewIds.tvMessage) }
    val logoView: ImageView? by lazy { rootView!!.findViewById<ImageView>(ViewIds.ivLogo) }

    override fun getLayoutId() = Layouts.core_fragment_check_airtime_share_pin

    override fun initView(): Int {
        super.initView()

        // Asks for the soft keyboard to stay visible in the host window, alongside the focus
        // request on the PIN input below.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        message = arguments?.getString("extra_message")
        arguments?.getString("extra_data")

        // A null or empty prompt falls back to the resource text, parsed as HTML with flag 0.
        if (!message.isNullOrEmpty()) {
            messageView?.text = message
        } else {
            messageView?.text = HtmlCompat.fromHtml(getString(ResourceIds.core_confirm_airtime_share_pin), 0)
        }

        // A null error message becomes an empty string, so no dialog is shown.
        val warning = arguments?.getString("extra_data_1") ?: ""
        if (!TextUtils.isEmpty(warning)) {
            DialogBuilders.Builder(requireContext()).apply {
                displayType = 3
                setTitle(ResourceIds.core_opps)
                setTitleText("")
                iconResId = DrawableIds.cv_icon_dialog_warning
                // Inside apply this sets the builder's message, not the fragment's message field.
                message = warning
                setPositiveButton(ResourceIds.core_try_again1, null)
                cancelable = true
                gravity = Gravity.CENTER_HORIZONTAL
                show()
            }
        }
        bindCloseListener(logoView)
        pinInput?.requestFocus()
        pinInput?.setupEditText(SwitchingTextWatcher(this@CheckAirtimeSharePinFragment, 7), null)
        // The confirm button starts disabled.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(SharePinClickListener(this@CheckAirtimeSharePinFragment, 0))
        forgotPinView?.setOnClickListener(SharePinClickListener(this@CheckAirtimeSharePinFragment, 1))
        // The hint is a styled span using the sans-serif font rather than plain text.
        pinInput?.hint = ScreenHelpers.newSpan("")
            .append(getString(ResourceIds.core_enter_share_pin))
            .setFontFamily("sans-serif")
            .create()
        closeButton?.setOnClickListener(SharePinClickListener(this@CheckAirtimeSharePinFragment, 2))
        return 0
    }

    override fun initData() {
    }

    companion object {
        /**
         * Maps promptMessage, orderData and errorMsg to the three argument keys read in initView.
         */
        fun newInstance(bean: PayByOrderResp.DataBean) = CheckAirtimeSharePinFragment().apply {
            arguments = Bundle().apply {
                putString("extra_message", bean.promptMessage)
                putString("extra_data", bean.orderData)
                putString("extra_data_1", bean.errorMsg)
            }
        }
    }
}
