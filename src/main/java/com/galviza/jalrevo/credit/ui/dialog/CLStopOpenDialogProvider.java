/*
 * Defers lookups of the stop-open dialog's OK button, content text, title text and close icon. The
 * id chosen at construction selects the view, which is resolved through app.resources7.ViewIds
 * when invoke runs.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLStopOpenDialogProvider implements Function0 {
    public final int id;
    public final CLStopOpenDialog receiver;

    public CLStopOpenDialogProvider(CLStopOpenDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(app.resources7.ViewIds.stop_ok_bt);
            case 1:
                return this.receiver.findViewById(app.resources7.ViewIds.stop_content_tv);
            case 2:
                return this.receiver.findViewById(app.resources7.ViewIds.stop_title_tv);
            // Unmatched ids, including any above 3, yield the close icon.
            default:
                return this.receiver.findViewById(app.resources7.ViewIds.ivClose);
        }
    }
}
