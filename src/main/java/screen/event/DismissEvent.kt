/*
 * Names the dismiss screen event: "topDismiss" as the event name and "onDismiss" for registration.
 */
package screen.event

import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

object DismissEvent : NamingAwareEventType {
    override fun getEventRegistrationName(): String {
        return "onDismiss"
    }

    override fun getEventName(): String {
        return "topDismiss"
    }
}
