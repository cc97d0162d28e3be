/*
 * Writes a bitmap into the shared picture collection and reports the outcome through an
 * AlbumListener. On API 29 and above it inserts a pending MediaStore row with type and timestamp
 * columns, then compresses the bitmap into that row's output stream and hands off to
 * MediaStoreHelper.finishInsert. It reports the path, when a File was resolved, together with the
 * row's Uri. If the insert fails or the stream cannot be opened, the listener gets (null, null).
 * Below API 29 it writes into the app's own Pictures directory and passes the listener to a media
 * scan.
 */
package app.image.album

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.media.MediaStoreHelper
import com.blankj.utilcode.util.FileUtils as FileUtils3
import com.jalrevo.lib.bridgewrapper.util.ImageUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Locale

object ImageAlbumSaver {
    @JvmStatic
    fun saveToAlbum(context: AppCompatActivity, bitmap: Bitmap, fileName: String, listener: ImageUtil.AlbumListener) {
        // Lowercased only to match extensions, so "Photo.JPG" yields image/jpeg while the
        // unchanged name is still used as the display name.
        val lowerCaseFileName = fileName.lowercase(Locale.ROOT)
        if (Build.VERSION.SDK_INT >= 29) {
            val relativePath = MediaStoreHelper.relativePath
            var fileUri: Uri? = null
            var file: File? = null
            
            val values = ContentValues()
            var mimeType: String? = if (lowerCaseFileName.endsWith(".png")) {
                "image/png"
            } else if (lowerCaseFileName.endsWith(".jpg") || lowerCaseFileName.endsWith(".jpeg")) {
                "image/jpeg"
            } else if (lowerCaseFileName.endsWith(".webp")) {
                "image/webp"
            } else if (lowerCaseFileName.endsWith(".gif")) {
                "image/gif"
            } else {
                // An unrecognised extension such as .bmp leaves mime_type unset.
                null
            }
            
            if (mimeType != null) {
                values.put("mime_type", mimeType)
            }
            
            // MediaStore dates are in seconds, so integer division turns 5250 ms into 5.
            val currentTimeSeconds = System.currentTimeMillis() / 1000L
            values.put("date_added", currentTimeSeconds)
            values.put("date_modified", currentTimeSeconds)
            
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("_display_name", fileName)
                values.put("relative_path", relativePath)
                // Keeps the row pending while bytes are written; finishInsert runs only after
                // compression.
                values.put("is_pending", 1)
                fileUri = context.contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values)
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(relativePath)
                if (!picturesDir.exists() && !picturesDir.mkdirs()) {
                    Log.e("ImageExt", "save: error: can't create Pictures directory")
                    fileUri = null
                } else {
                    file = File(picturesDir, fileName)
                    val fileNameWithoutExtension = file.name.substringBeforeLast(".")
                    val extension = FileUtils3.getFileExtension(file)
                    var tempFileUri = MediaStoreHelper.findImageUri(context.contentResolver, file.absolutePath)
                    var i = 1
                    // Append "(n)" until no existing media entry has the same path
                    while (tempFileUri != null) {
                        val newFileName = "$fileNameWithoutExtension(${i++}).$extension"
                        file = File(picturesDir, newFileName)
                        tempFileUri = MediaStoreHelper.findImageUri(context.contentResolver, file.absolutePath)
                    }
                    values.put("_display_name", file.name)
                    values.put("_data", file.absolutePath)
                    fileUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
            }
            
            var outputStream: OutputStream? = null
            if (fileUri == null) {
                // The insert returned no row, so there is nothing to write or clean up.
                listener.onCompleted(null, null)
            } else {
                try {
                    outputStream = context.contentResolver.openOutputStream(fileUri)
                } catch (e: FileNotFoundException) {
                    // Leaves outputStream null, which falls through to the row deletion below.
                    Log.e("ImageExt", "save: open stream error: $e")
                }
                if (outputStream != null) {
                    // use closes the stream even if compress or finishInsert throws.
                    outputStream.use { stream ->
                        val compressFormat = MediaStoreHelper.getCompressFormat(fileName)
                        // Quality 80 applies to lossy formats; PNG ignores it.
                        bitmap.compress(compressFormat, 80, stream)
                        MediaStoreHelper.finishInsert(fileUri, context, context.contentResolver, file)
                    }
                } else {
                    // Deletes the inserted row so that no empty pending entry is left behind.
                    context.contentResolver.delete(fileUri, null, null)
                    listener.onCompleted(null, null)
                    return
                }
                val path = if (file != null) file!!.absolutePath else null
                listener.onCompleted(path, fileUri)
            }
        } else {
            // App-specific storage, where FileOutputStream overwrites any existing file with the
            // same name.
            val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val targetFile = File(targetDir, fileName)
            
            FileOutputStream(targetFile).use { stream ->
                val compressFormat = MediaStoreHelper.getCompressFormat(fileName)
                bitmap.compress(compressFormat, 80, stream)
            }
            // The listener is not called here; it is passed to MediaScanCallback instead.
            MediaScannerConnection.scanFile(context, arrayOf(targetFile.absolutePath), null, MediaScanCallback(listener))
        }
    }
}
