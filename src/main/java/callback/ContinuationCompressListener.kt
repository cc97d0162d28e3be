package callback

import java.io.File
import kotlinx.coroutines.CancellableContinuation
import top.zibin.luban.OnCompressListener
import kotlin.coroutines.resume

/**
 * Resumes a suspended image load with the compressed file (kind 2: CommonUtils.loadUriImage).
 * A failed compression resumes with null, which the callers treat as "no image".
 */
class ContinuationCompressListener(
    val continuation: CancellableContinuation<File?>,
    val kind: Int
) : OnCompressListener {

    // The load waits only for the result, so the start of compression changes nothing.
    override fun onStart() = Unit

    override fun onSuccess(index: Int, compressFile: File?) {
        if (continuation.isActive) {
            continuation.resume(compressFile)
        }
    }

    override fun onError(index: Int, e: Throwable?) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
