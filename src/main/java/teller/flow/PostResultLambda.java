/*
 * A one-value suspend block that posts the value as a CommonResult to a fixed SingleLiveData
 * through CommonUtils.postSuccess. invoke calls create to get a fresh instance holding the same
 * live data and the given value, then runs invokeSuspend on it at once with Unit. That body passes
 * its resume value to ApiResponseCallback.unwrapAndThrow before posting, so that call's outcome
 * comes first.
 */
package teller.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PostResultLambda extends SuspendLambda implements Function2 {
    public final SingleLiveData liveData;
    public Object value;

    public PostResultLambda(SingleLiveData liveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Object fromNullable, Continuation continuation) {
        PostResultLambda lambda = new PostResultLambda(liveData, continuation);
        lambda.value = fromNullable;
        return lambda;
    }

    @Override
    public final Object invoke(Object fromNullable, Object dispatchType) {
        return ((PostResultLambda) create(fromNullable, (Continuation) dispatchType)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unwrapCharSequence) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(unwrapCharSequence);
        // A null value passes the cast, while a value of any other type throws ClassCastException
        // here.
        CommonUtils.postSuccess(this.liveData, (CommonResult) this.value);
        return Unit.INSTANCE;
    }
}
