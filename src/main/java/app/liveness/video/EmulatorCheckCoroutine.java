/*
 * Runs a one-shot emulator check as a coroutine body that takes a scope and a continuation. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. That returns the Boolean
 * from the library's check on the app context, or false if the check throws. The body never
 * suspends, so the caller gets its answer on the first run.
 */
package app.liveness.video;

import com.snail.antifake.jni.EmulatorDetectUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.liveness.ui.LivenessLauncher;
import coroutines.SuspendLambda;

public final class EmulatorCheckCoroutine extends SuspendLambda implements Function2 {

    public EmulatorCheckCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored; only the continuation carries over, with arity fixed at 2.
        return new EmulatorCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EmulatorCheckCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);

        try {
            LivenessLauncher launcher = LivenessLauncher.INSTANCE;
            return EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.INSTANCE.getAppContext());
        } catch (Exception e) {
            return false;
        }
    }
}
