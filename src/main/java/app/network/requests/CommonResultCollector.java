/*
 * Forwards each CommonResult a flow emits to a SingleLiveData as a success, using
 * CommonUtils.postSuccess. invoke turns each item into a fresh instance via create, which keeps
 * the item in value and the shared live data, then runs the body at once. The body returns Unit
 * without suspending. Calling invokeSuspend on a constructor-made instance would hand postSuccess
 * the null value the constructor leaves.
 */
package app.network.requests;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CommonResultCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final SingleLiveData liveData;

    public CommonResultCollector(SingleLiveData singleLiveData, Continuation continuation) {
        // The 2 matches invoke's two arguments: the emitted item and the continuation.
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommonResultCollector commonResultCollector = new CommonResultCollector(this.liveData, continuation);
        commonResultCollector.value = obj;
        return commonResultCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-CommonResult item throws ClassCastException here, so nothing reaches the live
        // data.
        return ((CommonResultCollector) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonResult commonResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The argument is always Unit.INSTANCE when the body is entered from invoke.
        ApiResponseCallback.unwrapAndThrow(obj);
        commonResult = (CommonResult) this.value;
        CommonUtils.postSuccess(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
