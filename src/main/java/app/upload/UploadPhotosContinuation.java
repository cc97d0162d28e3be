/*
 * Coroutine body that hands a list of photos to a PhotoMultipleUploadBridge through
 * BaseBridge.deliverResult. invoke makes a fresh instance bound to the supplied continuation and
 * runs its body immediately. The body does not suspend and returns Unit after a single delivery.
 */
package app.upload;

import com.jalrevo.lib.bridge.BaseBridge;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge;

import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UploadPhotosContinuation extends SuspendLambda implements Function2 {
    public final PhotoMultipleUploadBridge bridge;
    public final List photos;

    public UploadPhotosContinuation(PhotoMultipleUploadBridge photoMultipleUploadBridge, List list, Continuation continuation) {
        super(2, continuation);
        this.bridge = photoMultipleUploadBridge;
        this.photos = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the new instance shares the same bridge and the same list
        // reference.
        PhotoMultipleUploadBridge bridge = this.bridge;
        return new UploadPhotosContinuation(bridge, this.photos, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((UploadPhotosContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // The list is passed on as given, so it is delivered even when empty and nothing is
        // filtered here.
        BaseBridge.deliverResult(this.bridge, this.photos);
        return Unit.INSTANCE;
    }
}
