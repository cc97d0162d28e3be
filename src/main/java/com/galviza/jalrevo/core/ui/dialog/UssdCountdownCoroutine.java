/*
 * Runs when the dialing countdown ends: unless the dialog's initiativeCancel flag is set, it shows
 * "0s", dismisses the dialog and tells the dialog's listener the countdown completed. invoke gets
 * a fresh instance from create, bound to the same dialog, and runs it with Unit. The body has no
 * suspension points, so invokeSuspend finishes in one pass.
 */
package com.galviza.jalrevo.core.ui.dialog;

import coroutines.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UssdCountdownCoroutine extends SuspendLambda implements Function2 {
    public final UssdDialingDialog dialog;

    public UssdCountdownCoroutine(UssdDialingDialog ussdDialingDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = ussdDialingDialog;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance through create, so this object can be launched more than
        // once, each run with its own continuation.
        return ((UssdCountdownCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UssdCountdownCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UssdDialingDialog.OnUssdDialingListener onUssdDialingListener;
        // Rethrows if the coroutine resumed with a failure result, before any dialog state is
        // touched.
        ResultKt.throwOnFailure(obj);
        UssdDialingDialog dialog = this.dialog;
        // Countdown finished: close the dialog unless the user cancelled it
        if (!dialog.initiativeCancel) {
            dialog.getTv_second().setText("0s");
            dialog.dismiss();
            // The listener is optional; with none set, the dialog still closes, only without the
            // completion callback.
            onUssdDialingListener = dialog.listener;
            if (onUssdDialingListener != null) {
                onUssdDialingListener.onCountdownCompleted();
            }
        }
        return Unit.INSTANCE;
    }
}
