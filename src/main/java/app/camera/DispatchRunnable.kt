/*
 * Runs one of many unrelated small jobs through a single Runnable. The integer kind picks a branch
 * in run(), and target and argument are cast to whatever types that branch needs, so a wrong
 * pairing fails with a ClassCastException at run time. The branches close image readers, forward
 * image, surface and font callbacks, start a looping pulse animation on a layout, and guard a
 * one-shot liveness report with an AtomicBoolean. Four branches bind a front-camera controller to
 * a capture activity once a camera-provider future completes, and others schedule a delayed task
 * on the main looper, draw a bitmap onto a surface, and end a splash screen. Any kind not listed
 * falls to the else branch, which expects a detail activity and a File array.
 */
package app.camera

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.google.common.util.concurrent.ListenableFuture
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.galviza.adsdk.remote.RemoteDrawImpl
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3ApplicationDetailActivity
import com.galviza.jalrevo.core.fendenex.bridge.ShowRichTextDialogBridge
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import com.galviza.jalrevo.custom_view.utils.getDp
import app.view.showDialog
import app.callbacks.ClickDispatcher
import app.click.RewardsCouponHolder
import app.liveness.ui.LivenessStepHandler
import app.liveness.ui.LivenessLauncher
import app.liveness.webview.WebViewBridge
import app.liveness3.FaceImageAnalyzer
import app.liveness3.SelfieImageAnalyzer
import androidx.core.os.HandlerCompat
import app.benchmark.BenchmarkTask
import app.liveness.video.SurfaceDrawer
import logging.Logger2
import app.liveness.voice.MediaPlayerHolder
import app.util.CommonUtils
import java.io.File
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small tasks, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Each branch casts target and argument to its own types, so the caller must match them to the
     * kind. A null passed where a non-null cast is made throws.
     */
    override fun run() {
        when (kind) {
            // The reader in target is always closed; the one in argument is closed only if it is
            // non-null.
            2 -> {
                val mode = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                (target as SafeCloseImageReaderProxy).safeClose()
                (argument as SafeCloseImageReaderProxy?)?.safeClose()
            }
            3 -> {
                // The metadata reader itself is passed to the listener as the image source.
                val reader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
            }
            5 -> {
                Preview.DEFAULT_CONFIG
                (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)
            }
            // The Surface in argument is handed to the remote drawer.
            6 -> (target as RemoteDrawImpl).draw(argument as Surface)
            7 -> {
                val layout = target as FrameLayout
                // A detached or non-VISIBLE layout is skipped, and the holder's animatorSet is
                // then left as it was.
                if (layout.isAttachedToWindow && layout.visibility == View.VISIBLE) {
                    // The pivot sits at the centre so scaling grows evenly on all sides. For
                    // example, a 200 by 80 layout gets a pivot of (100, 40).
                    layout.pivotX = layout.width.toFloat() / 2f
                    layout.pivotY = layout.height.toFloat() / 2f
                    // One interpolator instance is shared by all three animators, so they ease the
                    // same way.
                    val interpolator = AccelerateDecelerateInterpolator()
                    val offsetY = (-4).getDp().toFloat()
                    // With REVERSE, each animator runs 750 ms out and 750 ms back, a 1500 ms cycle
                    // that repeats until cancelled.
                    val moveUp = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, offsetY).apply {
                        duration = 750
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        this.interpolator = interpolator
                    }
                    // A scale of 1.06 makes a 200 px wide layout reach 212 px at the peak, growing
                    // around the centre pivot.
                    val scaleX = ObjectAnimator.ofFloat(layout, View.SCALE_X, 1f, 1.06f).apply {
                        duration = 750
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        this.interpolator = interpolator
                    }
                    val scaleY = ObjectAnimator.ofFloat(layout, View.SCALE_Y, 1f, 1.06f).apply {
                        duration = 750
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        this.interpolator = interpolator
                    }
                    // playTogether keeps the move and both scales in step. The set is stored on
                    // the holder, which is the only reference to the running animation kept here.
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(moveUp, scaleX, scaleY)
                    animatorSet.start()
                    (argument as RewardsCouponHolder).animatorSet = animatorSet
                }
            }
            11 -> {
                // compareAndSet flips the flag in target only once, so later runs that share the
                // same flag do nothing, even across threads.
                val completed = target as AtomicBoolean
                // Only the first caller reports, and only while the state is 0 or 3.
                if (completed.compareAndSet(false, true)) {
                    if (LivenessLauncher.retryCount == 0 || 3 == LivenessLauncher.retryCount) {
                        // retryCount is set to 3 before the handler is called with false. For any
                        // retryCount other than 0 or 3, the flag stays set and the handler is
                        // never called.
                        LivenessLauncher.retryCount = 3
                        (argument as LivenessStepHandler).invoke(false)
                    }
                }
            }
            12 -> {
                val bridge = target as WebViewBridge
                val webView = bridge.webView
                // The webView's current URL is passed along with the string argument, which may be
                // null.
                val url = webView.url
                webView.c(argument as String?, url)
            }
            13 -> {
                // A null param or a null addition gives an empty message, so the dialog is still
                // shown.
                val param = argument as ShowRichTextDialogBridge.DialogParam?
                val message = param?.addition ?: ""
                (target as Activity).showDialog(message)
            }
            // Both target and argument must be non-null Strings, or the cast throws.
            14 -> PPRNBridge.sendSmsNow(target as String, argument as String)
            15 -> {
                val activity = target as FaceCaptureActivity
                val providerFuture = argument as ListenableFuture<ProcessCameraProvider>
                try {
                    // A destroyed or finishing activity is skipped silently, with no binding and
                    // no error reported.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // get() blocks until the provider future completes. It throws if the
                        // future failed or was cancelled, and the catch below handles that.
                        val provider = providerFuture.get()
                        val selector = CameraSelector.DEFAULT_FRONT_CAMERA
                        // Without a front camera, the activity ends with a camera error instead of
                        // binding.
                        if (!provider.hasCamera(selector)) {
                            activity.finishWithCameraError()
                        } else {
                            val controller = LifecycleCameraController(activity)
                            controller.setCameraSelector(selector)
                            controller.setZoomRatio(1.0f)
                            // Analysis runs on the main executor here, while kinds 16 and 18 use
                            // the activity's cameraExecutor.
                            controller.setImageAnalysisAnalyzer(
                                ContextCompat.getMainExecutor(activity),
                                SelfieImageAnalyzer(activity.viewModel)
                            )
                            controller.bindToLifecycle(activity)
                            // The controller is set on the preview after binding, but unlike kinds
                            // 16 to 18 it is not stored on the activity.
                            activity.cameraPreview.setController(controller)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception from get(), from binding or from analyzer setup ends the
                    // activity with a camera error.
                    activity.finishWithCameraError()
                }
            }
            16 -> {
                val activity = target as LivenessActivity
                val providerFut = argument as ListenableFuture<ProcessCameraProvider>
                try {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val provider = providerFut.get()
                        val selector = CameraSelector.DEFAULT_FRONT_CAMERA
                        if (!provider.hasCamera(selector)) {
                            activity.reportCameraError()
                        } else {
                            val controller = LifecycleCameraController(activity)
                            controller.setCameraSelector(selector)
                            // cameraExecutor!! throws if the activity has no executor. That
                            // exception is caught below and reported as a camera error.
                            controller.setImageAnalysisAnalyzer(
                                activity.cameraExecutor!!,
                                FaceImageAnalyzer(activity.viewModel)
                            )
                            controller.bindToLifecycle(activity)
                            // The controller is kept on the activity as well as on the preview.
                            activity.cameraController = controller
                            activity.cameraPreview.setController(controller)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This branch reports the error, while kinds 15, 17 and 18 call
                    // finishWithCameraError.
                    activity.reportCameraError()
                }
            }
            17 -> {
                val activity = target as SelfieCaptureActivity
                val providerFut = argument as ListenableFuture<ProcessCameraProvider>
                try {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val provider = providerFut.get()
                        val selector = CameraSelector.DEFAULT_FRONT_CAMERA
                        if (!provider.hasCamera(selector)) {
                            activity.finishWithCameraError()
                        } else {
                            val controller = LifecycleCameraController(activity)
                            controller.setCameraSelector(selector)
                            controller.setZoomRatio(1.0f)
                            // Kind 17 binds without an image analyzer, so only the preview is
                            // attached.
                            controller.bindToLifecycle(activity)
                            activity.cameraController = controller
                            activity.cameraPreview.setController(controller)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.finishWithCameraError()
                }
            }
            18 -> {
                val activity = target as LivenessActivityV2
                val providerFut = argument as ListenableFuture<ProcessCameraProvider>
                try {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val provider = providerFut.get()
                        val selector = CameraSelector.DEFAULT_FRONT_CAMERA
                        if (!provider.hasCamera(selector)) {
                            activity.finishWithCameraError()
                        } else {
                            val controller = LifecycleCameraController(activity)
                            controller.setCameraSelector(selector)
                            // The analyzer is a ClickDispatcher built with kind 27 around the
                            // activity's liveness view model.
                            controller.setImageAnalysisAnalyzer(
                                activity.cameraExecutor!!,
                                ClickDispatcher(activity.livenessViewModel, 27)
                            )
                            controller.bindToLifecycle(activity)
                            activity.cameraController = controller
                            activity.cameraPreview.setController(controller)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.finishWithCameraError()
                }
            }
            19 -> {
                // Below API 28, a plain Handler on the main looper is used. From 28 on,
                // HandlerCompat builds an async main-looper handler.
                val mainHandler = if (Build.VERSION.SDK_INT < 28) {
                    Handler(Looper.getMainLooper())
                } else {
                    HandlerCompat.createAsync(Looper.getMainLooper())
                }
                // Start the task after 5 to 6 seconds.
                val delay = 5000 + Random().nextInt(maxOf(1000, 1))
                // target is unused here, and argument must be the Context given to BenchmarkTask.
                val task = BenchmarkTask(argument as Context, 0)
                // The task is posted to the main looper whichever thread runs this branch.
                mainHandler.postDelayed(task, delay.toLong())
            }
            20 -> {
                val drawer = target as SurfaceDrawer
                val bitmap = argument as Bitmap?
                try {
                    // An invalid surface is skipped without error, and nothing is drawn.
                    if (drawer.inputSurface.isValid) {
                        // lockCanvas(null) locks the whole surface, and the bitmap is drawn at the
                        // top-left corner.
                        val canvas = drawer.inputSurface.lockCanvas(null)
                        try {
                            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
                        } finally {
                            // Unlocking in finally releases the surface even if drawing throws.
                            // Without it, later locks on the same surface would fail.
                            drawer.inputSurface.unlockCanvasAndPost(canvas)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, including a null bitmap, goes to the drawer's error handler. With no
                    // handler set, it is dropped.
                    drawer.session?.invoke(e)
                }
            }
            // The Typeface in argument is delivered to the font callback.
            21 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // argument must be the String passed to play.
            22 -> (target as MediaPlayerHolder).player.play(argument as String)
            // setLastModified takes a Long in epoch milliseconds and returns whether the timestamp
            // changed. That result is only logged at level 3 under the tag AppCache.
            23 -> Logger2.log("AppCache", 3, "get: ret ${(target as File).setLastModified(argument as Long)}")
            27 -> {
                val provider = target as SplashScreenViewProvider
                // The splash view is raised above its siblings before the exit listener runs, so
                // its exit animation draws on top.
                provider.view.bringToFront()
                (argument as SplashScreen.OnExitAnimationListener).onSplashScreenExit(provider)
            }
            else -> {
                val activity = target as JalreVoTier3ApplicationDetailActivity
                // This default branch covers every kind not listed above. The loading dialog is
                // hidden first, whatever the file turns out to be.
                activity.showLoadingDialog(false)
                // Only the first element is used, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                val file = (argument as Array<File?>)[0]
                // A null first element leaves the image view unchanged.
                if (file != null) {
                    // binding may be null, and then a null view is passed to loadUriImage.
                    CommonUtils.loadUriImage(activity.binding?.ivImage, Uri.fromFile(file))
                }
            }
        }
    }
}
