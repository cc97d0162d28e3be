/*
 * Supplies one of the dialog's two text views when invoked: mode 0 gives the cdfucl_yes view and
 * any other mode gives the cdfucl_no view, looked up again on each call.
 */
package cashin;

import android.widget.TextView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.cash_in.ui.dialog.FundUSSDCompleteLastOrderDialog;

import kotlin.jvm.functions.Function0;

public final class DialogInvokeFunction implements Function0 {
    public final int mode;
    public final FundUSSDCompleteLastOrderDialog dialog;

    public DialogInvokeFunction(FundUSSDCompleteLastOrderDialog fundUSSDCompleteLastOrderDialog, int mode) {
        this.mode = mode;
        this.dialog = fundUSSDCompleteLastOrderDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Dialog.findViewById returns null when the id is not in the dialog's content
                // view, so a call made before the dialog has its layout yields null.
                return (TextView) this.dialog.findViewById(ViewIdRes.cdfucl_yes);
            default:
                return (TextView) this.dialog.findViewById(ViewIdRes.cdfucl_no);
        }
    }
}
