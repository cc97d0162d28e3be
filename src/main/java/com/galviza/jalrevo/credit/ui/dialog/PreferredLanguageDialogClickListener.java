/*
 * Forwards preferred-language dialog clicks to two static handlers that take the dialog and the
 * clicked view. Id 0 goes to onCloseClick and every other id goes to onConfirmClick, so confirm is
 * the fallback for unmatched ids.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class PreferredLanguageDialogClickListener implements View.OnClickListener {
    public final int id;
    public final PreferredLanguageDialog receiver;

    public PreferredLanguageDialogClickListener(PreferredLanguageDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PreferredLanguageDialog.onCloseClick(this.receiver, view);
                return;
            default:
                PreferredLanguageDialog.onConfirmClick(this.receiver, view);
                return;
        }
    }
}
