package app.init.tasks;

import com.galviza.jalrevo.task.HomeMenuConfigTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link HomeMenuConfigTask#preloadHomeMenu}: stores the resumed result,
 * marks the label and calls the suspend function again.
 */
public final class PreloadHomeMenuContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeMenuConfigTask task;

    public PreloadHomeMenuContinuation(HomeMenuConfigTask homeMenuConfigTask, Continuation completion) {
        super(completion);
        this.task = homeMenuConfigTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.task.preloadHomeMenu(this);
    }
}
