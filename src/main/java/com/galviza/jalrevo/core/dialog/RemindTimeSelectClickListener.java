/*
 * Confirms the reminder-time choice on any click. The dialog's current model and data selections
 * are handed to its callback, if one is set. The dialog is then dismissed whether or not a
 * callback exists. Both values are read at click time, so they reflect whatever the dialog holds
 * at that moment.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

public final class RemindTimeSelectClickListener implements View.OnClickListener {
    public final RemindTimeSelectDialog dialog;

    public RemindTimeSelectClickListener(RemindTimeSelectDialog remindTimeSelectDialog) {
        this.dialog = remindTimeSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        RemindTimeSelectDialog remindTimeSelectDialog = this.dialog;
        RemindTimeSelectDialog.Callback callBack = remindTimeSelectDialog.getCallBack();
        if (callBack != null) {
            callBack.onDataSelected(remindTimeSelectDialog.getModelSelected(), remindTimeSelectDialog.getDataSelected());
        }
        remindTimeSelectDialog.dismiss();
    }
}
