/*
 * Acts as a flow catch handler. Invoke receives the collector, the thrown error and a
 * continuation, builds a fresh instance bound to the same view model, stores the error on it and
 * runs its body at once, which wraps the message in an ErrorResult on unfreezeInput.
 */
package app.api.calls;

import com.galviza.jalrevo.core.base.ErrorResult;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

// Publishes the message of a caught flow error to the view model.
public final class UnfreezeErrorCollector extends SuspendLambda implements Function3 {
    public Throwable error;
    public final UnfreezeViewModel viewModel;

    public UnfreezeErrorCollector(UnfreezeViewModel model, Continuation continuation) {
        super(3, continuation);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        FlowCollector flowCollector = (FlowCollector) arg0;
        Throwable throwable = (Throwable) arg1;
        Continuation continuation = (Continuation) arg2;
        // A new instance per call keeps the error field per invocation, so one call's body never
        // reads another call's error.
        UnfreezeErrorCollector collector = new UnfreezeErrorCollector(viewModel, continuation);
        collector.error = throwable;
        Unit unit = Unit.INSTANCE;
        return collector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object unit) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, before anything is published.
        ResultKt.throwOnFailure(unit);

        Throwable throwable = error;
        SingleLiveData liveData = viewModel.unfreezeInput;
        String message = throwable.getMessage();
        // A null message becomes an empty string, so the ErrorResult text is never null.
        liveData.setValue(new ErrorResult(message == null ? "" : message));
        return Unit.INSTANCE;
    }
}
