// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.BaseContinuationImpl/ContinuationImpl (the
// base of every compiled suspend state machine) under the name the callers use; it hands on to the
// library's ContinuationImpl.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {

    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    public ContinuationBase(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
