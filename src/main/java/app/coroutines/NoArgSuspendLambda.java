/*
 * Base class for Kotlin lambdas of arity zero; that arity is the count passed to Lambda.
 */
package app.coroutines;

import kotlin.jvm.internal.Lambda;

public class NoArgSuspendLambda extends Lambda {
    public NoArgSuspendLambda() {
        super(0);
    }
}
