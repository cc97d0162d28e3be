/*
 * A Kotlin Function0 for a CLReceiveAccountDialog that, on each invoke, returns the
 * bw_receive_account_rv view when its type code is 0 and the ivClose view for any other code,
 * using the credit module's R ids.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLReceiveAccountValueSupplier implements Function0 {
    public final int type;
    public final CLReceiveAccountDialog dialog;

    public CLReceiveAccountValueSupplier(CLReceiveAccountDialog cLReceiveAccountDialog, int i) {
        this.type = i;
        this.dialog = cLReceiveAccountDialog;
    }

    @Override
    public final Object invoke() {
        if (this.type != 0) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
        }
        return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.bw_receive_account_rv);
    }
}
