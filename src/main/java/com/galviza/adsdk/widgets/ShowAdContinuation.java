/*
 * A suspend lambda that, launched in a coroutine scope, calls SingleAdView.showAd once and ends
 * with Unit. invoke does not reuse this object; it asks create for a new instance tied to the same
 * view and runs that one's body.
 */
package com.galviza.adsdk.widgets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowAdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleAdView adView;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure is rethrown here, so showAd runs only when the start succeeded.
        ResultKt.throwOnFailure(obj);
        this.adView.showAd();
        return Unit.INSTANCE;
    }

    public ShowAdContinuation(SingleAdView singleAdView, Continuation continuation) {
        // Arity 2 lines up with Function2's scope and continuation arguments.
        super(2, continuation);
        this.adView = singleAdView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope given as obj is ignored; the view is the only state carried over.
        return new ShowAdContinuation(this.adView, continuation);
    }
}
