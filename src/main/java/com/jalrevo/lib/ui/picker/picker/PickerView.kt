/*
 * Lays out up to three WheelView columns in one horizontal row and fills each from a
 * caller-supplied lambda. The first lambda takes no arguments, the second takes the first wheel's
 * position, and the third takes the first and second positions. setDataSources or applyDataSources
 * stores the lambdas, attaches a wheel whose source is non-null and detaches one whose source is
 * null, then calls refreshAdapters. A selection on any wheel is passed to both listener fields,
 * together with the other wheels' current positions. Styling read from XML in init is applied to
 * every wheel, together with fixed defaults.
 */
package com.jalrevo.lib.ui.picker.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.common.view.TypedDelegate
import app.theme.ColorRes2
import app.theme.DimenRes
import app.theme.PpStyleableIds
import com.jalrevo.lib.ui.picker.wheel.view.WheelView

/**
 * Orientation is set to horizontal in init, so attached wheels sit side by side in child order.
 */
open class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * refreshAdapters skips any wheel whose source is null.
     */
    var getOneData: (() -> List<Any?>)? = null
    /**
     * The argument is the first wheel's current position, so the second column's items can depend
     * on it.
     */
    var getTowData: ((Int) -> List<Any?>)? = null
    /**
     * The arguments are the first and second wheels' positions, in that order.
     */
    var getThreeData: ((Int, Int) -> List<Any?>)? = null
    /**
     * These are resolved once in init from XML attributes, with theme colour and dimension
     * resources as fallbacks.
     */
    private val textColorOut: Int
    private val textColorCenter: Int
    private val textSize: Int
    /**
     * Gets the positions in wheel order. The third value is 0 when the first or second wheel
     * triggered the call.
     */
    @JvmField var onItemSelectedListener: ((one: Int, tow: Int, three: Int) -> Unit)? =
        null
    /**
     * The first value is the changed wheel's position and the last is a code: 2 for the first
     * wheel, 0 for the second, 1 for the third.
     */
    @JvmField var onTypeItemSelectedListener: ((one: Int, tow: Int, three: Int, type: Int) -> Unit)? =
        null

    /**
     * A null item leaves the wheel untouched.
     */
    fun setOneCurrentItem(item: Int?) {
        item?.let {
            oneWheelView.setCurrentItem(it)
            oneWheelView.onItemSelected()
        }

    }

    /**
     * Newly attached wheels are appended in the order one, three, two. With none attached, the
     * third column therefore lands left of the second, unlike applyDataSources.
     */
    open fun setDataSources(
        oneDataSource: (() -> List<Any?>)? = null,
        towDataSource: ((Int) -> List<Any?>)? = null,
        threeDataSource: ((Int, Int) -> List<Any?>)? = null,
        isChangeFirst: Boolean? = false
    ) {
        this.getOneData = oneDataSource
        this.getTowData = towDataSource
        this.getThreeData = threeDataSource
        // The indexOfChild guards stop a wheel being added twice, which throws because it already
        // has a parent, and stop removal of an absent one.
        if (oneDataSource == null) {
            if (indexOfChild(oneWheelView) != -1) {
                removeView(oneWheelView)
            }
        } else {
            if (indexOfChild(oneWheelView) == -1) {
                addView(oneWheelView)
            }
        }
        if (threeDataSource == null) {
            if (indexOfChild(threeWheelView) != -1) {
                removeView(threeWheelView)
            }
        } else {
            if (indexOfChild(threeWheelView) == -1) {
                addView(threeWheelView)
            }
        }
        if (towDataSource == null) {
            if (indexOfChild(towWheelView) != -1) {
                removeView(towWheelView)
            }
        } else {
            if (indexOfChild(towWheelView) == -1) {
                addView(towWheelView)
            }
        }
        refreshAdapters()
    }


    /**
     * Same as setDataSources, except that missing wheels are appended in column order: one, two,
     * three.
     */
    fun applyDataSources(
        oneDataSource: (() -> List<Any?>)? = null,
        towDataSource: ((Int) -> List<Any?>)? = null,
        threeDataSource: ((Int, Int) -> List<Any?>)? = null
    ) {
        this.getOneData = oneDataSource
        this.getTowData = towDataSource
        this.getThreeData = threeDataSource
        if (oneDataSource == null) {
            if (indexOfChild(oneWheelView) != -1) {
                removeView(oneWheelView)
            }
        } else {
            if (indexOfChild(oneWheelView) == -1) {
                addView(oneWheelView)
            }
        }
        if (towDataSource == null) {
            if (indexOfChild(towWheelView) != -1) {
                removeView(towWheelView)
            }
        } else {
            if (indexOfChild(towWheelView) == -1) {
                addView(towWheelView)
            }
        }
        if (threeDataSource == null) {
            if (indexOfChild(threeWheelView) != -1) {
                removeView(threeWheelView)
            }
        } else {
            if (indexOfChild(threeWheelView) == -1) {
                addView(threeWheelView)
            }
        }
        refreshAdapters()
    }

    /**
     * Order matters: the second source reads the first wheel's current position and the third
     * reads both. For example, with the first wheel at 3 and the second at 1, the calls are
     * getTowData(3) and getThreeData(3, 1).
     */
    fun refreshAdapters() {
        getOneData?.let {
            oneWheelView.setAdapter(TypedDelegate(it()))
        }
        getTowData?.let {
            towWheelView.setAdapter(TypedDelegate(it(oneWheelView.getCurrentItem())))
        }
        getThreeData?.let {
            threeWheelView.setAdapter(
                TypedDelegate(
                    it(
                        oneWheelView.getCurrentItem(), towWheelView.getCurrentItem()
                    )
                )
            )
        }
    }


    /**
     * These are declared before the init block below, and Kotlin runs initializers in text order,
     * so the wheels exist when init wires them.
     */
    @JvmField val oneWheelView: WheelView = WheelView(getContext())
    @JvmField val towWheelView: WheelView = WheelView(getContext())
    @JvmField val threeWheelView: WheelView = WheelView(getContext())
    /**
     * This setter and the ones after it send the same value to all three wheels, attached or not,
     * so a wheel attached later keeps the styling.
     */
    fun setAlphaGradient(alphaGradient: Boolean) {
        oneWheelView.setAlphaGradient(alphaGradient)
        towWheelView.setAlphaGradient(alphaGradient)
        threeWheelView.setAlphaGradient(alphaGradient)
    }

    fun setCyclic(cyclic: Boolean) {
        oneWheelView.setCyclic(cyclic)
        towWheelView.setCyclic(cyclic)
        threeWheelView.setCyclic(cyclic)
    }

    fun setItemsVisibleCount(visibleCount: Int) {
        oneWheelView.setItemsVisibleCount(visibleCount)
        towWheelView.setItemsVisibleCount(visibleCount)
        threeWheelView.setItemsVisibleCount(visibleCount)
    }

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        oneWheelView.setLineSpacingMultiplier(lineSpacingMultiplier)
        towWheelView.setLineSpacingMultiplier(lineSpacingMultiplier)
        threeWheelView.setLineSpacingMultiplier(lineSpacingMultiplier)
    }


    fun setOnItemSelectedListener(onItemSelectedListener: (one: Int, tow: Int, three: Int) -> Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    fun setTextColorCenter(textColorCenter: Int) {
        oneWheelView.setTextColorCenter(textColorCenter)
        towWheelView.setTextColorCenter(textColorCenter)
        threeWheelView.setTextColorCenter(textColorCenter)
    }

    fun setTextColorOut(textColorOut: Int) {
        oneWheelView.setTextColorOut(textColorOut)
        towWheelView.setTextColorOut(textColorOut)
        threeWheelView.setTextColorOut(textColorOut)
    }

    fun setTextSize(size: Int) {
        oneWheelView.setTextSize(size)
        towWheelView.setTextSize(size)
        threeWheelView.setTextSize(size)
    }

    fun setOnItemSelectedListener(onTypeItemSelectedListener: (one: Int, tow: Int, three: Int, type: Int) -> Unit) {
        this.onTypeItemSelectedListener = onTypeItemSelectedListener
    }

    init {
        orientation = HORIZONTAL
        // All three values are read before recycle, which hands the TypedArray back and must be
        // the last access.
        val ta = context.obtainStyledAttributes(attrs, PpStyleableIds.PpPickerView)
        textColorOut = ta.getColor(
            PpStyleableIds.PpPickerView_PickerView_text_out_color,
            ContextCompat.getColor(
                context, ColorRes2.pp_time_item_out_color
            )
        )
        textColorCenter = ta.getColor(
            PpStyleableIds.PpPickerView_PickerView_text_color,
            ContextCompat.getColor(context, ColorRes2.pp_time_item_color)
        )
        textSize = ta.getDimensionPixelSize(
            PpStyleableIds.PpPickerView_PickerView_text_size,
            context.resources.getDimensionPixelSize(DimenRes.pp_pick_wheel_text_size)
        )
        ta.recycle()
        // Example: with the second wheel at 4, moving the first to 2 gives (2, 4, 0) and typed (2,
        // 4, 0, 2).
        oneWheelView.setOnItemSelectedListener { one ->
            onItemSelectedListener?.invoke(one, towWheelView.getCurrentItem(), 0)
            onTypeItemSelectedListener?.invoke(one, towWheelView.getCurrentItem(), 0, 2)

        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Weight 1 on each wheel splits the row's
        // width equally among the attached wheels.
        oneWheelView.layoutParams = LayoutParams(-1, -2).apply {
            weight = 1.0f

        }
        towWheelView.setOnItemSelectedListener { tow ->
            onItemSelectedListener?.invoke(oneWheelView.getCurrentItem(), tow, 0)
            onTypeItemSelectedListener?.invoke(tow, oneWheelView.getCurrentItem(), 0, 0)
        }
        towWheelView.layoutParams = LayoutParams(-1, -2).apply {
            weight = 1.0f

        }

        threeWheelView.setOnItemSelectedListener { three ->
            onItemSelectedListener?.invoke(
                oneWheelView.getCurrentItem(),
                towWheelView.getCurrentItem(),
                three
            )
            onTypeItemSelectedListener?.invoke(
                three,
                oneWheelView.getCurrentItem(),
                towWheelView.getCurrentItem(),
                1
            )
        }
        threeWheelView.layoutParams = LayoutParams(-1, -2).apply {
            weight = 1.0f

        }
        // These defaults run after the styled values are read. Callers may override any of them
        // later through the public setters.
        this.setCyclic(false)
        this.setTextColorCenter(textColorCenter)
        this.setTextColorOut(textColorOut)
        this.setTextSize(textSize)
        this.setLineSpacingMultiplier(2.4f)
        this.setItemsVisibleCount(5)
        this.setAlphaGradient(true)
    }
}
