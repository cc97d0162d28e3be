/*
 * A suspend block that takes one emitted value, reads it as a QueryRecommendRsp and hands it to
 * the beneficiary-add live data of a BeneficiariesListViewModel through
 * CommonUtils.postSuccessResult. create copies the view model and request into a fresh instance
 * and stores the value in result. invoke then runs invokeSuspend on that copy with Unit, so each
 * call works on its own instance.
 */
package teller.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.teller.bean.QueryRecommendReq;
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp;
import com.galviza.jalrevo.teller.viewmodel.BeneficiariesListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Arity 2 matches Function2. Posts the emitted response to the view model's
 * beneficiaryAddLiveData with the request stored beside it.
 */
public final class RecommendResultLambda extends SuspendLambda implements Function2 {
    public final BeneficiariesListViewModel viewModel;
    public final QueryRecommendReq request;
    public Object result;

    public RecommendResultLambda(BeneficiariesListViewModel viewModel, QueryRecommendReq request, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Continuation create(Object fromNullable, Continuation continuation) {
        RecommendResultLambda lambda = new RecommendResultLambda(viewModel, request, continuation);
        lambda.result = fromNullable;
        return lambda;
    }

    @Override
    public final Object invoke(Object fromNullable, Object dispatchType) {
        return ((RecommendResultLambda) create(fromNullable, (Continuation) dispatchType)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unwrapCharSequence) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(unwrapCharSequence);
        // A null result passes the cast, and any type other than QueryRecommendRsp throws
        // ClassCastException.
        QueryRecommendRsp response = (QueryRecommendRsp) this.result;
        SingleLiveData liveData = this.viewModel.getBeneficiaryAddLiveData();
        // Written before the post so the request is on the live data when postSuccessResult runs.
        // ErrorCollectLambda stores the same request the same way on the error path.
        liveData.pendingValue = this.request;
        CommonUtils.postSuccessResult(liveData, response);
        return Unit.INSTANCE;
    }
}
