/*
 * A full-screen variant of the scan screen with no title bar. It applies ImmersionBar defaults,
 * colors the scan view's lines with the primary color and sends scan results to a HandlerWrapper.
 * Camera setup follows the same rule as in ObteRoActivity and is guarded by cameraStarted.
 */
package com.jalrevo.lib.obtero

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jalrevo.lib.obtero.view.ScanView
import app.util.HandlerWrapper

open class ObteRoFullActivity : BaseScanActivity() {
    var obteRoView: ScanView? = null
    override val scanView: ScanView?
        get() = this.obteRoView

    override fun startCamera() {
        if (!this.cameraStarted) {
            val scanView = this.obteRoView
            if (scanView != null) {
                // The CameraX extra, false when it is absent, decides the camera passed to the
                // scan view.
                scanView.setCamera(this.intent.getBooleanExtra("CameraX", false))
            }

            this.cameraStarted = true
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here ImmersionBar is set up before setContentView, unlike in ObteRoActivity.
        ImmersionBar.with(this).init()
        this.setContentView(R.layout.lib_obtero_scan_full_activity)
        this.obteRoView = this.findViewById<ScanView?>(R.id.scan_view)
        // As in ObteRoActivity, the camera is set here when permission is already granted, so
        // startCamera later returns early.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val scanView = this.obteRoView
            if (scanView != null) {
                scanView.setCamera(this.intent.getBooleanExtra("CameraX", false))
            }

            this.cameraStarted = true
        }

        val colorPrimary = ContextCompat.getColor(this, R.color.ppColorPrimary)
        // The same primary color fills all three entries of the array.
        this.obteRoView?.setLineColor(intArrayOf(colorPrimary, colorPrimary, colorPrimary))
        // Typed as Any so the (target, type) constructor is chosen, not the Context one.
        this.obteRoView?.setOnScanListener(HandlerWrapper(this as Any, 24))
        // Either requests CAMERA or calls startCamera, which returns early if the camera was
        // already set above.
        this.checkCameraPermission()
    }
}
