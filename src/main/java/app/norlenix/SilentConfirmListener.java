/*
 * A rich text dialog confirm handler with an empty body, so neither answer triggers anything here.
 */
package app.norlenix;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class SilentConfirmListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean yes) {
    }
}
