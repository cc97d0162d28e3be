// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl under the name the
// hand-written state-machine continuations extend; it hands on to the library class.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendContinuation extends Continuation2 {

    public SuspendContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
