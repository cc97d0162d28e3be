/*
 * Draws one rounded rectangle per ViewPager2 page in a centered row, with a selected rectangle
 * over the current page. bindViewPager sizes the per-page lists and registers callback. The
 * callback writes currentItem and positionOffset and then invalidates. onDraw recomputes every
 * bound from those fields on each pass. With snap off the selected rectangle slides with the
 * scroll offset; with snap on it jumps when a page is selected.
 */
package com.jalrevo.lib.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.resources9.StyleableIds

/**
 *
 * 圆角矩形指示器视图，支持xml设置各属性
 */
open class RoundCornerIndicator @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {
    /**
     * One drawable and one bounds rect per page, both rebuilt in bindViewPager; onDraw indexes
     * both up to count, so their size must match count.
     */
    private val drawables = ArrayList<GradientDrawable>()
    private val rects = ArrayList<Rect>()

    //当前选中下标
    var currentItem = 0
        private set
    private var positionOffset = 0f

    //指示器总个数
    var count = 0
        private set

    //是否是完整变色
    var snap = false

    //选中的颜色
    private val selectColor: Int
    private val unselectColor: Int
    private val strokeColor: Int

    //边线宽度，默认为0，Stroke-->笔划
    private val strokeWidth: Int

    //边角弧度 radius-->弧度
    private val cornerRadius: Int

    //单个指示器宽度
    private val indicatorWidth: Int

    //单个指示器高度
    private val indicatorHeight: Int

    //指示器间隔
    private val indicatorGap: Int
    private val selectedDrawable = GradientDrawable()
    private val selectedRect = Rect()

    init {
        // Attribute sizes are read in pixels; the defaults are 6dp by 6dp blocks, 8dp gaps, 3dp
        // corners and no stroke.
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.RoundCornerIndicator)
        indicatorWidth = typedArray.getDimensionPixelSize(StyleableIds.RoundCornerIndicator_rci_width, dpToPx(6f))
        indicatorHeight = typedArray.getDimensionPixelSize(StyleableIds.RoundCornerIndicator_rci_height, dpToPx(6f))
        indicatorGap = typedArray.getDimensionPixelSize(StyleableIds.RoundCornerIndicator_rci_gap, dpToPx(8f))
        cornerRadius = typedArray.getDimensionPixelSize(StyleableIds.RoundCornerIndicator_rci_cornerRadius, dpToPx(3f))
        strokeWidth = typedArray.getDimensionPixelSize(StyleableIds.RoundCornerIndicator_rci_strokeWidth, dpToPx(0f))
        selectColor = typedArray.getColor(
            StyleableIds.RoundCornerIndicator_rci_selectColor,
            Color.parseColor("#FFFFFF")
        )
        unselectColor = typedArray.getColor(
            StyleableIds.RoundCornerIndicator_rci_unselectColor,
            Color.parseColor("#88FFFFFF")
        )
        strokeColor = typedArray.getColor(
            StyleableIds.RoundCornerIndicator_rci_strokeColor,
            Color.parseColor("#FFFFFF")
        )
        snap = typedArray.getBoolean(StyleableIds.RoundCornerIndicator_rci_snap, false)
        typedArray.recycle()
    }

    private fun dpToPx(dps: Float): Int {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 6dp at
        // density 2.75 gives 0.5 + 16.5 = 17.
        return (0.5f + dps * context.resources.displayMetrics.density).toInt()
    }

    /**
     * 和vp绑定
     *
     * @param viewPager2 viewPager2
     */
    final override fun bindViewPager(viewPager2: ViewPager2) {
        if (viewPager2 == null) {
            throw IllegalStateException("ViewPager can not be NULL!")
        }
        if (viewPager2.adapter == null) {
            throw IllegalStateException("ViewPager adapter can not be NULL!")
        }
        // count is taken once here; later changes to the adapter's item count are not seen until
        // bindViewPager runs again.
        count = viewPager2.adapter!!.itemCount
        // Unregistering first keeps a repeated bind to the same pager from registering the
        // callback twice.
        viewPager2.unregisterOnPageChangeCallback(callback)
        viewPager2.registerOnPageChangeCallback(callback)
        drawables.clear()
        rects.clear()
        for (i in 0 until count) {
            drawables.add(GradientDrawable())
            rects.add(Rect())
        }
        requestLayout()
        invalidate()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) {
            return
        }
        val contentTop: Int = paddingTop
        val vCenter = (height - paddingTop - paddingBottom) / 2 + contentTop
        //竖直方向
        val top = vCenter - indicatorHeight / 2
        //水平方向
        val contentLeft: Int = paddingLeft
        // Left edge of the first block, centering the row within the padding: at width 100 with no
        // padding, three 6 px blocks and two 8 px gaps make a 34 px row, so the start is 50 - 17 =
        // 33 and the blocks begin at 33, 47 and 61.
        val centerOffset =
            contentLeft + (width - paddingLeft - paddingRight) / 2 - (indicatorWidth * count + (count - 1) * indicatorGap) / 2
        for (i in 0 until count) {
            val rect: Rect = rects[i]
            rect.left = centerOffset + i * (indicatorWidth + indicatorGap)
            rect.top = top
            rect.right = rect.left + indicatorWidth
            rect.bottom = rect.top + indicatorHeight
            val drawable: GradientDrawable = drawables[i]
            drawable.setCornerRadius(cornerRadius.toFloat())
            // Every block is painted unselected; the selected rectangle is drawn last, so it
            // covers its page's block.
            drawable.setColor(unselectColor)
            drawable.setStroke(strokeWidth, strokeColor)
            drawable.setBounds(rect)
            drawable.draw(canvas)
        }
        //绘制滑动
        val realPositionOffset = if (snap) 0f else positionOffset
        // Slide distance in pixels, one block plus one gap per full page; e.g. page 0 at offset
        // 0.5 moves 14 * 0.5 = 7 px, putting the selected block at 40, halfway between 33 and 47.
        val selectedOffset = ((indicatorWidth + indicatorGap) * realPositionOffset).toInt()
        selectedRect.left = centerOffset + currentItem * (indicatorWidth + indicatorGap) + selectedOffset
        selectedRect.top = top
        selectedRect.right = selectedRect.left + indicatorWidth
        selectedRect.bottom = selectedRect.top + indicatorHeight
        selectedDrawable.cornerRadius = cornerRadius.toFloat()
        selectedDrawable.setColor(selectColor)
        selectedDrawable.bounds = selectedRect
        selectedDrawable.draw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize: Int
        var heightSize: Int
        var widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // When the width is not exact and pages are bound, the desired width is the row plus
        // horizontal padding; AT_MOST takes the smaller of it and the offered size, UNSPECIFIED
        // takes it as is, and count 0 keeps the offered size.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            if (count != 0) {
                val desiredWidth =
                    paddingLeft + paddingRight + indicatorWidth * count + (count - 1) * indicatorGap
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    widthSize = widthSize.coerceAtMost(desiredWidth)
                } else {
                    widthSize = desiredWidth
                }
            }
        }
        // From here the variable holds the height spec's mode; the desired height is the vertical
        // padding plus one block, handled the same way and independent of count.
        widthSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            val desiredHeight = paddingTop + indicatorHeight + paddingBottom
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                heightSize = heightSize.coerceAtMost(desiredHeight)
            } else {
                heightSize = desiredHeight
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    var callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // In non-snap mode, scrolling drives position and offset for every page, including
            // the last.
            if (!snap){
                currentItem = position
                this@RoundCornerIndicator.positionOffset=positionOffset
                invalidate()
            }
        }

        override fun onPageSelected(position: Int) {
            // Snap mode changes currentItem only here; in non-snap mode this also sets currentItem
            // when the last page is selected, leaving positionOffset as scrolling last set it.
            if (snap || position == count - 1) {
                currentItem = position
                invalidate()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
