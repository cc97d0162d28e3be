/*
 * A suspend lambda that calls SingleAdView.postLoadFailResult once when launched in a coroutine
 * scope, then completes with Unit. invoke makes a fresh instance through create and runs its body,
 * so each launch gets its own object bound to the same view.
 */
package com.galviza.adsdk.widgets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostLoadFailFirstContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAdView adView;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostLoadFailFirstContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so postLoadFailResult runs only on
        // a normal start.
        ResultKt.throwOnFailure(obj);
        this.adView.postLoadFailResult();
        return Unit.INSTANCE;
    }

    public PostLoadFailFirstContinuation(SingleAdView singleAdView, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that Function2 passes in.
        super(2, continuation);
        this.adView = singleAdView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view is carried into the new instance.
        return new PostLoadFailFirstContinuation(this.adView, continuation);
    }
}
