/*
 * Reads the voice-enable flag from an ICacheService as a two-argument suspend lambda. invoke
 * clones the lambda through create, carrying the same service, and then runs the body with Unit.
 * The body returns, without suspending, the Boolean that getDataBoolean gives for
 * key_voice_enable, with false passed as the default.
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

public final class LoadVoiceEnableCoroutine extends SuspendLambda implements Function2 {
    public final ICacheService service;

    public LoadVoiceEnableCoroutine(ICacheService iCacheService, Continuation continuation) {
        super(2, continuation);
        this.service = iCacheService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and only the service is carried into the copy that invoke
        // runs.
        return new LoadVoiceEnableCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadVoiceEnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        ICacheService iCacheService = this.service;
        // This is the key SaveVoiceEnableCoroutine writes, so the two must change together.
        return Boolean.valueOf(iCacheService.getDataBoolean("key_voice_enable", false));
    }
}
