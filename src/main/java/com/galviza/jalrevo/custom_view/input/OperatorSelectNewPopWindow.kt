/*
 * Shows a caller-supplied `RecyclerView` adapter as a vertical list in a focusable popup that
 * wraps its content, with 1dp divider lines. The first constructor inflates the layout, sets it as
 * content, configures the list and then attaches the adapter. The second constructor only passes
 * its arguments to the superclass and sets up no list. `isIgnoreSuspend` is written by the first
 * constructor and the setter but is not read in this class.
 */
package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.CustomViewIdRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import app.theme.ColorRes2

/**
 * @Description Operator Select PopWindow
 */
class OperatorSelectNewPopWindow : BasePopupWindow {
    /**
     * Lazy, so `findViewById` runs on first use, after the constructor has assigned
     * `mContentView`.
     */
    private val apwRcv by lazy {
        mContentView.findViewById<RecyclerView>(CustomViewIdRes.apw_rcv)
    }
    private var isIgnoreSuspend = false

    constructor(context: Context, adapter: RecyclerView.Adapter<*>, ignoreSuspend: Boolean = false) : super(
        context) {
        // Inflated with no parent, so `width` and `height` below set the popup's size.
        mContentView = LayoutInflater.from(mContext).inflate(Layout2.cv_pop_window_select_operator, null, false)
        contentView = mContentView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes key input, such as the back key.
        isFocusable = true
        isIgnoreSuspend = ignoreSuspend
        apwRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val divider = DividerDecoration(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine),
                DensityUtil.dp2px(1f))
        // Leaves no divider below the last row.
        divider.drawLastItem = false
        apwRcv.addItemDecoration(divider)
        // Color 0 is fully transparent, so the popup adds no background of its own behind the
        // inflated layout.
        setBackgroundDrawable(ColorDrawable(0))
        apwRcv.adapter = adapter
    }

    /**
     * Uses the given content view directly; `apwRcv` gets no layout manager, divider or adapter
     * from this constructor.
     */
    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean) : super(contentView, width, height,
            focusable)

    public override fun initViews() {}

    public override fun init() {}

    fun setIgnoreSuspend(ignoreSuspend: Boolean) {
        isIgnoreSuspend = ignoreSuspend
    }

    override fun showAsDropDown(view: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(view, xoff, yoff, gravity)
    }

}
