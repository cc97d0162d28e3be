package com.galviza.jalrevo.account.ui.fragment.auth

import android.text.TextUtils
import android.view.WindowManager
import android.widget.TextView
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.atm.ui.ActionCallback
import app.callback3.CallbackObserver
import app.click2.ViewClickHandler
import app.login.nav.PinLengthConfig
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.security.utils.SecurityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import util.CommonUtils

/**
 * PIN step of AuthenticationActivity. The PIN is checked first (ActionCallback kind 7); a valid
 * PIN is then bound to the host's order, when it has one (CallbackObserver kind 18), and the host
 * finishes with the result. need_pin asks for the server's PIN token in that result.
 */
class AuthPinFragment : BaseFragment(), KeyboardGridLayout.NumKeyboardClickListener {

    var pinEntryView: PinEntryView? = null
    private var messageView: TextView? = null
    private var failMessageView: TextView? = null
    var mode = 0
    var hasToken = false

    val loader: LoadingDialog by lazy {
        LoadingDialogBuilder(requireContext()).apply { cancelable = true }.build()
    }

    override fun getLayoutId(): Int = LayoutIds.ac_fragment_auth_pin

    override fun initView(): Int {
        val root = rootView ?: return 0
        mode = arguments?.getInt("extra_mode") ?: 0
        hasToken = arguments?.getBoolean("need_pin") ?: false
        pinEntryView = root.findViewById(ResourceIds.pinView)
        messageView = root.findViewById(ResourceIds.textViewMessage)
        failMessageView = root.findViewById(ResourceIds.textViewFailMessage)
        // Digits arrive through onNumClick and onDeleteClick from the number keyboard.
        pinEntryView?.isEnabled = false
        pinEntryView?.setOnPinEnteredListener { pin -> checkPin(pin) }
        root.findViewById<TextView>(ResourceIds.tv_forget_pin).setOnClickListener(ViewClickHandler(this, 22))
        root.findViewById<android.view.View>(ResourceIds.imageViewClose).setOnClickListener {
            authActivity()?.finishWithResult(null, null, false)
        }
        root.findViewById<KeyboardGridLayout>(ViewIds.number_keyboard_content).setNumKeyboardClickListener(this)
        messageView?.setText(StringIds.ac_msg_input_pin)
        return 0
    }

    override fun onNumClick(num: String) {
        val text = pinEntryView?.text?.toString().orEmpty()
        if (text.length >= PinLengthConfig.pinLength) return
        pinEntryView?.setText(text + num)
    }

    override fun onDeleteClick() {
        val text = pinEntryView?.text?.toString().orEmpty()
        if (TextUtils.isEmpty(text)) return
        pinEntryView?.setText(text.substring(0, text.length - 1))
    }

    private fun checkPin(pin: String?) {
        if (pin == null || pin.length != PinLengthConfig.pinLength) return
        failMessageView?.let { gone(it) }
        loader.show()
        CommonUtils.getAccountService().checkPin(SecurityUtils.encryptPin(pin))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionCallback(7, pin, this))
    }

    /** Binds the checked PIN to the host's order when there is one, else finishes at once. */
    fun submitPin(encryptedPin: String?, token: String?) {
        val orderId = authActivity()?.orderId
        if (TextUtils.isEmpty(orderId)) {
            handleOnSuccess(null, token)
            return
        }
        val req = CheckPinTouchWithOrderReq()
        req.orderNo = orderId
        req.payPinOrTouch = encryptedPin
        req.payPinOrTouchFlag = "0"
        CommonUtils.getAccountService().checkPinTouchWithOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 18))
    }

    fun handleOnSuccess(data: String?, token: String?) {
        loader.dismiss()
        authActivity()?.finishWithResult(data, token, true)
    }

    fun showError(msg: String?) {
        pinEntryView?.clearText()
        failMessageView?.setTextColor(colorInt(ColorRes2.ppColorError, context))
        failMessageView?.text = msg
        failMessageView?.let { visible(it) }
    }

    fun showPinError(msg: String?) {
        loader.dismiss()
        showError(msg)
    }

    private fun authActivity(): AuthenticationActivity? = activity as? AuthenticationActivity

    override fun onResume() {
        super.onResume()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
