/*
 * Runs BannerAdView.fetchData as a coroutine body with no suspension point. invoke uses create to
 * build a fresh copy bound to the same view and the given completion. It runs that copy at once,
 * and invokeSuspend then finishes in one step, returning Unit.
 */
package com.galviza.adsdk.widgets.banner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
   public final BannerAdView bannerAdView;

   public FetchDataTask(BannerAdView bannerAdView, Continuation continuation) {
      super(2, continuation);
      this.bannerAdView = bannerAdView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new FetchDataTask(this.bannerAdView, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<?> completion) {
      return ((FetchDataTask)(Continuation<?>)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so fetchData is reached only after a normal
      // resume.
      ResultKt.throwOnFailure(result);
      this.bannerAdView.fetchData();
      return Unit.INSTANCE;
   }
}
