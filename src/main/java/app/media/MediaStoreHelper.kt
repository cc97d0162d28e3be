package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.util.Locale

/** MediaStore helpers of the album savers: target folder, row lookup, format and pending state. */
object MediaStoreHelper {

    /** The public Pictures folder the saved images go to. */
    @JvmStatic
    val relativePath: String = Environment.DIRECTORY_PICTURES

    /** The image row whose file path is [path], or null when the media store holds none. */
    @JvmStatic
    fun findImageUri(resolver: ContentResolver, path: String): Uri? {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            "${MediaStore.Images.Media.DATA} = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0))
            }
        }
        return null
    }

    /** PNG and WEBP by the file name's suffix, JPEG for any other name. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getCompressFormat(fileName: String): Bitmap.CompressFormat {
        val name = fileName.lowercase(Locale.ROOT)
        return when {
            name.endsWith(".png") -> Bitmap.CompressFormat.PNG
            name.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * Ends the insert of [uri] once its bytes are written: from Android 10 the row's pending flag
     * is cleared; before it the row gets the file's size and the media scanner is told of it.
     */
    @JvmStatic
    fun finishInsert(uri: Uri, context: Context, resolver: ContentResolver, file: File?) {
        val values = ContentValues()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        } else {
            if (file != null) {
                values.put(MediaStore.Images.Media.SIZE, file.length())
            }
            resolver.update(uri, values, null, null)
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }
    }
}
