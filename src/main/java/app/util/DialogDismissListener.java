/*
 * One dismiss listener whose mode picks what happens when a dialog closes: mode 0 clears the
 * home-loan dialog flag, mode 2 opens login and closes every activity, mode 4 opens the home
 * page's finance tab, and modes 1, 3 and any other value do nothing further.
 */
package app.util;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLHomeLoanCommonDialogFragmentCompanion;
import com.galviza.jalrevo.util.ActivityUtils;

import app.drawee.AppUtils2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public DialogDismissListener(int i) {
        this.mode = i;
    }

    private final void ignoreDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                CLHomeLoanCommonDialogFragmentCompanion.flag = false;
                return;
            case 1:
                return;
            case 2:
                int i2 = SetNewPinV2Activity.DEFAULT_MODE;
                // Login is routed before finishAllActivities, so the new page is started before
                // the existing stack is closed.
                ARouter.getInstance().build("/account/login").navigation();
                ActivityUtils.finishAllActivities();
                return;
            case 3:
                return;
            case 4:
                AppUtils2.jumpToPathWithKeyValue("/main/home", "tab", "finance");
                return;
            default:
                int i4 = OcContactActivity.DEFAULT_INDEX;
                return;
        }
    }
}
