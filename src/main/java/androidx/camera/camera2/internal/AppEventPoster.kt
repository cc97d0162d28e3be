package androidx.camera.camera2.internal

import com.galviza.jalrevo.core.bean.message.MessageEvent
import org.greenrobot.eventbus.EventBus

object AppEventPoster {

    /** Posts the app event [code] on [bus]. */
    @JvmStatic
    fun postEvent(code: Int, bus: EventBus) {
        bus.post(MessageEvent(code))
    }
}
