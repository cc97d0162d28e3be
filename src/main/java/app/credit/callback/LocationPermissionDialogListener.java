/*
 * Answers the no-permission dialog on the loan location screen. The positive button opens the app
 * settings page for this activity, and the negative button does nothing.
 */
package app.credit.callback;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.credit.ui.activity.LoanLocationRequestPermissionActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;

public final class LocationPermissionDialogListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final LoanLocationRequestPermissionActivity activity;

    public LocationPermissionDialogListener(LoanLocationRequestPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void negativeClick() {}

    @Override
    public final void positiveClick() {
        AppCommonUtils.openAppSettings(activity);
    }
}
