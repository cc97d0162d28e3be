/*
 * Sends each value a flow emits to a SingleLiveData with CommonUtils.postSuccess. Per call, create
 * makes a new handler around the shared live data and keeps the value, and invoke then runs that
 * handler's invokeSuspend with Unit, so posting happens synchronously inside the call.
 */
package airtime.topup.api;

import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForwardCommonResultG extends SuspendLambda implements Function2 {
    public final SingleLiveData liveData;
    public Object value;

    public ForwardCommonResultG(SingleLiveData liveData, Continuation completion) {
        super(2, completion);
        this.liveData = liveData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        ForwardCommonResultG forwardResult = new ForwardCommonResultG(liveData, completion);
        forwardResult.value = value;
        return forwardResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ForwardCommonResultG) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when obj is a failure result; invoke supplies Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        // A value of any type other than CommonResult throws ClassCastException and is not posted.
        CommonResult result = (CommonResult) this.value;
        CommonUtils.postSuccess(liveData, result);
        return Unit.INSTANCE;
    }
}
