// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl under the name the
// hand-written state-machine continuations extend; it hands on to the library class.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends Continuation2 {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
