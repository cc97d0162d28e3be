/*
 * Glide transformation that makes a circular image as wide as the smaller requested output side,
 * scaling the source to cover the circle and optionally stroking a border ring over its edge. It
 * paints a white disc, draws the source through SRC_IN so only pixels inside the disc survive,
 * then draws the ring. Border width and color go into equals, hashCode and the disk cache key, so
 * differently styled instances are cached separately.
 */
package app.glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest
import kotlin.math.min

class CircleCropWithBorderTransformation(
        private val borderWidth: Int, private val borderColor: Int
) : BitmapTransformation() {

    private val idBytes = "$ID$borderWidth$borderColor".toByteArray(Charsets.UTF_8)

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val minLength = min(outWidth, outHeight)
        val oriWidth = toTransform.width
        val oriHeight = toTransform.height
        val x = minLength.toFloat() / 2
        val y = minLength.toFloat() / 2
        val radius = minLength.toFloat() / 2

        //create a new bitmap for target
        val result = pool[minLength, minLength, Bitmap.Config.ARGB_8888]
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Cover scaling: the larger ratio makes the shorter source side fill minLength. For a
        // 400x200 source and minLength 100, the ratios are 0.25 and 0.5, so scale 0.5 gives
        // 200x100 with left -50, and 50 px spill off each side.
        val scaleRate = Math.max(minLength.toFloat() / oriWidth, minLength.toFloat() / oriHeight)
        val newWidth = oriWidth * scaleRate
        val newHeight = oriHeight * scaleRate
        val left = x - newWidth / 2
        val top = y - newHeight / 2
        paint.isAntiAlias = true
        // Clears the canvas to transparent so everything outside the disc stays transparent.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, radius, paint)
        // SRC_IN keeps source pixels only where the white disc is already painted, replacing the
        // white and clipping the image to the circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val rectF = RectF(left, top, left + newWidth, top + newHeight)
        canvas.drawBitmap(toTransform, null, rectF, paint)

        if (borderWidth > 0) {
            // Drops SRC_IN so the ring is painted normally over the image.
            paint.xfermode = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.color = borderColor
            // Strokes are centered on the path, so pulling the radius in by half the width keeps
            // the ring inside the bitmap. With width 4 and minLength 100 the radius is 48 and the
            // ring spans 46 to 50.
            canvas.drawCircle(x, y, radius - borderWidth / 2f, paint)
        }
        return result
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropWithBorderTransformation
                && other.borderWidth == borderWidth
                && other.borderColor == borderColor
    }

    override fun hashCode(): Int {
        return Util.hashCode(borderWidth * 100 + 930116802 + borderColor, 17)
    }

    companion object {
        private const val ID = "com.galviza.jalrevo.core.util.glide.CircleCropWithBorderTransformation"
    }

}
