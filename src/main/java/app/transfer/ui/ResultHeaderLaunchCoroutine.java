/*
 * Coroutine started with a CoroutineScope that starts the result header ticker. invoke() makes a
 * copy through create() that holds the scope and continuation. invokeSuspend then passes the
 * scope, the interval, 0L, a header finder at index 5 and the Boolean and tick collectors to
 * ResultHeaderTicker.start.
 */
package app.transfer.ui;

import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResultHeaderLaunchCoroutine extends SuspendLambda implements Function2 {
    public final long interval;
    public final TransferResultHeaderModel model;
    /**
     * Set only by create(); an instance used without going through create() would pass null as the
     * scope.
     */
    public Object scope;

    public ResultHeaderLaunchCoroutine(long interval, TransferResultHeaderModel transferResultHeaderModel, Continuation continuation) {
        super(2, continuation);
        this.interval = interval;
        this.model = transferResultHeaderModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ResultHeaderLaunchCoroutine resultHeaderLaunchCoroutine = new ResultHeaderLaunchCoroutine(this.interval, this.model, continuation);
        resultHeaderLaunchCoroutine.scope = scope;
        return resultHeaderLaunchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ResultHeaderLaunchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Index 5 hits the default branch of ResultHeaderViewFinder, which returns Unit rather
        // than a view. The collectors are built with a null continuation, because each one makes
        // its own bound copy on invoke().
        ResultHeaderTicker.start(coroutineScope, this.interval, 0L, new ResultHeaderViewFinder(this.model, 5), new ResultHeaderBooleanCollector(this.model, null), new ResultHeaderTickCollector(this.model, null));
        // Returns without suspending, so this coroutine ends as soon as start() returns.
        return Unit.INSTANCE;
    }
}
