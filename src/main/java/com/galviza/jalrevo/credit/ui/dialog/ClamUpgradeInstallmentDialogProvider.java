/*
 * Lazily resolves one of two views of ClamUpgradeInstallmentDialog through app.resources7.ViewIds.
 * Id 0 gives iv_claim, and any other id gives iiv_close, looked up afresh on each invoke.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class ClamUpgradeInstallmentDialogProvider implements Function0 {
    public final int id;
    public final ClamUpgradeInstallmentDialog receiver;

    public ClamUpgradeInstallmentDialogProvider(ClamUpgradeInstallmentDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(app.resources7.ViewIds.iv_claim);
            default:
                return this.receiver.findViewById(app.resources7.ViewIds.iiv_close);
        }
    }
}
