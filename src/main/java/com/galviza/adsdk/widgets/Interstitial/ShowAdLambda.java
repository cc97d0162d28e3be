/*
 * Coroutine body that shows the ad an InterstitialAdView already holds. create binds a new
 * instance to a completion, and invoke runs it at once with Unit. invokeSuspend calls showAd with
 * the view's weak context and the captured callback, finishing without suspending.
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

public final class ShowAdLambda extends SuspendLambda implements Function2 {
    public final InterstitialAdView adView;
    public final AdShowCallback callback;

    public ShowAdLambda(InterstitialAdView interstitialAdView, AdShowCallback adShowCallback, Continuation continuation) {
        super(2, continuation);
        this.adView = interstitialAdView;
        this.callback = adShowCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the view and callback into a fresh instance for the given completion.
        return new ShowAdLambda(this.adView, this.callback, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before showAd runs.
        ResultKt.throwOnFailure(obj);
        InterstitialAdView interstitialAdView = this.adView;
        AdShowCallback adShowCallback = this.callback;
        // The context is handed on as the view's WeakReference and is not resolved here.
        java.lang.ref.WeakReference<Context> context = interstitialAdView.weakContext;
        interstitialAdView.showAd(context, adShowCallback);
        return Unit.INSTANCE;
    }
}
