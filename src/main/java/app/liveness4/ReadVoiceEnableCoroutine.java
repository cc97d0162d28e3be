/*
 * Reads the voice-enable flag through a HandlerWrapper as a two-argument suspend lambda. invoke
 * clones the lambda via create with the same store and runs the body with Unit. The body returns,
 * without suspending, the Boolean that getDataBoolean gives for key_voice_enable, with false as
 * the default.
 */
package app.liveness4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.util.HandlerWrapper;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReadVoiceEnableCoroutine extends SuspendLambda implements Function2 {
    public final HandlerWrapper store;

    public ReadVoiceEnableCoroutine(HandlerWrapper handlerWrapper, Continuation continuation) {
        super(2, continuation);
        this.store = handlerWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and only the store reaches the copy.
        return new ReadVoiceEnableCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadVoiceEnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        HandlerWrapper handlerWrapper = this.store;
        // The key matches the one SaveVoiceEnableCoroutine writes to its ICacheService, but this
        // read goes through a HandlerWrapper.
        return Boolean.valueOf(handlerWrapper.getDataBoolean("key_voice_enable", false));
    }
}
