package com.galviza.jalrevo.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Floating container the user can drag around its parent; on release it settles at the nearer
 * side edge. A touch that does not move is a click on the content.
 */
class DragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        /** A finger went down on the view. */
        fun touchDown()

        /** The drag ended and the view settled. */
        fun onDragOver()
    }

    var callback: Callback? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The content keeps its clicks; the view takes over once the finger really moves.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(ev)
                return false
            }
            MotionEvent.ACTION_MOVE -> return movedBeyondSlop(ev)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (dragging || movedBeyondSlop(event)) {
                    dragging = true
                    moveTo(startX + event.rawX - downRawX, startY + event.rawY - downRawY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    settleToEdge()
                } else {
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        performClick()
                    }
                    callback?.onDragOver()
                }
                dragging = false
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun startDrag(event: MotionEvent) {
        animate().cancel()
        downRawX = event.rawX
        downRawY = event.rawY
        startX = x
        startY = y
        dragging = false
        callback?.touchDown()
    }

    private fun movedBeyondSlop(event: MotionEvent): Boolean =
        Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop

    private fun moveTo(newX: Float, newY: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            x = newX
            y = newY
            return
        }
        x = newX.coerceIn(0f, (parentView.width - width).coerceAtLeast(0).toFloat())
        y = newY.coerceIn(0f, (parentView.height - height).coerceAtLeast(0).toFloat())
    }

    private fun settleToEdge() {
        val parentWidth = (parent as? View)?.width ?: 0
        val targetX = if (x + width / 2f > parentWidth / 2f) (parentWidth - width).coerceAtLeast(0).toFloat() else 0f
        animate().x(targetX).setDuration(200L).withEndAction { callback?.onDragOver() }.start()
    }
}
