/*
 * A fixed-height renew row that callers fill through its public binding. It starts hidden, so a
 * caller must set its contents and make it visible.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtViewLayoutTvRenewItemBinding
import kotlin.jvm.JvmOverloads
import app.resources2.LayoutRes

class ModelTvRenewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates the layout into this view and binds its children
    val binding = QtViewLayoutTvRenewItemBinding.bind(
        View.inflate(context, LayoutRes.qt_view_layout_tv_renew_item, this)
    )

    init {
        // Sets its own params to full parent width and 60dp height; a parent that adds it with
        // other params replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            getDp(60)
        )
        setBackgroundResource(DrawableIds.cv_shape_rect_corner_13_bg_white_stroke_disabled)
        setPadding(getDp(12), getDp(10), getDp(12), getDp(10))
        // Stays GONE until a caller shows it.
        visibility = View.GONE
    }

}
