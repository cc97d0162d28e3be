/*
 * Forwards check-state changes from a compound button to one of three handlers on a
 * CLOpenProtocolDialog, selected by the type code given at construction. The button and its new
 * checked value pass through unchanged.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.widget.CompoundButton;

public final class CLOpenProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final CLOpenProtocolDialog dialog;

    public CLOpenProtocolCheckedListener(CLOpenProtocolDialog cLOpenProtocolDialog, int i) {
        this.type = i;
        this.dialog = cLOpenProtocolDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        if (i == 0) {
            this.dialog.onCheckAgreementChanged(compoundButton, z);
        } else if (i == 1) {
            this.dialog.onPrivacyPolicyChanged(compoundButton, z);
        } else {
            this.dialog.onBankInfoCheckedChange(compoundButton, z);
        }
    }
}
