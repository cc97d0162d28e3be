/*
 * Routes the user when a dialog on the set-new-password screen is dismissed. Action 0, or any
 * other action while logged out, returns to login. If a LogInActivity is already in the stack,
 * activities are finished down to it. Otherwise the "/account/login" route opens with the screen's
 * phone passed as "_number", and this screen finishes. Logged in with a nonzero action, modes 4
 * and 6 mark the login password as enabled on the user and turn touch-id login off. Other modes
 * clear the stack and go home. Both cases then finish.
 */
package account.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import app.drawee.AppUtils2;
import app.util.AppCommonUtils;
import util.CommonUtils;
import com.galviza.jalrevo.account.ui.activity.SetNewPswActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.ActivityUtils;

public final class SetNewPswDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final SetNewPswActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SetNewPswActivity setNewPswActivity;
        if (action != 0) {
            setNewPswActivity = activity;
            if (BaseApplication.hasLogin()) {
                int i2 = setNewPswActivity.mode;
                // Modes 4 and 6 do no navigation; the screen just closes back to whatever is
                // beneath it.
                if (4 == i2 || 6 == i2) {
                    BaseApplication.get().getUser().enableLoginPsw();
                    BaseApplication.get().getUser().setLoginPswFlag(true);
                    CommonUtils.setTouchIdLoginEnabledForUser(false);
                } else {
                    ActivityUtils.finishAllActivitiesExceptNewest();
                    AppCommonUtils.gotoHome(null);
                }
                setNewPswActivity.finish();
                return;
            }
            // The lookup uses the class name as a string, so renaming or moving LogInActivity
            // makes this return null and take the route-jump path.
            Activity isActivityExistsInStack = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.account.ui.activity.LogInActivity");
            if (isActivityExistsInStack == null) {
                AppUtils2.jumpToPathWithKeyValue("/account/login", "_number", setNewPswActivity.phone);
                setNewPswActivity.finish();
                return;
            }
            ActivityUtils.finishToActivity(isActivityExistsInStack, false);
            return;
        }
        setNewPswActivity = activity;
        // Same return-to-login logic as the logged-out branch above.
        Activity isActivityExistsInStack2 = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.account.ui.activity.LogInActivity");
        if (isActivityExistsInStack2 == null) {
            AppUtils2.jumpToPathWithKeyValue("/account/login", "_number", setNewPswActivity.phone);
            setNewPswActivity.finish();
            return;
        }
        ActivityUtils.finishToActivity(isActivityExistsInStack2, false);
    }

    public SetNewPswDismissListener(SetNewPswActivity setNewPswActivity, int i) {
        this.action = i;
        this.activity = setNewPswActivity;
    }

}
