/*
 * Holds the saved state of a suspended LivenessLauncher.startLivenessCheck call, namely its
 * attempt count, context, launcher, listener, request, step label and last result, so the call can
 * be picked up again later.
 */
package app.liveness.ui;

import android.content.Context;

import com.jalrevo.lib.liveness.LiveID;
import com.jalrevo.lib.liveness.model.AuthenticationRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthenticationContinuation extends ContinuationImpl {
    public int attempt;
    public Context context;
    public LivenessLauncher flow;
    public LiveID.ILiveIDListener listener;
    public int label;
    public AuthenticationRequest request;

    public Object result;

    public AuthenticationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        LivenessLauncher launcher = LivenessLauncher.INSTANCE;
        // Re-enters startLivenessCheck with this object as its continuation; the null and zero
        // arguments carry no data, so the resumed call depends on the fields stored here.
        return LivenessLauncher.INSTANCE.startLivenessCheck(null, null, null, 0, this);
    }
}
