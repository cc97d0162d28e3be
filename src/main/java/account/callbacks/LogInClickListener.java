/*
 * Click handler for the login screen that runs one of five actions against the held activity,
 * chosen by the type given at construction. Types 0 and 1 match the password-reset and PIN-reset
 * actions of LogInCallback. Type 2 resets the SMS step and returns to phone entry, type 3 opens
 * account verification, and any higher type closes the screen after login.
 */
package account.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.account.bean.LogInReq;
import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment;

import app.account.res.ResourceIds;
import app.drawee.AppUtils2;

public final class LogInClickListener implements View.OnClickListener {
    public final int type;

    public final LogInActivity activity;

    public LogInClickListener(LogInActivity logInActivity, int i) {
        this.type = i;
        this.activity = logInActivity;
    }

    @Override
    public final void onClick(View view) {
        LogInActivity logInActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = LogInActivity.DEFAULT_INT;
                // The instanceof check lets the cast below run only when the password fragment is
                // on screen; otherwise the click does nothing.
                if (logInActivity.currentFragment() instanceof LogInWithPswFragment) {
                    LogInWithPswFragment logInWithPswFragment = (LogInWithPswFragment) logInActivity.currentFragment();
                    if (logInWithPswFragment != null) {
                        logInWithPswFragment.gotoResetPassword();
                    }
                    return;
                }
                return;
            case 1:
                int i2 = LogInActivity.DEFAULT_INT;
                logInActivity.navigateToResetPin();
                logInActivity.finish();
                return;
            case 2:
                int i3 = LogInActivity.DEFAULT_INT;
                // Before going back to phone entry, the PIN field is cleared, saveSmsToken is
                // called with 300 and null, and the request's verify token is set to null, so a
                // later request does not carry the old token.
                logInActivity.clearPinInput();
                logInActivity.saveSmsToken(300, null);
                LogInReq logInReq = logInActivity.getLogInReq();
                if (logInReq != null) {
                    logInReq.setVerifyToken(null);
                }
                NavHostFragment navHostFragment = logInActivity.navHostFragment;
                if (navHostFragment != null) {
                    NavController navController = navHostFragment.getNavController();
                    if (navController != null) {
                        // Passing false pops down to the mobile-input destination but keeps it on
                        // top. A missing host or controller leaves the stack untouched.
                        navController.popBackStack(ResourceIds.fragment_login_input_mobile, false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int i4 = LogInActivity.DEFAULT_INT;
                // Shows the loading dialog, opens the verify-account route with extra_type set to
                // modifyPin, and then finishes this activity.
                logInActivity.showLoadingDialog(true);
                AppUtils2.jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPin");
                logInActivity.finish();
                return;
            default:
                int i5 = LogInActivity.DEFAULT_INT;
                // Every type above 3 lands here and closes the screen through finishAfterLogin.
                logInActivity.finishAfterLogin();
                return;
        }
    }
}
