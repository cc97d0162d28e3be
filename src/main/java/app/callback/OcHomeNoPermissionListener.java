/*
 * Callback for the no-permission dialog on the instalment tab. Confirming opens the app settings
 * only while the fragment's activity is still valid, and declining does nothing.
 */
package app.callback;

import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment;

import app.util.AppCommonUtils;

public final class OcHomeNoPermissionListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final OcHomeMobileInstalmentTabFragment fragment;

    public OcHomeNoPermissionListener(OcHomeMobileInstalmentTabFragment ocHomeMobileInstalmentTabFragment) {
        this.fragment = ocHomeMobileInstalmentTabFragment;
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void positiveClick() {
        OcHomeMobileInstalmentTabFragment ocHomeMobileInstalmentTabFragment = this.fragment;
        // When isActivityValid fails, the click has no effect, so settings are never opened from
        // an activity that is gone.
        if (ocHomeMobileInstalmentTabFragment.isActivityValid()) {
            // The activity is fetched again after the check and handed to openAppSettings.
            AppCommonUtils.openAppSettings(ocHomeMobileInstalmentTabFragment.getActivity());
        }
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void negativeClick() {
    }
}
