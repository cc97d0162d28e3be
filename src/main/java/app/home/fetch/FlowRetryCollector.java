/*
 * Three-argument coroutine block whose twelve index values share one class. invoke casts its
 * arguments, builds a new instance with arity 3 and a matching index bound to the given
 * continuation, and runs its invokeSuspend at once with Unit. Every index branch does the same
 * work, so the index tells instances apart without changing behaviour.
 */
package app.home.fetch;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend lambda taking a flow collector, an error and a continuation. The index tells the
 * call sites apart; every variant only checks the result and finishes.
 */
public final class FlowRetryCollector extends SuspendLambda implements Function3 {

    /**
     * Read by invoke to pick the copy's index and by invokeSuspend to pick a branch; values 0 to
     * 10 are kept and any other value becomes 11.
     */
    public final int index;

    /**
     * arity goes to SuspendLambda unchanged; invoke always uses 3 for its copies, whatever this
     * instance's own arity is.
     */
    public FlowRetryCollector(int arity, int index, Continuation continuation) {
        super(arity, continuation);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the switch, so an argument of the wrong type throws
        // ClassCastException before any copy is made.
        final int instanceIndex = index;
        final FlowCollector flowCollector = (FlowCollector) obj;
        final Throwable flowCollector2 = (Throwable) obj2;
        final Continuation continuation = (Continuation) obj3;
        // Cases 0 to 10 copy their own index, and the default maps any other index, such as -1 or
        // 15, to 11, so after one invoke the index always lies between 0 and 11.
        switch (instanceIndex) {
            case 0:
                // The copy runs directly rather than through create, with Unit as its resume
                // value.
                return new FlowRetryCollector(3, 0, continuation).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new FlowRetryCollector(3, 1, continuation).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new FlowRetryCollector(3, 2, continuation).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new FlowRetryCollector(3, 3, continuation).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new FlowRetryCollector(3, 4, continuation).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new FlowRetryCollector(3, 5, continuation).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new FlowRetryCollector(3, 6, continuation).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new FlowRetryCollector(3, 7, continuation).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new FlowRetryCollector(3, 8, continuation).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new FlowRetryCollector(3, 9, continuation).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new FlowRetryCollector(3, 10, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new FlowRetryCollector(3, 11, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final int instanceIndex = index;
        // No branch suspends: each passes the resumed result to unwrapAndThrow and returns Unit,
        // so the block never returns COROUTINE_SUSPENDED.
        switch (instanceIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
            // Serves index 11 and any out-of-range index set through the constructor.
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(result);
                return Unit.INSTANCE;
            }
        }
    }
}
