package app.liveness4;

import app.dispatch2.PreferenceFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds a paused collector's label and result so its emit can resume from where it stopped.
 */
public final class SuspendStateMachine extends ContinuationImpl {
    public PreferenceFlowCollector savedCollector;
    public int label;
    public final PreferenceFlowCollector block;
    public Object result;

    public SuspendStateMachine(PreferenceFlowCollector continuationPreviousHolder, Continuation completion) {
        super(completion);
        this.block = continuationPreviousHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so emit can read the resumed value from this object.
        this.result = obj;
        // Sets the sign bit so the collector sees this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.block.emit(null, this);
    }
}
