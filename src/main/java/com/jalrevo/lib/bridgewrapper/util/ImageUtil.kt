/*
 * Saves a Bitmap as an image the gallery can see and reports the outcome through an AlbumListener
 * callback. saveImage picks a route by SDK level. From Android Q it inserts a MediaStore row and
 * streams the compressed bitmap into it. Below Q it writes into the app's external Pictures
 * directory and asks MediaScannerConnection to index the file. Both routes take the compression
 * format from the file name via MediaStoreHelper and pass quality straight to Bitmap.compress;
 * folderName is never read.
 */
package com.jalrevo.lib.bridgewrapper.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.media.MediaStoreHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale

object ImageUtil {
    /**
     * 保存图片到相册
     *
     * @param context 上下文对象
     * @param bitmap 图片文件
     * @param fileName 文件名，包含后缀名，如PNG、JPEG、WEBP等，根据后缀名来决定生成格式
     * @param folderName 文件夹名字（当前未使用）
     * @param quality 图片质量
     * @param listener 保存结果回调
     */
    fun saveImage(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        folderName: String?,
        quality: Int = 80,
        listener: AlbumListener? = null
    ) {
        val resolver = context.contentResolver
        // Q is API 29, so API 28 and lower go to save24AndBelow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            save29AndAbove(
                context,
                resolver,
                bitmap,
                fileName,
                quality,
                listener
            )
        } else {
            save24AndBelow(context, bitmap, fileName, quality, listener)
        }
    }

    private fun save24AndBelow(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        quality: Int,
        listener: AlbumListener?
    ) {
        // The file goes under the app-specific external directory, and FileOutputStream overwrites
        // any existing file of the same name.
        val parent = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val output = File(parent, fileName)
        FileOutputStream(output).use {
            val format = MediaStoreHelper.getCompressFormat(fileName)
            bitmap.compress(format, quality, it)
        }
        // The listener is called later from the scanner's completion callback, with the scanned
        // path and the content uri the scanner assigned.
        MediaScannerConnection.scanFile(
            context, arrayOf(output.absolutePath), null
        ) { path, uri -> listener?.onCompleted(path, uri) }
    }

    private fun save29AndAbove(
        context: Context,
        resolver: ContentResolver,
        bitmap: Bitmap,
        fileName: String,
        quality: Int,
        listener: AlbumListener?
    ) {
        val relativePath = MediaStoreHelper.relativePath
        val options = ContentValues()
        // The extension is matched case-insensitively, so "Photo.JPG" maps to image/jpeg. An
        // unknown extension such as ".bmp" leaves MIME_TYPE unset.
        val mimeType = when {
            fileName.lowercase(Locale.ROOT).endsWith(".png") -> "image/png"
            fileName.lowercase(Locale.ROOT).endsWith(".jpg") -> "image/jpeg"
            fileName.lowercase(Locale.ROOT).endsWith(".jpeg") -> "image/jpeg"
            fileName.lowercase(Locale.ROOT).endsWith(".webp") -> "image/webp"
            fileName.lowercase(Locale.ROOT).endsWith(".gif") -> "image/gif"
            else -> null
        }
        mimeType?.apply { options.put(MediaStore.Images.Media.MIME_TYPE, mimeType) }
        // MediaStore date columns are in seconds, so the millisecond clock is divided by 1000.
        val timestamp = System.currentTimeMillis() / 1000
        options.put(MediaStore.Images.Media.DATE_ADDED, timestamp)
        options.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp)
        var imageFile: File? = null
        val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            options.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            options.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            // IS_PENDING set to 1 keeps the new row hidden from other apps while its bytes are
            // still being written.
            options.put(MediaStore.Images.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                .run { resolver.insert(this, options) }
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(MediaStoreHelper.relativePath)
            if (!dir.exists() && !dir.mkdirs()) {
                Log.e("ImageExt", "save: error: can't create Pictures directory")
                null
            } else {
                var file = File(dir, fileName)
                val baseName = file.nameWithoutExtension
                val extension = file.extension
                // 同名文件已存在时，在文件名后追加序号
                var uri = MediaStoreHelper.findImageUri(resolver, file.absolutePath)
                // If "a.png" is already indexed, the loop tries "a(1).png", then "a(2).png", until
                // findImageUri returns null.
                var index = 1
                while (uri != null) {
                    val indexName = "$baseName(${index++}).$extension"
                    file = File(dir, indexName)
                    uri = MediaStoreHelper.findImageUri(resolver, file.absolutePath)
                }
                imageFile = file
                options.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                options.put(MediaStore.Images.Media.DATA, file.absolutePath)
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, options)
            }
        }

        // A failed insert reports a null path and a null uri.
        if (output == null) {
            listener?.onCompleted(null, null)
            return
        }
        val stream = try {
            resolver.openOutputStream(output)
        } catch (e: FileNotFoundException) {
            Log.e("ImageExt", "save: open stream error: $e")
            null
        }
        if (stream == null) {
            // Deleting the row that was just inserted keeps an empty entry out of the media store
            // when no stream can be opened.
            resolver.delete(output, null, null)
            listener?.onCompleted(null, null)
            return
        }
        // finishInsert runs inside use, while the output stream is still open.
        stream.use {
            val format = MediaStoreHelper.getCompressFormat(fileName)
            bitmap.compress(format, quality, it)
            MediaStoreHelper.finishInsert(output, context, resolver, imageFile)
        }
        // On the RELATIVE_PATH branch imageFile stays null, so the path is null and only the uri
        // is set.
        listener?.onCompleted(imageFile?.absolutePath, output)
    }

    /**
     * Receives the saved image's path and uri. Both are null on the failure paths of the Q route.
     */
    interface AlbumListener {
        fun onCompleted(path: String?, uri: Uri?)
    }
}
