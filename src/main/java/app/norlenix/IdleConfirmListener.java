/*
 * A rich text dialog confirm handler that ignores the answer, whether yes or no.
 */
package app.norlenix;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class IdleConfirmListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean yes) {
    }
}
