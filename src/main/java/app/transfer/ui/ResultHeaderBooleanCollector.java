/*
 * Coroutine body that accepts a Boolean and finishes. invoke() unboxes the flag, builds a new
 * instance through create() bound to the given continuation, and runs invokeSuspend, which
 * rethrows a failed result and otherwise returns Unit. ResultHeaderLaunchCoroutine passes it to
 * ResultHeaderTicker.start as one of the callbacks.
 */
package app.transfer.ui;

import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultHeaderBooleanCollector extends SuspendLambda implements Function2 {
    public final TransferResultHeaderModel model;

    public ResultHeaderBooleanCollector(TransferResultHeaderModel transferResultHeaderModel, Continuation continuation) {
        super(2, continuation);
        this.model = transferResultHeaderModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The flag is not stored, so the new instance carries only the model.
        return new ResultHeaderBooleanCollector(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The cast throws if the value is not a Boolean, and unboxing throws on null.
        boolean flag = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) completion;
        return ((ResultHeaderBooleanCollector) create(Boolean.valueOf(flag), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
