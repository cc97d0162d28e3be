/*
 * A filter bar that inflates main_point_filter into itself and attaches a PointFilterClickListener
 * to each of its two filter areas, with indices 0 and 1. It also keeps the chosen status and bill
 * type. setCategory stores a new bill type and, when given a label, shows it on tvFilterActive
 * with the check icon. setCheckStyle sets a filter label's text color and its right-side drawable.
 */
package com.galviza.jalrevo.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources.DrawableRes2
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow as ChooseListPopWindow
import filter.PointFilterClickListener
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class PointFilterLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var statusType: Int = 0

    /**
     * Starts as "All" and is replaced on every setCategory call, even when the label passed is
     * empty.
     */
    var billType: String = "All"

    var statusPop: ChooseItemPopWindow? = null

    var multiItemPopWindow: ChooseListPopWindow? = null
    @JvmField
    var onSelectListener: OnSelectListener? = null

    init {

        // Add this view to the container.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a child of this FrameLayout.
        val x: View = inflater.inflate(LayoutResources.main_point_filter, this, false)
        this.addView(x)
        findViewById<FrameLayout>(IdResources.flFilterAll)?.setOnClickListener(PointFilterClickListener(this, 0))

        findViewById<FrameLayout>(IdResources.flFilter)?.setOnClickListener(PointFilterClickListener(this, 1))
    }

    /**
     * When checked is true the text gets the cv_color_858a8f color, otherwise the primary color.
     * style is placed in the right drawable slot at its intrinsic size.
     */
    fun setCheckStyle(view: TextView,
                      @DrawableRes
                      style: Int = DrawableRes2.cv_icon_filter_arrow_check,
                      checked: Boolean = false) {
        view.setTextColor(if (checked) resources.getColor(ColorRes.cv_color_858a8f) else resources.getColor(ColorRes.base_colorPrimary))
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, style, 0)
    }

    interface OnSelectListener {
        fun onSelectStatus(status: Int)
        fun onSelectBillType(Type: Int)
    }

    fun setCategory(billType: String, name: String) {
        this.billType = billType
        // An empty or null name leaves the current label and its style unchanged.
        if (!TextUtils.isEmpty(name)) {
            findViewById<TextView>(IdResources.tvFilterActive).text = name
            setCheckStyle(findViewById(IdResources.tvFilterActive), DrawableRes2.cv_icon_filter_check, false)
        }
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }
}
