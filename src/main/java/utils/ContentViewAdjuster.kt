package utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps a full-screen page's content above the soft keyboard: whenever the visible part of
 * [contentView] changes, its first child gets the visible height (and its own height back when the
 * keyboard closes).
 */
class ContentViewAdjuster(private val contentView: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {

    private val child: View? = contentView.getChildAt(0)
    private val originalHeight: Int = child?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
    private var lastVisibleHeight = 0

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val view = child ?: return
        val frame = Rect()
        contentView.getWindowVisibleDisplayFrame(frame)
        val visibleHeight = frame.bottom - frame.top
        if (visibleHeight == lastVisibleHeight) {
            return
        }
        lastVisibleHeight = visibleHeight
        val fullHeight = contentView.rootView.height
        val params = view.layoutParams ?: return
        // A keyboard takes more than a quarter of the screen; smaller changes are bars.
        params.height = if (fullHeight - visibleHeight > fullHeight / 4) visibleHeight else originalHeight
        view.requestLayout()
    }
}
