/*
 * Stacks two full-size frames: a content frame that hosts the inflated page, and an over frame
 * that starts hidden and sits on top of it. Up to three XML attributes choose the content layout,
 * the overlay layout and the id of an edit view, which is looked up inside the content after
 * inflation. While `canContentViewScroll` is false, the content frame takes move, up and cancel
 * events away from its children. The frame also reports every long click as handled.
 * `setAllowClickViews` attaches an `AllowClickTouchListener` to each view it is given.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import fg.AllowClickTouchListener
import app.resource.ids.StyleableRes

/**
 * 需要滚动的页面，内部嵌套EditText，会出现长按无响应的问题
 */

class OverEditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var contentView: FrameLayout
    var overView: FrameLayout
    var editView: View? = null
    /**
     * The edit view lookup in init uses this id; it stays -1 when the attribute is absent.
     */
    val TAG_OVER_EDIT_TEXT_VIEW = 9989

    var editTextViewId = -1
    var canContentViewScroll: Boolean
    var scrollRawY = 0
    var offsetY = 0
    private var listener: OnOverEditTextListener? = null

    init {
        // Added before the over frame, so the over frame is drawn above the content and gets
        // touches first once it is visible.
        contentView = ContentScrollOrNotView(context)
        contentView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        addView(contentView)
        overView = FrameLayout(context)
        overView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        overView.visibility = View.GONE
        addView(overView)
        val extendAttrs: TypedArray? = context.obtainStyledAttributes(
           attrs, StyleableRes.CoreOverEditTextLayout, 0, 0
        )
        // All three ids must be read before recycle, which ends use of the TypedArray. The layout
        // resources are inflated directly into their frames.
        extendAttrs?.run {
            val hostViewId = extendAttrs.getResourceId(
                StyleableRes.CoreOverEditTextLayout_core_content_view, 0
            )
            if (hostViewId != 0) {
                LayoutInflater.from(context).inflate(hostViewId, contentView, true)
            }
            val overViewId = extendAttrs.getResourceId(
                StyleableRes.CoreOverEditTextLayout_core_over_view, 0
            )
            if (overViewId != 0) {
                LayoutInflater.from(context).inflate(overViewId, overView, true)
            }
            editTextViewId = extendAttrs.getResourceId(
                StyleableRes.CoreOverEditTextLayout_core_over_edit_text_view, -1
            )
            this.recycle()
        }
        // Runs after the content layout is inflated, so it can find the edit view. With the -1
        // default, the lookup returns null, because -1 is View.NO_ID.
        editView = contentView.findViewById(editTextViewId)
        canContentViewScroll = true
    }

    /**
     * Passing no views does nothing; each view given replaces any touch listener it already had.
     */
    fun setAllowClickViews(vararg views: View) {
        if (views.isNotEmpty()) {
            for (view in views) {
                view.setOnTouchListener(AllowClickTouchListener(view))
            }
        }
    }

    fun setOverEditTextListener(listener: OnOverEditTextListener) {
        this.listener = listener
    }

    interface OnOverEditTextListener {

        /**
         * 显示
         */
        fun onOverEditShow()

        /**
         * 隐藏
         */
        fun onOverEditDismiss()
    }

    /**
     * 默认的contentView
     */
    private inner class ContentScrollOrNotView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, null, defStyleAttr) {
        /**
         * ACTION_DOWN is never intercepted, so children still see the press start. Taking a later
         * MOVE or UP sends the child a cancel, and the rest of the gesture goes to this frame
         * instead.
         */
        override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
            if (!canContentViewScroll) {
                when (event?.action) {
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return true
                }
            }
            return super.onInterceptTouchEvent(event)
        }

        /**
         * The default long-click handling still runs, but the result is always reported as
         * consumed. This matches the class note about long presses on a nested EditText getting no
         * response inside a scrolling page.
         */
        override fun performLongClick(): Boolean {
            super.performLongClick()
            // 始终消费长按事件
            return true
        }
    }
}
