/*
 * Coroutine body that starts the result header's countdown in the scope it is launched in. create
 * copies the timeout and model into a fresh instance bound to the new continuation and keeps the
 * scope argument. invoke does that and runs invokeSuspend at once with Unit. The body never
 * suspends: it starts the countdown and returns Unit.
 */
package app.orderresult;

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dom.ApiResponseCallback;

public final class TransactionResultLaunchJob extends SuspendLambda implements Function2 {
    /**
     * Set by create from the first argument and cast to CoroutineScope in invokeSuspend, so it
     * must be a scope.
     */
    public Object scope;
    public final long timeout;
    public final TransactionResultHeaderModel model;

    public TransactionResultLaunchJob(long timeout, TransactionResultHeaderModel model, Continuation continuation) {
        super(2, continuation);
        this.timeout = timeout;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransactionResultLaunchJob transactionResultLaunchJob = new TransactionResultLaunchJob(this.timeout, this.model, continuation);
        transactionResultLaunchJob.scope = obj;
        return transactionResultLaunchJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransactionResultLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is passed to ApiResponseCallback.unwrapAndThrow before the countdown
        // starts.
        ApiResponseCallback.unwrapAndThrow(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransactionResultHeaderModel model = this.model;
        // The model's own countdown: onStatusChanged each second with the time left, then
        // pendingAction and onActionClick once it runs out (unless cancelled first).
        model.startCountdown(this.timeout, coroutineScope);
        return Unit.INSTANCE;
    }
}
