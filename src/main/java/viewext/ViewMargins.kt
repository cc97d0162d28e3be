package viewext

import android.view.View
import android.view.ViewGroup

// Margins by side; a null side keeps its margin, horizontal and vertical fill the sides left null.
fun View.setMarginsWithDefaults(
    top: Int? = null,
    start: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
    horizontal: Int? = null,
    vertical: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    (start ?: horizontal)?.let { params.marginStart = it; params.leftMargin = it }
    (end ?: horizontal)?.let { params.marginEnd = it; params.rightMargin = it }
    (top ?: vertical)?.let { params.topMargin = it }
    (bottom ?: vertical)?.let { params.bottomMargin = it }
    layoutParams = params
}
