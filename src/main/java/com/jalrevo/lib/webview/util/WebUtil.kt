package com.jalrevo.lib.webview.util

import android.content.Context

object WebUtil {

    /**
     * Height of the status bar in pixels; 0 when the system does not tell.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
