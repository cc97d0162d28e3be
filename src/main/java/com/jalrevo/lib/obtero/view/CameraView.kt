/*
 * Shows the camera preview in a SurfaceView and hands each preview frame to an analyzer callback
 * as a CameraDataBean. startCamera runs on a worker thread that it turns into a looper thread, so
 * frames arrive there. It opens the camera, picks the preview size closest in ratio to the view,
 * sets format, focus and orientation, and stores a scale-and-centre matrix. Full-screen mode
 * passes frames on unchanged, while box mode cuts them to the view's size through YuvUtils using
 * that matrix. releaseCamera ends the worker by quitting its looper.
 */
package com.jalrevo.lib.obtero.view

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.jalrevo.lib.obtero.bean.CameraDataBean
import com.jalrevo.lib.obtero.bean.ScanType
import com.jalrevo.lib.obtero.code.YuvUtils
import java.util.LinkedHashMap
import kotlin.math.abs

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Clears the analyzer first so frames during teardown reach nobody. It sets released so a
     * startCamera still inside Camera.open releases that camera itself, and quitting the looper
     * lets the worker leave Looper.loop.
     */
    @Synchronized
    fun releaseCamera() {
        try {
            analyzer = null
            released = true
            cameraLooper?.quit()
            camera?.setPreviewCallback(null)
            camera?.release()
            camera = null
            surfaceView.destroyDrawingCache()
        } catch (e: Exception) {
        }
    }

    /**
     * Rotation is the sensor orientation minus the display rotation, using the info of camera id
     * 0. Example: a back camera at 90 on a ROTATION_0 display gives (90 - 0 + 360) % 360 = 90; a
     * front camera at 270 on ROTATION_90 gives (360 - 0) % 360 = 0.
     */
    private fun setCameraDisplayOrientation(camera: Camera?) {
        try {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(0, info)
            // Needs an Activity context; any other context throws, the catch swallows it and no
            // orientation is set.
            val rotation = (context as Activity).windowManager.defaultDisplay.rotation
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
            }
            var result: Int
            result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (360 - (info.orientation + degrees) % 360) % 360 // compensate the mirror
            } else { // back-facing
                (info.orientation - degrees + 360) % 360
            }
            camera?.setDisplayOrientation(result)
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * Runs on its own thread and ends in Looper.loop(), so the thread stays alive, even after a
         * failed open, until releaseCamera quits its looper.
         */
        fun startCamera(cameraView: CameraView) {
            // The camera delivers callbacks on the looper of the thread that opened it, so
            // onPreviewFrame will run on this thread.
            Looper.prepare()
            cameraView.cameraLooper = Looper.myLooper()
            try {
                cameraView.camera = Camera.open()
                // Covers a releaseCamera that ran during open: the new camera is released at once
                // and the later steps act on a null camera.
                if (cameraView.released) {
                    cameraView.releaseCamera()
                }
                val parameters: Camera.Parameters? = cameraView.camera?.parameters
                val bestSize = findBestPreviewSize(
                    cameraView.camera,
                    cameraView.width.toFloat(),
                    cameraView.height.toFloat()
                )
                bestSize?.let {
                    // Picture size is set equal to preview size, when supported, because the crop
                    // maths below and in onPreviewFrame read pictureSize.
                    if (parameters?.supportedPictureSizes?.contains(it) == true) {
                        parameters?.setPictureSize(it.width, it.height)
                    }
                    parameters?.setPreviewSize(it.width, it.height)
                }
                parameters?.supportedPreviewFormats?.forEach {
                    if (it != null && ImageFormat.NV21 == it) {
                        parameters.previewFormat = ImageFormat.NV21
                    }
                }
                if (null != parameters && parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
                // A rejected parameter set throws here, leaving the thread looping with no preview
                // started.
                cameraView.camera?.parameters = parameters

                cameraView.setCameraDisplayOrientation(cameraView.camera)
                cameraView.camera?.setPreviewCallback(cameraView)
            } catch (e: Exception) {
                Looper.loop()
                return
            }
            try {
                cameraView.camera?.setPreviewDisplay(cameraView.surfaceView.holder)
                val viewWidth = cameraView.width
                val viewHeight = cameraView.height
                // Camera height over width is compared with view width over height. Example:
                // picture 1920x1080 gives 0.5625, and a 1080x2000 view gives 0.54.
                val ratioSurface =
                    (cameraView.camera?.parameters?.pictureSize?.height ?: 0).toFloat() / (cameraView.camera?.parameters?.pictureSize?.width
                        ?: 0)
                val ratioSurfaceView = viewWidth.toFloat() / viewHeight
                var scaleX = 1f
                var scaleY = 1f
                // The axis whose ratio falls short is stretched so the preview covers the view:
                // here scaleX = 0.5625 / 0.54 ≈ 1.042 and scaleY = 1.
                if (ratioSurfaceView < ratioSurface) {
                    scaleX = ratioSurface / ratioSurfaceView
                } else {
                    scaleY = ratioSurfaceView / ratioSurface
                }
                // Negative offsets centre the enlarged image: dx = (1080 - 1125) / 2 = -22.5, dy =
                // 0.
                val dx: Float = (viewWidth - viewWidth * scaleX) / 2
                val dy: Float = (viewHeight - viewHeight * scaleY) / 2
                val matrix = Matrix()
                matrix.postScale(scaleX, scaleY)
                matrix.postTranslate(dx, dy)
                // In box mode, onPreviewFrame reads the scales from entries 0 and 4 of this matrix
                // and the translations from entries 2 and 5.
                cameraView.previewMatrix = matrix
                (cameraView.context as Activity).runOnUiThread {
                    cameraView.camera?.setPreviewCallback(cameraView)
                }
                cameraView.surfaceView.holder.addCallback(cameraView)
                cameraView.camera?.startPreview()
            } catch (e: Exception) {
            }
            Looper.loop()
        }

        // 最合适的 PreviewSize
        private fun findBestPreviewSize(
            camera: Camera?,
            width: Float,
            height: Float
        ): Camera.Size? {
            if (camera == null) {
                return null
            }
            val sizes = camera.parameters.supportedPreviewSizes
            // 最接近屏幕预览View的宽高比例
            var minRatioSpace = 0f
            val surfaceViewRatio = width / height
            // The map is keyed by height/width ratio and keeps only the first listed size of each
            // ratio.
            val map = LinkedHashMap<Float, Camera.Size>()
            for (s in sizes) {
                if (!map.containsKey(s.height.toFloat() / s.width))
                    map[s.height.toFloat() / s.width] = s
                // 0f marks no choice yet; after that, a ratio replaces the best only when it is
                // strictly closer to the view's width/height.
                if (minRatioSpace == 0f) {
                    minRatioSpace = s.height.toFloat() / s.width
                } else if (abs(surfaceViewRatio - (s.height.toFloat() / s.width)) < abs(surfaceViewRatio - minRatioSpace)) {
                    minRatioSpace = s.height.toFloat() / s.width
                }
            }
            // Example: a 1080x1920 view (0.5625) with sizes 1920x1080, 1280x720 and 640x480
            // returns 1920x1080, the first size at ratio 0.5625. An empty list leaves 0f, which
            // matches no key, so null is returned.
            return map[minRatioSpace]
        }

        const val DEFAULT_FLAG = 0
    }

    val surfaceView = SurfaceView(context)
    @Volatile
    private var camera: Camera? = null
    @Volatile
    private var released = false
    @Volatile
    private var cameraLooper: Looper? = null
    var previewMatrix: Matrix? = null
    private var started = false

    private var scanType: ScanType = ScanType.SCAN_FULL_SCREEN

    private val yuvUtils = YuvUtils()

    private var analyzer: ((data: CameraDataBean) -> Unit)? = null

    init {
        addView(surfaceView)
        // post waits until the view is attached. A plain thread is used because startCamera does
        // not return until its looper quits.
        post { Thread { startCamera(this) }.start() } // 开始预览
    }

    fun setOnAnalyzerListener(action: ((CameraDataBean) -> Unit)?) {
        analyzer = action
    }

    /**
     * Tracks the last torch state the camera accepted; it starts off and is not read back from the
     * camera.
     */
    private var torchOn = false

    /**
     * Switches the torch on or off; a camera without one stays as it is.
     */
    fun toggleTorch() {
        val cam = camera ?: return
        try {
            val parameters = cam.parameters
            val on = !torchOn
            parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            cam.parameters = parameters
            // Updated only after setParameters succeeds, so a failed change leaves torchOn as it
            // was.
            torchOn = on
        } catch (e: Exception) {
        }
    }

    /**
     * Puts the torch in the given state; it changes only when it differs.
     */
    fun setTorch(on: Boolean) {
        if (torchOn != on) {
            toggleTorch()
        }
    }

    fun setScanType(scanType: ScanType) {
        this.scanType = scanType
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null) return
        val size = camera?.parameters?.previewSize
        if (scanType == ScanType.SCAN_FULL_SCREEN) {

            // Full-screen frames pass through untouched at preview size, falling back to the
            // view's size when parameters are unavailable.
            val wid: Int = camera?.parameters?.previewSize?.width ?: width
            val hei: Int = camera?.parameters?.previewSize?.height ?: height

            analyzer?.invoke(
                CameraDataBean(
                    data,
                    wid,
                    hei
                )
            )
        } else {
            val action = analyzer ?: return
            val values = FloatArray(9)
            // A null matrix leaves all nine values 0, so the offsets and crop sizes below are 0.
            previewMatrix?.getValues(values)
            // Scaled view extents: with scaleX 1.042, a 1080-wide view gives 1125; with scaleY 1,
            // a 2000-high view gives 2000.
            val leftOffset = (width * values[0]).toInt()
            val topOffset = (height * values[4]).toInt()
            // Source dimensions come from pictureSize, which equals the preview size only when
            // startCamera could set it so.
            val wid = this.camera?.parameters?.pictureSize?.width ?: 0
            val hei = this.camera?.parameters?.pictureSize?.height ?: 0
            // The output is a view-sized 4:2:0 buffer of 1.5 bytes per pixel, allocated anew for
            // each frame: 1080x2000 gives 3,240,000 bytes.
            val ddd = ByteArray(height * width * 3 / 2);
            // Crop amounts are the matrix translations as positive whole pixels: |dy| = 0 and |dx|
            // = 22 in the example.
            val vCorpBlockSizeHeigh: Int = abs(values[5]).toInt()
            val vCorpBlockSizeWidth: Int = abs(values[2]).toInt()
            yuvUtils.scaleAndclipping(
                data,
                ddd,
                wid,
                hei,
                vCorpBlockSizeHeigh,
                vCorpBlockSizeWidth,
                height,
                width,
                topOffset,
                leftOffset
            )
            // Dimensions are passed height first, in the same order as the destination arguments
            // given to scaleAndclipping.
            action.invoke(
                CameraDataBean(
                    ddd,
                    height,
                    width
                )
            )
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
            camera?.setPreviewCallback(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Size changes are ignored, so previewMatrix keeps the values computed at start.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Only stops the preview; the camera stays open for surfaceCreated to restart until
     * releaseCamera frees it.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
        }
    }

}
