/*
 * Runs the camera permission flow shared by scanning screens, with subclasses supplying the
 * ScanView and startCamera. checkCameraPermission either asks for CAMERA or starts the camera.
 * onRequestPermissionsResult starts the camera on a grant or shows a bottom sheet on a denial. The
 * first denial lets the user ask again, and later denials send them to the app's settings page;
 * onResume picks up the answer when they return. permissionDenialCount and returnedFromSettings
 * carry state between these steps, and lifecycle calls pause the scan view or release it.
 */
package com.jalrevo.lib.obtero

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.didiglobal.booster.instrument.ShadowToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrevo.lib.obtero.view.ScanView
import com.jalrevo.lib.ui.button.PpButton
import app.device.CommonUtils

abstract class BaseScanActivity : AppCompatActivity() {
    /**
     * Subclasses set this once they hand the camera to the scan view, so their startCamera does
     * its setup at most once.
     */
    var cameraStarted = false
    var returnedFromSettings = false
    var permissionDenialCount = 0
    abstract val scanView: ScanView?

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subclasses shown call super.onCreate before setContentView, so fonts are set up
        // before their layouts inflate.
        super.onCreate(savedInstanceState)

        // 初始化自定义字体
        CommonUtils.initFonts(this@BaseScanActivity.application)
    }

    override fun onResume() {
        super.onResume()

        if (returnedFromSettings) {
            // Cleared first so later resumes take the normal path. If the user came back without
            // granting, a toast is shown and the screen closes.
            returnedFromSettings = false // 重置标志

            // 检查是否已授权
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera()
                scanView?.setPaused(false)
            } else {
                ShadowToast.show(
                    Toast.makeText(this, getString(R.string.scan_manual_grant_permission), Toast.LENGTH_LONG)
                )
                finish()
            }
        } else {
            // Without permission the scan view stays paused; with it, scanning resumes after every
            // pause.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                scanView?.setPaused(true)
            } else {
                scanView?.setPaused(false)
            }
        }
    }

    fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 100 is the request code that onRequestPermissionsResult matches, and the user's
            // answer arrives there, not here.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
        } else {
            startCamera()
            scanView?.setPaused(false)
        }
    }

    abstract fun startCamera()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) {
            // An empty result, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
                scanView?.setPaused(false)
            } else {
                // 权限被拒绝
                val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
                val contentView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_permission_denied, null)

                // 设置标题文本
                val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = getString(R.string.scan_permission_title)

                // 设置消息文本
                val tvMessage = contentView.findViewById<TextView>(R.id.tv_message)
                // A count of 0 picks message_1, and any later denial picks message_2.
                tvMessage.text = getString(
                    when (permissionDenialCount) {
                        0 -> R.string.scan_permission_message_1
                        else -> R.string.scan_permission_message_2
                    }
                )

                // 权限对话框按钮事件
                val btnGoSettings = contentView.findViewById<PpButton>(R.id.btn_go_settings)
                // On the first denial the count is 0, so the button asks again and the count
                // becomes 1; a second denial shows the settings button instead. The listeners use
                // the choice made when the dialog was built.
                if (permissionDenialCount == 0) {
                    btnGoSettings.text = getString(R.string.scan_grant)
                    btnGoSettings.setOnClickListener {
                        dialog.dismiss()
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
                    }
                } else {
                    btnGoSettings.text = getString(R.string.scan_go_settings)
                    btnGoSettings.setOnClickListener {
                        dialog.dismiss()
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", applicationContext.packageName, null)
                        }
                        startActivity(intent)
                        // Set after opening settings so that onResume rechecks the permission when
                        // the user returns.
                        returnedFromSettings = true // 标记从设置返回
                    }
                }
                contentView.findViewById<PpButton>(R.id.btn_cancel).apply {
                    text = getString(R.string.scan_cancel)
                    setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                }

                dialog.setContentView(contentView)
                // Not cancelable, so a back press or an outside tap does not close it; only the
                // two buttons do.
                dialog.setCancelable(false)
                dialog.setOnShowListener {
                    // For example, a screen 1080 px wide gives a 842 px dialog.
                    val width = (resources.displayMetrics.widthPixels * 0.78).toInt() // 屏幕宽度的78%
                    dialog.window?.apply {
                        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setGravity(Gravity.CENTER)
                    }
                }
                dialog.show()

                // Incremented after show, so the dialog just built still uses the old count.
                permissionDenialCount++ // 增加拒绝计数
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here pairs with onResume, which decides whether to resume.
        scanView?.setPaused(true)
    }

    companion object {
        const val defaultFlag = 0
    }
}
