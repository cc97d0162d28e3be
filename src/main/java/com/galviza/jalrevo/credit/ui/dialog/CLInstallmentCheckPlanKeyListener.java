package com.galviza.jalrevo.credit.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CLInstallmentCheckPlanKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Holds no state; the back key is consumed so the plan check guide cannot be skipped.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
