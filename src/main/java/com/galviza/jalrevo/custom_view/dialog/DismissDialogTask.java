/*
 * Timer task that closes a SuccessFailDialog once its delay runs out; SuccessFailBuilder.build
 * schedules it on a timer that it creates for this single task.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.app.Activity;
import android.content.Context;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.TimerTask;

public final class DismissDialogTask extends TimerTask {

    public final SuccessFailBuilder builder;
    public final ShadowTimer timer;
    public final SuccessFailDialog dialog;

    public DismissDialogTask(SuccessFailBuilder builder, ShadowTimer timer, SuccessFailDialog dialog) {
        this.builder = builder;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Cancels the timer first, so it ends after this one run even when the dialog is not
        // dismissed.
        timer.cancel();
        Context context = builder.context;
        // Dismissal only happens for an Activity context that is not destroyed; any other kind of
        // context leaves the dialog open.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) return;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
