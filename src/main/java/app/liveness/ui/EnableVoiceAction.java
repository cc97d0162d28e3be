/*
 * Coroutine body that records voice guidance as turned on by writing true under key_voice_enable
 * through the cache service; ClickActionListener launches it on an IO scope when its mode is 0.
 */
package app.liveness.ui;

import com.jalrevo.lib.liveness.cache.ICacheService;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EnableVoiceAction extends SuspendLambda implements Function2 {
    public final ICacheService cacheService;

    public EnableVoiceAction(ICacheService iCacheService, Continuation continuation) {
        // The 2 matches the two arguments that invoke takes, a coroutine scope and a continuation.
        super(2, continuation);
        this.cacheService = iCacheService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the cache service is carried into the new instance.
        return new EnableVoiceAction(this.cacheService, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnableVoiceAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends: once this check returns, the write happens and Unit completes
        // the coroutine.
        ApiResponseCallback.unwrapAndThrow(obj);
        this.cacheService.saveDataBoolean("key_voice_enable", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
