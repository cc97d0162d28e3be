/*
 * Coroutine body that hands a captured throwable to CommonUtils.getErrorMessage. create rebinds
 * the same throwable to a new continuation, and invoke runs that copy once, returning Unit.
 */
package app.betting.listeners;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ResultChecks;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThrowableReporter extends SuspendLambda implements Function2 {
    /**
     * The throwable to report, fixed at construction and shared by every copy made in create.
     */
    public final Throwable coroutines;

    public ThrowableReporter(Throwable th, Continuation continuation) {
        super(2, continuation);
        this.coroutines = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThrowableReporter(this.coroutines, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThrowableReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to ResultChecks.unwrapAndThrow before the throwable is
        // handled.
        ResultChecks.unwrapAndThrow(obj);
        CommonUtils.getErrorMessage(this.coroutines);
        return Unit.INSTANCE;
    }
}
