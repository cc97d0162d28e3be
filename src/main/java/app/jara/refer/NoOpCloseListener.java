/*
 * Dialog answer handler that ignores both true and false answers entirely.
 */
package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class NoOpCloseListener implements RichTextDialog.ConfirmInterface {
    @Override
    public final void confirm(boolean confirmed) {}
}
