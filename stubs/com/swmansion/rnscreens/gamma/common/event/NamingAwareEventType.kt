// Stand-in for react-native-screens' NamingAwareEventType (npm react-native-screens): an event type that
// knows both its native event name and the JS registration name it is delivered under.
package com.swmansion.rnscreens.gamma.common.event

interface NamingAwareEventType {
    fun getEventName(): String

    fun getEventRegistrationName(): String
}
