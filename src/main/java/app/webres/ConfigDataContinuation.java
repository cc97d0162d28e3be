/*
 * Continuation for WebResPreloader.downloadAll. On resume it records the result and calls
 * downloadAll again with null arguments, passing itself so the call continues from the state kept
 * in these fields.
 */
package app.webres;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigDataContinuation extends ContinuationImpl {
    public List items;
    public AtomicInteger pendingCount;
    public AtomicInteger completedCount;
    public AtomicInteger failureCount;
    public Object lastResult;
    public int stateFlags;
    /**
     * The preloader whose downloadAll is re-entered; it is fixed at construction.
     */
    public final WebResPreloader owner;

    public ConfigDataContinuation(WebResPreloader owner0, ContinuationImpl continuation0) {
        super(continuation0);
        this.owner = owner0;
    }

    // Stores the result, marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateFlags |= 0x80000000;
        return this.owner.downloadAll(null, null, this);
    }
}
