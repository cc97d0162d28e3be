// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.SuspendLambda under the name the
// hand-written suspend lambdas extend; it is coroutines.SuspendLambda.
package ee;

import kotlin.coroutines.Continuation;

public abstract class g extends coroutines.SuspendLambda {

    public g(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
