package app.clicklisteners;

import app.resources8.ViewIds;
import com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one dialog view lazily. The selector bound at construction picks which of seven lookups
 * invoke() performs.
 */
public final class CyberSecurityLevyDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final CyberSecurityLevyDialog dialog;

    public CyberSecurityLevyDialogValueSupplier(CyberSecurityLevyDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 5 are explicit, and any other selector, negative or larger, returns
        // the close icon. Each case is the lookup behind one of the dialog's lazy views.
        switch (this.selector) {
            case 0:
                return this.dialog.findViewById(ViewIds.tv_cancel);
            case 1:
                return this.dialog.findViewById(ViewIds.tv_confirm);
            case 2:
                return this.dialog.findViewById(ViewIds.tv_phone);
            case 3:
                return this.dialog.findViewById(ViewIds.tv_name);
            case 4:
                return this.dialog.findViewById(ViewIds.iv_avatar);
            case 5:
                return this.dialog.findViewById(ViewIds.group_info);
            default:
                return this.dialog.findViewById(ViewIds.iiv_close);
        }
    }
}
