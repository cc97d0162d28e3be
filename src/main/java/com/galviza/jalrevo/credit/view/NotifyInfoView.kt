/*
 * Frame layout that inflates its notify-info layout into itself when it is constructed. It answers
 * whether dark mode is on by asking its hosting activity, and it caches child views by id so that
 * repeated lookups skip findViewById.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galviza.jalrevo.core.base.BaseActivity
import creditres.ResourceLayouts

class NotifyInfoView : FrameLayout {

    val views = mutableMapOf<Int, View?>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(ResourceLayouts.cs_cl_notify_info_view, this)
    }

    fun isDarkMode(): Boolean {
        // The context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        return (context as BaseActivity).isDarkMode()
    }

    // Looks up a child view by id and caches it for later lookups
    fun findCachedView(id: Int): View? {
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }
}
