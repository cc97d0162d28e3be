/*
 * Coroutine body that resolves a path to a file for the given activity and starts an upload of it,
 * with a callback dispatcher bound to the video upload bridge. create builds a new instance with
 * the same captured values for each continuation, and invoke runs that instance's invokeSuspend
 * once with Unit. The body never suspends: it returns Unit once the upload call returns, and any
 * exception raised before or during that call goes to the bridge's fail.
 */
package app.video;

import android.app.Activity;

import com.jalrevo.lib.bridge.BaseBridge;
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge;

import coroutines.SuspendLambda;

import app.device.CommonUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.dispatch2.CallbackDispatcher;

import app.dom.ApiResponseCallback;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VideoUploadCoroutine
        extends SuspendLambda
        implements Function2 {
    public final Activity activity;
    public final String path;
    public final boolean overwrite;
    public final VideoUploadBridge bridge;

    public VideoUploadCoroutine(Activity activity, String path, boolean overwrite, VideoUploadBridge bridge, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
        this.overwrite = overwrite;
        this.bridge = bridge;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoUploadCoroutine(this.activity, this.path, this.overwrite, this.bridge, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // The bridge is used both to build the dispatcher and to report a failure in the catch
        // block.
        BaseBridge videoUploadBridge = this.bridge;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ApiResponseCallback.unwrapAndThrow(obj);
        // Any exception thrown here, including one from resolving the path, is printed and passed
        // to the bridge's fail instead of leaving the coroutine.
        try {
            File file = CommonUtils.Companion.resolveFileFromPath(this.activity, this.path);
            boolean overwrite = this.overwrite;
            // getClass() serves as a null check on the bridge before it is handed to the
            // dispatcher.
            videoUploadBridge.getClass();
            // The dispatcher receives the bridge, mode 2, the resolved file and false, and this
            // method returns as soon as uploadToS3 returns.
            ApiResponseCallback.uploadToS3(file, overwrite, false, new CallbackDispatcher(videoUploadBridge, 2, file, false));
        } catch (Exception e) {
            e.printStackTrace();
            videoUploadBridge.fail(e);
        }
        return Unit.INSTANCE;
    }
}
