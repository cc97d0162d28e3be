package com.jalrevo.lib.liveness.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import api.AppState
import app.clicks.DispatchRunnable
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import app.liveness.selfie.LivenessErrorCode
import app.liveness.selfie.SelfieUiState
import app.liveness.ui.LivenessLauncher
import app.liveness.video.CameraCapability
import app.liveness.video.CameraSetupLauncher
import app.liveness.video.EncoderTask
import app.liveness.video.FaceAnalyzer
import app.liveness.video.LifecycleCollector
import app.liveness.video.SessionTeardown
import app.liveness.video.SurfaceDrawer
import app.liveness.video.VideoActivityClickListener
import app.liveness.video.VideoErrorHandler
import app.liveness.video.ViewModelSource
import app.network2.FaceCaptureEvents
import app.task.TaskRunnable
import app.lang.LanguageManager
import com.didiglobal.booster.instrument.ShadowExecutors
import com.jalrevo.lib.liveness.R
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import language.LanguageProvider
import locale.LocaleContextWrapper
import java.util.concurrent.ExecutorService

/**
 * Video liveness screen (opened when the config asks for a video upload): the front camera's
 * frames go to FaceAnalyzer, the square stage is recorded by a SurfaceDrawer, and the selfie,
 * frames and video are uploaded for the server check. The result goes back under
 * "key_bundle_live_id_result".
 */
class VideoActivity : AppCompatActivity() {

    companion object {
        /** Size of the analysed frames and of the recorded video. */
        @JvmField
        val TARGET_RESOLUTION_SIZE = Size(480, 640)

        /**
         * Starts a new attempt: the collected files are dropped, the view model's counters reset
         * and a new recording is prepared.
         */
        @JvmStatic
        fun restartSession(activity: VideoActivity) {
            activity.dialog?.dismiss()
            activity.viewModel.run {
                capturedFiles.forEach { it.delete() }
                capturedFiles.clear()
                selfieFile?.delete()
                selfieFile = null
                result = null
                startTimeMs = 0
                lastFrameMillis = 0
                squareStage = false
                squareFrameCount = 0
                finalCapture = null
                videoRecordFailed = null
                uiState.value = SelfieUiState()
            }
            activity.startRecording()
            activity.viewModel.recording = true
        }

        /** Reads the front camera's capabilities, then binds the camera to the preview and analyzer. */
        @JvmStatic
        suspend fun resumeTask(activity: VideoActivity) {
            CameraSetupLauncher(activity).launch()
            if (activity.cameraCapabilities.isEmpty()) {
                activity.finishWithCameraError()
            } else {
                activity.bindCamera()
            }
        }
    }

    var originalScreenBrightness = -9.0f
    lateinit var transactionId: String
    lateinit var uploadUrl: String
    var uploadVideoUrl: String = ""
    var fileType = 2

    lateinit var titleBar: PpTitleBar
    lateinit var cameraPreview: PreviewView
    var cameraController: LifecycleCameraController? = null
    var cameraExecutor: ExecutorService? = null
    val cameraCapabilities = ArrayList<CameraCapability>()
    var pendingJob: Job? = null
    var encoderThread: HandlerThread? = null

    var dialog: MessageDialog? = null
    var quitDialog: MessageDialog? = null

    val handler = Handler(Looper.getMainLooper())
    val colors = arrayOf(Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN)
    var colorIndex = 0
    /** Flashes the colors on the window during the square stage (TaskRunnable kind 16). */
    val mainRunnable: Runnable = TaskRunnable(this, 16)

    @Suppress("UNCHECKED_CAST")
    val viewModel: VideoViewModel by ViewModelLazy(
        VideoViewModel::class,
        ViewModelSource(this, 1) as () -> ViewModelStore,
        ViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelSource(this, 2) as () -> CreationExtras
    )

    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageProvider.manager.getUserLanguage(newBase)
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT

        setContentView(R.layout.lib_liveness_video)
        titleBar = findViewById(R.id.face_titlebar)
        titleBar.setBackButtonClickListener(VideoActivityClickListener(this, 0))
        cameraPreview = findViewById(R.id.camera_preview)
        val statusView = findViewById<TextView>(R.id.face_bottom_tips_tv)
        val progressBar = findViewById<AlgorithmScheduleProgressBar>(R.id.face_algorithm_schedule_progressbar)

        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        uploadUrl = intent?.getStringExtra("KEY_UPLOAD_URL") ?: ""
        uploadVideoUrl = intent?.getStringExtra("KEY_UPLOAD_VIDEO_URL") ?: ""
        fileType = intent?.getIntExtra("KEY_FILE_TYPE", 2) ?: 2

        // Code -99 and no result set, as on the other liveness screens.
        if (TextUtils.isEmpty(transactionId) || TextUtils.isEmpty(uploadUrl) || !LivenessLauncher.initialized) {
            LivenessLauncher.livenessConfig?.monitor?.report(
                FaceCaptureEvents.receiveResult.value,
                mapOf(
                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                    "scene" to (LivenessLauncher.lastScene ?: -1),
                    "code" to "-99",
                    "msg" to "params is empty or LiveID not init",
                    "uuid" to (LivenessLauncher.sessionUuid ?: "")
                )
            )
            finish()
            return
        }
        viewModel.transactionId = transactionId

        cameraExecutor = ShadowExecutors.newOptimizedSingleThreadExecutor("\u200bcom.jalrevo.lib.liveness.video.VideoActivity")
        val params = window.attributes
        originalScreenBrightness = params.screenBrightness
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        LivenessLauncher.livenessConfig?.monitor?.report(
            FaceCaptureEvents.startFaceCapture.value,
            mapOf(
                "event_desc" to FaceCaptureEvents.startFaceCapture.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "transactionId" to transactionId,
                "uuid" to (LivenessLauncher.sessionUuid ?: "")
            )
        )

        startRecording()
        pendingJob = lifecycleScope.launch { resumeTask(this@VideoActivity) }
        lifecycleScope.launch { LifecycleCollector(this@VideoActivity, statusView, progressBar).collectLifecycle() }
    }

    fun bindCamera() {
        if (isDestroyed || isFinishing) return
        try {
            val controller = LifecycleCameraController(this)
            controller.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            controller.imageAnalysisResolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(
                    ResolutionStrategy(
                        TARGET_RESOLUTION_SIZE,
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                    )
                )
                .build()
            controller.setImageAnalysisAnalyzer(cameraExecutor!!, FaceAnalyzer(viewModel))
            controller.bindToLifecycle(this)
            cameraController = controller
            cameraPreview.controller = controller
        } catch (e: Exception) {
            e.printStackTrace()
            finishWithCameraError()
        }
    }

    /**
     * Prepares the encoder for the square stage on its own thread; the previous recording, if any,
     * is stopped first.
     */
    fun startRecording() {
        viewModel.surfaceDrawer?.let { old -> old.handler?.post(EncoderTask(old, 2)) }
        encoderThread?.quitSafely()
        val thread = HandlerThread("liveness_video_encoder").apply { start() }
        encoderThread = thread
        val drawer = SurfaceDrawer()
        drawer.handler = Handler(thread.looper)
        drawer.session = VideoErrorHandler(viewModel, 0)
        viewModel.surfaceDrawer = drawer
        viewModel.videoRecordFailed = null
        drawer.handler.post(EncoderTask(drawer, 1))
    }

    /** Stops the flashing and turns the window white again. */
    fun scheduleTimerReset() {
        handler.removeCallbacksAndMessages(null)
        handler.post(DispatchRunnable(this, 2))
    }

    /** Retry after a failed or timed-out attempt. */
    fun onActionClick() {
        dialog?.dismiss()
        lifecycleScope.launch { SessionTeardown(this@VideoActivity).teardown() }
    }

    fun finishWithCameraError() {
        if (isDestroyed || isFinishing) return
        val res = LiveIDResult.Error(
            LiveIDException(
                LivenessErrorCode.CameraError.code,
                LivenessErrorCode.CameraError.message,
                "camera init error"
            )
        )
        val b = Bundle()
        b.putParcelable("key_bundle_live_id_result", res)
        AppState.postResult(res)
        setResult(Activity.RESULT_OK, Intent().putExtras(b))
        finish()
    }

    fun showQuitDialog() {
        scheduleTimerReset()
        viewModel.recording = false
        val manager = LanguageManager.getInstance()
        val builder = DialogBuilder(this)
        builder.displayType = 1
        builder.setTitleText(manager.getString("smart_quit_title"))
        builder.message = manager.getString("smart_quit_msg")
        builder.positiveText = manager.getString("smart_selfie_processing_retry_button")
        builder.positiveListener = VideoActivityClickListener(this, 2)
        builder.negativeText = manager.getString("smart_selfie_processing_quit_button")
        builder.negativeListener = VideoActivityClickListener(this, 1)
        builder.showIcon = false
        builder.gravity = 0
        // Only the two buttons close the dialog.
        quitDialog = builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /** Leaving always goes through the quit dialog. */
    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (originalScreenBrightness != -9.0f) {
            val params = window.attributes
            params.screenBrightness = originalScreenBrightness
            window.attributes = params
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        quitDialog?.dismiss()
        viewModel.surfaceDrawer?.let { drawer -> drawer.handler?.post(EncoderTask(drawer, 2)) }
        encoderThread?.quitSafely()
        cameraExecutor?.shutdown()
    }
}
