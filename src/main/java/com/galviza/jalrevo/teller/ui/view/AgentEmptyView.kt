/*
 * A BaseModel view whose inflateView fills it with the agent empty-state layout, attaching the
 * inflated layout to this view as its parent.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.custom_view.model.BaseModel
import app.resources2.LayoutRes

class AgentEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseModel(context, attrs, defStyleAttr) {
    override fun inflateView(context: Context?): View {
        return LinearLayout.inflate(context, LayoutRes.qt_layout_agent_empty_view, this)
    }
}
