/*
 * A true dialog answer passes the bank card route to AppUtils2.jumpToPath; a false answer does
 * nothing.
 */
package app.jara.refer;

import app.drawee.AppUtils2;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class BankCardNavigateListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean confirmed) {
        if (confirmed) {
            AppUtils2.jumpToPath("/main/bankCardAndAccount");
        }
    }
}
