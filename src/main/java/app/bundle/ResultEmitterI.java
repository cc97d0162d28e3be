/*
 * Posts a successful CommonResult to a SingleLiveData through CommonUtils.postSuccessResult.
 * invoke passes the value to create, which makes a new instance bound to the same live data and
 * holding that value. It then runs that instance's invokeSuspend, which completes at once with
 * Unit.
 */
package app.bundle;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import app.dom.ApiResponseCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultEmitterI extends SuspendLambda
        implements Function2<CommonResult, Continuation<? super Unit>, Object> {
    public final SingleLiveData<?> liveData;
    public /* synthetic */ Object result;

    public ResultEmitterI(SingleLiveData<?> singleLiveData, Continuation completion) {
        super(2, completion);
        this.liveData = singleLiveData;
    }

    /**
     * The stored value stays an Object until invokeSuspend casts it to CommonResult, so passing
     * any other type here fails later with a ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        ResultEmitterI continuation = new ResultEmitterI(this.liveData, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(CommonResult p1, Continuation<? super Unit> completion) {
        // A fresh instance per call keeps each call's value separate in result.
        return ((ResultEmitterI) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is handed to unwrapAndThrow ahead of the post, so anything it throws
        // leaves the live data untouched.
        ApiResponseCallback.unwrapAndThrow(outcome);
        CommonUtils.postSuccessResult(this.liveData, (CommonResult) this.result);
        return Unit.INSTANCE;
    }
}
