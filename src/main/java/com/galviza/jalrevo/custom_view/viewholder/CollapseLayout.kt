package com.galviza.jalrevo.custom_view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Vertical list of rows that can fold: folded, only the first collapsedCount rows show; unfolded,
 * all of them. Rows added or removed later follow the current state.
 */
class CollapseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var collapsedCount = DEFAULT_COLLAPSED_COUNT
        set(value) {
            field = value.coerceAtLeast(0)
            applyState()
        }

    var isCollapsed = false
        private set

    init {
        orientation = VERTICAL
    }

    fun setCollapsed(collapsed: Boolean) {
        isCollapsed = collapsed
        applyState()
    }

    fun toggle() {
        setCollapsed(!isCollapsed)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        applyState()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        applyState()
    }

    private fun applyState() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (!isCollapsed || i < collapsedCount) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val DEFAULT_COLLAPSED_COUNT = 3
    }
}
