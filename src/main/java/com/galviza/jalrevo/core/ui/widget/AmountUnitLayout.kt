/*
 * Shows a formatted amount in a centered TextView, with a small unit label and a triangle view
 * stacked above it. The triangle is lined up horizontally with the amount's first digit. The
 * companion's applyAmount fills both texts and shows or hides the unit and the triangle. onMeasure
 * sizes this view by the amount text alone, and onLayout then places the unit and triangle at
 * negative y, outside this view's bounds. Because those children draw outside the bounds, the view
 * turns off its own clipping. On attach, or when the related settings change, it also turns off
 * clipChildren and clipToPadding on a set number of ancestors.
 */
package com.galviza.jalrevo.core.ui.widget

import app.resources9.StyleableIds
import app.theme.ColorRes2
import app.theme.FontRes
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import kotlin.math.max

class AmountUnitLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val aATAG = AmountUnitLayout::class.java.simpleName
    /**
     * Left x of the triangle view in this view's coordinates. onLayout computes it, and the unit
     * label is centered from it as well.
     */
    private var unitOffsetX = 0
    private val unitText = TextView(context)
    private val amountText = TextView(context)
    /**
     * Holds the text used for the last offset calculation, so onLayout can skip measuring again
     * when neither the text nor the frame has changed.
     */
    private var lastAmountText: String? = null
    /**
     * Pixel size of the currency symbol span. applyAmount applies it to the first character, and
     * onLayout uses its difference from amountTextSize to correct the triangle offset.
     */
    private var currencySymbolSize = 0f
    private var amountTextSize = 0f

    private var unitGravity = UNIT_GRAVITY_RIGHT
    var showCurrencySymbol = true
    /**
     * Turning this off later leaves the ancestors unclipped; setParentClipChildrenManually(true)
     * is needed to restore their clipping.
     */
    var autoSetParentClipChildren = true
        set(value) {
            if (field != value) {
                field = value
                //只有设置为 true 时才执行
                if (value) {
                    setParentClipChildren(false)
                }
            }

        }

    /**
     * Number of ancestor ViewGroups, counting from the direct parent, whose clipping
     * setParentClipChildren changes; the setter keeps it above 0.
     */
    private var parentClipChildrenLevels = 1

    private var amountTextColor = Color.BLACK
    private var amountTextBold = false

    private var unitTextSize = 0f
    private var unitTextColor = Color.WHITE
    private var unitBackgroundColor = 0

    /**
     * Size in pixels. triangleWidth is always set to twice triangleHeight, and both become the
     * triangle view's fixed layout params in init.
     */
    private var triangleHeight = 0
    private var triangleWidth = 0

    //左侧padding
    private var marginStart = 0
    //右侧padding
    private var marginEnd = 0

    private val triangleView: TriangleView

    fun getUnitGravity(): Int {
        return unitGravity
    }

    /**
     * Accepts only the two UNIT_GRAVITY constants and requests a layout only on an actual change.
     * The gravity decides which edge onLayout keeps the unit label from crossing.
     */
    fun setUnitGravity(unitGravity: Int) {
        if (unitGravity != UNIT_GRAVITY_LEFT && unitGravity != UNIT_GRAVITY_RIGHT) {
            throw IllegalArgumentException("gravity must be UNIT_GRAVITY_LEFT or UNIT_GRAVITY_RIGHT")
        }
        if (this@AmountUnitLayout.unitGravity != unitGravity) {
            this@AmountUnitLayout.unitGravity = unitGravity
            requestLayout()
        }
    }

    fun getParentClipChildrenLevels(): Int {
        return parentClipChildrenLevels
    }

    /**
     * Rejects zero and negative values. A changed count is applied at once when automatic mode is
     * on, but lowering the count does not restore clipping on ancestors that were already changed.
     */
    fun setParentClipChildrenLevels(levels: Int) {
        if (levels <= 0) {
            throw IllegalArgumentException("levels must be greater than 0")
        }
        if (parentClipChildrenLevels != levels) {
            parentClipChildrenLevels = levels
            if (autoSetParentClipChildren) {
                setParentClipChildren(false)
            }
        }
    }

    /**
     * parent layout 设置 clipChildren 和 clipToPadding.
     * 默认 parent view 只给調一层. 可以使用 [setParentClipChildrenLevels] 设置递归次数
     */
    private fun setParentClipChildren(clipChildren: Boolean) {
        var parentTemp: ViewParent? = parent
        var levels = 0
        // Stops at the first ancestor that is not a ViewGroup, or after parentClipChildrenLevels
        // steps. With levels 2, both the parent and the grandparent are changed.
        while (parentTemp != null && parentTemp is ViewGroup && levels < parentClipChildrenLevels) {
            parentTemp.clipChildren = clipChildren
            parentTemp.clipToPadding = clipChildren
            levels += 1
            parentTemp = parentTemp.parent
        }
    }

    /**
     * Before attachment the parent is usually null and the loop does nothing, so the automatic
     * unclipping is repeated here once the view is in a hierarchy.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoSetParentClipChildren) {
            setParentClipChildren(false)
        }
    }

    /**
     * Sets or restores clipping on the same number of ancestors, whatever
     * autoSetParentClipChildren holds.
     */
    fun setParentClipChildrenManually(clipChildren: Boolean) {
        setParentClipChildren(clipChildren)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Places the amount text centered between the insets, then the triangle centered over the
     * amount's first digit, then the unit label centered on the triangle; the triangle and label
     * both sit above y = 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val totalWidth = r - l
        val contentWidth = totalWidth - marginStart - marginEnd
        //finValue的top
        val amountTop =getDp(2)
        var unitLeft: Int
        // Example: width 200 and insets 10 and 20 give contentWidth 170. A text 100 wide then
        // gives (170 - 100) / 2 + 10 = 45.
        val amountLeft = (contentWidth - amountText.measuredWidth) / 2 + marginStart

        amountText.layout(
            amountLeft, amountTop, amountLeft + amountText.measuredWidth,
            amountTop + amountText.measuredHeight
        )

        val str = amountText.text
        if (!str.isNullOrEmpty()) {
            val amountStr = str.toString()
            // unitOffsetX is recomputed when the text or this view's frame changes. Otherwise the
            // previous offset is reused, and it stays 0 until a text with a digit arrives.
            if (amountStr != lastAmountText || changed) {
                lastAmountText = amountStr
                // Index of the first digit; a currency symbol or any other leading characters come
                // before it.
                var unitIndex = -1
                for (i in amountStr.indices) {
                    if (amountStr[i].isDigit()) {
                        unitIndex = i
                        break
                    }
                }
                // Without any digit, the previous unitOffsetX is kept.
                if (unitIndex != -1) {
                    val amountBeforeStr = amountStr.substring(0, unitIndex)
                    val unitStr = amountStr.substring(unitIndex, unitIndex + 1)
                    // Both widths use amountText.paint, which draws at amountTextSize. When the
                    // currency symbol span is smaller, the measured prefix is wider than what is
                    // drawn, and the subtraction below corrects for that.
                    val amountBeforeStrWidth = amountText.paint.measureText(amountBeforeStr)
                    val unitStrWidth = amountText.paint.measureText(unitStr)
                    // Shadows the triangleWidth field with the measured width, which comes from
                    // the fixed layout params set in init.
                    val triangleWidth = triangleView?.measuredWidth ?: 0

                    var currencySymbolMinusSize = 0f
                    if (showCurrencySymbol) {
                        currencySymbolMinusSize = amountTextSize - currencySymbolSize
                    }
                    // Puts the triangle's center over the first digit's center. Example: left 45,
                    // prefix 12, digit 8, triangle 8, sizes 14 and 10 give 45 + 12 + 4 - 4 - 4 =
                    // 53.
                    unitOffsetX = (
                            amountText.left + amountBeforeStrWidth
                                    + unitStrWidth / 2 - triangleWidth / 2 - currencySymbolMinusSize
                            ).toInt()
                }
            }
        }

        // offset the triangle Y by its own height
        val triangleTop = -(triangleView?.measuredHeight ?: 0)
        val triangleRight = unitOffsetX + (triangleView?.measuredWidth ?: 0)
        val triangleBottom = triangleTop + (triangleView?.measuredHeight ?: 0)

        triangleView?.layout(unitOffsetX, triangleTop, triangleRight, triangleBottom)

        // unitCenter is the triangle's horizontal center; the unit label is centered on it and
        // then clamped.
        val unitCenter = unitOffsetX + (triangleView?.measuredWidth ?: 0) / 2
        // Left gravity only keeps the label from starting before x = 0, and right gravity only
        // keeps it from ending past totalWidth, so it can still start left of 0. Example: center
        // 10 and a label 40 wide give 0 with left gravity and -10 with right gravity.
        if (unitGravity == UNIT_GRAVITY_LEFT) {
            unitLeft = max(unitCenter - unitText.measuredWidth / 2, 0)
        } else {
            unitLeft = unitCenter - unitText.measuredWidth / 2
            if (unitLeft + unitText.measuredWidth > totalWidth) {
                unitLeft = totalWidth - unitText.measuredWidth
            }
        }
        // offsetting the unit Y value by the TriangleView height and TextView height
        val unitTop = -(triangleView?.measuredHeight?:0)-unitText.measuredHeight
        unitText.layout(
            unitLeft,
            unitTop,
            unitLeft + unitText.measuredWidth,
            unitTop + unitText.measuredHeight
        )
    }
    /**
     * Measures all three children with this view's own specs. The unit and triangle lie above y =
     * 0 and are only visible because clipping is off.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var innerWidth = 0
        var innerHeight = 0
        measureChild(amountText, widthMeasureSpec, heightMeasureSpec)
        innerWidth+=amountText.measuredWidth
        innerHeight = max(innerHeight, amountText.measuredHeight)

        triangleView?.run {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        measureChild(unitText, widthMeasureSpec, heightMeasureSpec)
        // 单元显示在包含triangle的上层. innerHeight不需要累加
        val desiredWidth = innerWidth + marginStart + marginEnd
        val desiredHeight = innerHeight

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    fun getAATAG(): String {
        return aATAG
    }

    /**
     * Returns the marginStart and marginEnd insets in pixels, not the view padding.
     */
    fun getLayoutPaddings(): Pair<Int, Int> {
        return Pair(marginStart, marginEnd)
    }

    companion object {
        const val UNIT_GRAVITY_LEFT = 0
        const val UNIT_GRAVITY_RIGHT = 1

        /**
         * Divides inputAmount by 100 to pick the magnitude label and hides the unit and triangle
         * when inputAmount is below 10000. It then sets the amount text, with the first character
         * sized by currencySymbolSize when the symbol is shown. Example: 1234500 gives 12345.0 and
         * "Tens of Thousands", and both views stay visible.
         */
        @SuppressLint("SetTextI18n")
        fun applyAmount(amountUnitLayout: AmountUnitLayout, inputAmount: Long) {
            val value = inputAmount.div(100.0)
            // Thresholds are checked from the largest down, so the first match wins; values under
            // 100 get an empty label.
            val unitStr = when {
                value >= 10_000_000_000_000_000 -> "Tens of Quadrillions"
                value >= 1_000_000_000_000_000 -> "Quadrillions"
                value >= 100_000_000_000_000 -> "Hundreds of Trillions"
                value >= 10_000_000_000_000 -> "Tens of Trillions"
                value >= 1_000_000_000_000 -> "Trillions"
                value >= 100_000_000_000 -> "Hundreds of Billions"
                value >= 10_000_000_000 -> "Tens of Billions"
                value >= 1_000_000_000 -> "Billions"
                value >= 100_000_000 -> "Hundreds of Millions"
                value >= 10_000_000 -> "Tens of Millions"
                value >= 1_000_000 -> "Millions"
                value >= 100_000 -> "Hundreds of Thousands"
                value >= 10_000 -> "Tens of Thousands"
                value >= 1_000 -> "Thousands"
                value >= 100 -> "Hundreds"
                else -> ""
            }

            // This cutoff is the same as value < 100, so the hidden cases are exactly the ones
            // with an empty label.
            if (inputAmount < 10000) {
                amountUnitLayout.unitText.visibility = View.GONE
                amountUnitLayout.triangleView?.visibility = View.GONE
            } else {
                amountUnitLayout.unitText.visibility = View.VISIBLE
                amountUnitLayout.triangleView?.visibility = View.VISIBLE
            }

            val amountWithComma = CommonUtils.formatAmountWithSeparator(inputAmount)
            if (amountUnitLayout.showCurrencySymbol) {
                val amountStr = "₦$amountWithComma"
                val span = SpannableString(amountStr)
                val currencySymbolSizeInt = amountUnitLayout.currencySymbolSize.toInt()
                val span1 = AbsoluteSizeSpan(currencySymbolSizeInt)
                // The span covers index 0 to 1 only, which is the currency symbol prepended just
                // above.
                span.setSpan(span1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // On the next layout, the new string differs from lastAmountText, so onLayout
                // computes the triangle offset again.
                amountUnitLayout.amountText.text = span
            } else {
                amountUnitLayout.amountText.text = amountWithComma
            }
            amountUnitLayout.unitText.text = unitStr
        }
    }
    /**
     * Attributes are read first because the children built afterwards take their sizes and colors
     * from them. The children are added as unit, triangle, then amount, which is also the order
     * they are drawn in.
     */
    init {
        // These defaults are overwritten by the attribute reads below.
        currencySymbolSize = getDp(14).toFloat()
        amountTextSize = getDp(14).toFloat()

        // This view's own clipping is off so that the unit and triangle above y = 0 are drawn.
        clipChildren = false
        clipToPadding = false

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.AmountUnitLayout)
        try {
            amountTextSize = typedArray.getDimension(
                StyleableIds.AmountUnitLayout_amountTextSize,
                getDp(14).toFloat()
            )
            // Defaults to amountTextSize. With no attribute, the symbol is drawn at the same size
            // and the offset correction in onLayout is 0.
            currencySymbolSize = typedArray.getDimension(
                StyleableIds.AmountUnitLayout_currencySymbolSize,
                amountTextSize
            )
            unitGravity = typedArray.getInt(
                StyleableIds.AmountUnitLayout_unitGravity,
                UNIT_GRAVITY_RIGHT
            )
            showCurrencySymbol = typedArray.getBoolean(StyleableIds.AmountUnitLayout_showCurrencySymbol, true)
            autoSetParentClipChildren =
                typedArray.getBoolean(StyleableIds.AmountUnitLayout_autoSetParentClipChildren, true)
            parentClipChildrenLevels =
                typedArray.getInt(StyleableIds.AmountUnitLayout_parentClipChildrenLevels, 1)

            marginStart =
                typedArray.getDimensionPixelSize(StyleableIds.AmountUnitLayout_marginStart, 0)
            marginEnd =
                typedArray.getDimensionPixelSize(StyleableIds.AmountUnitLayout_marginEnd, 0)

            amountTextColor = typedArray.getColor(
                StyleableIds.AmountUnitLayout_amountTextColor,
                ColorRes2.ppColorTextPrimary.colorInt(context)
            );
            amountTextBold = typedArray.getBoolean(
                StyleableIds.AmountUnitLayout_amountTextBold,
                false
            )

            unitTextSize = typedArray.getDimension(
                StyleableIds.AmountUnitLayout_unitTextSize,
                getDp(10).toFloat()
            )
            unitTextColor = typedArray.getColor(
                StyleableIds.AmountUnitLayout_unitTextColor,
                ColorRes2.ppColorTextBase.colorInt(context)
            );
            // use Color.TRANSPARENT to hide unitText background
            unitBackgroundColor = typedArray.getColor(
                StyleableIds.AmountUnitLayout_unitBackgroundColor,
                ColorRes2.ppColorTextAssist.colorInt(context)
            );

            triangleHeight = typedArray.getDimensionPixelSize(
                StyleableIds.AmountUnitLayout_triangleHeight,
                getDp(2)
            )
            // The width is derived, not read: the default height getDp(2) gives a width of twice
            // that.
            triangleWidth=triangleHeight*2

        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }

        unitText.id = View.generateViewId()
        val cornerRadiusInDp =2f
        val cornerRadiusInPx =getDp(cornerRadiusInDp.toInt()).toFloat()
        // Rounded background tinted with unitBackgroundColor; the triangle view below is given the
        // same color.
        val roundedDrawable= GradientDrawable().apply {
            shape= GradientDrawable.RECTANGLE
            cornerRadius=cornerRadiusInPx
            setColor(unitBackgroundColor)
        }
        unitText.includeFontPadding = false

        unitText.background = roundedDrawable

        unitText.setTextColor(unitTextColor)
        unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize)
        unitText.setPadding(getDp(4), getDp(1), getDp(4), getDp(1))
        unitText.gravity = Gravity.CENTER
        addView(unitText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Built with the unit background color. Its size comes only from the fixed layout params,
        // triangleWidth by triangleHeight.
        triangleView = TriangleView(context, null, unitBackgroundColor)
        triangleView.id = View.generateViewId()
        addView(triangleView, LayoutParams(triangleWidth,triangleHeight))

        amountText.id = View.generateViewId()
        val amountTextFontRes =
            if (amountTextBold) FontRes.lib_ui_number_bold else FontRes.lib_ui_number_normal
        amountText.setTextColor(amountTextColor);
        amountText.includeFontPadding = false
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize)
        amountText.typeface = ResourcesCompat.getFont(context, amountTextFontRes)
        amountText.gravity = Gravity.CENTER
        addView(amountText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
