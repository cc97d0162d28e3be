/*
 * Confirms the PIN chosen earlier in sign-up and submits the registration. Digits come from the
 * number keyboard through onNumClick and onDeleteClick. When the SetPinView reports an entry, the
 * PIN is validated and compared with SignUpActivity.firstPin, and a match calls submitSignUp. That
 * method encrypts the PIN into the activity's sign-up request, adds device and locale fields,
 * shows a loading dialog and runs registerV2 on the io scheduler. The result is delivered on the
 * main thread to a RegisterSubscriber that holds this fragment. navigateAfterSignUp handles the
 * success path; showErrorMessage handles failures and also hides the loading dialog.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.view.SetPinView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ActivityUtils
import app.signup.ui.ErrorCodeUtil
import app.util.IntentFactory as JumpRouter
import mainres.LayoutRes2
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.dialog3.DialogBuilder
import api.AccountService
import app.account.login.ActionClickListener
import app.dispatch2.AdSwitchManager
import mc.PinUtils
import app.update.LocationManager2
import app.resources9.ViewIds as CoreIdRes
import app.resources9.ResourceIds as CoreStringRes
import app.signup.ui.RegisterSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpConfirmPinFragment : BaseFragment(),
    KeyboardGridLayout.NumKeyboardClickListener {
    /**
     * Not assigned in this file. navigateAfterSignUp reads it, so a custom jump or the
     * success-page flag needs it set before that call.
     */
    var signUpResult: SignUpRsp? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.ac_fragment_signup_confirm_pin
    }

    override fun initView(): Int {
        // rootView is non-null-asserted here, so this throws if the root view is absent. When the
        // switch is off, the ad view keeps its layout visibility.
        if (AdSwitchManager.isEnabled()) {
            rootView!!.findViewById<View>(ResourceIds.adView).visibility =
                View.VISIBLE
        }
        rootView?.findViewById<KeyboardGridLayout>(CoreIdRes.number_keyboard_content)
            ?.setNumKeyboardClickListener(this)

        // Nothing in this file enables Next again, so the pin-entered listener is the usual route
        // to submission.
        requireView().findViewById<TextView>(ResourceIds.textViewNext).isEnabled = false

        requireView().findViewById<TextView>(ResourceIds.textViewNext)
            .setOnClickListener {
                val pin = requireView()
                    .findViewById<SetPinView>(ResourceIds.pinView)
                    .pin

                if (!PinUtils.isValidPin(pin)) {
                    return@setOnClickListener
                }
                submitSignUp(pin ?: "")
            }

        requireView().findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<AppCompatImageView>(ResourceIds.ivContactUs)
            .setOnClickListener(ActionClickListener(17))

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setEnabled(false)

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setTitle("")

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setRulesViewVisibility(View.GONE)

        requireView().findViewById<SetPinView>(ResourceIds.pinView)
            .setTitle(getString(StringIds.ac_msg_confirm_your_pin))

        requireView().findViewById<SetPinView>(ResourceIds.pinView).setTitleColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.base_colorPrimary
            )
        )

        requireView().findViewById<SetPinView>(ResourceIds.pinView)
            .setOnPinEnteredListener(SetPinView.OnPinEnteredListener {
                val pin = requireView()
                    .findViewById<SetPinView>(ResourceIds.pinView)
                    .pin
                // A PIN that fails validation clears the view and shows the do-not-match message,
                // not a separate format error.
                if (!PinUtils.isValidPin(pin)) {
                    requireView().findViewById<SetPinView>(ResourceIds.pinView)?.pin = ""
                    requireView().findViewById<SetPinView>(ResourceIds.pinView)
                        .showErrorMsg(getString(StringIds.ac_pins_do_not_match))
                    return@OnPinEnteredListener
                } else {
                    requireView().findViewById<SetPinView>(ResourceIds.pinView).reset()
                }

                // The comparison is case-sensitive. If the host is not a SignUpActivity, setPinPin
                // is null, so any valid PIN is reported as different and nothing is submitted.
                val setPinPin = getSignUpActivity()?.firstPin
                if (setPinPin.equals(pin, false)) {
                    submitSignUp(pin)
                } else {
                    requireView().findViewById<SetPinView>(ResourceIds.pinView).showErrorMsg(
                        getString(StringIds.ac_two_enter_pin_diff)
                    )
                }
            })

        return DEFAULT_VALUE
    }

    override fun initData() {

    }

    override fun getLayoutId4(): Int = 0

    override fun onNumClick(value: String?) {
        var pin = view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin
        // A key is appended only while the pin has at most four characters: "1234" plus "9" gives
        // "12349", and a key on a five-character pin is dropped.
        if ((pin?.length ?: 0) > 4) {
            return
        }
        pin = "$pin$value"
        view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin = pin
    }

    override fun onDeleteClick() {
        val pin = view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin
        // An empty pin is unchanged; otherwise the last character is removed.
        if (TextUtils.isEmpty(pin)) return
        view?.findViewById<SetPinView>(ResourceIds.pinView)?.pin = pin?.substring(0, pin.length - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getSignUpActivity(): SignUpActivity? {
        // Returns null when the host is not a SignUpActivity, so submitSignUp does nothing.
        // showErrorMessage then only hides the loading dialog.
        return if (mActivity is SignUpActivity) {
            mActivity as SignUpActivity
        } else {
            null
        }
    }

    /**
     * Nothing happens, and no loading dialog appears, unless the host is a SignUpActivity.
     * registerCode is copied from invitQrCode. The loading dialog stays up until
     * showLoadingDialog(false) is called, as showErrorMessage does.
     */
    fun submitSignUp(pin: String?) {
        getSignUpActivity()?.apply {
            val request = getSignUpReq()
            request?.pin = SecurityUtils.encryptPin(pin)
            val requestNew = getSignUpReq()
            this@SignUpConfirmPinFragment.showLoadingDialog(true)
            requestNew?.fcmToken = LocationManager2.getFcmToken()
            requestNew?.countryCode = BaseApplication.getCountryLocale()
            requestNew?.currency = BaseApplication.getCurrency()
            requestNew?.gaid = LocationManager2.getInstance().getGaid()
            requestNew?.registerCode = requestNew?.invitQrCode
            AccountService.getInstance()
                .registerV2(requestNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterSubscriber(this@SignUpConfirmPinFragment))
        }
    }

    fun navigateAfterSignUp() {
        // Other activities are finished first. An empty or null jumpPath opens /main/home with
        // NEW_TASK and CLEAR_TASK, so home becomes the root of a fresh task, flagged as coming
        // from registration. The success-page flag is true only when rewardAbLinkTo equals 1, so a
        // null result gives false. Otherwise JumpRouter.jump gets the result's path, type and
        // params.
        ActivityUtils.finishAllActivitiesExceptNewest()
        if (TextUtils.isEmpty(signUpResult?.jumpPath)) {
            ARouter.getInstance()
                .build("/main/home")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean(
                    "FROM_REGISITER_PAGE",
                    true
                )
                .withBoolean(
                    "JUMP_TO_SIGNUP_SUCCESS_PAGE",
                    signUpResult?.rewardAbLinkTo == 1
                )
                .navigation(activity)
        } else {
            JumpRouter.jump(
                signUpResult?.jumpPath,
                signUpResult?.jumpType,
                signUpResult?.jumpParams
            )
        }
    }

    fun showErrorMessage(code: String?, msg: String?) {
        showLoadingDialog(false)
        getSignUpActivity()?.apply {
            // Codes ErrorCodeUtil counts as special get a dialog whose confirm button
            // finishes the sign-up activity.
            if (ErrorCodeUtil.isSpecialErrorCode(code)) {
                DialogBuilder(this).apply {
                    type = 1
                    setTitle(CoreStringRes.core_title_attention)
                    message = msg
                    setPositiveButton(StringIds.ac_confirm) { finish() }
                }.showDialog(false, false)
            } else {
                try {
                    // Flag 0 pops the entries above the one named SignUpSetPinFragment and keeps
                    // that entry. If this throws, the exception is logged and the error is still
                    // shown.
                    supportFragmentManager.popBackStack(
                        "SignUpSetPinFragment",
                        0
                    )
                } catch (ex: Exception) {
                    Log.e(this@SignUpConfirmPinFragment.TAG, "showErrorMessage: ", ex)
                }

                // Only this exact message text gets a plain attention dialog whose confirm button
                // just closes it. Every other message gets a fail-styled, auto-dismissing dialog
                // that cannot be cancelled.
                if ("The request is being processed. Please wait for a while and try it again." == msg) {
                    DialogBuilder(this).apply {
                        type = 1
                        setTitle(CoreStringRes.core_title_attention)
                        message = msg
                        setPositiveButton(StringIds.ac_confirm, null)
                    }.showDialog(false, false)
                } else {
                    SuccessFailBuilder(requireContext()).apply {
                        applyFail()
                        message = msg
                    }.buildAutoDismiss(true).setCancelable(false)
                }
            }
        }
    }
}
