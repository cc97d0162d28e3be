/*
 * Bound service whose onBind returns a RemoteDrawImpl holding this service, through which clients
 * draw. Calling release on that object stops the service.
 */
package com.galviza.adsdk.remote

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.webkit.WebView

class RemoteDrawService : Service() {
    private var cacheWebView: WebView? = null

    override fun onBind(intent: Intent?): IBinder {
        return RemoteDrawImpl(this)
    }

    override fun onCreate() {
        super.onCreate()
        cacheWebView.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        cacheWebView = null
    }
}
