/*
 * Resume state for InterstitialAdView.fetchDataWithCoroutine. When a suspension finishes, the
 * coroutine machinery calls invokeSuspend with its outcome. That outcome is stored here, and
 * fetchDataWithCoroutine is re-entered with this object so it can go on from the recorded label.
 */
package com.galviza.adsdk.widgets.Interstitial;

import com.galviza.adsdk.widgets.interfaces.AdShowCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDataContinuation extends ContinuationImpl {
    public InterstitialAdView savedView;
    public AdShowCallback savedCallback;
    /**
     * Outcome of the last resumption, stored before re-entry so fetchDataWithCoroutine can read it
     * from this object.
     */
    public Object result;
    public int label;
    public final InterstitialAdView adView;

    public FetchDataContinuation(InterstitialAdView interstitialAdView, Continuation continuation) {
        super(continuation);
        this.adView = interstitialAdView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.adView.fetchDataWithCoroutine(null, this);
    }
}
