/*
 * Looks up views of the transfer-progress dialog by id: index 0 the rv_status_progress view, 1 the
 * progress view, and any other index the close icon.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.dialog.TransferProcessDialog;

import kotlin.jvm.functions.Function0;

public final class TransferProcessFunction implements Function0 {

    public final int index;

    public final TransferProcessDialog dialog;

    public TransferProcessFunction(TransferProcessDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The index never changes after construction, so one instance always looks up the same id.
        switch (this.index) {
            case 0:
                return this.dialog.findViewById(R.id.rv_status_progress);
            case 1:
                return this.dialog.findViewById(R.id.v_progress);
            default:
                return this.dialog.findViewById(R.id.iv_close);
        }
    }
}
