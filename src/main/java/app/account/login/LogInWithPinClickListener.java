/*
 * Dispatches clicks on the PIN login screen by the type fixed at construction. Type 0 swaps the
 * current destination for the touch ID verification screen through the fragment's NavController.
 * Type 1 opens the account verification route to reset the PIN, and every other type acts as back.
 * Type 1 is guarded by a fast-click check, so rapid taps do not start the route twice.
 */
package app.account.login;

import util.CommonUtils;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment;

import app.account.res.ResourceIds;
import router.RouterUtils;

public final class LogInWithPinClickListener implements View.OnClickListener {
    public final int type;
    public final LogInWithPinFragment fragment;

    public LogInWithPinClickListener(LogInWithPinFragment f, int i) {
        this.type = i;
        this.fragment = f;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInWithPinFragment logInWithPinFragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    NavController navController = logInWithPinFragment.navController;
                    if (navController != null) {
                        // Popping first and then navigating replaces the PIN screen instead of
                        // stacking touch ID on top of it, so back from touch ID does not return
                        // here.
                        navController.popBackStack();
                    }
                    NavController navController2 = logInWithPinFragment.navController;
                    if (navController2 != null) {
                        // The PIN fragment's own arguments are forwarded unchanged to the touch ID
                        // destination; navController is read from the field again, hence the
                        // second null check.
                        navController2.navigate(ResourceIds.fragment_login_verify_touch_id, logInWithPinFragment.getArguments());
                    }
                    return;
                }
            case 1:
                {
                    int defaultFlag = LogInWithPinFragment.defaultFlag;
                    // When isFastClick reports a repeated tap, the tap is ignored and no route is
                    // opened.
                    if (!app.util.CommonUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        // extra_type marks this as a logged-out PIN reset, and _number carries the
                        // full mobile number from LogInActivity, or null when the fragment is not
                        // hosted by one.
                        bundle.putString("extra_type", "unLoginResetPin");
                        LogInActivity activity = logInWithPinFragment.getLoginActivity();
                        bundle.putString("_number", activity != null ? activity.getFullMobileNumber() : null);
                        RouterUtils.navigate(bundle, "/account/verifyAccount");
                    }
                    return;
                }
            default:
                {
                    int defaultFlag = LogInWithPinFragment.defaultFlag;
                    ComponentActivity activity = logInWithPinFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
        }
    }
}
