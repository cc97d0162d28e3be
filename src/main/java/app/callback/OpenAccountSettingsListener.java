/*
 * Callback for the no-permission dialog during account opening. Confirming opens the system
 * details settings page for this app, and declining does nothing.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;

import app.util.AppCommonUtils;

public final class OpenAccountSettingsListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final OpenAccountBaseFragment fragment;

    public OpenAccountSettingsListener(OpenAccountBaseFragment openAccountBaseFragment) {
        this.fragment = openAccountBaseFragment;
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void positiveClick() {
        Fragment fragment = this.fragment;
        // The page opens only while the fragment is added, has a context and has a live activity;
        // if any of these fails, the click is ignored.
        if (fragment.isAdded() && fragment.getContext() != null && AppCommonUtils.isActivityAlive(fragment.getActivity())) {
            Intent intent = new Intent();
            // Standard settings action for an app's details page; the package URI set next chooses
            // which app is shown.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI takes the form "package:" plus the package name, e.g.
            // "package:com.example.app".
            intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
            // Started through ActivityUtils rather than through the fragment itself.
            ActivityUtils.startActivity(intent);
        }
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void negativeClick() {
    }
}
