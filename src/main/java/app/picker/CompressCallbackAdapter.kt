package app.picker

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Hands each compressed image back to the picture selector: the source key with the compressed
 * file's path, or with null when compressing failed (the selector then keeps the original).
 * [kind] is the caller's variant tag (1: the image engine's compress call).
 */
class CompressCallbackAdapter(
    private val call: OnKeyValueResultCallbackListener?,
    private val kind: Int
) : OnNewCompressListener {

    /** The selector's listener has no start step; results arrive through onSuccess / onError. */
    override fun onStart() = Unit

    override fun onSuccess(source: String?, compressFile: File?) {
        call?.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        call?.onCallback(source, null)
    }
}
