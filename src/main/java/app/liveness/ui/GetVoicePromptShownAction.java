/*
 * Coroutine body that checks whether the voice prompt dialog was shown by asking the
 * HandlerWrapper for key_voice_prompt_dialog_shown, with false as the default, and completes with
 * that value.
 */
package app.liveness.ui;

import app.util.HandlerWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GetVoicePromptShownAction extends SuspendLambda implements Function2 {
    /**
     * Despite its name, this field holds a HandlerWrapper, not an ICacheService like the sibling
     * actions.
     */
    public final HandlerWrapper cacheService;


    public GetVoicePromptShownAction(HandlerWrapper handlerWrapper, Continuation continuation) {
        super(2, continuation);
        this.cacheService = handlerWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetVoicePromptShownAction(this.cacheService, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetVoicePromptShownAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // The Boolean from getDataBoolean becomes the coroutine's result because the body never
        // suspends; MarkVoicePromptShownAction writes true under the same key.
        return this.cacheService.getDataBoolean("key_voice_prompt_dialog_shown", Boolean.FALSE);
    }
}
