package app.signup.ui

import activityresult.FaceScanLogic
import app.util.FaceScanManager
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpFaceRecognitionFragment

/**
 * Starts the face scan of the sign-up face step; the scan's result reaches the step through its
 * IScanFaceResultCallBack. Made with the step, so its permission launcher is registered before the
 * step is created.
 */
class SignUpFacePresenter(private val fragment: SignUpFaceRecognitionFragment) {

    private val permissionLauncher = FaceScanLogic(fragment)

    fun startScanFace() {
        FaceScanManager.getInstance().startWithFragment(
            fragment,
            SCENE_SIGN_UP,
            fragment,
            permissionLauncher,
            // The number signing up identifies the scan's business.
            (fragment.activity as? SignUpActivity)?.signUpReq?.mobileNo,
            true
        )
    }

    private companion object {
        /** The face scan's scene for sign-up (the manager's default scene). */
        const val SCENE_SIGN_UP = 0
    }
}
