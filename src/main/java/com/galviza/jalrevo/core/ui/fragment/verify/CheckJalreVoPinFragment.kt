/*
 * Collects a payment PIN through an on-screen number keyboard and shows the amount and fee items
 * for the payment. Keyboard callbacks edit the pin view's text one character at a time. The pin
 * view gets its entered-PIN listener in initData, and handleCheckResult clears the PIN for certain
 * response codes. The window is marked secure only while the fragment is resumed.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import util.CommonUtils
import app.callbacks.ClickDispatcher
import app.resources9.ViewIds
import app.ui.verify.CheckJalreVoPinClickListener
import app.util.CommonDialogHelper
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.databinding.CoreFragmentCheckJalreVoPinBinding
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout

class CheckJalreVoPinFragment : BaseCheckPinFragment(), View.OnClickListener,
    KeyboardGridLayout.NumKeyboardClickListener {
    /**
     * Resolved from rootView in initView rather than from the binding, and given this fragment as
     * its keyboard listener.
     */
    var mKeyboardGrid: KeyboardGridLayout? = null
    var paymentInfoContainer: LinearLayout? = null
    /**
     * Assigned by createViewBinding, and every access below uses safe calls, so view updates are
     * skipped while it is still null.
     */
    var viewBinding: CoreFragmentCheckJalreVoPinBinding? = null
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Fee items go into paymentInfoContainer, which only initView assigns. The amount label is
     * formatted and shown when payAmountShow is true and hidden otherwise.
     */
    override fun setupView(): Int {
        addFeeItems(paymentInfoContainer)

        if (payAmountShow) {
            viewBinding?.tvAmount?.text = AmountFormatter.formatCurrency(payAmount, false)
            viewBinding?.tvAmount?.setVisibleOrGone(true)
        } else {
            viewBinding?.tvAmount?.setVisibleOrGone(false)
        }
        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // apply stores the inflated binding in viewBinding before returning it, so the other
        // methods can reach its views.
        return CoreFragmentCheckJalreVoPinBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }
    }

    override fun initData() {
        // In this class, text reaches the pin view only through setText in onNumClick and
        // onDeleteClick and through clearText in handleCheckResult.
        viewBinding?.pinView?.isEnabled = false
        viewBinding?.pinView?.setOnPinEnteredListener(ClickDispatcher(this, 19))
    }

    override fun initView(): Int {
        super.initView()

        mKeyboardGrid = rootView!!.findViewById(ViewIds.number_keyboard_content)
        paymentInfoContainer = rootView!!.findViewById(ViewIds.paymentInfoContainer)

        viewBinding?.ivClose?.setOnClickListener(CheckJalreVoPinClickListener(this, 0))
        mKeyboardGrid?.setNumKeyboardClickListener(this)

        StatisticsUtil.getInstance().trackView("PPay_Pay_Check_PIN")

        viewBinding?.tvForgotPin?.setOnClickListener(this)
        viewBinding?.tvForgotPin2?.setOnClickListener(this)

        // With touch-ID pay enabled, the second forgot-PIN link is hidden, and the verify-type row
        // with the touch-ID entry is shown and wired instead.
        if (CommonUtils.isTouchIdPayEnabled()) {
            viewBinding?.tvForgotPin2?.setVisibleOrGone(false)
            viewBinding?.viewVerifyType?.setVisibleOrGone(true)
            viewBinding?.tvTouchId?.setOnClickListener(CheckJalreVoPinClickListener(this, 1))
        }
        return 0
    }

    companion object {
        const val CHECK_PIN_VERSION = 0
    }

    /**
     * Both forgot-PIN links share this handler. The verify-account dialog opens only while an
     * activity is attached, but the tracking call runs in every case.
     */
    override fun onClick(v: View?) {
        activity?.let {
            CommonDialogHelper.openVerifyAccount(
                BaseApplication.get().getUser()
                    .getPhoneNumber()
            )
        }
        StatisticsUtil.getInstance().trackView("PPay_Pay_Forget_PIN")
    }

    override fun onDeleteClick() {
        val content = viewBinding?.pinView?.text.toString()
        if (TextUtils.isEmpty(content)) {
            // Do nothing
        } else {
            // Drops the last character, so "1234" becomes "123".
            viewBinding?.pinView?.setText(content.substring(0, content.length - 1))
        }
    }

    override fun onNumClick(num: String) {
        val content = viewBinding?.pinView?.text.toString()
        // Digits are appended only while the text has at most 4 characters. For example, "1234"
        // plus "5" becomes "12345", and later digits are ignored.
        if (content.length > 4) {
            //do nothing
        } else {
            viewBinding?.pinView?.setText(content + num)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing FLAG_SECURE here pairs with setting it in onResume, so the flag covers only the
        // time this fragment is resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // Set to not take a screen
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun handleCheckResult(resp: CheckPayResp?): Boolean {
        // The base handling runs first and its result is returned unchanged. The PIN is cleared
        // only for the three listed codes, which are compared ignoring case.
        val isHandled = super.handleCheckResult(resp)
        if ("pin_300044".equals(resp?.respCode, true)
            || "pin_300026".equals(resp?.respCode, true)
            || "pin_300001".equals(resp?.respCode, true)
        ) {
            viewBinding?.pinView?.clearText()
        }
        return isHandled
    }
}
