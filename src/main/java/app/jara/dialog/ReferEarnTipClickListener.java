/*
 * Dismisses the refer-earn tip dialog on click whatever index it was built with.
 */
package app.jara.dialog;

import android.view.View;

import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnTipDialog;

public final class ReferEarnTipClickListener implements View.OnClickListener {

    public final int clickIndex;
    public final ReferEarnTipDialog dialog;

    public ReferEarnTipClickListener(ReferEarnTipDialog referEarnTipDialog, int i) {
        this.clickIndex = i;
        this.dialog = referEarnTipDialog;
    }

    /**
     * Neither branch notifies any callback, unlike the confirm branch of the refer-earn entry
     * listener.
     */
    @Override
    public final void onClick(View view) {
        switch (this.clickIndex) {
            case 0:
                // Close and confirm both only dismiss the tip.
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
