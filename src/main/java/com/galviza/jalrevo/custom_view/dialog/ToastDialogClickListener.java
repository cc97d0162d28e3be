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
        // Action 0 runs the action click; any other value closes.
        switch (action) {
            case 0:
                ToastDialog.onActionClick(dialog, v);
                break;
            default:
                ToastDialog.onCloseClick(dialog, v);
                break;
        }
    }
}
