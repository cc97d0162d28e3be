/*
 * Suspend lambda over a CoroutineScope that, when run, passes its captured Throwable to
 * CommonUtils.getErrorMessage and returns Unit. create builds a new instance around the same error
 * and ignores the scope value, and invoke chains create with invokeSuspend, so each run uses a
 * fresh instance.
 */
package app.callback3;

import app.dom.ApiResponseCallback;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IgnoreErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and handed unchanged to every instance create makes.
     */
    public final Throwable error;

    public IgnoreErrorCoroutine(Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IgnoreErrorCoroutine(this.error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IgnoreErrorCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        CommonUtils.getErrorMessage(this.error);
        return Unit.INSTANCE;
    }
}
