/*
 * Reports a captured error and then applies gone to the reward model, run as a suspend lambda over
 * a CoroutineScope. create rebuilds the lambda around the same error and model, ignoring the
 * scope, and invoke runs the fresh instance. invokeSuspend first shows the error's message as a
 * short toast and then calls ViewExtensionsKt.gone on the model, in that order.
 */
package app.callback3;

import app.dom.ApiResponseCallback;
import app.view.ViewExtensionsKt;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel;
import com.galviza.jalrevo.util.ToastUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorAndDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    /**
     * Target of gone after the toast; shared unchanged by every instance create makes.
     */
    public final OrderResultRewardModel model;

    public ShowErrorAndDismissCoroutine(Throwable error, Continuation continuation, OrderResultRewardModel model) {
        super(2, continuation);
        this.error = error;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowErrorAndDismissCoroutine(this.error, continuation, this.model);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowErrorAndDismissCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        // The message comes from CommonUtils.getErrorMessage and is passed with an empty argument
        // array.
        ToastUtils.showShort(CommonUtils.getErrorMessage(this.error), new Object[0]);
        ViewExtensionsKt.gone(this.model);
        return Unit.INSTANCE;
    }
}
