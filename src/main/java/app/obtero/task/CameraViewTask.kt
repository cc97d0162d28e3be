/*
 * Runs one of three camera steps on a CameraView, picked by mode. Mode 0 starts a named thread
 * that runs this task again in mode 1, which calls CameraView.startCamera away from the calling
 * thread. Any other mode copies the preview matrix scale onto the surface view.
 */
package app.obtero.task

import android.graphics.Matrix
import com.didiglobal.booster.instrument.ShadowThread
import com.jalrevo.lib.obtero.view.CameraView

internal class CameraViewTask(private val view: CameraView, private val mode: Int) : Runnable {

    override fun run() = when (mode) {
        0 -> ShadowThread.setThreadName(
            ShadowThread(CameraViewTask(view, 1), "\u200bcom.jalrevo.lib.obtero.view.CameraView"),
            "\u200bcom.jalrevo.lib.obtero.view.CameraView"
        ).start()
        1 -> CameraView.startCamera(view)
        else -> view.updatePreview()
    }

    /**
     * @description: 更新预览
     */
    private fun CameraView.updatePreview() {
        // If previewMatrix is null the array stays all zeros, and the surface view is then scaled
        // to 0 on both axes.
        val matrixValues = FloatArray(9)
        previewMatrix?.getValues(matrixValues)
        surfaceView.scaleX = matrixValues[Matrix.MSCALE_X]
        surfaceView.scaleY = matrixValues[Matrix.MSCALE_Y]
        surfaceView.invalidate()
    }

}
