/*
 * Answers a Boolean signal by starting a reward-loading job for an order, unless the
 * OrderResultRewardModel is detached. The captured reward type, order number and trade number pass
 * unchanged into an OrderRewardLoader launched on IoDispatcher in the model's lifecycle scope, and
 * the launched job is handed to the model through addJob.
 */
package app.callback3;

import androidx.lifecycle.LifecycleOwnerKt;

import app.common.flow.IoDispatcher;
import app.dom.ApiResponseCallback;
import coroutines.CoroutineLauncher;
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchRewardJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String orderNo;
    public final String rewardType;
    public final String tradeNo;
    public final OrderResultRewardModel model;

    /**
     * Arguments map by position: str to rewardType, str2 to orderNo, str3 to tradeNo; create and
     * the loader keep that same order.
     */
    public LaunchRewardJobCoroutine(OrderResultRewardModel model, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.rewardType = str;
        this.orderNo = str2;
        this.tradeNo = str3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchRewardJobCoroutine(this.model, this.rewardType, this.orderNo, this.tradeNo, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean flag = (Boolean) value;
        // Unboxing throws NullPointerException for a null signal; true and false otherwise lead to
        // the same steps.
        flag.booleanValue();
        return ((LaunchRewardJobCoroutine) create(flag, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        // When the model is detached nothing is launched and the signal has no effect.
        if (!this.model.getDetached()) {
            // The model receives the launched job through addJob.
            this.model.addJob(CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.model), IoDispatcher.instance, null, new OrderRewardLoader(this.model, this.rewardType, this.orderNo, this.tradeNo, null), 2));
        }
        return Unit.INSTANCE;
    }
}
