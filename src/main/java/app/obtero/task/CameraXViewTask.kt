/*
 * Sets up a CameraX pipeline for a CameraXView in two steps, picked by mode. Mode 0 builds a
 * YUV_420_888 ImageAnalysis sized to the view and sends each frame to analyzeFrame on
 * analysisExecutor. It then registers a mode-1 task on cameraProviderFuture to run on the main
 * thread. Mode 1 takes the provider and binds the preview and the analysis to the host activity's
 * lifecycle.
 */
package app.obtero.task

import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jalrevo.lib.obtero.view.CameraXView

internal class CameraXViewTask(private val view: CameraXView, private val  mode: Int) : Runnable {

    override fun run() = when (mode) {
        0 -> view.startCamera()
        else -> view.bindCamera()
    }

    /**
     * @description: 打开相机
     */
    private fun CameraXView.startCamera() {
        imageAnalysis = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .setTargetResolution(Size(width, height))
            .build()
        imageAnalysis?.setAnalyzer(
            analysisExecutor,
            ImageAnalysis.Analyzer { analyzeFrame(it) }
        )
        // The listener runs only after the future completes, so the get() call in bindCamera
        // returns without waiting.
        cameraProviderFuture.addListener(CameraXViewTask(this,1), ContextCompat.getMainExecutor(context))
    }

    /**
     * @description: 绑定相机
     */
    private fun CameraXView.bindCamera() {
        val cameraProvider = cameraProviderFuture.get()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val viewPort = previewView.viewPort
        // Binding happens only when both imageAnalysis and the viewPort of the preview view exist;
        // otherwise camera is set to null and nothing is bound.
        val useCaseGroup = imageAnalysis?.let {
            if (viewPort != null) {
                androidx.camera.core.UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(it)
                    .setViewPort(viewPort)
                    .build()
            } else {
                null
            }
        }
        camera = useCaseGroup?.let {
            // The cast throws unless the view's context is a FragmentActivity.
            cameraProvider.bindToLifecycle(
                (context as FragmentActivity),
                cameraSelector, it
            )
        }
    }

}
