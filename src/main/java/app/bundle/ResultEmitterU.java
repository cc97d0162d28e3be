/*
 * Posts a CommonResult to a SingleLiveData through CommonUtils.postSuccess. invoke routes the
 * value into create, which builds a new instance bound to the same live data and holding that
 * value. It then runs that instance's invokeSuspend, which completes straight away with Unit.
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

public final class ResultEmitterU extends SuspendLambda
        implements Function2<CommonResult, Continuation<? super Unit>, Object> {
    public final SingleLiveData<?> liveData;
    public /* synthetic */ Object result;

    public ResultEmitterU(SingleLiveData<?> singleLiveData, Continuation completion) {
        super(2, completion);
        this.liveData = singleLiveData;
    }

    /**
     * The value is kept as Object and cast to CommonResult only when it is posted, so a value of
     * another type fails at that point with a ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        ResultEmitterU continuation = new ResultEmitterU(this.liveData, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(CommonResult p1, Continuation<? super Unit> completion) {
        // Each call gets a fresh copy, so values from repeated calls never share one result slot.
        return ((ResultEmitterU) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // unwrapAndThrow checks the resume value before posting, so anything it throws prevents
        // the post.
        ApiResponseCallback.unwrapAndThrow(outcome);
        CommonUtils.postSuccess(this.liveData, (CommonResult) this.result);
        return Unit.INSTANCE;
    }
}
