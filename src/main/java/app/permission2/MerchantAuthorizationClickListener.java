/*
 * Listener for the two buttons of MerchantAuthorizationDialog: clickType 0 acts as the negative
 * button and any other value as the positive one. Both branches dismiss the dialog first and then
 * forward the same View to the matching optional listener fetched from the dialog, so the caller's
 * listener runs after the dialog has closed.
 */
package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.MerchantAuthorizationDialog;

public final class MerchantAuthorizationClickListener implements View.OnClickListener {
    public final int clickType;
    public final MerchantAuthorizationDialog dialog;

    public MerchantAuthorizationClickListener(MerchantAuthorizationDialog merchantAuthorizationDialog, int i) {
        this.clickType = i;
        this.dialog = merchantAuthorizationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                MerchantAuthorizationDialog merchantAuthorizationDialog = this.dialog;
                merchantAuthorizationDialog.dismiss();
                // The null check covers a dialog that was built without this button's listener; in
                // that case the click only dismisses the dialog.
                if (MerchantAuthorizationDialog.getNegativeButtonListener(merchantAuthorizationDialog) != null) {
                    MerchantAuthorizationDialog.getNegativeButtonListener(merchantAuthorizationDialog).onClick(view);
                }
                return;
            default:
                MerchantAuthorizationDialog merchantAuthorizationDialog2 = this.dialog;
                merchantAuthorizationDialog2.dismiss();
                if (MerchantAuthorizationDialog.getPositiveButtonListener(merchantAuthorizationDialog2) != null) {
                    MerchantAuthorizationDialog.getPositiveButtonListener(merchantAuthorizationDialog2).onClick(view);
                }
                return;
        }
    }
}
