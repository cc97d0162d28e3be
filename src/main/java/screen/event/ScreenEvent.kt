/*
 * Base class for screen events. Subclasses pass in the event name and the registration name, and
 * the final getters return them unchanged. The payload defaults to an empty map, and subclasses
 * override getEventData to add fields.
 */
package screen.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.swmansion.rnscreens.gamma.common.event.NamingAwareEventType

abstract class ScreenEvent(
    surfaceId: Int,
    viewId: Int,
    private val screenEventName: String,
    private val eventRegistrationName: String
) : Event<ScreenEvent>(surfaceId, viewId), NamingAwareEventType {
    public override fun getEventData(): WritableMap {
        return Arguments.createMap()
    }

    /**
     * Fixed at 0 for every screen event; because it is final, subclasses cannot change it.
     */
    final override fun getCoalescingKey(): Short {
        return 0
    }

    final override fun getEventRegistrationName(): String {
        return eventRegistrationName
    }

    final override fun getEventName(): String {
        return screenEventName
    }
}
