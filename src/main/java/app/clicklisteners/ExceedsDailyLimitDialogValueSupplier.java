/*
 * Looks up one ExceedsDailyLimitDialog view on each invoke() call through the dialog's
 * findViewById. The id is chosen by a selector fixed at construction and is taken from
 * app.res.widgets.ViewIds.
 */
package app.clicklisteners;

import app.res.widgets.ViewIds;
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog;

import kotlin.jvm.functions.Function0;

public final class ExceedsDailyLimitDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ExceedsDailyLimitDialog dialog;

    public ExceedsDailyLimitDialogValueSupplier(ExceedsDailyLimitDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 are explicit, and any other value returns the close icon.
        switch (this.selector) {
            // Selector 0 is the cancel text, 1 the confirm text, 2 the content text and 3 the
            // middle image, so reordering these cases changes what existing callers receive.
            case 0:
                return this.dialog.findViewById(ViewIds.tvCancel);
            case 1:
                return this.dialog.findViewById(ViewIds.tvConfirm);
            case 2:
                return this.dialog.findViewById(ViewIds.tv_content);
            case 3:
                return this.dialog.findViewById(ViewIds.ivMiddle);
            default:
                return this.dialog.findViewById(ViewIds.iv_close);
        }
    }
}
