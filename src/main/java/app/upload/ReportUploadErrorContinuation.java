/*
 * Kotlin coroutine body, written as a SuspendLambda, that reports an upload exception to a
 * PhotoMultipleUploadBridge. invoke creates a fresh copy bound to the caller's continuation and
 * runs it at once. The body never suspends, so it completes in a single step by calling
 * bridge.fail with the stored exception.
 */
package app.upload;

import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge;

import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReportUploadErrorContinuation extends SuspendLambda implements Function2 {
    public final PhotoMultipleUploadBridge bridge;
    public final Exception error;

    public ReportUploadErrorContinuation(PhotoMultipleUploadBridge photoMultipleUploadBridge, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.bridge = photoMultipleUploadBridge;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PhotoMultipleUploadBridge bridge = this.bridge;
        return new ReportUploadErrorContinuation(bridge, this.error, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ReportUploadErrorContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        this.bridge.fail(this.error);
        return Unit.INSTANCE;
    }
}
