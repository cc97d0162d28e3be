/*
 * Names the did-disappear screen event: "topDidDisappear" as the event name and "onDidDisappear"
 * for registration.
 */
package screen.event

import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

object DidDisappearEvent : NamingAwareEventType {
    override fun getEventRegistrationName(): String {
        return "onDidDisappear"
    }

    override fun getEventName(): String {
        return "topDidDisappear"
    }
}
