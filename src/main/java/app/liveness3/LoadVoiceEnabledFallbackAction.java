/*
 * A coroutine body that reads the voice-enabled flag through a HandlerWrapper rather than the
 * cache service and returns it boxed, or false when unset. create copies the captured wrapper into
 * a new instance for each call, and invoke runs that instance at once with Unit, returning the
 * value with no suspension.
 */
package app.liveness3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.util.HandlerWrapper;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadVoiceEnabledFallbackAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final HandlerWrapper store;

    public LoadVoiceEnabledFallbackAction(HandlerWrapper handlerWrapper, Continuation continuation) {
        super(2, continuation);
        this.store = handlerWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVoiceEnabledFallbackAction(this.store, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((LoadVoiceEnabledFallbackAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // Uses the same key and false default as LoadVoiceEnabledAction, so both report the same
        // value when they share stored data.
        return Boolean.valueOf(this.store.getDataBoolean("key_voice_enable", false));
    }
}
