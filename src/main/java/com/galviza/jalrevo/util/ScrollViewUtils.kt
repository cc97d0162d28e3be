package com.galviza.jalrevo.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * 让滚动容器滚到其中某个子孙控件处。
 */
object ScrollViewUtils {

    @JvmStatic
    fun scrollToView(scrollView: ViewGroup?, target: View?) {
        if (scrollView == null || target == null) return
        scrollView.post {
            val rect = Rect()
            target.getDrawingRect(rect)
            try {
                scrollView.offsetDescendantRectToMyCoords(target, rect)
            } catch (e: IllegalArgumentException) {
                return@post
            }
            scrollView.scrollTo(0, (rect.top - scrollView.paddingTop).coerceAtLeast(0))
        }
    }
}
