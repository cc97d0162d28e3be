/*
 * A screen event that reuses DismissEvent's two names and carries a single boolean,
 * isNativeDismiss, in a payload map that is built fresh on each getEventData call.
 */
package screen.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class NativeDismissEvent(surfaceId: Int, viewId: Int, private val nativeDismiss: Boolean) :
    ScreenEvent(surfaceId, viewId, DismissEvent.getEventName(), DismissEvent.getEventRegistrationName()) {
    override fun getEventData(): WritableMap {
        return Arguments.createMap().apply {
            putBoolean(
                "isNativeDismiss",
                nativeDismiss
            )
        }
    }
}
