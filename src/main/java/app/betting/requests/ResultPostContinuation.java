/*
 * Coroutine block that posts a CommonResult to a SingleLiveData, through
 * CommonUtils.postSuccessResult rather than postSuccess. invoke casts its first argument to
 * CommonResult, so any other type throws ClassCastException, then runs invokeSuspend on the copy
 * that create builds. The live data passed to the constructor is carried into every copy.
 */
package app.betting.requests;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

public final class ResultPostContinuation extends SuspendLambda implements Function2 {
    /**
     * Filled by create; it holds the argument for one run and is cast back to CommonResult in
     * invokeSuspend.
     */
    public Object result;
    public final SingleLiveData liveData;

    public ResultPostContinuation(SingleLiveData singleLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance, so the argument stored in result belongs to that one
        // invocation only.
        ResultPostContinuation resultPostContinuation = new ResultPostContinuation(this.liveData, continuation);
        resultPostContinuation.result = obj;
        return resultPostContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultPostContinuation) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs on the resume value before anything is posted; if it throws, the live data
        // receives nothing.
        ApiResponseCallback.unwrapAndThrow(obj);
        CommonResult commonResult = (CommonResult) this.result;
        CommonUtils.postSuccessResult(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
