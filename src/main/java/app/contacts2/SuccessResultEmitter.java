/*
 * Posts a CommonResult to a SingleLiveData through CommonUtils.postSuccess. invoke passes the
 * value to create, which returns a new instance on the same live data holding that value. It then
 * runs that instance's invokeSuspend, which finishes at once with Unit and never suspends.
 */
package app.contacts2;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import app.dom.ApiResponseCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuccessResultEmitter extends SuspendLambda
        implements Function2<CommonResult, Continuation<? super Unit>, Object> {
    public final SingleLiveData<?> liveData;
    public /* synthetic */ Object result;

    public SuccessResultEmitter(SingleLiveData<?> singleLiveData, Continuation completion) {
        super(2, completion);
        this.liveData = singleLiveData;
    }

    /**
     * The value arrives as Object and is cast to CommonResult only inside invokeSuspend, so a
     * value of another type fails there with a ClassCastException rather than here.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        SuccessResultEmitter continuation = new SuccessResultEmitter(this.liveData, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(CommonResult p1, Continuation<? super Unit> completion) {
        // Each call gets a fresh copy from create, so values from repeated calls never share one
        // result slot.
        return ((SuccessResultEmitter) create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to unwrapAndThrow before the post, so anything it throws
        // skips postSuccess and leaves the live data unchanged.
        ApiResponseCallback.unwrapAndThrow(outcome);
        CommonUtils.postSuccess(this.liveData, (CommonResult) this.result);
        return Unit.INSTANCE;
    }
}
