package app.veldato

import android.graphics.drawable.Drawable

/**
 * 矢量文本控件绘制参数
 */
data class VeldaToViewParams(
        val drawableStartRes: Int? = null,
        val drawableEndRes: Int? = null,
        val drawableBottomRes: Int? = null,
        val drawableTopRes: Int? = null,
        val drawableStart: Drawable? = null,
        val drawableEnd: Drawable? = null,
        val drawableBottom: Drawable? = null,
        val drawableTop: Drawable? = null,
        var isRtlLayout: Boolean = false,
        val contentDescription: CharSequence = "",
        val compoundDrawablePadding: Int? = null,
        val iconWidth: Int? = null,
        val iconHeight: Int? = null,
        val compoundDrawablePaddingRes: Int? = null,
        val tintColor: Int?,
        val widthRes: Int? = null,
        val heightRes: Int? = null,
        val squareSizeRes: Int? = null // 正方形尺寸，如果需要宽高一致的尺寸。
)
