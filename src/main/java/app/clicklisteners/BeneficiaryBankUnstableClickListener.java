/*
 * Dispatches clicks from the unstable-bank dialog by a fixed index: 0 goes to the close handler, 1
 * to the wait handler, and anything else to the second confirm handler.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.BeneficiaryBankUnstableDialog;

public final class BeneficiaryBankUnstableClickListener implements View.OnClickListener {

    public final int index;
    public final BeneficiaryBankUnstableDialog dialog;

    public BeneficiaryBankUnstableClickListener(BeneficiaryBankUnstableDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BeneficiaryBankUnstableDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                BeneficiaryBankUnstableDialog.onWaitClick(this.dialog, view);
                return;
            // The default catches every index other than 0 and 1, so an unexpected index still
            // confirms.
            default:
                BeneficiaryBankUnstableDialog.onConfirmClick2(this.dialog, view);
                return;
        }

    }
}
