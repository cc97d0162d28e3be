package picker

/**
 * Receives the time in milliseconds that a date picker dialog confirmed.
 */
typealias DateCallback = (Long) -> Unit
