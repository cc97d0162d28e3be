/*
 * Either sets a completer's result and optionally cancels a linked future, or, for any other kind,
 * starts a file upload through FileUploadManager.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.galviza.jalrevo.core.manager.FileUploadManager
import java.io.File

/**
 * Field names fit only kind 0; for uploads mThrowable holds the File and mListener the upload
 * listener.
 */
class DispatchRunnable : Runnable {
    @JvmField
    val mKind: Int
    @JvmField
    val mListener: Any?
    @JvmField
    val mTarget: Any?
    @JvmField
    val mThrowable: Any?
    @JvmField
    val mToCancelOnFailure: Boolean

    constructor(
        kind: Int,
        target: Any?,
        throwable: Any?,
        listener: Any?,
        toCancelOnFailure: Boolean
    ) {
        mKind = kind
        mTarget = target
        mThrowable = throwable
        mListener = listener
        mToCancelOnFailure = toCancelOnFailure
    }

    override fun run() {
        when (mKind) {
            0 -> {
                val completer = mTarget as CallbackToFutureAdapter.Completer<Any?>
                // The value in mThrowable is passed to set as the result, not reported as a
                // failure.
                completer.set(mThrowable)
                // When the flag is set, the future in mListener is cancelled with interruption
                // after the completer is set.
                if (mToCancelOnFailure) {
                    (mListener as ListenableFuture<*>).cancel(true)
                }
            }
            // Every kind other than 0 falls through to the upload branch.
            else -> FileUploadManager.upload(mTarget as FileUploadManager, mThrowable as File, mToCancelOnFailure, mListener as FileUploadManager.UploadListener)
        }
    }
}
