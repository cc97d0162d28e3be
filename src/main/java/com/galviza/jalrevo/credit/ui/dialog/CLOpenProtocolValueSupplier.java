/*
 * A Kotlin Function0 that returns one view from a CLOpenProtocolDialog each time it is invoked,
 * choosing among eleven view ids by the type code stored at construction. Its only state is the
 * final code and the dialog reference, so several instances with different codes can share one
 * dialog. Every invoke repeats findViewById rather than keeping the result.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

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
                return this.dialog.findViewById(app.resources7.ViewIds.agree_tv);
            case 1:
                return this.dialog.findViewById(app.resources7.ViewIds.checkAgreement);
            case 2:
                return this.dialog.findViewById(app.resources7.ViewIds.ivClose);
            case 3:
                return this.dialog.findViewById(app.resources7.ViewIds.application_group);
            case 4:
                return this.dialog.findViewById(app.resources7.ViewIds.one_loop_tv);
            case 5:
                return this.dialog.findViewById(app.resources7.ViewIds.bank_info_cb);
            case 6:
                return this.dialog.findViewById(app.resources7.ViewIds.privacy_group);
            case 7:
                return this.dialog.findViewById(app.resources7.ViewIds.privacy_prefix_tv);
            case 8:
                return this.dialog.findViewById(app.resources7.ViewIds.privacy_policy_cb);
            case 9:
                return this.dialog.findViewById(app.resources7.ViewIds.condition_group);
            // Codes outside 0 to 9, for example 10 or -1, all resolve to term_condition_tv.
            default:
                return this.dialog.findViewById(app.resources7.ViewIds.term_condition_tv);
        }
    }
}
