package app.webres;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for preloadPath. The key is kept here across a suspension.
 */
public final class ConfigLoadContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int state;

    // Stores the result, marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells preloadPath it is resuming, and the null arguments are then ignored.
        this.state |= 0x80000000;
        WebResPreloader instance = WebResPreloader.INSTANCE;
        return instance.preloadPath(null, null, this);
    }

    public ConfigLoadContinuation(Continuation continuation0) {
        super(continuation0);
    }
}
