/*
 * Collects a card CVV and passes it to payVerificationCallback.verifyPayMethod with 9 as the
 * second argument. As on the PIN screen, views resolve lazily from rootView after inflation.
 * initView keeps submit disabled while the field is empty, and initData binds bank info, the close
 * button and a help link. CheckCvvDialog shows the how-to-get-CVV layout, and its OK button
 * dismisses it.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources9.LayoutIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.R

class CheckCVVFragment : BaseVerifyFragment<PayVerifyViewModel>() {

    val submitButton: Button? by lazy { rootView!!.findViewById<Button>(ViewIds.submitBtn) }
    val cvvEditText: AppCompatEditText? by lazy { rootView!!.findViewById<AppCompatEditText>(R.id.cvvEditText) }
    val howToGetCvvView: TextView? by lazy { rootView!!.findViewById<TextView>(R.id.tvHowToGetCvv) }
    val bankNameView: TextView? by lazy { rootView!!.findViewById<TextView>(R.id.bankNameTv) }
    val bankIconView: ImageView? by lazy { rootView!!.findViewById<ImageView>(R.id.bankIconImg) }
    val closeIconView: ImageView? by lazy { rootView!!.findViewById<ImageView>(ViewIds.closeBtn) }


    override fun getLayoutId(): Int = LayoutIds.core_check_cvv_fragment

    override fun loadData() = Unit

    override fun initData() {
        bindBankInfo(bankIconView, bankNameView)

        howToGetCvvView?.setOnClickListener {
            // Each tap builds a new dialog; with no context nothing is shown.
            val dialog = context?.let { CheckCvvDialog(it) }
            dialog?.show()
        }

        bindCloseListener(closeIconView)

    }

    override fun initView(): Int {
        super.initView()
        cvvEditText?.doAfterTextChanged { text ->
            submitButton?.isEnabled = !text.isNullOrEmpty()
        }

        // Disabled until the text listener sees a non-empty value.
        submitButton?.isEnabled = false
        submitButton?.setOnClickListener {
            // If the field or its text is missing, null is passed through as the entered value.
            payVerificationCallback?.verifyPayMethod(cvvEditText?.text?.toString(), 9)
        }
        return 0
    }

    /**
     * A BaseDialog over the CVV help layout whose initViews makes tvOk dismiss it.
     */
    class CheckCvvDialog(context: Context) : BaseDialog(context, LayoutIds.core_layout_how_to_get_cvv) {
        override fun initViews() {
            findViewById<View>(ViewIds.tvOk).setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun newInstance() = CheckCVVFragment()
    }

}
