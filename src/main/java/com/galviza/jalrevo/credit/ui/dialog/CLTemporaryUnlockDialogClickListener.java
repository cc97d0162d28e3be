/*
 * Every id ends in dismiss, so any view wired to this listener just closes the temporary-unlock
 * dialog. The id is stored but does not change what a click does.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLTemporaryUnlockDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLTemporaryUnlockDialog receiver;

    public CLTemporaryUnlockDialogClickListener(CLTemporaryUnlockDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.dismiss();
                return;
            default:
                this.receiver.dismiss();
                return;
        }
    }
}
