package app.glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Tints the loaded icon with [tintColor]: every opaque pixel takes the colour and keeps its own
 * alpha (SRC_IN), so a one-colour icon is recoloured to the theme.
 */
class ImageTransform : BitmapTransformation() {

    @JvmField
    var tintColor: Int = 0

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool[toTransform.width, toTransform.height, config]
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    /**
     * The colour is part of the key, so icons tinted with different colours are cached apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
        messageDigest.update(ByteBuffer.allocate(4).putInt(tintColor).array())
    }

    override fun equals(other: Any?): Boolean {
        return other is ImageTransform && other.tintColor == tintColor
    }

    override fun hashCode(): Int {
        return Util.hashCode(ID.hashCode(), Util.hashCode(tintColor))
    }

    companion object {
        private const val ID = "app.glide.transform.ImageTransform"
    }
}
