// Stands in for kotlin-stdlib's kotlin.coroutines.jvm.internal.SuspendLambda under the name the
// hand-written suspend lambdas extend. It builds on the library's ContinuationImpl (SuspendLambda's own
// base) rather than on SuspendLambda, whose Function<Object> clashes with the raw Function2 the lambdas
// implement; the library starts such a lambda through create(receiver, completion) and invokeSuspend.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendLambda extends ContinuationBase implements SuspendFunction {

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
    }
}
