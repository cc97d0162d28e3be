/*
 * Handles clicks on the verification-type step and its popups, with the constructor's action
 * number choosing the behaviour. 0 and 1 pick types 3 and 4, 4 and 5 pick the type stored in the
 * clicked view's tag, and 2 returns to the face step. 3 restarts login or sign-up, 6 only logs a
 * wait, and any other number logs a quit and goes back.
 */
package identityverification

import android.view.View
import app.account.res.ResourceIds
import app.view.logEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment
import com.galviza.jalrevo.util.ActivityUtils

class IdentityVerificationStep1ClickListener(
        val fragment: IdentityVerificationStep1Fragment,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.selectVerifyType(3)
            }
            1 -> {
                fragment.selectVerifyType(4)
            }
            2 -> {
                if (fragment.identityVerificationActivity?.preCheckPhoneRsp?.needFace == true) {
                    // Pops back to the face step while keeping it (not inclusive), but only when
                    // the pre-check says face is needed; otherwise the click does nothing.
                    fragment.navController?.popBackStack(ResourceIds.fragment_identity_verification_step_face, false)
                }
            }
            3 -> {
                // The old login or sign-up activity is finished and reopened with the mobile
                // number and extra_flag set; for any other origin only the current activity
                // closes.
                if (fragment.identityVerificationActivity?.isFromLoginPage() == true) {
                    ActivityUtils.finishActivity(LogInActivity::class.java)
                    ARouter.getInstance().build("/account/login")
                        .withString("_number", fragment.identityVerificationActivity?.mobileNo)
                        .withBoolean("extra_flag", true)
                        .navigation()
                }else if(fragment.identityVerificationActivity?.fromPage == "FROM_REGISITER_PAGE"){
                    ActivityUtils.finishActivity(SignUpActivity::class.java)
                    ARouter.getInstance().build("/account/signup")
                            .withString("_number", fragment.identityVerificationActivity?.mobileNo)
                            .withBoolean("extra_flag", true)
                            .navigation()
                }
                fragment.identityVerificationActivity?.finish()
            }
            4 -> {
                // Clicks are ignored while the type group is busy. The view must be non-null and
                // its tag an Int or null, and a null tag selects nothing.
                if (fragment.binding?.verifyTypeGroup?.isBusy() == true) {
                    return
                }
                val type = v!!.tag as Int?
                type?.let {
                    fragment.selectVerifyType(it)
                }
            }
            5 -> {
                if (fragment.binding?.verifyTypeGroup?.isBusy() == true) {
                    return
                }
                val type = v!!.tag as Int?
                type?.let {
                    fragment.selectVerifyType(it)
                }
            }
            6 -> {
                fragment.activity?.logEvent("SignUpVerificationPopupWait")
                return
            }
            else -> {
                fragment.activity?.logEvent("SignUpVerificationPopupQuit")
                // Set before the back press so the flag is already true when the back handling
                // runs.
                fragment.isBackBlocked = true
                fragment.activity?.onBackPressed()
            }
        }
    }
}
