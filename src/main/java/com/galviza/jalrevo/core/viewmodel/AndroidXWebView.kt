package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for AppCompat screens: on Android 5.x the WebView is built on a fresh configuration
 * context, since the AppCompat-wrapped context makes its resources fail to load there.
 */
open class AndroidXWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(fixedContext(context), attrs, defStyleAttr) {

    private companion object {
        fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
