/*
 * Measures the time from Fresco's submit callback to the final image being set, and reports the
 * elapsed milliseconds to timingListener.
 */
package app.image.timing

import com.facebook.drawee.controller.BaseControllerListener
import listener.TimingListener
import android.graphics.drawable.Animatable

class ImageLoadTimer(val timingListener: TimingListener) : BaseControllerListener<Any>() {
    /**
     * Each submit overwrites this value, so one instance times one request at a time.
     */
    var submitTime: Long = -1

    override fun onSubmit(id: String, callerContext: Any?) {
        submitTime = System.currentTimeMillis()
    }

    override fun onFinalImageSet(
        id: String,
        imageInfo: Any?,
        animatable: Animatable?
    ) {
        val timeMs = System.currentTimeMillis() - submitTime

        timingListener.onFinalImageSet(timeMs)
    }
}
