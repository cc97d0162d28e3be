/*
 * A suspend lambda written out as a SuspendLambda subclass that the bind-card result screen runs
 * in a CoroutineScope. create builds a fresh instance and stores the scope on it, and invoke goes
 * through create before calling invokeSuspend. invokeSuspend passes its resume value to
 * ApiResponseCallback.unwrapAndThrow and then launches an AdSourceProvider for the activity in
 * that same scope.
 */
package app.callback2;

import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import coroutines.CoroutineLauncher;
import coroutines.SuspendLambda;

public final class BindCardResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set only by create. invokeSuspend casts it back to CoroutineScope, so invokeSuspend must
     * never run on an instance that did not come from create.
     */
    public Object scope;
    public final BindBankCardResultActivity activity;

    public BindCardResultCoroutine(BindBankCardResultActivity bindBankCardResultActivity, Continuation continuation) {
        // The arity of 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.activity = bindBankCardResultActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance, so the scope stored by one run is never shared
        // with another.
        BindCardResultCoroutine bindCardResultCoroutine = new BindCardResultCoroutine(this.activity, continuation);
        bindCardResultCoroutine.scope = obj;
        return bindCardResultCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BindCardResultCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // Returns Unit right after the launch call, without awaiting the launched
        // AdSourceProvider.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new AdSourceProvider(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
