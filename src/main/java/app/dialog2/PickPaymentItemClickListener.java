package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog;

/**
 * Type 0 closes, 1 opens the favourite tab and 2 the normal tab. Any other value clears the
 * search, so type 3 and above all behave the same.
 */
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
                PickPaymentItemDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                PickPaymentItemDialog.onFavoriteTabClick(this.dialog, view);
                return;
            case 2:
                PickPaymentItemDialog.onNormalTabClick(this.dialog, view);
                return;
            default:
                PickPaymentItemDialog.onClearSearchClick(this.dialog, view);
                return;
        }
    }
}
