/*
 * Runs MarqueeViewV2.setContent as a coroutine body that finishes in one step, with no suspension
 * point. The launcher calls invoke, which uses create to build a fresh copy bound to the same view
 * and the given completion. It then runs invokeSuspend on that copy directly.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarqueeSetContentTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
   public final MarqueeViewV2 marqueeView;

   public MarqueeSetContentTask(MarqueeViewV2 marqueeView, Continuation continuation) {
      super(2, continuation);
      this.marqueeView = marqueeView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new MarqueeSetContentTask(this.marqueeView, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<?> completion) {
      return ((MarqueeSetContentTask)(Continuation<?>)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so setContent runs only after a normal resume.
      ResultKt.throwOnFailure(result);
      this.marqueeView.setContent();
      return Unit.INSTANCE;
   }
}
