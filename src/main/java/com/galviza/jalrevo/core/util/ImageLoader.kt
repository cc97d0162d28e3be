package com.galviza.jalrevo.core.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import android.graphics.drawable.Drawable

/**
 * Loads network and CDN images into image views through Glide. Views whose activity is already
 * finishing are skipped; a null or empty url clears the view (showing the placeholder, if any).
 */
object ImageLoader {

    private const val CDN_IMAGE_BASE = "https://cdn.example/appIcon/"

    /** Full CDN address of an app image by file name; a full http(s) url is returned unchanged. */
    @JvmStatic
    fun getImageUrl(name: String?): String {
        val value = name.orEmpty()
        if (value.startsWith("http://") || value.startsWith("https://")) return value
        return CDN_IMAGE_BASE + value.removePrefix("/")
    }

    @JvmStatic
    fun buildImageUrl(path: String?): String = getImageUrl(path)

    @JvmStatic
    fun assetPath(path: String?): String = getImageUrl(path)

    @JvmStatic
    fun load(view: ImageView?, url: String?) {
        loadImage(view, url)
    }

    /** As [load], with the given Glide [options] (e.g. a rounded-corner transform) applied. */
    @JvmStatic
    fun load(view: ImageView?, url: String?, options: RequestOptions) {
        val request = request(view, url) ?: return
        request.apply(options).into(view!!)
    }

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) {
        val request = request(view, url) ?: return
        request.into(view!!)
    }

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, @DrawableRes placeholder: Int) {
        val request = request(view, url) ?: return
        request.placeholder(placeholder).error(placeholder).into(view!!)
    }

    @JvmStatic
    fun loadImageWithDefault(view: ImageView?, url: String?, @DrawableRes defaultRes: Int) {
        loadImage(view, url, defaultRes)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView?, url: String?, @DrawableRes placeholder: Int) {
        loadImage(view, url, placeholder)
    }

    @JvmStatic
    fun loadWithPlaceholder(view: ImageView?, url: String?, @DrawableRes placeholder: Int) {
        loadImage(view, url, placeholder)
    }

    /** A drawable resource, through Glide like the network images. */
    @JvmStatic
    fun loadResource(view: ImageView?, @DrawableRes resId: Int) {
        if (view == null || !isAlive(view.context)) return
        Glide.with(view).load(resId).into(view)
    }

    /** Icons keep their own aspect inside the view. */
    @JvmStatic
    fun loadIcon(view: ImageView?, url: String?) {
        val request = request(view, url) ?: return
        request.fitCenter().into(view!!)
    }

    /** Head portraits are cropped to a circle. */
    @JvmStatic
    fun loadAvatar(view: ImageView?, url: String?) {
        val request = request(view, url) ?: return
        request.circleCrop().into(view!!)
    }

    @JvmStatic
    fun loadPortrait(view: ImageView?, url: String?) {
        loadAvatar(view, url)
    }

    private fun request(view: ImageView?, url: String?): RequestBuilder<Drawable>? {
        if (view == null || !isAlive(view.context)) return null
        val manager = Glide.with(view)
        if (url.isNullOrEmpty()) {
            manager.clear(view)
        }
        return manager.load(if (url.isNullOrEmpty()) null else url)
    }

    private fun isAlive(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return !current.isFinishing && !current.isDestroyed
            current = current.baseContext
        }
        return current != null
    }
}
