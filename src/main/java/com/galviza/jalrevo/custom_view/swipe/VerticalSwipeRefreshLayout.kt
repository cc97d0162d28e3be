/*
 * A SwipeRefreshLayout that gives up a gesture once the finger moves far enough sideways, leaving
 * horizontal swipes to child views. It also logs each measure and layout pass at level 3 through
 * Logger.
 */
package com.galviza.jalrevo.custom_view.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import app.log.Logger
import kotlin.math.abs

class VerticalSwipeRefreshLayout  : SwipeRefreshLayout {

    companion object {
        private const val TAG = "VerticalSwipe"
    }

    /**
     * The x position of the last ACTION_DOWN; later moves are measured against it.
     */
    private var lastTouchX: Float = 0.toFloat()
    private val touchSlop: Int

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    init {
        // Runs with either constructor, because init blocks run as part of both.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (event.action == MotionEvent.ACTION_DOWN) lastTouchX = event.x
            else if (event.action == MotionEvent.ACTION_MOVE &&
                    abs(event.x - lastTouchX) > touchSlop + SizeUtils.dp2px(20f))
                // The sideways distance must exceed the system touch slop plus 20dp. For example,
                // with a slop of 24 px and 20dp equal to 60 px, a move of more than 84 px returns
                // false no matter how far it drifts vertically.
                return false
        }
        // Down events and smaller moves go through the normal refresh interception.
        return super.onInterceptTouchEvent(event)
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Logger.log(
            TAG, 3, "onLayout: $changed $l $t $r $b"
        )

        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Logger.log(
            TAG, 3,
            "onMeasure: "+ widthMeasureSpec + " " + heightMeasureSpec
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
