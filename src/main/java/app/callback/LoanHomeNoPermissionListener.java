/*
 * Callback for the no-permission dialog on the loan home screen. Confirming opens the app settings
 * from the fragment's activity, and declining does nothing.
 */
package app.callback;

import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment;

import app.util.AppCommonUtils;

public final class LoanHomeNoPermissionListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final LoanHomeFragment fragment;

    public LoanHomeNoPermissionListener(LoanHomeFragment loanHomeFragment) {
        this.fragment = loanHomeFragment;
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void positiveClick() {
        // getActivity is read at click time, so it gives null once the fragment is detached, and
        // that null is passed on as is.
        AppCommonUtils.openAppSettings(this.fragment.getActivity());
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void negativeClick() {
    }
}
