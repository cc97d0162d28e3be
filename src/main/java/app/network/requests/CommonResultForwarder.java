/*
 * Sends every CommonResult received from a flow to a single SingleLiveData as a success, via
 * CommonUtils.postSuccess. Each invoke calls create, which builds a new instance that shares the
 * live data and stores the item in value, and then runs that instance's body immediately. The body
 * never suspends and returns Unit. The original instance's value stays null unless assigned, so
 * invoke is the entry point.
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

public final class CommonResultForwarder extends SuspendLambda implements Function2 {
    public Object value;
    public final SingleLiveData liveData;

    public CommonResultForwarder(SingleLiveData singleLiveData, Continuation continuation) {
        // Arity 2 pairs with invoke taking the emitted item and the continuation.
        super(2, continuation);
        this.liveData = singleLiveData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommonResultForwarder commonResultForwarder = new CommonResultForwarder(this.liveData, continuation);
        commonResultForwarder.value = obj;
        return commonResultForwarder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a CommonResult; anything else throws ClassCastException before
        // posting.
        return ((CommonResultForwarder) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonResult commonResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // From invoke this argument is always Unit.INSTANCE.
        ApiResponseCallback.unwrapAndThrow(obj);
        commonResult = (CommonResult) this.value;
        CommonUtils.postSuccess(this.liveData, commonResult);
        return Unit.INSTANCE;
    }
}
