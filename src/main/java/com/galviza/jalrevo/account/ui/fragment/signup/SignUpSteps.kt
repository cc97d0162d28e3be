@file:JvmName("SignUpSteps")

package com.galviza.jalrevo.account.ui.fragment.signup

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.account.res.ResourceIds
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.custom_view.AnimIds

/**
 * The person steps of sign-up, in order: name, address (when the pre-check asks for it), face
 * (when the pre-check asks for it and no face token is held yet), then the activity's PIN step.
 * Sign-up itself opens none of them: after the code it opens the PIN step, and the identity
 * verification that follows sign-up asks for the name, address and face.
 */

/** True once the face step handed a face token to the sign-up request. */
val SignUpActivity.faceVerified: Boolean
    get() = !TextUtils.isEmpty(getSignUpInReq().faceToken)

/** Opens the step that follows the current one. */
fun SignUpActivity.goNextStep() {
    val current = currentFragment()
    val rsp = preCheckPhoneRsp
    when {
        current !is SignUpStepInputAddressFragment && current !is SignUpFaceRecognitionFragment &&
            rsp?.needAddress == true ->
            showSignUpStep(SignUpStepInputAddressFragment(), "SignUpStepInputAddressFragment")
        current !is SignUpFaceRecognitionFragment && rsp?.needFace == true && !faceVerified ->
            goFaceVerify()
        else -> showInputPinFragment()
    }
}

/** The same as [goNextStep], under the name the face and open-account steps use. */
fun SignUpActivity.nextStep() = goNextStep()

/** Opens the face step. */
fun SignUpActivity.goFaceVerify() {
    // Guard against stacking a second face step when this is called repeatedly.
    if (currentFragment() is SignUpFaceRecognitionFragment) {
        return
    }
    showSignUpStep(SignUpFaceRecognitionFragment(), "SignUpFaceRecognitionFragment")
}

/** The same as [goFaceVerify], under the name the name step uses. */
fun SignUpActivity.goFaceVerifyStep() = goFaceVerify()

/** Gives a step transaction the sign-up steps' slide animations. */
fun SignUpActivity.applyTransition(transaction: FragmentTransaction) {
    transaction.setCustomAnimations(
        AnimIds.cv_anim_slide_alpha_in_right,
        AnimIds.cv_anim_slide_alpha_out_left,
        AnimIds.cv_anim_slide_alpha_in_left,
        AnimIds.cv_anim_slide_alpha_out_right
    )
}

private fun SignUpActivity.showSignUpStep(fragment: Fragment, tag: String) {
    val transaction = supportFragmentManager
        .beginTransaction()
    applyTransition(transaction)
    transaction
        .replace(ResourceIds.fragmentContainer, fragment)
        .addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}
