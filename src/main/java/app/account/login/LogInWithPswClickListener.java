/*
 * Dispatches clicks on the password login screen by the type fixed at construction, in the same
 * layout as the PIN listener. Type 0 pops the current destination and navigates to the touch ID
 * verification screen with the fragment's arguments. Type 1 starts the fragment's password reset
 * flow, and any other type acts as back.
 */
package app.account.login;

import util.CommonUtils;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment;

import app.account.res.ResourceIds;

public final class LogInWithPswClickListener implements View.OnClickListener {
    public final int type;
    public final LogInWithPswFragment fragment;

    public LogInWithPswClickListener(LogInWithPswFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInWithPswFragment logInWithPswFragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    NavController navController = logInWithPswFragment.navController;
                    if (navController != null) {
                        // Popping before navigating lets touch ID replace this screen; each step
                        // is skipped when navController is null.
                        navController.popBackStack();
                    }
                    NavController navController2 = logInWithPswFragment.navController;
                    if (navController2 != null) {
                        navController2.navigate(ResourceIds.fragment_login_verify_touch_id, logInWithPswFragment.getArguments());
                    }
                    return;
                }
            case 1:
                {
                    int zero = LogInWithPswFragment.ZERO;
                    // Rapid repeat taps are dropped, so gotoResetPassword is not entered twice in
                    // quick succession.
                    if (!app.util.CommonUtils.isFastClick()) {
                        logInWithPswFragment.gotoResetPassword();
                    }
                    return;
                }
            default:
                {
                    int zero = LogInWithPswFragment.ZERO;
                    // Does nothing when the fragment is detached and getActivity returns null.
                    ComponentActivity activity = logInWithPswFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
