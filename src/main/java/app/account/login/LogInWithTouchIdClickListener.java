/*
 * Dispatches clicks on the touch ID login screen by the type fixed at construction. Type 0 starts
 * biometric authentication, and types 1 and 3 go to the other verification screen. Type 2 first
 * removes the stored keystore key and turns touch ID login off for the current number, then goes
 * to that same screen. Any other type acts as back.
 */
package app.account.login;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithTouchIdFragment;

import util.CommonUtils;
import security.keystore.KeyStoreCipherHelper;

public final class LogInWithTouchIdClickListener implements View.OnClickListener {
    public final int type;
    public final LogInWithTouchIdFragment fragment;

    public LogInWithTouchIdClickListener(LogInWithTouchIdFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInWithTouchIdFragment logInWithTouchIdFragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    logInWithTouchIdFragment.startAuthentication();
                    return;
                }
            case 1:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    logInWithTouchIdFragment.navigateToVerify();
                    return;
                }
            case 2:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    // Removes the key under login_keystore_alias, then records touch ID login as
                    // disabled for the number; both steps finish before navigateToVerify runs.
                    KeyStoreCipherHelper.deleteKeyByAlias("login_keystore_alias");
                    LogInActivity activity = logInWithTouchIdFragment.getLogInActivity();
                    // When the fragment is not hosted by a LogInActivity, null is passed as the
                    // number.
                    CommonUtils.setTouchIdLoginEnabled(activity != null ? activity.getFullMobileNumber() : null, false);
                    logInWithTouchIdFragment.navigateToVerify();
                    return;
                }
            case 3:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    // Type 3 behaves exactly like type 1.
                    logInWithTouchIdFragment.navigateToVerify();
                    return;
                }
            default:
                {
                    int defaultRequestCode = LogInWithTouchIdFragment.defaultRequestCode;
                    ComponentActivity activity = logInWithTouchIdFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
