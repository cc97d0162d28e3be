/*
 * Coroutine block run for each CommonResult that a flow emits. invoke casts the value and builds a
 * copy bound to the same SingleLiveData, and create records the value on it. invokeSuspend
 * forwards it through CommonUtils.postSuccess.
 */
package app.home.fetch;

import app.dom.ApiResponseCallback;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that hands each received {@link CommonResult} to a {@link SingleLiveData}.
 */
public final class PostResultCollectorD extends SuspendLambda implements Function2 {

    public final SingleLiveData liveData;

    public Object value;

    public PostResultCollectorD(SingleLiveData liveData, Continuation continuation) {
        // Arity 2 matches Function2: the emitted CommonResult and the continuation.
        super(2, continuation);
        this.liveData = liveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every emission is handled by its own copy, so a later value cannot replace an earlier
        // one before it is posted.
        final PostResultCollectorD copy = new PostResultCollectorD(liveData, continuation);
        copy.value = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostResultCollectorD) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked with unwrapAndThrow before posting; the body has no
        // suspension point and returns Unit straight away.
        ApiResponseCallback.unwrapAndThrow(result);
        final CommonResult commonResult = (CommonResult) value;
        CommonUtils.postSuccess(liveData, commonResult);
        return Unit.INSTANCE;
    }
}
