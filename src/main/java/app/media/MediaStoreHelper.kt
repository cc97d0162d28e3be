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
import java.io.FileNotFoundException
import java.io.OutputStream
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

    /**
     * A new image row named [fileName] in the public Pictures folder, to be written through
     * [openOutputStream] and then ended with [finishInsert]. From Android 10 the row stays pending
     * until then; before it the row points at a new file there (kept in [output]), numbered
     * "name(1).ext" and so on when the name is taken. Null when the row could not be made.
     */
    @JvmStatic
    fun insertImage(resolver: ContentResolver, fileName: String, mimeType: String?, output: ImageOutput): Uri? {
        val values = ContentValues()
        val lower = fileName.lowercase(Locale.ROOT)
        val mime = mimeType ?: when {
            lower.endsWith(".png") -> "image/png"
            lower.endsWith(".webp") -> "image/webp"
            lower.endsWith(".jpg") || lower.endsWith(".jpeg") -> "image/jpeg"
            else -> null
        }
        if (mime != null) {
            values.put(MediaStore.Images.Media.MIME_TYPE, mime)
        }
        val now = System.currentTimeMillis() / 1000L
        values.put(MediaStore.Images.Media.DATE_ADDED, now)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        @Suppress("DEPRECATION")
        val picturesDir = Environment.getExternalStoragePublicDirectory(relativePath)
        if (!picturesDir.exists() && !picturesDir.mkdirs()) {
            return null
        }
        var file = File(picturesDir, fileName)
        val baseName = file.name.substringBeforeLast(".")
        val extension = file.name.substringAfterLast(".", "")
        var index = 1
        while (findImageUri(resolver, file.absolutePath) != null || file.exists()) {
            val numbered = if (extension.isEmpty()) "$baseName(${index++})" else "$baseName(${index++}).$extension"
            file = File(picturesDir, numbered)
        }
        output.file = file
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** The stream to write the image of [uri] to; null when it cannot be opened. */
    @JvmStatic
    fun openOutputStream(uri: Uri, resolver: ContentResolver): OutputStream? =
        try {
            resolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            null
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
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, if (file != null) Uri.fromFile(file) else uri))
        }
    }
}
