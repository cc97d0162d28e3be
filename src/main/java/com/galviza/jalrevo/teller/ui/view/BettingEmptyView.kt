/*
 * A BaseModel view that shows the betting empty-state layout. Its three constructors pass their
 * arguments straight to BaseModel, and inflateView adds the layout to this view as its parent.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.custom_view.model.BaseModel
import app.resources2.LayoutRes

class BettingEmptyView : BaseModel{
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun inflateView(context: Context?): View {
        return LinearLayout.inflate(context, LayoutRes.qt_layout_betting_empty_view, this)
    }
}
