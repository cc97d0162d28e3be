/*
 * Loads an image and saves it to the album through three untyped fields whose meaning depends on
 * the caller. build lazily creates a permission request from source and host and stores it in
 * extra. onResult later reads host as the activity, extra as the file name and source as the
 * bridge. A companion helper scatters array elements to given positions.
 */
package app.photo2

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.location2.LocationPermissions
import app.notify.ActionHandler
import callbacks2.CallbackDispatcher
import app.image.album.ImageAlbumSaver
import app.bridge3.AppServiceProvider
import app.playservice.PlayServiceHelper
import app.playservice.PlayServicePermissionRequest
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge
import com.blankj.utilcode.util.StringUtils
import kotlin.math.max

class PhotoSaveLoader : PhotoSaveBridge.ILoaderImage {
    @JvmField
    var host: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var source: Any? = null

    constructor() {
        source = LocationPermissions.permissions
    }

    /**
     * Leaves host, extra and source all null.
     */
    constructor(mode: Int)

    @Suppress("UNCHECKED_CAST")
    fun build(): ActionHandler {
        // StringUtils.isEmpty("") is always true, so no helper is created here
        if (host == null && !StringUtils.isEmpty("")) {
            host = PlayServiceHelper("")
        }
        // A request is created only when extra is unset, so repeated build calls reuse the first
        // one.
        if (extra == null) {
            val request = PlayServicePermissionRequest(source as Array<String>, host as PlayServiceHelper?)
            request.provider = AppServiceProvider(0.toByte(), 19)
            extra = request
        }
        return ActionHandler(this)
    }

    override fun onResult(bitmap: Bitmap?) {
        val bridge = source as PhotoSaveBridge
        // With a null bitmap nothing is saved and the bridge gets a null result.
        if (bitmap == null) {
            bridge.sendResult(null)
        } else {
            val activity = host as AppCompatActivity
            ImageAlbumSaver.saveToAlbum(activity, bitmap, extra as String, CallbackDispatcher(bridge, 19))
        }
    }

    companion object {
        /**
         * Places each element at the position given by the matching entry of [indices].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> Array<T>.expandByIndices(indices: IntArray): Array<T?> {
            // Folding from -1 lets empty indices give a size-0 result.
            val maxIndex = indices.fold(-1) { currentMax, newIndex -> max(currentMax, newIndex) }
            // A reflective array keeps the receiver's runtime component type, so a String array
            // yields a String array rather than an Object array.
            val result = java.lang.reflect.Array.newInstance(
                this.javaClass.componentType,
                maxIndex + 1
            ) as Array<T?>
            // For ["a","b","c"] with indices [2,0,4] the result is [b,null,a,null,c]. A repeated
            // index keeps the later element, and indices shorter than the receiver throw.
            for (i in this.indices) {
                result[indices[i]] = this[i]
            }
            return result
        }
    }
}
