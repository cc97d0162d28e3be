/*
 * Runs when a dialog of UpgradeInstallmentTransParentActivity is dismissed, with the type code
 * chosen at construction. Every code calls postInitialCheck. Code 1 first navigates to the
 * "/main/home" route through ARouter, and code 2 afterwards posts event code 361 to the default
 * EventBus through EventPoster.
 */
package app.vellelix;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity;

import org.greenrobot.eventbus.EventBus;

import app.event.EventPoster;

public final class UpgradeTransParentDismissListener implements DialogInterface.OnDismissListener {
    public final UpgradeInstallmentTransParentActivity activity;
    public final int type;

    public UpgradeTransParentDismissListener(UpgradeInstallmentTransParentActivity upgradeInstallmentTransParentActivity, int type) {
        this.type = type;
        this.activity = upgradeInstallmentTransParentActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpgradeInstallmentTransParentActivity upgradeInstallmentTransParentActivity = this.activity;
        switch (this.type) {
            case 0: {
                upgradeInstallmentTransParentActivity.postInitialCheck();
                return;
            }
            case 1: {
                // Navigation is requested before postInitialCheck, so the home route is started
                // before the activity's check runs.
                ARouter.getInstance().build("/main/home").navigation();
                upgradeInstallmentTransParentActivity.postInitialCheck();
                return;
            }
            case 2: {
                upgradeInstallmentTransParentActivity.postInitialCheck();
                // The event goes out only after postInitialCheck returns.
                EventPoster.post(361, EventBus.getDefault());
                return;
            }
            default: {
                upgradeInstallmentTransParentActivity.postInitialCheck();
                return;
            }
        }
    }
}
