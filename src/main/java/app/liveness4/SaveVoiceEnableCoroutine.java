/*
 * Stores the voice-enable flag through an ICacheService as a two-argument suspend lambda. The flag
 * and the service are fixed at construction. invoke copies them into a fresh instance via create
 * and runs the body, which writes the flag under key_voice_enable and finishes with Unit without
 * suspending.
 */
package app.liveness4;

import com.jalrevo.lib.liveness.cache.ICacheService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveVoiceEnableCoroutine extends SuspendLambda implements Function2 {
    public final boolean enable;
    public final ICacheService service;

    public SaveVoiceEnableCoroutine(ICacheService iCacheService, boolean z, Continuation continuation) {
        super(2, continuation);
        this.service = iCacheService;
        this.enable = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values must be passed on, because invoke runs this copy and not the
        // original.
        return new SaveVoiceEnableCoroutine(this.service, this.enable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveVoiceEnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // The key must stay identical to the one LoadVoiceEnableCoroutine and
        // ReadVoiceEnableCoroutine read.
        this.service.saveDataBoolean("key_voice_enable", this.enable);
        return Unit.INSTANCE;
    }
}
