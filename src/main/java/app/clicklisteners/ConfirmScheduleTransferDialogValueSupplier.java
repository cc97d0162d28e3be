/*
 * Returns one view of a ConfirmScheduleTransferDialog each time invoke() is called. The view is
 * found through the dialog's findViewById, using the id that the fixed selector chooses. Ids here
 * come from sendmoney.R rather than from a ViewIds table.
 */
package app.clicklisteners;

import sendmoney.R;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog;

import kotlin.jvm.functions.Function0;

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
        // the close icon.
        switch (this.selector) {
            // Selector 0 is the confirm text, 1 the info container, 2 the info text, 3 the name
            // and 4 the avatar, and a given number always maps to the same id.
            case 0:
                return this.dialog.findViewById(R.id.tv_confirm);
            case 1:
                return this.dialog.findViewById(R.id.ll_info_container);
            case 2:
                return this.dialog.findViewById(R.id.tv_info);
            case 3:
                return this.dialog.findViewById(R.id.tv_name);
            case 4:
                return this.dialog.findViewById(R.id.iv_avatar);
            default:
                return this.dialog.findViewById(R.id.iv_close);
        }
    }
}
