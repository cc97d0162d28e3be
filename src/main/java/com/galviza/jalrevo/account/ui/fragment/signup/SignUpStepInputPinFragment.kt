/*
 * Collects a PIN typed twice during sign-up, with an optional in-app numeric keyboard, and acts on
 * the pre-sign-up result the presenter delivers. setupPinField registers the fragment as
 * TextWatcher on both fields. onTextChanged shows or hides the keyboard panel and moves focus,
 * while afterTextChanged clears field errors and gates Next. handlePreSignUpResult either opens
 * PreSignUpResultActivity and finishes the host or routes failures to showErrorMessage. goBack
 * shows a retention dialog unless backBlocked is set, and the window is FLAG_SECURE only while the
 * fragment is resumed.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.databinding.AcFragmentSignupInputPinBinding
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.activity.signup.PreSignUpResultActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepInputNameContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.callback.CustomActionCallback
import app.util.AnalyticsTracker
import com.galviza.jalrevo.custom_view.AnimIds as CustomViewAnims
import com.galviza.jalrevo.custom_view.CustomViewIcons
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.utils.colorInt

import app.resources7.DrawableIds
import accountres.KeyboardRes
import app.account.res.StringIds
import app.signup.ui.ErrorCodeUtil
import nc.CloseClickListener
import app.account.login.ActionClickListener
import app.account.login.ClickDispatcher
import app.resources9.ResourceIds as CoreStringIds
import dialoghelper.DialogHelper
import app.signup.ui.PinFocusListener
import app.signup.ui.KeyboardHelper
import app.signup.ui.PinFocusChangeListener
import app.signup.ui.PinTouchListener
import app.signup.ui.PinClickListener
import app.signup.ui.PinDialogListener
import app.login.nav.PinLengthConfig
import app.common.prefs.AppUtils2 as PreferenceStore
import app.account.presenter.SignUpStepInputNamePresenter
import app.util.CommonDialogHelper
import app.dialog3.DialogBuilder
import app.theme.ColorRes2 as ColorResources
import app.theme.PpStyleIds as DialogThemeRes
import viewutil.ViewUtils

/**
 * Sign-up step where the PIN is typed twice. Both fields share this fragment as their TextWatcher,
 * and Next is enabled only while both hold exactly PinLengthConfig.PIN_LENGTH characters.
 */
class SignUpStepInputPinFragment : BaseMVPFragment<SignUpStepInputNamePresenter>(), SignUpStepInputNameContract.View, TextWatcher, CustomActionCallback {

    /**
     * Assigned in createViewBinding. Every later access uses safe calls, so once this is null
     * those calls do nothing.
     */
    var binding: AcFragmentSignupInputPinBinding? = null


    /**
     * Read first by setupPinField and evaluated once, so the value stays fixed for the fragment's
     * lifetime. Any exception from Remote Config turns the custom keyboard off.
     */
    private val customKeyboardEnabled: Boolean by lazy {
        try {
            // Remote Config switch for the in-app PIN keyboard
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            firebaseRemoteConfig.getBoolean("featureCustomKeyboard")
        } catch (ex: java.lang.Exception) {
            false
        }
    }

    /**
     * When true, goBack returns false at once, with no analytics event and no retention dialog.
     */
    var backBlocked = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AcFragmentSignupInputPinBinding {
        binding = AcFragmentSignupInputPinBinding.inflate(inflater, container, false)
        // This cannot be null here because it was assigned on the line above.
        return binding!!
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so the window blocks screenshots and screen capture
        // only while this fragment is resumed. The two calls must stay paired.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

    }

    override fun showLoadingView(isShow: Boolean) {
        super.showLoadingView(isShow)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun getTitleResId(): Int {
        return 0
    }

    override fun initView(): Int {
        binding?.adView?.let {
            ViewUtils.setVisible(it, true)
        }
        // Next starts disabled, and only afterTextChanged turns it on.
        binding?.textViewNext?.isEnabled = false
        binding?.textViewNext?.setOnClickListener(PinClickListener(this, 0))
        binding?.layoutHeader?.closeIv?.setOnClickListener(CloseClickListener.INSTANCE)
        binding?.layoutHeader?.contactUsIcon?.setOnClickListener(
            ActionClickListener(17)
        )

        // With the custom keyboard on, each setupPinField call creates its own KeyboardHelper and
        // attaches it to the one shared keyboardview. Because inputPin1 is set up last, its helper
        // is the one left as the view's keyboard and action listener.
        setupPinField(binding?.inputPin2)
        setupPinField(binding?.inputPin1)
        binding?.inputPin1?.setRightIconClickListener {
            togglePinVisibility(binding?.inputPin1)
        }
        binding?.inputPin2?.setRightIconClickListener {
            togglePinVisibility(binding?.inputPin2)
        }
        return 0
    }

    fun getSignUpActivity(): SignUpActivity? {
        val baseActivity = mActivity
        if (baseActivity is SignUpActivity) {
            return baseActivity
        }
        return null
    }

    /**
     * The parameter is named inputPin1 but is used for both PIN fields.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupPinField(inputPin1: PpFormVertical?) {
        inputPin1?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Both fields report to the same watcher, so the callbacks cannot tell which field changed
        // and re-read both lengths.
        inputPin1?.editText?.addTextChangedListener(this)
        val color = colorInt(ColorResources.ppColorTextNormal, requireContext())
        inputPin1?.rightImg?.setColorFilter(color)
        inputPin1?.setRightIcon(CustomViewIcons.cv_icon_eye_closed)
        if (customKeyboardEnabled) {
            val mCodeKeyboardHelper =
                KeyboardHelper(activity, KeyboardRes.ac_keyboard)
            mCodeKeyboardHelper.apply {
                keyboardView = binding?.keyboardview
                keyboardView?.keyboard = mCodeKeyboardHelper
                keyboardView?.isPreviewEnabled = false
                keyboardView?.setOnKeyboardActionListener(mCodeKeyboardHelper)
            }

            inputPin1?.editText?.apply {
                onFocusChangeListener = PinFocusChangeListener(true, mCodeKeyboardHelper)
                setOnClickListener(mCodeKeyboardHelper)
                setOnTouchListener(PinTouchListener.INSTANCE)

                // Disable standard keyboard
                inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                // Gives the helper this field as the target of its key actions.
                mCodeKeyboardHelper.editText = this

                // This assignment replaces the no-suggestions flag set above. The resulting masked
                // numeric type is the exact value togglePinVisibility compares against.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }

            // A view keeps only one focus listener, so this replaces the PinFocusChangeListener
            // assigned above.
            inputPin1?.editText?.onFocusChangeListener = PinFocusListener(this)
        }

    }

    /**
     * Decides the current state by exact comparison with the masked numeric type. Any other
     * inputType, including plain TYPE_CLASS_NUMBER, is treated as visible and gets masked, with
     * the eye icon matching the new state.
     */
    fun togglePinVisibility(inputPin1: PpFormVertical?) {
        if (inputPin1?.editText?.let { it.inputType != (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) } == true) {
            inputPin1?.setRightIcon(CustomViewIcons.cv_icon_eye_closed)
            inputPin1?.editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            inputPin1?.setRightIcon(CustomViewIcons.cv_icon_eye_opened)
            inputPin1?.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // After the type change, the cursor goes back to the end of the text, or to 0 when there
        // is no text.
        inputPin1?.editText?.setSelection(
            if (inputPin1.editText?.text == null) 0 else
                inputPin1.editText?.text?.length ?: 0
        )

    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Edits that replace as many characters as they remove return early. Typing one digit
        // (before 0, count 1) or deleting one (before 1, count 0) goes on.
        if (count == before) {
            return
        }

        if (customKeyboardEnabled) {
            val editTextPin1Len = binding?.inputPin1?.editContent?.length ?: 0
            val editTextPin2Len = binding?.inputPin2?.editContent?.length ?: 0
            // Example: with both fields at PIN_LENGTH and the panel shown, focus is cleared and
            // the panel slides out. If either field is short and the panel is hidden, focus goes
            // to the first short field, inputPin1 before inputPin2.
            val allFilled = editTextPin1Len == PinLengthConfig.PIN_LENGTH && editTextPin2Len == PinLengthConfig.PIN_LENGTH
            if (allFilled && binding?.layoutKeyBoard?.let { ViewUtils.isShown(it) } == true) {
                // Hide keyboard if both filled
                binding?.inputPin1?.editText?.clearFocus()
                binding?.inputPin2?.editText?.clearFocus()
                binding?.layoutKeyBoard?.let {
                    ViewUtils.animateVisibility(
                        it,
                        false,
                        CustomViewAnims.cv_anim_bottom_out
                    )
                }
            } else if (!allFilled && binding?.layoutKeyBoard?.let { !ViewUtils.isShown(it) } == true) {
                // Show keyboard if not filled and not shown
                if (editTextPin1Len != PinLengthConfig.PIN_LENGTH) {
                    binding?.inputPin1?.editText?.requestFocus()
                } else if (editTextPin2Len != PinLengthConfig.PIN_LENGTH) {
                    binding?.inputPin2?.editText?.requestFocus()
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Any edit in either field clears the bottom (error) text under both fields.
        binding?.inputPin1?.setBottomText(null)
        binding?.inputPin2?.setBottomText(null)
        val editTextPin1Len = binding?.inputPin1?.editContent?.length ?: 0
        val editTextPin2Len = binding?.inputPin2?.editContent?.length ?: 0
        // Recomputed after every change, so deleting one digit from a full field disables Next
        // again.
        binding?.textViewNext?.isEnabled =
            editTextPin1Len == PinLengthConfig.PIN_LENGTH && editTextPin2Len == PinLengthConfig.PIN_LENGTH
    }

    override fun createPresenter(): SignUpStepInputNamePresenter {
        return SignUpStepInputNamePresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On success, the steps run in order: clear the dialog records, store the preference flag,
     * start the result screen, then finish the host. The mobile number and preCheckPhoneRsp come
     * from the host and are null if it is not a SignUpActivity.
     */
    override fun handlePreSignUpResult(response: CommonBeanResult<PreSignUpRsp?>) {
        if (response.isSuccess) {
            CommonDialogHelper.clearRecords()
            PreferenceStore.putBoolean(
                "keyConfirmPermissionDialog",
                true
            )
            PreSignUpResultActivity.start(
                activity, getSignUpActivity()?.signUpReq?.mobileNo, response.data, getSignUpActivity()?.preCheckPhoneRsp
            )

            activity?.finish()
        } else {
            // The failure is tracked before any error UI is shown.
            AnalyticsTracker.getInstance().track("Signup_Result_Failed")

            showErrorMessage(response.respCode, response.respMsg)
        }
    }

    /**
     * Always hides the loading dialog first. If the host is not a SignUpActivity, nothing else is
     * shown.
     */
    private fun showErrorMessage(errorCode: String?, errorMessage: String) {
        showLoadingDialog(false)
        val activity = getSignUpActivity() ?: return
        // Special error codes get an attention dialog whose confirm button is handled by
        // ClickDispatcher. The back stack is left as it is.
        if (ErrorCodeUtil.isSpecialErrorCode(errorCode)) {
            val builder = DialogBuilder(activity).apply {
                type = 1
                setTitleRes(CoreStringIds.core_title_attention)
                message = errorMessage
                setPositiveButton(
                    StringIds.ac_confirm,
                    ClickDispatcher(activity, 16)
                )
                autoDismiss = true
                buttonOrientation = 1
            }
            DialogHelper.show(builder, false, false)
        } else {
            try {
                // With flags 0, this pops the entries above the one named "SignUpSetPinFragment"
                // and keeps that entry. A failure here is only logged, and the dialogs below still
                // show.
                activity.supportFragmentManager.popBackStack("SignUpSetPinFragment", 0)
            } catch (e: Exception) {
                Log.e(TAG, "showErrorMessage: ", e)
            }
            // This is an exact, case-sensitive text match. It shows an attention dialog whose
            // confirm button has no listener beyond the dialog's own dismiss.
            if ("The request is being processed. Please wait for a while and try it again." == errorMessage) {
                val builder = DialogBuilder(activity).apply {
                    type = 1
                    setTitleRes(CoreStringIds.core_title_attention)
                    message = errorMessage
                    setPositiveButton(
                        StringIds.ac_confirm,
                        null
                    )
                    autoDismiss = true
                    buttonOrientation = 1
                }
                DialogHelper.show(builder, false, false)
            } else {
                // Every other message gets a fail-style dialog that dismisses itself and cannot be
                // cancelled.
                val builder = SuccessFailBuilder(requireContext())
                builder.applyFail()
                builder.message = errorMessage
                builder.dismissListener = null
                builder.buildAutoDismiss(true).setCancelable(false)
            }
        }
    }


    /**
     * Returns true whenever back is not blocked, even when context is null and no dialog appears.
     * The analytics event is sent before the context check.
     */
    override fun goBack(from: String?): Boolean {
        if (backBlocked) return false
        AnalyticsTracker.getInstance().track("SignUpSetPINRetentionPopup")
        val context = context
        context?.let {
            val dialog = DialogBuilder(context).apply {
                type = 1
                iconRes = DrawableIds.ac_quit_icon_1
                title = "Set PIN for Your Profile"
                message =
                    "Your profile is about to be created. Setting a PIN enhances security."
                setPositiveButton(
                    StringIds.ac_continue,
                    null
                )
                // Only Quit is routed to PinDialogListener. Continue just dismisses the dialog.
                setNegativeButton(
                    StringIds.ac_quit,
                    PinDialogListener(this@SignUpStepInputPinFragment, 0)
                )
                autoDismiss = true
                buttonOrientation = 0
                themeResId = DialogThemeRes.ppDefaultDialogTheme
            }.show()
            // Back and outside taps do not close the dialog, so the user must pick one of its two
            // buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        return true
    }

}
