/*
 * Carries an event ID and its value as two nullable, mutable strings.
 */
package com.galviza.jalrevo.core.bean

class LogEventData {
    /**
     * 事件ID
     */
    @JvmField
    var eventId: String? = null

    /**
     * 事件值
     */
    @JvmField
    var eventDataValue: String? = null
}
