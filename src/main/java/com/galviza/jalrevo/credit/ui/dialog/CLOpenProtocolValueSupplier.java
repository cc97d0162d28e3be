package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of eleven dialog views by type, from 0 for the agree text to 9 for the condition
 * group. Each invoke repeats the lookup.
 */
public final class CLOpenProtocolValueSupplier implements Function0 {
    public final int type;
    public final CLOpenProtocolDialog dialog;

    public CLOpenProtocolValueSupplier(CLOpenProtocolDialog cLOpenProtocolDialog, int i) {
        this.type = i;
        this.dialog = cLOpenProtocolDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return CLOpenProtocolDialog.agreeTextView(this.dialog);
            case 1:
                return CLOpenProtocolDialog.checkAgreementBox(this.dialog);
            case 2:
                return CLOpenProtocolDialog.ivCloseView(this.dialog);
            case 3:
                return CLOpenProtocolDialog.applicationGroupView(this.dialog);
            case 4:
                return CLOpenProtocolDialog.oneLoopTextView(this.dialog);
            case 5:
                return CLOpenProtocolDialog.bankInfoCheckBox(this.dialog);
            case 6:
                return CLOpenProtocolDialog.privacyGroupView(this.dialog);
            case 7:
                return CLOpenProtocolDialog.privacyPrefixTextView(this.dialog);
            case 8:
                return CLOpenProtocolDialog.privacyPolicyCheckBox(this.dialog);
            case 9:
                return CLOpenProtocolDialog.conditionGroupView(this.dialog);
            // Type 10 and any other value outside 0 to 9 return the term-condition text view.
            default:
                return CLOpenProtocolDialog.termConditionTextView(this.dialog);
        }
    }
}
