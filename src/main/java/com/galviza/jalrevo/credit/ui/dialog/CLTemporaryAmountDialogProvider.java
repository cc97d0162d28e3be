/*
 * Supplies either the confirm view or, for any other id, the close icon of the temporary-amount
 * dialog. Each invoke repeats the lookup by id, so it can be put off until the view is needed.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLTemporaryAmountDialogProvider implements Function0 {
    public final int id;
    public final CLTemporaryAmountDialog receiver;

    public CLTemporaryAmountDialogProvider(CLTemporaryAmountDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(app.resources7.ViewIds.confirm);
            default:
                return this.receiver.findViewById(app.resources7.ViewIds.ivClose);
        }
    }
}
