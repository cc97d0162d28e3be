/*
 * Runs SingleAdView.postLoadFailResult a single time inside a coroutine scope and completes with
 * Unit. invoke never runs the current instance: it builds a new one through create and runs that,
 * so launches share the view but not the lambda object.
 */
package com.galviza.adsdk.widgets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostLoadFailSecondContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAdView adView;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PostLoadFailSecondContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, which skips the postLoadFailResult call.
        ResultKt.throwOnFailure(obj);
        this.adView.postLoadFailResult();
        return Unit.INSTANCE;
    }

    public PostLoadFailSecondContinuation(SingleAdView singleAdView, Continuation continuation) {
        // The 2 is the lambda's arity, one scope plus one continuation as in Function2.
        super(2, continuation);
        this.adView = singleAdView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument, the scope, is dropped; the new instance keeps just the view.
        return new PostLoadFailSecondContinuation(this.adView, continuation);
    }
}
