package app.jara.dialog;

import android.view.View;

import com.galviza.jalrevo.jara_packet.ui.dialog.OcReferEarnEntryDialog;

/**
 * One listener class serves the dialog's buttons, chosen by index: 0 runs confirm, and any other
 * value runs close.
 */
public final class ReferEarnEntryClickListener implements View.OnClickListener {

    public final int index;

    public final OcReferEarnEntryDialog dialog;

    public ReferEarnEntryClickListener(OcReferEarnEntryDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Confirm reports true to the callback, when there is one, then dismisses.
                if (this.dialog.getMConfirmInterface() != null) {
                    this.dialog.getMConfirmInterface().invoke(true);
                }
                this.dialog.dismiss();
                return;
            default:
                // Close only dismisses and never calls the callback.
                this.dialog.dismiss();
                return;
        }
    }
}
