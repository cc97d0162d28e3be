/*
 * Coroutine body called with a numeric tick. invoke() unboxes the value as a long, create() builds
 * a fresh instance bound to the continuation, and invokeSuspend rethrows a failed result, touches
 * the header companion and the model, and returns Unit. The tick value is read but not kept on the
 * instance.
 */
package app.transfer.ui;

import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultHeaderTickCollector extends SuspendLambda implements Function2 {
    public final TransferResultHeaderModel model;

    public ResultHeaderTickCollector(TransferResultHeaderModel transferResultHeaderModel, Continuation continuation) {
        super(2, continuation);
        this.model = transferResultHeaderModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultHeaderTickCollector resultHeaderTickCollector = new ResultHeaderTickCollector(this.model, continuation);
        ((Number) value).longValue();
        return resultHeaderTickCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        long tick = ((Number) value).longValue();
        Continuation continuation = (Continuation) completion;
        return ((ResultHeaderTickCollector) create(Long.valueOf(tick), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reading the companion initialises the header class before the model is used.
        TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
        this.model.getClass();
        return Unit.INSTANCE;
    }
}
