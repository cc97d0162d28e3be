/*
 * Re-enters SingleAdView.handleAdData after a suspension. invokeSuspend keeps the value it was
 * resumed with, flags state, and calls handleAdData again with a null first argument and itself as
 * the continuation.
 */
package com.galviza.adsdk.widgets;

import com.galviza.adsdk.data.local.entity.AdEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleAdDataContinuation extends ContinuationImpl {
    public AdEntity adEntity;
    public final SingleAdView adView;
    public Object result;
    public int state;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of state and leaves the lower bits as they were, so the resume
        // flag and the stored step share one int.
        this.state |= Integer.MIN_VALUE;
        return this.adView.handleAdData(null, this);
    }

    public SingleAdView savedAdView;

    public HandleAdDataContinuation(SingleAdView singleAdView, Continuation continuation) {
        super(continuation);
        this.adView = singleAdView;
    }
}
