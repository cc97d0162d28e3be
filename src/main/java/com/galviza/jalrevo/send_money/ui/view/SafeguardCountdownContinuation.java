/*
 * A coroutine body that takes a Boolean and a continuation. When it runs, it tells the model's
 * listener that the countdown has finished, unless the model reports that it was cancelled. Each
 * invoke builds a fresh copy bound to the same model through create and runs it at once with a
 * Unit result.
 */
package com.galviza.jalrevo.send_money.ui.view;

import coroutines.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SafeguardCountdownContinuation extends SuspendLambda implements Function2 {
    public final TransferToFastTransferSafeguardProgressModel model;

    public SafeguardCountdownContinuation(TransferToFastTransferSafeguardProgressModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The Boolean value passed in is dropped here, so each copy carries only the model.
        SafeguardCountdownContinuation anonymousClass = new SafeguardCountdownContinuation(this.model, completion);
        return (Continuation) anonymousClass;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SafeguardCountdownContinuation) create(Boolean.valueOf((Boolean) p1), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result holds a failure, so the listener is not called after an
        // error.
        ResultKt.throwOnFailure(result);
        // tell the listener the countdown is over unless it was cancelled
        if (!this.model.getCancelled()) {
            TransferToFastTransferSafeguardProgressModel.OnFastTransferSafeguardListener listener = this.model.listener;
            if (listener != null) {
                listener.onCountdownFinish();
            }
        }
        return Unit.INSTANCE;
    }
}
