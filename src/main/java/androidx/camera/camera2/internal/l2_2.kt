package androidx.camera.camera2.internal

import com.galviza.jalrevo.core.bean.message.MessageEvent
import org.greenrobot.eventbus.EventBus

object l2_2 {

    /** Posts the app event [code] on [bus]. */
    @JvmStatic
    fun b(code: Int, bus: EventBus) {
        bus.post(MessageEvent(code))
    }
}
