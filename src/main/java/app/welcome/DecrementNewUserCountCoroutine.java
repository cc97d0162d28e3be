/*
 * A Kotlin suspend lambda that lowers the stored welcome new-user show count by one each time it
 * runs. create builds a fresh instance bound to the given continuation, and invoke runs that
 * instance at once. invokeSuspend never suspends: it rethrows a failed incoming result, otherwise
 * updates the preference and finishes with Unit.
 */
package app.welcome;

import app.common.prefs.AppUtils2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DecrementNewUserCountCoroutine extends SuspendLambda implements Function2 {
    public DecrementNewUserCountCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DecrementNewUserCountCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DecrementNewUserCountCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The count is read, reduced by one and written back under the same key. Nothing clamps
        // it, so repeated runs keep lowering it past zero.
        AppUtils2.putIntPref(AppUtils2.getIntPref(0, "main_sp_welcome_new_user_show_count") - 1, "main_sp_welcome_new_user_show_count");
        return Unit.INSTANCE;
    }
}
