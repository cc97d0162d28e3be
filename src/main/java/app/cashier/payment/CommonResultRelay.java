/*
 * Posts each CommonResult a flow hands it to one SingleLiveData as a success, through
 * CommonUtils.postSuccessResult. invoke calls create to make a fresh instance that keeps the
 * emitted item in value and shares the same live data, then runs that instance's body at once. The
 * body does not suspend and returns Unit. Go through invoke rather than invokeSuspend on the
 * original, since the constructor leaves value null.
 */
package app.cashier.payment;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CommonResultRelay extends SuspendLambda implements Function2 {
    public Object value;
    public final SingleLiveData liveData;

    public CommonResultRelay(SingleLiveData singleLiveData, Continuation continuation) {
        // Arity 2 matches the two arguments invoke takes: the emitted item and the continuation.
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommonResultRelay commonResultRelay = new CommonResultRelay(this.liveData, continuation);
        commonResultRelay.value = obj;
        return commonResultRelay;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // An item that is not a CommonResult fails this cast with ClassCastException before
        // anything is posted.
        return ((CommonResultRelay) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonResult commonResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When reached through invoke, the argument here is always Unit.INSTANCE.
        ApiResponseCallback.unwrapAndThrow(obj);
        commonResult = (CommonResult) this.value;
        CommonUtils.postSuccessResult(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
