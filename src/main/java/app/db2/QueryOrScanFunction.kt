/*
 * Decodes barcodes from one camera frame for a ScanView, whatever kind is. It casts its four
 * arguments to the image proxy, the frame bytes, and the frame width and height. All work runs
 * while holding the view's monitor, so only one frame at a time reads or writes scanFinished.
 * Full-screen mode decodes the whole frame; when the listener accepts the result, it finishes the
 * scan and posts the codes to the UI thread. Box mode decodes only inside the box rectangle. On
 * every path that does not throw, the proxy is closed and Unit is returned.
 */
package app.db2

import android.graphics.Rect
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import app.obtero.task.ScanCodesTask
import com.jalrevo.lib.obtero.bean.ScanType
import com.jalrevo.lib.obtero.view.ScanView
import kotlin.jvm.internal.Lambda

/**
 * Four-argument function: handles one camera frame for the scan view.
 */
class QueryOrScanFunction(val receiver: Any, val kind: Int) :
    Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
        else -> {
            val proxy = first as ImageProxy
            val data = second as ByteArray
            val width = (third as Number).toInt()
            val height = (fourth as Number).toInt()
            val view = receiver as ScanView
            synchronized(view) {
                // A frame that arrives after the scan has finished is released without decoding.
                if (view.scanFinished) {
                    proxy.close()
                } else {
                    val scanType = view.scanType
                    if (scanType == ScanType.SCAN_FULL_SCREEN) {
                        val result = view.decodeBarcodes(data, width, height, null)
                        if (!result.isEmpty()) {
                            view.soundState.playBeep()
                            val listener = view.scanListener
                            if (listener != null && listener.onResult(result)) {
                                view.scanFinished = true
                                (view.context as FragmentActivity).runOnUiThread(ScanCodesTask(view, result, 1))
                            }
                        }
                    } else if (scanType == ScanType.SCAN_BOX) {
                        val left = view.boxView.getBoxRect().left.toInt()
                        val top = view.boxView.getBoxRect().top.toInt()
                        val right = view.boxView.getBoxRect().right.toInt()
                        val bottom = view.boxView.getBoxRect().bottom.toInt()
                        val result = view.decodeBarcodes(data, width, height, Rect(left, top, right, bottom))
                        if (!result.isEmpty()) {
                            view.soundState.playBeep()
                            val listener = view.scanListener
                            // A null listener or a false answer leaves scanning running, and
                            // unlike full-screen mode no UI task is posted.
                            view.scanFinished = listener != null && listener.onResult(result)
                        }
                    }
                    proxy.close()
                }
            }
            Unit
        }
    }
}
