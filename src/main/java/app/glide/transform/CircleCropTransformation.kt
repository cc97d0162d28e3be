/*
 * Glide transformation that keeps the largest centered square of the source and paints it as a
 * filled circle into a pooled square bitmap of that size. outWidth and outHeight are ignored, so
 * the output size follows the source alone. Every instance is equal to every other and feeds the
 * same fixed id to the disk cache key, so Glide can reuse cached results across instances.
 */
package app.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader.TileMode
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest
import kotlin.math.min

class CircleCropTransformation : BitmapTransformation() {

    private val idBytes = ID.toByteArray(Charsets.UTF_8)

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val diameter = min(toTransform.width, toTransform.height)
        // Centers the crop: a 300x200 source gives diameter 200, left 50, top 0, keeping the
        // middle 200x200 region.
        val left = (toTransform.width - diameter) / 2
        val top = (toTransform.height - diameter) / 2
        val source = Bitmap.createBitmap(toTransform, left, top, diameter, diameter)
        val result = pool[diameter, diameter, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(source, TileMode.CLAMP, TileMode.CLAMP)
        paint.isAntiAlias = true
        // With source and result the same size, the CLAMP shader maps pixels one to one, and a
        // circle at (r, r) with radius r exactly fills the square.
        val r = diameter / 2f
        canvas.drawCircle(r, r, r, paint)
        return result
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return Util.hashCode(-608970672, 17)
    }

    companion object {
        private const val ID = "com.galviza.jalrevo.core.util.glide.CircleCropTransformation"
    }
}
