/*
 * Holds the suspended state for MarqueeViewV2.handleData: on resume it stores the result, sets the
 * top bit of label and calls back into that method with itself.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarqueeViewV2HandleDataContinuation
extends ContinuationImpl {
    public MarqueeViewV2 cachedView;
    public Object result;
    public int label;
    public final MarqueeViewV2 view;

    public MarqueeViewV2HandleDataContinuation(MarqueeViewV2 marqueeViewV2, Continuation continuation) {
        super(continuation);
        this.view = marqueeViewV2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleData with null as its first argument; the saved state travels in this
        // continuation.
        return this.view.handleData(null, this);
    }
}
