// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl under the name the
// hand-written state-machine continuations extend; it hands on to the library class.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class Continuation2 extends ContinuationBase {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }

    public Continuation2(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
