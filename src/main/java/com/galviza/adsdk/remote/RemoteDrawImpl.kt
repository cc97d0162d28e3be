/*
 * Binder stub that renders a web page into a Surface supplied by a client. setWebUrl stores the
 * URL and setSurface stores the size, then posts draw to the main thread. draw creates a
 * VirtualDisplay over the surface and shows a presentation holding an inflated WebView. That
 * WebView loads the stored URL, so setWebUrl has to come before setSurface. Touches are forwarded
 * to the inflated view, and release tears everything down and stops the hosting service.
 */
package com.galviza.adsdk.remote

import android.app.Service
import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.WebView
import com.galviza.adsdk.IRemoteDraw
import com.galviza.adsdk.R
import com.galviza.adsdk.utils.AdSdkUtils
import com.galviza.adsdk.widgets.jsinterfaces.JsInterfaces
import app.remote.RemotePresentation

class RemoteDrawImpl(private val service: Service) : IRemoteDraw.Stub() {
    private var virtualDisplay: VirtualDisplay? = null
    private var contentView: View? = null
    private var mUrl: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var mPresentation: RemotePresentation? = null
    private var mWidth = 0
    private var mHeight = 0


    /**
     * A null surface is logged and ignored, and the earlier width and height are kept.
     */
    override fun setSurface(surface: Surface?, width: Int, height: Int) {
        if (surface == null) {
            Log.e(TAG, "setSurface: surface is null.")
            return
        }
        mWidth = width
        mHeight = height
        /**需要在主线程调用draw()*/
        mainHandler.post { draw(surface) }
    }

    /**
     * Each call replaces the previous presentation, WebView and virtual display, using the size
     * from the latest setSurface and the service's screen density.
     */
    fun draw(surface: Surface) {
        val mDisplayManager = service.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val dm = service.getResources().getDisplayMetrics()
        val density = dm.densityDpi
        // Tear down any previous presentation and display before replacing them.
        mPresentation?.dismiss()
        // The old WebView is destroyed before its reference is dropped, so it stops running once
        // replaced.
        contentView?.findViewById<WebView>(R.id.webView)?.destroy()
        contentView = null
        virtualDisplay?.release()
        // 创建虚拟屏幕
        virtualDisplay = mDisplayManager.createVirtualDisplay(
            "ad_web",
            mWidth, mHeight, density,
            surface, 0
        )
        // The presentation is bound to the new virtual display, so its content is drawn into the
        // client's surface.
        mPresentation = RemotePresentation(service, virtualDisplay?.display)
        mPresentation?.apply {
            setContentView(createView())
            show()
        }
    }

    private fun createView(): View {
        val view = LayoutInflater.from(service)
            .inflate(R.layout.lib_ad_view_sub_process, null)
        val webView = view.findViewById<WebView>(R.id.webView)
        AdSdkUtils.setupWebView(service, webView, "sub", JsInterfaces(null))
        mUrl?.run {
            webView?.loadUrl(this)
        }
        contentView = view
        return view
    }

    override fun setWebUrl(url: String?) {
        mUrl = url
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returns false before the first draw and after release, when there is no view to receive
        // the event.
        return contentView?.dispatchTouchEvent(event) ?: false
    }

    /**
     * Teardown errors are caught and ignored.
     */
    override fun release() {
        try {
            mPresentation?.dismiss()
            mPresentation = null
            virtualDisplay?.release()
            virtualDisplay = null
            service.stopSelf()
            contentView = null
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {
        private const val TAG = "RemoteDrawImpl"
    }
}
