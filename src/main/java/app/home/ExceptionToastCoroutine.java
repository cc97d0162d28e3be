/*
 * A single-step coroutine body that shows a long toast with the error message CommonUtils derives
 * from the captured exception, then completes with Unit without suspending.
 */
package app.home;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExceptionToastCoroutine extends SuspendLambda implements Function2 {
    public final Exception exception;

    public ExceptionToastCoroutine(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets its own instance holding the same exception.
        return new ExceptionToastCoroutine(this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a bound instance and runs its body at once, with Unit as the resume value.
        return ((ExceptionToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through ApiResponseCallback.unwrapAndThrow before the toast is
        // shown.
        ApiResponseCallback.unwrapAndThrow(obj);
        ToastUtils.showLong(CommonUtils.getErrorMessage(this.exception), new Object[0]);
        return Unit.INSTANCE;
    }
}
