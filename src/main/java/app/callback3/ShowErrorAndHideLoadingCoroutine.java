/*
 * Reports a captured error for an OrderResultRewardModel without applying gone to it: the model's
 * claim-reward listener is told to stop showing loading, then the error message appears in a short
 * toast. The listener is optional; when it is null only the toast appears. create rebuilds the
 * lambda around the same error and model, and invoke runs it on that fresh instance.
 */
package app.callback3;

import app.dom.ApiResponseCallback;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.viewmodel.OnClaimRewardListener;
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel;
import com.galviza.jalrevo.util.ToastUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorAndHideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final OrderResultRewardModel model;

    public ShowErrorAndHideLoadingCoroutine(Throwable error, Continuation continuation, OrderResultRewardModel model) {
        super(2, continuation);
        this.error = error;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowErrorAndHideLoadingCoroutine(this.error, continuation, this.model);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowErrorAndHideLoadingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        // Computed first and held in a local, so the listener call in between cannot change which
        // message the toast shows.
        String message = CommonUtils.getErrorMessage(this.error);
        // Read once into a local, so the null check and the call use the same reference.
        OnClaimRewardListener onClaimRewardListener = this.model.claimRewardListener;
        if (onClaimRewardListener != null) {
            onClaimRewardListener.onShowLoading(false);
        }
        // Shown whether or not a listener was set.
        ToastUtils.showShort(message, new Object[0]);
        return Unit.INSTANCE;
    }
}
