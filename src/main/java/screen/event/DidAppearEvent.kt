/*
 * Names the did-appear screen event: "topDidAppear" as the event name and "onDidAppear" for
 * registration.
 */
package screen.event

import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

object DidAppearEvent : NamingAwareEventType {
    override fun getEventRegistrationName(): String {
        return "onDidAppear"
    }

    override fun getEventName(): String {
        return "topDidAppear"
    }
}
