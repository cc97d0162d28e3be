/*
 * Wraps a ScanView callback as a one-argument function. Mode 0 passes a CodeBean to
 * onScanListener.onPointClick, which is skipped when no listener is set. Any other mode passes a
 * CameraDataBean to pushCameraData. Both return Unit, and a wrong argument type makes the cast
 * throw.
 */
package app.obtero.task

import com.jalrevo.lib.obtero.bean.CameraDataBean
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.view.ScanView

internal class ScanViewResultFunction(private val view: ScanView, private val mode: Int) : Function1<Any, Any> {

    override fun invoke(p: Any): Any = when (mode) {
        0 -> {
            view.onScanListener?.onPointClick(p as CodeBean)
            Unit
        }
        else -> {
            view.pushCameraData(p as CameraDataBean)
            Unit
        }
    }

}
