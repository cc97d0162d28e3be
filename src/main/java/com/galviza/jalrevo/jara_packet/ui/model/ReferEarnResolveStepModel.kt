/*
 * An inflated step row holding a step icon and a step label, built on BaseModel.
 */
package com.galviza.jalrevo.jara_packet.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources11.IdRes
import app.resources11.LayoutRes
import com.galviza.jalrevo.custom_view.model.BaseModel

class ReferEarnResolveStepModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    private var stepIcon: ImageView? = null
    private var stepText: TextView? = null
    /**
     * Inflating with this as root attaches the layout to the model; either field stays null if its
     * id is not in the layout.
     */
    override fun inflateView(context: Context): View {
        val layout = View.inflate(context, LayoutRes.jp_layout_re_resolve_step_model, this)
        stepIcon = layout.findViewById(IdRes.ivStep)
        stepText = layout.findViewById(IdRes.tvStep)
        return layout
    }
}
