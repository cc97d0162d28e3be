/*
 * Shows a captured List of ads on a BannerAdView from inside a coroutine, finishing in one step
 * with no suspension point. create passes the same view and the same list reference into a new
 * instance for the given completion. invoke runs that instance's invokeSuspend at once.
 */
package com.galviza.adsdk.widgets.banner;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowListDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
   public final BannerAdView bannerAdView;
   public final List adList;

   public ShowListDataTask(BannerAdView bannerAdView, List adList, Continuation continuation) {
      super(2, continuation);
      this.bannerAdView = bannerAdView;
      this.adList = adList;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new ShowListDataTask(this.bannerAdView, this.adList, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<?> completion) {
      return ((ShowListDataTask)(Continuation<?>)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before showData is called with the captured list.
      ResultKt.throwOnFailure(result);
      this.bannerAdView.showData(this.adList);
      return Unit.INSTANCE;
   }
}
