/*
 * When the OcNoPermissionDialog countdown finishes, runs the callback returned by
 * getMSetCountdownListener and only then dismisses the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import com.galviza.jalrevo.credit.view.CountdownTextView;

public final class OcNoPermissionCountdownListener implements CountdownTextView.CountdownListener {

    public final OcNoPermissionDialog dialog;

    public OcNoPermissionCountdownListener(OcNoPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCountdownFinished() {
        OcNoPermissionDialog dialog = this.dialog;
        dialog.getMSetCountdownListener().invoke();
        dialog.dismiss();
    }
}
