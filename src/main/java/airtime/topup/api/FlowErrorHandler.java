/*
 * Posts a flow error to a SingleLiveData through one of two CommonUtils callbacks. Each invoke
 * builds a fresh handler carrying the live data, variant and throwable, then runs its body at
 * once; the body never suspends and always returns Unit.
 */
package airtime.topup.api;

import com.galviza.jalrevo.core.base.SingleLiveData;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FlowErrorHandler extends SuspendLambda implements Function3 {
    public final SingleLiveData liveData;
    public Throwable error;
    public final int variant;

    public FlowErrorHandler(SingleLiveData liveData, Continuation completion, int variant) {
        super(3, completion);
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance per call gives each throwable its own error field; the collector argument
        // is never read.
        FlowErrorHandler flowErrorHandler = new FlowErrorHandler(liveData, (Continuation) continuation, variant);
        flowErrorHandler.error = (Throwable) throwable;
        return flowErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if obj is a failure result; invoke always passes Unit here.
        ResultKt.throwOnFailure(obj);
        // the variant decides which of the two error callbacks receives the throwable
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                CommonUtils.postError(liveData, error);
                break;
            // Any variant not listed above, for example 4 or 9, posts with postErrorResult
            // instead.
            default:
                CommonUtils.postErrorResult(liveData, error);
                break;
        }
        return Unit.INSTANCE;
    }
}
