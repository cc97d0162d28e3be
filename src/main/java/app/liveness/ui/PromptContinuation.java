/*
 * Holds the saved state of a suspended LivenessLauncher.checkVoicePrompt call, namely the context,
 * callback and HandlerWrapper it needs, while the launcher it resumes on is fixed at construction.
 */
package app.liveness.ui;

import android.content.Context;

import app.util.HandlerWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class PromptContinuation extends ContinuationImpl {
    public final LivenessLauncher flow;

    public Object result;
    public int label;

    public Context context;
    public Function0 callback;
    public HandlerWrapper cacheService;


    public PromptContinuation(LivenessLauncher flow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes checkVoicePrompt on the same launcher with null arguments, leaving the stored
        // fields to carry its state.
        return this.flow.checkVoicePrompt(null, null, this);
    }
}
