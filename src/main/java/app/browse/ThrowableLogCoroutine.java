/*
 * Coroutine body that hands a stored Throwable to CommonUtils.getErrorMessage. invoke makes a
 * fresh instance through create, which carries over the same throwable, and runs invokeSuspend
 * right away. Nothing suspends and Unit is returned.
 */
package app.browse;

import app.dom.ApiResponseCallback;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThrowableLogCoroutine extends SuspendLambda implements Function2 {
    public final Throwable error;

    public ThrowableLogCoroutine(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThrowableLogCoroutine(this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is neither a CoroutineScope nor null makes the cast throw before
        // the throwable is passed on.
        return ((ThrowableLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        CommonUtils.getErrorMessage(this.error);
        return Unit.INSTANCE;
    }
}
