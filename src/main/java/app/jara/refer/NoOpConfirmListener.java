/*
 * Confirm handler whose confirm method does nothing for either answer.
 */
package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class NoOpConfirmListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean confirmed) {}
}
