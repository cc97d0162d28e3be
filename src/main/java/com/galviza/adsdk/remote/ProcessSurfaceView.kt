package com.galviza.adsdk.remote

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.galviza.adsdk.IRemoteDraw

/**
 * Shows a web ad that RemoteDrawService draws in its own process onto this view's surface. The
 * url goes over before the surface, as the service loads the page when it gets the surface;
 * touches are passed on so the page reacts, and a click still reaches this view's listener.
 */
class ProcessSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private var mWebUrl: String? = null
    private var mRemote: IRemoteDraw? = null
    private var mBound = false
    private var mSurfaceReady = false
    private var mSurfaceSent = false

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mRemote = IRemoteDraw.Stub.asInterface(service)
            if (mSurfaceReady) {
                sendSurface()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mRemote = null
            mSurfaceSent = false
        }
    }

    init {
        holder.addCallback(this)
    }

    fun setWebViewUrl(url: String?) {
        mWebUrl = url
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!mBound) {
            mBound = context.bindService(
                Intent(context, RemoteDrawService::class.java),
                mConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            mRemote?.release()
        } catch (e: RemoteException) {
            Log.e(TAG, "release: ", e)
        }
        mRemote = null
        if (mBound) {
            context.unbindService(mConnection)
            mBound = false
        }
    }

    /**
     * Hands the surface over once per surface life; the service makes one virtual display of it.
     */
    private fun sendSurface() {
        val remote = mRemote ?: return
        if (mSurfaceSent || width <= 0 || height <= 0) return
        try {
            remote.setWebUrl(mWebUrl)
            remote.setSurface(holder.surface, width, height)
            mSurfaceSent = true
        } catch (e: RemoteException) {
            Log.e(TAG, "sendSurface: ", e)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceReady = true
        sendSurface()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        sendSurface()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mSurfaceReady = false
        mSurfaceSent = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            mRemote?.dispatchTouchEvent(event)
        } catch (e: RemoteException) {
            Log.e(TAG, "dispatchTouchEvent: ", e)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "ProcessSurfaceView"
    }
}
