/*
 * Launches the withdraw result poll action within a coroutine scope. create stores its first
 * argument in scope on a fresh instance, invoke casts that argument to CoroutineScope, and
 * invokeSuspend starts a WithdrawResultPollAction for the same activity inside that scope.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;

import app.dom.ApiResponseCallback;

import coroutines.CoroutineLauncher;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResultActivityCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create, so invokeSuspend must run on an instance made by create; on one built
     * straight from the constructor the cast yields null.
     */
    public Object scope;
    public final WithdrawAgentPaymentResultActivity activity;

    public ResultActivityCoroutine(WithdrawAgentPaymentResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultActivityCoroutine flowCollector = new ResultActivityCoroutine(this.activity, continuation);
        flowCollector.scope = obj;
        return flowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws before anything runs.
        return ((ResultActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Hands a new WithdrawResultPollAction and the stored scope to CoroutineLauncher.launch, then completes with
        // Unit without suspending itself.
        CoroutineLauncher.launch(coroutineScope, null, null, new WithdrawResultPollAction(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
