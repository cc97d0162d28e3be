/*
 * A coroutine body that decides whether the mobile-number login screen may skip its permission
 * dialog and stores the answer in the fragment's skipPermissionDialog field. create and invoke
 * follow the Kotlin SuspendLambda contract: invoke builds a fresh instance bound to the same
 * fragment and runs invokeSuspend on it. The body never suspends and finishes in a single step.
 */
package app.account.login;

import app.common.prefs.AppUtils2;

import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LogInInputMobilePermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogInInputMobileFragment fragment;

    public LogInInputMobilePermissionCheck(Continuation continuation, LogInInputMobileFragment logInInputMobileFragment) {
        super(2, continuation);
        this.fragment = logInInputMobileFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new LogInInputMobilePermissionCheck(completion, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LogInInputMobilePermissionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any fragment state is
        // touched.
        ResultKt.throwOnFailure(obj);
        LogInActivity logInActivity = this.fragment.getLogInActivity();
        // Skip is true when the hosting LogInActivity has extraFlag set or the
        // keyConfirmPermissionDialog preference is true; with no LogInActivity only the preference
        // counts, and it reads false when unset.
        this.fragment.skipPermissionDialog = (logInActivity != null && logInActivity.extraFlag) || AppUtils2.getBooleanPref("keyConfirmPermissionDialog", false);
        return Unit.INSTANCE;
    }
}
