package com.jalrevo.lib.bridgewrapper.photo.upload

import activityresult.ActivityResultHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.valrebex.ui.activity.CompressCallback
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import app.image.compress.ImageCompressor
import app.callbacks.PhotoUploadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionHelper
import app.upload.PhotoUploadPermissionCallback
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Each request unregisters the previous launcher in each field before registering a new one, so a
 * result from an earlier request is no longer delivered.
 */
@Service(function = [IBridge::class], alias = ["/photo/upload"])
open class PhotoUploadBridge : SyncBridge<PhotoUploadBridge.PhotoUploadParam>() {

    var cameraLauncher: ActivityResultLauncher<Intent>? = null //调用系统相机
    var pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null//照片选择器

    // 复制文件时的缓冲区大小
    val bufferSize: Int = 1024

    /**
     * If the host activity is not an AppCompatActivity, nothing is launched and no result is sent;
     * a null parameter ends the call with a null result.
     */
    override fun handle(param: PhotoUploadParam?, callback: IBridgeCallback?) {
        val ac = hostActivity
        if (ac is AppCompatActivity) {
            if (param == null) {
                sendResult(null)
                return
            }
            // Only type 0 opens the camera; 1, null or any other value opens the picker.
            when (param.type) {
                0 -> {
                    //拍照
                    if (PermissionHelper.isGranted(ac, "android.permission.CAMERA")) { //已经有相机权限 直接调起
                        // Runs only when the permission is already granted; otherwise the
                        // permission request's result goes to a PhotoUploadPermissionCallback
                        // built from the same bridge, activity and parameter.
                        launchCamera(ac, param)
                    } else {
                        //申请相机权限后调起拍照
                        PermissionHelper.with(ac).permission("android.permission.CAMERA").request(
                            PhotoUploadPermissionCallback(this, ac, param)
                        )
                    }
                }

                else -> {
                    //相册
                    pickLauncher?.unregister()
                    // The launcher is registered at request time, and the picked image's result
                    // goes to a PhotoUploadPermissionCallback holding this bridge, the activity
                    // and the parameter.
                    pickLauncher = ActivityResultHelper.register(
                        ac,
                        ActivityResultContracts.PickVisualMedia(),
                        PhotoUploadPermissionCallback(this, ac, param)
                    )

                    // ImageOnly limits the picker to images.
                    pickLauncher?.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            }
        }
    }

    /**
     * A null Gson gives null, and Gson returns null for null args, so handle then sends a null
     * result.
     */
    override fun parseParam(gson: Gson?): PhotoUploadParam? =
        gson?.fromJson(requestParam?.args, PhotoUploadParam::class.java)

    /**
    调相机 拍照
     */
    fun launchCamera(activity: AppCompatActivity, param: PhotoUploadParam) {
        val photoFile = File(
            activity.applicationContext.externalCacheDir,
            "pp_${System.currentTimeMillis()}.jpg"
        )
        if (photoFile.exists()) photoFile.delete() // 删除之前的文件，以免返回是之前的图像
        //初始化拍照返回的监听器
        cameraLauncher?.unregister()
        // The callback ignores the result code and compresses photoFile, which the camera writes
        // through EXTRA_OUTPUT.
        cameraLauncher = ActivityResultHelper.register(
            activity,
            ActivityResultContracts.StartActivityForResult()
        ) {
            compressImage(activity, photoFile, param)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fromFile = Uri.fromFile(photoFile)
        // FileProvider throws IllegalArgumentException unless a provider with this authority is
        // declared and covers the external cache directory.
        val cameraUri = FileProvider.getUriForFile(
            activity,
            activity.packageName + ".luckProvider",
            photoFile
        )
        // These grants let the camera app write the photo through the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        cameraLauncher?.launch(intent)
    }

    /*
    压缩图片
     */
    fun compressImage(activity: AppCompatActivity, file: File, param: PhotoUploadParam) {
        // All settings are set on the compressor before launch() runs it.
        ImageCompressor.with(activity).apply {
            addFile(0, file)
            leastCompressSize = 100
            compressionPredicate = ValreBexActionHandler(17)
            renameListener = ValreBexActionHandler(18)
            // The callback receives the original file, the number 2, this bridge and the
            // parameter.
            compressListener = CompressCallback(file, 2, this@PhotoUploadBridge, param)
            launch()
        }
    }

    /**
     * content:// 路径先复制到缓存目录，其他路径直接生成文件
     */
    fun getFileFromPath(context: Context, path: String): File {
        return if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
            val file = File(context.cacheDir, "tmp_${System.currentTimeMillis()}.jpg")
            if (file.exists()) file.delete()
            val absolutePath = file.absolutePath
            val uri = Uri.parse(path)
            try {
                // Any failure while opening or copying is caught, and the partial copy is deleted.
                val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                copyStream(ParcelFileDescriptor.AutoCloseInputStream(descriptor), FileOutputStream(absolutePath))
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
            }
            // After an open or copy error no partial file is left, so the upload of the returned
            // File fails.
            File(absolutePath)
        } else {
            File(path)
        }
    }

    /**
     * Subclasses may override this; the default answer is false.
     */
    open fun shouldCompress(): Boolean = false

    /** A failed upload ends the bridge call with the failure's message. */
    fun reportError(e: Throwable) {
        // The failure is handed to the base bridge's fail().
        fail(e)
    }

    open fun uploadPhoto(path: String, param: PhotoUploadParam?) {
        // With no host activity, the method returns without sending any result.
        val ac = hostActivity ?: return
        val isPrivate = param?.private
        // For example, when private is null, or the activity is not an AppCompatActivity, job is
        // null and a null result is sent. Otherwise the coroutine runs on Dispatchers.IO in
        // lifecycleScope and is cancelled when the activity is destroyed.
        val job = if (isPrivate != null) {
            //上传 回调结果: the upload coroutine resolves the bridge with the uploaded URL and the
            // local path, or reports the failure.
            (ac as? AppCompatActivity)?.lifecycleScope?.launch(
                Dispatchers.IO,
                block = PhotoUploadCoroutine(this, path, isPrivate, null) as suspend CoroutineScope.() -> Unit
            )
        } else null
        if (job == null) {
            sendResult(null)
        }
    }

    /**
     * Copies in bufferSize-byte chunks until read returns -1, then rethrows any error after
     * logging it. Closing the buffered wrappers also closes the wrapped descriptor stream and file
     * stream.
     */
    fun copyStream(input: ParcelFileDescriptor.AutoCloseInputStream, output: FileOutputStream) {
        var bufferedInput: InputStream? = null
        var bufferedOutput: BufferedOutputStream? = null
        try {
            bufferedInput = BufferedInputStream(input)
            bufferedOutput = BufferedOutputStream(output)
            val buffer = ByteArray(bufferSize)
            while (true) {
                val read = bufferedInput.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            closeQuietly(bufferedInput)
            closeQuietly(bufferedOutput)
        }
    }

    @Keep
    data class PhotoUploadEntry(
        val photoUrl: String,
        val filePath: String? = null
    )

    /**
     * Gson fills these fields from the request args by name, so the JSON keys are type, private
     * and number.
     */
    @Keep
    data class PhotoUploadParam(
        val type: Int?, // 0是拍照 1是相册
        val `private`: Boolean?, // true 是私有 false 是公有
        val number: Int? = 2 // 图片数量
    )

    companion object {
        /**
         * Ignores null and swallows errors from close, so cleanup in copyStream's finally block
         * cannot replace the exception being rethrown.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
