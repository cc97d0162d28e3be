/*
 * Screen for testing the code scanner and acting on what it reads. The scan view is bound in
 * initViewBinding, started once camera permission is granted, paused and resumed with the
 * activity, and released on destroy. onResult routes the first code by its prefix to a web view,
 * an app-scheme intent, or an ARouter path, and closes the screen after a successful hand-off.
 */
package com.galviza.jalrevo.ui.activity.test

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.callback.OnScanListener
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.main.databinding.MainActivityScanTestBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.RegexUtils
import app.drawee.AppUtils2 as AppUtils
import app.resources12.StringResources
import app.util.IntentFactory

class ScanTestActivity : BaseActivity(), OnScanListener {

    /**
     * Null until initViewBinding runs; all later access uses safe calls.
     */
    private var binding: MainActivityScanTestBinding? = null

    /**
     * Pausing the scan view while the activity is in the background stops it from scanning;
     * onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        binding?.scanView?.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        binding?.scanView?.setPaused(false)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = MainActivityScanTestBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The camera starts immediately if permission is already granted; otherwise request code 10 is
     * used, matching the check in onRequestPermissionsResult.
     */
    override fun initData() {
        val permissions = CAMERA_PERMISSIONS
        if (PermissionUtils.isGranted(*permissions)) {
            binding?.scanView?.setCamera(true)
        } else {
            requestPermissions(
                permissions,
                10
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rechecks the live grant state instead of reading grantResults, so the camera starts only
        // if CAMERA is now granted.
        if (requestCode == 10 && PermissionUtils.isGranted(*CAMERA_PERMISSIONS)) {
            binding?.scanView?.setCamera(true)
        }
    }

    override fun setupView() {
        setTitle(StringResources.main_web_test)
        binding?.scanView?.setOnScanListener(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ScanTestActivity::class.java))
        }

        private val CAMERA_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA
        )
    }

    /**
     * The scan view is released before super.onDestroy.
     */
    public override fun onDestroy() {
        binding?.scanView?.release()
        super.onDestroy()
    }

    /**
     * Returns false for an empty result; any non-empty result returns true, even when navigation
     * fails and the error dialog is shown.
     */
    override fun onResult(result: List<CodeBean>): Boolean {
        if (result.isEmpty()) {
            return false
        }
        // Only the first code is used, and a null codeString throws here.
        val content = result[0].codeString!!
        // A URL must pass both the scheme prefix and RegexUtils.isURL to open in the web view
        // route under the key "url".
        if ((content.startsWith("http://") || content.startsWith("https://")) && RegexUtils.isURL(content)) {
            AppUtils.jumpToPathWithKeyValue(
                "/common/webview",
                "url",
                content
            )
            finish()
        } else if (content.startsWith("jalrevo://")) {
            ActivityUtils.startActivity(IntentFactory.create(this, content))
            finish()
        } else {
            // Any other text is treated as an ARouter path; if building or navigating throws, the
            // raw content appears in an error dialog and the screen stays open.
            try {
                val postcard = ARouter.getInstance()
                    .build(content)
                postcard.navigation()
                finish()
            } catch (e: Exception) {
                showErrorMessageDialog(content)
            }
        }
        return true
    }

    /**
     * Tapping a detected code does nothing on this screen.
     */
    override fun onPointClick(codeBean: CodeBean) {
    }

    /**
     * A scanner cancel does nothing here.
     */
    override fun onCancel() {
    }
}
