/*
 * Coroutine body that installs a given ad entity on an InterstitialAdView and shows it. create
 * binds a new instance to a completion, and invoke runs it at once with Unit. invokeSuspend stores
 * the entity in mAdData before calling showAd with the view's weak context and the captured
 * callback, so showAd sees the new entity. It finishes without suspending.
 */
package com.galviza.adsdk.widgets.Interstitial;

import android.content.Context;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetAdAndShowLambda extends SuspendLambda implements Function2 {
    public final AdEntity adEntity;
    public final InterstitialAdView adView;
    public final AdShowCallback callback;

    public SetAdAndShowLambda(InterstitialAdView interstitialAdView, AdEntity entity, AdShowCallback adShowCallback, Continuation continuation) {
        super(2, continuation);
        this.adView = interstitialAdView;
        this.adEntity = entity;
        this.callback = adShowCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets its own instance holding the same view, entity and callback.
        return new SetAdAndShowLambda(this.adView, this.adEntity, this.callback, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAdAndShowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so neither mAdData nor the
        // display changes.
        ResultKt.throwOnFailure(obj);
        this.adView.mAdData = this.adEntity;
        InterstitialAdView interstitialAdView = this.adView;
        AdShowCallback adShowCallback = this.callback;
        java.lang.ref.WeakReference<Context> context = interstitialAdView.weakContext;
        interstitialAdView.showAd(context, adShowCallback);
        return Unit.INSTANCE;
    }
}
