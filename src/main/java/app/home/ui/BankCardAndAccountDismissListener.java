/*
 * Refreshes the bank list of a BankCardAndAccountFragment each time a dialog that this listener is
 * set on is dismissed.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.galviza.jalrevo.ui.fragment.BankCardAndAccountFragment;

public final class BankCardAndAccountDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BankCardAndAccountFragment fragment;

    public BankCardAndAccountDismissListener(BankCardAndAccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 and every other type both call queryBankList, so the type value does not change
        // what happens.
        switch (this.type) {
            case 0:
                this.fragment.queryBankList();
                return;
            default:
                this.fragment.queryBankList();
                return;
        }
    }
}
