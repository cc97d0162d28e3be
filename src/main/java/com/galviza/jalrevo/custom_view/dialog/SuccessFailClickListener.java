/*
 * Click listener that sends a view's click to one of two static handlers on SuccessFailDialog,
 * chosen by the action code given at construction.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.view.View;

public final class SuccessFailClickListener implements View.OnClickListener {
    public final SuccessFailDialog dialog;

    public final int action;//0, 1

    public SuccessFailClickListener(SuccessFailDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects the action handler; 1 or any other value goes to the close handler.
        switch (action) {
            case 0:
                SuccessFailDialog.onActionClick(dialog, v);
                break;
            default:
                SuccessFailDialog.onCloseClick(dialog, v);
                break;
        }
    }
}
