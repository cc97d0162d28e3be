/*
 * Acts as a Glide request listener and turns each finished load into exactly one onResult call on
 * the loader. The loader therefore receives a Bitmap or null rather than a Drawable. Both methods
 * return true, which tells Glide the event is handled, so Glide does not update the target itself.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import app.photo2.PhotoSaveLoader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.jalrevo.core.fendenex.bridge.PPhotoSaveBridge

/**
 * Draws the loaded drawable into a bitmap and hands it to [callback]; the bitmap is null when
 * loading fails or the drawable has no intrinsic size.
 */
class DrawableBitmapListener(
    @JvmField val callback: PhotoSaveLoader,
    @JvmField val bridge: PPhotoSaveBridge,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback.onResult(null)
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        var bitmap: Bitmap? = null
        // A drawable without an intrinsic size is not drawn and yields null; for example, a
        // ColorDrawable reports -1 for both dimensions.
        if (width >= 1 && height >= 1) {
            bitmap = Bitmap.createBitmap(
                width,
                height,
                if (resource.opacity == PixelFormat.OPAQUE) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must cover the whole bitmap before draw; otherwise the drawable paints into
            // whatever bounds it had before, which may be empty.
            resource.setBounds(0, 0, width, height)
            resource.draw(canvas)
        }
        callback.onResult(bitmap)

        return true
    }
}
