package com.galviza.jalrevo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView
import app.credit.callback2.DelayedTask
import com.galviza.jalrevo.core.ui.widget.DragView

/**
 * Home page scroll container. While the page scrolls, the floating drag view slides half out to
 * the side and fades; once scrolling has stopped for 200 ms (checked by DelayedTask type 2) it
 * comes back.
 */
class HomeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    @JvmField
    var lastScrollTime: Long = 0L

    @JvmField
    var dragView: DragView? = null

    @JvmField
    val dragHelper = DragHelper()

    private var scrolling = false

    fun setDragView(view: DragView?) {
        dragView = view
    }

    /** Back on the page: the drag view stands at rest, whatever a paused scroll left behind. */
    fun onPageResume() {
        scrolling = false
        dragView?.let { dragHelper.reset(it) }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        lastScrollTime = System.currentTimeMillis()
        val view = dragView ?: return
        if (!scrolling) {
            scrolling = true
            dragHelper.onScrollStarted(view)
            postDelayed(DelayedTask(this, 2), 100L)
        }
    }

    inner class DragHelper {

        fun onScrollStarted(view: View) {
            view.animate().cancel()
            // Slides toward the nearer screen edge, by half of the view's width.
            val toRight = view.x + view.width / 2f > width / 2f
            val offset = if (toRight) view.width / 2f else -view.width / 2f
            view.animate()
                .translationX(offset)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .alpha(0.5f)
                .setStartDelay(0L)
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        fun onScrollStopped(view: View) {
            scrolling = false
            view.animate().cancel()
            view.animate()
                .translationX(0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setStartDelay(1500L)
                .setDuration(500L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        fun reset(view: View) {
            view.animate().cancel()
            view.translationX = 0f
            view.scaleX = 1.0f
            view.scaleY = 1.0f
            view.alpha = 1.0f
        }
    }
}
