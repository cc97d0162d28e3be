package com.jalrevo.lib.bridgewrapper.location

import android.Manifest

import android.os.Handler
import android.os.Looper
import com.permissionx.guolindev.PermissionX

import com.didi.drouter.annotation.Service
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import app.location.LocationUpdateCallback

/**
 * 获取GPS位置
 */
@Service(
    alias = ["/location/get"],
    function = [IBridge::class]
)
open class LocationBridge : SyncBridge<Void?>(), Runnable {

    @JvmField
    var pendingRequest: LocationUpdateCallback? = null
    /** Main-thread handler that carries the request timeout (this bridge's run()). */
    @JvmField
    var mHandler: Handler? = Handler(Looper.getMainLooper())
    @JvmField
    var locationClient : FusedLocationProviderClient? = null

    final override fun handle(args: Void?, callback: IBridgeCallback) {
        // Drops every pending callback and message on mHandler, so a repeated call restarts the
        // timeout instead of stacking another.
        mHandler?.removeCallbacksAndMessages(null)
        // With the default getTimeoutMillis(), run() reports a "timeout" failure 5000 ms later
        // unless it is removed first.
        mHandler?.postDelayed(this, getTimeoutMillis())
        // EN: Assumed it is AppCompatActivity for the simplicity.
        // ZH: 为简单考虑，这里仅假设了调用方是AppCompatActivity
        val activity = context as? AppCompatActivity
        // If context is not an AppCompatActivity, no permission request is made and only the
        // timeout is scheduled.
        activity?.let {
            PermissionX.init(it)
                .permissions(getPermissions())
                .request { granted, _, _ ->
                    // Bind the location client to the calling activity once permitted
                    if (granted) {
                        locationClient = LocationServices.getFusedLocationProviderClient(it)
                    }
                }
        }
    }

    /**
     * 定位失败
     */
    open fun onError(throwable: Throwable) {
        notifyFailure(throwable)
    }

    // EN: Permissions to request
    // ZH: 需要哪些权限
    open fun getPermissions() = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // EN: Timeout, unit in ms
    // ZH: 超时时间设置，单位毫秒
    open fun getTimeoutMillis(): Long = 5000

    /**
     * Runs from the delayed post and sends the timeout through onError, which subclasses may
     * override.
     */
    final override fun run() {
        onError(Throwable("timeout"))
    }

    @Keep // 需要保留属性
    data class LocationBean(
        val latitude: String?,
        val longitude: String?
    )
}
