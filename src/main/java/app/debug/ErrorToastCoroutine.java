/*
 * Coroutine body that shows a long toast with a message taken from a captured error; it never
 * suspends and completes with Unit.
 */
package app.debug;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.util.ToastUtils;

import coroutines.SuspendLambda;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastCoroutine
extends SuspendLambda
implements Function2 {
    /**
     * Error whose message is shown; each copy made by create gets the same one.
     */
    public final Throwable error;

    public ErrorToastCoroutine(Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.error = throwable;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ErrorToastCoroutine(this.error, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a copy for the new continuation and runs it with Unit, the same start pattern as
        // the other coroutine bodies.
        return ((ErrorToastCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(object);
        // The message comes from CommonUtils.getErrorMessage, and the empty array passes no format
        // arguments.
        ToastUtils.showLong(CommonUtils.getErrorMessage(this.error), new Object[0]);
        return Unit.INSTANCE;
    }
}
