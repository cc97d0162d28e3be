/*
 * Shows a back-camera preview in a full-size child view and converts YUV_420_888 analysis frames
 * to NV21 for a caller-supplied listener. The preview is bound to the nearest view-tree lifecycle
 * once the provider future completes, and only then is the camera field set. Torch calls act on
 * that camera, so calls made before binding do nothing. The listener receives each frame together
 * with its converted bytes and must close it.
 */
package com.jalrevo.lib.obtero.view

import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.jalrevo.lib.obtero.code.YuvUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CameraXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val preview: Preview
    val cameraSelector: CameraSelector
    val analysisExecutor: ExecutorService
    private val yuvUtils: YuvUtils
    val previewView: PreviewView
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    var imageAnalysis: ImageAnalysis? = null
    private var transformMatrix: Matrix? = null
    var camera: Camera? = null

    /**
     * Called with the open frame, its NV21 bytes and the frame's width and height; null means
     * frames are dropped.
     */
    private var analyzerListener: ((proxy: ImageProxy, bytes: ByteArray, width: Int, height: Int) -> Unit)? = null
    private var analyzing: Boolean = false

    init {
        preview = Preview.Builder().build()

        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        analysisExecutor = Executors.newFixedThreadPool(2)

        yuvUtils = YuvUtils()
        previewView = PreviewView(context)
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // Binds the preview to the camera once the view is attached
        post {
            cameraProviderFuture.addListener({
                // The listener runs only after the future has completed, so get() returns at once
                // here, on the main thread.
                val cameraProvider = cameraProviderFuture.get()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Only the preview use case is bound here, and this line is the only place camera
                // is assigned. The owner lookup throws if the view has no lifecycle owner in its
                // tree.
                camera = cameraProvider.bindToLifecycle(
                    findViewTreeLifecycleOwner()!!,
                    cameraSelector,
                    preview,
                )
            }, ContextCompat.getMainExecutor(context))
        }
    }

    fun setOnAnalyzerListener(action: ((proxy: ImageProxy, bytes: ByteArray, width: Int, height: Int) -> Unit)?) {
        analyzerListener = action
    }

    /**
     * Hands one analysis frame to the listener as NV21 bytes at the frame's own size; the listener
     * closes the frame. With no listener the frame is closed here so the camera keeps delivering.
     */
    fun analyzeFrame(proxy: ImageProxy) {
        val listener = analyzerListener
        if (listener == null) {
            proxy.close()
            return
        }
        // The conversion runs on the calling thread before the listener is invoked, while the
        // frame is still open.
        listener(proxy, toNv21(proxy), proxy.width, proxy.height)
    }

    /** Copies a YUV_420_888 frame into one NV21 array (the Y plane, then V and U interleaved). */
    private fun toNv21(proxy: ImageProxy): ByteArray {
        val width = proxy.width
        val height = proxy.height
        // Full-size luma plus quarter-size chroma pairs, e.g. 640x480 gives 307200 + 153600 =
        // 460800 bytes.
        val out = ByteArray(width * height * 3 / 2)
        val yPlane = proxy.planes[0]
        val yBuffer = yPlane.buffer
        var pos = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Indexing by row and pixel stride skips any row padding, so only visible pixels
                // are packed.
                out[pos++] = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
            }
        }
        val uPlane = proxy.planes[1]
        val vPlane = proxy.planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                // V is written before U to get NV21 order.
                out[pos++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                out[pos++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
            }
        }
        return out
    }

    /**
     * Holds the last requested state; it is not read back from the camera.
     */
    private var torchOn = false

    /**
     * Switches the torch of the bound camera on or off.
     */
    fun toggleTorch() {
        // With no bound camera this returns before the flag flips, so the stored state stays
        // unchanged.
        val control = camera?.cameraControl ?: return
        torchOn = !torchOn
        control.enableTorch(torchOn)
    }

    /**
     * Puts the torch in the given state; it changes only when it differs.
     */
    fun setTorch(on: Boolean) {
        if (torchOn != on) {
            toggleTorch()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
