/*
 * Copies a local file into the shared Downloads area through MediaStore, or into a content Uri the
 * caller already has. saveFileToDownloads checks that the file is readable, opens it and hands the
 * stream to insertMediaFile. insertMediaFile creates the media entry, opens its output stream
 * through openUriOutputStream, copies the bytes and then calls finalizeMediaEntry. writeFileToUri
 * skips the insert and copies through copyStreamToUri. Failures are logged through Logger2 and end
 * in a null result rather than an exception, except for errors outside the caught cases.
 */
@file:JvmName("FileExtKt")

package app.view

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream

/**
 * JvmField exposes this as a plain static field, so Java callers read it without a getter.
 */
@JvmField
val DOWNLOADS_DIR = Environment.DIRECTORY_DOWNLOADS

private const val TAG = "FileExt"

fun saveFileToDownloads(context: Context, path: String?, file: File): Uri? {
    // Returns null before any stream is opened if the file cannot be read.
    if (!file.canRead() || !file.exists()) {
        Logger2.log(TAG, Log.WARN, "check: read file error: $file")
        return null
    }
    // This is a var because it is assigned inside the use lambda; the input stream is closed once
    // insertMediaFile returns.
    var uri: Uri?
    FileInputStream(file).use { uri = insertMediaFile(it, context, file, path) }
    return uri
}

fun writeFileToUri(file: File, context: Context, uri: Uri?) {
    if (!file.canRead() || !file.exists()) {
        Logger2.log(TAG, Log.WARN, "check: read file error: $file")
        return
    }
    // The Uri returned by copyStreamToUri is dropped; a null uri is only logged there.
    FileInputStream(file).use { copyStreamToUri(it, context, file, uri) }
}

/**
 * Makes a freshly written entry visible: below Android Q the size is stored and a media scan
 * is requested, from Q on the pending flag is cleared.
 */
fun finalizeMediaEntry(uri: Uri, context: Context, resolver: ContentResolver, file: File) {
    val values = ContentValues()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        resolver.update(uri, values, null, null)
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
    } else {
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(
            uri,
            values,
            null,
            null
        )
    }
}

/**
 * Only FileNotFoundException is caught and turned into null; any other exception from the resolver
 * reaches the caller.
 */
fun openUriOutputStream(resolver: ContentResolver, uri: Uri): OutputStream? {
    try {
        return resolver.openOutputStream(uri)
    } catch (e: FileNotFoundException) {
        Logger2.e(TAG, "save: open stream error: $e")
    }
    return null
}

fun copyStreamToUri(stream: FileInputStream, context: Context, ff: File, uri: Uri?): Uri? {
    val resolver = context.contentResolver
    if (uri == null) {
        Logger2.log(TAG, Log.WARN, "insert: error: uri == null")
        return null
    }
    val outputStream: OutputStream = openUriOutputStream(resolver, uri) ?: return null
    // The nested use blocks close both streams, even if the 8 KiB buffered copy throws.
    outputStream.use { o ->
        stream.use { s -> s.copyTo(o, 8 * 1024) }
    }
    return uri
}

fun insertMediaFile(stream: FileInputStream, context: Context, file: File, sub: String?): Uri? {
    val resolver = context.contentResolver
    val name = file.name
    // Any exception during the insert is logged and turned into a null uri, so the null check
    // below handles it.
    val uri = try {
        val values = ContentValues()
        val collection: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val rootPath = Environment.getExternalStorageDirectory().toString()
            // For example, with sub "docs" and a file named a.pdf, this gives
            // rootPath/DOWNLOADS_DIR/docs/a.pdf; with a null sub the docs segment is left out.
            val data = if (sub != null) "$rootPath/$DOWNLOADS_DIR/$sub/$name" else "$rootPath/$DOWNLOADS_DIR/$name"
            values.put(MediaStore.MediaColumns.DATA, data)
            collection = MediaStore.Files.getContentUri("external")
        } else {
            val location = if (sub != null) DOWNLOADS_DIR + '/' + sub else DOWNLOADS_DIR
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, location)
            // The entry stays pending until finalizeMediaEntry sets this flag back to 0 after the
            // copy.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }
        resolver.insert(collection, values)
    } catch (e: Exception) {
        Logger2.e(TAG, "insertMediaImage: error: $e")
        null
    }
    if (uri == null) {
        Logger2.log(TAG, Log.WARN, "insert: error: uri == null")
        return null
    }
    val outStream: OutputStream = openUriOutputStream(resolver, uri) ?: return null
    outStream.use { o ->
        stream.use { s ->
            s.copyTo(o, 8 * 1024)
            // This runs after the bytes are copied but before the streams are closed. Below Q, the
            // stored size comes from file.length().
            finalizeMediaEntry(uri, context, resolver, file)
        }
    }
    return uri
}
