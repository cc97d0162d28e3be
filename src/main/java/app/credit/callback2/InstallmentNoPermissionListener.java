/*
 * Connects the no-permission dialog's two buttons to the installment-credit activity. The negative
 * button finishes the activity, and the positive one asks again for the required permissions.
 */
package app.credit.callback2;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;

public final class InstallmentNoPermissionListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final OcGetInstallmentCreditActivity activity;

    public InstallmentNoPermissionListener(OcGetInstallmentCreditActivity ocGetInstallmentCreditActivity) {
        this.activity = ocGetInstallmentCreditActivity;
    }

    @Override
    public final void negativeClick() {
        this.activity.finish();
    }

    @Override
    public final void positiveClick() {
        this.activity.requestRequiredPermissions();
    }
}
