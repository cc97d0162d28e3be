/*
 * Callback for the no-permission dialog. Confirming opens the app settings screen through the
 * context stored at construction, and declining does nothing.
 */
package app.callback;

import android.content.Context;

import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog;

import app.util.AppCommonUtils;

public final class ContextNoPermissionListener implements CLNoPermissionDialog.NoPermissionDialogInterface {
    public final Context context;

    public ContextNoPermissionListener(Context context) {
        this.context = context;
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void positiveClick() {
        // The context is passed on exactly as it was given to the constructor.
        AppCommonUtils.openAppSettings(this.context);
    }

    @Override // com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog.NoPermissionDialogInterface
    public final void negativeClick() {
    }
}
