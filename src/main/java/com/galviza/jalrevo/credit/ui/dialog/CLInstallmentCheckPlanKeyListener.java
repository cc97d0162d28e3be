package com.galviza.jalrevo.credit.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CLInstallmentCheckPlanKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Holds no state; the returned value tells the dialog whether the key event was consumed.
        return CLInstallmentCheckPlanDialog.onKeyPressed(dialogInterface, keyCode, keyEvent);
    }
}
