/*
 * Runs a one-shot emulator check as a two-argument suspend lambda and yields the answer as a
 * Boolean. invoke builds a fresh copy through create and runs its body with Unit. The body
 * finishes without suspending and returns the detector's verdict for the app context.
 */
package app.liveness4;

import com.snail.antifake.jni.EmulatorDetectUtil;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.liveness.ui.LivenessLauncher;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmulatorCheckCoroutine extends SuspendLambda implements Function2 {
    public EmulatorCheckCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument and the constructor's int are both ignored here, and every copy is
        // built with arity 2.
        return new EmulatorCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmulatorCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through unwrapAndThrow first, so the check runs only if that
        // call returns normally.
        ApiResponseCallback.unwrapAndThrow(obj);
        try {
            LivenessLauncher launcher = LivenessLauncher.INSTANCE;
            return Boolean.valueOf(EmulatorDetectUtil.isEmulatorFromAll(LivenessLauncher.INSTANCE.getAppContext()));
        } catch (Exception unused) {
            // Any Exception from the detector or from reading the context is reported as false,
            // the same as a non-emulator result. Errors are not caught.
            return false;
        }
    }
}
