package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 only dismisses. Any other id runs onConfirm first and then dismisses.
 */
public final class CLVerifyJalreVoAccountDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLVerifyJalreVoAccountDialog receiver;

    public CLVerifyJalreVoAccountDialogClickListener(CLVerifyJalreVoAccountDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CLVerifyJalreVoAccountDialog dialog = this.receiver;
        switch (this.id) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The callback is optional; run it only when one was set
                Function0 callback = dialog.getOnConfirm();
                if (callback != null) {
                    callback.invoke();
                }
                // This runs after the callback, so the callback fires while the dialog is still
                // open. Without a callback, the click simply closes the dialog.
                dialog.dismiss();
                return;
        }
    }
}
