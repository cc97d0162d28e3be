/*
 * Decodes a Base64 image string, which may carry a data-URI prefix, into a bitmap. When decoding
 * succeeds it saves the bitmap to the album under fileName and reports through the bridge.
 * Otherwise it sends a null result.
 */
package app.photo.decode

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import app.image.album.ImageAlbumSaver
import callbacks2.CallbackDispatcher
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge

/**
 * 解码Base64并保存到相册的协程
 */
class Base64ImageSaveCoroutine(
    private val bridge: PhotoSaveBridge,
    private val base64Data: String?,
    private val activity: AppCompatActivity,
    private val fileName: String
) {
    fun invoke() {
        val bitmap = try {
            // Only the text after the first comma is decoded, so "data:image/png;base64,AAAA"
            // yields "AAAA". A string with no comma is decoded whole, and null input gives a null
            // bitmap.
            base64Data?.split(",")?.let { parts ->
                if (parts.size > 1) parts[1] else parts[0]
            }?.let { base64String ->
                val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            }
        } catch (e: Exception) {
            // Malformed Base64 makes decode throw, and that case ends here as a null bitmap.
            null
        }

        if (bitmap != null) {
            ImageAlbumSaver.saveToAlbum(
                activity,
                bitmap,
                fileName,
                CallbackDispatcher(bridge, 19)
            )
        } else {
            // A null input, a decode failure or bytes BitmapFactory cannot read all reach this
            // branch.
            bridge.sendResult(null)
        }
    }
}
