/*
 * Lets the user choose a PIN during login using the in-app number keyboard, then hands the PIN to
 * the hosting LogInActivity and moves to the confirm-PIN destination. Digits arrive through
 * onNumClick and onDeleteClick, which rewrite the SetPinView's pin. The view's pin-entered
 * callback and the Next button both run the same sequence: validate, reset the view, store the
 * PIN, navigate. navController is set in initView, and both paths rely on it to navigate.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import viewutil.ViewUtils
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.view.SetPinView
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import mainres.LayoutRes2
import app.account.res.ResourceIds
import mc.PinUtils
import app.resources9.ViewIds as CoreIdRes

class LoginSetPinFragment : BaseFragment(), KeyboardGridLayout.NumKeyboardClickListener {

    /**
     * Set in initView; while it is null, the navigate calls are skipped by the safe call.
     */
    var navController: NavController? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.ac_fragment_login_set_pin
    }

    /**
     * The pin view is disabled, so digits reach it only through this fragment's keyboard
     * callbacks. Next is hidden, and its enabled flag is computed once from whatever pin is
     * present at setup.
     */
    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this)

        requireView().findViewById<TextView>(ResourceIds.textViewNext)
            .setOnClickListener {
                val pin = requireView()
                    .findViewById<SetPinView>(ResourceIds.pinView)
                    .pin

                val isVaditedPin = PinUtils.isValidPin(pin)
                if (!isVaditedPin) {
                    return@setOnClickListener
                }
                // The pin is already held in a local, so resetting the view does not change the
                // value that is stored and passed on.
                requireView()
                    .findViewById<SetPinView>(ResourceIds.pinView)
                    .reset()
                getLogInActivity()?.logInReq?.supplement = true
                getLogInActivity()?.setEncryptedPin(pin)
                navController?.navigate(ResourceIds.fragment_login_confirm_pin)
            }

        requireView().findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener {
            activity?.onBackPressed()
        }

        rootView?.findViewById<KeyboardGridLayout>(CoreIdRes.number_keyboard_content)?.setNumKeyboardClickListener(this)

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setEnabled(false)

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setTitle("")

        ViewUtils.setVisible(requireView().findViewById<TextView>(ResourceIds.textViewNext), false)

        requireView().findViewById<SetPinView>(ResourceIds.pinView)
            .setOnPinEnteredListener(SetPinView.OnPinEnteredListener {
                onPinEntered(it)
            })
        requireView().findViewById<TextView>(ResourceIds.textViewNext).isEnabled =
            PinUtils.isValidPin(requireView()
                .findViewById<SetPinView>(ResourceIds.pinView)
                .pin)

        return DEFAULT_VALUE
    }

    override fun initData() {

    }

    override fun getLayoutId4(): Int = 0

    /**
     * A key is appended only while the pin has at most four characters, so the longest result is
     * five: "1234" plus "5" gives "12345", and a further key on "12345" is ignored.
     */
    override fun onNumClick(value: String?) {
        var pin = view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin
        if ((pin?.length ?: 0) > 4) {
            return
        }
        pin = "$pin$value"
        view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin = pin
    }

    override fun onDeleteClick() {
        val pin = view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin
        // An empty or missing pin is left alone; otherwise the last character is dropped, so "123"
        // becomes "12".
        if (TextUtils.isEmpty(pin)) return
        view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin =
            pin?.substring(0, pin.length - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getLogInActivity(): LogInActivity? {
        // Returns null when the host is any other activity, which turns the logInReq and
        // setEncryptedPin calls into no-ops.
        return if (mActivity is LogInActivity) {
            mActivity as LogInActivity
        } else {
            null
        }
    }

    fun onPinEntered(pin: String?) {
        // An invalid PIN leaves the view and its digits untouched. Only a PIN that passes
        // PinUtils.isValidPin marks the request as supplement and is stored before navigating.
        if (!PinUtils.isValidPin(pin)) {
            return
        }
        requireView().findViewById<SetPinView>(ResourceIds.pinView).reset()
        getLogInActivity()?.logInReq?.supplement = true
        getLogInActivity()?.setEncryptedPin(pin)
        navController?.navigate(ResourceIds.fragment_login_confirm_pin)
    }
}
