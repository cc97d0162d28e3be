package com.jalrevo.lib.webview.offline

import android.content.Context

/**
 * Entry of the offline packages for the host application.
 */
object OfflineWebClient {

    @JvmStatic
    fun init(context: Context, params: OfflineParams) {
        OfflineWebManager.getInstance().init(context, params)
    }
}
