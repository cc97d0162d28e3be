/*
 * Coroutine body that posts a CommonResult into a SingleLiveData as a success through
 * CommonUtils.postSuccessResult. invoke goes through create, which makes a fresh instance that
 * holds the value, and then runs that copy's invokeSuspend at once. The instance that receives
 * invoke never has its own result field set.
 */
package app.betting.requests;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultPostCoroutine extends SuspendLambda implements Function2 {

    public final SingleLiveData data;
    public Object result;


    public ResultPostCoroutine(SingleLiveData data, Continuation continuation) {
        super(2, continuation);
        this.data = data;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        ResultPostCoroutine copy = new ResultPostCoroutine(data, continuation);
        copy.result = result;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a CommonResult, or this cast throws before any copy is made.
        return ((ResultPostCoroutine) create((CommonResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If this throws on the resume value, no result is posted.
        ApiResponseCallback.unwrapAndThrow(o);
        CommonResult result = (CommonResult) this.result;
        CommonUtils.postSuccessResult(data, result);
        return Unit.INSTANCE;
    }
}
