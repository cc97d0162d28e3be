/*
 * Buttons of the withdraw intercept dialog. Type 0 dismisses and routes to the deposit/withdraw
 * screen with cash_box_type 2. Type 1 stores false under SHOW_INTERCEPT_DIALOG and then dismisses.
 * Any other type only dismisses.
 */
package app.valrebex.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment;

import app.common.prefs.AppUtils2;

public final class WithdrawInterceptClickListener implements View.OnClickListener {

    public final int type;

    public final WithdrawInterceptDialogFragment fragment;

    public WithdrawInterceptClickListener(WithdrawInterceptDialogFragment withdrawInterceptDialogFragment, int type) {
        this.type = type;
        this.fragment = withdrawInterceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.dismiss();
                ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity")
                        .withInt("cash_box_type", 2).navigation();
                break;
            case 1:
                // Written through the AppUtils2 in app.common.prefs, not the app.drawee AppUtils2
                // imported by other listeners in this package.
                AppUtils2.putBoolean("SHOW_INTERCEPT_DIALOG", false);
                fragment.dismiss();
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
