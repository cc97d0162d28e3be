/*
 * Runs a front-camera liveness capture screen. It raises the window to full brightness, lays
 * content under a transparent status bar, and binds a CameraX controller that feeds frames to
 * FrameAnalyzer and can record silent video. A collector on the view model's verifyState decides
 * what the screen does next. With an errorCode of DEFAULT_STATE it either starts a recording or
 * updates the tip text and progress bar. Any other code goes through ProcessingStateMapper to show
 * a loading dialog, pass a RetryAction or QuitAction to the view model, or show a timeout dialog.
 * Back navigation opens a quit dialog, and onDestroy restores brightness and dismisses the stored
 * dialogs.
 */
package com.jalrevo.lib.liveness.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import actions.QuitAction
import actions.RetryAction
import analysis.FrameAnalyzer
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.DialogBuilder
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.launch
import liveness.R
import app.log.Logger
import mapping.ProcessingStateMapper
import app.theme.PpStyleIds as ThemeRes
import java.io.File

class VideoActivityV2 : AppCompatActivity() {



    companion object {
        /**
         * errorCode value that selects the normal path in the verifyState collector; every other
         * value goes through ProcessingStateMapper.
         */
        private const val DEFAULT_STATE = 0
        private val RESOLUTION = Size(480, 640)
    }

    /**
     * Activity-scoped view model that outlives configuration changes; it supplies verifyState,
     * ttsPlayer, isTtsStop and the processing callbacks used here.
     */
    private val viewModel by viewModels<VideoViewModel>()

    private lateinit var cameraPreview: PreviewView
    private lateinit var cameraController: LifecycleCameraController
    /**
     * Handle to the active recording; it stays null until the first start, each new start replaces
     * it, and the quit dialog stops it.
     */
    private var recording: Recording? = null

    /**
     * Built once on the first loading state, then reused for every later loading state.
     */
    private var loadingDialog: CommonDialog? = null
    private var quitDialog: CommonDialog? = null

    /**
     * Filled from the intent in onCreate, falling back to an empty string when the extra is
     * missing, and then copied to the view model.
     */
    private lateinit var transactionId: String

    /**
     * Position in colors for the next background; it wraps by modulo, so with three colors it runs
     * 0, 1, 2, 0.
     */
    private var colorIndex = 0
    /**
     * -9f marks that no brightness was saved; it cannot match the window default of -1f, so a
     * saved -1f ("follow the system") is still restored.
     */
    private var originalBrightness: Float = -9f  // 保存原始亮度

    /**
     * Stops speech and the current recording before showing the dialog. Stopping the recording
     * ends with a Finalize event that the recording callback logs.
     */
    private fun showQuitDialog() = with(viewModel) {
        isTtsStop = false
        ttsPlayer?.stop()
        this@VideoActivityV2.recording?.stop()
        val dialog = DialogBuilder(this@VideoActivityV2).apply {
            dialogType = 1
            setTitle(R.string.smart_quit_title)
            content = getString(R.string.smart_quit_msg)
            positiveText = getString(R.string.smart_selfie_processing_retry_button)
            positiveListener = View.OnClickListener { onQuitPositiveButtonClick() }
            negativeText = getString(R.string.smart_selfie_processing_quit_button)
            negativeListener = View.OnClickListener { onQuitNegativeButtonClick() }
            cancelable = false
            contentGravity = 0
            themeResId = ThemeRes.ppDefaultDialogTheme
        }.show()
        // Keeps the latest dialog so onDestroy can dismiss it; each call builds a new dialog and
        // overwrites this reference.
        quitDialog = dialog
        // Set on the shown dialog too, so back presses and outside taps cannot close it and the
        // user has to pick one of its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Back press shows the quit dialog instead of finishing the activity.
     */
    override fun onBackPressed() {
        showQuitDialog()
    }

    /**
     * Marks onCreate as needing API 24 (N) or later.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

// 沉浸式状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Drawing system bar backgrounds is what lets the transparent statusBarColor below take
        // effect; the stable and fullscreen layout flags let the content draw under the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var uiFlags = window.decorView.systemUiVisibility
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = uiFlags
        window.statusBarColor = Color.TRANSPARENT

        // 设置状态栏文字为深色
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The views below must exist before findViewById, so setContentView has to run first.
        setContentView(R.layout.lib_liveness_video)
        cameraPreview  = findViewById(R.id.camera_preview)

        findViewById<PpTitleBar>(R.id.face_titlebar).apply {
            setBackButtonClickListener { showQuitDialog() }
        }

        val tvTips = findViewById<TextView>(R.id.face_bottom_tips_tv)

        val bar = findViewById<AlgorithmScheduleProgressBar>(R.id.face_algorithm_schedule_progressbar)

        // 获取传递过来的 transactionId 和 uploadUrl
        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        intent?.getStringExtra("KEY_UPLOAD_URL")

        intent?.getIntExtra("KEY_FILE_TYPE", 1)

        // The current brightness is saved before it is overridden so onDestroy can put it back;
        // 1.0f affects only this window, not the system setting.
        val layoutParams = window.attributes
        originalBrightness = layoutParams.screenBrightness  // 保存原始亮度
        layoutParams.screenBrightness = 1.0f  // 设置为最大亮度
        window.attributes = layoutParams

        with(viewModel) {
            // repeatOnLifecycle stops collecting when the activity stops and starts again when it
            // restarts, so dialogs and views change only while the screen is visible.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    verifyState.collect {
                        when (it.errorCode) {
                            DEFAULT_STATE -> {

                                // isStartRecording is nullable, and both null and false fall
                                // through to the tips branch.
                                if (it.isStartRecording == true) {
                                    // 创建存放视频的文件夹
                                    val path = File(cacheDir, "liveness_temp")
                                    // Deleting and recreating the folder removes videos left from
                                    // earlier starts, so the folder holds only the file about to
                                    // be written.
                                    if (path.exists()) {
                                        FileUtils.delete(path)
                                    }
                                    if (!path.exists()) {
                                        path.mkdir()
                                    }
                                    // 临时视频文件名，以 .mp4 结尾
                                    val name = StringBuilder().append(System.currentTimeMillis()).append(".mp4").toString()

                                    val file = File(path, name)

                                    val outputOptions = FileOutputOptions.Builder(
                                        file
                                    ).build()

                                    // Audio is off, and events arrive on the main thread. Only the
                                    // Finalize event is handled, and it logs the saved URI or the
                                    // error code and cause.
                                    this@VideoActivityV2.recording = cameraController.startRecording(
                                        outputOptions,
                                        AudioConfig.AUDIO_DISABLED,
                                        ContextCompat.getMainExecutor(this@VideoActivityV2)
                                    ) { event ->
                                        if (event is VideoRecordEvent.Finalize) {
                                            if (!event.hasError()) {
                                                Logger.i(
                                                    message = "onVideoSaved: ${event.outputResults.outputUri}"
                                                )
                                            } else {
                                                Logger.e(message = "onError: ${event.error} , ${event.cause?.message}")

                                            }
                                        }
                                    }
                                } else {

                                    tvTips.text = getString(it.tips.tipsRes)

                                    // Progress at exactly 0 or 1 gets a 50 ms animation and a
                                    // completion vibration, and anything in between gets 500 ms
                                    // and no vibration. For example, 0.4 animates for 500 ms,
                                    // while 1.0 animates for 50 ms and vibrates. The check uses
                                    // exact float equality.
                                    bar.setProgress(
                                        it.progress,
                                        animationDuration = if (0f == it.progress || 1f == it.progress) {
                                            50
                                        } else {
                                            500
                                        },
                                        completeVibrator = 0f == it.progress || 1f == it.progress
                                    )

                                }
                            }

                            else -> {

                                // Mapped result 0 shows loading, 1 retries, 2 quits and 3 shows
                                // the timeout dialog; other results do nothing.
                                when (ProcessingStateMapper.mapErrorCode(it.errorCode)) {
                                    0 -> {
                                        // loading

                                        if (!isDestroyed && !isFinishing) {
                                            // The surrounding isDestroyed/isFinishing guard keeps
                                            // dialogs off a window that is going away, which the
                                            // other branches repeat.
                                            if (null == loadingDialog) {
                                                loadingDialog =
                                                    DialogBuilder(
                                                        this@VideoActivityV2,
                                                    ).apply {
                                                        cancelable = true
                                                        setTitle(R.string.smart_selfie_processing_title)
                                                        setMessage(R.string.smart_selfie_processing_msg)
                                                        iconRes = R.drawable.lib_liveness_face_loading
                                                    }.create()
                                                        .apply { setCancelable(false) }
                                            }

                                            loadingDialog?.show()
                                        }
                                    }

                                    // The loading dialog is dismissed first, and the view model
                                    // then acts on a RetryAction bound to this activity.
                                    1 -> {
                                        if (!isDestroyed && !isFinishing) {
                                            loadingDialog?.dismiss()

                                            viewModel.handleProcessingResult(RetryAction(this@VideoActivityV2))
                                        }
                                    }

                                    // Same as the retry case, but the view model gets a
                                    // QuitAction.
                                    2 -> {
                                        if (!isDestroyed && !isFinishing) {
                                            loadingDialog?.dismiss()
                                            viewModel.handleProcessingResult(QuitAction(this@VideoActivityV2))
                                        }
                                    }

                                    3 -> {
                                        // failed
                                        if (!isDestroyed && !isFinishing) {
                                            loadingDialog?.dismiss()

                                            // The retry button calls viewModel.onRetryClick; after
                                            // showing, the dialog is made non-cancelable by back
                                            // or outside taps.
                                            DialogBuilder(this@VideoActivityV2).apply {
                                                dialogType = 1
                                                setTitle(R.string.smart_selfie_processing_timeout_title)
                                                iconRes = R.drawable.lib_liveness_face_error
                                                content = getString(R.string.smart_selfie_processing_timeout_msg)
                                                setPositiveButton(
                                                    R.string.smart_selfie_processing_retry_button,
                                                    View.OnClickListener { viewModel.onRetryClick() }
                                                )
                                                cancelable = true
                                                contentGravity = 0
                                                themeResId = ThemeRes.ppDefaultDialogTheme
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
                }

            }

        }


        // The collector above only starts once the activity reaches STARTED, after onCreate
        // returns, so the view model has the id before it collects any state.
        viewModel.transactionId = transactionId
        // Front camera at 1x zoom with image analysis and video capture both enabled; frames go to
        // FrameAnalyzer on the main executor.
        cameraController = LifecycleCameraController(this)
        cameraController.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA)
        cameraController.setZoomRatio( 1f ) // 缩放
        cameraController.setEnabledUseCases( CameraController.IMAGE_ANALYSIS or CameraController.VIDEO_CAPTURE)
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(this),
            FrameAnalyzer(viewModel, 2)
        )

        // Binding to the activity lifecycle opens and closes the camera as the activity starts and
        // stops.
        cameraController.bindToLifecycle(this)
        // The preview renders whatever the controller is bound to, so it must be attached to show
        // frames.
        cameraPreview.controller = cameraController
    }

    /**
     * Background colors that colorCycleTask steps through in order.
     */
    private val colors = arrayOf(
        Color.RED,
        Color.YELLOW,
        Color.BLUE
    )

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Sets the next color on the decor view and reposts itself every 500 ms, so it keeps cycling
     * until its callbacks are removed.
     */
    private val colorCycleTask: Runnable = object : Runnable {
        override fun run() {
            // 设置当前背景颜色
            window.decorView.setBackgroundColor(colors[colorIndex])
            // 更新颜色索引
            colorIndex = (colorIndex + 1) % colors.size
            // 延迟后再次运行
            mainHandler.postDelayed(this, 500) // 每 500 毫秒切换一次颜色
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 恢复原始亮度
        if (originalBrightness != -9f) {
            // Runs only when a brightness was saved in onCreate, and writes it back to this
            // window.
            val layoutParams = window.attributes
            layoutParams.screenBrightness = originalBrightness
            window.attributes = layoutParams
        }

        // Dismissing the stored dialogs keeps their windows from outliving the activity.
        loadingDialog?.dismiss()
        quitDialog?.dismiss()

        // 停止背景动画
        mainHandler.removeCallbacks(colorCycleTask)
    }


}
