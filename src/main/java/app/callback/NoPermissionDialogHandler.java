/*
 * Reacts to the buttons of the no-permission dialog for a home loan tab fragment: the positive
 * button opens the app's system settings through the fragment's activity, and the negative one
 * does nothing.
 */
package app.callback;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;
import com.galviza.jalrevo.credit.ui.fragment.OcHomeLoanTabFragment;

public final class NoPermissionDialogHandler implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final OcHomeLoanTabFragment fragment;

    public NoPermissionDialogHandler(OcHomeLoanTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void negativeClick() {
    }

    @Override
    public final void positiveClick() {
        AppCommonUtils.openAppSettings(fragment.getActivity());
    }
}
