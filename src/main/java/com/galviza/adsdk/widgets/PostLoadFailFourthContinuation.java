/*
 * Launched in a coroutine scope, this suspend lambda makes one call to
 * SingleAdView.postLoadFailResult and finishes with Unit. Each invoke goes through create, so
 * every launch runs on its own new instance holding the same view.
 */
package com.galviza.adsdk.widgets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostLoadFailFourthContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAdView adView;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostLoadFailFourthContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and postLoadFailResult is
        // not reached.
        ResultKt.throwOnFailure(obj);
        this.adView.postLoadFailResult();
        return Unit.INSTANCE;
    }

    public PostLoadFailFourthContinuation(SingleAdView singleAdView, Continuation continuation) {
        // The arity of 2 matches Function2, which passes a scope and a continuation.
        super(2, continuation);
        this.adView = singleAdView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view is copied into the new instance; the scope passed as obj is not kept.
        return new PostLoadFailFourthContinuation(this.adView, continuation);
    }
}
