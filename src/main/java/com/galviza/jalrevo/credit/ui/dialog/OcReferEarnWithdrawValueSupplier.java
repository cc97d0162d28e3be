/*
 * A Kotlin Function0 that fetches one view of an OcReferEarnWithdrawDialog from the resources7
 * ViewIds table on each invoke, the view being picked by the type code set at construction.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class OcReferEarnWithdrawValueSupplier implements Function0 {
    public final int type;
    public final OcReferEarnWithdrawDialog dialog;

    public OcReferEarnWithdrawValueSupplier(OcReferEarnWithdrawDialog ocReferEarnWithdrawDialog, int i) {
        this.type = i;
        this.dialog = ocReferEarnWithdrawDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.dialog.findViewById(app.resources7.ViewIds.btnConfirm);
            case 1:
                return this.dialog.findViewById(app.resources7.ViewIds.btnCancel);
            case 2:
                return this.dialog.findViewById(app.resources7.ViewIds.tvContent);
            case 3:
                return this.dialog.findViewById(app.resources7.ViewIds.tvTitle);
            case 4:
                return this.dialog.findViewById(app.resources7.ViewIds.ivStatus);
            case 5:
                return this.dialog.findViewById(app.resources7.ViewIds.ivClose);
            // Codes 0 to 5 name specific views; any other code, such as 6 or -1, returns
            // viewContainer.
            default:
                return this.dialog.findViewById(app.resources7.ViewIds.viewContainer);
        }
    }
}
