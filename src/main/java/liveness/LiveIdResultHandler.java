/*
 * Coroutine body that reports a liveness check result to the store-result hook of the static
 * LivenessLauncher config. Success forwards the check response and its transaction id to
 * onSuccess, and an error forwards a code, a message and extra data to onFail. If the config or
 * its store result is null, the result is dropped without a call.
 */
package liveness;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.liveness.Config;
import app.liveness.selfie.LivenessErrorCode;
import app.liveness.ui.LivenessLauncher;
import app.result.ResultChecks;

import com.jalrevo.lib.liveness.LiveID;
import com.jalrevo.lib.liveness.model.CheckResponse;
import com.jalrevo.lib.liveness.model.LiveIDException;
import com.jalrevo.lib.liveness.result.LiveIDResult;
import com.jalrevo.lib.liveness.result.LiveSelfieResult;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * @ClassName LiveIdResultHandler
 */
public final class LiveIdResultHandler extends SuspendLambda implements Function2 {

    /**
     * The result to report, captured at construction and passed on to each copy made in create.
     */
    public final LiveIDResult result;

    public LiveIdResultHandler(LiveIDResult liveIDResult, Continuation continuation) {
        super(2, continuation);
        this.result = liveIDResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveIdResultHandler(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveIdResultHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ResultChecks.unwrapAndThrow before the result is
        // inspected.
        ResultChecks.unwrapAndThrow(obj);
        LiveIDResult liveIDResult = this.result;
        if (liveIDResult instanceof LiveIDResult.Success) {
            LiveIDResult data = this.result;
            // On success the payload must be a LiveSelfieResult, and its checkResponse is passed
            // along with the transaction id read from its data.
            CheckResponse checkResponse = ((LiveSelfieResult) ((LiveIDResult.Success) data).getData()).checkResponse;
            LivenessLauncher launcher = LivenessLauncher.INSTANCE;
            // The config is read from the static field when the body runs, not when the handler is
            // created.
            Config config = LivenessLauncher.livenessConfig;
            if (config != null) {
                LiveID.IStoreResult storeResult = config.getStoreResult();
                if (storeResult != null) {
                    storeResult.onSuccess(checkResponse, checkResponse.getData().getTransactionId());
                }
            }
        } else if (liveIDResult instanceof LiveIDResult.Error) {
            // A LiveIDException supplies its own code, message and addition; any other throwable,
            // for example a plain IOException, is reported as LivenessErrorCode.Unknown with a
            // null addition.
            if (((LiveIDResult.Error) liveIDResult).getThrowable() instanceof LiveIDException) {
                LivenessLauncher launcher2 = LivenessLauncher.INSTANCE;
                Config config2 = LivenessLauncher.livenessConfig;
                if (config2 != null) {
                    LiveID.IStoreResult storeResult2 = config2.getStoreResult();
                    if (storeResult2 != null) {
                        LiveIDResult data2 = this.result;
                        storeResult2.onFail(((LiveIDException) ((LiveIDResult.Error) data2).getThrowable()).getCode(), ((LiveIDException) ((LiveIDResult.Error) data2).getThrowable()).getMsg(), ((LiveIDException) ((LiveIDResult.Error) data2).getThrowable()).getAddition());
                    }
                }
            } else {
                LivenessLauncher launcher3 = LivenessLauncher.INSTANCE;
                Config config3 = LivenessLauncher.livenessConfig;
                if (config3 != null) {
                    LiveID.IStoreResult storeResult3 = config3.getStoreResult();
                    if (storeResult3 != null) {
                        LivenessErrorCode unknown = LivenessErrorCode.Unknown;
                        storeResult3.onFail(unknown.code, unknown.message, null);
                    }
                }
            }
        }
        // A result that is neither Success nor Error reaches here without any callback, and every
        // path returns Unit.
        return Unit.INSTANCE;
    }
}
