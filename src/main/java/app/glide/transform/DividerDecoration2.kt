package app.glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest

/**
 * Rounds the corners of the image by [radius] pixels, inset by [margin] pixels on every side,
 * and draws a [borderWidth] pixel border of [borderColor] along the rounded edge when the width
 * is above 0. The output keeps the source size.
 */
class DividerDecoration2 private constructor(
    private val radius: Int,
    private val margin: Int,
    private val borderColor: Int,
    private val borderWidth: Int,
) : BitmapTransformation() {

    constructor(context: Context, radius: Int, margin: Int) : this(radius, margin, 0, 0)

    constructor(context: Context, radius: Int, borderColor: Int, borderWidth: Int) :
            this(radius, 0, borderColor, borderWidth)

    private val idBytes = "$ID$radius$margin$borderColor$borderWidth".toByteArray(Charsets.UTF_8)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool[width, height, Bitmap.Config.ARGB_8888]
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = borderColor
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the border inside the bitmap.
            val half = borderWidth / 2f
            rect.inset(half, half)
            val borderRadius = (radius - half).coerceAtLeast(0f)
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun equals(other: Any?): Boolean {
        return other is DividerDecoration2
                && other.radius == radius
                && other.margin == margin
                && other.borderColor == borderColor
                && other.borderWidth == borderWidth
    }

    override fun hashCode(): Int {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius, Util.hashCode(margin, Util.hashCode(borderColor, borderWidth))))
    }

    companion object {
        private const val ID = "app.glide.transform.DividerDecoration2"
    }
}
