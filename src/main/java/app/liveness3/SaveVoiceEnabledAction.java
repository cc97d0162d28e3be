/*
 * A coroutine body that stores the enabled flag given at construction in the cache service, under
 * the key the load actions read, then returns Unit. The service and flag are captured once, and
 * create copies both into each new instance, so every run writes the same value. invoke builds
 * that instance and runs it at once, with no suspension point.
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

public final class SaveVoiceEnabledAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ICacheService cacheService;
    public final boolean enabled;

    public SaveVoiceEnabledAction(ICacheService iCacheService, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.cacheService = iCacheService;
        // Fixed at construction, so writing a different value needs a new action instance.
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVoiceEnabledAction(this.cacheService, this.enabled, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveVoiceEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        this.cacheService.saveDataBoolean("key_voice_enable", this.enabled);
        return Unit.INSTANCE;
    }
}
