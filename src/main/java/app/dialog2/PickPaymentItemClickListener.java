/*
 * Dispatches clicks in a payment item picker dialog: 0 dismisses it, 1 and 2 switch tabs, and any
 * other type empties the search field.
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog;

public final class PickPaymentItemClickListener implements View.OnClickListener {
    public final int type;
    public final PickPaymentItemDialog dialog;

    public PickPaymentItemClickListener(PickPaymentItemDialog pickPaymentItemDialog, int type) {
        this.type = type;
        this.dialog = pickPaymentItemDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            // Type 1 selects tab 2 and type 2 selects tab 1, so the type is not the tab index.
            case 1:
                this.dialog.switchTab(2);
                return;
            case 2:
                this.dialog.switchTab(1);
                return;
            default:
                // The field is reached through getBinding() at click time, not captured at
                // construction.
                this.dialog.getBinding().qpSearchItem.searchEt.setText("");
                return;
        }
    }
}
