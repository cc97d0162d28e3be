package app.init.tasks;

import com.galviza.jalrevo.task.WelcomeNewUserConfigTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link WelcomeNewUserConfigTask#queryConfig}: stores the resumed result,
 * marks the label and calls the suspend function again.
 */
public final class WelcomeConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WelcomeNewUserConfigTask task;

    public WelcomeConfigContinuation(WelcomeNewUserConfigTask welcomeNewUserConfigTask, Continuation completion) {
        super(completion);
        this.task = welcomeNewUserConfigTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.task.queryConfig(this);
    }
}
