/*
 * A three-argument suspend block that reports a thrown error to the beneficiary-add live data of a
 * BeneficiariesListViewModel. Each invoke builds a fresh instance holding the same view model and
 * request plus the given Throwable, then runs invokeSuspend on it at once with Unit. That body
 * writes the request into the live data's pendingValue and then posts the error through
 * CommonUtils.postErrorMessage.
 */
package teller.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.teller.bean.QueryRecommendReq;
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class ErrorCollectLambda extends SuspendLambda implements Function3 {
    public final BeneficiariesListViewModel viewModel;
    public final QueryRecommendReq request;
    public Throwable error;

    public ErrorCollectLambda(BeneficiariesListViewModel viewModel, QueryRecommendReq request, Continuation continuation) {
        // Arity 3 matches the three arguments invoke accepts.
        super(3, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke(Object flowCollector, Object fromNullable, Object dispatchType) {
        // The first argument is never read. A new instance per call keeps this error apart from
        // any earlier call.
        ErrorCollectLambda lambda = new ErrorCollectLambda(viewModel, request, (Continuation) dispatchType);
        lambda.error = (Throwable) fromNullable;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unwrapCharSequence) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(unwrapCharSequence);
        Throwable error = this.error;
        SingleLiveData liveData = this.viewModel.getBeneficiaryAddLiveData();
        // Set before the post so that the request is already on the live data when
        // postErrorMessage runs.
        liveData.pendingValue = this.request;
        CommonUtils.postErrorMessage(liveData, error);
        return Unit.INSTANCE;
    }
}
