/*
 * Names the will-appear screen event: "topWillAppear" as the event name and "onWillAppear" for
 * registration.
 */
package screen.event

import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

object WillAppearEvent : NamingAwareEventType {
    override fun getEventRegistrationName(): String {
        return "onWillAppear"
    }

    override fun getEventName(): String {
        return "topWillAppear"
    }
}
