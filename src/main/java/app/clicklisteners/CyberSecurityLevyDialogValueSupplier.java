package app.clicklisteners;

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
        // findCloseView.
        switch (this.selector) {
            case 0:
                return CyberSecurityLevyDialog.findCancelView(this.dialog);
            case 1:
                return CyberSecurityLevyDialog.findConfirmView(this.dialog);
            case 2:
                return CyberSecurityLevyDialog.findPhoneView(this.dialog);
            case 3:
                return CyberSecurityLevyDialog.findNameView(this.dialog);
            case 4:
                return CyberSecurityLevyDialog.findAvatarView(this.dialog);
            case 5:
                return CyberSecurityLevyDialog.findGroupInfo(this.dialog);
            default:
                return CyberSecurityLevyDialog.findCloseView(this.dialog);
        }
    }
}
