/*
 * Coroutine body that hands a stored Throwable to CommonUtils.getErrorMessage and finishes with
 * Unit. create copies the error into a new instance for each continuation. invoke builds that
 * instance and immediately calls invokeSuspend with Unit.
 */
package app.callback3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClaimCouponErrorLog extends SuspendLambda implements Function2 {
    public final Throwable error;

    public ClaimCouponErrorLog(Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClaimCouponErrorLog(this.error, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimCouponErrorLog) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        // The message that comes back is discarded, so the run ends with Unit.
        CommonUtils.getErrorMessage(this.error);
        return Unit.INSTANCE;
    }
}
