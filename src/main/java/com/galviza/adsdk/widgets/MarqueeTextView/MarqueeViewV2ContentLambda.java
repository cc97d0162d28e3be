/*
 * Coroutine body that applies MarqueeViewV2's content. invoke builds a fresh instance bound to the
 * same view and runs it once with Unit. invokeSuspend first passes its resume value to
 * ApiResponseCallback.unwrapAndThrow, then calls setContent. It has no suspension point, so it
 * always completes with Unit in a single call.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarqueeViewV2ContentLambda
extends SuspendLambda
implements Function2 {
    public final MarqueeViewV2 view;

    public MarqueeViewV2ContentLambda(MarqueeViewV2 marqueeViewV2, Continuation continuation) {
        super(2, continuation);
        this.view = marqueeViewV2;
    }

    /**
     * The scope object is ignored; only the view and the continuation carry over to the new
     * instance.
     */
    public final Continuation create(Object object, Continuation continuation) {
        return new MarqueeViewV2ContentLambda(this.view, continuation);
    }

    public final Object invoke(Object object, Object object2) {
        return ((MarqueeViewV2ContentLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(object);
        this.view.setContent();
        return Unit.INSTANCE;
    }
}
