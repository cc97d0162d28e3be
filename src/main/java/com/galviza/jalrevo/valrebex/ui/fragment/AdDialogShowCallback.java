/*
 * Shows the dialog handed to the callback, after the interface's default showCallback has run.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.app.Dialog;

import com.galviza.adsdk.widgets.interfaces.AdShowCallback;

public final class AdDialogShowCallback implements AdShowCallback {
    @Override // com.galviza.adsdk.widgets.interfaces.AdShowCallback
    public final void showCallback(Dialog dialog) {
        // The inherited default runs first, so the dialog is shown only after it returns.
        AdShowCallback.super.showCallback(dialog);
        // A null dialog is skipped.
        if (dialog != null) {
            dialog.show();
        }
    }
}
