package com.galviza.jalrevo.credit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources7.DrawableIds
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail

/**
 * The steps of an application route in a row. Steps up to the current one carry the current
 * icon, later steps the uncompleted icon.
 */
class OpenAccountRouterProgressViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var currentIndex = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setRouteData(index: Int, routes: List<OcRouterDetail>?) {
        currentIndex = index
        removeAllViews()
        routes ?: return
        val density = resources.displayMetrics.density
        routes.forEachIndexed { position, route ->
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val icon = ImageView(context).apply {
                setImageResource(
                    if (position <= index) DrawableIds.cs_oc_router_progress_current_icon
                    else DrawableIds.cs_oc_router_progress_uncompleted_icon
                )
            }
            val name = TextView(context).apply {
                text = route.routeName
                textSize = 11f
                gravity = Gravity.CENTER
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                alpha = if (position <= index) 1f else 0.5f
                setPadding(0, (4 * density).toInt(), 0, 0)
            }
            item.addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            item.addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
