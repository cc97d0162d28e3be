/*
 * Sends a click to one of two static handlers on DatePickDialog, passing the dialog and the
 * clicked view. Kind 0 goes to handleFirstClick, and any other value goes to handleSecondClick.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.view.View;

public final class DatePickClickListener implements View.OnClickListener {
    public final int kind;
    public final DatePickDialog dialog;

    public DatePickClickListener(DatePickDialog datePickDialog, int kind) {
        this.kind = kind;
        this.dialog = datePickDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DatePickDialog.handleFirstClick(this.dialog, view);
                return;
            default:
                DatePickDialog.handleSecondClick(this.dialog, view);
                return;
        }
    }
}
