// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.BaseContinuationImpl/ContinuationImpl (the
// base of every compiled suspend state machine) for Kotlin code, which cannot name that internal class
// (the hand-written Java state machines extend ContinuationImpl itself); it hands on to the library's
// ContinuationImpl.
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
