/*
 * Sends a click to the contacts dialog's close handler for index 0 and to its confirm handler
 * otherwise, so one listener class stands in for both buttons.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;

public final class AddFromContactsClickListener implements View.OnClickListener {

    public final int index;

    public final AddFromContactsDialog dialog;

    public AddFromContactsClickListener(AddFromContactsDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddFromContactsDialog.onCloseClick(this.dialog, view);
                return;
            // Every index except 0 counts as confirm.
            default:
                AddFromContactsDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
