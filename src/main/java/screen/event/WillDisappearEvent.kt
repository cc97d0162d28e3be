/*
 * Names the will-disappear screen event: "topWillDisappear" as the event name and
 * "onWillDisappear" for registration.
 */
package screen.event

import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

object WillDisappearEvent : NamingAwareEventType {
    override fun getEventRegistrationName(): String {
        return "onWillDisappear"
    }

    override fun getEventName(): String {
        return "topWillDisappear"
    }
}
