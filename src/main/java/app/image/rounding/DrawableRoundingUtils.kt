/*
 * Applies Fresco rounding to Android drawables. roundDrawable copies a bitmap, nine-patch or
 * colour drawable into its rounded Fresco counterpart and configures it through
 * applyRoundingParams, which every rounding path shares. roundNestedDrawable serves the
 * BITMAP_ONLY rounding method and rounds the innermost leaf of a forwarding chain in place.
 * roundAsCircle serves OVERLAY_COLOR by wrapping the drawable in a corner overlay, and
 * wrapWithScaleType wraps a drawable in a ScaleTypeDrawable.
 */
package app.image.rounding

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import com.facebook.drawee.drawable.DrawableParent
import com.facebook.drawee.drawable.Rounded
import com.facebook.drawee.drawable.RoundedBitmapDrawable
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.facebook.drawee.drawable.RoundedCornersDrawable
import com.facebook.drawee.drawable.RoundedNinePatchDrawable
import com.facebook.drawee.drawable.ForwardingDrawable
import com.facebook.drawee.drawable.ScaleTypeDrawable
import com.facebook.drawee.drawable.ScalingUtils
import app.log.Logger
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.systrace.FrescoSystrace as Systrace

object DrawableRoundingUtils {

    /**
     * A single shared placeholder of colour 0. roundNestedDrawable puts it in the innermost parent
     * only between its two setDrawable calls, while the old child is detached and rounded.
     */
    val transparentDrawable = ColorDrawable(0)

    /**
     * 将指定的Drawable转换为圆角Drawable or 圆形Drawable or 尖角Drawable
     * 仅仅支持 BitmapDrawable or NinePatchDrawable or ColorDrawable，其他类型原样返回
     */
    fun roundDrawable(
            drawable: Drawable,
            roundingParams: RoundingParams,
            resources: Resources
    ): Drawable {

        // Each supported type is copied into a new rounded drawable and the input is left
        // unchanged, so callers must use the returned drawable.
        if (drawable is BitmapDrawable) {
            // Reuses the source bitmap and Paint, so the rounded copy draws the same pixels with
            // the same paint settings.
            val bitmapDrawable = RoundedBitmapDrawable(
                    resources,
                    drawable.bitmap,
                    drawable.paint
            )
            applyRoundingParams(bitmapDrawable, roundingParams)
                    return bitmapDrawable
        } else if (drawable is NinePatchDrawable) {
            val ninePatchDrawable = RoundedNinePatchDrawable(drawable)
            applyRoundingParams(ninePatchDrawable, roundingParams)
                    return ninePatchDrawable
        } else if (drawable is ColorDrawable) {
            val colorDrawable = RoundedColorDrawable(drawable.color)
            applyRoundingParams(colorDrawable, roundingParams)
                    return colorDrawable
        } else {
            // Any other type comes back unchanged and unrounded, and only a warning is logged.
            Logger.warn(
                    WRAPPING_UTILS_TAG,
                    "Don't know how to round that drawable: %s",
                    drawable
            )
                    return drawable
        }
    }

    /**
     * 将roundingParams中设置的属性应用给roundedDrawable
     */
    fun applyRoundingParams(roundedDrawable: Rounded, roundingParams: RoundingParams) {
        roundedDrawable.isCircle = roundingParams.roundAsCircle
        // No corner radii (a circle) leaves the drawable's own radii as they are.
        roundingParams.cornersRadii?.let { roundedDrawable.radii = it }
                roundedDrawable.setBorder(roundingParams.borderColor, roundingParams.borderWidth)
                roundedDrawable.padding = roundingParams.padding
                // The content is drawn over the full bounds; it is not scaled down to fit inside
                // the border.
                roundedDrawable.scaleDownInsideBorders = false
                roundedDrawable.paintFilterBitmap = roundingParams.paintFilterBitmap
                roundedDrawable.setRepeatEdgePixels(false)
    }

    /**
     * 一般用于支持多层嵌套的drawable
     * roundingParams.roundingMethod不为BITMAP_ONLY时直接返回原drawable
     * 对ForwardingDrawable类型的drawable，将最内层的子drawable替换为圆角drawable后返回原drawable
     */
    fun roundNestedDrawable(
            drawable: Drawable?,
            roundingParams: RoundingParams?,
            resources: Resources
    ): Drawable? {
        try {
            Systrace.isTracing()
            // Only roundingMethod BITMAP_ONLY rounds here. With a null argument the drawable comes back as
            // given, possibly null.
            if (drawable == null || roundingParams == null ||
                    roundingParams.roundingMethod != RoundingParams.RoundingMethod.BITMAP_ONLY
            ) {
                return drawable
            } else if (drawable is ForwardingDrawable) {
                // Descends through DrawableParent children until a child is not a parent or is the
                // parent itself. For example, ForwardingDrawable → ScaleTypeDrawable →
                // BitmapDrawable stops at the ScaleTypeDrawable.
                var current: DrawableParent = drawable
                while (true) {
                    val child = current.drawable
                    if (child === current || child !is DrawableParent) {
                        break
                    }
                    current = child
                }
                // The inner call swaps in transparentDrawable and returns the old leaf. That leaf
                // is rounded and set back, which replaces the placeholder. A null leaf leaves the
                // parent holding null.
                current.setDrawable(
                        current.setDrawable(
                                transparentDrawable
                        )?.let { roundDrawable(it, roundingParams, resources) }
                )
                // The outermost drawable is returned as the same object, now containing the
                // rounded leaf.
                return drawable
            } else {
                // A drawable outside any chain is rounded by copy, so an unsupported type comes
                // back as it is.
                return roundDrawable(drawable, roundingParams, resources)
            }
        } finally {
            Systrace.isTracing()
        }
    }

    /**
     * roundingParams.roundingMethod为OVERLAY_COLOR时用RoundedCornersDrawable包装drawable并设置覆盖颜色
     */
    fun roundAsCircle(drawable: Drawable?, roundingParams: RoundingParams?): Drawable? {
        try {
            Systrace.isTracing()
            // Despite its name, this method applies the full rounding params, radii included, and
            // only for roundingMethod OVERLAY_COLOR.
            if (drawable == null || roundingParams == null || roundingParams.roundingMethod != RoundingParams.RoundingMethod.OVERLAY_COLOR) {
                return drawable
            }
            // Wrapping instead of copying lets any drawable type take rounded corners, which are
            // painted over with overlayColor.
            val roundedDrawable = RoundedCornersDrawable(drawable)
            applyRoundingParams(roundedDrawable, roundingParams)
            roundedDrawable.setOverlayColor(roundingParams.overlayColor)
            // Requests a redraw so the new overlay colour shows.
            roundedDrawable.invalidateSelf()
            return roundedDrawable
        } finally {
            Systrace.isTracing()
        }
    }

    /**
     * 用给定的缩放类型包装drawable
     * 任一参数为空时返回drawable本身
     */
    fun wrapWithScaleType(drawable: Drawable?, scaleType: ScalingUtils.ScaleType?): Drawable? {
        Systrace.isTracing()
        // If either argument is null, the drawable is returned without a wrapper.
        if (drawable == null || scaleType == null) {
            Systrace.isTracing()
            return drawable
        }
        val scaleTypeDrawable = ScaleTypeDrawable(drawable, scaleType)
        Systrace.isTracing()
        return scaleTypeDrawable
    }

    /**
     * 定义日志标签
     */
    private val WRAPPING_UTILS_TAG = "WrappingUtils"
}
