/*
 * Coroutine body that resolves a path to a File through a PhotoUploadBridge and starts uploading
 * it with ApiResponseCallback.uploadToS3, using a HomeFloatingAdapter built from the bridge and
 * file as the callback. Any exception raised while resolving or starting the upload is printed and
 * passed to bridge.reportError instead of leaving the coroutine. invoke builds a fresh copy for
 * the caller's continuation and runs it immediately.
 */
package app.upload;

import android.app.Activity;

import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;

import app.dom.ApiResponseCallback;
import app.screen.nav.HomeFloatingAdapter;
import coroutines.SuspendLambda;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartPhotoUploadContinuation extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final String path;
    public final PhotoUploadBridge bridge;
    public final boolean overwrite;

    public StartPhotoUploadContinuation(PhotoUploadBridge photoUploadBridge, Activity activity, String path, boolean overwrite, Continuation continuation) {
        super(2, continuation);
        this.bridge = photoUploadBridge;
        this.activity = activity;
        this.path = path;
        this.overwrite = overwrite;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String path = this.path;
        boolean overwrite = this.overwrite;
        return new StartPhotoUploadContinuation(this.bridge, this.activity, path, overwrite, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((StartPhotoUploadContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PhotoUploadBridge bridge = this.bridge;
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // The catch covers only the file lookup and the start of the upload; anything reported
        // later through the callback happens outside it.
        try {
            File file = bridge.getFileFromPath(this.activity, this.path);
            boolean overwrite = this.overwrite;
            bridge.shouldCompress();
            ApiResponseCallback.uploadToS3(file, overwrite, false, new HomeFloatingAdapter(bridge, file));
        } catch (Exception e) {
            e.printStackTrace();
            bridge.reportError(e);
        }
        return Unit.INSTANCE;
    }
}
