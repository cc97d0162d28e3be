/*
 * Handles clicks on the face-scan step and its popups, with the constructor's action number
 * picking the behaviour. 0 starts a face scan, 1 skips face verification, 2 abandons it for the ID
 * step, 3 only logs a wait, and any other number logs a quit and goes back. Scanning and skipping
 * read the activity's pre-check phone response to choose the scene type or the next destination.
 */
package identityverification

import android.view.View
import app.account.res.ResourceIds
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import app.util.FaceScanManager
import app.view.logEvent
import app.view.logEventFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment

internal class IdentityVerificationStep0ClickListener(
    private val fragment: IdentityVerificationStep0Fragment,
    action: Int
) : View.OnClickListener {
    private val index = action
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                //face
                if (AppCommonUtils.isActivityAlive(fragment.activity)) {
                    // The scan button's loading state is reset before the scan starts, and nothing
                    // happens at all if the activity is no longer alive.
                    fragment.binding?.btnScan?.setLoading(false)
                    fragment.activity?.logEvent("SignUpFaceRecognitionButton")
                    val effectiveToken: String? = fragment.getEffectiveToken()
                    // A face scene from the pre-check response wins. When it is null, extra-info
                    // flows use 23 if the response has a BVN or a NIN and 40 if it has neither,
                    // and all other flows use 11.
                    val sceneType = fragment.identityActivity
                        ?.preCheckPhoneRsp?.faceScene ?: if (
                        fragment.identityActivity?.isFromExtraInfoPage() == true
                    ) {
                        if (fragment.identityActivity?.preCheckPhoneRsp?.hasBvn == true) {
                            23
                        } else {
                            if (fragment.identityActivity?.preCheckPhoneRsp?.hasNin == true) {
                                23
                            } else {
                                40
                            }
                        }
                    } else {
                        11
                    }
                    FaceScanManager.getInstance().startWithFragment(
                        fragment,
                        sceneType,
                        fragment,
                        fragment.scanFaceHelper,
                        effectiveToken,
                        false
                    )
                }
            }
            1 -> {
                //skip
                Analytics.getInstance().trackClick("SignUpVerifyFaceRecognitionSkip")
                // Both request objects drop any face token, so a skipped step never submits one.
                fragment.identityActivity?.checkIdentifyReq?.faceToken = null
                fragment.identityActivity?.addUserExtraInfoReq?.faceToken = null
                fragment.clearVerifyInfo()
                // Goes to the first step still needed, in the order name verification, industry
                // profile, address; if none is needed, no navigation happens.
                if (fragment.identityActivity?.preCheckPhoneRsp?.needNameVerify == true) {
                    fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_id)
                } else if (fragment.identityActivity?.preCheckPhoneRsp?.needIndustry == true) {
                    fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_profile)
                } else if (fragment.identityActivity?.preCheckPhoneRsp?.needAddress == true) {
                    fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_address)
                }
            }
            2 -> {
                //popupQuit
                Analytics.getInstance().trackClick("QuickVerificationPopupQuit")
                fragment.clearVerifyInfo()
                //select others
                fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_id)
            }
            3 -> {
                fragment.activity?.logEventFragment("SignUpFaceRecognitionPopupWait")
                //wait
            }
            else -> {
                fragment.activity?.logEventFragment("SignUpFaceRecognitionPopupQuit")
                //quit
                fragment.isVerifying = true
                fragment.activity?.onBackPressed()
            }
        }
    }
}
