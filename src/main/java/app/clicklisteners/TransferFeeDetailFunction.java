/*
 * Fetches one view of the fee-detail dialog by id when invoked: index 0 the confirm view, 1 the
 * fee list, and anything else the close icon.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.TransferFeeDetailDialog;

import kotlin.jvm.functions.Function0;

public final class TransferFeeDetailFunction implements Function0 {
    public final int index;

    public final TransferFeeDetailDialog dialog;

    public TransferFeeDetailFunction(TransferFeeDetailDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The result type is Object, so callers cast it to the view class they need.
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(R.id.tvConfirm);
            case 1:
                return this.dialog.findViewById(R.id.feeList);
            default:
                return this.dialog.findViewById(R.id.ivClose);
        }
    }
}
