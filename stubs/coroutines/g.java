// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.SuspendLambda under the name the
// hand-written suspend lambdas extend; it hands on to the library class.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g extends SuspendLambda {

    public g(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
