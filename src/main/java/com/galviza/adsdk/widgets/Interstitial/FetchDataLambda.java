/*
 * Coroutine body that runs InterstitialAdView.fetchData with a captured callback and context. A
 * launcher gets a fresh instance through create with its completion, and invoke runs it at once
 * with Unit. invokeSuspend does the work synchronously without suspending and then completes with
 * Unit.
 */
package com.galviza.adsdk.widgets.Interstitial;

import android.content.Context;

import com.galviza.adsdk.widgets.interfaces.AdShowCallback;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchDataLambda extends SuspendLambda implements Function2 {
    public final InterstitialAdView adView;
    public final AdShowCallback callback;
    public final Context context;

    public FetchDataLambda(InterstitialAdView interstitialAdView, AdShowCallback adShowCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.adView = interstitialAdView;
        this.callback = adShowCallback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the captured view, callback and context into a new instance bound to the given
        // completion, so each run has its own continuation state.
        return new FetchDataLambda(this.adView, this.callback, this.context, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchDataLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value, so fetchData is skipped when the
        // coroutine was resumed with an exception.
        ResultKt.throwOnFailure(obj);
        this.adView.fetchData(this.callback, this.context);
        return Unit.INSTANCE;
    }
}
