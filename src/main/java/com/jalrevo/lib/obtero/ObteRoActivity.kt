/*
 * A scan screen with a title bar, whose back button cancels and whose right text toggles the
 * flashlight, under an immersive status bar with a placeholder view. When permission is already
 * granted, onCreate hands the camera to the scan view and sets cameraStarted, so the later
 * startCamera reached through checkCameraPermission does nothing. Otherwise startCamera runs after
 * the grant. Scan results go to a CallbackDispatcher built with this activity.
 */
package com.jalrevo.lib.obtero

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jalrevo.lib.obtero.view.ScanView
import callbacks2.CallbackDispatcher
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import icons.jalrevo.IconResources

open class ObteRoActivity : BaseScanActivity() {
    var obteRoView: ScanView? = null
    var statusBarView: View? = null
    private var flashlightOn = false
    override val scanView: ScanView?
        get() = this.obteRoView

    override fun startCamera() {
        if (!this.cameraStarted) {
            val scanView = this.obteRoView
            if (scanView != null) {
                // The CameraX extra, false when it is absent, is passed to setCamera.
                scanView.setCamera(this.intent.getBooleanExtra("CameraX", false))
            }

            // Set even when the scan view is missing, so later calls skip the setup.
            this.cameraStarted = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_scanpuls_scan_activity)
        this.obteRoView = this.findViewById<ScanView?>(R.id.scan_view)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val scanView = this.obteRoView
            if (scanView != null) {
                scanView.setCamera(this.intent.getBooleanExtra("CameraX", false))
            }

            this.cameraStarted = true
        }

        this.statusBarView = this.findViewById<View?>(R.id.status_bar_view)
        // 沉浸式状态栏设置, 以 statusBarView 作为状态栏占位
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColorInt(0)
        immersionBar.statusBarDarkFont(true)
        val statusBarView = this.statusBarView
        if (statusBarView != null) {
            immersionBar.statusBarView(statusBarView)
        }
        immersionBar.init()
        this.obteRoView?.setOnScanListener(CallbackDispatcher(this, 9))
        val titleBar = this.findViewById<PpTitleBar?>(R.id.titleBar)
        if (titleBar != null) {
            titleBar.setBackIcon(IconResources.pay_Close, -1)
            titleBar.setBackButtonClickListener {
                // Reports RESULT_CANCELED to the caller before closing.
                this.setResult(Activity.RESULT_CANCELED)
                this.finish()
            }
            // Each tap switches the flashlight between on and off.
            titleBar.setRightTextViewClickListener {
                this.flashlightOn = !this.flashlightOn
                this.obteRoView?.setFlashlightState(this.flashlightOn)
            }
        }

        // Runs last so that the scan view and its listener exist before startCamera runs or the
        // denial dialog appears.
        this.checkCameraPermission()
    }

    companion object {
        const val defaultValue = 0
    }
}
