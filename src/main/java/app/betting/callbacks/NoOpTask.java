/*
 * Shared stateless Function0 that does nothing and returns Unit, for callers that need a callback
 * with no effect.
 */
package app.betting.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpTask implements Function0 {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
