/*
 * A coroutine body that posts a CommonResult to a SingleLiveData as a success. Its first argument
 * is the value itself. invoke passes the result to create, which stores it on the new instance,
 * and invokeSuspend then hands it, with the live data, to CommonUtils.postSuccess.
 */
package app.callback3;

import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SingleLiveDataUpdater extends SuspendLambda implements Function2 {

    public final SingleLiveData liveData;
    /**
     * Set only by create, so an instance built by the constructor alone holds null here.
     */
    public Object result;

    public SingleLiveDataUpdater(SingleLiveData singleLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SingleLiveDataUpdater singleLiveDataUpdater = new SingleLiveDataUpdater(liveData, continuation);
        singleLiveDataUpdater.result = obj;
        return singleLiveDataUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a CommonResult throws at this cast before any instance is built.
        CommonResult commonResult = (CommonResult) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SingleLiveDataUpdater) create(commonResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored result is posted as is, so a null result set through create is passed on
        // unchanged.
        CommonUtils.postSuccess(liveData, (CommonResult) result);
        return Unit.INSTANCE;
    }
}
