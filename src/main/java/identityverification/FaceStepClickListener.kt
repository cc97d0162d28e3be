/*
 * Click handlers for the face-verification step fragment, each holding the fragment and reading
 * shared flow state through its identity activity. The scan handler shows a loading state and
 * starts a face scan with a scene number and mobile number chosen from the pre-check response and
 * entry page. The retry handler drops face tokens from both request objects and returns to the ID
 * step. The failure handler reopens login or signup, depending on the entry page, and then closes
 * the identity activity. The wait and quit handlers log events, and quit also triggers a back
 * press.
 */
package identityverification

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepFaceBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.util.ActivityUtils
import app.account.res.ResourceIds
import app.event.EventPoster
import app.util.AppCommonUtils
import app.util.FaceScanManager
import app.view.logEvent
import app.view.logEventFragment

class FaceStepClickListener(var fragment: IdentityVerificationStepFace2Fragment):View.OnClickListener {
    override fun onClick(view: View?) {
        // Returns early when the host activity is not alive, so no loading state is shown and no
        // scan starts on a dying screen.
        if (!AppCommonUtils.isActivityAlive(fragment.activity)) {
            return
        }
        (fragment.binding as? AcFragmentIdentityVerificationStepFaceBinding)?.btnScan?.setLoading(true)
        fragment.activity?.logEvent("SignUpFaceRecognitionButton2")

        // Face scene: the server-provided one, otherwise derived from the entry page and BVN/NIN state
        FaceScanManager.getInstance().startWithFragment(
            fragment,
            fragment.getIdentityActivity()?.preCheckPhoneRsp?.faceScene?: if(fragment.getIdentityActivity()?.isFromExtraInfoPage() == true){
                if(fragment.getIdentityActivity()?.preCheckPhoneRsp?.hasBvn == true){
                    23
                }else{
                    fragment.getIdentityActivity()?.preCheckPhoneRsp?.let {
                        if(it.hasNin){
                            23
                        }else{
                            40
                        }
                    }?:40
                }
            }else {
                // The mobile number comes from EventPoster on the extra-info page and from the
                // activity's mobileNo otherwise, so it can be null.
                11
            }, fragment,
            fragment.backHandler,
            if(fragment.getIdentityActivity()?.isFromExtraInfoPage() == true) EventPoster.getMobileNo() else fragment.getIdentityActivity()?.mobileNo,
            false
        )
    }
}

class ToRetryClickListener(var fragment:IdentityVerificationStepFace2Fragment):View.OnClickListener {
    override fun onClick(view: View?) {
        // Face tokens are cleared on both the check-identify and extra-info requests, so neither
        // carries the earlier scan's token.
        fragment.getIdentityActivity()?.getCheckIdentifyReq()?.apply {
            this.faceToken = null
        }
        fragment.getIdentityActivity()?.getAddUserExtraInfoReq()?.apply {
            this.faceToken = null
        }
        // Inclusive false pops back to the ID step and keeps it on the stack; nothing happens when
        // navController is null.
        fragment.navController?.popBackStack(ResourceIds.fragment_identity_verification_step_id, false)
    }
}

class FailToReturnToHomeListener(var fragment: IdentityVerificationStepFace2Fragment):View.OnClickListener {
    override fun onClick(view: View?) {
        // The login entry is checked first. It closes any LogInActivity, then reopens the login
        // route with the number and extra_flag true. The register entry is matched by a literal
        // string.
        if (fragment.getIdentityActivity()?.isFromLoginPage() == true) {
            ActivityUtils.finishActivity(LogInActivity::class.java)
            val postCard = ARouter.getInstance().build("/account/login")
            postCard.withString("_number", fragment.getIdentityActivity()?.mobileNo)
                .withBoolean("extra_flag", true)
                .navigation()
        } else if (fragment.getIdentityActivity()?.fromPage == "FROM_REGISITER_PAGE") {
            ActivityUtils.finishActivity(SignUpActivity::class.java)
            val postCard = ARouter.getInstance().build("/account/signup")
            postCard.withString("_number", fragment.getIdentityActivity()?.mobileNo)
                .withBoolean("extra_flag", true)
                .navigation()
        }

        // Runs on every path, so for other entry pages the button only closes the identity
        // activity.
        fragment.getIdentityActivity()?.finish()
    }
}

class WaitUpdateListener(var fragment: IdentityVerificationStepFace2Fragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.logEventFragment("SignUpFaceRecognitionPopupWait")
    }
}

class QuitVerifyListener(var fragment:IdentityVerificationStepFace2Fragment):View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.logEventFragment("SignUpFaceRecognitionPopupQuit")
        // Set before onBackPressed, so the flag is already true when the back press is handled.
        fragment.isVerifying = true
        fragment.activity?.onBackPressed()
    }
}
