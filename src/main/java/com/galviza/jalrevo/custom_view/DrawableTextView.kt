/*
 * Holds left, top, right and bottom compound drawables itself and gives the left and right ones an
 * explicit width and height, taken from XML attributes or from each drawable's intrinsic size.
 * onMeasure sets each held drawable's bounds from those sizes, and onDraw hands all four to the
 * TextView with setCompoundDrawables, which uses the bounds as set. The setters store a drawable
 * and invalidate; left and right also fill in a size only when none is known yet.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class DrawableTextView : AppCompatTextView {
    /**
     * Kept so the resource-id setters can resolve drawables.
     */
    private val context: Context
    private var leftDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null
    /**
     * Zero for both width and height means no size is known yet; the left and right setters test
     * exactly that before taking the intrinsic size.
     */
    private var leftDrawableWidth = 0
    private var rightDrawableWidth = 0
    private var leftDrawableHeight = 0
    private var rightDrawableHeight = 0

    constructor(context: Context) : super(context) {
        this.context = context
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.context = context
        initAttributes(context, attrs)
    }

    /**
     * Only left and right have size attributes; the top and bottom drawables are read but given no
     * size.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.DrawableTextView)
        leftDrawable =
            array.getDrawable(StyleableAttrs.DrawableTextView_android_drawableLeft)
        rightDrawable =
            array.getDrawable(StyleableAttrs.DrawableTextView_android_drawableRight)
        topDrawable =
            array.getDrawable(StyleableAttrs.DrawableTextView_android_drawableTop)
        bottomDrawable =
            array.getDrawable(StyleableAttrs.DrawableTextView_android_drawableBottom)
        // Each size attribute falls back to the drawable's intrinsic size in that dimension, and a
        // size given in XML is truncated to whole pixels.
        if (leftDrawable != null) {
            leftDrawableWidth =
                array.getDimensionPixelOffset(
                    StyleableAttrs.DrawableTextView_leftDrawableWidth,
                    leftDrawable!!.intrinsicWidth
                )
            leftDrawableHeight =
                array.getDimensionPixelOffset(
                    StyleableAttrs.DrawableTextView_leftDrawableHeight,
                    leftDrawable!!.intrinsicHeight
                )
        }
        if (rightDrawable != null) {
            rightDrawableWidth =
                array.getDimensionPixelOffset(
                    StyleableAttrs.DrawableTextView_rightDrawableWidth,
                    rightDrawable!!.intrinsicWidth
                )
            rightDrawableHeight =
                array.getDimensionPixelOffset(
                    StyleableAttrs.DrawableTextView_rightDrawableHeight,
                    rightDrawable!!.intrinsicHeight
                )
        }
        array.recycle()
    }

    /**
     * The setters only store a drawable (left and right also a missing size) and invalidate. This
     * is where the drawables reach the TextView, using the bounds set in onMeasure.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Bounds are set after the superclass measures, and they change only on a measure pass,
        // since the setters call invalidate and not requestLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (leftDrawable != null) {
            leftDrawable!!.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight)
        }
        if (rightDrawable != null) {
            rightDrawable!!.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight)
        }
        if (topDrawable != null) {
            // Top and bottom drawables get empty bounds, so they take up no visible area.
            topDrawable!!.setBounds(0, 0, 0, 0)
        }
        if (bottomDrawable != null) {
            bottomDrawable!!.setBounds(0, 0, 0, 0)
        }
    }

    fun setDrawableBottom(drawableBottom: Drawable?) {
        bottomDrawable = drawableBottom
        invalidate()
    }

    fun setDrawableLeft(drawableLeft: Drawable?) {
        leftDrawable = drawableLeft
        // Only the first drawable supplies a size. If a 24×24 drawable is set and a 48×48 one
        // later replaces it, the second keeps the 24×24 size.
        if (drawableLeft != null && leftDrawableWidth == 0 && leftDrawableHeight == 0) {
            leftDrawableWidth = drawableLeft.intrinsicWidth
            leftDrawableHeight = drawableLeft.intrinsicHeight
        }
        invalidate()
    }

    fun setDrawableRight(drawableRight: Drawable?) {
        rightDrawable = drawableRight
        if (drawableRight != null && rightDrawableWidth == 0 && rightDrawableHeight == 0) {
            rightDrawableWidth = drawableRight.intrinsicWidth
            rightDrawableHeight = drawableRight.intrinsicHeight
        }
        invalidate()
    }

    fun setDrawableTop(drawableTop: Drawable?) {
        topDrawable = drawableTop
        invalidate()
    }

    /**
     * The top and bottom resource setters assign directly, so no size is computed for them.
     */
    fun setDrawableBottom(@DrawableRes drawableBottomRes: Int) {
        bottomDrawable = ContextCompat.getDrawable(context, drawableBottomRes)
        invalidate()
    }

    /**
     * This goes through the Drawable overload so the intrinsic size fallback also applies to
     * drawables loaded by id.
     */
    fun setDrawableLeft(@DrawableRes drawableLeftRes: Int) {
        setDrawableLeft(ContextCompat.getDrawable(context, drawableLeftRes))
    }

    fun setDrawableRight(@DrawableRes drawableRightRes: Int) {
        setDrawableRight(ContextCompat.getDrawable(context, drawableRightRes))
    }

    fun setDrawableTop(@DrawableRes drawableTopRes: Int) {
        topDrawable = ContextCompat.getDrawable(context, drawableTopRes)
        invalidate()
    }
}
