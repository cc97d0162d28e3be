/*
 * Routes a click to one of three static handlers of BillOrderInfoConfirmDialog, passing along the
 * dialog and the clicked view.
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.BillOrderInfoConfirmDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final BillOrderInfoConfirmDialog dialog;

    public DialogClickListener(BillOrderInfoConfirmDialog orderInfoDialogFragment, int i) {
        this.type = i;
        this.dialog = orderInfoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 pick the first and second handlers; any other value, negative ones
        // included, picks the third.
        switch (this.type) {
            case 0:
                BillOrderInfoConfirmDialog.onFirstActionClick(this.dialog, view);
                break;
            case 1:
                BillOrderInfoConfirmDialog.onSecondActionClick(this.dialog, view);
                break;
            default:
                BillOrderInfoConfirmDialog.onThirdActionClick(this.dialog, view);
                break;
        }
    }
}
