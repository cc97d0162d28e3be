/*
 * Coroutine body that passes the number 545 and EventBus.getDefault() to EventPoster.postEvent.
 * invoke builds a new instance with create and runs invokeSuspend at once. The body never suspends
 * and returns Unit.
 */
package app.browse;

import com.galviza.jalrevo.core.bean.CommonResult;

import app.dom.ApiResponseCallback;
import app.event.EventPoster;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

/**
 * Each create copies the held CommonResult into the new instance, and the scope argument is not
 * kept.
 */
public final class CommonResultPostCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult commonResult;

    public CommonResultPostCoroutine(CommonResult commonResult, Continuation continuation) {
        super(2, continuation);
        this.commonResult = commonResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CommonResultPostCoroutine(this.commonResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or null; otherwise the cast throws before
        // postEvent is reached.
        return ((CommonResultPostCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        EventPoster.postEvent(545, EventBus.getDefault());
        return Unit.INSTANCE;
    }
}
