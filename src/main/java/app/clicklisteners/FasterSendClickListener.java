/*
 * Maps clicks in the faster-send dialog to its static handlers by index: 0 closes, 1 calls the
 * left-button handler, and any other value calls the right-button handler.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;

public final class FasterSendClickListener implements View.OnClickListener {

    public final int index;
    public final FasterSendToJalreVoAccountDialog dialog;

    /**
     * The index is fixed per instance, so each button needs its own listener built with its own
     * value.
     */
    public FasterSendClickListener(FasterSendToJalreVoAccountDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                FasterSendToJalreVoAccountDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                FasterSendToJalreVoAccountDialog.onLeftButtonClick(this.dialog, view);
                return;
            default:
                FasterSendToJalreVoAccountDialog.onRightButtonClick(this.dialog, view);
                return;
        }
    }
}
