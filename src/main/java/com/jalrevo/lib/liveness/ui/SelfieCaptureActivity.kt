/*
 * Runs a selfie capture screen: it reads the transaction extras, starts the camera through a
 * provider listener, raises screen brightness to full and starts a timeout timer. Capture clicks
 * and dialog buttons go to SelfieClickListener instances, each built with this activity and its
 * own code. Photos go through TakePhotoCallback, which rotates and saves the image before calling
 * back. The view model's processing state is collected and routed through handleCaptureState,
 * which shows a processing, result or retry step. Every error exit posts a LiveIDResult.Error to
 * AppState and also returns it in the result bundle with RESULT_OK.
 */
package com.jalrevo.lib.liveness.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api.AppState
import callbacks.ResultCallback2
import app.camera.DispatchRunnable
import app.liveness3.DebouncedClickListener
import app.liveness3.SelfieClickListener
import app.liveness3.SelfieResultHandler
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.ui.widget.LTitleBar
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import com.jalrevo.lib.ui.button.PpButton
import app.dialog3.MessageDialog
import app.dialog3.Builder
import app.dialog3.DialogBuilder
import app.network2.FaceCaptureEvents
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import app.liveness.ui.LivenessLauncher
import liveness.R
import app.liveness2.LivenessLogger
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.LivenessErrorCode
import app.text.UtilHelpers
import app.theme.PpStyleIds
import app.credit.MultiPurposeCountDownTimer
import utils.DrawableUtils
import java.io.File

class SelfieCaptureActivity : AppCompatActivity() {
    /**
     * Set in onCreate from the intent. A missing extra becomes an empty string, and onCreate then
     * finishes before the camera starts.
     */
    lateinit var transactionId: String
    lateinit var uploadUrl: String
    var dealType: Int = 0

    lateinit var cameraPreview: PreviewView
    var cameraController: LifecycleCameraController? = null
    /**
     * Holds the sentinel until onCreate reads the window's brightness. onDestroy restores the
     * brightness only when this no longer equals the sentinel.
     */
    private var originalBrightness: Float = DEFAULT_VALUE.toFloat()
    private var loadingDialog: MessageDialog? = null
    private var quitDialog: MessageDialog? = null
    var timeoutTimer: MultiPurposeCountDownTimer? = null

    /**
     * Chooses the save routine in TakePhotoCallback: 2 uses saveBitmapTypeTwo and any other value
     * uses saveBitmapTypeOther. It defaults to 2 when the intent has no KEY_FILE_TYPE.
     */
    var fileType = 2
    // Algorithm task scheduling progress bar
    var progressBar: AlgorithmScheduleProgressBar? = null
    val viewModel: SelfieViewModel by viewModels()
    /**
     * Wraps the base context with the user's language before the activity is attached, so
     * resources resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageManager.getUserLanguage(newBase)
        super.attachBaseContext(DrawableUtils.wrapWithLocale(newBase, lang))
    }

    /**
     * The guard keeps a destroyed or finishing activity from setting a result twice. The result
     * code stays RESULT_OK, so the error is carried only by the parcelable under
     * "key_bundle_live_id_result" and by AppState.
     */
    fun finishWithCameraError() {
        if (!isDestroyed && !isFinishing) {
            val intent = Intent()
            val data = LiveIDResult.Error(
                LiveIDException(
                    LivenessErrorCode.CameraError.code,
                    LivenessErrorCode.CameraError.message,
                    "camera init error"
                )
            )
            val bundle = Bundle()
            bundle.putParcelable("key_bundle_live_id_result", data)
            AppState.postResult(data)
            setResult(Activity.RESULT_OK, intent.putExtras(bundle))
            finish()
        }
    }

    /**
     * The dialog is built once and reused on later calls, so repeated InProgress states only show
     * it again. It cannot be cancelled, so it stays up until a later state dismisses it.
     */
    fun showProcessingDialog() {
        if (loadingDialog == null) {
            val title = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_title")
            val msg = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_msg")

            loadingDialog = DialogBuilder(this).apply {
                setTitleText(title)
                message = msg
                iconRes = R.drawable.lib_liveness_face_loading
            }.create()

            loadingDialog?.setCancelable(false)
        }
        loadingDialog?.show()
    }

    /**
     * Clears viewModel.ready and cancels the timeout before asking the user, so the timer cannot
     * fire while the dialog is open. The dialog cannot be dismissed by back or outside taps, so
     * one of its two buttons must be chosen.
     */
    fun showQuitDialog() {
        viewModel.ready = false
        timeoutTimer?.cancel()
        val title = UtilHelpers.localizeText(LanguageManager, "smart_quit_title")
        val msg = UtilHelpers.localizeText(LanguageManager, "smart_quit_msg")
        val confirm = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_retry_button")
        val cancel = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_quit_button")

        quitDialog = DialogBuilder(this).apply {
            displayType = 1
            setTitle(title)
            message = msg
            positiveText = confirm
            positiveListener = SelfieClickListener(this@SelfieCaptureActivity, 0)
            negativeText = cancel
            negativeListener = SelfieClickListener(this@SelfieCaptureActivity, 1)
            themeId = PpStyleIds.ppDefaultDialogTheme
        }.show().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Creates the timer only on the first call; later calls restart the same instance.
     */
    fun startTimeoutTimer() {
        if (timeoutTimer == null) {
            timeoutTimer = MultiPurposeCountDownTimer(this)
        }
        timeoutTimer?.start()
    }

    /**
     * Back does not finish the activity directly; it goes through the quit dialog.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw behind a transparent status bar with stable, fullscreen layout
            // flags. On M and later it also adds the light-status-bar flag, which gives dark
            // status icons.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val vis = window?.decorView?.systemUiVisibility
                window?.decorView?.apply {
                    systemUiVisibility = vis?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)!!
                }
            }
        }
        setContentView(R.layout.lib_liveness_page)
        val titleBar = findViewById<LTitleBar>(R.id.face_titlebar)
        titleBar.setBackButtonClickListener(SelfieClickListener(this, 2))
        val licenseView = findViewById<View>(R.id.face_pp_license)
        // A null config or a false flag both hide the license logo.
        if (LivenessLauncher.livenessConfig?.showLicenseLogo == true) {
            licenseView?.visibility = View.VISIBLE
        } else {
            licenseView?.visibility = View.GONE
        }

        val hintTip = findViewById<TextView>(R.id.face_bottom_tips_tv)
        hintTip.text = LanguageManager.getInstance().getString("smart_selfie_pick_photo_msg")

        val btnCapture = findViewById<PpButton>(R.id.capture_btn)
        btnCapture.text = LanguageManager.getInstance().getString("smart_selfie_capture_btn_text")

        progressBar =
            this@SelfieCaptureActivity.findViewById(R.id.face_algorithm_schedule_progressbar)

        // The debounced wrapper keeps rapid repeated taps from starting several captures.
        findViewById<PpButton>(R.id.capture_btn).setOnClickListener(
            DebouncedClickListener(
                SelfieClickListener(this, 3)
            )
        )

        cameraPreview = findViewById(R.id.camera_preview)

        // Missing extras fall back to "" for the strings, 2 for the file type and 0 for the deal
        // type.
        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        uploadUrl = intent?.getStringExtra("KEY_UPLOAD_URL") ?: ""
        fileType = intent?.getIntExtra("KEY_FILE_TYPE", 2) ?: 2

        dealType = intent?.getIntExtra("KEY_DEAL_TYPE", 0) ?: 0

        // If either required string is empty, this reports code "-99" to the monitor and finishes
        // without setting a result. In that case the brightness is never changed and the timer
        // never starts.
        if (TextUtils.isEmpty(transactionId) || TextUtils.isEmpty(uploadUrl)) {
            val link = LivenessLauncher.livenessConfig
            link?.monitor?.report(
                FaceCaptureEvents.receiveResult.value, mapOf(
                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                    "scene" to (LivenessLauncher.lastScene ?: -1),
                    "code" to "-99",
                    "msg" to "params is empty",
                    "uuid" to (LivenessLauncher.sessionUuid ?: "")
                )
            )
            finish()
            return
        }

        try {
            viewModel.transactionId = transactionId
            // The listener runs on the main executor once the provider future completes, so camera
            // binding happens after onCreate returns.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            cameraProviderFuture.addListener(
                DispatchRunnable(17, this, cameraProviderFuture),
                ContextCompat.getMainExecutor(this)
            )

            /** Get the current screen brightness */
            val attributes = window.attributes
            // Saved here so onDestroy can put the window's own brightness back after this
            // override.
            originalBrightness = attributes.screenBrightness
            /** Set the brightness of the window to 1 */
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = attributes
        } catch (exception: Exception) {
            val errorIntent = Intent()
            val data = LiveIDResult.Error(
                LiveIDException(
                    LivenessErrorCode.CameraError.code,
                    LivenessErrorCode.CameraError.message,
                    "camera init error"
                )
            )
            val bundle = Bundle()
            bundle.putParcelable("key_bundle_live_id_result", data)
            AppState.postResult(data)
            setResult(Activity.RESULT_OK, errorIntent.putExtras(bundle))
            finish()
            return
        }

        val livenessConfig = LivenessLauncher.livenessConfig
        livenessConfig?.monitor?.report(
            FaceCaptureEvents.startFaceCapture.value, mapOf(
                "event_desc" to FaceCaptureEvents.startFaceCapture.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "transactionId" to transactionId,
                "uuid" to (LivenessLauncher.sessionUuid ?: "")
            )
        )

        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch() {
            // Only a set processingState is handed on, once per change.
            viewModel.uiState.mapNotNull { it.processingState }.distinctUntilChanged().collect { state ->
                SelfieCaptureActivity.handleCaptureState(
                    this@SelfieCaptureActivity,
                    state
                )
            }
        }
        // The timeout starts only after the camera request, brightness change and start event have
        // all succeeded.
        startTimeoutTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreate returned early, originalBrightness is still -9 and the window is left as it
        // is. Otherwise the saved value is written back, even if that value is the system default
        // of -1.
        if (DEFAULT_VALUE.toFloat() != originalBrightness) {
            val window = window
            val layoutParams = window.attributes
            layoutParams.screenBrightness = originalBrightness
            window.attributes = layoutParams
        }
        // Dismisses both dialogs and cancels the timer so none of them outlive the window.
        loadingDialog?.dismiss()
        quitDialog?.dismiss()
        timeoutTimer?.cancel()
    }

    fun takePhoto(
        imageCapture: ImageCapture,
        photoFile: File,
        callback: ResultCallback2
    ) {
        // Capture callbacks are delivered on the main executor, so decoding and saving in
        // TakePhotoCallback run on the main thread.
        imageCapture.takePicture(ContextCompat.getMainExecutor(this),
            TakePhotoCallback(this@SelfieCaptureActivity, photoFile, callback)
        )
    }

    /**
     * Turns a captured frame into a saved file. The callback is invoked only after a successful
     * save, and any failure ends the screen with a capture error.
     */
    class TakePhotoCallback(
        val activity: SelfieCaptureActivity,
        val photoFile: File,
        val callback: ResultCallback2
    ) : ImageCapture.OnImageCapturedCallback() {

        override fun onCaptureSuccess(imageProxy: ImageProxy) {
            try {
                // The bitmap is rotated by the frame's rotationDegrees, for example 270, so the
                // saved image is upright. The proxy is closed only after the bitmap has been taken
                // from it. If conversion throws first, the proxy is not closed on this path.
                val bitmap = imageProxy.toBitmap()
                val rotatedBitmap =
                    DrawableUtils.rotateBitmap(imageProxy.imageInfo.rotationDegrees, bitmap)
                imageProxy.close()

                if (2 == activity.fileType) {
                    DrawableUtils.saveBitmapTypeTwo(
                        rotatedBitmap,
                        photoFile,
                        LivenessLauncher.livenessConfig?.photoResolution
                    )
                } else {
                    DrawableUtils.saveBitmapTypeOther(
                        rotatedBitmap,
                        photoFile,
                        LivenessLauncher.livenessConfig?.photoResolution
                    )
                }
                // Invoke callback with the saved file
                callback.invoke(photoFile)
            } catch (e: Exception) {
                // An exception from conversion, rotation or saving is logged and the activity is
                // finished, so the callback never receives a partial file.
                LivenessLogger.logInfo(e.message ?: "")
                finishWithCaptureError(activity)
            }
        }

        /**
         * Capture failures reported by CameraX take the same capture-error exit as save failures.
         */
        override fun onError(exception: ImageCaptureException) {
            LivenessLogger.logInfo(exception.message ?: "")
            finishWithCaptureError(activity)
        }
    }

    companion object {
        /**
         * Sentinel that marks the saved brightness as never read.
         */
        private const val DEFAULT_VALUE: Int = -9

        /**
         * Unlike finishWithCameraError, this has no destroyed or finishing guard and uses the
         * CaptureImageError code with no detail text.
         */
        private fun finishWithCaptureError(activity: SelfieCaptureActivity) {
            val intent = Intent()
            val data = LiveIDResult.Error(
                LiveIDException(
                    LivenessErrorCode.CaptureImageError.code,
                    LivenessErrorCode.CaptureImageError.message
                )
            )
            val bundle = Bundle()
            bundle.putParcelable("key_bundle_live_id_result", data)
            AppState.postResult(data)
            activity.setResult(Activity.RESULT_OK, intent.putExtras(bundle))
            activity.finish()
        }

        /**
         * Called once for each distinct non-null processing state. All three localized strings are
         * looked up on every call, although only TimeOut uses them. Each branch first checks that
         * the activity is still alive, so a state that arrives during teardown shows no dialog.
         */
        fun handleCaptureState(
            activity: SelfieCaptureActivity,
            state: CaptureResultCode
        ) {
            val timeoutText = UtilHelpers.localizeText(LanguageManager, "smart_selfie_capture_timeout_text")
            val pickPhotoMsg = UtilHelpers.localizeText(LanguageManager, "smart_selfie_pick_photo_msg")
            val retryText = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_retry_button")
            when (state) {
                CaptureResultCode.InProgress -> {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.showProcessingDialog()
                    }
                }

                // Success and Error both close the processing dialog and pass the view model's
                // result to SelfieResultHandler. They differ only in the code given to the
                // handler, 0 or 1.
                CaptureResultCode.Success -> {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.loadingDialog?.dismiss()
                        activity.viewModel.withResult {
                            SelfieResultHandler(activity, 0)(it)
                        }
                    }
                }

                CaptureResultCode.Error -> {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.loadingDialog?.dismiss()
                        activity.viewModel.withResult {
                            SelfieResultHandler(activity, 1)(it)
                        }
                    }
                }

                // A new retry dialog is built on each TimeOut state and cannot be cancelled. Its
                // only button is a SelfieClickListener with code 4.
                CaptureResultCode.TimeOut -> {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.loadingDialog?.dismiss()
                        // Create and show the retry dialog
                        DialogBuilder(activity).apply {
                            displayType = 1
                            setTitle(timeoutText)
                            iconRes = R.drawable.lib_liveness_face_error
                            message = pickPhotoMsg
                            positiveText = retryText
                            positiveListener = SelfieClickListener(activity, 4)
                            themeId = PpStyleIds.ppDefaultDialogTheme
                        }.show().apply {
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                            }
                    }

                }
            }
        }
    }
}
