/*
 * Sends a click in the frequency picker to its dismiss handler for index 0 and to its confirm
 * handler for any other index.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog;

public final class FrequencyPickerClickListener implements View.OnClickListener {

    public final int index;

    public final FrequencyPickerDialog dialog;

    /**
     * The dialog reference is kept so the static handlers receive the instance the click belongs
     * to.
     */
    public FrequencyPickerClickListener(FrequencyPickerDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                FrequencyPickerDialog.dismissDialog(this.dialog, v);
                return;
            default:
                FrequencyPickerDialog.onConfirmClick(this.dialog, v);
                return;
        }
    }
}
