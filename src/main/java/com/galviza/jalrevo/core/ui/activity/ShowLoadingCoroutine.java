/*
 * Coroutine body, run as a two-argument suspend lambda, that shows the claim reward activity's
 * loading dialog and completes at once with Unit. invoke creates a fresh instance for the given
 * scope and continuation and runs it, so each launch gets its own copy bound to the same activity.
 */
package com.galviza.jalrevo.core.ui.activity;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2 {
    public final CommonClaimRewardActivity activity;

    public ShowLoadingCoroutine(CommonClaimRewardActivity commonClaimRewardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = commonClaimRewardActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.showLoadingDialog(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingCoroutine(this.activity, continuation);
    }
}
