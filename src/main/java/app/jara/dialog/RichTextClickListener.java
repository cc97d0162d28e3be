/*
 * Handles rich-text dialog clicks by index: 0 reports false to the confirm interface and 1 reports
 * true, each then dismissing the dialog. Any other index only dismisses.
 */
package app.jara.dialog;

import android.view.View;

import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class RichTextClickListener implements View.OnClickListener {

    public final int index;
    public final RichTextDialog dialog;

    public RichTextClickListener(RichTextDialog richTextDialog, int i) {
        this.index = i;
        this.dialog = richTextDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The confirm interface must be set before index 0 or 1 is clicked, because it is
                // called here with no null check.
                this.dialog.getMConfirmInterface().confirm(false);
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.getMConfirmInterface().confirm(true);
                this.dialog.dismiss();
                return;
            default:
                // Closing reports nothing to the confirm interface.
                this.dialog.dismiss();
                return;
        }
    }
}
