package com.jalrevo.lib.bridgewrapper.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Service
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.photo.decode.Base64ImageSaveCoroutine
import app.photo2.PhotoSaveLoader

@Service(alias = ["/photo/save"], function = [IBridge::class])
open class PhotoSaveBridge: SyncBridge<PhotoSaveBridge.SaveGalleryParam?>() {

    @Keep
    data class SaveGalleryParam(var type: Int, var images: List<String>?)

    /**
     * Starts one load or coroutine per image and returns at once, so results arrive later through
     * the loader or the coroutine, not from this method.
     */
    final override fun handle(param: SaveGalleryParam?, callback: IBridgeCallback?) {
        val activity = activity as? AppCompatActivity
        /**
         * Returns without calling any callback.
         */
        if (activity == null) return

        param?.let {
            it.images?.let { images ->
                for(imgSrc in images) {
                    if (!TextUtils.isEmpty(imgSrc)) {
                        // The name comes from the current millisecond, for example 123456 gives
                        // "image_123456.jpg".
                        val imgName: String = "image_${System.currentTimeMillis()}.jpg"
                        // The "http" prefix also matches "https" sources.
                        if (imgSrc.startsWith("http") || imgSrc.startsWith("file://")) {
                            // 网络/文件图片：先加载再保存
                            val loader = PhotoSaveLoader(0)
                            loader.source = this
                            loader.host = activity
                            loader.extra = imgName
                            loadImage(activity, imgSrc, loader)
                        } else {
                            // 其余图片在 IO 协程中保存
                            try {
                                // The coroutine is tied to the activity's lifecycle and is
                                // cancelled when the activity is destroyed.
                                activity.lifecycleScope?.let { coroutine ->
                                    coroutine.launch(Dispatchers.IO) {
                                        Base64ImageSaveCoroutine(this@PhotoSaveBridge, imgSrc, activity, imgName).invoke()
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                callbackResult(null)
                            }
                        }
                    }
                }
            } ?: run {
                // Reached only for a null list; an empty list loops zero times and sends no
                // callback.
                callbackError("images is empty")
            }
        } ?: run {
            callbackError(null)
        }

    }

    /**
     * A single callback that receives the loaded bitmap, or null on failure.
     */
    interface ILoaderImage {
        fun onResult(bitmap: Bitmap?)
    }

    open fun loadImage(activity: AppCompatActivity, url: String, iLoaderImage: PhotoSaveLoader) {
        // The picture is fetched as a bitmap for the activity's lifecycle and handed to the
        // loader, or null when loading fails.
        Glide.with(activity).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                iLoaderImage.onResult(null)
                // Returning false lets Glide go on with its own handling of the failure after the
                // loader is told.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                iLoaderImage.onResult(resource)
                return false
            }
        }).preload()
    }
}
