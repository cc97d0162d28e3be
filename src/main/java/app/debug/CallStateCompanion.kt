/*
 * Maps a constant name to its CallState by exact, case-sensitive match, and falls back to IDLE
 * when nothing matches.
 */
package app.debug

class CallStateCompanion {
    fun fromName(name: String): CallState = CallState.values().find { e ->
        e.name == name
    } ?: CallState.IDLE
}
