/*
 * Runs a photo capture screen on the legacy android.hardware.Camera API, preferring the
 * front-facing camera and hosting a CameraPreview inside the cameraContainer frame. setupView
 * either asks for the camera permission or opens the camera straight away, and
 * onRequestPermissionsResult opens it once the grant arrives. onPause releases the camera and
 * onResume reopens it and hands it to the existing preview, so openCamera must have built that
 * preview first. Clicks on the capture area, retake, submit and the permission dialog all go to
 * InsuranceTakePhotoClickListener with the codes 0 to 3. showCapturedPhoto and resetCaptureView
 * switch between the result view and the live capture view.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callback.DismissDispatcher
import app.credit.MultiPurposeCountDownTimer
import app.dialog3.DialogBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.rmondjone.camera.AspectRatio
import com.rmondjone.camera.CameraPreview
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.ToastUtils
import java.io.File

@Route(path = "/manage_money/insurance_take_photo_activity")
class InsuranceTakePhotoActivity : BaseMvvmActivity<CashBoxViewModel>() {

    @JvmField var photoFile: File? = null
    private val retakeButton by lazy {
        findViewById<TextView>(R.id.btnRetake)
    }

    private val submitButton by lazy {
        findViewById<TextView>(R.id.btnSubmit)
    }

    private val resultLayout by lazy {
        findViewById<ConstraintLayout>(R.id.rlResult)
    }

    val captureLayout by lazy {
        findViewById<ConstraintLayout?>(R.id.rlCapture)
    }

    private val photoImage by lazy {
        findViewById<ImageView?>(R.id.ivResultImage)
    }

    private val extraView by lazy {
        findViewById<TextView?>(R.id.tvInvalidPhoto)
    }

    val progressBar by lazy {
        findViewById<ProgressBar?>(R.id.loading)
    }

    /**
     * Cancelled and cleared in onDestroy, so it cannot keep ticking after the screen is gone.
     */
    var countDownTimer: MultiPurposeCountDownTimer? = null

    /** The capture countdown's seconds text, set by the countdown timer on every tick. */
    val countDownTextDelegate: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tvCountDown) }

    /** Set when the countdown's capture starts, so a second finish does not take another photo. */
    var isTakingPhoto: Boolean = false

    /**
     * Starts true, so the first denial only shows the permission dialog and flips this to false.
     * Later denials then check the rationale flag to choose between the dialog and the settings
     * screen.
     */
    private var permissionAsked = true

    private val cameraContainer by lazy {
        findViewById<FrameLayout?>(R.id.cameraContainer)
    }

    var cameraReady: Boolean = false

    var camera: Camera? = null

    /**
     * Created only in openCamera. onResume passes each reopened camera to this same instance.
     */
    private lateinit var mCameraPreview: CameraPreview
    private val PERMISSION_REQUEST_CODE = 1000
    override fun getLayoutId(): Int {
        return R.layout.mm_insurance_take_photo_layout
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, R.color.cv_color_ffffff), true)
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        super.setupView()
        // When the permission is already held, the camera opens here. Otherwise it opens from
        // onRequestPermissionsResult after the grant.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        } else {
            openCamera()
        }
        // The listeners are attached whatever the permission state. The integer tells the shared
        // listener which control was clicked: 0 is the capture area, 2 is submit and 1 is retake.
        captureLayout?.setOnClickListener(InsuranceTakePhotoClickListener(this, 0))
        submitButton.setOnClickListener(InsuranceTakePhotoClickListener(this, 2))
        retakeButton.setOnClickListener(InsuranceTakePhotoClickListener(this, 1))
    }

    fun resetCaptureView() {
        // Restarts the preview on the camera that is still open. If startPreview fails, it shows
        // the error message and finishes the activity, but the visibility changes below still run.
        try {
            camera?.startPreview()
        } catch (e : Exception) {
            e.printStackTrace()
            ToastUtils.showLong(e.message)
            finish()
        }

        photoImage?.visibility = View.GONE
        // The preview container is shown again so the live preview is visible while capturing.
        cameraContainer?.visibility = View.VISIBLE
        resultLayout?.visibility = View.GONE
        captureLayout?.visibility = View.VISIBLE
        // Re-enables the capture area so that clicking it can start a new capture.
        captureLayout?.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        // The camera is released only when the permission is held. Setting camera to null means a
        // camera already released in onPause is skipped here.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                if (camera != null) {
                    camera?.stopPreview()
                    camera?.release()
                    camera = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The legacy Camera can be held by only one client at a time, so it is released whenever
        // the activity leaves the foreground. Setting camera to null makes onResume open a fresh
        // one.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                if (camera != null) {
                    camera?.stopPreview()
                    camera?.release()
                    camera = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                // After onPause the camera is null and is reopened here. On the first resume after
                // openCamera it is still set, so only startPreview runs. setCamera relies on
                // mCameraPreview already having been built by openCamera.
                if (camera == null) {
                    camera = Camera.open(frontCameraId())
                    mCameraPreview.setCamera(camera)
                }

                camera?.startPreview()

            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong(e.message)
                finish()
            }
        }
    }

    /**
     * Scans the cameras in index order and returns the first front-facing index. With no front
     * camera it falls back to 0; for example, a device whose only cameras are two back-facing ones
     * gets 0.
     */
    private fun frontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
        }
        return 0
    }

    private fun openCamera() {
        try {
            camera = Camera.open(frontCameraId())
            // The preview is built with a fixed aspect ratio and added to the container. Any
            // failure while opening the camera shows the message and closes the screen.
            mCameraPreview = CameraPreview(this, camera, AspectRatio.of(360, 625))
            cameraContainer?.addView(mCameraPreview)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(e.message)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Stops at the first denied result and returns, so openCamera below runs only when no
            // result is a denial. An empty grantResults array skips the loop and also opens the
            // camera. Trace: a first denial with permissionAsked true shows the dialog and sets it
            // to false. A second denial where shouldShowRequestPermissionRationale is false opens
            // the app settings instead.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!permissionAsked) {
                        // Permission was asked and denied before
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            // User selected "Never ask again" or similar option
                            openAppSettings()
                        } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            // Permission denied, show a permission dialog
                            showPermissionDialog()
                        }
                    } else {
                        // Permission was not asked before or asked for the first time
                        showPermissionDialog()
                        permissionAsked = false
                    }
                    return
                }
            }
            // All permissions granted, proceed with your task
            openCamera()
        }
    }

    // Open app settings when permission is denied with "Do not ask again" option
    private fun openAppSettings() {
        // Opens this app's system details page through the application-details settings action
        // with a package: URI, then finishes this activity.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.parse("package:" + packageName)
        intent.data = uri
        startActivity(intent)
        finish()
    }

    // Show permission dialog if permission is denied
    private fun showPermissionDialog() {
        // The OK button goes to the shared click listener with code 3, and dismissal goes to
        // DismissDispatcher with 18. What each does is decided inside those classes.
        DialogBuilder(this).apply {
            message = "The following system permission are required: Camera"
            positiveText = getString(R.string.core_ok)
            positiveListener = InsuranceTakePhotoClickListener(this@InsuranceTakePhotoActivity, 3)
            dismissListener = DismissDispatcher(this@InsuranceTakePhotoActivity, 18)
        }.show()
    }

    companion object {
        const val backCameraId = Camera.CameraInfo.CAMERA_FACING_BACK

        @JvmStatic
        fun showCapturedPhoto(activity: InsuranceTakePhotoActivity) {
            activity.run {
                if(null != photoFile) {
                    photoImage?.setImageURI(Uri.fromFile(photoFile))
                }
                photoImage?.visibility = View.VISIBLE
                cameraContainer?.visibility = View.INVISIBLE
                resultLayout?.visibility = View.VISIBLE
                captureLayout?.visibility = View.GONE
            }
        }
    }
}
