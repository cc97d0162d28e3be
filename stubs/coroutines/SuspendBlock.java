// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.SuspendLambda under the name the
// hand-written suspend lambdas extend; it is coroutines.SuspendLambda.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends SuspendLambda {

    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
