package qf

import app.util.IntentFactory
import com.alibaba.gaiax.GXTemplateEngine
import com.galviza.jalrevo.core.ui.widget.ModelGaiaXView

/**
 * Hears a ModelGaiaXView template's gestures: a tap on a node whose event carries a link opens the link.
 */
class GaiaXTemplateEventListener(private val view: ModelGaiaXView) : GXTemplateEngine.GXIEventListener {

    override fun onGestureEvent(gesture: GXTemplateEngine.GXGesture) {
        if (gesture.gestureType == "tap") {
            val link = gesture.eventParams?.getString("jumpUrl")
            if (!link.isNullOrEmpty()) {
                IntentFactory.openUrl(view.context, link)
            }
        }
    }
}
