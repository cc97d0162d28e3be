/*
 * Runs the front-camera selfie step of the credit application. On entry it asks for the camera
 * permission, opens the front camera into a CameraPreview inside cameraContainer, and on the
 * shutter writes the JPEG to the cache directory and switches to a preview of that file. The
 * camera is released in onPause and reopened in onResume, so the camera field is null whenever the
 * screen is in the background. From the preview the user either goes back to the live camera or
 * continues through submitOrFinish. A camera failure shows the exception message, sets result 1001
 * and finishes.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.rmondjone.camera.AspectRatio
import com.rmondjone.camera.CameraPreview
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.ui.dialog.CLUploadImgDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.Builder
import org.greenrobot.eventbus.EventBus
import app.view.setDebouncedClickListener
import java.io.File
import java.util.HashMap

/**
 * The guide screen reaches this activity through this route path, so a change here must also be
 * made in CLTakePhotoGuideActivity.checkCameraPermission.
 */
@Route(path = "/credit_score/ol_take_photo_activity", name = "Credit授信拍照页")
class CLTakePhotoActivity : OcApplyBaseActivity() {
    override fun getLayoutId() = R.layout.cs_cl_take_photo_layout

    /**
     * Initialized only by openCamera. onResume reuses it through setCamera, so openCamera must
     * have run before a resume that finds camera null.
     */
    private lateinit var mCameraPreview: CameraPreview
    /**
     * The open Camera handle. openCamera and onResume set it, and onPause and onDestroy release it
     * and set it back to null, which is why every use goes through ?.
     */
    @JvmField var camera: Camera? = null
    private val captureImage by lazy { findViewById<ImageView>(R.id.captureImage) }
    private val previewImage by lazy { findViewById<ImageView>(R.id.previewImage) }
    private val cancelText by lazy { findViewById<TextView>(R.id.cancelText) }
    private val nextText by lazy { findViewById<TextView>(R.id.nextText) }
    private val previewContainer by lazy { findViewById<ConstraintLayout>(R.id.previewContainer) }

    private val hintText by lazy { findViewById<TextView>(R.id.hintText) }
    private val titleText by lazy { findViewById<TextView>(R.id.titleText) }
    private val backButton by lazy { findViewById<View>(R.id.backButton) }
    private val confirmButton by lazy { findViewById<View>(R.id.confirmButton) }
    private val controlBar by lazy { findViewById<View>(R.id.controlBar) }

    private val topTipText by lazy { findViewById<TextView>(R.id.topTipText) }

    private val cameraContainer by lazy { findViewById<FrameLayout>(R.id.cameraContainer) }

    /**
     * Separates the first denial, which always shows the explanation dialog, from later denials,
     * where the rationale check chooses between app settings and the dialog.
     */
    private var isFirstPermissionRequest = true
    /**
     * The latest capture, stored in cacheDir. retakePhoto deletes it and clears the field.
     */
    @JvmField var photoFile: File? = null

    @JvmField var uploadDialog: CLUploadImgDialog? = null

    private var operateType: String? = null

    /** Set when the shutter is pressed, so a second press during a capture is ignored. */
    @JvmField var isTakingPhoto = false

    /** Scene sent with the face comparison; the upload listener derives it when empty. */
    var sceneType: String? = null

    /** Product sent with the face comparison: the flow's business type. */
    val productType: String?
        get() = businessType


    override fun setupView() {
        super.setupView()
        BarUtils.setStatusBarLightMode(this, true)
        operateType = intent.getStringExtra("cl_take_photo_operate_type")

        titleText?.text = getString(R.string.cs_take_selfie)
        // With the permission already granted, the camera opens at once. Otherwise request code
        // 1000 ties this call to onRequestPermissionsResult, which opens the camera once every
        // result is granted.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1000)
        } else {
            openCamera()
        }

        setDebouncedClickListener({
            onBackPressed()
        }, backButton)
        setDebouncedClickListener({
            submitOrFinish()
        }, confirmButton)
        setDebouncedClickListener({
            // isCameraReady blocks the shutter until openCamera has built the preview. The JPEG
            // callback fires after capture, and the Camera API leaves preview stopped after
            // takePicture, which is why showCameraUi restarts it.
            if (isCameraReady) {
                camera?.takePicture(null, null) { data, _ ->
                    val file = File(cacheDir, "cl_take_photo_${System.currentTimeMillis()}.jpg")
                    file.writeBytes(data)
                    photoFile = file
                    showPhotoResult()
                }
            }
        }, captureImage)
        setDebouncedClickListener({
            submitOrFinish()
        }, nextText)
        setDebouncedClickListener({
            showCameraUi()
        }, cancelText)

        // Tags this page view with the flow's business type; for a business type X the value sent
        // is CLTakePhotoActivity_type=X.
        val bazaarAttachMap = HashMap<String, String>()
        bazaarAttachMap["element_extra_type"] =
            "CLTakePhotoActivity_type=$businessType"
        AutoTrackUtil.trackActivityProperties(
            this, bazaarAttachMap
        )
    }

    /**
     * In the router-driven flow (useType equals oc_use_type_router) the next step goes through
     * submitNext. Otherwise the screen posts MessageEvent(376) on the default EventBus and closes.
     */
    fun submitOrFinish() {
        if (useType == "oc_use_type_router") {
            submitNext()
        } else {
            EventBus.getDefault().post(MessageEvent(376))
            finish()
        }
    }

    /**
     * uploadCameraInfo runs before the open attempt, so it is reported even when opening fails.
     * The preview is created at a 360:625 aspect ratio. isCameraReady turns true only after the
     * view is added, so an exception from Camera.open or CameraPreview leaves the shutter disabled
     * while the screen finishes with result 1001.
     */
    fun openCamera() {
        uploadCameraInfo()
        try {

            camera = Camera.open(frontCameraId())
            mCameraPreview =
                CameraPreview(this, camera, AspectRatio.of(360, 625))
            cameraContainer?.addView(mCameraPreview)
            isCameraReady = true
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(e.message)
            setResult(1001)
            finish()
        }
    }


    /**
     * Walks camera ids in order and returns the first front-facing one. If none faces front it
     * falls back to id 0, whatever that camera faces.
     */
    private fun frontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
        }
        return 0
    }

    /**
     * Stays true after onPause releases the camera, so a shutter press while camera is null passes
     * this check and the ?. call then does nothing.
     */
    var isCameraReady = false
    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Lets the layout draw behind a transparent status bar. On KitKat only the translucent flag
     * applies. From Lollipop that flag is cleared again and replaced by layout-fullscreen flags,
     * window-drawn bar backgrounds and a transparent bar color.
     */
    override fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val w = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.statusBarColor = Color.TRANSPARENT
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only while the permission is held, since without it no camera was opened.
        // Usually onPause has already released the camera and set it to null, so the apply block
        // is skipped.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                camera?.apply {
                    stopPreview()
                    release()
                    camera = null
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases the camera every time the screen leaves the foreground, and onResume reopens it. If
     * the release throws, the screen ends with result 1001.
     */
    override fun onPause() {
        super.onPause()
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                camera?.apply {
                    stopPreview()
                    release()
                    camera = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * Processing stops at the first denied entry. The first denial shows the explanation dialog.
     * On a later denial, if the system will no longer show a rationale ("don't ask again"), it
     * opens app settings; otherwise it shows the dialog. An empty grantResults array counts as no
     * denial and reaches openCamera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            grantResults.forEachIndexed { index, i ->
                if (i != PackageManager.PERMISSION_GRANTED) {
                    if (!isFirstPermissionRequest) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[index]
                            )
                        ) {
                            // 用户选择了"不再询问"
                            openAppSettings()
                        } else if (i != PackageManager.PERMISSION_GRANTED) {
                            showPermissionDialog()
                        }
                    } else {
                        // 第一次请求权限，直接弹出自定义弹窗
                        showPermissionDialog()
                        isFirstPermissionRequest = false
                    }
                    return
                }
            }

            openCamera()
        }
    }

    /**
     * Opens this app's system details page, addressed as package:<packageName>, and finishes this
     * screen, so coming back from settings does not return to the camera.
     */
    fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
        finish()
    }


    /**
     * Dismissing the dialog, however it happens, finishes the activity, so every path through this
     * dialog ends the camera screen.
     */
    fun showPermissionDialog() {
        val builder = Builder(this)
        builder.setMessage(R.string.cs_cl_require_permission_dialog_title)
        builder.setPositiveButton(R.string.core_ok, object : View.OnClickListener {
                override fun onClick(v: View?) {

                }
            })
        val dialog = builder.create()
        dialog.setOnDismissListener {
            finish()
        }
        dialog.show()
    }

    /**
     * On the first resume after openCamera the camera is already set, so only startPreview runs.
     * After onPause has cleared it, the front camera is reopened and handed to the existing
     * preview view before preview restarts.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            try {
                if (camera == null) {
                    camera = Camera.open(frontCameraId())
                    mCameraPreview.setCamera(camera)
                }
                camera?.startPreview()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong(e.message)
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * Restarts the preview that takePicture stopped, then sets every view back to capture mode,
     * the exact reverse of the visibility changes in showPhotoResult.
     */
    fun showCameraUi() {
        try {
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(e.message)
            setResult(1001)
            finish()
        }

        previewImage?.visibility = View.GONE
        cameraContainer?.visibility = View.VISIBLE
        topTipText?.visibility = View.VISIBLE
        hintText?.visibility = View.VISIBLE
        controlBar?.visibility = View.VISIBLE
        captureImage?.visibility = View.VISIBLE
        previewContainer?.visibility = View.GONE
    }

    /**
     * Called from the JPEG callback once photoFile is set. It loads the file into previewImage and
     * swaps the camera and controls for the preview container that holds cancel and next.
     */
    fun showPhotoResult() {
        photoFile?.let { file ->
            previewImage?.setImageURI(Uri.fromFile(file))
        }
        previewImage?.visibility = View.VISIBLE
        cameraContainer?.visibility = View.GONE
        topTipText?.visibility = View.GONE
        hintText?.visibility = View.GONE
        controlBar?.visibility = View.GONE
        captureImage?.visibility = View.GONE
        previewContainer?.visibility = View.VISIBLE
    }

    fun handleBack() {
        onBackPressed()
    }

    fun handleClose() {
        showRetainDialog()
    }

    /** Drops the taken photo and goes back to the live camera. */
    fun retakePhoto() {
        isTakingPhoto = false
        photoFile?.delete()
        photoFile = null
        showCameraUi()
    }

    /**
     * Shows only the two tip texts and leaves the camera and control bar as they are.
     */
    fun showPhotoTips() {
        topTipText?.visibility = View.VISIBLE
        hintText?.visibility = View.VISIBLE
    }

    companion object
}
