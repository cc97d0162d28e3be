/*
 * Dismisses a NewEarlyRefundProtocolDialog on click. The type code is kept, but both branches do
 * the same dismiss, so every type behaves alike.
 */
package share;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.galviza.jalrevo.core.dialog.NewEarlyRefundProtocolDialog;

public final class EarlyRefundProtocolDismissListener implements View.OnClickListener {
    /**
     * Tells apart the views this listener is attached to, but it does not change what a click
     * does.
     */
    public final int type;
    public final NewEarlyRefundProtocolDialog dialog;

    public EarlyRefundProtocolDismissListener(NewEarlyRefundProtocolDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog newEarlyRefundProtocolDialog = this.dialog;
        switch (type) {
            case 0:
                newEarlyRefundProtocolDialog.dismiss();
                return;
            default:
                newEarlyRefundProtocolDialog.dismiss();
                return;
        }
    }
}
