/*
 * Lazily supplies two views of CLBvnDialog by resource id. For any other selector it returns the
 * dialog's runnable from getMRunnable, so one provider class serves both view lookups and a
 * non-view value.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLBvnDialogProvider implements Function0 {
    public final int id;
    public final CLBvnDialog receiver;

    public CLBvnDialogProvider(CLBvnDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(app.resources7.ViewIds.countdown_tv);
            case 1:
                return this.receiver.findViewById(app.resources7.ViewIds.bvn_content_tv);
            // Unlike the cases above, this returns no view, so callers must not cast it to one.
            default:
                return this.receiver.getMRunnable();
        }
    }
}
