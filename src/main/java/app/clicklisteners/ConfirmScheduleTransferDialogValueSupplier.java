package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one dialog view lazily. The selector picks which of six accessors invoke() uses and
 * stays fixed for each instance.
 */
public final class ConfirmScheduleTransferDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ConfirmScheduleTransferDialog dialog;

    public ConfirmScheduleTransferDialogValueSupplier(ConfirmScheduleTransferDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 4 are explicit, and anything else, such as 5 or -1, returns
        // findCloseView.
        switch (this.selector) {
            case 0:
                return ConfirmScheduleTransferDialog.findConfirmView(this.dialog);
            case 1:
                return ConfirmScheduleTransferDialog.findInfoContainer(this.dialog);
            case 2:
                return ConfirmScheduleTransferDialog.findInfoView(this.dialog);
            case 3:
                return ConfirmScheduleTransferDialog.findNameView(this.dialog);
            case 4:
                return ConfirmScheduleTransferDialog.findAvatarView(this.dialog);
            default:
                return ConfirmScheduleTransferDialog.findCloseView(this.dialog);
        }
    }
}
