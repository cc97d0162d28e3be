/*
 * One click handler for three hosts, chosen by kind: 0 acts on a use-coupon result dialog, 1 on a
 * Context, and any other value drives the login navigation graph. The flag means something
 * different in each branch: open the deposit/withdraw screen, finish the activity, or pick
 * password over PIN verification. target is cast to the type its branch expects, so pairing a kind
 * with the wrong object throws ClassCastException on click.
 */
package app.valrebex.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxUseCouponResultDialogFragment;

import app.account.res.ResourceIds;
import util.CommonUtils;

public final class LoginNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * The caller must match kind to target: 0 with the result dialog, 1 with a Context, any other
     * value with a LogInActivity.
     */
    public LoginNavigationClickListener(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Fixes kind to 2, which falls through to the default login branch.
     */
    public LoginNavigationClickListener(LogInActivity logInActivity, boolean flag) {
        this.kind = 2;
        this.target = logInActivity;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            default: {
                LogInActivity activity = (LogInActivity) target;
                NavHostFragment navHostFragment = activity.navHostFragment;
                if (navHostFragment != null) {
                    NavController navController = navHostFragment.getNavController();
                    if (navController != null) {
                        // The pop is inclusive, so the touch-ID verify destination itself is
                        // removed and the next screen replaces it rather than stacking above it; a
                        // null host or controller silently skips this step.
                        navController.popBackStack(ResourceIds.fragment_login_verify_touch_id, true);
                    }
                }
                // The verify container is hidden whether or not the pop took place.
                CommonUtils.setVisible(activity.getVerifyContainer(), false);
                // Continue with password or PIN verification
                if (flag) {
                    NavHostFragment hostFragment = activity.navHostFragment;
                    if (hostFragment != null) {
                        NavController navController = hostFragment.getNavController();
                        if (navController != null) {
                            navController.navigate(ResourceIds.fragment_login_verify_psw);
                        }
                    }
                } else {
                    NavHostFragment hostFragment = activity.navHostFragment;
                    if (hostFragment != null) {
                        NavController navController = hostFragment.getNavController();
                        if (navController != null) {
                            navController.navigate(ResourceIds.fragment_login_verify_pin);
                        }
                    }
                }
                break;
            }
            case 1: {
                if (flag) {
                    Context context = (Context) target;
                    // A Context that is not an Activity is ignored, so nothing is finished.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                break;
            }
            case 0: {
                if (flag) {
                    // With flag true the deposit/withdraw screen is opened with cash_box_type 1
                    // before the dialog closes; with flag false the dialog only closes.
                    ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity")
                            .withInt("cash_box_type", 1).navigation();
                }
                ((CashBoxUseCouponResultDialogFragment) target).dismiss();
            }
        }
    }
}
