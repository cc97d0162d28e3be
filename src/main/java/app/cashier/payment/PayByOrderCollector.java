/*
 * Delivers each PayByOrderResp a flow emits to the withdrawalLiveData of a CoreWithdrawalViewModel
 * as a success, through CommonUtils.postSuccessResult. invoke makes a fresh instance with create,
 * which holds the response in value and the same view model, and runs its body straight away. The
 * body returns Unit without suspending. The live data field is read from the view model at post
 * time, so whichever live data the view model holds then receives the result.
 */
package app.cashier.payment;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.ui.mvvm.CoreWithdrawalViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PayByOrderCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final CoreWithdrawalViewModel viewModel;

    public PayByOrderCollector(CoreWithdrawalViewModel coreWithdrawalViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = coreWithdrawalViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PayByOrderCollector payByOrderCollector = new PayByOrderCollector(this.viewModel, continuation);
        payByOrderCollector.value = obj;
        return payByOrderCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any emitted item that is not a PayByOrderResp throws ClassCastException here, before the
        // body runs.
        return ((PayByOrderCollector) create((PayByOrderResp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PayByOrderResp payByOrderResp;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Reached via invoke, this argument is always Unit.INSTANCE.
        ApiResponseCallback.unwrapAndThrow(obj);
        payByOrderResp = (PayByOrderResp) this.value;
        CommonUtils.postSuccessResult(this.viewModel.withdrawalLiveData, payByOrderResp);
        return Unit.INSTANCE;
    }
}
