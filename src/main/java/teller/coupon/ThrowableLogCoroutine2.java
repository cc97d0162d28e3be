/*
 * Sends a stored throwable to CommonUtils.getErrorMessage and returns Unit, and no other state is
 * read or changed. For each continuation, create makes a copy holding the same throwable, and
 * invoke runs its body at once. A failed resume value is rethrown by throwOnFailure before the
 * call is made.
 */
package teller.coupon;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

public final class ThrowableLogCoroutine2 extends SuspendLambda implements Function2 {
    public final Throwable throwable;

    public ThrowableLogCoroutine2(Throwable throwable, Continuation continuation) {
        super(2, continuation);
        this.throwable = throwable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is bound to the new continuation but carries the same throwable reference.
        return new ThrowableLogCoroutine2(this.throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThrowableLogCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CommonUtils.getErrorMessage(throwable);
        return Unit.INSTANCE;
    }
}
