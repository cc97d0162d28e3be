package norlenix;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import app.event.EventPoster;

/**
 * Confirm listener of the withdraw-success dialog shown from the withdraw list. The dialog's
 * second action ("no") opens the statement, as on the refer-and-earn home; "yes" only closes it,
 * since the list has no invite action of its own.
 */
public final class ReferEarnWithdrawSuccConfirm implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean yes) {
        if (!yes) {
            EventPoster.navigate("/main/statement");
        }
    }
}
