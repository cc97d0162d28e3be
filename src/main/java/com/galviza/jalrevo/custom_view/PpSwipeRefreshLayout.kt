package com.galviza.jalrevo.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.theme.ColorRes2
import kotlin.math.abs

/**
 * Pull-to-refresh in the app's primary colour. A drag that is more sideways than downwards stays
 * with the children (banners, horizontal lists) instead of starting a refresh.
 */
class PpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    init {
        setColorSchemeResources(ColorRes2.ppColorPrimary)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
