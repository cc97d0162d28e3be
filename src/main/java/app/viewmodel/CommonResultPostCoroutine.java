/*
 * Bridges a suspending callback of CommonResult values to a SingleLiveData. Each invoke builds a
 * fresh instance through create that carries the value, then runs invokeSuspend once, which hands
 * the value to CommonUtils.postResult and returns Unit without suspending.
 */
package app.viewmodel;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that takes a CommonResult, posts it to the SingleLiveData captured as
 * liveData, and finishes without suspending.
 */
public final class CommonResultPostCoroutine extends SuspendLambda implements Function2 {
    public Object result;
    public final SingleLiveData liveData;

    public CommonResultPostCoroutine(SingleLiveData liveData, Continuation completion) {
        // The arity of 2 matches Function2: the CommonResult argument plus the continuation.
        super(2, completion);
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CommonResultPostCoroutine commonResultPostCoroutine = new CommonResultPostCoroutine(this.liveData, completion);
        // The value is stored on the new instance because invokeSuspend receives only the resume
        // value, not the original argument.
        commonResultPostCoroutine.result = value;
        return commonResultPostCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast happens before anything is posted, so an argument that is not a CommonResult
        // throws ClassCastException and leaves liveData untouched.
        return ((CommonResultPostCoroutine) create((CommonResult) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the coroutine is resumed with a failure, this rethrows it, so nothing is posted for a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        CommonResult commonResult = (CommonResult) this.result;
        CommonUtils.postResult(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
