/*
 * Coroutine block that uploads a local photo file for a PhotoUploadBridge. The bridge, path and
 * flag are fixed at construction and copied into each instance that create makes, and invoke runs
 * invokeSuspend once on that copy. A plain file path goes to FileUploadManager with a
 * PhotoUploadListener, which later settles the bridge; any other path resolves the bridge as empty
 * straight away.
 */
package app.callbacks;

import android.text.TextUtils;

import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

public final class PhotoUploadCoroutine extends SuspendLambda implements Function2 {
    public final PhotoUploadBridge f$1;
    public final String f$2;
    public final boolean f$3;

    public PhotoUploadCoroutine(PhotoUploadBridge photoUploadBridge, String str, boolean z3, Continuation continuation) {
        super(2, continuation);
        this.f$1 = photoUploadBridge;
        this.f$2 = str;
        this.f$3 = z3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured values carry over.
        String str = this.f$2;
        boolean z3 = this.f$3;
        return new PhotoUploadCoroutine(this.f$1, str, z3, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PhotoUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.f$2;
        PhotoUploadBridge photoUploadBridge = this.f$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        try {
            photoUploadBridge.getClass();
            if (!TextUtils.isEmpty(str) && !StringsKt.startsWith(str, "content://", false)) {
                FileUploadManager.getInstance().uploadFile(new File(str), this.f$3, new PhotoUploadListener(photoUploadBridge));
            } else {
                photoUploadBridge.resolveEmpty(null);
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            photoUploadBridge.reportError(e5);
        }
        return Unit.INSTANCE;
    }
}
