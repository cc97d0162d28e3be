/*
 * Resolves one view of OcOpenProtocolDialog per instance, chosen by the index fixed at
 * construction, with ids taken from the credit module's own R class. Index 0 gives the agree text;
 * 1 and 4 the one_loop group and text; 2 and 3 the debit mandate text and checkbox; 5 the bank
 * info checkbox; 6 to 8 the privacy group, prefix text and checkbox; 9 to 11 the condition group,
 * terms text and agreement checkbox.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcOpenProtocolDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcOpenProtocolDialog dialog;

    public OcOpenProtocolDialogSupplier(OcOpenProtocolDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.agree_tv);
            case 1:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.one_loop_group);
            case 2:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvDebitMandate);
            case 3:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.cbDebitMandate);
            case 4:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.one_loop_tv);
            case 5:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.bank_info_cb);
            case 6:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.privacy_group);
            case 7:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.privacy_prefix_tv);
            case 8:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.privacy_policy_cb);
            case 9:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.condition_group);
            case 10:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.term_condition_tv);
            case 11:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.checkAgreement);
            // Every index from 12 up resolves to the close icon, so a new view needs its own case
            // placed before this default.
            default:
                return dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
        }
    }
}
