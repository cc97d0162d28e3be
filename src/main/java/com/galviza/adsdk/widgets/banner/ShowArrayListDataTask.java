/*
 * Shows a captured ArrayList of ads on a BannerAdView from inside a coroutine, in one step with no
 * suspension point. create passes the same view and the same list reference into a new instance
 * for the given completion. invoke runs that instance's invokeSuspend at once.
 */
package com.galviza.adsdk.widgets.banner;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowArrayListDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
   public final BannerAdView bannerAdView;
   public final ArrayList adList;

   public ShowArrayListDataTask(BannerAdView bannerAdView, ArrayList adList, Continuation continuation) {
      super(2, continuation);
      this.bannerAdView = bannerAdView;
      this.adList = adList;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ShowArrayListDataTask(this.bannerAdView, this.adList, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<?> completion) {
      return ((ShowArrayListDataTask)(Continuation<?>)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown, so showData receives the list only after a normal
      // resume.
      ResultKt.throwOnFailure(result);
      ArrayList adList = this.adList;
      this.bannerAdView.showData(adList);
      return Unit.INSTANCE;
   }
}
