/*
 * When started in a coroutine scope, this suspend lambda calls SingleAdView.postLoadFailResult
 * once and returns Unit. invoke creates a separate instance with create and runs its body, so each
 * start has its own object tied to the same view.
 */
package com.galviza.adsdk.widgets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostLoadFailThirdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAdView adView;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostLoadFailThirdContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with; postLoadFailResult is only called on
        // a successful start.
        ResultKt.throwOnFailure(obj);
        this.adView.postLoadFailResult();
        return Unit.INSTANCE;
    }

    public PostLoadFailThirdContinuation(SingleAdView singleAdView, Continuation continuation) {
        // Passes arity 2, matching the scope and continuation parameters of Function2.
        super(2, continuation);
        this.adView = singleAdView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope in obj is not stored; the copy holds only the view.
        return new PostLoadFailThirdContinuation(this.adView, continuation);
    }
}
