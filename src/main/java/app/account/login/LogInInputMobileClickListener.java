/*
 * Handles clicks on the mobile-number login screen, with the integer type chosen at construction
 * deciding which control the listener serves. Two types close the fragment's permission dialog,
 * and one of them then continues through proceedAfterPermission. Two types send the user to
 * sign-up with the typed number, one submits the number, and every other type acts as back. The
 * listener reads and writes fields on the fragment it holds, notably permissionDialog and
 * skipPermissionDialog, so it shares that state with the fragment and with
 * LogInInputMobilePermissionCheck.
 */
package app.account.login;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

public final class LogInInputMobileClickListener implements View.OnClickListener {
    public final int type;
    public final LogInInputMobileFragment fragment;

    public LogInInputMobileClickListener(LogInInputMobileFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInInputMobileFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    BaseDialog dialog = fragment.permissionDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Clearing the reference after dismissing means a later click finds null and
                    // skips dismiss, and proceedAfterPermission runs with no dialog recorded.
                    fragment.permissionDialog = null;
                    fragment.proceedAfterPermission();
                    return;
                }
            case 1:
                {
                    BaseDialog dialog = fragment.permissionDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Same as type 0, but it stops after closing the dialog instead of proceeding.
                    fragment.permissionDialog = null;
                    return;
                }
            case 2:
                {
                    StatisticsUtil.getInstance().trackEvent("Login2SignUpNow");
                    LogInActivity activity = fragment.getLogInActivity();
                    if (activity != null) {
                        // When the input form is missing, null goes into normalizePhoneNumber; the
                        // current skipPermissionDialog value is passed along with the number.
                        activity.navigateToSignUp(AppCommonUtils.normalizePhoneNumber(fragment.getMobileInputForm() != null ? fragment.getMobileInputForm().getEditContent() : null), fragment.skipPermissionDialog);
                    }
                    return;
                }
            case 3:
                {
                    fragment.submitMobileNumber();
                    return;
                }
            case 4:
                {
                    // Identical to type 2 apart from the event name, LoginJumpSignUp instead of
                    // Login2SignUpNow.
                    StatisticsUtil.getInstance().trackEvent("LoginJumpSignUp");
                    LogInActivity activity = fragment.getLogInActivity();
                    if (activity != null) {
                        activity.navigateToSignUp(AppCommonUtils.normalizePhoneNumber(fragment.getMobileInputForm() != null ? fragment.getMobileInputForm().getEditContent() : null), fragment.skipPermissionDialog);
                    }
                    return;
                }
            default:
                {
                    // Any type other than 0 to 4 performs back navigation; when the fragment is
                    // detached, getActivity returns null and the click does nothing.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
