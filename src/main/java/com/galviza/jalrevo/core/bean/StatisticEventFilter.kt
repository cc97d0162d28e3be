package com.galviza.jalrevo.core.bean

/**
 * The remote-config event filter ("statisticEventFilter", stored under
 * statistics_sp_key_statistic_event_filter): per analytics channel ("firebase", "appsflyer",
 * "growingIO"), the events that are sent and the events that are not.
 */
class StatisticEventFilter(
    val firebase: EventRule?,
    val appsflyer: EventRule?,
    val growingIO: EventRule?
) {

    /** Event names sent ([allow]) and not sent ([deny]) on one channel. */
    class EventRule(
        val allow: List<String>?,
        val deny: List<String>?
    )

    /**
     * The verdict for [eventName] on the channel [eventType]: false when the event is denied, true
     * when it is allowed, null when the channel or the event is not configured (the caller's
     * default applies). Names compare ignoring case.
     */
    fun isAllow(eventName: String?, eventType: String?): Boolean? {
        val rule = when (eventType) {
            "firebase" -> firebase
            "appsflyer" -> appsflyer
            "growingIO" -> growingIO
            else -> null
        } ?: return null
        if (eventName == null) return null
        if (rule.deny?.any { it.equals(eventName, ignoreCase = true) } == true) return false
        if (rule.allow?.any { it.equals(eventName, ignoreCase = true) } == true) return true
        return null
    }
}
