/*
 * Coroutine block that posts a CommonResult to a SingleLiveData through CommonUtils.postSuccess.
 * invoke casts its first argument to CommonResult, has create build a fresh copy holding it, and
 * runs invokeSuspend on that copy with Unit as the resume value. The live data is fixed at
 * construction and shared by every copy, while the result belongs to one copy.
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

public final class ResultClearContinuation extends SuspendLambda implements Function2 {
    /**
     * This is null on an instance made only by the constructor; invokeSuspend reads it, so the
     * copy returned by create is the one that must run.
     */
    public Object result;
    public final SingleLiveData liveData;

    public ResultClearContinuation(SingleLiveData singleLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance, so the argument stored in result belongs to that one
        // invocation only.
        ResultClearContinuation resultClearContinuation = new ResultClearContinuation(this.liveData, continuation);
        resultClearContinuation.result = obj;
        return resultClearContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultClearContinuation) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs on the resume value before anything is posted, so if it throws, the live data
        // receives nothing.
        ApiResponseCallback.unwrapAndThrow(obj);
        CommonResult commonResult = (CommonResult) this.result;
        CommonUtils.postSuccess(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
