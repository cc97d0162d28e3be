/*
 * Holds resume state for BannerAdView.fetchDataWithCoroutine: a spilled view, the last result and
 * a label. On resume it stores the result, sets the label's sign bit and re-enters that method
 * with itself.
 */
package com.galviza.adsdk.widgets.banner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDataContinuation extends ContinuationImpl {
   public BannerAdView spilledView;
   public Object result;
   public int label;
   public final BannerAdView bannerAdView;

   public FetchDataContinuation(BannerAdView bannerAdView, Continuation continuation) {
      super(continuation);
      this.bannerAdView = bannerAdView;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.bannerAdView.fetchDataWithCoroutine(this);
   }
}
