/*
 * Handles a flow's failure by posting the Throwable to a SingleLiveData. invoke receives the
 * collector and the error, then copies the handler with that error and a bounded variant. It runs
 * the copy's invokeSuspend, which picks one of two CommonUtils posting calls by variant and
 * completes at once with Unit.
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
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorResultEmitter extends SuspendLambda implements Function3<FlowCollector<? super CommonResult>, Throwable, Continuation<? super Unit>, Object> {
    /**
     * The variant is stored exactly as given; only the copy made in invoke is bounded to the range
     * 0 to 10.
     */
    public ErrorResultEmitter(SingleLiveData<?> singleLiveData, Continuation completion, int variant) {
        super(3, completion);
        this.variant = variant;
        this.liveData = singleLiveData;
    }

    public final int variant;
    public final SingleLiveData<?> liveData;
    /**
     * Set only on the copy made in invoke, so an instance whose invokeSuspend is run directly
     * posts null here.
     */
    public /* synthetic */ Throwable error;

    public final Object invoke(FlowCollector<? super CommonResult> p1, Throwable p2, Continuation<? super Unit> completion) {
        // Variants 0 to 9 carry over; any other value becomes 10
        int nextVariant = this.variant >= 0 && this.variant <= 9 ? this.variant : 10;
        ErrorResultEmitter continuation = new ErrorResultEmitter(this.liveData, completion, nextVariant);
        continuation.error = p2;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through unwrapAndThrow first, so anything it throws skips both
        // posting calls.
        ApiResponseCallback.unwrapAndThrow(result);
        // Example: variant 3 posts through postErrorResult, while variant 7, or 12 bounded to 10,
        // falls to postErrorState, so the bounding in invoke never changes which branch runs.
        switch (this.variant) {
            case 2:
            case 3:
            case 4:
                CommonUtils.postErrorResult(this.liveData, this.error);
                break;
            default:
                CommonUtils.postErrorState(this.liveData, this.error);
                break;
        }
        return Unit.INSTANCE;
    }
}
