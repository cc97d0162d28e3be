/*
 * A coroutine body that reads the voice-enabled flag from the cache service and returns it boxed,
 * or false when nothing is stored. create copies the captured service into a fresh instance for
 * each call, and invoke runs that copy at once with Unit as its input. The body has no suspension
 * point, so the first run returns the value.
 */
package app.liveness3;

import com.jalrevo.lib.liveness.cache.ICacheService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadVoiceEnabledAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final ICacheService cacheService;

    public LoadVoiceEnabledAction(ICacheService iCacheService, Continuation continuation) {
        super(2, continuation);
        this.cacheService = iCacheService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVoiceEnabledAction(this.cacheService, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((LoadVoiceEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // The key_voice_enable key is the one that SaveVoiceEnabledAction writes, so a saved value
        // is read back here.
        return Boolean.valueOf(this.cacheService.getDataBoolean("key_voice_enable", false));
    }
}
