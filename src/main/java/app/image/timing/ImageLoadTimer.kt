package app.image.timing

import controller.ImageControllerListener
import listener.TimingListener
import android.graphics.drawable.Animatable

class ImageLoadTimer(val timingListener: TimingListener) : ImageControllerListener() {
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
