/*
 * Dismiss handler: confirm accepts any answer and takes no action.
 */
package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class NoOpDismissListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean confirmed) {}
}
