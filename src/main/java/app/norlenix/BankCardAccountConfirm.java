/*
 * Opens the bank card and account screen through EventPoster when the user confirms the rich text
 * dialog; a negative answer does nothing.
 */
package app.norlenix;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import app.event.EventPoster;

public final class BankCardAccountConfirm implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean yes) {
        if (yes) {
            EventPoster.navigate("/main/bankCardAndAccount");
        }
    }
}
