package com.galviza.jalrevo.custom_view.dialog;

import android.view.View;

public final class ToastDialogClickListener implements View.OnClickListener {
    public final ToastDialog dialog;

    public final int action;//0, 1

    public ToastDialogClickListener(ToastDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Action 0 is the toast card, any other value the close icon; ToastDialog's own handlers of
        // both close the toast.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
